package zalrenia.softlink.app.zalrenia.Landing.Recyclerviewtimer;

import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Countdown that writes the remaining time into a TextView once a second, rescheduling itself
 * through the given Handler.
 */
public class CustomRunnable implements Runnable {
    public long millisUntilFinished;
    public TextView holder;
    Handler handler;
    ImageView imageView;

    public CustomRunnable(Handler handler, TextView holder, long interval) {
        this.handler = handler;
        this.holder = holder;
        millisUntilFinished = interval;
    }


    /**
     * Example: 90061000 ms gives 90061 s, which displays as "1 days :1h : 1m : 1s".
     */
    public void run() {

        long serviceLeft = millisUntilFinished / 1000;


        long min = serviceLeft / 60;
        long hh = min / 60;

        long days = hh / 24;

        String left = days + " days :" + (hh % 24) + "h : " + (min % 60) + "m : " + (serviceLeft % 60) + "s";


        holder.setText(left);
        // Decrement happens on every tick; the runnable reposts itself until the remaining time
        // runs out, or until it is removed from the handler.
        millisUntilFinished = millisUntilFinished - 1000;

        Log.d("DEV123", String.valueOf(left));

        if (millisUntilFinished >= 0) {
            handler.postDelayed(this, 1000);
        }


    }
}
