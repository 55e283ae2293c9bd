/*
 * Shows one coach's details for the merchant: name, experience, introduction, photo, the coach's
 * lessons and the comments on them. It also lets the merchant edit the coach, edit a lesson or
 * delete the coach. onCreate binds the views, then initData builds empty lists and adapters and
 * initRequest posts the coach id. The response is parsed with Gson and, on code 1, initView
 * appends the lessons and comments into the lists the adapters already hold. The coach id arrives
 * in the aid extra, and the optional from extra decides how the request and the edit button use
 * it.
 */
package com.example.heatworld.maintian_merchantedition.activity.morecoach;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.example.heatworld.maintian_merchantedition.BaseActivity;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.activity.coachqualification.CoachInformationActivity;
import com.example.heatworld.maintian_merchantedition.activity.releasepackages.ReleaseExistingCoachesActivity;
import com.example.heatworld.maintian_merchantedition.adapter.coachpackage.ClassDetailAdapter;
import com.example.heatworld.maintian_merchantedition.adapter.coachpackage.CoachCommentAdapter;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.BasedBean;
import com.example.heatworld.maintian_merchantedition.bean.CoachDetaiShowlBean;
import com.example.heatworld.maintian_merchantedition.customer.BaseListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoachDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.class_list)
    BaseListView classList;
    @Bind(R.id.commen_list)
    BaseListView commenList;
    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.coach_name)
    TextView coachName;
    @Bind(R.id.experience)
    TextView experience;
    @Bind(R.id.introduce)
    TextView introduce;
    @Bind(R.id.coach_show)
    ImageView coachShow;
    @Bind(R.id.edit_coach)
    ImageView editCoach;
    /**
     * Last parsed response; it stays null until the first reply arrives, and both the lesson edit
     * callback and the edit button read it.
     */
    private CoachDetaiShowlBean coachDetaiShowlBean;
    private List<CoachDetaiShowlBean.LessonBean> lessonBeanList;
    private List<CoachDetaiShowlBean.PinglunBean> pinglunBeanList;
    /**
     * Lesson ids kept in the same order as lessonBeanList, so a list position maps straight to its
     * lid.
     */
    private List<String> Lid_List;
    private ClassDetailAdapter classDetailAdapter;
    private CoachCommentAdapter coachCommentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_detail);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // A value of -1 means no connection. Any other value rebuilds the lists and adapters and
        // requests again, so the screen is replaced rather than appended to.
        if (netMobile == -1) {
            Toast.makeText(this, "请检查网络!", Toast.LENGTH_SHORT).show();
        } else {
            initData();
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        lessonBeanList = new ArrayList<>();
        pinglunBeanList = new ArrayList<>();
        Lid_List = new ArrayList<>();
        classDetailAdapter = new ClassDetailAdapter(CoachDetailActivity.this, lessonBeanList, new ClassDetailAdapter.EditClass() {
            @Override
            public void editclass(int position) {
                Intent intent = new Intent(CoachDetailActivity.this, ReleaseExistingCoachesActivity.class);
                // The bean is only set by a response, and lessons only appear after one, so a
                // clickable lesson means coachDetaiShowlBean is not null here; tid becomes a
                // string by appending an empty string.
                intent.putExtra("yid", coachDetaiShowlBean.getTeacher().getTid() + "");
                // Example: tapping the third lesson passes Lid_List.get(2), which is the lid added
                // for the third lesson in initView.
                intent.putExtra("lid", Lid_List.get(position));
//                需要显示用户详细页面的来源标志
                intent.putExtra("from", "CoachDetailActivity");
//                加个教练名称
                intent.putExtra("coachname", coachDetaiShowlBean.getTeacher().getName());
                startActivity(intent);
            }
        });
        classList.setAdapter(classDetailAdapter);
        coachCommentAdapter = new CoachCommentAdapter(this, pinglunBeanList);
        commenList.setAdapter(coachCommentAdapter);
        initRequest();
    }

    /**
     * 初始化请求
     */
    private void initRequest() {
        RequestQueue mQueue = ((MyApplication) getApplication()).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/home/Business/lesson/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // isDestroyed exists only from API 17, so on older devices this check is
                        // skipped and the response is always handled.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                            return;//页面已关闭, Glide不能再给它加载图片
                        }
                        Gson gson = new Gson();
                        coachDetaiShowlBean = gson.fromJson(response, CoachDetaiShowlBean.class);
                        // Appending an empty string compares the code as text whatever its type. A
                        // code of 1 becomes "1" and the view is filled; any other code is ignored
                        // without a message.
                        if ((coachDetaiShowlBean.getCode() + "").equals("1")) {
                            initView();
                        }
                        Log.d("response", response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("VolleyError", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                try {
                    // getStringExtra returns null when the caller sent no from extra, as
                    // MoreCoachActivity does, and calling equals on that null throws, so the catch
                    // branch below sends the aid. With from set to HomeActivity the same two
                    // parameters are sent; with any other from value the map stays empty.
                    if (getIntent().getStringExtra("from").equals("HomeActivity")) {
                        map.put("id", getIntent().getStringExtra("aid"));
                        map.put("key", MyApplication.key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 没有来源标志时直接使用传入的教练aid
                    map.put("id", getIntent().getStringExtra("aid"));
                    map.put("key", MyApplication.key);
                }
                return map;
            }
        };
        mQueue.add(stringRequest);
    }

    /**
     * 显示教练详情
     */
    private void initView() {
//        课程列表
        for (int i = 0; i < coachDetaiShowlBean.getLesson().size(); i++) {
            // Both loops only append, so the lists must be empty before a request; initData
            // replaces them and onRestart clears them.
            lessonBeanList.add(coachDetaiShowlBean.getLesson().get(i));
            Lid_List.add(coachDetaiShowlBean.getLesson().get(i).getLid());
        }
        classDetailAdapter.notifyDataSetChanged();
//        评论列表
        for (int i = 0; i < coachDetaiShowlBean.getPinglun().size(); i++) {
            pinglunBeanList.add(coachDetaiShowlBean.getPinglun().get(i));
        }
        coachCommentAdapter.notifyDataSetChanged();
//        教练信息详情
        String name = getIntent().getStringExtra("name");
        // A name passed by the caller takes priority over the one from the server.
        if (name != null) {
            coachName.setText(name);
        } else {
            coachName.setText(coachDetaiShowlBean.getTeacher().getName()+"");
        }
        experience.setText(coachDetaiShowlBean.getTeacher().getExp()+"");
        introduce.setText(coachDetaiShowlBean.getTeacher().getIntroduce()+"");
        // The image path from the server is appended to the base address before Glide loads it
        // into coachShow.
        Glide.with(this).load("https://api.example/" + coachDetaiShowlBean.getTeacher().getImg()).into(coachShow);
    }

    /**
     * 注册事件
     */
    private void initEvent() {
        // Only these three views get listeners here; lessons are edited through the adapter
        // callback set in initData.
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        editCoach.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit_coach:
                //编辑教练资质
                try {
                    // Same rule as in getParams: a missing "from" throws, and the catch opens the
                    // editor with the server's teacher data once a response has brought it.
                    if (getIntent().getStringExtra("from").equals("HomeActivity")) {
                        // With a HomeActivity source, the editor gets the caller's name and aid
                        // extras rather than the server's teacher data.
                        Intent intent = new Intent(this, CoachInformationActivity.class);
                        intent.putExtra("from", "CoachDetailActivity");
                        intent.putExtra("coachname", getIntent().getStringExtra("name"));//加个教练名称
                        intent.putExtra("id", getIntent().getStringExtra("aid"));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 没有来源标志时使用接口返回的教练信息
                    if (coachDetaiShowlBean == null || coachDetaiShowlBean.getTeacher() == null) {
                        break;//教练信息还没有返回
                    }
                    Intent intent = new Intent(this, CoachInformationActivity.class);
                    intent.putExtra("from", "CoachDetailActivity");
                    intent.putExtra("coachname", coachDetaiShowlBean.getTeacher().getName());//加个教练名称
                    intent.putExtra("id", coachDetaiShowlBean.getTeacher().getTid() + "");
                    startActivity(intent);
                }

                break;
            // Deletion needs the aid extra; without it, only a log line is written.
            case R.id.delete:
                //删除教练
                if (getIntent().getStringExtra("aid") != null) {
                    deletecoach();
                } else {
                    Log.d("delete", "没有接收到aid");
                }
                break;
        }
    }

    /**
     * 删除教练信息的请求
     */
    private void deletecoach() {
        RequestQueue mQueue = ((MyApplication) getApplication()).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/home/Business/coach_del/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A code other than 1 shows the server's message and keeps the screen
                        // open. On 1, a toast confirms and the activity finishes.
                        BasedBean basedBean = new Gson().fromJson(response, BasedBean.class);
                        if (!(basedBean.getCode() + "").equals("1")) {
                            Toast.makeText(CoachDetailActivity.this, "" + basedBean.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(CoachDetailActivity.this, "删除成功!", Toast.LENGTH_SHORT).show();
                        Log.d("response", "删除成功!" + response);
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("VolleyError", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The same aid extra that loaded the coach identifies the coach to delete, sent
                // together with the app key.
                map.put("aid", getIntent().getStringExtra("aid"));
                map.put("key", MyApplication.key);
                return map;
            }
        };
        mQueue.add(stringRequest);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //        清空数据
        if (lessonBeanList != null && pinglunBeanList != null && Lid_List != null) {
            // initView only appends, so the old lessons, comments and lids are cleared and the
            // adapters told before the new request. Otherwise every return to this screen would
            // duplicate the entries.
            lessonBeanList.clear();
            pinglunBeanList.clear();
            Lid_List.clear();
            classDetailAdapter.notifyDataSetChanged();
            coachCommentAdapter.notifyDataSetChanged();
        }
        initRequest();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
