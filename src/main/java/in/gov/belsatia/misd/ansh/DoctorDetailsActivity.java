/*
 * Shows one doctor's full details and offers map and call actions. onCreate reads the doctor code
 * and address type from the intent extras and passes them to loadDoctorDetails. That method
 * queries DoctorDAO, keeps the result in doctorEntiry and fills the text views. Any exception
 * there is shown in an error dialog instead of ending the activity. loadMap and callPrimaryPhone
 * read the stored entity, so they rely on the lookup having succeeded.
 */
package in.gov.belsatia.misd.ansh;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import in.gov.belsatia.misd.ansh.DoctorDataManagement.DoctorDAO;
import in.gov.belsatia.misd.ansh.DoctorDataManagement.DoctorEntiry;

public class DoctorDetailsActivity extends AppCompatActivity {
    String DoctorCode,AddressType;
    Typeface font;
    /**
     * Set by loadDoctorDetails and read later by the map and call handlers; it stays null until a
     * lookup returns.
     */
    DoctorEntiry doctorEntiry=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_details);
        // The character prefixed to the timing and phone lines is drawn in this asset font, which
        // is applied to those two views below.
        font=Typeface.createFromAsset(getAssets(),"fontawesome-webfont.ttf");
        Bundle extras=getIntent().getExtras();
        // With no extras there is nothing to look up, so only a toast is shown and the views keep
        // their layout defaults.
        if(extras==null)
        {
            Toast.makeText(getApplicationContext(),"No such doctor found",Toast.LENGTH_LONG).show();
        }
        else {
            DoctorCode = extras.getString("DoctorCode");
            AddressType = extras.getString("AddressType");
            try {

                loadDoctorDetails(DoctorCode, AddressType);
            }
            catch (Exception exp)
            {
                exp.printStackTrace();
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                builder.setTitle("Error");
                builder.setMessage(exp.toString()).setCancelable(true).setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
            }
        }
    }

    /**
     * Every shown value except the name is trimmed. The address joins house number, street and
     * area with commas and adds the pin code after a dash, e.g. 12, Main Rd, Sector 4 - 110001. If
     * the lookup returns null, the first getter throws and onCreate's catch shows the dialog.
     */
    private void loadDoctorDetails(String doctorCode,String addressType) throws Exception {
        TextView textViewDoctorName,textViewDoctorType,textViewMedicineType, textViewAddress,textViewDiscipline,textViewTiming,textViewPhoneNo;
        DoctorDAO doctorDAO=new DoctorDAO();
        doctorEntiry=doctorDAO.searchDoctorByDoctorCode(doctorCode,addressType);
        textViewDoctorName=(TextView) findViewById(R.id.textViewDoctorName);
        textViewDoctorType=(TextView) findViewById(R.id.textViewDoctorType);
        textViewMedicineType=(TextView) findViewById(R.id.textViewMedicineType);
        textViewAddress=(TextView) findViewById(R.id.textViewAddress);
        textViewDiscipline=(TextView) findViewById(R.id.textViewDiscipline);
        textViewTiming=(TextView) findViewById(R.id.textViewTiming);
        textViewPhoneNo=(TextView) findViewById(R.id.textViewPhoneNo);

        textViewDoctorName.setText(doctorEntiry.getDoctorName());
        textViewDoctorType.setText(doctorEntiry.getDoctorType().trim());
        textViewMedicineType.setText(doctorEntiry.getMedicineType().trim());
        textViewAddress.setText(doctorEntiry.getHouseNo().trim()+", "+doctorEntiry.getStreet().trim()+", "+doctorEntiry.getAreaName().trim()+" - "+doctorEntiry.getPinCode().trim());
        textViewDiscipline.setText(doctorEntiry.getDiscipline().trim());
        textViewTiming.setTypeface(font);
        textViewTiming.setText( "\uf017"+" : "+doctorEntiry.getTimings().trim());
        textViewPhoneNo.setTypeface(font);
        textViewPhoneNo.setText( "\uf098"+" : "+doctorEntiry.getPhoneNo().trim());
    }

    /**
     * Builds a browsable VIEW intent for a map search URL whose query is the trimmed geo location,
     * and leaves the choice of handling app to the system.
     */
    public void loadMap(View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        Log.i("INFO",doctorEntiry.getGeoLocation());
        i.setData(Uri.parse("http://maps.google.com/?q="+doctorEntiry.getGeoLocation().trim()));
        startActivity(i);
    }

    public void callPrimaryPhone(View view) {
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+doctorEntiry.getPrimaryPhoneNo()));
        // Without the CALL_PHONE permission the method returns silently and places no call; it
        // never asks for the permission itself.
        if (ActivityCompat.checkSelfPermission(DoctorDetailsActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return ;
        }
        startActivity(callIntent);
    }
}
