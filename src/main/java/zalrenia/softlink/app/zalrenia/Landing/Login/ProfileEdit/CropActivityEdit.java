package zalrenia.softlink.app.zalrenia.Landing.Login.ProfileEdit;

import android.content.Intent;
import android.view.View;

import zalrenia.softlink.app.zalrenia.Landing.Login.CropActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileActivity;

/**
 * Crop screen for a picture picked in GalleryActivityEdit: the crop of CropActivity (input
 * CropActivity.imageuri, result to ProfileActivity or ChoosePrfPicActivity). Skipping from the
 * profile returns to ProfileActivity instead of the sign-up step.
 */
public class CropActivityEdit extends CropActivity {

    @Override
    public void goNext(View view) {
        if (!ProfileActivity.isfromProfile) {
            super.goNext(view);
            return;
        }
        Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
