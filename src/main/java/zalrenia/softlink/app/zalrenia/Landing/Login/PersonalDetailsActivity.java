/*
 * Education step of the profile flow and also its editor. onResume fetches the user's data unless
 * isNew is set, then shows one describe line per entry. A tap on a row or the add button passes
 * the chosen entry, or null, to AddEducationActivity through its statics. goNext returns to
 * ProfileActivity when the flow started there, and otherwise starts a fresh task at
 * SuperMarketHome.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.Login.DataClass.EduDatum;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.SuperMarketHome;
import zalrenia.softlink.app.zalrenia.R;

/**
 * Lists the user's education entries (getUser's "edu_data") and adds or edits one through
 * AddEducationActivity. Last profile step: Done leads home, or back to ProfileActivity.
 */
public class PersonalDetailsActivity extends AppCompatActivity {

    /** True for a user who has just registered and saved no education yet, so there is nothing to load. */
    public static boolean isNew = true;
    ListView edu_list;
    /**
     * Starts empty and is replaced together with the adapter, so a clicked row position always
     * indexes the entry it shows.
     */
    List<EduDatum> eduData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_details);
        edu_list = findViewById(R.id.edu_list);
        // The empty view shows while there is no adapter or it holds no rows, which covers a new
        // user whose list is never loaded.
        edu_list.setEmptyView(findViewById(R.id.nodata));
        edu_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions match eduData indices because describe keeps the list order.
                openEducation(eduData.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is fetched on every resume, so an entry saved in AddEducationActivity appears on
        // return.
        if (!isNew) {
            Utility.setValues(getApplicationContext());
            Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getUser(Utility.static_key, Utility.user_id, Utility.mobinumber, Utility.seller_id);
            call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
                @Override
                public void getResponse(int requestCode, JsonObject response) {
                    // On a failed status, the list shown before stays as it was.
                    if (response != null && response.has("status") && response.get("status").getAsString().trim().equals("true")) {
                        // Assigned before the adapter is set, so clicks index the new entries.
                        eduData = parseEducation(response);
                        edu_list.setAdapter(new ArrayAdapter<>(PersonalDetailsActivity.this, android.R.layout.simple_list_item_1, describe(eduData)));
                    }
                }

                // Errors are ignored, leaving the current list in place.
                @Override
                public void getError(Call<JsonObject> call) {
                }
            }, call));
        }
    }

    /**
     * Also used by ProfileActivity. It returns an empty list when "edu_data" is missing or is not
     * an array, so callers never need to handle that case.
     */
    static List<EduDatum> parseEducation(JsonObject response) {
        if (!response.has("edu_data") || !response.get("edu_data").isJsonArray()) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(response.get("edu_data"), new TypeToken<List<EduDatum>>() {}.getType());
    }

    static List<String> describe(List<EduDatum> data) {
        List<String> lines = new ArrayList<>();
        for (EduDatum d : data) {
            // A blank subject is left out. For example, school "St. Mary", type "Degree", subject
            // "Physics", 2015 to 2018 gives "St. Mary" and then "Degree (Physics), 2015 - 2018" on
            // a second line.
            String subject = d.getSubject() == null || d.getSubject().trim().isEmpty() ? "" : " (" + d.getSubject() + ")";
            lines.add(d.getSchoolName() + "\n" + d.getEducationType() + subject + ", " + d.getFromDate() + " - " + d.getToDate());
        }
        return lines;
    }

    private void openEducation(EduDatum data) {
        // A null entry means add; otherwise the given entry is edited.
        AddEducationActivity.isforupdate = data != null;
        AddEducationActivity.selected_data = data;
        startActivity(new Intent(getApplicationContext(), AddEducationActivity.class));
    }

    public void addEducation(View view) {
        openEducation(null);
    }

    public void goNext(View view) {
        Intent intent;
        if (ProfileActivity.isfromProfile) {
            intent = new Intent(getApplicationContext(), ProfileActivity.class);
            // CLEAR_TOP goes back to the existing ProfileActivity and drops the screens above it;
            // that activity then reloads in onResume.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent = new Intent(getApplicationContext(), SuperMarketHome.class);
            // Starts a new task at home, so Back cannot reopen the sign-up steps.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
        finish();
    }
}
