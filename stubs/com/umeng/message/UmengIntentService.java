// Stand-in for Umeng push: the service the push channel starts with a message as the "body" extra; it
// hands the message to the agent's message handler on its worker thread.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengIntentService extends IntentService {
    public UmengIntentService() {
        super("UmengIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessage(this, intent);
    }

    protected void onMessage(Context context, Intent intent) {
        UHandler handler = PushAgent.getInstance(context).getMessageHandler();
        try {
            UMessage msg = new UMessage(new JSONObject(intent.getStringExtra("body")));
            if (handler != null) {
                handler.handleMessage(context, msg);
            }
        } catch (JSONException e) {
            Log.e("UmengIntentService", "unreadable message", e);
        }
    }
}
