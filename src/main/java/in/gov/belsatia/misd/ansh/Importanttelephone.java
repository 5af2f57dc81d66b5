/*
 * Shows a screen of call buttons and places a phone call to the number stored in the tag of
 * whichever button is tapped. onCreate only looks the buttons up and gives each one the typeface
 * loaded from the bundled font asset. callPrimaryPhone does the dialing: it checks the CALL_PHONE
 * permission first, and if the permission is missing it asks for it and returns without calling.
 */
package in.gov.belsatia.misd.ansh;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Importanttelephone extends AppCompatActivity {
    /**
     * Loaded once in onCreate and shared by every call button on the screen.
     */
    Typeface font;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_importanttelephone);
        // Reads the font from the app's assets folder; the file name must match an asset exactly
        // or createFromAsset throws, and the screen fails to open.
        font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        // Each button is looked up only so its typeface can be set; none gets a listener here, so
        // taps reach callPrimaryPhone through the layout.
        Button btn_vastrapur_dispensary_call = (Button) findViewById(R.id.telephonevastrapurdiscall);
        Button btn_vikram_dispensary_call = (Button) findViewById(R.id.telephonevikramnagarcall);
        Button btn_bopal_guesthouse_call = (Button) findViewById(R.id.telephonebopalguesthousecall);
        Button btn_vss_call = (Button) findViewById(R.id.telephonevssecall);
        Button btn_sac_guesthouse_call = (Button) findViewById(R.id.telephonesacguesthousecall);
        Button btn_bank_call = (Button) findViewById(R.id.telephonebankcall);
        Button btn_post_call = (Button) findViewById(R.id.telephonepostcall);
        Button btn_pension_call = (Button) findViewById(R.id.telephonepensioncall);
        Button btn_kiosk_call = (Button) findViewById(R.id.telephonekioskcall);
        Button btn_rmt_call = (Button) findViewById(R.id.telephonermtcall);
        Button btn_cmgvikram_call = (Button) findViewById(R.id.telephonecmgvikramcall);
        Button btn_cedvikram_call = (Button) findViewById(R.id.telephonecedvikramcall);
        Button btn_cmgvastrapur_call = (Button) findViewById(R.id.telephonecmgvastrapurcall);
        Button btn_chss_call = (Button) findViewById(R.id.telephonechsscall);
        Button btn_chss_acc_call = (Button) findViewById(R.id.telephonechssacccall);
        Button btn_fire_call = (Button) findViewById(R.id.telephonefirecall);
        Button btn_snake_call = (Button) findViewById(R.id.telephonesnakecall);

        // Applies the asset font to each button's label in turn; any button added to the layout
        // needs its own line here to match the others.
        btn_vastrapur_dispensary_call.setTypeface(font);
        btn_vikram_dispensary_call.setTypeface(font);
        btn_bopal_guesthouse_call.setTypeface(font);
        btn_vss_call.setTypeface(font);
        btn_sac_guesthouse_call.setTypeface(font);
        btn_bank_call.setTypeface(font);
        btn_post_call.setTypeface(font);
        btn_pension_call.setTypeface(font);
        btn_kiosk_call.setTypeface(font);
        btn_rmt_call.setTypeface(font);
        btn_cmgvikram_call.setTypeface(font);
        btn_cedvikram_call.setTypeface(font);
        btn_cmgvastrapur_call.setTypeface(font);
        btn_chss_call.setTypeface(font);
        btn_chss_acc_call.setTypeface(font);
        btn_fire_call.setTypeface(font);
        btn_snake_call.setTypeface(font);

    }

    /**
     * Public and taking a single View, the form an XML onClick handler needs. The tapped view's
     * tag must hold the number to dial.
     */
    public void callPrimaryPhone(View view) {
        // Builds a tel: URI from the tag text, so a button tagged 1234567 dials tel:1234567; a
        // null tag makes toString throw.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + view.getTag().toString()));
        // When CALL_PHONE is not yet granted, this tap only raises the permission request with
        // code 100, and the user has to tap again once it is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
        else
            startActivity(callIntent);
    }

}
