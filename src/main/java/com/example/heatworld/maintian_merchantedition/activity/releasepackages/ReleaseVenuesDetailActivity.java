/*
 * Screen where a merchant fills in the remaining terms of a venue package and posts them to the
 * server. Image, prices, duration and title arrive in the intent extras. The rest comes from text
 * fields and from two pop-up panels shown over a mask view: one for the validity dates, one for
 * daily usage hours. Each panel's confirm button writes a summary label once all of its fields
 * have text. Submit copies the extras and field values into member fields, checks them, and queues
 * one prebuilt Volley POST whose getParams reads those members, so the copy must come before the
 * request is queued.
 */
package com.example.heatworld.maintian_merchantedition.activity.releasepackages;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.CodeAndMsgBean;
import com.example.heatworld.maintian_merchantedition.utils.StringTool;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Every click is routed through the single onClick switch on view id.
 */
public class ReleaseVenuesDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.release_venues_detail_back)
    ImageView releaseVenuesDetailBack;
    @Bind(R.id.release_venues_detail_canUsersTime)
    TextView releaseVenuesDetailCanUsersTime;
    @Bind(R.id.release_venues_detail_limit_time)
    TextView releaseVenuesDetailLimitTime;
    @Bind(R.id.release_venues_detail_time_rules)
    EditText releaseVenuesDetailTimeRules;
    @Bind(R.id.release_venues_detail_personNum)
    EditText releaseVenuesDetailPersonNum;
    @Bind(R.id.release_venues_detail_personType)
    EditText releaseVenuesDetailPersonType;
    @Bind(R.id.release_venues_detail_rulesTip)
    EditText releaseVenuesDetailRulesTip;
    @Bind(R.id.release_venues_detail_venueServer)
    EditText releaseVenuesDetailVenueServer;
    @Bind(R.id.mask)
    View mask;
    @Bind(R.id.fromyear)
    EditText fromyear;
    @Bind(R.id.frommonth)
    EditText frommonth;
    @Bind(R.id.fromday)
    EditText fromday;
    @Bind(R.id.toyear)
    EditText toyear;
    @Bind(R.id.tomonth)
    EditText tomonth;
    @Bind(R.id.today)
    EditText today;
    @Bind(R.id.term_of_validity)
    LinearLayout termOfValidity;
    @Bind(R.id.release_venues_detail_submit)
    Button releaseVenuesDetailSubmit;
    @Bind(R.id.data_sure)
    TextView dataSure;
    @Bind(R.id.fromhour)
    EditText fromhour;
    @Bind(R.id.fromminter)
    EditText fromminter;
    @Bind(R.id.tohour)
    EditText tohour;
    @Bind(R.id.tominter)
    EditText tominter;
    @Bind(R.id.time_sure)
    TextView timeSure;
    @Bind(R.id.usetime)
    LinearLayout usetime;
    /**
     * Kept from onCreate and read only when submit is pressed.
     */
    private Bundle bundle;
    private SharedPreferences sharedPreferences;
    private RequestQueue requestQueue;
    /**
     * Built once in initRequest and added to the queue on each submit that passes the check.
     * Volley asks getParams for the body when the request is sent, not when it is constructed.
     */
    private StringRequest issueComboRequest;
    /**
     * These members hold a snapshot of the form taken in onClick on submit. They stay null until
     * the first submit.
     */
    private String venueImg;
    private String oldPrices;
    private String nowPrices;
    private String longTime;
    private String title;
    private String canUseTime;
    private String limitTime;
    private String dataRules;
    private String personNum;
    private String personType;
    private String ruleTips;
    private String venueServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_venues_detail);
        // Must follow setContentView, because it fills the @Bind fields from the inflated layout
        // and initEvent dereferences them.
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        // The loginUser preferences supply the merchant's phone under "number", which getParams
        // reads at send time.
        sharedPreferences = getSharedPreferences("loginUser", MODE_PRIVATE);
        initRequest();
        initEvent();
    }

    private void initEvent() {
        mask.setOnClickListener(this);
        releaseVenuesDetailCanUsersTime.setOnClickListener(this);
        dataSure.setOnClickListener(this);
        timeSure.setOnClickListener(this);
        releaseVenuesDetailLimitTime.setOnClickListener(this);
        releaseVenuesDetailSubmit.setOnClickListener(this);
        releaseVenuesDetailBack.setOnClickListener(this);
    }

    private void initRequest() {
        // Uses the queue held by MyApplication rather than creating one per screen.
        requestQueue = ((MyApplication) getApplication()).getRequestQueue();
        issueComboRequest = new StringRequest(Request.Method.POST, "https://merchant.example/home/Business/plan_update/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("onResponse", "onResponse: 发布套餐" + response);
                        Gson gson = new Gson();
                        // Code "1" means success: it shows a toast and closes the screen. "44"
                        // gives a toast asking for the venue to be reviewed first, and any other
                        // code a failure toast. In both of those cases the screen stays open.
                        CodeAndMsgBean bean = gson.fromJson(response, CodeAndMsgBean.class);
                        if (bean.getCode().equals("1")) {
                            Toast.makeText(ReleaseVenuesDetailActivity.this, "成功发布场馆!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if ((bean.getCode() + "").equals("44")) {
                            Toast.makeText(ReleaseVenuesDetailActivity.this, "请先审核场馆!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ReleaseVenuesDetailActivity.this, "发布失败!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors are logged and shown as a toast, and the form stays
                // filled so the user can submit again.
                Log.d("VolleyError", error.toString());
                Toast.makeText(ReleaseVenuesDetailActivity.this, "服务器错误!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // tid and vid are added only when the screen was opened with from set to
                // VenuePackageDetailsActivity. If the from extra is absent, equals is called on
                // null; the catch skips the two ids and the rest of the map is still built.
                try {
                    if (getIntent().getStringExtra("from").equals("VenuePackageDetailsActivity")) {
                        map.put("tid", getIntent().getStringExtra("tid"));
                        map.put("vid", getIntent().getStringExtra("vid"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                map.put("phone", sharedPreferences.getString("number", ""));
                map.put("vname", title);
                map.put("img", venueImg);
                map.put("name", title);
                // Date parts are joined with hyphens exactly as typed after trimming, with no
                // padding.
                map.put("stime", fromyear.getText().toString().trim() + "-" + frommonth.getText().toString().trim() + "-" + fromday.getText().toString().trim());
                map.put("etime", toyear.getText().toString().trim() + "-" + tomonth.getText().toString().trim() + "-" + today.getText().toString().trim());
                map.put("price", nowPrices);
                map.put("yprice", oldPrices);
                map.put("length", longTime);
                // Hour and minute are joined with no separator, so hour 9 and minute 30 give
                // "930". The on-screen label built at time_sure uses a hyphen instead.
                map.put("shour", fromhour.getText().toString().trim() + fromminter.getText().toString().trim());
                map.put("ehour", tohour.getText().toString().trim() + tominter.getText().toString().trim());
                map.put("yuyue", dataRules);
                map.put("limitnum", personNum);
                map.put("rule", ruleTips);
                map.put("service", venueServer);
                map.put("info", personType);
                map.put("key", MyApplication.key);
                return map;
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the mask closes whichever panel is open by hiding both panels.
            case R.id.mask:
                mask.setVisibility(View.GONE);
                termOfValidity.setVisibility(View.GONE);
                usetime.setVisibility(View.GONE);
                break;
            case R.id.release_venues_detail_back:
                finish();
                break;
            case R.id.release_venues_detail_canUsersTime:
                // Opens the date panel, with the mask behind it catching taps outside.
                mask.setVisibility(View.VISIBLE);
                termOfValidity.setVisibility(View.VISIBLE);
                break;
            case R.id.release_venues_detail_limit_time:
                mask.setVisibility(View.VISIBLE);
                usetime.setVisibility(View.VISIBLE);
                break;
            case R.id.release_venues_detail_submit:
                // Extras are read here rather than in onCreate. The empty defaults turn a missing
                // key into "" instead of null before the check below.
                venueImg = bundle.getString("venueImg", "");
                oldPrices = bundle.getString("oldPrices", "");
                nowPrices = bundle.getString("nowPrices", "");
                longTime = bundle.getString("longTime", "");
                title = bundle.getString("title", "");
                // These two labels are written only by the panel confirm buttons. They take part
                // in the check but are not sent.
                canUseTime = releaseVenuesDetailCanUsersTime.getText().toString().trim();
                limitTime = releaseVenuesDetailLimitTime.getText().toString().trim();
                dataRules = StringTool.getEditTextString(releaseVenuesDetailTimeRules);
                personNum = StringTool.getEditTextString(releaseVenuesDetailPersonNum);
                personType = StringTool.getEditTextString(releaseVenuesDetailPersonType);
                ruleTips = StringTool.getEditTextString(releaseVenuesDetailRulesTip);
                venueServer = StringTool.getEditTextString(releaseVenuesDetailVenueServer);
                // The request is queued only when StringTool.isNull does not flag these values.
                // Otherwise a check-data toast appears and nothing is sent.
                if (StringTool.isNull(venueImg, oldPrices, nowPrices, title, canUseTime, dataRules, limitTime, personNum, personType, ruleTips, venueServer)) {
                    Toast.makeText(this, "请检查数据!", Toast.LENGTH_SHORT).show();
                } else {
                    requestQueue.add(issueComboRequest);
                }
                break;
            case R.id.data_sure:
                // On success the label shows the start date, the character 至, then the end date,
                // each as its three fields joined by hyphens. checkdata asks only that each field
                // hold non-blank text.
                if (checkdata()) {
                    releaseVenuesDetailCanUsersTime.setText(fromyear.getText().toString().trim() + "-" + frommonth.getText().toString().trim() + "-" + fromday.getText().toString().trim()
                            + "至" + toyear.getText().toString().trim() + "-" + tomonth.getText().toString().trim() + "-" + today.getText().toString().trim());
                    mask.setVisibility(View.GONE);
                    termOfValidity.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, "请检查数据!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.time_sure:
                if (checktime()) {
                    // The label joins hour and minute with a hyphen on each side of 至, and the
                    // panel closes only when checktime passes.
                    releaseVenuesDetailLimitTime.setText(fromhour.getText().toString().trim() + "-" + fromminter.getText().toString().trim() + "至" + tohour.getText().toString().trim() + "-" + tominter.getText().toString().trim());
                    mask.setVisibility(View.GONE);
                    usetime.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, "请检查数据!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private boolean checktime() {
        // True only when all four hour and minute fields hold non-blank text.
        return hasText(fromhour) && hasText(fromminter) && hasText(tohour) && hasText(tominter);
    }

    private boolean checkdata() {
        // Requires all six date fields to be non-blank.
        if (hasText(fromyear) && hasText(frommonth) && hasText(fromday) && hasText(toyear) && hasText(tomonth) && hasText(today)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean hasText(EditText text) {
        // A null field and text made only of whitespace both count as empty, because the text is
        // trimmed before its length is tested.
        return text != null && text.getText().toString().trim().length() > 0;
    }
}
