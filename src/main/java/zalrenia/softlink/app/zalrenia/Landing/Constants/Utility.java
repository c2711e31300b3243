/*
 * Keeps app-wide values in public static fields that request code reads directly, as Indbox does
 * with static_key, user_id and seller_id. setValues fills them from resources and preferences. It
 * runs once from the static initializer when the application instance already exists, and Indbox
 * runs it again before each request to pick up a changed login. The remaining methods check the
 * network: checkConnection registers an activity with ConnectivityReceiver and shows a snackbar
 * when offline.
 */
package zalrenia.softlink.app.zalrenia.Landing.Constants;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.view.View;

import zalrenia.softlink.app.zalrenia.Landing.ApplicationPackage.ConnectivityReceiver;
import zalrenia.softlink.app.zalrenia.Landing.MyCustomApplication;
import zalrenia.softlink.app.zalrenia.R;

// Values sent with every request. The fixed ones come from res/values/settings.xml, the user's from prefs "mypref".
public class Utility {
    /**
     * These fields start null until setValues runs, so reading them earlier puts null into a
     * request.
     */
    public static String static_key, seller_id, user_id, user_name, mobinumber, lat, lon, radius;
    /**
     * Only these two have initial values, and setValues never changes them.
     */
    public static String cartcount = "0", notifcount = "0";
    public static String fashion_cat_id, food_cat_id, electronics_cat_id, furniture_cat_id, sports_cat_id, apparel_cat_id,
            footwear_cat_id, mobil_cat_id, grocery_cat_id, fruitsandveg_cat_id, toys_cat_id, homeapp_cat_id;

    static {
        // The guard covers an application instance that is not yet available when the class loads;
        // the fields then wait for an explicit setValues call.
        if (MyCustomApplication.getInstance() != null) {
            setValues(MyCustomApplication.getInstance());
        }
    }

    public static void setValues(Context context) {
        SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.mypref), Context.MODE_PRIVATE);
        // A missing key reads as its own string resource.
        user_id = pref.getString(context.getString(R.string.nameKey), context.getString(R.string.nameKey));
        user_name = pref.getString(context.getString(R.string.name), context.getString(R.string.name));
        mobinumber = pref.getString(context.getString(R.string.mobile), context.getString(R.string.mobile));
        static_key = context.getString(R.string.setting_static_key);
        seller_id = context.getString(R.string.setting_seller_id);
        // The settings give the first location; a place the user picked stays.
        if (lat == null || lon == null) {
            lat = context.getString(R.string.setting_lat);
            lon = context.getString(R.string.setting_lon);
        }
        // Unlike lat and lon, radius and every category id are re-read on each call.
        radius = context.getString(R.string.setting_radius);
        fashion_cat_id = context.getString(R.string.setting_fashion_cat_id);
        food_cat_id = context.getString(R.string.setting_food_cat_id);
        electronics_cat_id = context.getString(R.string.setting_electronics_cat_id);
        furniture_cat_id = context.getString(R.string.setting_furniture_cat_id);
        sports_cat_id = context.getString(R.string.setting_sports_cat_id);
        apparel_cat_id = context.getString(R.string.setting_apparel_cat_id);
        footwear_cat_id = context.getString(R.string.setting_footwear_cat_id);
        mobil_cat_id = context.getString(R.string.setting_mobil_cat_id);
        grocery_cat_id = context.getString(R.string.setting_grocery_cat_id);
        fruitsandveg_cat_id = context.getString(R.string.setting_fruitsandveg_cat_id);
        toys_cat_id = context.getString(R.string.setting_toys_cat_id);
        homeapp_cat_id = context.getString(R.string.setting_homeapp_cat_id);
    }

    /**
     * Only Wi-Fi and mobile get their own text; any other connected type, like having no network
     * at all, reaches the last return.
     */
    public static String getConnectivityStatusString(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "Wifi enabled";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "Mobile data enabled";
            }
        }
        return "Not connected to Internet";
    }

    // Tells the user when the screen opens offline; a screen that listens for changes is told of later ones.
    public static void checkConnection(Activity activity) {
        // An activity that is not a listener leaves the previous listener in place; one that is a
        // listener replaces it, since the field holds only one.
        if (activity instanceof ConnectivityReceiver.ConnectivityReceiverListener) {
            ConnectivityReceiver.connectivityReceiverListener = (ConnectivityReceiver.ConnectivityReceiverListener) activity;
        }
        // When online, nothing is shown.
        if (!ConnectivityReceiver.isConnected(activity)) {
            showSnack(activity, false);
        }
    }

    public static void showSnack(Activity activity, boolean isConnected) {
        // The snackbar is anchored to the window's content view; when that view is missing,
        // nothing is shown.
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            Snackbar.make(view, isConnected ? "Internet Connected" : "Lost Internet Connection", Snackbar.LENGTH_LONG).show();
        }
    }
}
