/*
 * Starts the gallery picker or the camera for a result. The calling Activity receives the result
 * in onActivityResult under the matching request code from Url.
 */
package com.example.heatworld.maintian_merchantedition.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 打开相册(2001)或相机(2002)
 */
public class CallPhotoOrCameraTool {

    //从相册选取图片,结果的data里是图片的Uri
    public static void callPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, Url.PHOTO_REQUEST_GALLERY);
    }

    //拍照,照片写入file
    public static void callCamera(Activity activity, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Uri.fromFile gives a file Uri, and the camera writes the full photo to that file, so the
        // caller must keep the File to read it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, Url.PHOTO_REQUEST_CAREMA);
    }
}
