// Stand-in for SafeDK's bridge (the ad SDK monitor, not served here): monitors nothing.
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
