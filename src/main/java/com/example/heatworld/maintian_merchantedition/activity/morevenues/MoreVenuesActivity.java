/*
 * Shows the merchant's venue packages in a list and opens the detail page for a tapped row.
 * onCreate binds the views. initData builds empty lists and the adapter, then initQuest posts the
 * stored phone and key. On a reply with code 1, initView appends each plan and its tid and
 * redraws. onRestart empties both lists and asks again.
 */
package com.example.heatworld.maintian_merchantedition.activity.morevenues;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.adapter.venuepackage.MoreVenusAdapter;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.MoreVenuesBean;
import com.example.heatworld.maintian_merchantedition.utils.PostReQuestData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多套餐
 */
public class MoreVenuesActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.venues_list)
    ListView venuesList;
    @Bind(R.id.back)
    ImageView back;

    private MoreVenuesBean moreVenuesBean;                      //场馆套餐bean类
    private List<MoreVenuesBean.PlanBean> list;                 //list
    private MoreVenusAdapter moreVenusAdapter;                  //MoreVenesAdapter
    private PostReQuestData postReQuestData;                    //数据请求管理类
    private SharedPreferences sharedPreferences;                //储存用户信息的文件
    /**
     * Holds the tid of each plan at the same index as its row in list. For example, with three
     * plans, tapping row 2 sends the third plan's tid.
     */
    private List<String> tids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_venues);
        // Binding has to come before initData, because initData sets the adapter on venuesList.
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    //事件初始化
    private void initEvent() {
        venuesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MoreVenuesActivity.this,VenuePackageDetailsActivity.class);
                // The tid is sent under the extra name number. VenuePackageDetailsActivity reads
                // that extra both to load the package and to delete it.
                intent.putExtra("number",tids.get(position));
                startActivity(intent);
            }
        });
        back.setOnClickListener(this);
    }

    //数据初始化
    private void initData() {
        //数据初始化
        list = new ArrayList<>();
        tids = new ArrayList<>();
        moreVenusAdapter = new MoreVenusAdapter(this,list);
        venuesList.setAdapter(moreVenusAdapter);

        //获取sp中储存的用户信息
        sharedPreferences = getSharedPreferences("loginUser", Context.MODE_PRIVATE);

        //请求数据
        postReQuestData = new PostReQuestData(this);
        initQuest();
    }

    //请求数据
    private void initQuest() {
        //数据初始化
        Map<String, String> map = new HashMap<>();
        //添加手机号和key值
        map.put("phone", sharedPreferences.getString("number", ""));
        // phone falls back to an empty string when loginUser holds no number.
        map.put("key", MyApplication.key);
        //post请求
        postReQuestData.startPut(map,
                "https://venues-service.example/home/Business/plan_index/",
                null, null, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Gson meGson = new Gson();
                        moreVenuesBean = meGson.fromJson(response.toString(), MoreVenuesBean.class);
                        //判断code值获取结果
                        if (("" + moreVenuesBean.getCode()).equals("1")) {
                            initView();
                        }
                    }
                });
    }

    //数据更新
    private void initView() {
        // Appends rather than replaces, so running this twice without clearing would list each
        // plan twice. list and tids grow in the same step, which keeps their indexes matched.
        for (int i = 0; i < moreVenuesBean.getPlan().size(); i++) {
            list.add(moreVenuesBean.getPlan().get(i));
            tids.add(moreVenuesBean.getPlan().get(i).getTid());
        }
        moreVenusAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 重启后重刷数据
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing both lists and redrawing before the new request stops the reply from being
        // added to the old rows. The list stays empty until the reply arrives.
        list.clear();
        tids.clear();
        moreVenusAdapter.notifyDataSetChanged();
        initQuest();
    }
}
