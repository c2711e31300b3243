/*
 * onCreate builds the screen from three overridable hooks, getTitleId, getHintId and getCall, so a
 * subclass changes title, hint and request without touching the send flow. send trims the text,
 * refuses an empty message, then enqueues a clone of getCall's request and either closes with a
 * success toast or re-enables the button with a failure toast.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.JsonObject;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.R;

import retrofit2.Call;

/**
 * Sends the typed feedback (postFeedback) and closes on a "true" status; ReportanIssueActivity
 * reuses the screen with its own title, hint and request.
 */
public class FeedBackActivity extends AppCompatActivity {
    EditText message;
    View send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getTitleId());
            ab.setDisplayHomeAsUpEnabled(true);
        }
        message = findViewById(R.id.message);
        message.setHint(getHintId());
        send = findViewById(R.id.send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Protected so a subclass can return its own string resource; read once in onCreate for the
     * action bar title.
     */
    protected int getTitleId() {
        return R.string.Feedback;
    }

    protected int getHintId() {
        return R.string.feedback_hint;
    }

    /**
     * Called from send only after Utility.setValues, so an override can read the Utility values
     * the same way.
     */
    protected Call<JsonObject> getCall(String text) {
        return new Retrofit_Helper().getRetrofitBuilder().postFeedback(Utility.static_key, Utility.user_id, text, Utility.seller_id);
    }

    private void send() {
        String text = message.getText().toString().trim();
        // Whitespace-only text counts as empty, since it was trimmed above.
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.write_something, Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled while the request runs, so a second tap cannot send the text twice.
        send.setEnabled(false);
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = getCall(text);
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                try {
                    // The exact text "true" after trimming means success; any other value, a
                    // missing status or a parse exception reaches getError below.
                    if (response.get("status").getAsString().trim().equals("true")) {
                        Toast.makeText(FeedBackActivity.this, R.string.message_sent, Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getError(null);
            }

            // Shared by network failure and a rejected status; it re-enables send while the typed
            // text stays in the field, so it can be retried without retyping.
            @Override
            public void getError(Call<JsonObject> call) {
                send.setEnabled(true);
                Toast.makeText(FeedBackActivity.this, R.string.message_failed, Toast.LENGTH_SHORT).show();
            }
        }, call));
    }
}
