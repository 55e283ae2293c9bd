/*
 * Supports the crop step and the files around it. getOutFile names a camera output file. cutPhoto
 * asks a crop activity for a square bitmap. getCutFile writes that bitmap to a JPEG in the
 * external storage root.
 */
package com.example.heatworld.maintian_merchantedition.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片(2003),裁剪后的图片以"data"返回
 */
public class CutPhotoTool {

    //拍照保存的文件
    public static File getOutFile() {
        // The name is the current millisecond count plus .jpg, placed in the external storage
        // root.
        return new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
    }

    public static void cutPhoto(Uri uri, Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // return-data asks for the cropped bitmap itself in the result extras. aspectX and aspectY
        // of 1 keep it square, and outputX and outputY size it to 300 by 300 pixels.
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, Url.PHOTO_REQUEST_CUT);
    }

    //把裁剪后的图片存成jpg文件,用于上传
    public static File getCutFile(Bitmap bitmap) {
        File file = new File(Environment.getExternalStorageDirectory(), "cut" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, which favours fidelity over file size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            // On IOException the trace is printed and the File is still returned, so it may be
            // missing or incomplete.
            e.printStackTrace();
        }
        return file;
    }
}
