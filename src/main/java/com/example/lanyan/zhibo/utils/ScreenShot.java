package com.example.lanyan.zhibo.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图：把一个 View 画成 Bitmap，并可写成 PNG 文件。
 * shoot(view, true) saves into the app's pictures folder; shoot(view, false) writes a file for
 * sharing into the cache folder. Either way getPath() then returns the written file.
 */
public class ScreenShot {

    private static String sPath = "";

    private final Activity activity;

    public ScreenShot(Activity activity) {
        this.activity = activity;
    }

    /**
     * View 截图（白底）
     */
    public Bitmap takeScreenShot(View view) {
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 截图并写成 PNG
     *
     * @param save true 保存到相册目录，false 只写到缓存目录（分享用）
     */
    public void shoot(View view, boolean save) {
        File dir = save ? activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : activity.getExternalCacheDir();
        if (dir == null) {
            dir = save ? activity.getFilesDir() : activity.getCacheDir();
        }
        File folder = new File(dir, "screenshot");
        if (!folder.exists() && !folder.mkdirs()) {
            Log.e("ScreenShot", "cannot create " + folder);
            return;
        }
        File file = new File(folder, "share_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = takeScreenShot(view);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            sPath = file.getAbsolutePath();
        } catch (IOException e) {
            Log.e("ScreenShot", "write failed", e);
        }
    }

    /**
     * 最近一次写出的截图路径
     */
    public static String getPath() {
        return sPath;
    }
}
