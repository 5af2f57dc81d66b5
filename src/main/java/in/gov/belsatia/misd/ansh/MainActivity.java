/*
 * Acts as the startup screen: it shows the installed versionCode and, once storage permission is
 * available, runs the UpdateApk background task. That task asks the web server for the newest app
 * version and downloads a newer APK to external storage. It also fetches the doctor and guest
 * house data files, or refreshes them when the server reports a higher version, backing up each
 * old file before replacing it. When the task ends, onPostExecute restores a backup if its
 * replacement did not finish. It offers the downloaded APK for install only when its signatures
 * match the installed app, and otherwise moves on to NewDesktop.
 */
package in.gov.belsatia.misd.ansh;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.gov.belsatia.misd.ansh.Commons.FileManager;
import in.gov.belsatia.misd.ansh.DoctorDataManagement.DoctorDAO;
import in.gov.belsatia.misd.ansh.DoctorDataManagement.DoctorDataManagement;
import in.gov.belsatia.misd.ansh.GuestHouseManagement.GuestHouseDAO;
import in.gov.belsatia.misd.ansh.GuestHouseManagement.GuestHouseDataManagement;
import in.gov.belsatia.misd.ansh.VersionManagement.VersionEntity;
import in.gov.belsatia.misd.ansh.VersionManagement.VersionManager;

import java.io.File;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Arrays;

import org.apache.http.conn.ConnectTimeoutException;

public class MainActivity extends AppCompatActivity {
    /**
     * Log tag shared by the permission messages in this activity.
     */
    private static final String TAG = "Ansh:";
    Context mContext;

    /**
     * Public flag of the activity; the task tracks its own download state in
     * isLatestVersionDownloaded.
     */
    public boolean isLatestAPKDownloaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Kept so UpdateApk, built later, can create its dialog builder with this activity as
        // context.
        mContext = this;
        // Installs a StrictMode thread policy that permits all operations on the current thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        TextView txtVersion = (TextView) this.findViewById(R.id.txtVersion);
        try {
            // Shows the integer versionCode, the same number doInBackground compares with the
            // server's version; if the lookup throws, the label keeps its layout text.
            txtVersion.setText("Version : " + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If storage access is not yet granted, the permission request has just been issued, and
        // the task is started from onRequestPermissionsResult.
        if (isStoragePermissionGranted()) {
            new UpdateApk().execute();
        }
    }

    /**
     * Returns true only when both read and write external storage are granted on API 23 and above.
     * Otherwise it fires two separate requests, both with code 1, and returns false so the caller
     * does not start the task.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission
                    .READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted");
                return true;
            } else {
                Log.v(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted");
            return true;
        }
    }

    /**
     * Starts the task when the first result is granted. When the first result is denied, it leaves
     * for NewDesktop without network updates. An empty result array does nothing and leaves this
     * screen showing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            new UpdateApk().execute();
        } else if (grantResults.length > 0) {
            // Without storage, continue to the desktop in stand alone mode
            MainActivity.this.finish();
            // Calling finish first removes this screen from the back stack, so Back from the
            // desktop does not return here.
            startActivity(new Intent(getBaseContext(), NewDesktop.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Reads the downloaded archive's package info with signatures and compares it with the running
     * app. The package name must match, the archive must carry at least one signature, and
     * Arrays.equals needs the same signatures in the same order. An archive for another package
     * returns false, and so does any exception while reading either package.
     */
    private boolean isSignedLikeInstalledApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && getPackageName().equals(archive.packageName)
                    && archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * AsyncTask to get and update data from ANSH web server
     */
    class UpdateApk extends AsyncTask<String, String, String> {
        /**
         * Checked in onPostExecute; a non-null value shows an error dialog and keeps this screen
         * open.
         */
        Exception e;

        VersionManager versionManager = new VersionManager();
        FileManager manager = new FileManager();

        VersionEntity latestVersionEntity;

        /**
         * Created when the task object is built, so it holds the activity context from mContext.
         */
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

        /**
         * Set on the UI thread in onPreExecute, cleared in doInBackground when the server cannot
         * be reached, and finally read by onPostExecute to decide whether to go straight to the
         * desktop.
         */
        boolean isNetworkAvailable = true;

        TextView txtPleaseWait;

        // to get the latest data from the server..
        GuestHouseDataManagement guestHouseDataManagement = new GuestHouseDataManagement();
        DoctorDataManagement doctorDataManagement = new DoctorDataManagement();

        /**
         * The failed flags start true and are cleared only after a replacement file has
         * downloaded. The available flags are set just before the old file is backed up. Together
         * they tell onPostExecute to restore a backup when an update began but did not finish.
         */
        boolean isDoctorDataUpdateFailed = true;
        boolean isGuestHouseDataUpdateFailed = true;
        boolean isLatestDoctorListAvailable = false;
        boolean isLatestGuestHouseDataAvailable = false;

        /**
         * These record the APK check; onPostExecute reads only isLatestVersionDownloaded, which
         * decides whether to offer the install.
         */
        private boolean isDownloadSuccess = false;
        private boolean isLatestVersionAvailable = false;
        private boolean isLatestVersionDownloaded = false;

        /**
         * Checks the active network on the UI thread before the background work begins, so
         * doInBackground skips all server calls when nothing is connected.
         */
        protected void onPreExecute() {
            txtPleaseWait = (TextView) findViewById(R.id.txtPleaseWait);

            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                txtPleaseWait.setText("Checking for latest version");
                isNetworkAvailable = true;
            } else {
                txtPleaseWait.setText("No Network : Running in stand alone mode");
                isNetworkAvailable = false;
            }
        }

        /**
         * Shows the first string passed to publishProgress, keeping the status line current as
         * each step starts.
         */
        protected void onProgressUpdate(String... values) {
            txtPleaseWait.setText(values[0]);
        }

        /**
         * Runs each step in its own try block so that one failure does not stop the later steps,
         * except for the three connection errors. It always returns null, so onPostExecute works
         * only from the task's fields.
         */
        protected String doInBackground(String... value) {
            try {
                // Pauses two seconds before any network call, so the status message set in
                // onPreExecute stays readable.
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Steps to be followed:
            // 1. Check if the Internet connection is available.
            // 2. If available, get the latest version of the app from the ANSH web server.
            // 3. Check if local data store has a latest version.

            if (isNetworkAvailable) {

                // Step2: Check for latest version from webserver
                try {
                    // Check for New Version of application
                    latestVersionEntity = versionManager.getLatestVersionInfo(getResources().getString(R.string.WebServerURL) + "CheckAppVersion.html");
                    // The server's version must be a plain integer: "42" against an installed 41
                    // sets the update flag, while text that does not parse falls to the generic
                    // catch and skips the APK download.
                    int latestVersion = Integer.parseInt(latestVersionEntity.getLatestVersion());
                    int curVersion = getPackageManager().getPackageInfo
                            (getPackageName(), 0).versionCode;
                    if (latestVersion > curVersion) {
                        isLatestVersionAvailable = true;
                    }
                } catch (ConnectTimeoutException e) {
                    isNetworkAvailable = false;
                    publishProgress("No Internet : starting in stand alone mode");
                    return null;
                } catch (ConnectException e) {
                    isNetworkAvailable = false;
                    publishProgress("Unable to Connect : starting in stand alone mode");
                    return null;
                } catch (UnknownHostException e) {
                    isNetworkAvailable = false;
                    publishProgress("Unknown Host : starting in stand alone mode");
                    return null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    isDownloadSuccess = false;
                }
                // Step3 : Download New Version of App
                try {
                    if (isLatestVersionAvailable) {
                        //Downloading Latest Version
                        publishProgress("Downloading latest application");
                        // Saves the APK as ansh.apk at the root of external storage; onPostExecute
                        // rebuilds the same path to open it.
                        manager.downloadFile(latestVersionEntity.getAppURI(),
                                Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ansh.apk");
                        publishProgress("Latest apk downloaded successfully. Kindly install it.");
                        isLatestVersionDownloaded = true;
                    }
                    // Also reached when no newer version exists, so true here means only that
                    // nothing in this block threw.
                    isDownloadSuccess = true;
                } catch (Exception ex) {
                    isDownloadSuccess = false;
                }


                // Set only when a first-time download completes; if that download throws, the flag
                // stays false and the version check below still runs.
                boolean isDoctorFileDownloaded = false;
                try {
                    //Check whether doctor list file is available or not
                    if (!doctorDataManagement.isFileAvailable()) {
                        //if not then download the latest available version of file
                        Log.i("INFO", "Doctor List Downloading for First Time");
                        publishProgress("Downloading Doctor List");
                        doctorDataManagement.updateDoctorList(getResources().getString(R.string.WebServerURL));
                        isDoctorFileDownloaded = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    //Check for latest version of doctor data only if data file is available
                    if (!isDoctorFileDownloaded) {
                        // Reuses latestVersionEntity for the doctor data version, replacing the
                        // app version info, which is no longer needed by this point.
                        latestVersionEntity = versionManager.getLatestVersionInfo(getResources().getString(R.string.WebServerURL) + "CheckDoctorsDataVersion.html");
                        DoctorDAO doctorDAO = new DoctorDAO();
                        // An update happens only when the server number is strictly higher than
                        // the local one, so equal versions leave the file alone.
                        if (Integer.parseInt(latestVersionEntity.getLatestVersion()) > doctorDAO.checkVersion()) {
                            //Update local with latest version
                            publishProgress("Downloading Latest Doctor List");
                            isLatestDoctorListAvailable = true;
                            // Backup comes before delete. If the download below throws,
                            // isDoctorDataUpdateFailed stays true, and onPostExecute restores the
                            // backup because isLatestDoctorListAvailable is already true.
                            doctorDataManagement.backupFile();
                            doctorDataManagement.deleteFile();
                            // Download latest DataFile
                            manager.downloadFile(latestVersionEntity.getAppURI(),
                                    Environment.getExternalStorageDirectory().getAbsolutePath()
                                            + File.separator + "DoctorsData.xml");


                            // Reached only after the new file has downloaded without an exception,
                            // which marks the doctor update as complete.
                            isDoctorDataUpdateFailed = false;

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same first-time or version-check logic as the doctor data, this time for the
                // guest house file.
                boolean isGuestHouseListFileDownloaded = false;
                try {
                    //Check whether guest house data file is available or not
                    if (!guestHouseDataManagement.isFileAvailable()) {
                        //if not then download the latest available version of file first tiem
                        Log.i("INFO", "Guest House Data Downloading for First Time");
                        publishProgress("Downloading Guest House Data");
                        guestHouseDataManagement.updateGuestHouseList(getResources().getString(R.string.WebServerURL));
                        isGuestHouseListFileDownloaded = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!isGuestHouseListFileDownloaded) {
                        //Check for latest version  of guest house file
                        latestVersionEntity = versionManager.getLatestVersionInfo(getResources().getString(R.string.WebServerURL) + "CheckGuestHouseDataVersion.html");
                        GuestHouseDAO guestHouseDAO = new GuestHouseDAO();
                        // The local guest house version from the DAO must be strictly lower than
                        // the server's to trigger a refresh.
                        if (Integer.parseInt(latestVersionEntity.getLatestVersion()) > guestHouseDAO.checkVersion()) {
                            //Update local version to latest
                            publishProgress("Downloading Latest Guest House Data");
                            isLatestGuestHouseDataAvailable = true;
                            // As with the doctor data, the backup is taken before delete, so a
                            // download failure leaves the failed flag set and the backup is
                            // restored later.
                            guestHouseDataManagement.backupFile();
                            guestHouseDataManagement.deleteFile();
                            // Download latest DataFile
                            manager.downloadFile(latestVersionEntity.getAppURI(),
                                    Environment.getExternalStorageDirectory().getAbsolutePath()
                                            + File.separator + "GuestHouseData.xml");


                            isGuestHouseDataUpdateFailed = false;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Begins ready to leave for the desktop. An error or a downloaded APK keeps this screen
         * open, but a lost network connection sends the app to the desktop in any case.
         */
        protected void onPostExecute(String value) {
            boolean isFinish = true;

            if (e != null) {
                alertDialogBuilder.setTitle("Error");
                alertDialogBuilder.setMessage("Error occured").setCancelable(true)
                        .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog dlg = alertDialogBuilder.create();
                dlg.show();
                isFinish = false;
            }
            // Restores the doctor data backup only when an update began and its download did not
            // complete.
            if (isLatestDoctorListAvailable) {
                if (isDoctorDataUpdateFailed)
                    doctorDataManagement.restoreFile();
            }
            if (isLatestGuestHouseDataAvailable) {
                if (isGuestHouseDataUpdateFailed)
                    guestHouseDataManagement.restoreFile();
            }
            // A mismatched signature only logs a message, and because isFinish is still cleared,
            // the screen stays open without any install prompt.
            if (isLatestVersionDownloaded) {
                File apkFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ansh.apk");
                if (versionManager.isFileAvailable() && !isSignedLikeInstalledApp(apkFile)) {
                    Log.i("INSTALL", "APK SIGNATURE MISMATCH");
                } else if (versionManager.isFileAvailable()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                    // The NEW_TASK flag lets the package installer open as a separate task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    Log.i("INSTALL", "INSTALLATION END");
                } else {
                    Log.i("INSTALL", "NO APK FOUND");
                }
                // Stays on this screen after offering the APK, rather than opening the desktop.
                isFinish = false;
            }

            // Without network, always continue to the desktop
            if (!isNetworkAvailable) {
                isFinish = true;
            }

            // Finishes before starting the desktop so Back cannot return here; otherwise only the
            // spinner is hidden and the status text stays visible.
            if (isFinish) {
                MainActivity.this.finish();
                Intent intent = new Intent(getBaseContext(), NewDesktop.class);
                startActivity(intent);
            } else {
                ((ProgressBar) findViewById(R.id.progressBar)).setVisibility(View.INVISIBLE);
            }

        }


    }
}
