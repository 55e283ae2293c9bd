/*
 * Uploads one image file as a multipart POST with xUtils, sending the application key beside it.
 * The JSON reply is parsed into UpLoadImageBean. A code of "1" passes the saved path to the
 * caller's callback; any other code, or a network error, shows a toast instead.
 */
package com.example.heatworld.maintian_merchantedition.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.UpLoadImageBean;
import com.google.gson.Gson;

import java.io.File;

import javax.net.ssl.HttpsURLConnection;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpLoadFileTool {

    /**
     * Runs asynchronously and returns before the upload finishes; the callback fires only when the
     * reply has a code of "1".
     */
    public static void uploadImage(String uriString, String imagePath, final Context context, final InterfaceCallBack interfaceCallBack) {
        RequestParams requestParams = new RequestParams(uriString);
        requestParams.setMultipart(true);
        // xUtils 默认信任任何证书: 用系统的 factory 校验服务器证书
        requestParams.setSslSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
        requestParams.addBodyParameter("key", MyApplication.key, "multipart/form-data");
        requestParams.addBodyParameter("file", new File(imagePath), "multipart/form-data");
        x.http().post(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("TAG", "上传图片onSuccess: " + s);
                Gson gson = new Gson();
                UpLoadImageBean upLoadImageBean = gson.fromJson(s, UpLoadImageBean.class);
                // getCode must not return null, or this throws. The callback runs before the
                // success toast.
                if (upLoadImageBean.getCode().equals("1")) {
                    interfaceCallBack.callBack(upLoadImageBean.getSave_path());
                    Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
                } else {
                    // Appending "" turns a null message into the text "null" rather than throwing.
                    Toast.makeText(context, upLoadImageBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.i("TAG", "上传图片onError: " + throwable);
                Toast.makeText(context, "上传失败,请检查网络", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String s) {
                // Declines the cached response.
                return false;
            }
        });
    }
}
