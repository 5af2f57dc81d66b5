/*
 * Acts as a menu screen for ward charges: after its layout is inflated, each of three click
 * handlers opens one further screen, for the NABH charges, the non-NABH charges or the note.
 */
package in.gov.belsatia.misd.ansh;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class ChssWardCharges extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chsswardcharges);
    }


    /**
     * Not wired to any view in this code; its public View-taking signature is the form Android
     * requires for a layout onClick attribute.
     */
    public void showNABH(View view) {
        startActivity(new Intent(ChssWardCharges.this,CHSSNABHCharge.class));
    }
    public void showNonNABH(View view) {
        startActivity(new Intent(ChssWardCharges.this,CHSSNONNABHCharge.class));
    }
    public void showNote(View view) {
        startActivity(new Intent(ChssWardCharges.this,CHSSWardChargesNote.class));
    }
}
