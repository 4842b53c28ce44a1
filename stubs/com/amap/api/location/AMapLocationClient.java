// Stand-in for the AMap location SDK (its served 4.7.2 jar locates through AMap's servers): each
// startLocation reports, once, the last location Android's LocationManager knows (GPS, then network),
// or error 13 when it knows none and error 12 when location permission is missing.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * The option passed to setLocationOption is stored but never read, so interval, once-only and
 * GPS-first settings change nothing, unlike the AMap SDK, which locates by them; the fix is looked
 * up on the calling thread and only delivered later on the main thread.
 */
public class AMapLocationClient {
    private static final int NO_PERMISSION = 12;
    private static final int NO_LOCATION = 13;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation fix = locate();
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        });
    }

    public AMapLocation getLastKnownLocation() {
        AMapLocation fix = locate();
        return fix.getErrorCode() == 0 ? fix : null;
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        AMapLocation result = new AMapLocation("lbs");
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    return new AMapLocation(last);
                }
            }
            result.setErrorCode(NO_LOCATION);
            result.setErrorInfo("no location known");
        } catch (SecurityException e) {
            result.setErrorCode(NO_PERMISSION);
            result.setErrorInfo("location permission missing");
        }
        return result;
    }
}
