/*
 * Sets up process-wide services at app start: xUtils and JPush are initialised, then a request key
 * is derived, and a device that has not yet reported sends its model name to the server once. A
 * Volley queue, created lazily, is handed to the rest of the app through getRequestQueue. The key
 * is public and static, so any class can read it.
 */
package com.example.heatworld.maintian_merchantedition.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.example.heatworld.maintian_merchantedition.bean.BasedBean;
import com.example.heatworld.maintian_merchantedition.utils.PostReQuestData;
import com.example.heatworld.maintian_merchantedition.utils.StringTool;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;
import org.xutils.x;

public class MyApplication extends Application {
    private PostReQuestData postReQuestData;
    /**
     * MD5 of a fixed prefix plus the formatted current time. It keeps the value from process start
     * until the process restarts.
     */
    public static String key = "";
    private SharedPreferences sharedpreference;
    private SharedPreferences.Editor    editor;
    private RequestQueue requestQueue;
    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        x.Ext.setDebug(false);//设置是否输出debug.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        initData();
    }

    // 整个应用共用一个请求队列: 每个队列都有自己的线程, 一直不会停
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    private void initData() {
        // key has to be set before sendUserType runs, because the request map reads it.
        key = MD5.md5("YOUR_API_SALT" + StringTool.forMatTimeData(System.currentTimeMillis()));
        postReQuestData = new PostReQuestData(getApplicationContext());
        sharedpreference = getSharedPreferences("loginUser", Context.MODE_PRIVATE);
        editor = sharedpreference.edit();
        // A missing flag reads as no, so a fresh install reports its device type.
        String firstornot =sharedpreference.getString("First_or_not","no");
        if (firstornot.equals("no")){
            sendUserType();
        }
    }

    private void sendUserType() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile_type", Build.MODEL);
        map.put("key", key);
        postReQuestData.startPut(map, "https://sportsvenue.example/home/index/type/", null, null, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                BasedBean basedBean = gson.fromJson(response.toString(), BasedBean.class);
                String code = basedBean.getCode() + "";
                // Only a code of 1 changes the flag to yes. Any other code, or a request that
                // never reaches onResponse, leaves it at no, so the report is retried on the next
                // launch.
                if (code.equals("1")) {
                    Log.d("postReQuestData", "发送统计成功!" + basedBean.getMsg());
                    editor.putString("First_or_not","yes");
                    editor.commit();
                }
            }
        });
    }
}
