// Stand-in for the AMap location SDK (com.amap.api.location): no location device; fixes come on the main thread from system properties
// iart.location.lat / lng / province / city / district / citycode (default: Beijing, Dongcheng), once or every interval until stopped.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            AMapLocationClientOption o = option;
            if (!o.onceLocation) handler.postDelayed(this, Math.max(1000, o.interval));
            if (listener != null) listener.onLocationChanged(current(o.needAddress));
        }
    };

    /**
     * The Context is ignored here, while the real client uses it to reach the device's location
     * services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void onDestroy() {
        handler.removeCallbacks(fix);
        listener = null;
    }

    private static AMapLocation current(boolean address) {
        double lat = Double.parseDouble(System.getProperty("iart.location.lat", "39.9042"));
        double lng = Double.parseDouble(System.getProperty("iart.location.lng", "116.4074"));
        if (!address) return new AMapLocation(lat, lng, "", "", "", "");
        return new AMapLocation(lat, lng, System.getProperty("iart.location.province", "北京市"),
                System.getProperty("iart.location.city", "北京市"), System.getProperty("iart.location.district", "东城区"),
                System.getProperty("iart.location.citycode", "010"));
    }
}
