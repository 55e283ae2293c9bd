/*
 * Collects a phone, password, repeated password and verification code for a new merchant account.
 * Tapping send_check with an 11-character phone requests a code and disables that button. Tapping
 * register sends all fields with the application key once checkdata passes. On a reply with code
 * 1, it returns the trimmed phone and password under result code 2 and closes, which lets
 * LoginActivity prefill its form.
 */
package com.example.heatworld.maintian_merchantedition.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.BasedBean;
import com.example.heatworld.maintian_merchantedition.utils.PostReQuestData;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册页面
 */

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener
{

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.count)
    EditText count;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.check)
    EditText check;
    @Bind(R.id.send_check)
    TextView sendCheck;
    @Bind(R.id.repassword)
    EditText repassword;
    /**
     * Must equal the value LoginActivity's onActivityResult tests for, or the login form is not
     * prefilled.
     */
    private final int ReSultCode=2;
    private PostReQuestData postReQuestData;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initEvent();
    }

    private void initEvent()
    {
        // The request helper is created here, so initEvent must run before any send or register
        // tap can reach startPut.
        postReQuestData=new PostReQuestData(RegisterActivity.this);
        // Only send_check uses the activity-level onClick; back and register are wired through the
        // @OnClick binding.
        sendCheck.setOnClickListener(RegisterActivity.this);
    }

    @OnClick({R.id.back, R.id.register})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.register:
                // Nothing is sent unless checkdata passes; otherwise a toast is shown and the form
                // stays as it is.
                if(checkdata())
                {
                    register();
                }else
                {
                    Toast.makeText(this,"请检查账号",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void register()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("key", MyApplication.key);
        map.put("phone", count.getText().toString().trim());
        map.put("password", password.getText().toString().trim());
        map.put("repassword", repassword.getText().toString().trim());
        // The code field has to hold what the user received after sendcode.
        map.put("code", check.getText().toString().trim());
        postReQuestData.startPut(map, "https://merchant.example/home/index/business_register/", null, null, new Response.Listener()
        {
            @Override
            public void onResponse(Object response)
            {
                Gson gson = new Gson();
                BasedBean basedBean =gson.fromJson(response.toString(),BasedBean.class);
                // Success is a code that reads "1" as text; otherwise the server's msg is shown
                // and the screen stays open for another try.
                if((""+basedBean.getCode()).equals("1"))
                {
                    Toast.makeText(RegisterActivity.this,"注册成功!",Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent();
                    // The trimmed values match what was sent in the request, so the login form
                    // receives the registered credentials.
                    intent.putExtra("count",count.getText().toString().trim());
                    intent.putExtra("password",password.getText().toString().trim());
                    setResult(ReSultCode,intent);
                    finish();
                }else
                {
                    Toast.makeText(RegisterActivity.this,""+basedBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void sendcode()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("key", MyApplication.key);
        map.put("phone", count.getText().toString().trim());
        postReQuestData.startPut(map, "https://merchant.example/home/login/business_code/", null, null, new Response.Listener()
        {
            @Override
            public void onResponse(Object response)
            {

                Gson gson = new Gson();
                BasedBean basedBean = gson.fromJson(response.toString(), BasedBean.class);
                // On success only a debug log is written; the visible feedback is the label change
                // already made in onClick.
                if ((basedBean.getCode() + "").equals("1"))
                {
                    Log.d("response", "验证码获取成功!"+response);
                } else
                {
                    Toast.makeText(RegisterActivity.this, "" + basedBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }




    private boolean checkdata()
    {
        // Requires a phone, code and repeated password that are not blank after trimming, and a
        // trimmed password of at least six characters.
        return count.getText().toString().trim().length()>0&&password.getText().toString().trim().length()>5&&check.getText().toString().trim().length()>0&&repassword.getText().toString().trim().length()>0;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.send_check:
                // Exactly 11 characters after trimming lets the request go; for example, a
                // 10-character entry shows a toast and sends nothing. Only the length is checked,
                // not whether the characters are digits.
                if(count.getText().toString().trim().length()==11)
                {
                  sendcode();
                  sendCheck.setText("已发送");
                  // The button is disabled and greyed out as soon as the request is sent, before
                  // any reply; nothing in this class enables it again.
                  sendCheck.setEnabled(false);
                  sendCheck.setBackgroundColor(Color.argb(255,180,180,180));
                }else
                {
                    Toast.makeText(this,"请检查账号",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
