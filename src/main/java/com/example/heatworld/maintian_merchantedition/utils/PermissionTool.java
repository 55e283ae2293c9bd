/*
 * Checks Android runtime permissions and asks for any that are missing. Each on* method and
 * downLoad returns true at once below API 23, or when every permission it checks is granted.
 * Otherwise it starts a system request with its own request code and returns false. The answer
 * arrives later in the Activity's onRequestPermissionsResult, where isGranted reads the first
 * result.
 */
package com.example.heatworld.maintian_merchantedition.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

/**
 * 6.0以上动态权限管理
 */

public class PermissionTool {
    /**
     * The distinct codes 123 to 127 let onRequestPermissionsResult tell which of the five requests
     * is answering.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    public static final int REQUEST_CODE_ASK_LOCATION=124;
    public static final int REQUEST_CODE_ASK_CAMERA=125;
    public static final int REQUEST_CODE_ASK_PHOTOS=126;
    public static final int REQUEST_CODE_ASK_SDK=127;

    /**
     * Must be an Activity whenever a permission is missing on API 23 or later, or the cast in each
     * request throws ClassCastException.
     */
    private Context context;

    public PermissionTool(Context context) {
        this.context = context;
    }

    //onRequestPermissionsResult 的结果: 请求被打断时数组为空
    public static boolean isGranted(int[] grantResults) {
        // Reads only the first entry, so for the three-permission location request only the
        // coarse-location result decides the answer.
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }


    public boolean onCall() {
        /**
         * 判断是否有拨号权限
         */
        int checkCallPhonePermission;
        if (Build.VERSION.SDK_INT >= 23) {
            checkCallPhonePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                android.support.v4.app.ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
                // False means only that the dialog was requested; the outcome comes later through
                // onRequestPermissionsResult with code 123.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    public boolean onLocation()
    {
        /**
         * 判断地理位置权限管理
         */
        int checkLocationCoarsePermission;
        int checkLocationFinePermission;
        int checkPhoneState;
        if(Build.VERSION.SDK_INT>=23) {
            Log.i("TAG", "onLocation:该版本大于23 ");
            checkLocationCoarsePermission=ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_COARSE_LOCATION);
            checkLocationFinePermission=ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION);
            checkPhoneState=ContextCompat.checkSelfPermission(context,Manifest.permission.READ_PHONE_STATE);

            // Requests all three together if any one is missing, including the phone-state
            // permission that shares the location request code.
            if(checkLocationCoarsePermission!=PackageManager.PERMISSION_GRANTED||checkLocationFinePermission!=PackageManager.PERMISSION_GRANTED||checkPhoneState!=PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions((Activity) context,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE},REQUEST_CODE_ASK_LOCATION);
                return false;
            }else
            {
                return true;
            }
        }else
        {
            return true;
        }

    }


    public boolean onCamera(){
        /**
         * 申请拍照权限。
         */
        int checkCamera;
        if(Build.VERSION.SDK_INT>=23){
          checkCamera= ContextCompat.checkSelfPermission(context,Manifest.permission.CAMERA);
            if(checkCamera!=PackageManager.PERMISSION_GRANTED)
            {
            ActivityCompat.requestPermissions((Activity) context,new String[]{Manifest.permission.CAMERA},REQUEST_CODE_ASK_CAMERA);
                return false;
            }else
            {
                return true;
            }

        }else
        {
            return true;
        }
    }

    public boolean onPhotos()
    {
        /**
         * 是否获得读取图库权限
         */
        int  checkPhotosPermission;
        if(Build.VERSION.SDK_INT>=23){
            // Checks write access to external storage for this gallery request, not a read
            // permission.
            checkPhotosPermission=ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if(checkPhotosPermission!=PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions((Activity) context,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODE_ASK_PHOTOS);
                return false;
            }else
            {
                return true;
            }
        }else
        {
            return true;
        }

    }

    public boolean downLoad()
    {
        /**
         * 在SDK下载的过程中需要SDK设置权限
         */
        int  checkDownLoadPermission;
        int  checkDownLoadPermission2;
        if(Build.VERSION.SDK_INT>=23){
            checkDownLoadPermission=ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE);


            // The read permission is given by its string name. Both storage permissions are
            // requested together if either one is missing.
            checkDownLoadPermission2=ContextCompat.checkSelfPermission(context,"android.permission.READ_EXTERNAL_STORAGE");

            if(checkDownLoadPermission!=PackageManager.PERMISSION_GRANTED||checkDownLoadPermission2!=PackageManager.PERMISSION_GRANTED)
            {
                Log.i("TAG", "downLoad:需要SDK动态权限获取 ");
                ActivityCompat.requestPermissions((Activity) context,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,"android.permission.READ_EXTERNAL_STORAGE"},REQUEST_CODE_ASK_SDK);


                return false;
            }else
            {
                Log.i("TAG", "downLoad:不需要SDK动态权限获取 ");
                return true;
            }
        }else
        {
            return true;
        }

    }

}
