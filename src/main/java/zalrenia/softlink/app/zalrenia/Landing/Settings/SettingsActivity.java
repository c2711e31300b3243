package zalrenia.softlink.app.zalrenia.Landing.Settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.Login.LoginActivity;
import zalrenia.softlink.app.zalrenia.R;

/**
 * Settings reached from the SuperMarketHome drawer. Sign-out clears prefs "mypref" and the user
 * statics and restarts at LoginActivity as a new task.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }

    public void logout(View view) {
        getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().clear().commit();
        // With the prefs empty, the user statics go back to the signed-out values.
        Utility.setValues(getApplicationContext());
        Utility.cartcount = "0";
        Utility.notifcount = "0";
        Home.userMain = null;
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
