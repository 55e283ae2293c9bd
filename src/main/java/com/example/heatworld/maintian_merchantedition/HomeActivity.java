/*
 * Shows the merchant home screen. It binds the views, loads a home summary from the server into
 * two lists and several counters, and wires clicks that open other screens. Network state picks
 * the path: with a connection, initData fetches the data and a stored launch counter decides
 * whether checkVersion runs; without one, the checkNet banner shows, and onNetChange repeats the
 * load once a connection returns. Clicks pass through onClick, which needs a stored login flag (or
 * arrival from the login screen), a connection and loaded home data. On Android 6.0 and later, the
 * update popup, the permission dialogs and the settings round trip make sure a download starts
 * only after storage write access is granted.
 */
package com.example.heatworld.maintian_merchantedition;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.example.heatworld.maintian_merchantedition.activity.bill.BillingDetailsActivity;
import com.example.heatworld.maintian_merchantedition.activity.coachqualification.CoachingQualificationReviewActivity;
import com.example.heatworld.maintian_merchantedition.activity.commets.BadCommentActivity;
import com.example.heatworld.maintian_merchantedition.activity.commets.LatestReviewActivity;
import com.example.heatworld.maintian_merchantedition.activity.examine.ToExamineActivity;
import com.example.heatworld.maintian_merchantedition.activity.morecoach.CoachDetailActivity;
import com.example.heatworld.maintian_merchantedition.activity.morecoach.MoreCoachActivity;
import com.example.heatworld.maintian_merchantedition.activity.morevenues.MoreVenuesActivity;
import com.example.heatworld.maintian_merchantedition.activity.morevenues.VenuePackageDetailsActivity;
import com.example.heatworld.maintian_merchantedition.activity.myvenues.MyVenuesListActivity;
import com.example.heatworld.maintian_merchantedition.activity.order.OrderActivity;
import com.example.heatworld.maintian_merchantedition.activity.releasepackages.ReleaseActivity;
import com.example.heatworld.maintian_merchantedition.activity.set.SetActivity;
import com.example.heatworld.maintian_merchantedition.activity.venuequlification.VenueAuditActivity;
import com.example.heatworld.maintian_merchantedition.adapter.main.CoachAdapter;
import com.example.heatworld.maintian_merchantedition.adapter.main.PackageInformationAdapter;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.BasedBean;
import com.example.heatworld.maintian_merchantedition.bean.MerchantDditionHomePageBean;
import com.example.heatworld.maintian_merchantedition.bean.UpSoftWareBean;
import com.example.heatworld.maintian_merchantedition.customer.BaseListView;
import com.example.heatworld.maintian_merchantedition.utils.DownLoadFileTool;
import com.example.heatworld.maintian_merchantedition.utils.PostReQuestData;
import com.example.heatworld.maintian_merchantedition.utils.Url;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used only as the anchor for the update popup in checkVersion.
     */
    @Bind(R.id.homepager)
    View homepager;
    @Bind(R.id.venuecertification_btn)
    LinearLayout venuecertificationBtn;
    @Bind(R.id.venue_certification_btn)
    LinearLayout venueCertificationBtn;
    @Bind(R.id.coaching_qualification_review_btn)
    LinearLayout coachingQualificationReviewBtn;
    @Bind(R.id.coach_certification_btn)
    LinearLayout coachCertificationBtn;
    @Bind(R.id.release_packages)
    LinearLayout releasePackages;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.my_venues_btn)
    LinearLayout myVenuesBtn;
    @Bind(R.id.get_more)
    LinearLayout getMore;
    @Bind(R.id.package_information_list)
    BaseListView packageInformationList;
    @Bind(R.id.more_coach)
    LinearLayout moreCoach;
    @Bind(R.id.teacher_list)
    BaseListView teacherList;
    @Bind(R.id.bill)
    TextView bill;
    @Bind(R.id.month)
    TextView month;
    @Bind(R.id.more_bill)
    Button moreBill;
    @Bind(R.id.set_btn)
    ImageView setBtn;
    @Bind(R.id.Turnover)
    TextView Turnover;
    @Bind(R.id.Order)
    TextView Order;
    @Bind(R.id.commets)
    TextView commets;
    @Bind(R.id.new_comments)
    LinearLayout newComments;
    @Bind(R.id.bad_commets)
    TextView badCommets;
    /**
     * Offline banner. It is shown when there is no connection and hidden after a successful
     * reload.
     */
    @Bind(R.id.check_net)
    TextView checkNet;
    @Bind(R.id.bad_commet)
    LinearLayout badCommet;

    private PostReQuestData postReQuestData;
    private PackageInformationAdapter packageinformationadapter;
    /**
     * Backs packageInformationList. It stays in the same order as vids, so a tapped row's position
     * picks the matching tid.
     */
    private List<MerchantDditionHomePageBean.PlanBean> Packagelist;
    private CoachAdapter coachadapter;
    private List<MerchantDditionHomePageBean.TeacherBean> Teacherlist;
    private MerchantDditionHomePageBean merchantDditionHomePageBean;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Filled from the plan entries' tids in the network response. It is read by position in the
     * package list's item click.
     */
    private List<String> vids = new ArrayList<>();
    /**
     * Aid_List and Name_List are filled in step with Teacherlist, so index i in each refers to the
     * same teacher row.
     */
    private List<String> Aid_List = new ArrayList<>();
    private List<String> Name_List = new ArrayList<>();

    /**
     * Recreated on every checkVersion call. The popup's buttons close whichever instance was
     * created most recently.
     */
    private PopupWindow popupWindow;
    private View view;
    private TextView sureupdata;
    private TextView cancelupdata;
    private TextView olderversion;
    private TextView newversion;
    private TextView newversioncontent;
    private UpSoftWareBean upSoftWareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because the views it looks up only
        // exist once the layout is inflated.
        setContentView(R.layout.fragment_mine);
        ButterKnife.bind(this);
        // The "loginUser" preferences hold the phone number sent with requests, the login flag and
        // the Refuse_times counter.
        sharedPreferences = getSharedPreferences("loginUser", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        if (isNetConnect()) {
            initData();
            // Refuse_times counts launches with a connection, and a version check runs when it is
            // a multiple of 10. Example: a stored "0" triggers a check and is saved as "1"; the
            // next check happens when the stored value is "10". A stored value that is not a
            // number makes Integer.parseInt throw.
            if (Integer.parseInt(sharedPreferences.getString("Refuse_times", "0")) % 10 == 0){
                checkVersion();
            }
            Log.d("Refuse_times", sharedPreferences.getString("Refuse_times", "0") + "times");
            // The counter is read and incremented after the check, so the value that triggered
            // this check is never checked twice.
            editor.putString("Refuse_times", "" + (Integer.parseInt(sharedPreferences.getString("Refuse_times", "0")) + 1));
            editor.commit();
            checkNet.setVisibility(View.GONE);
        } else {
            checkNet.setVisibility(View.VISIBLE);
        }

        // Listeners are wired even when offline. The handlers then test the connection themselves
        // before acting.
        initEvent();

    }
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == -1) {
            checkNet.setVisibility(View.VISIBLE);
        }
        else
        {
            initData();
            // This path uses a divisor of 3 instead of the 10 used in onCreate. Example:
            // reconnecting with a stored "6" runs a check and saves "7".
            if ((Integer.parseInt(sharedPreferences.getString("Refuse_times", "0"))) % 3 == 0) {
                checkVersion();
                Log.d("Refuse_times", sharedPreferences.getString("Refuse_times", "0") + "times");
            }
            editor.putString("Refuse_times", "" + (Integer.parseInt(sharedPreferences.getString("Refuse_times", "0")) + 1));
            editor.commit();

            checkNet.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the update popup first, then asks the server about the installed version. The popup
     * is shown only if the reply says an update exists.
     */
    private void checkVersion()  {
        View popview=LayoutInflater.from(this).inflate(R.layout.pop_check_version,null);
        // The final true makes the popup focusable, so it takes touch and key input while it
        // covers the full screen.
        popupWindow=new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        sureupdata = (TextView) popview.findViewById(R.id.sure_updata);
        cancelupdata = (TextView) popview.findViewById(R.id.cancel_updata);
        olderversion = (TextView) popview.findViewById(R.id.older_version);
        newversion = (TextView) popview.findViewById(R.id.new_version);
        newversioncontent = (TextView) popview.findViewById(R.id.new_version_content);
        initVersionEvent();

        RequestQueue mQueue = ((MyApplication) getApplication()).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.example/home/index/business_version/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("response", "获取版本信息成功!" + response);
                        Gson gson = new Gson();
                        upSoftWareBean = gson.fromJson(response,UpSoftWareBean.class);
                        // The code is compared as text. "201" fills in the old and new versions
                        // and the notes, then shows the popup. "200" shows a toast saying the app
                        // is already the latest version. Any other code shows the server's msg.
                        if ((upSoftWareBean.getCode() + "").equals("201")){
                            olderversion.setText(Url.CurrentVersion);
                            newversion.setText(upSoftWareBean.getVersion() + "");
                            newversioncontent.setText(upSoftWareBean.getInformation() + "");
                            // The popup is anchored below homepager, which is a bound view, so it
                            // can only be shown while the activity's layout exists.
                            popupWindow.showAsDropDown(homepager);
                        }else if ((upSoftWareBean.getCode() + "").equals("200")){
                            Toast.makeText(HomeActivity.this,"当前为最新版",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(HomeActivity.this,upSoftWareBean.getMsg() + "",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(HomeActivity.this,"服务器错误!",Toast.LENGTH_SHORT).show();
            }
        })
        {
            // Volley sends these as POST form fields: the installed version string and the app
            // key.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("version", Url.CurrentVersion);
                map.put("key", MyApplication.key);
                return map;
            }
        };
        mQueue.add(stringRequest);
    }

    /**
     * Sets up the popup's buttons. The update button needs both storage permission and the
     * upSoftWareBean stored by the version reply.
     */
    private void initVersionEvent() {
        sureupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before Android 6.0 (API 23), permissions are granted at install, so the runtime
                // check is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkStoragePermission = ContextCompat.checkSelfPermission(HomeActivity.this, permissions[0]);
                    if (checkStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        // 取得存储权限后再点更新下载
                        showDialogTipUserRequestPermission();
                        return;
                    }
                }

                // The download URL comes from the server's relative path appended to the base
                // address. The file is saved at the root of external storage under a fixed APK
                // name.
                DownLoadFileTool.downLoadFile("https://api.example/" + upSoftWareBean.getUrl().toString()
                        , Environment.getExternalStorageDirectory().getPath() + File.separator + "示例健身.apk"
                        , HomeActivity.this);
                popupWindow.dismiss();
            }
        });
        cancelupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup. The counter is not changed, so the next check
                // still depends on the launch count.
                popupWindow.dismiss();
                Log.d("Refuse_times", sharedPreferences.getString("Refuse_times", "0") + "times1");
            }
        });
    }

    /**
     * Fresh lists and adapters are created on every call, so repeated loads from onCreate,
     * onNetChange or onRestart never add rows on top of old data.
     */
    private void initData() {
        Packagelist = new ArrayList<>();
        vids = new ArrayList<>();
        Aid_List = new ArrayList<>();
        Name_List = new ArrayList<>();
        packageinformationadapter = new PackageInformationAdapter(this, Packagelist);
        packageInformationList.setAdapter(packageinformationadapter);
        Teacherlist = new ArrayList<>();
        coachadapter = new CoachAdapter(this, Teacherlist);
        teacherList.setAdapter(coachadapter);
        // The PostReQuestData helper is created per load with this activity as its context.
        postReQuestData = new PostReQuestData(this);
        initReQuest();
        // Also refreshes the venue status that check_status reads later. It runs in parallel with
        // the home request.
        returndata();
    }

    /**
     * Posts the stored phone number and app key to get the home summary. The UI is filled only
     * when the reply's code is "1"; other codes leave the lists empty.
     */
    private void initReQuest() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", sharedPreferences.getString("number", ""));
        map.put("key", MyApplication.key);
        postReQuestData.startPut(map, "https://api.example/home/Business/index/", null, null, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                Log.d("merchantDditionHome", response.toString());
                merchantDditionHomePageBean = gson.fromJson(response.toString(), MerchantDditionHomePageBean.class);
                if (merchantDditionHomePageBean.getCode().equals("1")) {
                    // vids is filled in plan order, the same order initView uses for Packagelist,
                    // so positions line up.
                    for (int i = 0; i < merchantDditionHomePageBean.getPlan().size(); i++) {
                        vids.add(merchantDditionHomePageBean.getPlan().get(i).getTid());
                    }
                    initView();
                }
            }
        });
    }

    /**
     * Copies the plans and teachers from the parsed summary into the adapter lists, then writes
     * the counters into the header TextViews. It only runs from the success branch of initReQuest.
     */
    private void initView() {

        for (int i = 0; i < merchantDditionHomePageBean.getPlan().size(); i++) {
            Packagelist.add(merchantDditionHomePageBean.getPlan().get(i));
        }
        for (int i = 0; i < merchantDditionHomePageBean.getTeacher().size(); i++) {
            Teacherlist.add(merchantDditionHomePageBean.getTeacher().get(i));
            Aid_List.add(merchantDditionHomePageBean.getTeacher().get(i).getCid());
            Name_List.add(merchantDditionHomePageBean.getTeacher().get(i).getName());
            Log.d("Teacherlist", "" + Teacherlist);
        }

        // The adapters hold the same list objects that were just filled, so notifying them is
        // enough to show the new rows.
        packageinformationadapter.notifyDataSetChanged();
        coachadapter.notifyDataSetChanged();
        commets.setText("" + merchantDditionHomePageBean.getComment_num());
        badCommets.setText("" + merchantDditionHomePageBean.getBadcomment_num());
        bill.setText("" + merchantDditionHomePageBean.getLastmonth());
        Turnover.setText("" + merchantDditionHomePageBean.getPrice());
        Order.setText("" + merchantDditionHomePageBean.getForm_num());
        month.setText("" + merchantDditionHomePageBean.getMonth());
    }

    /**
     * All listed buttons share this activity's onClick. The two lists get their own handlers,
     * which read the parallel id lists by row position.
     */
    private void initEvent() {
        myVenuesBtn.setOnClickListener(this);
        newComments.setOnClickListener(this);
        venuecertificationBtn.setOnClickListener(this);
        coachingQualificationReviewBtn.setOnClickListener(this);
        releasePackages.setOnClickListener(this);
        getMore.setOnClickListener(this);
        moreCoach.setOnClickListener(this);
        moreBill.setOnClickListener(this);
        setBtn.setOnClickListener(this);
        Order.setOnClickListener(this);
        badCommet.setOnClickListener(this);
        packageInformationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isNetConnect()) {
                    Intent intent = new Intent(HomeActivity.this, VenuePackageDetailsActivity.class);
                    // Passes the plan's tid under the "number" key. This depends on vids having
                    // the same order as the list rows.
                    intent.putExtra("number", vids.get(position));
                    startActivity(intent);
                } else {
                    Toast.makeText(HomeActivity.this, "请检查网络...", Toast.LENGTH_SHORT).show();

                }
            }
        });

        teacherList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isNetConnect()) {
                    Intent intent = new Intent(HomeActivity.this, CoachDetailActivity.class);
                    intent.putExtra("from", "HomeActivity");
                    // Aid_List and Name_List are indexed by the row position, so the coach's cid
                    // and name come from the same teacher.
                    intent.putExtra("aid", Aid_List.get(position));
                    intent.putExtra("name", Name_List.get(position));
                    startActivity(intent);
                } else {
                    Toast.makeText(HomeActivity.this, "请检查网络...", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (!checkloginstatus()) {
            if (!"loginActivity".equals(getIntent().getStringExtra("from"))) {
                Toast.makeText(this, "请先登录!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (isNetConnect() && merchantDditionHomePageBean != null) {
            switch (v.getId()) {
                case R.id.set_btn:
                    startActivity(new Intent(HomeActivity.this, SetActivity.class));
                    break;
                case R.id.Order:
                    startActivity(new Intent(HomeActivity.this, OrderActivity.class));
                    break;
                case R.id.new_comments:
                    Intent newcommentintent = new Intent(HomeActivity.this, LatestReviewActivity.class);
                    // The comment and bad-comment data are passed on as strings built from the
                    // loaded summary, so these screens rely on the home request having succeeded.
                    newcommentintent.putExtra("newcomments", merchantDditionHomePageBean.getComment() + "");
                    startActivity(newcommentintent);
                    break;
                case R.id.bad_commet:
                    Intent badcommentintent = new Intent(HomeActivity.this, BadCommentActivity.class);
                    badcommentintent.putExtra("badcommet", merchantDditionHomePageBean.getBadcomment() + "");
                    startActivity(badcommentintent);
                    break;
                case R.id.venuecertification_btn:
                    // status 77 opens the venue audit form. Any other value opens the examine
                    // screen marked "ing".
                    if (check_status()) {
                        startActivity(new Intent(HomeActivity.this, VenueAuditActivity.class));
                    } else {
                        Intent intent = new Intent(HomeActivity.this, ToExamineActivity.class);
                        intent.putExtra("status", "ing");
                        startActivity(intent);
                    }
                    break;
                case R.id.coaching_qualification_review_btn:
                    startActivity(new Intent(HomeActivity.this, CoachingQualificationReviewActivity.class));
                    break;
                case R.id.release_packages:
                    startActivity(new Intent(HomeActivity.this, ReleaseActivity.class));
                    break;
                case R.id.my_venues_btn:
                    startActivity(new Intent(HomeActivity.this, MyVenuesListActivity.class));
                    break;
                case R.id.get_more:
                    startActivity(new Intent(HomeActivity.this, MoreVenuesActivity.class));
                    break;
                case R.id.more_coach:
                    startActivity(new Intent(HomeActivity.this, MoreCoachActivity.class));
                    break;
                case R.id.more_bill:
                    Intent morebillintent = new Intent(HomeActivity.this, BillingDetailsActivity.class);
                    morebillintent.putExtra("biils", "" + merchantDditionHomePageBean.getAccount_detail());
                    startActivity(morebillintent);
                    break;
                default:
                    break;
            }
        } else {
            Toast.makeText(this, "请检查网络...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The user counts as logged in only when the stored Login_Or_Not value is exactly "yes". A
     * missing value defaults to "no".
     */
    private boolean checkloginstatus() {
        return sharedPreferences.getString("Login_Or_Not", "no").equals("yes");
    }

    /**
     * Starts at 77, so check_status returns true until a venue status response sets a different
     * value.
     */
    private int status = 77;

    /**
     * returndata only queues a request, and status is read right away. The answer therefore comes
     * from the last response that has already arrived, or from the initial 77 if none has.
     */
    private boolean check_status() {
        returndata();
        if (status == 77) {
            return true;
        }
        return false;
    }

    /**
     * Posts the phone number and key to get the venue approval state. A reply code of "77" keeps
     * status at 77; any other code sets it to 1. Errors are only logged, so status keeps its
     * previous value.
     */
    private void returndata() {
        RequestQueue mQueue = ((MyApplication) getApplication()).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.example/home/Business/approve_index/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("response", "获取场馆状态信息成功!" + response);
                        Gson gson = new Gson();
                        BasedBean basedBean = gson.fromJson(response, BasedBean.class);
                        if ((basedBean.getCode() + "").equals("77")) {
                            status = 77;
                        } else {
                            status = 1;
                        }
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
                map.put("phone", sharedPreferences.getString("number", ""));
                map.put("key", MyApplication.key);
                return map;
            }
        };
        mQueue.add(stringRequest);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the binder's unbind. Callbacks that arrive after
        // this would find those fields null.
        ButterKnife.unbind(this);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        vids.clear();
        Aid_List.clear();
        Name_List.clear();
        initData();
    }

    /**
     * Explains why storage access is needed. The dialog cannot be dismissed by touching outside
     * it. Choosing to enable starts the system permission request; choosing to cancel closes the
     * whole activity.
     */
    private void showDialogTipUserRequestPermission() {
        new AlertDialog.Builder(this)
                .setTitle("存储权限不可用")
                .setMessage("由于示例健身商家版需要获取存储空间，为你存储个人信息；\n否则，您将无法正常使用示例健身商家版")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startRequestPermission();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void startRequestPermission() {
        ActivityCompat.requestPermissions(this, permissions, MY_PERMISSION_REQUEST_CODE);
    }

    /**
     * This request code ties the system's permission answer back to onRequestPermissionsResult.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 321;
    /**
     * Only the first entry is checked and tested in the result handler.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    boolean showRequestPermission = shouldShowRequestPermissionRationale(permissions[0]);
                    if (!showRequestPermission) {
                        showDialogTipUserGoToAppSettting();
                    } else {
                        finish();
                    }
                } else {
                    Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Holds the settings-guide dialog so onActivityResult can close it once permission is present.
     */
    private AlertDialog dialog;

    private void showDialogTipUserGoToAppSettting() {
        dialog = new AlertDialog.Builder(this)
                .setTitle("存储权限不可用")
                .setMessage("请在-应用设置-权限-中，允许示例健身商家版使用存储权限来保存用户数据")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToAppSetting();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Opens this app's system details page, where permissions can be changed. Request code 123
     * marks the return in onActivityResult.
     */
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkStoragePermission = ContextCompat.checkSelfPermission(this, permissions[0]);
                if (checkStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserGoToAppSettting();
                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
