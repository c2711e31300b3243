/*
 * Application subclass that keeps itself in a static field when created, so that getInstance can
 * reach it from anywhere. It also installs MultiDex during creation.
 */
package zalrenia.softlink.app.zalrenia.Landing;

import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

public class MyCustomApplication extends MultiDexApplication
{

    private static MyCustomApplication minstance;
    @Override
    public void onCreate()
    {
        super.onCreate();
        minstance = this;
        MultiDex.install(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyCustomApplication getInstance()
    {
        return minstance;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
    }

}
