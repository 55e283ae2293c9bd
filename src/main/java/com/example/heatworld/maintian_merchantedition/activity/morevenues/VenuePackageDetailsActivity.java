/*
 * Displays one venue package, fetched by the tid passed in the number extra, and lets the merchant
 * edit or delete it. initData builds the request helper and the delete popup, and initReQuest
 * posts the tid and key. A reply with code 1 fills the views and the comment list through
 * initView. Edit hands that reply's tid and vid to ReleaseVenuesActivity. Delete opens a popup
 * whose confirm button posts the tid to the delete endpoint. onRestart repeats the request.
 */
package com.example.heatworld.maintian_merchantedition.activity.morevenues;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.activity.releasepackages.ReleaseVenuesActivity;
import com.example.heatworld.maintian_merchantedition.adapter.venuepackage.CommentAdapter;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.BasedBean;
import com.example.heatworld.maintian_merchantedition.bean.VenuesDetailBean;
import com.example.heatworld.maintian_merchantedition.customer.BaseListView;
import com.example.heatworld.maintian_merchantedition.utils.PostReQuestData;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 场馆套餐详情页面
 */

public class VenuePackageDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.comment_list)
    BaseListView commentList;
    @Bind(R.id.edit)
    ImageView edit;
    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.now_money)
    TextView nowMoney;
    @Bind(R.id.before_money)
    TextView beforeMoney;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.position)
    TextView position;
    @Bind(R.id.sport_name)
    TextView sportName;
    @Bind(R.id.before_money2)
    TextView beforeMoney2;
    @Bind(R.id.now_money2)
    TextView nowMoney2;
    @Bind(R.id.data_information)
    TextView dataInformation;
    @Bind(R.id.time_information)
    TextView timeInformation;
    @Bind(R.id.rule)
    TextView rule;
    @Bind(R.id.people_number)
    TextView peopleNumber;
    @Bind(R.id.more_rule)
    TextView moreRule;
    @Bind(R.id.free)
    TextView free;
    @Bind(R.id.tips)
    TextView tips;
    @Bind(R.id.length)
    TextView length;
    @Bind(R.id.distance)
    TextView distance;
    @Bind(R.id.show_pic)
    ImageView showPic;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.activity_home_venues_details_action_combo)
    LinearLayout activityHomeVenuesDetailsActionCombo;

    private CommentAdapter commentAdapter;                      //评论适配器
    private PostReQuestData postReQuestData;                    //数据请求管理类
    /**
     * A full-screen confirmation popup, built once in initData and reused for every delete
     * attempt. sure_btn and cancel_btn belong to its layout, not the activity's.
     */
    private PopupWindow popupWindowp;                           //删除提示弹出框
    private TextView sure_btn;                                  //提示弹出框确认按钮
    private TextView cancel_btn;                                //提示弹出框取消按钮
    private VenuesDetailBean venuesdetailbean;
    /**
     * tid and vid come from the last detail reply and stay null until it arrives, so an edit
     * tapped earlier passes null extras.
     */
    private String tid;
    private String vid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_package_details);
        ButterKnife.bind(this);
        // initData must run before initEvent, because the popup buttons it inflates are null until
        // then.
        initData();
        initEvent();
    }

    //初始化事件
    private void initEvent() {
        // These buttons route to onClick rather than onViewClicked, because they live in the popup
        // view, not the layout bound by ButterKnife.
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }

    //初始化数据
    private void initData() {
        postReQuestData = new PostReQuestData(this);
        //删除套餐提示框
        View popview = LayoutInflater.from(this).inflate(R.layout.pop_delete_venue, null);
        cancel_btn = (TextView) popview.findViewById(R.id.cancel_btn);
        sure_btn = (TextView) popview.findViewById(R.id.sure_btn);
        Log.d("tidinformation", getIntent().getStringExtra("number") + "");
        //删除套餐提示框的弹出框初始化
        popupWindowp = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //首次请求数据
        initReQuest();
    }

    //请求数据
    private void initReQuest() {
        Map<String, String> map = new HashMap<String, String>();
        // The tid comes from the number extra set by MoreVenuesActivity. A missing extra puts null
        // into the map.
        map.put("tid", getIntent().getStringExtra("number"));
        map.put("key", MyApplication.key);
        postReQuestData.startPut(map,
                "https://venues-service.example/home/venues/taocan/",
                null,
                null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Gson meGson = new Gson();
                        Log.d("response", response.toString());
                        // isDestroyed exists only from API 17, so on older versions this check is
                        // skipped and the reply is always applied.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                            return;//页面已关闭, Glide不能再给它加载图片
                        }
                        venuesdetailbean = meGson.fromJson(response.toString(), VenuesDetailBean.class);
                        //判断code值
                        if (("" + venuesdetailbean.getCode()).equals("1")) {
                            initView();
                        }
                    }
                }
        );
    }

    //初始化页面
    private void initView() {
        // The image path from the reply is appended to the service root to form the full URL.
        Glide.with(this)
                .load("https://venues-service.example/" + venuesdetailbean.getTaocan().getImg())
                .into(showPic);
        // Both current-price views get the same value, and so do the two original-price views
        // further down. Each value gets a ￥ prefix.
        nowMoney.setText("￥" + venuesdetailbean.getTaocan().getPrice());
        nowMoney2.setText("￥" + venuesdetailbean.getTaocan().getPrice());
        // Concatenating an empty string (or km) turns a null field into the text null instead of
        // failing.
        name.setText(venuesdetailbean.getTaocan().getName() + "");
        distance.setText(venuesdetailbean.getTaocan().getDistance() + "km");
        position.setText(venuesdetailbean.getTaocan().getDizhi() + "");
        status.setText(venuesdetailbean.getTaocan().getStatus() + "");
        beforeMoney.setText("￥" + venuesdetailbean.getTaocan().getYprice());
        beforeMoney2.setText("￥" + venuesdetailbean.getTaocan().getYprice());
        length.setText(venuesdetailbean.getTaocan().getLength() + "");
        // Dates are shown as start至end and hours as start-end.
        dataInformation.setText(venuesdetailbean.getTaocan().getStime() + "至" + venuesdetailbean.getTaocan().getEtime());
        timeInformation.setText(venuesdetailbean.getTaocan().getShour() + "-" + venuesdetailbean.getTaocan().getEhour());
        rule.setText(venuesdetailbean.getTaocan().getYuyue() + "");
        peopleNumber.setText(venuesdetailbean.getTaocan().getRenshu() + "");
        moreRule.setText(venuesdetailbean.getTaocan().getGuize() + "");
        free.setText(venuesdetailbean.getTaocan().getFuwu() + "");
        tips.setText(venuesdetailbean.getTaocan().getTishi() + "");
        tid = venuesdetailbean.getTaocan().getTid();
        vid= venuesdetailbean.getTaocan().getVid();
        // A new adapter is built on each reply, so a refresh after onRestart replaces the comments
        // instead of adding to them.
        commentAdapter = new CommentAdapter(this, venuesdetailbean.getPinglun());
        commentList.setAdapter(commentAdapter);
    }

    /**
     * These ids match the three views that the binder gives a forwarding listener.
     */
    @OnClick({R.id.edit, R.id.delete, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit:
                Intent intent = new Intent(this, ReleaseVenuesActivity.class);
                // from carries this screen's name along with the package's tid and vid.
                intent.putExtra("tid", tid);
                intent.putExtra("from", "VenuePackageDetailsActivity");
                intent.putExtra("vid",vid);
                startActivity(intent);
                break;
            case R.id.delete:
                showdeletepop();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    //刪除場地套餐
    private void deleteVenues() {
        Map<String, String> map = new HashMap<>();
        // Deletes by the tid in the number extra, the same one used to load the page. onClick
        // calls this only when that extra is present.
        map.put("tid", getIntent().getStringExtra("number"));
        map.put("key", MyApplication.key);
        postReQuestData.startPut(map,
                "https://venues-service.example/home/Business/plan_del/",
                null, null, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Gson meGson = new Gson();
                        BasedBean basedBean = meGson.fromJson(response.toString(), BasedBean.class);
                        //判断code值
                        if (("" + basedBean.getCode()).equals("1")) {
                            // On success the popup is dismissed before finish, so it closes
                            // together with the page.
                            popupWindowp.dismiss();
                            finish();
                            Toast.makeText(VenuePackageDetailsActivity.this, "删除成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            // On failure the server's msg is shown, and the popup stays open so
                            // the user can confirm again or cancel.
                            Toast.makeText(VenuePackageDetailsActivity.this, "" + basedBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //点击删除按钮，提示是否删除套餐
    private void showdeletepop() {
        popupWindowp.showAsDropDown(title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //取消删除
            case R.id.cancel_btn:
                popupWindowp.dismiss();
                break;
            //确定删除
            case R.id.sure_btn:
                // Confirm deletes only when a tid extra was received. Without one, it just closes
                // the popup and logs.
                if (getIntent().getStringExtra("number") != null) {
                    deleteVenues();
                } else {
                    popupWindowp.dismiss();
                    Log.d("delete", "没有接收到aid");
                }
                break;
        }
    }

    /**
     * 重启后重刷数据
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the package again each time the page returns to the front, for example after the
        // edit screen. initView then overwrites every view.
        initReQuest();
    }
}
