// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (not served by any
// registry). It reports the last position that Android's LocationManager knows (GPS when the option
// opens it, else the network), converted from WGS-84 into the coordinate type asked for, on the
// main thread, and again every scan span while started. With no known position it reports 0, 0,
// as the real client reports a failed fix.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.sollemex.rilb.map.cryptos.MapCryptosUtils;
import com.sollemex.rilb.map.cryptos.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private final Context mContext;
    private final LocationClientOption mOption;
    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStarted;

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
                listener.onReceiveLocation(location);
            }
            if (mStarted && mOption.scanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.scanSpan);
            }
        }
    };

    public LocationClient(Context context, LocationClientOption option) {
        this.mContext = context;
        this.mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        mHandler.removeCallbacks(mLocate);
        mStarted = true;
        mHandler.post(mLocate);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mLocate);
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            fix = manager.getLastKnownLocation(mOption.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            // no location permission: a failed fix
        }
        if (fix == null) {
            return new BDLocation(0, 0, mOption.coorType);
        }
        double lat = fix.getLatitude();
        double lng = fix.getLongitude();
        if ("wgs84".equals(mOption.coorType)) {
            return new BDLocation(lat, lng, mOption.coorType);
        }
        LatLng gcj = MapCryptosUtils.convertWGS2GCJ(lat, lng);
        if ("bd09ll".equals(mOption.coorType)) {
            double x = gcj.getLongitude();
            double y = gcj.getLatitude();
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
            return new BDLocation(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065, mOption.coorType);
        }
        return new BDLocation(gcj.getLatitude(), gcj.getLongitude(), mOption.coorType);
    }
}
