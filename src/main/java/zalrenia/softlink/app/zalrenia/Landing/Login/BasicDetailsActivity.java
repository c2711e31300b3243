/*
 * Collects a new user's name, birth date, marital status, gender, bio and four address lines, then
 * posts them through the setUser_Basic_details call of Retrofit_Helper. The three picker fields
 * take no typing, so taps on them open a bottom sheet or a date dialog that writes the text.
 * goNext checks the name and pin, sends the request and, when the reply message contains success,
 * stores the name in Utility and in mypref before moving on through skip.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.R;

/**
 * Profile step of a new user: basic details (the form of BasicDetailsActivityEdit, empty but for
 * the name). A save or skip leads to ContactDetailsActivity.
 */
public class BasicDetailsActivity extends AppCompatActivity {

    EditText ed_name, ed_birth_date, ed_marital_stat, ed_gender, ed_bio, ed_address0, ed_address1, ed_address2, ed_address3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_details_new);
        ed_name = findViewById(R.id.name);
        ed_birth_date = findViewById(R.id.birth_day);
        ed_marital_stat = findViewById(R.id.marital_st);
        ed_gender = findViewById(R.id.gender);
        ed_bio = findViewById(R.id.bio);
        ed_address0 = findViewById(R.id.address0);
        ed_address1 = findViewById(R.id.address1);
        ed_address2 = findViewById(R.id.address2);
        ed_address3 = findViewById(R.id.address3);
        // Removing the key listener stops typing, so these fields change only through the sheets
        // and the date dialog below.
        ed_birth_date.setKeyListener(null);
        ed_marital_stat.setKeyListener(null);
        ed_gender.setKeyListener(null);
        // Prefills the name from Utility when one is known; otherwise the field is left for the
        // user.
        if (!TextUtils.isEmpty(Utility.user_name)) {
            ed_name.setText(Utility.user_name);
        }
        ed_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three labels fill dl_male, dl_female and dl_other, in that order.
                choose(ed_gender, R.layout.bottom_sheet_layout, "Male", "Female", "Other");
            }
        });
        ed_marital_stat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only two labels, so just dl_male and dl_female get listeners: Single goes on
                // dl_male and Married on dl_female.
                choose(ed_marital_stat, R.layout.bottom_sheet_layout_marital_status, "Single", "Married");
            }
        });
        ed_birth_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickBirthDate();
            }
        });
    }

    /** Bottom sheet whose rows dl_male, dl_female, dl_other write the matching label. */
    private void choose(final EditText target, int layout, String... labels) {
        View view = getLayoutInflater().inflate(layout, null);
        final Dialog dialog = new Dialog(this, R.style.MaterialDialogSheet);
        // At most three labels are allowed, because label i goes to ids[i] and a fourth would
        // index past the array. Each layout must also contain the first labels.length ids.
        int[] ids = {R.id.dl_male, R.id.dl_female, R.id.dl_other};
        for (int i = 0; i < labels.length; i++) {
            // Copied into a final local so each anonymous listener captures its own label.
            final String label = labels[i];
            view.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    target.setText(label);
                    dialog.dismiss();
                }
            });
        }
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // Full width, wrapped height and bottom gravity make the dialog sit like a bottom sheet.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /** Stored as yyyy-MM-dd, the form the profile keeps; latest allowed day is 01-01-2005. */
    private void pickBirthDate() {
        // Month arguments are zero-based, so 0 here means the first month.
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // onDateSet's month is zero-based, hence the +1. Locale.US keeps ASCII digits, and
                // %02d pads, so month 2 and day 9 are written as -03-09.
                ed_birth_date.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, 2000, 0, 1);
        Calendar max = Calendar.getInstance();
        // Calendar.set leaves the current time of day in place, so the limit falls partway through
        // that day.
        max.set(2005, 0, 1);
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.show();
    }

    public void goNext(View view) {
        // Trimmed, so a name of spaces alone counts as empty.
        final String user_name = ed_name.getText().toString().trim();
        if (TextUtils.isEmpty(user_name)) {
            // Only the hint changes, and since the field is empty the hint is what the user sees.
            ed_name.setHint("Name Required");
            ed_name.requestFocus();
            return;
        }
        // The pin is optional: empty passes, otherwise it must be exactly six characters, so 12345
        // is rejected. Digits are not checked.
        String pin = ed_address3.getText().toString();
        if (!TextUtils.isEmpty(pin) && pin.length() != 6) {
            Toast.makeText(this, "Invalid Pin Code", Toast.LENGTH_SHORT).show();
            return;
        }
        // Called just before the request reads Utility.static_key, user_id and seller_id.
        Utility.setValues(getApplicationContext());
        // Argument order must match the service method. Optional text goes through orSpace, while
        // gender and marital status are sent as shown, even when empty. The current time is sent
        // as Date.toString text in the device's default zone.
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().setUser_Basic_details(Utility.static_key, Utility.user_id, user_name,
                orSpace(ed_address0), orSpace(ed_address1), orSpace(ed_address2), orSpace(ed_address3), ed_gender.getText().toString(),
                orSpace(ed_birth_date), String.valueOf(Calendar.getInstance().getTime()), ed_marital_stat.getText().toString(), orSpace(ed_bio),
                Utility.seller_id);
        // Enqueues a clone, so the original call stays unexecuted and is handed to
        // ResponseHandler.
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int requestCode, JsonObject response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    // Success means the message contains success in any case; any other message
                    // does nothing. A reply without a message key throws, and the catch below
                    // shows a toast.
                    if (jsonObject.getString("message").toLowerCase().contains("success")) {
                        Utility.user_name = user_name;
                        // commit writes synchronously, so the name is stored before the next
                        // screen opens.
                        getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().putString("name", user_name).commit();
                        // A null view reuses the skip button's navigation.
                        skip(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(BasicDetailsActivity.this, "Unable to save details", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
            }
        }, call));
    }

    /** Empty optional fields are sent as a single space, as the edit screen does. */
    private static String orSpace(EditText field) {
        String text = field.getText().toString();
        // TextUtils.isEmpty treats null and empty alike, while text made only of spaces is sent as
        // typed.
        return TextUtils.isEmpty(text) ? " " : text;
    }

    public void skip(View view) {
        Intent intent = new Intent(getApplicationContext(), ContactDetailsActivity.class);
        // CLEAR_TOP closes activities above an existing ContactDetailsActivity in the task. This
        // screen calls no finish, so it remains unless CLEAR_TOP removes it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
