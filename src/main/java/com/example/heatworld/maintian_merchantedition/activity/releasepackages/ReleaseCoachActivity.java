/*
 * Lets a merchant pick one of their certified coaches before publishing a course. onCreate builds
 * three empty lists and a full-screen popup whose ListView shows the first list, then requests the
 * coaches for the stored login phone. On a response code of "1", the coach objects, names and aids
 * are appended to three parallel lists at matching indexes, and the adapter is refreshed. Tapping
 * chose_coach opens the popup only after that fill. Tapping a row closes the popup and opens the
 * course form with that row's name and aid.
 */
package com.example.heatworld.maintian_merchantedition.activity.releasepackages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.adapter.releasepackage.ChoseCoachAdapter;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.MoreCoachBean;
import com.example.heatworld.maintian_merchantedition.utils.PostReQuestData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布课程页面
 */
public class ReleaseCoachActivity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.chose_coach)
    LinearLayout choseCoach;
    /**
     * 已认证的教练
     */
    private List<MoreCoachBean.CoachBean>list;
    private ChoseCoachAdapter choseCoachAdapter;
    private MoreCoachBean moreCoachBean;
    private SharedPreferences sharedPreferences;
    private ListView coachlist;
    private PopupWindow popupWindow;
    @Bind(R.id.holder)
    LinearLayout holder;
    /**
     * These lists are filled in the same loop as list, so one row position indexes all three.
     */
    private List<String>coach_name_list;
    private List<String>yid_list;
    private PostReQuestData postReQuestData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_coach);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        list=new ArrayList<>();
        coach_name_list=new ArrayList<>();
        yid_list=new ArrayList<>();
        choseCoachAdapter=new ChoseCoachAdapter(ReleaseCoachActivity.this,list);
        // The popup's content is inflated once here and reused by every showpop call.
        View view= LayoutInflater.from(this).inflate(R.layout.pop_chosecoach,null);
        coachlist=(ListView)view.findViewById(R.id.coach_list);
        coachlist.setAdapter(choseCoachAdapter);
        // MATCH_PARENT in both directions makes the popup cover the whole window.
        popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        postReQuestData=new PostReQuestData(this);
        // The request goes out last because initRequest needs postReQuestData, and its callback
        // fills the lists the adapter displays.
        initRequest();
    }

    private void initEvent() {
        coachlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the next screen starts, so it is already closed
                // when the user comes back.
                popupWindow.dismiss();
                Intent intent=new Intent(ReleaseCoachActivity.this,ReleaseExistingCoachesActivity.class);
                // The row position picks the name and aid from the parallel lists. For example,
                // row 1 sends the second coach's name and aid.
                intent.putExtra("coachname",coach_name_list.get(position));
                intent.putExtra("yid",yid_list.get(position));
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.back, R.id.chose_coach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The popup opens only once initView has added at least one coach. Before the response
            // arrives, or when the code is not "1", list stays empty and the toast is shown
            // instead.
            case R.id.chose_coach:
                /**
                 * 弹出已认证的教练
                 */
                if(list.size()>0){
                    showpop();
                }else {
                    Toast.makeText(ReleaseCoachActivity.this,"请先认证教练",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 请求用户教练数据
     */
    private boolean initRequest(){
        // The phone number comes from the "loginUser" preferences under the key "number".
        sharedPreferences=getSharedPreferences("loginUser",MODE_PRIVATE);
        Map<String,String> map=new HashMap<>();
        map.put("phone",sharedPreferences.getString("number",""));
        map.put("key",MyApplication.key);
        postReQuestData.startPut(map, "https://api.example/home/Business/coach_index/",
                null, null, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Gson gson=new Gson();
                        moreCoachBean=gson.fromJson(response.toString(),MoreCoachBean.class);
                        // Only code "1" fills the lists. Any other code leaves them empty, and no
                        // message is shown here.
                        if(moreCoachBean.getCode().equals("1")){
                            initView();
                        }
                    }
                });
        return false;
    }

    /**
     * 教练数据加载展示
     */
    private void initView() {
        // Coaches are appended without clearing first. Two coaches in the response give each of
        // the three lists two entries at indexes 0 and 1.
        for (int i = 0; i < moreCoachBean.getCoach().size(); i++) {
            list.add(moreCoachBean.getCoach().get(i));
            // Concatenating with "" turns a null name into the text "null" instead of storing
            // null.
            coach_name_list.add(moreCoachBean.getCoach().get(i).getName()+"");
            yid_list.add(moreCoachBean.getCoach().get(i).getAid());
        }
        choseCoachAdapter.notifyDataSetChanged();
    }

    private void showpop() {
        // holder supplies the window to attach to. The popup is centred with a 20-pixel downward
        // offset.
        popupWindow.showAtLocation(holder, Gravity.CENTER,0,20);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup window from outliving its activity.
        popupWindow.dismiss();//返回关闭页面时弹出框还开着
    }
}
