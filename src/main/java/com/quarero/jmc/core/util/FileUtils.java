package com.quarero.jmc.core.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * The path of a file with this name in the app's own folder: on external storage when it is
     * mounted, otherwise in the internal files folder.
     */
    public static String getFilePath(Context context, String fileName) {
        // Checked on every call, so the same name can map to a different folder once storage is
        // mounted or removed.
        File dir = isSDCardMounted() ? context.getExternalFilesDir(null) : context.getFilesDir();
        return new File(dir, fileName).getAbsolutePath();
    }

    public static boolean deleteFile(File file) {
        // False both when the file is absent and when the delete fails.
        return file.exists() && file.delete();
    }

    public static boolean isFileExist(String filePath) {
        return new File(filePath).exists();
    }

    public static boolean isSDCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isApk(String filePath) {
        // Looks only at the name, ignoring case; the content is not checked.
        return filePath.toLowerCase().endsWith(".apk");
    }

    /**
     * Writes the whole stream to the file and closes both; returns false when the write fails.
     */
    public static boolean inputStreamToFile(InputStream is, String filePath) {
        OutputStream os = null;
        try {
            os = new FileOutputStream(filePath);
            // Copies in 8 KB chunks; a short read writes only its len bytes, and -1 marks the end
            // of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // The input stream is closed even when the copy fails, so the caller must not
                // reuse it.
                is.close();
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
