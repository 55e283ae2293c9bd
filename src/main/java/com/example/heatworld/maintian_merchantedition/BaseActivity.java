package com.example.heatworld.maintian_merchantedition;

import android.app.Activity;
import android.os.Bundle;

import com.example.heatworld.maintian_merchantedition.utils.NetBroadcastReceiver;
import com.example.heatworld.maintian_merchantedition.utils.NetUtil;

/**
 * Keeps the last known network state. evevt always points at the most recently created instance,
 * so network change callbacks reach that screen.
 */
public class BaseActivity extends Activity implements NetBroadcastReceiver.NetEvevt{
    private int netMobile;
    public static NetBroadcastReceiver.NetEvevt evevt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        evevt=this;
        initNet();
    }

    @Override
    public void onNetChange(int netMobile) {
        this.netMobile=netMobile;
        isNetConnect();
    }
    //判断当前是否有网络
    public boolean isNetConnect(){
        // States 1 and 0 both count as connected. -1 and any other value count as no network.
        if (netMobile == 1) {
            return true;
        } else if (netMobile==0) {
            return true;
        } else if (netMobile == -1) {
            return false;
        }

        return false;
    }
    public boolean initNet() {
        netMobile=NetUtil.getNetWorkState(this);
        return isNetConnect();
    }
}
