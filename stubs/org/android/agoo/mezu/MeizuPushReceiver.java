// Stand-in for the Umeng Meizu push channel's receiver: there is no Meizu push service here, so the
// broadcasts it would relay into Umeng push never come; one that does arrive is only logged.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MeizuPushReceiver", "no Meizu push channel here: " + intent.getAction());
    }
}
