/*
 * Robolectric tests of MainActivity's start-up: its storage-permission request, the background
 * sync that runs through AsyncTask, and the outcomes of that sync against a local HTTP server that
 * StandIn serves from the files under stubs. AsyncTask work is routed to a PausedExecutorService,
 * so each test decides when the sync runs and can count the queued tasks. The main looper is then
 * idled so that steps posted back to the UI thread finish before assertions. Most cases check that
 * start-up ends by starting NewDesktop; a downloaded newer app instead keeps the screen open with
 * a message.
 */
package in.gov.belsatia.misd.ansh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** Start-up: MainActivity's UpdateApk against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds the AsyncTask work the activity queues until runAll, which runs it and returns how
     * many tasks ran.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    /**
     * Built for every test but started only by the tests that need it, so in the others every
     * request fails to connect.
     */
    private final StandIn server = new StandIn();

    @After
    public void tearDown() {
        // stop does nothing when the server was never started.
        server.stop();
        background.shutdown();
    }

    private MainActivity start() {
        // Granting storage first makes setup start the sync at once instead of waiting for
        // onRequestPermissionsResult.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The executor is overridden before the build so the task started during setup lands in
        // the paused queue.
        ShadowPausedAsyncTask.overrideExecutor(background);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // runAll runs the sync's background step on the test thread.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean openedDesktop(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only a started NewDesktop counts; a null Intent means nothing was started.
        return next != null && NewDesktop.class.getName().equals(next.getComponent().getClassName());
    }

    private static File storage(String name) {
        // This is the same directory StandIn.install writes to, so downloaded files can be
        // compared with what the server sent.
        return new File(Environment.getExternalStorageDirectory(), name);
    }

    @Test
    public void syncWaitsForTheStoragePermission() {
        ShadowPausedAsyncTask.overrideExecutor(background);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Storage is not granted here, so the activity requests it with code 1 and queues no sync
        // yet, which runAll returning 0 confirms.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(0, background.runAll());
        // Reporting the grant with the same code 1 releases exactly one sync task.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, background.runAll());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(openedDesktop(activity));
    }

    @Test
    public void deniedStoragePermissionOpensTheDesktopWithoutSync() {
        ShadowPausedAsyncTask.overrideExecutor(background);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        // Empty arrays, which Android delivers when a request is interrupted, must be ignored: the
        // activity neither finishes nor moves on.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertFalse(activity.isFinishing());
        // A denial queues no sync, finishes MainActivity and still opens the desktop.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, background.runAll());
        assertTrue(activity.isFinishing());
        assertTrue(openedDesktop(activity));
    }

    @Test
    public void belowAndroid6TheSyncStartsWithoutAskingForPermission() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK 22 is below Android 6, where runtime permission requests do not exist, so the sync
        // must start without one; the finally block restores SDK_INT because it is a static that
        // later tests share.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            ShadowPausedAsyncTask.overrideExecutor(background);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertNull(shadowOf(activity).getLastRequestedPermission());
            assertEquals(1, background.runAll());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(openedDesktop(activity));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void withoutNetworkShowsVersionAndOpensDesktopInStandAloneMode() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the activity is expected to detect being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = start();
        assertEquals("Version : 20", StandIn.text(activity.getWindow().getDecorView(), R.id.txtVersion));
        assertEquals("No Network : Running in stand alone mode", StandIn.text(activity.getWindow().getDecorView(), R.id.txtPleaseWait));
        assertTrue(openedDesktop(activity));
    }

    @Test
    public void firstRunDownloadsBothDataFiles() throws Exception {
        // No data file is installed, so both files are fetched from the server and written to
        // storage.
        server.start();
        MainActivity activity = start();
        assertEquals(StandIn.read("DoctorsData.xml"), StandIn.content(storage("DoctorsData.xml")));
        assertEquals(StandIn.read("GuestHouseData.xml"), StandIn.content(storage("GuestHouseData.xml")));
        assertTrue(openedDesktop(activity));
    }

    @Test
    public void newerDataVersionBacksUpAndReplacesTheLocalFile() throws Exception {
        // Local versions are lowered to 1, while the files the server sends carry 3 and 2, so both
        // local copies are older.
        StandIn.install("DoctorsData.xml", "<version>3</version>", "<version>1</version>");
        StandIn.install("GuestHouseData.xml", "<version>2</version>", "<version>1</version>");
        server.start();
        MainActivity activity = start();
        assertEquals(StandIn.read("DoctorsData.xml"), StandIn.content(storage("DoctorsData.xml")));
        assertEquals(StandIn.read("GuestHouseData.xml"), StandIn.content(storage("GuestHouseData.xml")));
        // Each replaced file is kept under a backup_ prefix.
        assertTrue(StandIn.content(storage("backup_DoctorsData.xml")).contains("<version>1</version>"));
        assertTrue(StandIn.content(storage("backup_GuestHouseData.xml")).contains("<version>1</version>"));
        assertTrue(openedDesktop(activity));
    }

    @Test
    public void failedDataDownloadRestoresTheBackup() throws Exception {
        String oldDoctors = StandIn.content(StandIn.install("DoctorsData.xml", "<version>3</version>", "<version>1</version>"));
        String oldGuestHouses = StandIn.content(StandIn.install("GuestHouseData.xml", "<version>2</version>", "<version>1</version>"));
        // The version pages are served with the data file's name swapped for one the server does
        // not have, so the download they point to gets a 404.
        server.overrides.put("/ansh/CheckDoctorsDataVersion.html", StandIn.read("CheckDoctorsDataVersion.html", "DoctorsData.xml", "missing.xml").getBytes(StandardCharsets.UTF_8));
        server.overrides.put("/ansh/CheckGuestHouseDataVersion.html", StandIn.read("CheckGuestHouseDataVersion.html", "GuestHouseData.xml", "missing.xml").getBytes(StandardCharsets.UTF_8));
        server.start();
        start();
        assertEquals(oldDoctors, StandIn.content(storage("DoctorsData.xml")));
        assertEquals(oldGuestHouses, StandIn.content(storage("GuestHouseData.xml")));
        // After the old file is restored, no backup file is left behind.
        assertFalse(storage("backup_DoctorsData.xml").exists());
        assertFalse(storage("backup_GuestHouseData.xml").exists());
    }

    @Test
    public void newerAppIsDownloadedButNotInstalledWhenNotSignedLikeTheApp() throws Exception {
        StandIn.install("DoctorsData.xml");
        StandIn.install("GuestHouseData.xml");
        // Raising the quoted version on the app-version page from 20 to 21 makes the server report
        // a newer app.
        server.overrides.put("/ansh/CheckAppVersion.html", StandIn.read("CheckAppVersion.html", "\"20\"", "\"21\"").getBytes(StandardCharsets.UTF_8));
        // The package body is plain text, so it cannot pass as signed like the app; it is expected
        // to be saved but not installed.
        server.overrides.put("/ansh/ansh.apk", "not a signed apk".getBytes(StandardCharsets.UTF_8));
        server.start();
        MainActivity activity = start();
        assertEquals("not a signed apk", StandIn.content(storage("ansh.apk")));
        assertEquals("Latest apk downloaded successfully. Kindly install it.", StandIn.text(activity.getWindow().getDecorView(), R.id.txtPleaseWait));
        // Neither an installer nor the desktop is started, the progress bar is hidden and the
        // activity stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unreachableServerStillOpensDesktop() {
        // The server is never started, so start-up must still reach the desktop and write no data
        // file.
        MainActivity activity = start();
        assertTrue(openedDesktop(activity));
        assertFalse(storage("DoctorsData.xml").exists());
    }
}
