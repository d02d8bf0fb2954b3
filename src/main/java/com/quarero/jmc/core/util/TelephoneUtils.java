/*
 * Collects static device and app helpers: network state, device id, package metadata and version,
 * and a mobile-number pattern. It also hides the keyboard and builds paths under external storage.
 * PDF files live in "demoapp/pdf" and photos in "demoapp/photo". copyFile and uriGetPath are
 * instance methods, so they need a TelephoneUtils object.
 */
package com.quarero.jmc.core.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

import com.quarero.jmc.core.app.WEApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class TelephoneUtils {

    /**
     * 检测网络是否连接
     *
     * @return
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null and the result is false.
        return info != null ? info.isConnected() : false;
    }

    /**
     * 获取IMEI号
     *
     * @param context
     * @return 硬件编号
     */
    public static String getIMEI(Context context) {
        TelephonyManager telemanager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telemanager.getDeviceId();
        if (imei == null) {
            imei = "000000000000000000000000000000000";
        }
        return imei;
    }

    /**
     * 获取包名
     *
     * @return
     */
    public static String getPackageName() {
        return WEApplication.getContext().getPackageName();
    }

    /**
     * Eleven digits in total: a "1", then one of 3, 4, 5, 7 or 8, then nine more digits. "13" plus
     * nine digits matches; "12" plus nine digits does not.
     */
    private static String regMobileStr = "^1([34578])[0-9]{9}$";

    public static boolean isTelephoneNum(String phoneNum) {
        // String.matches on a null phoneNum throws NullPointerException.
        return phoneNum.matches(regMobileStr);
    }

    /**
     * 获取 AndroidMinfest.xml 中meta的值数据
     *
     * @param context
     * @param metaKey key
     * @return
     */
    public static String getMetaValue(Context context, String metaKey) {
        Bundle metaData = null;
        String apiKey = null;
        // Null arguments return null before the package manager is queried.
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                // Bundle.getString gives null when the key is absent or its value is not a string.
                // A NameNotFoundException is swallowed, so that case also yields null.
                apiKey = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return apiKey;
    }

    /**
     * 显示或隐藏键盘
     *
     * @param isShow false:隐藏键盘
     */
    public static void showKeyboard(Context context, boolean isShow) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The system service is fetched first, but a non-Activity context returns without doing
        // anything.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        // Only hiding is done; passing true returns without changing the keyboard.
        if (!isShow) {
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }

    }

    /**
     * 判断pdf文件是否不存在
     * @param fileName
     * @return
     */
    public static boolean getFilePath(String fileName) {
        // The result is true when the file is absent. For example, "a.pdf" checks <external
        // storage>/demoapp/pdf/a.pdf.
        File sdcardDir =Environment.getExternalStorageDirectory();
        String path=sdcardDir.getPath()+"/demoapp/pdf/"+fileName;
        File path1 = new File(path);
        if (!path1.exists()) {
            return true;
        }
        return false;
    }


    /**
     * 删除文件
     * @param fileName
     */
    public static void deleteFile(String fileName) {
        File sdcardDir =Environment.getExternalStorageDirectory();
        String path=sdcardDir.getPath()+"/demoapp/pdf/"+fileName;
        File path1 = new File(path);
        if (path1.exists()) {
            // The boolean result of delete is not checked.
            path1.delete();
        }
    }





    /**
     * 创建pdf目录
     * @param fileName
     */
    public static String createFilePath(String fileName){
        File sdcardDir =Environment.getExternalStorageDirectory();
        String path=sdcardDir.getPath()+"/demoapp/pdf";
        File path1 = new File(path);
        if (!path1.exists()) {
            // mkdirs creates the whole directory chain, but not the file itself. The returned path
            // only names where the file goes.
            path1.mkdirs();
        }
        return path+"/"+fileName;
    }


    /**
     * 获取版本号
     * @param context 上下文
     * @return 当前应用的版本号
     */
    public static String getVersion(Context context) {
        String version = null;
        try {
            String pkName = context.getPackageName();
            version = context.getPackageManager().getPackageInfo(
                    pkName, 0
            ).versionName + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static int getVersionCode(Context context) {
        int statusCode = 0;
        try {
            // On failure the result is 0.
            statusCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusCode;
    }

    /**
     * 判断当前手机是否有SD卡
     * @return 是否有SD卡
     */
    public static boolean isSdPresent(){
        // Returns what Environment reports about whether primary external storage is emulated.
        return Environment.isExternalStorageEmulated();
    }


    /**
     * 获取拍照存放图片的路径
     * @return photo
     */
    public static String getPhotoPath(String photoName) {
        File sdcardDir = Environment.getExternalStorageDirectory();
        String path = sdcardDir.getPath() + "/demoapp/photo";
        File path1 = new File(path);
        if (!path1.exists()) {
            // The folder is created on demand, and ".jpg" is appended. For example, "front" gives
            // .../demoapp/photo/front.jpg.
            path1.mkdirs();
        }
        return path + "/" + photoName + ".jpg";
    }

    /**
     * 复制单个文件
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            new File(oldPath);
            InputStream inStream = new FileInputStream(oldPath); //读入原文件
            FileOutputStream fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            // Each pass writes exactly the bytes just read. bytesum keeps the running total and
            // prints it after each chunk.
            while ( (byteread = inStream.read(buffer)) != -1) {
                bytesum += byteread; //字节数 文件大小
                System.out.println(bytesum);
                fs.write(buffer, 0, byteread);
            }
            inStream.close();
            fs.close();
        }
        catch (Exception e) {
            // Any failure, such as a missing source file, is printed and swallowed, so the caller
            // gets no signal.
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }

    }


    /**
     * 根据传入的uri绝对地址得到file
     *
     * @param ctx
     * @param uri
     * @return 文件的绝对路径
     */
    private String uriGetPath(Context ctx, Uri uri) {
        ContentResolver cr = ctx.getContentResolver();
        // 根据uri查询对应的图片的地址
        String[] projection = {MediaStore.Images.Media.DATA};

        // Queries the MediaStore DATA column for this uri and takes the first row.
        Cursor cursor = cr.query(uri, projection, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String imagePath = cursor.getString(index);
            cursor.close();
            return imagePath;
        } else {
            // A null cursor or one with no rows yields an empty string, not null.
            return "";
        }


    }
}
