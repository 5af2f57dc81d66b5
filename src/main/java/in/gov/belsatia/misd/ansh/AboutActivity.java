package in.gov.belsatia.misd.ansh;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Static screen that inflates the about layout, from which the privacy policy opens.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    public void openPrivacyPolicy(View view) {
        startActivity(new Intent(this, PrivayPolicyActivity.class));
    }
}
