/*
 * Loads the chat when the screen is created and again after each send the server accepts, so the
 * list shows the server's copy rather than local appends. Both requests refresh Utility's values
 * first and pass its key, user id and seller id fields. Each enqueues a clone of its Retrofit call
 * inside a ResponseHandler.
 */
package zalrenia.softlink.app.zalrenia.Landing.Chat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.IndboxListAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.ModelClass;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The conversation with one seller (sellerid, set by the caller before the start): its messages,
 * oldest first, from getChat, and a box that sends a new one with sendChat.
 */
public class Indbox extends AppCompatActivity {
    public static String sellerid;
    ListView indbox_list;
    EditText message;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    ArrayList<ModelClass> messages = new ArrayList<>();
    IndboxListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indbox);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.Chat);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        message = (EditText) findViewById(R.id.message);
        indbox_list = (ListView) findViewById(R.id.indbox_list);
        // The nodata view shows while messages is empty, such as before the first response.
        indbox_list.setEmptyView(findViewById(R.id.nodata));
        adapter = new IndboxListAdapter(this, R.layout.indbox_item_layout, messages);
        indbox_list.setAdapter(adapter);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
        // Runs last so the adapter already exists when the response arrives.
        getChat();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen when the toolbar's up arrow is pressed.
        finish();
        return true;
    }

    private void getChat() {
        // Refreshed first so user_id reflects the current preferences.
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getChat(Utility.static_key, Utility.user_id, sellerid, Utility.seller_id);
        // A Retrofit Call can run only once, so the clone is enqueued and the untouched original
        // is handed to the handler as well.
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                try {
                    // The Gson object is turned back into text and reparsed with org.json; unless
                    // status reads "true" after trimming, the list is left as it was.
                    JSONObject object = new JSONObject(String.valueOf(response));
                    if (object.getString("status").trim().equals("true")) {
                        JSONArray chat = object.getJSONArray("chat");
                        messages.clear();
                        for (int i = 0; i < chat.length(); i++) {
                            // message and sender are required, while created falls back to an
                            // empty string through optString; a missing required key throws and is
                            // caught below.
                            JSONObject item = chat.getJSONObject(i);
                            // Seller messages carry the shop picture, the user's own the profile one.
                            messages.add(new ModelClass(item.getString("message"), item.optString("created"),
                                    item.getString("sender").equals("seller") ? R.drawable.ic_default_profile_bus : R.drawable.ic_default_profile));
                        }
                        adapter.notifyDataSetChanged();
                        // Scrolls to the last row; with three messages that is position 2.
                        indbox_list.setSelection(messages.size() - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed load shows nothing and keeps the current list.
            @Override
            public void getError(Call<JsonObject> call) {
            }
        }, call));
    }

    private void sendMessage() {
        String text = message.getText().toString().trim();
        // Whitespace-only input trims to empty and sends nothing.
        if (text.isEmpty()) {
            return;
        }
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().sendChat(Utility.static_key, Utility.user_id, sellerid, text, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                try {
                    // A missing status makes get return null and throw, which is caught and ends
                    // in the failure toast.
                    if (response.get("status").getAsString().trim().equals("true")) {
                        // The box is cleared and the chat reloaded only on success, so text that
                        // failed stays in the box for another try.
                        message.setText("");
                        getChat();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(Indbox.this, R.string.chat_not_sent, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void getError(Call<JsonObject> call) {
                Toast.makeText(Indbox.this, R.string.chat_not_sent, Toast.LENGTH_SHORT).show();
            }
        }, call));
    }
}
