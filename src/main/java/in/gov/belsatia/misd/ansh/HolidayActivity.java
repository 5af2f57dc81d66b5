/*
 * Shows the holiday screen by inflating its fixed layout on creation; nothing else happens in
 * code.
 */
package in.gov.belsatia.misd.ansh;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class HolidayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday);
    }
}
