/*
 * Shows one activity whose layout holds an intro table with its text and twelve further tables,
 * plus a spinner filled from the SpecialHosp string array that decides which of them is visible.
 * onCreate builds the spinner and attaches a listener, and every later pick runs onItemSelected,
 * which reads the chosen position. Any non-zero position hides the intro table and text. Positions
 * 1 through 12 each show exactly one of the twelve tables and set the other eleven to GONE.
 * Position 0 changes nothing, and whatever one pick sets stays in place until the next pick
 * overrides it.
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

/**
 * All of the logic lives in the spinner listener built in onCreate; between selections the only
 * state kept is the visibility of the layout's views.
 */
public class CHSSNABHCharge extends AppCompatActivity {
    /**
     * Filled in onCreate from the same SpecialHosp array the spinner adapter is built from, so its
     * indexes line up with spinner positions.
     */
    String[] SpinnerHosp;
    /**
     * Inflates the layout, then wires the spinner. The layout must be set first, because every
     * findViewById call here and in the listener searches that view tree and returns null for an
     * id it lacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The AppCompatActivity setup has to run before the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chssnabh);
        SpinnerHosp = getResources().getStringArray(R.array.SpecialHosp);
        // Declared final so the anonymous listener below can read it.
        final Spinner spinnerHosp = (Spinner) findViewById(R.id.SpinnerSpecialHosp);
        // createFromResource builds the adapter straight from the string array, so spinner
        // position n is array item n. The branch numbers in the listener depend on that order, so
        // reordering the array changes which table each position shows.
        ArrayAdapter <CharSequence> adapterHosp = ArrayAdapter.createFromResource(this,R.array.SpecialHosp,
                android.R.layout.simple_spinner_item);
            // This view draws the rows of the open drop-down list, while simple_spinner_item above
            // draws the closed spinner.
            adapterHosp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerHosp.setAdapter(adapterHosp);
        // Android also calls this listener once when the spinner is first laid out with its
        // initial item, normally position 0, and that call falls through every check below and
        // leaves the intro showing.
        spinnerHosp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Runs on each pick. It reads the position and hides the intro for non-zero positions,
            // then walks an if/else chain in which the matching branch shows its one table and
            // hides the other eleven.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Read from the spinner rather than from i; during this callback both hold the
                // same position.
                int selected=spinnerHosp.getSelectedItemPosition();
                    // Kept apart from the chain below so the intro is hidden for every non-zero
                    // position, including any position above 12 that no branch handles. Example:
                    // position 12 hides the intro here and then shows its table in the last
                    // branch; position 13, if the array had one, would only hide the intro and
                    // leave the tables as they were.
                    if(selected !=0) {

                        // findViewById yields null if this id is absent from activity_chssnabh,
                        // and the setVisibility call after it would then throw a
                        // NullPointerException; the same holds for every lookup in the branches
                        // below.
                        TableLayout tableNABH = (TableLayout) findViewById(R.id.tableNABH);
                             tableNABH.setVisibility(View.GONE);
                        // GONE rather than INVISIBLE, so the intro gives up its layout space and
                        // the table shown below moves up into it.
                        TextView textViewNABH = (TextView) findViewById(R.id.textViewNABH);
                             textViewNABH.setVisibility(View.GONE);
                    }
                    // Branches 1 to 12 differ only in which lookup gets VISIBLE. Every branch
                    // looks up the same twelve tables again on each pick, since no references are
                    // kept in fields.
                    if(selected==1)
                    {
                        // Position 1 shows the first table. The other eleven are set GONE because
                        // an earlier pick may have left one of them visible, and without that two
                        // tables would show at once.
                        TableLayout tableSALHosp = (TableLayout) findViewById(R.id.TableLayoutSALHosp);
                            tableSALHosp.setVisibility(View.VISIBLE);
                        TableLayout tableApolloH = (TableLayout) findViewById(R.id.TableLayoutApolloHosp);
                            tableApolloH.setVisibility(View.GONE);
                        TableLayout tableSterlingH = (TableLayout) findViewById(R.id.TableLayoutSterlingHosp);
                            tableSterlingH.setVisibility(View.GONE);
                        TableLayout tableApexH= (TableLayout) findViewById(R.id.TableLayoutApexHeartHosp);
                            tableApexH.setVisibility(View.GONE);
                        TableLayout tableShalby = (TableLayout) findViewById(R.id.TableLayoutShalbyHosp);
                            tableShalby.setVisibility(View.GONE);

                        TableLayout tableShalbyNaroda = (TableLayout) findViewById(R.id.TableLayoutShalbyHospNaroda);
                            tableShalbyNaroda.setVisibility(View.GONE);

                        TableLayout tableSamved = (TableLayout) findViewById(R.id.TableLayoutSamvedHosp);
                            tableSamved.setVisibility(View.GONE);
                        TableLayout tableHCGHosp = (TableLayout) findViewById(R.id.TableLayoutHCGHosp);
                            tableHCGHosp.setVisibility(View.GONE);
                        TableLayout tableHCGCancerHosp = (TableLayout) findViewById(R.id.TableLayoutHCCancerGHosp);
                            tableHCGCancerHosp.setVisibility(View.GONE);
                        TableLayout tableNarayanHosp = (TableLayout) findViewById(R.id.TableLayoutNarayanHosp);
                            tableNarayanHosp.setVisibility(View.GONE);
                        TableLayout tableCIMSHosp = (TableLayout) findViewById(R.id.TableLayoutCIMSHosp);
                            tableCIMSHosp.setVisibility(View.GONE);
                        TableLayout tableZydusHosp = (TableLayout) findViewById(R.id.TableLayoutZydusHosp);
                            tableZydusHosp.setVisibility(View.GONE);
                    }
                else if(selected==2)
                    {
                        // Position 2. Example: when the user moves from position 1 to 2, the first
                        // step here hides the table that branch 1 had shown and the next step
                        // shows the second table, leaving exactly one visible.
                        TableLayout tableSALHosp = (TableLayout) findViewById(R.id.TableLayoutSALHosp);
                            tableSALHosp.setVisibility(View.GONE);
                        TableLayout tableApolloH = (TableLayout) findViewById(R.id.TableLayoutApolloHosp);
                            tableApolloH.setVisibility(View.VISIBLE);
                        TableLayout tableSterlingH = (TableLayout) findViewById(R.id.TableLayoutSterlingHosp);
                            tableSterlingH.setVisibility(View.GONE);
                        TableLayout tableApexH= (TableLayout) findViewById(R.id.TableLayoutApexHeartHosp);
                            tableApexH.setVisibility(View.GONE);
                        TableLayout tableShalby = (TableLayout) findViewById(R.id.TableLayoutShalbyHosp);
                            tableShalby.setVisibility(View.GONE);
                        TableLayout tableShalbyNaroda = (TableLayout) findViewById(R.id.TableLayoutShalbyHospNaroda);
                            tableShalbyNaroda.setVisibility(View.GONE);

                        TableLayout tableSamved = (TableLayout) findViewById(R.id.TableLayoutSamvedHosp);
                            tableSamved.setVisibility(View.GONE);
                        TableLayout tableHCGHosp = (TableLayout) findViewById(R.id.TableLayoutHCGHosp);
                            tableHCGHosp.setVisibility(View.GONE);

                        TableLayout tableHCGCancerHosp = (TableLayout) findViewById(R.id.TableLayoutHCCancerGHosp);
                        tableHCGCancerHosp.setVisibility(View.GONE);

                        TableLayout tableNarayanHosp = (TableLayout) findViewById(R.id.TableLayoutNarayanHosp);
                            tableNarayanHosp.setVisibility(View.GONE);
                        TableLayout tableCIMSHosp = (TableLayout) findViewById(R.id.TableLayoutCIMSHosp);
                            tableCIMSHosp.setVisibility(View.GONE);
                        TableLayout tableZydusHosp = (TableLayout) findViewById(R.id.TableLayoutZydusHosp);
                            tableZydusHosp.setVisibility(View.GONE);

                    }
                else if(selected==3)
                    {
                        // Position 3 shows the third table in lookup order. The order of the
                        // setVisibility calls within a branch does not change the result, because
                        // all of them finish inside this one callback before the screen is
                        // redrawn.
                        TableLayout tableSALHosp = (TableLayout) findViewById(R.id.TableLayoutSALHosp);
                            tableSALHosp.setVisibility(View.GONE);
                        TableLayout tableApolloH = (TableLayout) findViewById(R.id.TableLayoutApolloHosp);
                            tableApolloH.setVisibility(View.GONE);
                        TableLayout tableSterlingH = (TableLayout) findViewById(R.id.TableLayoutSterlingHosp);
                            tableSterlingH.setVisibility(View.VISIBLE);
                        TableLayout tableApexH = (TableLayout) findViewById(R.id.TableLayoutApexHeartHosp);
                            tableApexH.setVisibility(View.GONE);
                        TableLayout tableShalby = (TableLayout) findViewById(R.id.TableLayoutShalbyHosp);
                            tableShalby.setVisibility(View.GONE);
                        TableLayout tableShalbyNaroda = (TableLayout) findViewById(R.id.TableLayoutShalbyHospNaroda);
                            tableShalbyNaroda.setVisibility(View.GONE);

                        TableLayout tableSamved = (TableLayout) findViewById(R.id.TableLayoutSamvedHosp);
                            tableSamved.setVisibility(View.GONE);
                        TableLayout tableHCGHosp = (TableLayout) findViewById(R.id.TableLayoutHCGHosp);
                            tableHCGHosp.setVisibility(View.GONE);

                        TableLayout tableHCGCancerHosp = (TableLayout) findViewById(R.id.TableLayoutHCCancerGHosp);
                            tableHCGCancerHosp.setVisibility(View.GONE);

                        TableLayout tableNarayanHosp = (TableLayout) findViewById(R.id.TableLayoutNarayanHosp);
                            tableNarayanHosp.setVisibility(View.GONE);
                        TableLayout tableCIMSHosp = (TableLayout) findViewById(R.id.TableLayoutCIMSHosp);
                            tableCIMSHosp.setVisibility(View.GONE);
                        TableLayout tableZydusHosp = (TableLayout) findViewById(R.id.TableLayoutZydusHosp);
                            tableZydusHosp.setVisibility(View.GONE);

                    }
                else if(selected==4)
                    {
                        // Position 4 shows the fourth table. Adding a table means adding its
                        // lookup with GONE to every existing branch as well as giving it a new
                        // branch; otherwise it stays visible after a later pick moves away from
                        // it.
                        TableLayout tableSALHosp = (TableLayout) findViewById(R.id.TableLayoutSALHosp);
                            tableSALHosp.setVisibility(View.GONE);
                        TableLayout tableApolloH = (TableLayout) findViewById(R.id.TableLayoutApolloHosp);
                            tableApolloH.setVisibility(View.GONE);
                        TableLayout tableSterlingH = (TableLayout) findViewById(R.id.TableLayoutSterlingHosp);
                            tableSterlingH.setVisibility(View.GONE);
                        TableLayout tableApexH= (TableLayout) findViewById(R.id.TableLayoutApexHeartHosp);
                            tableApexH.setVisibility(View.VISIBLE);
                        TableLayout tableShalby = (TableLayout) findViewById(R.id.TableLayoutShalbyHosp);
                            tableShalby.setVisibility(View.GONE);

                        TableLayout tableShalbyNaroda = (TableLayout) findViewById(R.id.TableLayoutShalbyHospNaroda);
                            tableShalbyNaroda.setVisibility(View.GONE);

                        TableLayout tableSamved = (TableLayout) findViewById(R.id.TableLayoutSamvedHosp);
                            tableSamved.setVisibility(View.GONE);
                        TableLayout tableHCGHosp = (TableLayout) findViewById(R.id.TableLayoutHCGHosp);
                            tableHCGHosp.setVisibility(View.GONE);

                        TableLayout tableHCGCancerHosp = (TableLayout) findViewById(R.id.TableLayoutHCCancerGHosp);
                            tableHCGCancerHosp.setVisibility(View.GONE);

                        TableLayout tableNarayanHosp = (TableLayout) findViewById(R.id.TableLayoutNarayanHosp);
                            tableNarayanHosp.setVisibility(View.GONE);
                        TableLayout tableCIMSHosp = (TableLayout) findViewById(R.id.TableLayoutCIMSHosp);
                            tableCIMSHosp.setVisibility(View.GONE);
                        TableLayout tableZydusHosp = (TableLayout) findViewById(R.id.TableLayoutZydusHosp);
                            tableZydusHosp.setVisibility(View.GONE);

                    }
                else if(selected==5)
                    {
                        // Position 5 shows the fifth table. The sixth table, looked up right after
                        // it, has its own view id and is hidden here like the rest.
                        TableLayout tableSALHosp = (TableLayout) findViewById(R.id.TableLayoutSALHosp);
                            tableSALHosp.setVisibility(View.GONE);
                        TableLayout tableApolloH = (TableLayout) findViewById(R.id.TableLayoutApolloHosp);
                            tableApolloH.setVisibility(View.GONE);
                        TableLayout tableSterlingH = (TableLayout) findViewById(R.id.TableLayoutSterlingHosp);
                            tableSterlingH.setVisibility(View.GONE);
                        TableLayout tableApexH= (TableLayout) findViewById(R.id.TableLayoutApexHeartHosp);
                            tableApexH.setVisibility(View.GONE);
                        TableLayout tableShalby = (TableLayout) findViewById(R.id.TableLayoutShalbyHosp);
                            tableShalby.setVisibility(View.VISIBLE);
                        TableLayout tableShalbyNaroda = (TableLayout) findViewById(R.id.TableLayoutShalbyHospNaroda);
                            tableShalbyNaroda.setVisibility(View.GONE);
                        TableLayout tableSamved = (TableLayout) findViewById(R.id.TableLayoutSamvedHosp);
                            tableSamved.setVisibility(View.GONE);
                        TableLayout tableHCGHosp = (TableLayout) findViewById(R.id.TableLayoutHCGHosp);
                            tableHCGHosp.setVisibility(View.GONE);

                        TableLayout tableHCGCancerHosp = (TableLayout) findViewById(R.id.TableLayoutHCCancerGHosp);
                            tableHCGCancerHosp.setVisibility(View.GONE);

                        TableLayout tableNarayanHosp = (TableLayout) findViewById(R.id.TableLayoutNarayanHosp);
                            tableNarayanHosp.setVisibility(View.GONE);
                        TableLayout tableCIMSHosp = (TableLayout) findViewById(R.id.TableLayoutCIMSHosp);
                            tableCIMSHosp.setVisibility(View.GONE);
                        TableLayout tableZydusHosp = (TableLayout) findViewById(R.id.TableLayoutZydusHosp);
                            tableZydusHosp.setVisibility(View.GONE);

                    }
                else if(selected==6)
                    {
                        // Position 6 shows the sixth table and hides the fifth, so picking 5 and
                        // then 6 swaps which of the two is visible.
                        TableLayout tableSALHosp = (TableLayout) findViewById(R.id.TableLayoutSALHosp);
                            tableSALHosp.setVisibility(View.GONE);
                        TableLayout tableApolloH = (TableLayout) findViewById(R.id.TableLayoutApolloHosp);
                            tableApolloH.setVisibility(View.GONE);
                        TableLayout tableSterlingH = (TableLayout) findViewById(R.id.TableLayoutSterlingHosp);
                            tableSterlingH.setVisibility(View.GONE);
                        TableLayout tableApexH= (TableLayout) findViewById(R.id.TableLayoutApexHeartHosp);
                            tableApexH.setVisibility(View.GONE);
                        TableLayout tableShalby = (TableLayout) findViewById(R.id.TableLayoutShalbyHosp);
                            tableShalby.setVisibility(View.GONE);
                        TableLayout tableShalbyNaroda = (TableLayout) findViewById(R.id.TableLayoutShalbyHospNaroda);
                            tableShalbyNaroda.setVisibility(View.VISIBLE);

                        TableLayout tableSamved = (TableLayout) findViewById(R.id.TableLayoutSamvedHosp);
                            tableSamved.setVisibility(View.GONE);
                        TableLayout tableHCGHosp = (TableLayout) findViewById(R.id.TableLayoutHCGHosp);
                            tableHCGHosp.setVisibility(View.GONE);
                        TableLayout tableHCGCancerHosp = (TableLayout) findViewById(R.id.TableLayoutHCCancerGHosp);
                        tableHCGCancerHosp.setVisibility(View.GONE);
                        TableLayout tableNarayanHosp = (TableLayout) findViewById(R.id.TableLayoutNarayanHosp);
                            tableNarayanHosp.setVisibility(View.GONE);
                        TableLayout tableCIMSHosp = (TableLayout) findViewById(R.id.TableLayoutCIMSHosp);
                            tableCIMSHosp.setVisibility(View.GONE);
                        TableLayout tableZydusHosp = (TableLayout) findViewById(R.id.TableLayoutZydusHosp);
                            tableZydusHosp.setVisibility(View.GONE);

                    }
                else if(selected==7)
                    {
                        // Position 7 shows the seventh table. Picking the position that is already
                        // selected does not normally fire onItemSelected again, so this branch
                        // runs only when the position changes to 7.
                        TableLayout tableSALHosp = (TableLayout) findViewById(R.id.TableLayoutSALHosp);
                            tableSALHosp.setVisibility(View.GONE);
                        TableLayout tableApolloH = (TableLayout) findViewById(R.id.TableLayoutApolloHosp);
                            tableApolloH.setVisibility(View.GONE);
                        TableLayout tableSterlingH = (TableLayout) findViewById(R.id.TableLayoutSterlingHosp);
                            tableSterlingH.setVisibility(View.GONE);
                        TableLayout tableApexH= (TableLayout) findViewById(R.id.TableLayoutApexHeartHosp);
                            tableApexH.setVisibility(View.GONE);
                        TableLayout tableShalby = (TableLayout) findViewById(R.id.TableLayoutShalbyHosp);
                            tableShalby.setVisibility(View.GONE);
                        TableLayout tableShalbyNaroda = (TableLayout) findViewById(R.id.TableLayoutShalbyHospNaroda);
                            tableShalbyNaroda.setVisibility(View.GONE);
                        TableLayout tableSamved = (TableLayout) findViewById(R.id.TableLayoutSamvedHosp);
                            tableSamved.setVisibility(View.VISIBLE);
                        TableLayout tableHCGHosp = (TableLayout) findViewById(R.id.TableLayoutHCGHosp);
                            tableHCGHosp.setVisibility(View.GONE);
                        TableLayout tableHCGCancerHosp = (TableLayout) findViewById(R.id.TableLayoutHCCancerGHosp);
                        tableHCGCancerHosp.setVisibility(View.GONE);
                        TableLayout tableNarayanHosp = (TableLayout) findViewById(R.id.TableLayoutNarayanHosp);
                            tableNarayanHosp.setVisibility(View.GONE);
                        TableLayout tableCIMSHosp = (TableLayout) findViewById(R.id.TableLayoutCIMSHosp);
                            tableCIMSHosp.setVisibility(View.GONE);
                        TableLayout tableZydusHosp = (TableLayout) findViewById(R.id.TableLayoutZydusHosp);
                            tableZydusHosp.setVisibility(View.GONE);

                    }
                else if(selected==8)
                    {
                        // Position 8 shows the eighth table. Example: coming from position 9, this
                        // branch sets the ninth table GONE and the eighth VISIBLE.
                        TableLayout tableSALHosp = (TableLayout) findViewById(R.id.TableLayoutSALHosp);
                            tableSALHosp.setVisibility(View.GONE);
                        TableLayout tableApolloH = (TableLayout) findViewById(R.id.TableLayoutApolloHosp);
                            tableApolloH.setVisibility(View.GONE);
                        TableLayout tableSterlingH = (TableLayout) findViewById(R.id.TableLayoutSterlingHosp);
                            tableSterlingH.setVisibility(View.GONE);
                        TableLayout tableApexH= (TableLayout) findViewById(R.id.TableLayoutApexHeartHosp);
                            tableApexH.setVisibility(View.GONE);
                        TableLayout tableShalby = (TableLayout) findViewById(R.id.TableLayoutShalbyHosp);
                            tableShalby.setVisibility(View.GONE);
                        TableLayout tableShalbyNaroda = (TableLayout) findViewById(R.id.TableLayoutShalbyHospNaroda);
                            tableShalbyNaroda.setVisibility(View.GONE);
                        TableLayout tableSamved = (TableLayout) findViewById(R.id.TableLayoutSamvedHosp);
                            tableSamved.setVisibility(View.GONE);
                        TableLayout tableHCGHosp = (TableLayout) findViewById(R.id.TableLayoutHCGHosp);
                            tableHCGHosp.setVisibility(View.VISIBLE);

                        TableLayout tableHCGCancerHosp = (TableLayout) findViewById(R.id.TableLayoutHCCancerGHosp);
                            tableHCGCancerHosp.setVisibility(View.GONE);

                        TableLayout tableNarayanHosp = (TableLayout) findViewById(R.id.TableLayoutNarayanHosp);
                            tableNarayanHosp.setVisibility(View.GONE);
                        TableLayout tableCIMSHosp = (TableLayout) findViewById(R.id.TableLayoutCIMSHosp);
                            tableCIMSHosp.setVisibility(View.GONE);
                        TableLayout tableZydusHosp = (TableLayout) findViewById(R.id.TableLayoutZydusHosp);
                            tableZydusHosp.setVisibility(View.GONE);

                    }
                    else if(selected==9)
                    {
                        // Position 9 shows the ninth table. Because each branch sets all twelve
                        // views, the outcome depends only on the current position and not on which
                        // position came before.
                        TableLayout tableSALHosp = (TableLayout) findViewById(R.id.TableLayoutSALHosp);
                        tableSALHosp.setVisibility(View.GONE);
                        TableLayout tableApolloH = (TableLayout) findViewById(R.id.TableLayoutApolloHosp);
                        tableApolloH.setVisibility(View.GONE);
                        TableLayout tableSterlingH = (TableLayout) findViewById(R.id.TableLayoutSterlingHosp);
                        tableSterlingH.setVisibility(View.GONE);
                        TableLayout tableApexH= (TableLayout) findViewById(R.id.TableLayoutApexHeartHosp);
                        tableApexH.setVisibility(View.GONE);
                        TableLayout tableShalby = (TableLayout) findViewById(R.id.TableLayoutShalbyHosp);
                        tableShalby.setVisibility(View.GONE);
                        TableLayout tableShalbyNaroda = (TableLayout) findViewById(R.id.TableLayoutShalbyHospNaroda);
                            tableShalbyNaroda.setVisibility(View.GONE);
                        TableLayout tableSamved = (TableLayout) findViewById(R.id.TableLayoutSamvedHosp);
                            tableSamved.setVisibility(View.GONE);
                        TableLayout tableHCGHosp = (TableLayout) findViewById(R.id.TableLayoutHCGHosp);
                            tableHCGHosp.setVisibility(View.GONE);
                        TableLayout tableHCGCancerHosp = (TableLayout) findViewById(R.id.TableLayoutHCCancerGHosp);
                            tableHCGCancerHosp.setVisibility(View.VISIBLE);
                        TableLayout tableNarayanHosp = (TableLayout) findViewById(R.id.TableLayoutNarayanHosp);
                            tableNarayanHosp.setVisibility(View.GONE);
                        TableLayout tableCIMSHosp = (TableLayout) findViewById(R.id.TableLayoutCIMSHosp);
                            tableCIMSHosp.setVisibility(View.GONE);
                        TableLayout tableZydusHosp = (TableLayout) findViewById(R.id.TableLayoutZydusHosp);
                            tableZydusHosp.setVisibility(View.GONE);

                    }
                else if(selected==10)
                {
                    // Position 10 shows the tenth table; the eleven GONE calls keep exactly one of
                    // the twelve tables on screen.
                    TableLayout tableSALHosp = (TableLayout) findViewById(R.id.TableLayoutSALHosp);
                        tableSALHosp.setVisibility(View.GONE);
                    TableLayout tableApolloH = (TableLayout) findViewById(R.id.TableLayoutApolloHosp);
                        tableApolloH.setVisibility(View.GONE);
                    TableLayout tableSterlingH = (TableLayout) findViewById(R.id.TableLayoutSterlingHosp);
                        tableSterlingH.setVisibility(View.GONE);
                    TableLayout tableApexH = (TableLayout) findViewById(R.id.TableLayoutApexHeartHosp);
                        tableApexH.setVisibility(View.GONE);
                    TableLayout tableShalby = (TableLayout) findViewById(R.id.TableLayoutShalbyHosp);
                        tableShalby.setVisibility(View.GONE);
                    TableLayout tableShalbyNaroda = (TableLayout) findViewById(R.id.TableLayoutShalbyHospNaroda);
                        tableShalbyNaroda.setVisibility(View.GONE);
                    TableLayout tableSamved = (TableLayout) findViewById(R.id.TableLayoutSamvedHosp);
                        tableSamved.setVisibility(View.GONE);
                    TableLayout tableHCGHosp = (TableLayout) findViewById(R.id.TableLayoutHCGHosp);
                        tableHCGHosp.setVisibility(View.GONE);

                    TableLayout tableHCGCancerHosp = (TableLayout) findViewById(R.id.TableLayoutHCCancerGHosp);
                        tableHCGCancerHosp.setVisibility(View.GONE);

                    TableLayout tableNarayanHosp = (TableLayout) findViewById(R.id.TableLayoutNarayanHosp);
                    tableNarayanHosp.setVisibility(View.VISIBLE);
                    TableLayout tableCIMSHosp = (TableLayout) findViewById(R.id.TableLayoutCIMSHosp);
                        tableCIMSHosp.setVisibility(View.GONE);
                    TableLayout tableZydusHosp = (TableLayout) findViewById(R.id.TableLayoutZydusHosp);
                        tableZydusHosp.setVisibility(View.GONE);

                }
                else if(selected==11)
                {
                    // Position 11 shows the eleventh table, with the same eleven GONE calls as the
                    // other branches.
                    TableLayout tableSALHosp = (TableLayout) findViewById(R.id.TableLayoutSALHosp);
                    tableSALHosp.setVisibility(View.GONE);
                    TableLayout tableApolloH = (TableLayout) findViewById(R.id.TableLayoutApolloHosp);
                    tableApolloH.setVisibility(View.GONE);
                    TableLayout tableSterlingH = (TableLayout) findViewById(R.id.TableLayoutSterlingHosp);
                    tableSterlingH.setVisibility(View.GONE);
                    TableLayout tableApexH = (TableLayout) findViewById(R.id.TableLayoutApexHeartHosp);
                    tableApexH.setVisibility(View.GONE);
                    TableLayout tableShalby = (TableLayout) findViewById(R.id.TableLayoutShalbyHosp);
                    tableShalby.setVisibility(View.GONE);
                    TableLayout tableShalbyNaroda = (TableLayout) findViewById(R.id.TableLayoutShalbyHospNaroda);
                    tableShalbyNaroda.setVisibility(View.GONE);
                    TableLayout tableSamved = (TableLayout) findViewById(R.id.TableLayoutSamvedHosp);
                    tableSamved.setVisibility(View.GONE);
                    TableLayout tableHCGHosp = (TableLayout) findViewById(R.id.TableLayoutHCGHosp);
                    tableHCGHosp.setVisibility(View.GONE);

                    TableLayout tableHCGCancerHosp = (TableLayout) findViewById(R.id.TableLayoutHCCancerGHosp);
                    tableHCGCancerHosp.setVisibility(View.GONE);

                    TableLayout tableNarayanHosp = (TableLayout) findViewById(R.id.TableLayoutNarayanHosp);
                    tableNarayanHosp.setVisibility(View.GONE);
                    TableLayout tableCIMSHosp = (TableLayout) findViewById(R.id.TableLayoutCIMSHosp);
                    tableCIMSHosp.setVisibility(View.VISIBLE);
                    TableLayout tableZydusHosp = (TableLayout) findViewById(R.id.TableLayoutZydusHosp);
                    tableZydusHosp.setVisibility(View.GONE);

                }
                else if(selected==12){
                    // Position 12, the last one handled, shows the twelfth table. The SpecialHosp
                    // array needs at least 13 entries (position 0 plus twelve) for this branch to
                    // be reachable.
                    TableLayout tableSALHosp = (TableLayout) findViewById(R.id.TableLayoutSALHosp);
                    tableSALHosp.setVisibility(View.GONE);
                    TableLayout tableApolloH = (TableLayout) findViewById(R.id.TableLayoutApolloHosp);
                    tableApolloH.setVisibility(View.GONE);
                    TableLayout tableSterlingH = (TableLayout) findViewById(R.id.TableLayoutSterlingHosp);
                    tableSterlingH.setVisibility(View.GONE);
                    TableLayout tableApexH = (TableLayout) findViewById(R.id.TableLayoutApexHeartHosp);
                    tableApexH.setVisibility(View.GONE);
                    TableLayout tableShalby = (TableLayout) findViewById(R.id.TableLayoutShalbyHosp);
                    tableShalby.setVisibility(View.GONE);
                    TableLayout tableShalbyNaroda = (TableLayout) findViewById(R.id.TableLayoutShalbyHospNaroda);
                    tableShalbyNaroda.setVisibility(View.GONE);
                    TableLayout tableSamved = (TableLayout) findViewById(R.id.TableLayoutSamvedHosp);
                    tableSamved.setVisibility(View.GONE);
                    TableLayout tableHCGHosp = (TableLayout) findViewById(R.id.TableLayoutHCGHosp);
                    tableHCGHosp.setVisibility(View.GONE);

                    TableLayout tableHCGCancerHosp = (TableLayout) findViewById(R.id.TableLayoutHCCancerGHosp);
                    tableHCGCancerHosp.setVisibility(View.GONE);

                    TableLayout tableNarayanHosp = (TableLayout) findViewById(R.id.TableLayoutNarayanHosp);
                    tableNarayanHosp.setVisibility(View.GONE);
                    TableLayout tableCIMSHosp = (TableLayout) findViewById(R.id.TableLayoutCIMSHosp);
                    tableCIMSHosp.setVisibility(View.GONE);
                    TableLayout tableZydusHosp = (TableLayout) findViewById(R.id.TableLayoutZydusHosp);
                    tableZydusHosp.setVisibility(View.VISIBLE);

                }

            }



            // Required by the listener interface and left empty, so the views keep their last
            // state when the selection is cleared.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }
}
