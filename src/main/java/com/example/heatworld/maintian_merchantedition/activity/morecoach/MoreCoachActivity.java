/*
 * Lists the coaches of the logged-in merchant and opens CoachDetailActivity for the one tapped.
 * initData creates the coach list, a parallel list of aids and the adapter, then initRequest posts
 * the phone number saved at login together with the app key. A reply with code 1 is parsed, and
 * initView appends each coach and its aid. Loading is repeated when the network returns and when
 * the screen is shown again.
 */
package com.example.heatworld.maintian_merchantedition.activity.morecoach;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.example.heatworld.maintian_merchantedition.BaseActivity;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.adapter.coachpackage.MoreCoachAdapter;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.MoreCoachBean;
import com.example.heatworld.maintian_merchantedition.utils.PostReQuestData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示更多的教练
 */
public class MoreCoachActivity extends BaseActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.coach_list)
    ListView coachList;
    private MoreCoachBean moreCoachBean;
    private MoreCoachAdapter moreCoachAdapter;
    private List<MoreCoachBean.CoachBean> list;
    /**
     * Kept in step with list, one aid per coach at the same index.
     */
    private List<String> aidlist;
    private SharedPreferences sharedPreferences;
    private PostReQuestData postReQuestData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_coach);
        ButterKnife.bind(this);
        // An offline start skips loading; onNetChange loads once a connection returns, and
        // onRestart when the merchant comes back to the screen.
        if (isNetConnect()) {
            initData();
        } else {
            Toast.makeText(this, "请检查网络!", Toast.LENGTH_SHORT).show();
        }
        initEvent();
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // -1 means no connection. Any other value rebuilds the lists and adapter through initData,
        // so entries are not doubled.
        if (netMobile == -1) {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            initData();
        }
    }


    /**
     * 初始化事件
     */
    private void initEvent() {
        coachList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(MoreCoachActivity.this, CoachDetailActivity.class);
                // Only aid is passed, with no from extra, so CoachDetailActivity takes its
                // fallback path for the request and the edit button. Example: tapping the first
                // row sends aidlist.get(0).
                intent.putExtra("aid", aidlist.get(position) + "");
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        list = new ArrayList<>();
        aidlist = new ArrayList<>();
        moreCoachAdapter = new MoreCoachAdapter(this, list);
        coachList.setAdapter(moreCoachAdapter);
        // initRequest reads this and postReQuestData, so it must not run before initData has set
        // them.
        sharedPreferences = getSharedPreferences("loginUser", Context.MODE_PRIVATE);
        postReQuestData = new PostReQuestData(MoreCoachActivity.this);
        initRequest();
    }

    /**
     * 实现请求
     */
    private void initRequest() {
        Map<String, String> map = new HashMap<String, String>();
        // Without a saved number, an empty phone string is sent.
        map.put("phone", sharedPreferences.getString("number", ""));
        map.put("key", MyApplication.key);
        postReQuestData.startPut(map,"https://api.example/home/Business/coach_index/",null,null,
        new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                moreCoachBean = gson.fromJson(response.toString(), MoreCoachBean.class);
                // A code of 1, compared as text, fills the list; any other reply leaves the list
                // as it was.
                if ((moreCoachBean.getCode() + "").equals("1")) {
                    initView();

                }
            }
        });
    }

    /**
     * 数据初始化
     */
    private void initView() {
        for (int i = 0; i < moreCoachBean.getCoach().size(); i++) {
            list.add(moreCoachBean.getCoach().get(i));
            aidlist.add(moreCoachBean.getCoach().get(i).getAid());
        }
        moreCoachAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The lists and postReQuestData all come from initData, so clearing or requesting before
        // it has run would hit null.
        if (list == null) {
            initData();//离线打开时还没有加载过
            return;
        }
//        清空数据
        list.clear();
        // initView appends, so clearing both lists before the request keeps a return to this
        // screen from duplicating coaches.
        aidlist.clear();
        moreCoachAdapter.notifyDataSetChanged();
        initRequest();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

}
