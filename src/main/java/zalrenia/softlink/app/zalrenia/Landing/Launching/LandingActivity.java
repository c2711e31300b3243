package zalrenia.softlink.app.zalrenia.Landing.Launching;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import zalrenia.softlink.app.zalrenia.Landing.Login.LoginActivity;
import zalrenia.softlink.app.zalrenia.R;

/**
 * Entry for a visitor who is not signed in (opened by the detail screens when a link arrives with
 * no saved login). Its only action leads to LoginActivity.
 */
public class LandingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
    }

    public void goLogin(View view) {
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        finish();
    }
}
