/*
 * Validates the typed mobile number, sends the login request and reads the JSON answer. On a
 * status of "true", signedIn stores the user's identity and chooses the next screen. Any other
 * outcome shows a toast, using the server's message when one is present.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.SuperMarketHome;
import zalrenia.softlink.app.zalrenia.R;

/**
 * Signs in by mobile number. The answer's user id, name and mobile are saved in prefs "mypref"
 * (nameKey, name, mobile) and in the Utility statics. A new user goes through the profile steps
 * (ChoosePrfPicActivity first), a known one straight to SuperMarketHome.
 */
public class LoginActivity extends AppCompatActivity {

    EditText ed_mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ed_mobile = findViewById(R.id.mobile);
    }

    public void login(View view) {
        // Trimmed first, so surrounding spaces do not count toward the length check.
        final String mobile = ed_mobile.getText().toString().trim();
        // Only a lower bound is enforced: "98765" (5 characters) is rejected and a 12-character
        // entry is accepted; the characters themselves are not checked.
        if (mobile.length() < 10) {
            ed_mobile.setError(getString(R.string.acct_invalid_mobile));
            return;
        }
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().login(Utility.static_key, mobile, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int requestCode, JsonObject response) {
                // The default toast text, used when parsing fails or the answer has no message.
                String message = getString(R.string.acct_login_failed);
                try {
                    // String.valueOf turns a null response into "null", which JSONObject rejects
                    // with a JSONException, so that case also ends in the default toast.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    // getString throws when "status" is missing, and that path ends in the default
                    // toast as well.
                    if (jsonObject.getString("status").trim().equals("true")) {
                        // user_id is required, since getString throws without it. The name
                        // defaults to empty, the mobile falls back to the typed number, and only
                        // an is_new of exactly "1" counts as a new user.
                        signedIn(jsonObject.getString("user_id"), jsonObject.optString("name", ""),
                                jsonObject.optString("mobile", mobile), jsonObject.optString("is_new").equals("1"));
                        // Skips the failure toast below.
                        return;
                    }
                    // A server message replaces the default text when present.
                    message = jsonObject.optString("message", message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void getError(Call<JsonObject> call) {
                Toast.makeText(LoginActivity.this, R.string.acct_login_failed, Toast.LENGTH_SHORT).show();
            }
        }, call));
    }

    private void signedIn(String userId, String name, String mobile, boolean isNew) {
        // commit writes synchronously, so the stored values are in place before the next screen
        // starts.
        getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putString("nameKey", userId).putString("name", name).putString("mobile", mobile).commit();
        // The statics are set directly, so screens that read them right away see the new user.
        Utility.user_id = userId;
        Utility.user_name = name;
        Utility.mobinumber = mobile;
        // A new user has no education to fetch, so PersonalDetailsActivity skips its request.
        PersonalDetailsActivity.isNew = isNew;
        ProfileActivity.isfromProfile = false;
        Intent intent = new Intent(getApplicationContext(), isNew ? ChoosePrfPicActivity.class : SuperMarketHome.class);
        // Clearing the task removes the login screen, so Back cannot return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
