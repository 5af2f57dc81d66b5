/*
 * Robolectric tests of the doctor directory: DoctorListActivity's list, its text, spinner and
 * voice search, DoctorDetailsActivity's fields with its map and call buttons, and DoctorDAO's
 * searches and version read. Each test starts from DoctorsData.xml, which the @Before method
 * writes to external storage. The UI tests reach the list the way a user does, through the
 * desktop's Doctors button, so the list is started with the desktop's own Intent. Spinner choices
 * go through StandIn.choose, which idles the main looper so that selection listeners run before
 * assertions read the search box, the toast or the list.
 */
package in.gov.belsatia.misd.ansh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import in.gov.belsatia.misd.ansh.DoctorDataManagement.DoctorDAO;
import in.gov.belsatia.misd.ansh.DoctorDataManagement.DoctorEntiry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Doctor directory: list, search, voice search, details, map and call. */
@RunWith(RobolectricTestRunner.class)
public class DoctorDirectoryTest {

    @Before
    public void installDataFile() throws Exception {
        // Runs before every test, so each one, including the version test that rewrites the file,
        // starts by writing the file as shipped under stubs.
        StandIn.install("DoctorsData.xml");
    }

    /** Opens the list as a user does, from the desktop's doctor button. */
    private DoctorListActivity openList() {
        NewDesktop desktop = Robolectric.buildActivity(NewDesktop.class).setup().get();
        // The button is found by its label anywhere under the content view, then clicked.
        StandIn.withText(desktop.findViewById(android.R.id.content), "Doctors").performClick();
        Intent intent = shadowOf(desktop).getNextStartedActivity();
        DoctorListActivity list = Robolectric.buildActivity(DoctorListActivity.class, intent).setup().get();
        // Idling the main looper lets any work the list posts while loading finish before the
        // caller reads the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Names are read from the adapter's items rather than from row views, so they reflect the
     * current filter; the doctor list is found under the id lstGuestHouses.
     */
    private static List<String> names(Activity activity) {
        ListView listView = activity.findViewById(R.id.lstGuestHouses);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // Each item is cast to DoctorEntiry, so the adapter must hold entities, not strings.
            names.add(((DoctorEntiry) listView.getAdapter().getItem(i)).getDoctorName());
        }
        return names;
    }

    @Test
    public void listShowsAllDoctorsSortedWithRowDetailsAndTypeImage() {
        DoctorListActivity activity = openList();
        // The list is sorted by name, and one name appears twice;
        // tappedRowOpensDetailsWithMapAndCall shows that the two rows differ by address type.
        assertEquals(Arrays.asList("Dr. Arun Shah", "Dr. Bhavna Rao", "Dr. Kavita Desai", "Dr. Meera Patel",
                "Dr. Meera Patel", "Dr. Nitin Joshi"), names(activity));
        ListView listView = activity.findViewById(R.id.lstGuestHouses);
        // Row 0 is a specialist and row 2 is not, so the image resource chosen per row is checked
        // for both kinds.
        View specialist = listView.getAdapter().getView(0, null, listView);
        assertEquals("Dr. Arun Shah", StandIn.text(specialist, R.id.textViewDoctorName));
        assertEquals("SKIN SPECIALIST", StandIn.text(specialist, R.id.textViewDiscipline));
        assertEquals("NAVRANGPURA", StandIn.text(specialist, R.id.textViewAddress));
        assertEquals("Phone : 079-26440003", StandIn.text(specialist, R.id.textViewPhone));
        ImageView image = specialist.findViewById(R.id.imageViewAmoSpecialist);
        // getCreatedFromResId reports which drawable resource the ImageView was given.
        assertEquals(R.drawable.specialist, shadowOf(image.getDrawable()).getCreatedFromResId());
        ImageView amo = listView.getAdapter().getView(2, null, listView).findViewById(R.id.imageViewAmoSpecialist);
        assertEquals(R.drawable.amo, shadowOf(amo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void typedTextFiltersByTheChosenCriterion() {
        DoctorListActivity activity = openList();
        EditText search = activity.findViewById(R.id.txtSearch);
        // The list is asserted right after setText with no idle, so filtering runs synchronously
        // on the text change; the lower-case "meera" also shows that the default criterion ignores
        // case.
        search.setText("meera");
        assertEquals(Arrays.asList("Dr. Meera Patel", "Dr. Meera Patel"), names(activity));

        // After criterion 4 is chosen the box must be empty, so a criterion change clears the
        // previous text.
        StandIn.choose((Spinner) activity.findViewById(R.id.spinerSearchCriteria), 4);
        assertEquals("", search.getText().toString());
        search.setText("vastrapur");
        assertEquals(Arrays.asList("Dr. Bhavna Rao", "Dr. Meera Patel"), names(activity));

        StandIn.choose((Spinner) activity.findViewById(R.id.spinerSearchCriteria), 2);
        // Criterion 2 shows a hint toast, and "homeo" then matching one entry shows a partial,
        // case-insensitive match.
        assertEquals("Hint : ALLOPATHY, HOMEOPATHY, AYURVEDIC", ShadowToast.getTextOfLatestToast());
        search.setText("homeo");
        assertEquals(Arrays.asList("Dr. Kavita Desai"), names(activity));
    }

    @Test
    public void specializationShowsSecondSpinnerAndSearchesItsEntry() {
        DoctorListActivity activity = openList();
        // Criterion 6 shows the specialization spinner and copies that spinner's current first
        // entry into the box; no doctor matches that entry, so the list is empty.
        StandIn.choose((Spinner) activity.findViewById(R.id.spinerSearchCriteria), 6);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutSpecialization).getVisibility());
        assertEquals("Hint : SKIN, CHILD, RADIOLOGY, GP etc.", ShadowToast.getTextOfLatestToast());
        EditText search = activity.findViewById(R.id.txtSearch);
        assertEquals("ALLERGY SPECIALIST", search.getText().toString());
        assertEquals(0, names(activity).size());

        // Choosing entry 32 copies its text into the search box, which filters the list again.
        StandIn.choose((Spinner) activity.findViewById(R.id.spinerSearchSpecialization), 32);
        assertEquals("SKIN SPECIALIST", search.getText().toString());
        assertEquals(Arrays.asList("Dr. Arun Shah"), names(activity));

        // Returning to criterion 0 hides the spinner and clears the box, so all six doctors show
        // again.
        StandIn.choose((Spinner) activity.findViewById(R.id.spinerSearchCriteria), 0);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutSpecialization).getVisibility());
        assertEquals(6, names(activity).size());
    }

    @Test
    public void voiceSearchPutsTheTopResultIntoTheSearch() {
        DoctorListActivity activity = openList();
        EditText search = activity.findViewById(R.id.txtSearch);
        ((ViewGroup) search.getParent()).getChildAt(1).performClick();
        // The speech request is started for a result, which receiveResult below answers.
        Intent speech = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("joshi", "josh")));
        // Only the first of the recognition results is expected in the box, and setting it filters
        // the list just as typed text does.
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, result);
        assertEquals("joshi", search.getText().toString());
        assertEquals(Arrays.asList("Dr. Nitin Joshi"), names(activity));
    }

    @Test
    public void tappedRowOpensDetailsWithMapAndCall() {
        DoctorListActivity list = openList();
        // Position 4 is the second row with a repeated name, and its Intent must carry AddressType
        // RESIDENCE so the details screen shows that consulting place.
        shadowOf((ListView) list.findViewById(R.id.lstGuestHouses)).performItemClick(4);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("RESIDENCE", intent.getStringExtra("AddressType"));
        // The details screen is built from the Intent the row tap started, so it reads the same
        // extras.
        DoctorDetailsActivity details = Robolectric.buildActivity(DoctorDetailsActivity.class, intent).setup().get();
        View root = details.findViewById(android.R.id.content);
        assertEquals("Dr. Meera Patel", StandIn.text(root, R.id.textViewDoctorName));
        assertEquals("AMO", StandIn.text(root, R.id.textViewDoctorType));
        assertEquals("ALLOPATHY", StandIn.text(root, R.id.textViewMedicineType));
        assertEquals("4, Gulmohar Park, Satellite Road, SATELLITE - 380015", StandIn.text(root, R.id.textViewAddress));
        assertEquals("GP (AMO)", StandIn.text(root, R.id.textViewDiscipline));
        assertEquals("\uf017 : 6 PM - 8 PM", StandIn.text(root, R.id.textViewTiming));
        assertEquals("\uf098 : 079-26740002", StandIn.text(root, R.id.textViewPhoneNo));

        StandIn.withText(root, "Map").performClick();
        // The map button opens a URL whose q parameter is the entry's latitude and longitude,
        // joined by a comma.
        assertEquals("http://maps.google.com/?q=23.0300,72.5170", shadowOf(details).getNextStartedActivity().getDataString());

        shadowOf(details).clearNextStartedActivities();
        // Robolectric's application starts with CALL_PHONE not granted, so this first click must
        // start nothing.
        StandIn.withText(root, "Call").performClick();
        assertNull(shadowOf(details).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        StandIn.withText(root, "Call").performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number is not the one on the phone line shown above, so Call reads a
        // separate number field.
        assertEquals("tel:9800000001", call.getDataString());
    }

    @Test
    public void searchDoctorMatchesEachCriterionOnItsField() throws Exception {
        DoctorDAO dao = new DoctorDAO();
        // Each row holds the criterion string, the search value and the expected names joined in
        // list order; the last row checks that no match gives an empty string.
        String[][] cases = {
                {"DOCTOR CATEGORY", "SPL", "Dr. Arun Shah, Dr. Bhavna Rao, Dr. Nitin Joshi"},
                {"DOCTOR TYPE", "HOMEOPATHY", "Dr. Kavita Desai"},
                {"ADDRESS", "GULMOHAR", "Dr. Meera Patel"},
                {"AREA", "BOPAL", "Dr. Kavita Desai"},
                {"PHONE NUMBER", "2685", "Dr. Nitin Joshi"},
                {"SPECIALIZATION", "GP (AMO)", "Dr. Meera Patel, Dr. Meera Patel"},
                {"PRIMARYPHONE", "9800000005", "Dr. Bhavna Rao"},
                {"DOCTOR NAME", "NOBODY", ""},
        };
        for (String[] c : cases) {
            List<String> found = new ArrayList<>();
            for (DoctorEntiry doctor : dao.searchDoctor(c[1], c[0])) found.add(doctor.getDoctorName());
            // The criterion is the assertion message, so a failure names the field that
            // mismatched.
            assertEquals(c[0], c[2], String.join(", ", found));
        }
    }

    @Test
    public void searchByCodeMatchesCodeAndAddressType() throws Exception {
        DoctorDAO dao = new DoctorDAO();
        // The lookup matches code and address type ignoring case, and returns null when either the
        // type or the code has no match.
        assertEquals("Clinic", dao.searchDoctorByDoctorCode("D101", "CLINIC").getConsultPlace());
        assertEquals("Residence", dao.searchDoctorByDoctorCode("d101", "residence").getConsultPlace());
        assertNull(dao.searchDoctorByDoctorCode("D102", "RESIDENCE"));
        assertNull(dao.searchDoctorByDoctorCode("D999", "CLINIC"));
    }

    @Test
    public void checkVersionReadsTheFilesVersion() throws Exception {
        // The shipped file carries version 3; rewriting that tag to 12 checks that a two-digit
        // value is read whole.
        assertEquals(3, new DoctorDAO().checkVersion());
        StandIn.install("DoctorsData.xml", "<version>3</version>", "<version>12</version>");
        assertEquals(12, new DoctorDAO().checkVersion());
    }
}
