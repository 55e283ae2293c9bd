package com.example.heatworld.maintian_merchantedition;

import android.app.Activity;
import android.os.Bundle;

import com.example.heatworld.maintian_merchantedition.utils.NetBroadcastReceiver;
import com.example.heatworld.maintian_merchantedition.utils.NetUtil;

/**
 * Keeps the last known network state. evevt points at the screen in front (set on create and on
 * resume, let go when that screen is destroyed), so network change callbacks reach that screen.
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
    protected void onResume() {
        super.onResume();
        evevt=this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (evevt==this) {
            evevt=null;
        }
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
