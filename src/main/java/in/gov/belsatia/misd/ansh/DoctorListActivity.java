/*
 * Lists doctors and narrows the list as the user types, speaks or picks search criteria. onCreate
 * shows the full list through loadDoctors and builds both spinners in loadComboList. Only then
 * does it attach a text watcher that calls searchDoctor on every edit, so the criteria spinner
 * exists before any search reads it. searchDoctor sends the upper-cased text and the selected
 * criteria label to DoctorDAO and replaces the list adapter. Each row click opens
 * DoctorDetailsActivity with that doctor's code and address type. Speech results come back through
 * onActivityResult and go into the same search.
 */
package in.gov.belsatia.misd.ansh;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import in.gov.belsatia.misd.ansh.DoctorDataManagement.DoctorDAO;
import in.gov.belsatia.misd.ansh.DoctorDataManagement.DoctorEntiry;

import java.util.ArrayList;
import java.util.List;

public class DoctorListActivity extends AppCompatActivity {

    private EditText txtSearch;
    Spinner spinerSearchCriteria,spinerSearchSpecialization;
    LinearLayout layoutSpecialization;
    /**
     * Lets onActivityResult tell speech results apart from the details screen, which is started
     * with request code 10.
     */
    private static final int SPEECH_REQUEST_CODE = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_list);
        txtSearch=(EditText) findViewById(R.id.txtSearch);
        // A failure loading the full list is reported in a dialog, but it does not stop the
        // spinners and the watcher from being set up below.
        try {
            loadDoctors();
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

        // Must run before the watcher is added: searchDoctor reads spinerSearchCriteria, and this
        // call is what assigns it.
        loadComboList();
        txtSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs a database search on each keystroke. It also runs on every setText on this
                // field, which includes the spinner handlers and the speech result.
                searchDoctor(txtSearch);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Launches the platform speech recognizer in free-form mode; the recognized text arrives in
     * onActivityResult under SPEECH_REQUEST_CODE.
     */
    public void speak(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // Start the activity, the intent will be populated with the speech text
        startActivityForResult(intent, SPEECH_REQUEST_CODE);
    }
    /**
     * The view argument is unused; the search reads txtSearch and the criteria spinner instead, so
     * any caller can pass any view.
     */
    public void searchDoctor(View view)
    {

        DoctorDAO doctorDAO=new DoctorDAO();
        try {
            // The text is upper-cased before the query, so typing dentist searches for DENTIST.
            // The criteria goes as its display label, e.g. AREA.
            final ArrayList<DoctorEntiry> doctos = doctorDAO.searchDoctor(txtSearch.getText().toString().toUpperCase(), spinerSearchCriteria.getSelectedItem().toString());
            // A null result leaves the previous list and its click handling in place, while an
            // empty list replaces it with no rows.
            if (doctos != null) {
                DoctorListAdapter adapter = new DoctorListAdapter(this, doctos);

                ListView lstDoctors = (ListView) findViewById(R.id.lstGuestHouses);
                lstDoctors.setAdapter(adapter);
                // The click listener is replaced along with the adapter, so a clicked position
                // indexes into this search's results and not into an earlier list.
                lstDoctors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent doctorDetailsActivity = new Intent(getApplicationContext(), DoctorDetailsActivity.class);
                        // DoctorDetailsActivity reads these two extras under the same keys to
                        // repeat the lookup.
                        doctorDetailsActivity.putExtra("DoctorCode", doctos.get(position).getAmoDoctorCode());
                        doctorDetailsActivity.putExtra("AddressType",doctos.get(position).getAddressType());
                        startActivityForResult(doctorDetailsActivity, 10);
                    }
                });
            }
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
    private void loadComboList() {
        spinerSearchCriteria=(Spinner) findViewById(R.id.spinerSearchCriteria);
        layoutSpecialization=(LinearLayout) findViewById(R.id.layoutSpecialization);
        // These labels are sent verbatim to DoctorDAO.searchDoctor. Reordering them shifts the
        // positions the switch below tests, where 6 must stay SPECIALIZATION.
        List<String> criteria = new ArrayList<String>();
        criteria.add("DOCTOR NAME");
        criteria.add("DOCTOR CATEGORY");
        criteria.add("DOCTOR TYPE");
        criteria.add("ADDRESS");
        criteria.add("AREA");
        criteria.add("PHONE NUMBER");
        criteria.add("SPECIALIZATION");

        spinerSearchSpecialization=(Spinner) findViewById(R.id.spinerSearchSpecialization);
        // When SPECIALIZATION is the criteria, the chosen entry is copied into the search box
        // as-is, so the query matches on exactly this text.
        List<String> criteriaSpecialization = new ArrayList<String>();
        criteriaSpecialization.add("ALLERGY SPECIALIST");
        criteriaSpecialization.add("ARTHROSCOPIC SURGEON");
        criteriaSpecialization.add("AYURVEDIC");
        criteriaSpecialization.add("CANCER SPECIALIST");
        criteriaSpecialization.add("CHILD SPECIALIST");
        criteriaSpecialization.add("CLINICL PSYCHOLOGIST");
        criteriaSpecialization.add("DENTIST");
        criteriaSpecialization.add("ENDOCRINOLOGIST");
        criteriaSpecialization.add("ENT SURGEON");
        criteriaSpecialization.add("GASTROENTEROLOGIST");
        criteriaSpecialization.add("GP (AMO)");
        criteriaSpecialization.add("GYNAECOLOGIST");
        criteriaSpecialization.add("HEART SPECIALIST");
        criteriaSpecialization.add("MEDICAL ADVISOR");
        criteriaSpecialization.add("HAEMATOLOGIST");
        criteriaSpecialization.add("HOMEOPATHIC");
        criteriaSpecialization.add("HOSPITAL");
        criteriaSpecialization.add("KIDNEY SPECIALIST");
        criteriaSpecialization.add("LAPAROSCOPIC GYANEC");
        criteriaSpecialization.add("NEURO PHYSICIAN");
        criteriaSpecialization.add("NEURO SURGEON");
        criteriaSpecialization.add("OPHTHALMIC SURGEON");
        criteriaSpecialization.add("ORAL AND MAXILLO FAC");
        criteriaSpecialization.add("ORTHOPAEDIC SURGEON");
        criteriaSpecialization.add("PATHOLOGIST");
        criteriaSpecialization.add("PEDIATRIC UROLOGIST");
        criteriaSpecialization.add("PHYSICIAN");
        criteriaSpecialization.add("PHYSIOTHERAPIST");
        criteriaSpecialization.add("PLASTIC SURGEON");
        criteriaSpecialization.add("PSYCHIATRIST");
        criteriaSpecialization.add("RADIOLOGIST");
        criteriaSpecialization.add("RETINA SURGEON");
        criteriaSpecialization.add("SKIN SPECIALIST");
        criteriaSpecialization.add("SPINE SURGEON");
        criteriaSpecialization.add("SURGEON");
        criteriaSpecialization.add("UROLOGIST");


        spinerSearchCriteria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection first hides the specialization picker and clears the box. The
                // clear also fires the text watcher, so a search runs before the explicit call.
                layoutSpecialization.setVisibility(View.GONE);
                txtSearch.setText("");
                searchDoctor(view);
                // Positions follow the order of the criteria list
                switch (position)
                        {
                            // Choosing SPECIALIZATION shows the second spinner and copies its
                            // current choice into the box, which filters the list at once without
                            // typing.
                            case 6:
                                Toast.makeText(getApplicationContext(),"Hint : SKIN, CHILD, RADIOLOGY, GP etc.",Toast.LENGTH_LONG).show();
                                layoutSpecialization.setVisibility(View.VISIBLE);
                                txtSearch.setText(spinerSearchSpecialization.getSelectedItem().toString());
                                searchDoctor(view);
                                break;
                            // Category and type only show a hint of accepted values; the remaining
                            // criteria get no hint and no extra action.
                            case 1:
                                Toast.makeText(getApplicationContext(),"Hint : AMO, SPL",Toast.LENGTH_LONG).show();
                                break;
                            case 2:
                                Toast.makeText(getApplicationContext(),"Hint : ALLOPATHY, HOMEOPATHY, AYURVEDIC",Toast.LENGTH_LONG).show();
                                break;
                        }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinerSearchSpecialization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Acts only while SPECIALIZATION is the criteria; otherwise a change of this
                // spinner leaves the search box untouched.
                if (spinerSearchCriteria.getSelectedItem().toString().equals("SPECIALIZATION"))
                {
                    txtSearch.setText(spinerSearchSpecialization.getSelectedItem().toString());
                    searchDoctor(view);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, criteria);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinerSearchCriteria
        spinerSearchCriteria.setAdapter(dataAdapter);


        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapterSpecialization = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, criteriaSpecialization);

        // Drop down layout style - list view with radio button
        dataAdapterSpecialization.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinerSearchSpecialization
        spinerSearchSpecialization.setAdapter(dataAdapterSpecialization);
    }

    /**
     * Shows every doctor returned by DoctorDAO.getDoctorList. A null list throws at size(), and
     * onCreate catches and reports that.
     */
    public void loadDoctors() throws Exception {

        DoctorDAO doctorDAO=new DoctorDAO();
        final ArrayList<DoctorEntiry> doctos=doctorDAO.getDoctorList();
        Log.i("DOCTORCOUNT",doctos.size()+" doctors.");
        DoctorListAdapter adapter = new DoctorListAdapter(this, doctos);

        ListView lstDoctors=(ListView) findViewById(R.id.lstGuestHouses);
        lstDoctors.setAdapter(adapter);
        // Rows open the details screen with request code 10, and onActivityResult ignores the
        // result for that code.
        lstDoctors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent doctorDetailsActivity=new Intent(getApplicationContext(),DoctorDetailsActivity.class);
                Log.i("INITIALADDRESSTYPE",""+doctos.get(position).getAddressType());
                doctorDetailsActivity.putExtra("DoctorCode",doctos.get(position).getAmoDoctorCode());
                doctorDetailsActivity.putExtra("AddressType",doctos.get(position).getAddressType());
                startActivityForResult(doctorDetailsActivity,10);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only speech results are handled, and only the first recognized string is used. Setting
        // it fires the watcher, so the explicit call makes the search run a second time.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            List<String> results = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            txtSearch.setText(results.get(0));
            searchDoctor(txtSearch);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource, so no menu items are added.
        return true;
    }
}
