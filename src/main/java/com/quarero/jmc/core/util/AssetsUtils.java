/*
 * Loads a JSON file from the app's assets as one string, for debugging without live data.
 */
package com.quarero.jmc.core.util;

import android.content.res.AssetManager;

import com.quarero.jmc.core.app.WEApplication;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {

    /**
     * 读取assets下json文件，无值调试时使用
     *
     * @param fileName json文件名
     * @return String
     */
    public static String getJsonString(String fileName) {
        String jsonString = null;
        // Files are looked up under the assets "json" folder with ".json" appended, so "vehicle"
        // becomes "json/vehicle.json".
        String filePath = "json/" + fileName + ".json";
        AssetManager am = WEApplication.getContext().getAssets();
        try {
            InputStream is = am.open(filePath);
            StringBuffer out = new StringBuffer();
            int readSize;
            byte[] b = new byte[1024 * 8];
            do {
                // The stream is read in 8 KB chunks until read returns -1, and each chunk is
                // appended to the buffer.
                readSize = is.read(b);
                if (readSize == -1) {
                    break;
                }
                out.append(new String(b, 0, readSize));
            } while (true);
            return out.toString();
        } catch (IOException e) {
            // On an IOException, such as a missing asset, the stack trace is printed and null is
            // returned.
            e.printStackTrace();
        }
        return jsonString;
    }

}
