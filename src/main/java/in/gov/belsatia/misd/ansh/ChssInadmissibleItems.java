/*
 * Presents the inadmissible items screen by inflating a fixed layout when created; it holds no
 * state or handlers.
 */
package in.gov.belsatia.misd.ansh;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ChssInadmissibleItems extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chssinadmissible_items);
    }
}
