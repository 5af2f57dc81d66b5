/*
 * Robolectric tests that walk from NewDesktop to the CHSS ward-charge screens, the three text
 * screens, the important-telephone dialler, and the about and privacy-policy screens. Each screen
 * is opened from the Intent that clicking its labelled button starts. The open helper first checks
 * that the click started the expected class and then builds that activity from the same Intent, so
 * a wrong target fails as a class-name mismatch. Screen contents are compared with string and
 * array resources rather than with copies of the text.
 */
package in.gov.belsatia.misd.ansh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CHSS ward charges, static screens, important telephones, about and privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /**
     * Table ids follow the NABH spinner's entries after its first, so spinner position n shows
     * NABH_TABLES[n - 1].
     */
    private static final int[] NABH_TABLES = {R.id.TableLayoutSALHosp, R.id.TableLayoutApolloHosp,
            R.id.TableLayoutSterlingHosp, R.id.TableLayoutApexHeartHosp, R.id.TableLayoutShalbyHosp,
            R.id.TableLayoutShalbyHospNaroda, R.id.TableLayoutSamvedHosp, R.id.TableLayoutHCGHosp,
            R.id.TableLayoutHCCancerGHosp, R.id.TableLayoutNarayanHosp, R.id.TableLayoutCIMSHosp, R.id.TableLayoutZydusHosp};

    /**
     * The class parameter both types the result and supplies the expected class name for the
     * Intent check.
     */
    private static <T extends Activity> T open(Activity from, String button, Class<T> screen) {
        Intent intent = StandIn.click(from, button);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs the built activity's lifecycle through resume before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static NewDesktop desktop() {
        return Robolectric.buildActivity(NewDesktop.class).setup().get();
    }

    private static String firstRow(Activity activity, int table) {
        // The first cell of a table's first row holds the hospital name, which the tests compare
        // with the spinner entry.
        TableRow row = (TableRow) ((TableLayout) activity.findViewById(table)).getChildAt(0);
        return ((TextView) row.getChildAt(0)).getText().toString();
    }

    @Test
    public void wardChargesOpensItsThreeScreens() {
        ChssWardCharges charges = open(desktop(), "CHSS Ward Charges", ChssWardCharges.class);
        // The ward-charges screen is clicked again for each child, so each Intent comes from a
        // fresh click on the same activity.
        open(charges, "NABH Hospitals", CHSSNABHCharge.class);
        open(charges, "Non-NABH Hospitals", CHSSNONNABHCharge.class);
        CHSSWardChargesNote note = open(charges, "Notes", CHSSWardChargesNote.class);
        // withText returns null unless some view's whole text equals the note resource.
        assertNotNull(StandIn.withText(note.findViewById(android.R.id.content), note.getString(R.string.chss_ward_charges_note)));
    }

    @Test
    public void nabhShowsOnlyTheChosenHospitalsTable() {
        CHSSNABHCharge activity = open(open(desktop(), "CHSS Ward Charges", ChssWardCharges.class), "NABH Hospitals", CHSSNABHCharge.class);
        String[] hospitals = activity.getResources().getStringArray(R.array.SpecialHosp);
        // The spinner holds one entry per item of the SpecialHosp array; at position 0 the summary
        // table and heading show and every hospital table is hidden.
        assertEquals(hospitals.length, ((Spinner) activity.findViewById(R.id.SpinnerSpecialHosp)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tableNABH).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewNABH).getVisibility());
        for (int table : NABH_TABLES) assertEquals(View.GONE, activity.findViewById(table).getVisibility());

        // Each of positions 1 to 12 maps to one table; for example, choosing 3 must show only
        // NABH_TABLES[2].
        for (int chosen = 1; chosen <= 12; chosen++) {
            StandIn.choose((Spinner) activity.findViewById(R.id.SpinnerSpecialHosp), chosen);
            assertEquals(hospitals[chosen], firstRow(activity, NABH_TABLES[chosen - 1]));
            for (int i = 0; i < NABH_TABLES.length; i++) {
                // The hospital name is the assertion message, so a failure names the position
                // being checked.
                assertEquals(hospitals[chosen], i == chosen - 1 ? View.VISIBLE : View.GONE, activity.findViewById(NABH_TABLES[i]).getVisibility());
            }
        }
        // After any hospital is chosen, the summary table and its heading stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tableNABH).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.textViewNABH).getVisibility());
    }

    @Test
    public void nonNabhShowsShalbyNarodaTable() {
        CHSSNONNABHCharge activity = open(open(desktop(), "CHSS Ward Charges", ChssWardCharges.class), "Non-NABH Hospitals", CHSSNONNABHCharge.class);
        assertEquals(View.GONE, activity.findViewById(R.id.TableLayoutShalbyHospNaroda).getVisibility());
        // On the non-NABH screen, position 1 shows its single table and hides the summary table.
        StandIn.choose((Spinner) activity.findViewById(R.id.SpinnerNonSpecialHosp), 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.TableLayoutShalbyHospNaroda).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tableNONABH).getVisibility());
        assertEquals(activity.getResources().getStringArray(R.array.NonSpecialHosp)[1], firstRow(activity, R.id.TableLayoutShalbyHospNaroda));
    }

    @Test
    public void textScreensShowTheirText() {
        // Each row holds a button label, the activity class it must start and the string resource
        // that screen must display.
        Object[][] screens = {
                {"CHSS Supplementary Items", CHSSSupplementaryItemsActivity.class, R.string.chss_supplementary_items},
                {"CHSS Inadmissible Items", ChssInadmissibleItems.class, R.string.chss_inadmissible_items},
                {"Holiday List", HolidayActivity.class, R.string.holiday_list},
        };
        NewDesktop desktop = desktop();
        for (Object[] screen : screens) {
            // The cast is unchecked because the array holds plain Objects.
            @SuppressWarnings("unchecked")
            Activity activity = open(desktop, (String) screen[0], (Class<Activity>) screen[1]);
            assertNotNull((String) screen[0], StandIn.withText(activity.findViewById(android.R.id.content), activity.getString((Integer) screen[2])));
        }
    }

    @Test
    public void importantTelephonesDialTheirTagAfterAskingForCallPermission() {
        Importanttelephone activity = open(desktop(), "Important Telephones", Importanttelephone.class);
        // The content view's first child wraps a group whose children are the dialling buttons,
        // and 17 of them are expected.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(0);
        assertEquals(17, buttons.getChildCount());
        Button fire = activity.findViewById(R.id.telephonefirecall);
        assertNotNull(fire.getTypeface());
        shadowOf(activity).clearNextStartedActivities();
        fire.performClick();
        // Without CALL_PHONE the click requests it, and Robolectric records that request as a
        // started activity with the REQUEST_PERMISSIONS action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, every button must dial exactly the number held in its
        // tag.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            button.performClick();
            Intent call = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:" + button.getTag(), call.getDataString());
        }
    }

    @Test
    public void aboutShowsVersionAndOpensPrivacyPolicy() {
        AboutActivity about = open(desktop(), "About", AboutActivity.class);
        // This passes only while the about string contains BuildConfig.VERSION_NAME after "Version
        // : ".
        assertTrue(about.getString(R.string.about).contains("Version : " + BuildConfig.VERSION_NAME));
        assertNotNull(StandIn.withText(about.findViewById(android.R.id.content), about.getString(R.string.about)));
        // The privacy policy is reached through the about screen's own button, not the desktop.
        PrivayPolicyActivity policy = open(about, "Privacy Policy", PrivayPolicyActivity.class);
        assertNotNull(StandIn.withText(policy.findViewById(android.R.id.content), policy.getString(R.string.privacy_policy)));
    }
}
