/*
 * Robolectric tests that start NewDesktop and check four things: its start-up permission request,
 * the screen each labelled button starts, the dialog the doctor and guest-house buttons show when
 * their data file is absent, and how the guest-house list and GuestHouseDAO present
 * GuestHouseData.xml. StandIn.install writes data files into Robolectric's external storage before
 * the desktop is built, so whether a file exists at that moment decides which path a button takes.
 * Buttons are found by their visible text through StandIn.click, which returns the Intent the
 * click started, or null when nothing started.
 */
package in.gov.belsatia.misd.ansh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import in.gov.belsatia.misd.ansh.GuestHouseManagement.GuestHouseDAO;
import in.gov.belsatia.misd.ansh.GuestHouseManagement.GuestHouseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Desktop and guest houses. */
@RunWith(RobolectricTestRunner.class)
public class DesktopAndGuestHouseTest {

    @Test
    public void desktopAsksForPermissionsAndEveryButtonOpensItsScreen() throws Exception {
        // Both files are installed so that every button, including the two backed by data, starts
        // an activity; without them those two would show a dialog, click would return null, and
        // the loop would fail.
        StandIn.install("DoctorsData.xml");
        StandIn.install("GuestHouseData.xml");
        // setup() runs create, start and resume, and the permission request is expected to happen
        // during that sequence.
        NewDesktop desktop = Robolectric.buildActivity(NewDesktop.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(desktop).getLastRequestedPermission();
        // The desktop is expected to pass request code 100; containsAll still lets it ask for more
        // permissions than the three listed.
        assertEquals(100, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        // Each pair is a button label and the class name its click must start; the label is also
        // the assertion message, so a failure names the button.
        String[][] screens = {
                {"Doctors", DoctorListActivity.class.getName()},
                {"Guest Houses", GuestHouseListActivity.class.getName()},
                {"CHSS Ward Charges", ChssWardCharges.class.getName()},
                {"CHSS Supplementary Items", CHSSSupplementaryItemsActivity.class.getName()},
                {"CHSS Inadmissible Items", ChssInadmissibleItems.class.getName()},
                {"Holiday List", HolidayActivity.class.getName()},
                {"Important Telephones", Importanttelephone.class.getName()},
                {"About", AboutActivity.class.getName()},
        };
        for (String[] screen : screens) {
            // If a click starts nothing, getComponent is called on null and throws, so a missing
            // screen fails with an exception rather than with a mismatch.
            assertEquals(screen[0], screen[1], StandIn.click(desktop, screen[0]).getComponent().getClassName());
        }
    }

    @Test
    public void doctorAndGuestHouseButtonsSayWhenTheirFileIsMissing() {
        // This test installs no file, so both data-backed buttons take their missing-file path.
        NewDesktop desktop = Robolectric.buildActivity(NewDesktop.class).setup().get();
        // Clearing whatever the desktop started during setup makes the assertNull below depend
        // only on the click.
        shadowOf(desktop).clearNextStartedActivities();
        for (String button : new String[]{"Doctors", "Guest Houses"}) {
            assertNull(StandIn.click(desktop, button));
            // The message is read from the standard android.R.id.message view of the dialog the
            // click just showed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("No data file is available.", StandIn.text(dialog.getWindow().getDecorView(), android.R.id.message));
            // Dismissing the first dialog keeps the second button's check about its own dialog.
            dialog.dismiss();
        }
    }

    @Test
    public void guestHousesAreListedWithBlankContactLinesHiddenAndPhoneLineCalls() throws Exception {
        StandIn.install("GuestHouseData.xml");
        NewDesktop desktop = Robolectric.buildActivity(NewDesktop.class).setup().get();
        // The list screen is built from the very Intent the desktop button started, so any extras
        // the desktop adds reach it.
        GuestHouseListActivity activity = Robolectric.buildActivity(GuestHouseListActivity.class, StandIn.click(desktop, "Guest Houses")).setup().get();
        ListView listView = activity.findViewById(R.id.lstGuestHouses);
        assertEquals(3, listView.getAdapter().getCount());

        // A null convertView makes the adapter inflate a fresh row.
        View bopal = listView.getAdapter().getView(0, null, listView);
        assertEquals("Bopal Guest House", StandIn.text(bopal, R.id.textViewGuestHouseName));
        assertEquals("Bopal, near the campus", StandIn.text(bopal, R.id.textViewGuestHouseAddress));
        // Every contact line of the first entry is blank, so all four must be GONE instead of
        // showing an empty label.
        for (int id : new int[]{R.id.textViewGuestHousePhone, R.id.textViewGuestHousePROPhone, R.id.textViewGuestHouseFax, R.id.textViewGuestHouseEmail}) {
            assertEquals(View.GONE, bopal.findViewById(id).getVisibility());
        }

        // A recycled row shows the lines that its new guest house has, and hides the others.
        View sac = listView.getAdapter().getView(2, bopal, listView);
        // This row reused the first entry's row, where these four lines were GONE; seeing them
        // filled and visible proves the adapter sets visibility in both directions.
        assertEquals("Phone : 079 - 26910001", StandIn.text(sac, R.id.textViewGuestHousePhone));
        assertEquals("PRO Phone : 26910002", StandIn.text(sac, R.id.textViewGuestHousePROPhone));
        assertEquals("Fax : 26910003", StandIn.text(sac, R.id.textViewGuestHouseFax));
        assertEquals("EMail : sacgh@example.org", StandIn.text(sac, R.id.textViewGuestHouseEmail));
        // The middle entry has a fax but no e-mail, which shows that each line's visibility is
        // decided separately.
        View delhi = listView.getAdapter().getView(1, null, listView);
        assertEquals(View.VISIBLE, delhi.findViewById(R.id.textViewGuestHouseFax).getVisibility());
        assertEquals(View.GONE, delhi.findViewById(R.id.textViewGuestHouseEmail).getVisibility());

        // Clearing started activities makes getNextStartedActivity return the phone tap's Intent.
        shadowOf(activity).clearNextStartedActivities();
        sac.findViewById(R.id.textViewGuestHousePhone).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled URI keeps only the digits of the displayed line; the prefix, the space and
        // the hyphen are dropped.
        assertEquals("tel:07926910001", call.getDataString());
    }

    @Test
    public void guestHouseDaoSortsByNameIgnoringCaseAndReadsVersion() throws Exception {
        // Lowercasing one name puts it last under a case-sensitive sort, because 'b' sorts after
        // 'D' and 'S'; the expected order puts it first.
        StandIn.install("GuestHouseData.xml", "<Name>Bopal Guest House</Name>", "<Name>bopal guest house</Name>");
        List<String> names = new ArrayList<>();
        for (GuestHouseEntity guestHouse : new GuestHouseDAO().getGuestHouseList()) names.add(guestHouse.getName());
        assertEquals(Arrays.asList("bopal guest house", "Delhi Transit House", "SAC Guest House"), names);
        // The file as shipped holds version 2, and checkVersion is expected to return that number.
        assertEquals(2, new GuestHouseDAO().checkVersion());
    }
}
