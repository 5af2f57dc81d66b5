/*
 * Shows an activity whose spinner, filled from the NonSpecialHosp array, controls an intro table
 * with its text and one further table. Any non-zero position hides the intro, and only position 1
 * makes the extra table visible; once shown, that table stays visible for later picks.
 */
package in.gov.belsatia.misd.ansh;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

public class CHSSNONNABHCharge extends AppCompatActivity {
    /**
     * Loaded from the same array as the adapter, so its indexes match spinner positions.
     */
    String[] SpinnerHosp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chssnonnabh);
        SpinnerHosp = getResources().getStringArray(R.array.NonSpecialHosp);
        final Spinner spinnerHosp = (Spinner) findViewById(R.id.SpinnerNonSpecialHosp);
        ArrayAdapter<CharSequence> adapterHosp = ArrayAdapter.createFromResource(this, R.array.NonSpecialHosp,
                android.R.layout.simple_spinner_item);
        adapterHosp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerHosp.setAdapter(adapterHosp);
        spinnerHosp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int selected=spinnerHosp.getSelectedItemPosition();
                // Any non-zero pick hides the intro table and text; position 0, including the
                // initial call on layout, leaves them visible.
                if(selected !=0)
                {   TableLayout tableNONABH = (TableLayout) findViewById(R.id.tableNONABH);
                    tableNONABH.setVisibility(View.GONE);
                    TextView textViewNONNABH = (TextView)findViewById(R.id.textViewNONNABH);
                    textViewNONNABH.setVisibility(View.GONE);
                }
                // Only position 1 has a table; other non-zero positions just hide the intro.
                if(selected==1)
                {
                    TableLayout tableShalbyNaroda = (TableLayout) findViewById(R.id.TableLayoutShalbyHospNaroda);
                    tableShalbyNaroda.setVisibility(View.VISIBLE);
                }
            }



            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }
}
