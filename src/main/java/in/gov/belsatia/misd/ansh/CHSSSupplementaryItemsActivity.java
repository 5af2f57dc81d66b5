/*
 * Shows the supplementary items screen: on creation it only inflates its fixed layout, with no
 * data loading or handlers in code.
 */
package in.gov.belsatia.misd.ansh;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class CHSSSupplementaryItemsActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chsssupplementary_items);
    }
}
