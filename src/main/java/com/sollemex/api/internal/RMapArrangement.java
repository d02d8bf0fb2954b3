package com.sollemex.api.internal;

import android.annotation.SuppressLint;
import android.os.Environment;

/**
 * Local roots come from the external storage directory, resolved once at class load.
 */
@SuppressLint("SdCardPath")
public class RMapArrangement {

    /**
     * Map data service root path
     */
    public final static String MAP_ROOT = "http://mapdb4.tiles.example/rt/mapdb1";

    /**
     * Map poi icon data service root path
     */
    public final static String MAP_POI_ROOT = "http://203.0.113.189:8048/mtengine/maptext/";

    /**
     * Map pack image root path
     */
    public static final String MAP_LOCAL_ROOT = Environment.getExternalStorageDirectory() + "/" + "ritu.maps/";

    /**
     * Map pack poi image root path
     */
    public static final String MAP_POI_LOCAL_ROOT = Environment.getExternalStorageDirectory() + "/" + "ritu.maps.poi/";

    /**
     * Map pack child path
     */
    public static final String[] MAP_LOCAL_PATHS = new String[]{
            "A", "B", "C", "D",
            "E", "F", "G", "H",
            "I", "J", "K", "L",
            "M", "N", "O", "P",
            "Q", "R", "S", "T",
            "U", "V"};

    /**
     * Map tile width
     */
    public final static int MAP_TILE_WIDTH = 512;

    /**
     * Map tile height
     */
    public final static int MAP_TILE_HEIGHT = 512;

    /**
     * Maximum zoom of the map
     */
    public final static float MAP_MAX_ZOOM = 13.99f;

    /**
     * Minimum zoom of the map
     */
    public final static float MAP_MIN_ZOOM = 0.0f;

    /**
     * Maximum visible position of the map
     */
    public final static float MAP_MAX_VISIBLE_POSITION = -910f;

    /**
     * Maximum tilt of the map
     */
    public final static float MAX_TILT = 10f;

    /**
     * Minimum zoom from which a deeper tilt is allowed
     */
    public final static float MIN_DEEPER_TILT_ZOOM = 10f;

    /**
     * Maximum tilt of the map when deeper zoom
     */
    public final static float MAX_TILT_DEEPER = 45f;
    /**
     * Longitude and latitude bounds in degrees, limiting the map extent.
     */
    public final static double MAX_LNG = 135.000000;
    public final static double MIN_LNG = 73.000000;
    public final static double MAX_LAT = 64.000000;
    public final static double MIN_LAT = 4.000000;


    /**
     * One entry per zoom level, 16 values from level 0 to 15; index with the integer zoom level.
     */
    public final static double[] MAP_SCALE_FACTORS = new double[]{30.0, 15.0, 10.0, 4.0, 2.0, 1.0, 0.4, 0.2, 0.1, 0.04, 0.02, 0.01, 0.004, 0.002, 0.001, 0.0004};

    /**
     * Parallel to MAP_SCALE_FACTORS and the same length; levels 10 and up use 40.
     */
    public final static int[] MAP_GRID_FACTORS = new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 40, 40, 40, 40, 40, 40};

    public static final String MAP_TILE_TYPE = ".png";

    public final static String MAP_TILE_LOCAL_TYPE = ".RTM";

    public final static String MAP_POI_LOCAL_TYPE = ".RTP";

    /**
     * Number of tiles kept in cache.
     */
    public final static int MAP_CACHE_TILE_NUM = 125;

    /**
     * Equatorial Earth radius in metres.
     */
    public final static int EARTH_RADIUS = 6378137;

    public static final int MAP_DPI = 128;

    /**
     * Below zoom 10 tilt is capped at 10 degrees; from 10 it rises linearly toward 45 at
     * MAP_MAX_ZOOM. Example: zoom 12 gives 10 + 35 * 2 / 3.99, about 27.5.
     */
    public static float getMaxTilt(float zoom){
        return zoom >= RMapArrangement.MIN_DEEPER_TILT_ZOOM ?
                RMapArrangement.MAX_TILT + (RMapArrangement.MAX_TILT_DEEPER - RMapArrangement.MAX_TILT) * (zoom -
                        RMapArrangement.MIN_DEEPER_TILT_ZOOM) / (RMapArrangement.MAP_MAX_ZOOM - RMapArrangement.MIN_DEEPER_TILT_ZOOM) :
                RMapArrangement.MAX_TILT;
    }

}
