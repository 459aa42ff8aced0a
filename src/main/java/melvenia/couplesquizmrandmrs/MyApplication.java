/*
 * Sets up the process before any screen runs. attachBaseContext installs MultiDex first. onCreate
 * logs, runs the DexBridge hook, then calls originalOnCreate. That runs the framework onCreate
 * through superOnCreate, sets OneSignal log levels, and initializes OneSignal with the context
 * before setting its app id.
 */
package melvenia.couplesquizmrandmrs;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.onesignal.OneSignal;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MyApplication extends Application {
    /**
     * Static, so it can only reach Application.onCreate through the private superOnCreate bridge.
     */
    public static void originalOnCreate(MyApplication application) {
        application.superOnCreate();
        // The first level is verbose logging; the second level, NONE, turns off the on-screen
        // alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(application);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Ldh3games/couplesquizmrandmrs/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        originalOnCreate(this);
    }

    /**
     * Exposes the inherited onCreate to the static originalOnCreate.
     */
    private void superOnCreate() {
        super.onCreate();
    }
}
