/*
 * Sends a form-encoded POST through Volley. startPut only forwards to initReQuest. That method
 * either adds a caller-built request to the caller's queue, or, when either is null, builds a
 * request from url, params and listener and queues it on the application-wide queue.
 */
package com.example.heatworld.maintian_merchantedition.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;

import java.util.Map;

/**
 * post请求数据
 */

public class PostReQuestData {


    public Context context;

    public PostReQuestData(Context context) {
        this.context = context;

    }

    public void startPut(Map<String, String> parmas, String url, final RequestQueue requestQueue, final StringRequest stringRequest, Response.Listener listener) {
        initReQuest(parmas, url, requestQueue, stringRequest, listener);
    }

    public void initReQuest(Map<String, String> parmas, String url, RequestQueue requestQueue, StringRequest stringRequest, Response.Listener<String> listener) {
        // The caller's request is used only when both queue and request are given; if just one is
        // null, the other is ignored too.
        if (requestQueue == null || stringRequest == null) {
            // The application context must be a MyApplication, or this cast throws.
            RequestQueue rq = ((MyApplication) context.getApplicationContext()).getRequestQueue();
            StringRequest request = new StringRequest(Request.Method.POST, url, listener, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("VolleyError", error.toString());
                    Toast.makeText(context, "服务器错误!", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // parmas becomes the form body; url is used exactly as passed in.
                    return parmas;
                }
            };
            rq.add(request);

        } else {
            // parmas, url and listener are ignored on this path; the prebuilt request carries its
            // own.
            requestQueue.add(stringRequest);
        }
    }


}
