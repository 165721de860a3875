/*
 * Builds paths under the app's files folder for episode downloads, makes folders as they are asked
 * for, and offers file-system helpers for space checks, renames and recursive deletes.
 */
package util;

import com.tornerix.android.tv.App;

import java.io.File;

/**
 * Downloads are kept under the app's files folder: download/<name>/<episode>/.
 */
public class FileUtil {

    /** The episode's folder, made when missing. */
    public static File getSaveDir(String name, String episode) {
        File dir = new File(new File(new File(App.get().getFilesDir(), "download"), name), episode);
        // Runs on every call, so getIndexPath also makes the episode folder as a side effect.
        dir.mkdirs();
        return dir;
    }

    /** The local m3u8 index in the episode's folder. */
    public static String getIndexPath(String name, String episode) {
        return new File(getSaveDir(name, episode), "index.m3u8").getAbsolutePath();
    }

    /** The part file a download writes before it is renamed to path. */
    public static String getTempPath(String path) {
        return path + ".tmp";
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFile(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        // listFiles gives null for a plain or missing file, which ends the recursion; children go
        // first because File.delete removes a folder only when it is empty.
        if (children != null) for (File child : children) deleteFile(child.getAbsolutePath());
        file.delete();
    }

    public static boolean hasFreeSpace(long size) {
        // Strictly greater: with a size of 100 and exactly 100 bytes usable, this gives false.
        return App.get().getFilesDir().getUsableSpace() > size;
    }

    public static boolean rename(String from, String to) {
        return new File(from).renameTo(new File(to));
    }
}
