package com.telnero.caizhidao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Captures views as pictures and saves pictures to the gallery.
 */
public class ScreenShootUtils {

    /**
     * The whole content of a ScrollView, including the part scrolled out of sight, on white.
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * A laid-out view as it is drawn now.
     */
    public static Bitmap convertViewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        return saveImage(context, bitmap) != null;
    }

    /**
     * Writes the bitmap as a JPEG into the app's pictures folder and adds it to the media store
     * so that the gallery shows it.
     *
     * @return the file's path, or null when it could not be written
     */
    public static String saveImage(Context context, Bitmap bitmap) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "caizhidao_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtil.e(e.toString());
            return null;
        }
        // A copy in the shared pictures collection, which the gallery lists.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, file.getName(), null);
        return file.getAbsolutePath();
    }
}
