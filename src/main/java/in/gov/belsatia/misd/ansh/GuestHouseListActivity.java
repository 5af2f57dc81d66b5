/*
 * Lists guest houses, loaded once from GuestHouseDAO when the screen is created and drawn through
 * GuestHouseListAdapter. A loading failure is caught and shown in an error dialog, and no adapter
 * is set in that case. callPrimaryPhone dials the number the adapter stored in the clicked view's
 * tag.
 */
package in.gov.belsatia.misd.ansh;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import in.gov.belsatia.misd.ansh.GuestHouseManagement.GuestHouseDAO;
import in.gov.belsatia.misd.ansh.GuestHouseManagement.GuestHouseEntity;

import java.util.ArrayList;

public class GuestHouseListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guesthouse_list);
        try {
            loadGuestHouseDetails();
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

    /**
     * Declared to throw so that any DAO error reaches onCreate's dialog. The list view id it looks
     * up is the same id the doctor list uses.
     */
    public void loadGuestHouseDetails() throws Exception {
        GuestHouseDAO guestHouseDAO=new GuestHouseDAO();
        ArrayList<GuestHouseEntity> guestHouses=guestHouseDAO.getGuestHouseList();
        GuestHouseListAdapter adapter = new GuestHouseListAdapter(this, guestHouses);

        ListView lstGuestHouses=(ListView) findViewById(R.id.lstGuestHouses);
        lstGuestHouses.setAdapter(adapter);
    }

    public void displayPhoneList(View view) {

    }

    /**
     * Dials the number in the clicked view's tag: the row's phone line, whose tag the adapter
     * sets to the STD code and number.
     */
    public void callPrimaryPhone(View view) {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+view.getTag().toString())));
    }
}
