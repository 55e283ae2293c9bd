/*
 * Turns each connectivity-change broadcast into a NetUtil state code (-1 none, 0 mobile, 1 Wi‑Fi)
 * and hands it to whatever listener BaseActivity.evevt holds at that moment.
 */
package com.example.heatworld.maintian_merchantedition.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.example.heatworld.maintian_merchantedition.BaseActivity;

/**
 * 网络变化时把NetUtil的网络状态交给最新打开的页面(BaseActivity.evevt)
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action reaching this receiver is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int netWorkState = NetUtil.getNetWorkState(context);
            // With no listener set, the state is still read and then dropped.
            if (BaseActivity.evevt != null) {
                BaseActivity.evevt.onNetChange(netWorkState);
            }
        }
    }

    public interface NetEvevt {
        void onNetChange(int netMobile);
    }
}
