/*
 * Reads the active network from ConnectivityManager and reduces it to one int: 1 for Wi‑Fi, 0 for
 * mobile data, -1 otherwise.
 */
package com.example.heatworld.maintian_merchantedition.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态: -1 没有网络, 0 移动网络, 1 无线网络
 */
public class NetUtil {

    public static int getNetWorkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network; a network that is present but not connected
        // also ends at -1.
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return 0;
            }
        }
        // Connected networks of any other type, such as Ethernet, end here too.
        return -1;
    }
}
