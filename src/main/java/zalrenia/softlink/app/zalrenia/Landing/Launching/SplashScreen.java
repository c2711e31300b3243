/*
 * Shows a splash layout for a fixed delay, then picks the next screen from the clock and from
 * saved preferences. A Runnable posted to splashHandler makes that choice, and onDestroy drops it
 * if the activity goes away first. Before launchingtime everyone opens SuperMarketHome. After it,
 * a stored user id restores the session into Utility and opens SuperMarketHome, and no stored id
 * opens LoginActivity.
 */
package zalrenia.softlink.app.zalrenia.Landing.Launching;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.Login.LoginActivity;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.SuperMarketHome;
import zalrenia.softlink.app.zalrenia.R;

public class SplashScreen extends AppCompatActivity {
   SharedPreferences sharedpreferences;
    /**
     * Delay in milliseconds before the Runnable runs, so the splash stays up for two seconds.
     */
    private long SPLASH_DISPLAY_LENGTH = 2000;
    private final Handler splashHandler = new Handler();
    public static final String mypreference = "mypref";
    public static final String Name = "nameKey";
    public static final String Email = "emailKey";
    // before this moment every user goes straight to the home screen
    Long launchingtime=1538739000000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        getSupportActionBar().hide();
        // On API 21 and above this resets the system UI flags to 0 and lets the window lay out
        // past the screen limits, so the splash can draw under the system bars.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(0);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
       splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if(System.currentTimeMillis()<launchingtime)
                {
                    Intent mainIntent = new Intent(SplashScreen.this,SuperMarketHome.class);

                    // CLEAR_TASK together with NEW_TASK empties the task first, so back from the
                    // home screen cannot return here.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mainIntent);
                    SplashScreen.this.finish();
                }
                else{
                    // Passing the key itself as the default makes "value equals key" mean nothing
                    // was saved: an empty preference file returns "nameKey", which goes to the
                    // login branch.
                    if(!sharedpreferences.getString(Name, Name).equals(Name)){

                        // Session values are copied into Utility's static fields before the home
                        // screen starts, so it can read them at once.
                        Utility.user_id=sharedpreferences.getString(Name, Name);
                        Utility.user_name=sharedpreferences.getString("name", "name");
                        Utility.mobinumber=sharedpreferences.getString("mobile", "mobile");
                        Intent mainIntent = new Intent(SplashScreen.this,SuperMarketHome.class);
                        startActivity(mainIntent);
                        SplashScreen.this.finish();
                    }
                    else{
                        Intent mainIntent=new Intent(SplashScreen.this,LoginActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mainIntent);
                        SplashScreen.this.finish();

                    }

                }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        // Removes every pending callback on this handler, so leaving during the two-second delay
        // does not start a screen from a finished activity.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
