/*
 * Settings screen with one click listener for back, contact service and logout. Contact service
 * goes through PermissionTool. When onCall() returns true, the call starts at once. Otherwise it
 * starts later, when onRequestPermissionsResult gets REQUEST_CODE_ASK_CALL_PHONE and
 * PermissionTool.isGranted accepts the results. Logout stores "no" under Login_Or_Not in the
 * loginUser preferences and restarts the task at LoginActivity.
 */
package com.example.heatworld.maintian_merchantedition.activity.set;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.activity.login.LoginActivity;
import com.example.heatworld.maintian_merchantedition.utils.PermissionTool;
import com.example.heatworld.maintian_merchantedition.utils.sharepreference;

/**
 * 设置页面:联系客服、退出登录
 */
public class SetActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private Button customerService;   //联系客服
    private Button logout;            //退出登录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        back = (ImageView) findViewById(R.id.back);
        customerService = (Button) findViewById(R.id.customer_service);
        logout = (Button) findViewById(R.id.logout);
        back.setOnClickListener(this);
        customerService.setOnClickListener(this);
        logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.customer_service:
                if (new PermissionTool(this).onCall()) {
                    call();
                }
                break;
            case R.id.logout:
                // commit() writes synchronously, so the flag is stored before LoginActivity
                // starts.
                SharedPreferences.Editor editor = getSharedPreferences("loginUser", MODE_PRIVATE).edit();
                editor.putString("Login_Or_Not", "no");
                editor.commit();
                Intent loginintent = new Intent(SetActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one
                // included, so going back from the login screen cannot return to settings.
                loginintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginintent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes go to the superclass, so AppCompatActivity can still
        // pass them on, for example to fragments.
        if (requestCode == PermissionTool.REQUEST_CODE_ASK_CALL_PHONE) {
            if (PermissionTool.isGranted(grantResults)) {
                call();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //拨打客服电话
    private void call() {
        // ACTION_CALL dials at once, with no confirmation screen, and needs the CALL_PHONE
        // permission. Both paths into call() are gated by PermissionTool.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + sharepreference.CustomerNumber)));
    }
}
