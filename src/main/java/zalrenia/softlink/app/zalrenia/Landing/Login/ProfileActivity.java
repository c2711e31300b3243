/*
 * Shows the signed-in user's profile and links to the edit screens. onResume either uploads a
 * pending crop through ChoosePrfPicActivity.uploadPicture and then calls loadUser, or calls
 * loadUser directly. loadUser fetches getUser, stores the parsed model for other screens, and
 * fills the name, contact, basic-detail and education texts and the picture. join builds the
 * basic-detail text, skipping blank fields.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.User;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.UserMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileEdit.BasicDetailsActivityEdit;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileEdit.ContactDetailsActivityEdit;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileEdit.GalleryActivityEdit;
import zalrenia.softlink.app.zalrenia.R;

/**
 * The user's profile (getUser, kept in Home.userMain for the edit screens) with entries to edit the
 * picture, basic and contact details and education. Reloads on every resume, since the edit screens
 * come back here with CLEAR_TOP; a crop handed back through ChoosePrfPicActivity is uploaded first.
 */
public class ProfileActivity extends AppCompatActivity {

    /** True while the profile is the origin of a picture change, so CropActivity returns here. */
    public static boolean isfromProfile = false;
    ImageView prf_image;
    /**
     * Filled only by loadUser; they keep their old text when a load fails.
     */
    TextView tx_name, tx_mobile, tx_email, tx_basic, tx_education;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        prf_image = findViewById(R.id.prf_image);
        tx_name = findViewById(R.id.name);
        tx_mobile = findViewById(R.id.phone);
        tx_email = findViewById(R.id.mail);
        tx_basic = findViewById(R.id.basic);
        tx_education = findViewById(R.id.education);
        // A user reaching the profile already exists, so PersonalDetailsActivity loads saved
        // entries when opened from here.
        PersonalDetailsActivity.isNew = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, because LoginActivity and ChoosePrfPicActivity.onCreate clear
        // it.
        isfromProfile = true;
        if (ChoosePrfPicActivity.isfromcrop && ChoosePrfPicActivity.resultBitmap != null) {
            // Cleared before the upload, so a later resume does not send the picture again.
            ChoosePrfPicActivity.isfromcrop = false;
            prf_image.setImageBitmap(ChoosePrfPicActivity.resultBitmap);
            ChoosePrfPicActivity.uploadPicture(this, ChoosePrfPicActivity.resultBitmap, new ResponseCallback() {
                @Override
                public void getResponse(int requestCode, JsonObject response) {
                    // loadUser runs only after the upload answers, whether it succeeded or not, so
                    // the reload reflects the new picture.
                    loadUser();
                }

                @Override
                public void getError(Call<JsonObject> call) {
                    loadUser();
                }
            });
        } else {
            loadUser();
        }
    }

    private void loadUser() {
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getUser(Utility.static_key, Utility.user_id, Utility.mobinumber, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int requestCode, JsonObject response) {
                // Any failed status leaves the screen as it is.
                if (response == null || !response.has("status") || !response.get("status").getAsString().trim().equals("true")) {
                    return;
                }
                // Stored before the empty-user check, so the edit screens see the latest answer
                // even when it holds no user.
                Home.userMain = new Gson().fromJson(response, UserMain.class);
                if (Home.userMain.getUser() == null || Home.userMain.getUser().isEmpty()) {
                    return;
                }
                // Only the first user in the list is shown.
                User user = Home.userMain.getUser().get(0);
                tx_name.setText(user.getUserName());
                // The mobile comes from the stored sign-in value, not from the response.
                tx_mobile.setText(Utility.mobinumber);
                tx_email.setText(user.getEmail());
                // Blank parts drop out at both levels. For example, gender "Male", no birthday,
                // marital status "Single" and address "12 Road" give "Male, Single" and then "12
                // Road" on a second line; with no address at all, only the first line remains.
                tx_basic.setText(join("\n", join(", ", user.getGender(), user.getBirth_day(), user.getMartialStatus()),
                        join(", ", user.getAddress(), user.getAddress1(), user.getAddress2(), user.getAddress3())));
                // Reuses the same response with the education step's parsing and formatting, with
                // a blank line between entries.
                tx_education.setText(TextUtils.join("\n\n", PersonalDetailsActivity.describe(PersonalDetailsActivity.parseEducation(response))));
                // With no stored image name, the view keeps whatever it already shows, such as a
                // just-uploaded crop.
                if (!TextUtils.isEmpty(user.getProfImage())) {
                    // The URL is the user image base followed by the stored file name.
                    Glide.with(getApplicationContext()).load(Retrofit_Helper.image_url_user + user.getProfImage()).into(prf_image);
                }
            }

            // Errors are ignored; the fields keep their previous values.
            @Override
            public void getError(Call<JsonObject> call) {
            }
        }, call));
    }

    /** Non-blank values joined by the separator. */
    private static String join(String separator, String... values) {
        // Each kept value is trimmed, and the separator goes only between kept values; for example
        // ", " over "a", " ", null, " b" gives "a, b".
        StringBuilder text = new StringBuilder();
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                text.append(text.length() > 0 ? separator : "").append(value.trim());
            }
        }
        return text.toString();
    }

    public void editPicture(View view) {
        // Because isfromProfile is true here, the crop screen returns to this activity.
        startActivity(new Intent(getApplicationContext(), GalleryActivityEdit.class));
    }

    public void editBasic(View view) {
        startActivity(new Intent(getApplicationContext(), BasicDetailsActivityEdit.class));
    }

    public void editContact(View view) {
        startActivity(new Intent(getApplicationContext(), ContactDetailsActivityEdit.class));
    }

    public void editEducation(View view) {
        startActivity(new Intent(getApplicationContext(), PersonalDetailsActivity.class));
    }
}
