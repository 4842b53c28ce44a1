// Stand-in for Umeng push: a received message, read from the JSON the push service sends.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";

    public String display_type;
    public String custom;

    public UMessage(JSONObject json) throws JSONException {
        display_type = json.getString("display_type");
        custom = json.getJSONObject("body").optString("custom");
    }
}
