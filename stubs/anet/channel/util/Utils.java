// Stand-in for Umeng push's network layer: the application context, set once the push agent is created.
package anet.channel.util;

import android.content.Context;

public class Utils {
    public static Context context;
}
