// Stand-in for Umeng push's channel client info: the application context the push agent was given.
package com.taobao.accs.client;

import android.content.Context;

public class GlobalClientInfo {
    private static Context context;
    private static GlobalClientInfo instance;

    public static synchronized GlobalClientInfo getInstance(Context ctx) {
        if (instance == null) {
            context = ctx.getApplicationContext();
            instance = new GlobalClientInfo();
        }
        return instance;
    }

    public static Context getContext() {
        return context;
    }
}
