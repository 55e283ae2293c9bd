/*
 * Form for publishing or updating a course for the coach passed in through extras. commit posts
 * the trimmed name, price and time together with key and the coach's yid to lesson_update, but
 * only when all three fields are non-blank. When the "from" extra equals CoachDetailActivity, the
 * lesson id lid is added as well. The delete button posts lid to lesson_del. Both requests close
 * the screen on response code "1". The delete button is hidden whenever the "from" extra is
 * absent.
 */
package com.example.heatworld.maintian_merchantedition.activity.releasepackages;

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

import com.android.volley.Response;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.BasedBean;
import com.example.heatworld.maintian_merchantedition.utils.PostReQuestData;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布课程信息
 */
public class ReleaseExistingCoachesActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.class_name)
    EditText className;
    @Bind(R.id.time)
    EditText time;
    @Bind(R.id.price)
    EditText price;
    @Bind(R.id.commit)
    Button commit;
    @Bind(R.id.delete_class)
    ImageView deleteClass;
    private PostReQuestData postReQuestData;
    private BasedBean basedBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_existing_coaches);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        // A missing coachname extra shows as the text "null" because of the concatenation.
        name.setText(getIntent().getStringExtra("coachname") + "");
        // The result of equals is discarded. Only the exception thrown by a null "from" matters,
        // so the delete button stays visible whenever any "from" value is present.
        try {
            //没有"from"参数时抛出异常, 隐藏删除按钮
            getIntent().getStringExtra("from").equals("CoachDetailActivity");
        } catch (Exception e) {
            e.printStackTrace();
            deleteClass.setVisibility(View.GONE);
        }
        // Both request methods use this helper, and they run only from clicks routed through
        // initEvent.
        postReQuestData = new PostReQuestData(this);
    }

    private void initEvent() {
        // The activity handles all three clicks itself, and onClick dispatches by view id.
        img.setOnClickListener(this);
        commit.setOnClickListener(this);
        deleteClass.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img:
                finish();
                break;
            case R.id.delete_class://删除课程
                todeleteClass();
                break;
            case R.id.commit:
                // Invalid input only shows a toast and sends nothing.
                if (checkdata()) {
                    postdata();
                    Log.d("commit", "传递数据中....");
                } else {
                    Toast.makeText(this, "请检查数据!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 删除课程
     */
    private void todeleteClass() {
        Map<String, String> map = new HashMap<String, String>();
        // lid comes straight from the extras, so the map holds null when it was not passed.
        map.put("lid", getIntent().getStringExtra("lid"));
        postReQuestData.startPut(map, "https://api.example/home/Business/lesson_del/",
                null, null, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Gson gson = new Gson();
                        basedBean = gson.fromJson(response.toString(), BasedBean.class);
                        // Prefixing with "" compares the string form of the code, so a null code
                        // becomes "null" and fails the check instead of throwing.
                        if (("" + basedBean.getCode()).equals("1")) {
                            Toast.makeText(ReleaseExistingCoachesActivity.this, "成功删除课程!", Toast.LENGTH_SHORT).show();
                            // The screen stays open with no message for any code other than "1".
                            finish();
                        }
                    }
                });
    }

    /**
     * 检查传递的参数是否合法
     */
    private boolean checkdata() {
        // Each field needs at least one non-whitespace character after trimming. A price of "  "
        // fails, while "abc" passes, since the content is not parsed.
        return className.getText().toString().trim().length() > 0 && price.getText().toString().trim().length() > 0
                && time.getText().toString().trim().length() > 0;
    }

    /**
     * 发布课程请求数据
     */
    private void postdata() {
        Map<String, String> map = new HashMap<>();
        // The catch absorbs the exception from a null "from", so a plain publish continues without
        // lid.
        try {
            //从教练详情界面进入时带上课程id
            if (getIntent().getStringExtra("from").equals("CoachDetailActivity")) {
                // lid is added only when the screen was opened from CoachDetailActivity. Otherwise
                // the map carries no lid key at all.
                map.put("lid", getIntent().getStringExtra("lid"));
                Log.d("getIntent", "yes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("key", MyApplication.key);
        // yid is the aid that ReleaseCoachActivity passes for the tapped coach row.
        map.put("yid", getIntent().getStringExtra("yid"));
        map.put("name", className.getText().toString().trim());
        map.put("price", price.getText().toString().trim());
        // The time field is sent under the key "length".
        map.put("length", time.getText().toString().trim());
        postReQuestData.startPut(map, "https://api.example/home/Business/lesson_update/",
                null, null, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Gson gson = new Gson();
                        basedBean = gson.fromJson(response.toString(), BasedBean.class);
                        // Success uses the same string comparison as the delete request, then
                        // shows the toast and closes the form.
                        if (("" + basedBean.getCode()).equals("1")) {
                            Toast.makeText(ReleaseExistingCoachesActivity.this, "成功发布课程!", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }
}
