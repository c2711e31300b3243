/*
 * Relays connectivity broadcasts to a single static listener, which Utility.checkConnection sets
 * to the current activity. isConnected also serves one-off checks made outside a broadcast.
 */
package zalrenia.softlink.app.zalrenia.Landing.ApplicationPackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// On a connectivity broadcast, tells the current listener whether the device is online.
public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Holds one listener at a time, and a new one replaces the old; while it is null, broadcasts
     * are ignored.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected(context));
        }
    }

    /**
     * A missing ConnectivityManager counts as offline, the same as having no active network.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
