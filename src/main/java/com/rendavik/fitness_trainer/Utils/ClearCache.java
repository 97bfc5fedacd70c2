/*
 * Clears an app's cache directory by deleting it depth-first, and the application subclass runs
 * that deletion once as the process starts.
 */
package com.rendavik.fitness_trainer.Utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.File;

public class ClearCache extends Application {

    Context context;

    /**
     * Any exception while fetching or deleting the cache directory is caught and dropped, so
     * callers get no sign of failure.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
            Log.d("clear1 ", "cache called");


        } catch (Exception e) {
        }
    }

    /**
     * Children go before their directory, because a non-empty directory cannot be deleted; the
     * first child that fails ends the walk with false and leaves later siblings in place, and null
     * or nonexistent paths also return false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            Log.d("clear ", "cache called");
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                Log.d("clear ", "insideif");
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    Log.d("clear ", "ifsuccess");
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        deleteCache(context);

    }
}
