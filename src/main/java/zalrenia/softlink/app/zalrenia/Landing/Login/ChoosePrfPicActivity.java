/*
 * Shows the picture the user picked and cropped, then uploads it. The hand-off uses only static
 * fields: choosePicture opens the gallery without expecting a result, the crop screen fills
 * resultBitmap and raises isfromcrop, and onResume consumes them. uploadPicture is shared with
 * ProfileActivity, which reads the same two statics. goNext moves on to BasicDetailsActivity
 * whether or not an upload has finished.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;

import retrofit2.Call;
import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileEdit.GalleryActivityEdit;
import zalrenia.softlink.app.zalrenia.R;

/**
 * First profile step of a new user. The picture is picked in GalleryActivityEdit and cropped in
 * CropActivity(Edit), which hands it back through resultBitmap/isfromcrop; it is then uploaded.
 */
public class ChoosePrfPicActivity extends AppCompatActivity {

    /**
     * Holds the last crop, and nothing here clears it, so only isfromcrop decides whether it is
     * shown and uploaded again.
     */
    public static Bitmap resultBitmap;
    /**
     * Consumed by whichever of this screen or ProfileActivity resumes first.
     */
    public static boolean isfromcrop = false;
    ImageView prf_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_prf_pic);
        prf_image = findViewById(R.id.prf_image);
        // Marks the sign-up flow as the origin of the picture change, so the crop screen returns
        // here and not to the profile.
        ProfileActivity.isfromProfile = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isfromcrop && resultBitmap != null) {
            // Cleared before uploading, so a later resume, such as coming back from
            // BasicDetailsActivity, does not send the same picture twice.
            isfromcrop = false;
            prf_image.setImageBitmap(resultBitmap);
            uploadPicture(this, resultBitmap, new ResponseCallback() {
                @Override
                public void getResponse(int requestCode, JsonObject response) {
                    // Only a status of "true" after trimming counts as success; a null response, a
                    // missing status or any other value shows the failure toast.
                    if (response == null || !response.has("status") || !response.get("status").getAsString().trim().equals("true")) {
                        Toast.makeText(ChoosePrfPicActivity.this, R.string.acct_upload_failed, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void getError(Call<JsonObject> call) {
                    // Reached when the request itself fails rather than returning an answer.
                    Toast.makeText(ChoosePrfPicActivity.this, R.string.acct_upload_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /** Sends the picture as base64 JPEG text; also used by ProfileActivity. */
    static void uploadPicture(Context context, Bitmap bitmap, ResponseCallback callback) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 65 on the 0 to 100 JPEG scale, which keeps the base64 body smaller than full
        // quality would.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 65, stream);
        // Called first so the Utility values passed in the request are loaded.
        Utility.setValues(context.getApplicationContext());
        // NO_WRAP keeps the base64 text on one line, with no line breaks inside the form value.
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().setProfilePic(Utility.static_key, Utility.user_id,
                Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP), Utility.seller_id);
        // The request runs asynchronously; ResponseHandler gets the caller's callback and the
        // original call, and passes the outcome on to getResponse or getError.
        call.clone().enqueue(new ResponseHandler(context, callback, call));
    }

    public void choosePicture(View view) {
        startActivity(new Intent(getApplicationContext(), GalleryActivityEdit.class));
    }

    /**
     * Proceeds without waiting for the upload, whose toast may appear over the next screen.
     */
    public void goNext(View view) {
        startActivity(new Intent(getApplicationContext(), BasicDetailsActivity.class));
    }
}
