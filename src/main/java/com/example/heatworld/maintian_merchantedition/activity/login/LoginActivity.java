/*
 * Handles merchant sign-in. It loads saved values from the "loginUser" preferences into the static
 * fields of sharepreference and forwards straight to HomeActivity when a previous login was
 * recorded. Otherwise a login tap posts the phone, password and application key, parses the reply
 * as LoginBean, and on code 1 saves the credentials, token and a "yes" flag before opening
 * HomeActivity. Register opens RegisterActivity for a result and copies the returned account and
 * password into the form.
 */
package com.example.heatworld.maintian_merchantedition.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.example.heatworld.maintian_merchantedition.HomeActivity;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.LoginBean;
import com.example.heatworld.maintian_merchantedition.utils.PostReQuestData;
import com.example.heatworld.maintian_merchantedition.utils.sharepreference;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面
 */

public class LoginActivity extends AppCompatActivity implements View.OnClickListener
{

    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.register)
    TextView register;
    private SharedPreferences sharedpreference;
    /**
     * Created once in initData and reused later by the login response callback to write the saved
     * credentials.
     */
    private SharedPreferences.Editor editor;
    private PostReQuestData postReQuestData;
    private LoginBean loginBean;
    /**
     * Passed when starting RegisterActivity; onActivityResult checks only the result code, not
     * this value.
     */
    private final int ReQuestCode=1;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData()
    {
        sharedpreference = getSharedPreferences("loginUser", Context.MODE_PRIVATE);
        editor = sharedpreference.edit();
        // Missing keys fall back to "not" and empty strings, so nothing is forwarded on a first
        // run.
        sharepreference.Login_Or_Not = sharedpreference.getString("Login_Or_Not", "not");
        sharepreference.token = sharedpreference.getString("token", "");
        sharepreference.Numbers = sharedpreference.getString("number", "");
        sharepreference.Password = sharedpreference.getString("password", "");
        postReQuestData = new PostReQuestData(LoginActivity.this);
        // Only a stored flag of exactly "yes", which the login callback writes, jumps to
        // HomeActivity; alterlogin finishes this activity, so back does not return to the form.
        if (sharepreference.Login_Or_Not.equals("yes") && sharepreference.token != null && sharepreference.Numbers != null && sharepreference.Password != null)
        {
            alterlogin();
        }

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.register:
                Intent intent=new Intent(LoginActivity.this,RegisterActivity.class);
                // Started for a result so that RegisterActivity's setResult reaches
                // onActivityResult below.
                startActivityForResult(intent,ReQuestCode);
                break;
            case R.id.login:
                if(checkdata())
                {
                    loginway();
                }else
                {
                    Toast.makeText(this,"请检查登陆信息!",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private boolean checkdata()
    {
        // Valid means a phone that is not blank after trimming and a trimmed password of at least
        // six characters; for example "12345" fails and "123456" passes.
        return phone.getText().toString().trim().length()!=0&&password.getText().toString().trim().length()>5;
    }

    private void alterlogin()
    {
        startActivity(new Intent(LoginActivity.this,HomeActivity.class));
        finish();
    }

    private void initEvent()
    {
        login.setOnClickListener(LoginActivity.this);
        register.setOnClickListener(LoginActivity.this);
    }


    private void loginway()
    {
        Map<String, String> map = new HashMap<String, String>();
        // The text is sent as typed, without the trimming that checkdata applied when measuring
        // it.
        map.put("phone", phone.getText().toString());
        map.put("password", password.getText().toString());
        map.put("key",MyApplication.key);
        // The reply reaches the listener below as an Object, and its toString is parsed as JSON.
        postReQuestData.startPut(map, "https://merchant.example/home/index/business_login/", null, null, new Response.Listener()
        {
            @Override
            public void onResponse(Object response)
            {
                Gson gson = new Gson();
                loginBean = gson.fromJson(response.toString(), LoginBean.class);
               // The code is joined with "" so it compares as text whatever its type; only "1"
               // counts as success, and anything else shows the server's msg in a toast.
               if((""+loginBean.getCode()).equals("1"))
               {
                   editor.putString("number", phone.getText().toString());
                   editor.putString("password", password.getText().toString());
                   editor.putString("token", ""+loginBean.getToken());
                   editor.putString("Login_Or_Not", "yes");
                   // commit writes synchronously, so the flag and token are stored before
                   // HomeActivity starts and before this activity finishes.
                   editor.commit();
                   Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                   // This start carries a "from" extra of "loginActivity", while the auto-forward
                   // in alterlogin sends no extras.
                   intent.putExtra("from", "loginActivity");
                   startActivity(intent);
                   finish();
               }else
               {
                   Toast.makeText(LoginActivity.this,""+loginBean.getMsg(),Toast.LENGTH_SHORT).show();

               }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // RegisterActivity returns 2 only after a successful registration, and backing out gives
        // RESULT_CANCELED (0), so data is read only when it was filled. A missing extra would
        // appear as the text "null" because of the "" prefix.
        if(resultCode==2)
        {
            phone.setText(""+data.getStringExtra("count"));
            password.setText(""+data.getStringExtra("password"));
        }
    }
}
