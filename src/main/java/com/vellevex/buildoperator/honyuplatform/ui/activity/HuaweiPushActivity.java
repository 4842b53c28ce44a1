/*
 * Opens from a Umeng notification click, unwraps a push payload nested in two layers of JSON,
 * hands its custom field to PushUtils, then closes itself.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.vellevex.buildoperator.honyuplatform.R;
import com.vellevex.buildoperator.honyuplatform.util.PushUtils;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONObject;

public class HuaweiPushActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.push_huawei);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The "body" extra holds JSON whose "body" field is another JSON string, and that string's
        // "custom" field is what gets handled. A missing key or bad JSON is only printed, and the
        // activity still finishes.
        String body = intent.getStringExtra("body");
        try {
            JSONObject obj = new JSONObject(body);
            body = obj.getString("body");
            obj = new JSONObject(body);
            body = obj.getString("custom");
            PushUtils.Companion.handlePushAction(body, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
