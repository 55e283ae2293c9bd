/*
 * Downloads a file with xUtils to the given path. On success it hands the file to the system
 * installer as an APK. A failure only logs and shows a toast. The call returns at once, and the
 * callbacks run later, when the request ends.
 */
package com.example.heatworld.maintian_merchantedition.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

import javax.net.ssl.HttpsURLConnection;

/**
 * 下载安装包到path,下载完成后交给系统安装
 */
public class DownLoadFileTool {

    public static void downLoadFile(String url, String path, final Context context) {
        RequestParams requestParams = new RequestParams(url);
        requestParams.setSaveFilePath(path);
        // xUtils 默认信任任何证书: 用系统的 factory 校验服务器证书
        requestParams.setSslSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
        x.http().get(requestParams, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File file) {
                // ACTION_VIEW with the APK MIME type opens the package installer for the saved
                // file.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // NEW_TASK is required when context is not an Activity, such as the Application.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.i("TAG", "下载onError: " + throwable);
                Toast.makeText(context, "下载失败,请检查网络", Toast.LENGTH_SHORT).show();
            }

            // Cancellation and completion need no handling here. xUtils calls onFinished after
            // success, error or cancellation alike.
            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
