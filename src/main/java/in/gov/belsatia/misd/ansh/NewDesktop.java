/*
 * Serves as the app's home menu. On creation it asks in one request for whichever of its listed
 * permissions are not yet granted. Each public method taking a View opens a separate screen. The
 * doctor list and guest house screens open only when their data file exists; otherwise an error
 * dialog appears instead. Pressing Back ends the whole process.
 */
package in.gov.belsatia.misd.ansh;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import in.gov.belsatia.misd.ansh.DoctorDataManagement.DoctorDataManagement;
import in.gov.belsatia.misd.ansh.GuestHouseManagement.GuestHouseDataManagement;

import java.util.ArrayList;
import java.util.List;

public class NewDesktop extends AppCompatActivity {
    /**
     * Only entries whose check does not return granted are requested; INTERNET and
     * ACCESS_NETWORK_STATE are normal permissions granted at install, so in practice they drop out
     * of the request.
     */
    String permissions[] = {
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_NETWORK_STATE
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_desktop);
        checkPermissions();
    }

    /**
     * Builds the list of missing permissions and asks for all of them at once with code 100.
     * Returns true only when the list is empty.
     */
    private boolean checkPermissions() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Converts the list to the String array that requestPermissions expects.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 100);
            return false;
        }
        return true;
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                int status = grantResults[0];
            }
        }
    }


    /**
     * Checks for the doctor data file before opening the list. When the file is absent, for
     * example if the startup download failed and no earlier copy exists, only an error dialog
     * appears.
     */
    public void retriveDoctorList(View view) {
        DoctorDataManagement doctorDataManagement = new DoctorDataManagement();
        if (doctorDataManagement.isFileAvailable() == false) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Error");
            alertDialogBuilder.setMessage("No data file is available.").setCancelable(true)
                    .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });

            AlertDialog dlg = alertDialogBuilder.create();
            dlg.show();
        } else {
            Intent doctorListIntent = new Intent(this, DoctorListActivity.class);
            // Request code 10 is used only for the doctor list; the guest house list uses 12.
            startActivityForResult(doctorListIntent, 10);
        }
    }

    /**
     * The information screens opened below all share request code 11.
     */
    public void openAbout(View view) {
        Intent aboutIntent = new Intent(this, AboutActivity.class);
        startActivityForResult(aboutIntent, 11);
    }

    public void startCHSSSupplementaryItems(View view) {
        Intent supplementaryIntent = new Intent(this, CHSSSupplementaryItemsActivity.class);
        startActivityForResult(supplementaryIntent, 11);
    }

    public void startLoadHolidayListActivity(View v) {
        Intent intent = new Intent(this, HolidayActivity.class);
        startActivityForResult(intent, 11);
    }

    public void startCHSSWardCharges(View view) {
        Intent supplementaryIntent = new Intent(this, ChssWardCharges.class);
        startActivityForResult(supplementaryIntent, 11);
    }

   public void startCHSSInadmissibleItems(View view) {
        Intent supplementaryIntent = new Intent(this, ChssInadmissibleItems.class);
        startActivityForResult(supplementaryIntent, 11);
    }

    public void startimportanttelephone(View view) {
        Intent intent = new Intent(this, Importanttelephone.class);
        startActivityForResult(intent, 11);
    }

    public void startGuestHouseActivity(View v) {
        GuestHouseDataManagement guestHouseDataManagement = new GuestHouseDataManagement();
        // Follows the same rule as retriveDoctorList: the guest house list opens only when its
        // data file exists.
        if (guestHouseDataManagement.isFileAvailable() == false) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Error");
            alertDialogBuilder.setMessage("No data file is available.").setCancelable(true)
                    .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });

            AlertDialog dlg = alertDialogBuilder.create();
            dlg.show();
        } else {
            Intent intent = new Intent(this, GuestHouseListActivity.class);
            startActivityForResult(intent, 12);
        }
    }

    /**
     * After finishing this activity, System.exit(0) ends the entire process, not just the menu
     * screen.
     */
    @Override
    public void onBackPressed() {
        this.finish();
        System.exit(0);
    }

}
