// Stand-in for Umeng push 6.0.1 (its aar needs native channel libraries and Umeng's servers): the agent
// keeps the aliases in memory and answers at once; a message arrives only through UmengIntentService.
package com.umeng.message;

import android.content.Context;

import com.taobao.accs.client.GlobalClientInfo;

import java.util.HashMap;
import java.util.Map;

import anet.channel.util.Utils;

public class PushAgent {
    private static PushAgent instance;
    private final Map<String, String> aliases = new HashMap<>();
    private UHandler messageHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            Utils.context = app;
            GlobalClientInfo.getInstance(app);
            instance = new PushAgent();
        }
        return instance;
    }

    /**
     * An empty body here, while the Umeng agent reports the app's start to its servers.
     */
    public void onAppStart() {
    }

    public void setMessageHandler(UHandler handler) {
        messageHandler = handler;
    }

    public UHandler getMessageHandler() {
        return messageHandler;
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        callback.onMessage(true, "alias set");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean removed;
        synchronized (aliases) {
            removed = alias != null && alias.equals(aliases.get(type));
            if (removed) {
                aliases.remove(type);
            }
        }
        callback.onMessage(removed, removed ? "alias deleted" : "alias not set");
    }
}
