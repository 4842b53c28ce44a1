// Stand-in for the Umeng share SDK: the platform keys the app registers, kept for the share calls.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<String, String> configs = new HashMap<>();

    public static void setWeixin(String id, String secret) {
        configs.put("weixin.id", id);
        configs.put("weixin.secret", secret);
    }

    public static void setQQZone(String id, String key) {
        configs.put("qq.id", id);
        configs.put("qq.key", key);
    }

    public static void setQQFileProvider(String authority) {
        configs.put("qq.fileprovider", authority);
    }
}
