/*
 * Screen where a coach picks a specialty, enters experience and an introduction, and uploads an
 * advertisement picture and a head picture. Tapping the specialty fetches categories into a popup
 * list and records the chosen index, whose cid is sent later. Tapping either image label sets
 * upType and shows the photo/camera chooser; the result is cropped and uploaded in
 * onActivityResult, and the returned path is stored in Adevertisement or Head. Next submits only
 * when all three texts are filled and both uploads have finished. It sends an edit when the intent
 * came from CoachDetailActivity and a new application otherwise, through the application's shared
 * Volley queue.
 */
package com.example.heatworld.maintian_merchantedition.activity.coachqualification;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.adapter.pop.PopupWindowAdapter;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.BasedBean;
import com.example.heatworld.maintian_merchantedition.bean.ManagementCategoryBean;
import com.example.heatworld.maintian_merchantedition.customer.BaseListView;
import com.example.heatworld.maintian_merchantedition.utils.CallPhotoOrCameraTool;
import com.example.heatworld.maintian_merchantedition.utils.CutPhotoTool;
import com.example.heatworld.maintian_merchantedition.utils.InterfaceCallBack;
import com.example.heatworld.maintian_merchantedition.utils.PermissionTool;
import com.example.heatworld.maintian_merchantedition.utils.StringTool;
import com.example.heatworld.maintian_merchantedition.utils.UpLoadFileTool;
import com.example.heatworld.maintian_merchantedition.utils.Url;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the single click listener for every clickable view; onClick branches on the view id.
 */
public class CoachInformationActivity extends AppCompatActivity implements View.OnClickListener{

    //    返回键
    @Bind(R.id.back)
    ImageView back;
    //广告
    @Bind(R.id.coach_advertisement)
    ImageView coachAdvertisement;
    @Bind(R.id.advertisement)
    TextView advertisement;
    //     教练头像
    @Bind(R.id.coach_head_pic)
    ImageView coachHeadPic;
    @Bind(R.id.coach_head)
    TextView coachHead;

    //    擅长项目
    @Bind(R.id.begood)
    TextView begood;
    //    从业经验
    @Bind(R.id.experience)
    EditText experience;
    //    教练介绍
    @Bind(R.id.introduce)
    EditText introduce;
    //下一步
    @Bind(R.id.next)
    Button next;

    // 相片相机选择选项框
    @Bind(R.id.coaching_qualification_review_photo)
    TextView coachingQualificationReviewPhoto;
    @Bind(R.id.coaching_qualification_review_cammer)
    TextView coachingQualificationReviewCammer;
    @Bind(R.id.coaching_qualification_review_layout)
    RelativeLayout coachingQualificationReviewLayout;
    @Bind(R.id.home)
    RelativeLayout home;

    /**
     * File the camera writes into. It is created before the camera is launched so onActivityResult
     * can crop from it, and it stays null until the camera option is chosen.
     */
    private File output;
    /**
     * Which image the next crop result belongs to: 0 for the advertisement picture, 1 for the head
     * picture. It is set by the label tapped before the chooser opens.
     */
    private int upType = 0;
    /**
     * Server path returned by the advertisement upload. It is null until that upload finishes, and
     * next will not submit while it is null.
     */
    private String Adevertisement;
    /**
     * Server path returned by the head picture upload. It follows the same rule as Adevertisement.
     */
    private String Head;

    private SharedPreferences sharedPreferences;


    /**
     * Categories shown in the popup. This list is kept index-aligned with cid_list, so a list
     * position selects the matching cid.
     */
    private List<ManagementCategoryBean.CategoryBean> lists;
    private ManagementCategoryBean managementCategoryBean;
    private PopupWindowAdapter popupwindowadapter;
    private PopupWindow popupwindows;
    private View popupview;
    private BaseListView sportkind_list;

    private List<String> cid_list;

    private PermissionTool permissionTool;
    /**
     * Index into cid_list that both submit requests read when they build their parameters.
     */
    private int cid_postion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_information);
        // Binding must follow setContentView so the ids resolve, and must precede initEvent, which
        // uses the bound fields.
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {


        // Login store; its "number" entry is sent as the phone parameter in every request, and an
        // empty string is sent when it is absent.
        sharedPreferences = getSharedPreferences("loginUser", MODE_PRIVATE);
        permissionTool=new PermissionTool(this);
        lists = new ArrayList<>();
        cid_list = new ArrayList<>();
        popupwindowadapter = new PopupWindowAdapter(this, lists);
        popupview = LayoutInflater.from(this).inflate(R.layout.management_type_pop, null);
        sportkind_list = (BaseListView) popupview.findViewById(R.id.chose_kind);
        sportkind_list.setAdapter(popupwindowadapter);
        // Focusable full-size popup, created once and reused. initView refills its list contents
        // on each category fetch.
        popupwindows = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        next.setOnClickListener(this);
        advertisement.setOnClickListener(this);
        coachHead.setOnClickListener(this);
        coachingQualificationReviewPhoto.setOnClickListener(this);
        coachingQualificationReviewCammer.setOnClickListener(this);
        begood.setOnClickListener(this);
        sportkind_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row as selected and stores its index, so the submit requests
                // later send the cid at the same position.
                popupwindowadapter.setposi(position);
                popupwindowadapter.notifyDataSetChanged();
                popupwindows.dismiss();
                begood.setText(lists.get(position).getName());
                cid_postion = position;

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.advertisement:
                // upType is set before the chooser appears, so the crop result that follows knows
                // which image it is.
                upType = 0;
                coachingQualificationReviewLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.coach_head:
                upType = 1;
                coachingQualificationReviewLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.begood:
                initRquest();
                break;
            case R.id.next:
                // The image paths are checked here because only upload callbacks set them.
                if (checkdata()&&Head!=null&&Adevertisement!=null) {
                    // Without a "from" extra the lookup throws and a new application is submitted instead
                    try {
                        // If the "from" extra is present but holds any other value, neither
                        // request is sent.
                        if (getIntent().getStringExtra("from").equals("CoachDetailActivity")) {
                            editcoach();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        putdata();
                    }
                }else {
                    Toast.makeText(CoachInformationActivity.this, "请补充完整数据!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.coaching_qualification_review_photo:
                // When the permission is not yet granted, the picker is started later from
                // onRequestPermissionsResult instead. The chooser is hidden either way.
                if(permissionTool.onPhotos()){
                    CallPhotoOrCameraTool.callPhoto(CoachInformationActivity.this);
                }
                coachingQualificationReviewLayout.setVisibility(View.GONE);
                break;
            case R.id.coaching_qualification_review_cammer:
                // The output file is created before the permission check; the permission result
                // handler creates a fresh one before launching.
                output = CutPhotoTool.getOutFile();
                if(permissionTool.onCamera()){
                    CallPhotoOrCameraTool.callCamera(CoachInformationActivity.this, output);
                }
                coachingQualificationReviewLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends the edited coach data. yid and name come from the launching intent, cid from the
     * chosen category, and img and head from earlier uploads. On code 1 it shows success and
     * closes; every response is logged.
     */
    private void editcoach() {
        RequestQueue mQueue = ((MyApplication) getApplication()).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://sports-merchant.example/home/Business/coach_update/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                BasedBean basedBean = gson.fromJson(response, BasedBean.class);
                if ((basedBean.getCode() + "").equals("1")) {

                    Toast.makeText(CoachInformationActivity.this, "编辑成功!", Toast.LENGTH_SHORT).show();
                    finish();

                }
                Log.d("TAG", "编辑成功!" + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(CoachInformationActivity.this, "服务器错误!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("key", MyApplication.key);
                map.put("yid", getIntent().getStringExtra("id"));
                map.put("phone", sharedPreferences.getString("number", ""));
                map.put("cid", cid_list.get(cid_postion));
                map.put("name", getIntent().getStringExtra("coachname"));
                map.put("exp", experience.getText().toString().trim());
                map.put("introduce", introduce.getText().toString().trim());
                map.put("img",Adevertisement);
                map.put("head",Head);
                return map;
            }
        };

        mQueue.add(stringRequest);
    }

    /**
     * Submits a new coach application. Most fields are values collected earlier and passed in as
     * intent extras, plus this screen's cid, experience, introduction and image paths. On code 1
     * it closes the screen, otherwise it shows the server's message; network errors are only
     * logged.
     */
    private void putdata() {
        RequestQueue mQueue = ((MyApplication) getApplication()).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://sports-merchant.example/home/Business/coach_update/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                BasedBean basedBean = gson.fromJson(response, BasedBean.class);
                if ((basedBean.getCode() + "").equals("1")) {

                    Toast.makeText(CoachInformationActivity.this, "申请审核中，请等待...", Toast.LENGTH_SHORT).show();
                    finish();

                } else {

                    Toast.makeText(CoachInformationActivity.this, "" + basedBean.getMsg(), Toast.LENGTH_SHORT).show();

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
                map.put("key", MyApplication.key);
                map.put("phone", sharedPreferences.getString("number", ""));
                map.put("passcode", getIntent().getStringExtra("passcode"));
                map.put("idimg", getIntent().getStringExtra("img"));
                map.put("picture", getIntent().getStringExtra("picture"));
                map.put("ctname", getIntent().getStringExtra("ctname"));
                map.put("ctcode", getIntent().getStringExtra("ctcode"));
                map.put("time", getIntent().getStringExtra("time"));
                map.put("name", getIntent().getStringExtra("name"));
                map.put("cid", cid_list.get(cid_postion));
                map.put("exp", StringTool.getEditTextString(experience));
                map.put("introduce", StringTool.getEditTextString(introduce));
                map.put("img",Adevertisement);
                map.put("head",Head);

                return map;
            }
        };

        mQueue.add(stringRequest);
    }

    /**
     * Fetches the categories each time the specialty field is tapped. Only a response with code 1
     * fills and shows the popup; other codes and network errors leave it closed.
     */
    private void initRquest() {
        RequestQueue mQueue = ((MyApplication) getApplication()).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://sports-merchant.example/home/Business/venues_edit/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();
                managementCategoryBean = gson.fromJson(response, ManagementCategoryBean.class);
                if ((managementCategoryBean.getCode() + "").equals("1")) {

                    Log.d("response", "数据获取成功!" + response);

                    initView();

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
                map.put("key",MyApplication.key);
                return map;
            }
        };

        mQueue.add(stringRequest);
    }

    private void initView() {
        // Both lists are cleared first so repeated taps don't accumulate entries, then filled in
        // one loop so index i matches in both. Example: categories A (cid "3") and B (cid "7")
        // give lists [A, B] and cid_list ["3", "7"], so picking position 1 sends "7".
        lists.clear();
        cid_list.clear();
        for (int i = 0; i < managementCategoryBean.getCategory().size(); i++) {
            lists.add(managementCategoryBean.getCategory().get(i));
            cid_list.add(managementCategoryBean.getCategory().get(i).getCid());
        }
        // The adapter is refreshed before the popup is shown, so the popup opens with the new
        // rows.
        popupwindowadapter.notifyDataSetChanged();
        showpopwindows();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Url.PHOTO_REQUEST_GALLERY:
                if (data != null) {
                    Uri uri = data.getData();
                    CutPhotoTool.cutPhoto(uri, this);
                }
                break;
            case Url.PHOTO_REQUEST_CAREMA:
                // A camera shot arrives in the output file rather than in data, so this branch
                // checks the result code and the file instead.
                if (resultCode == RESULT_OK && output != null) {
                    Uri uri = Uri.fromFile(output);
                    CutPhotoTool.cutPhoto(uri, this);
                }
                break;
            case Url.PHOTO_REQUEST_CUT:
                if (data != null) {
                    // The cropped image comes back as a bitmap extra; getCutFile writes it to a
                    // file whose path is uploaded.
                    Bitmap bitmap = data.getParcelableExtra("data");
                    final int type = upType;//上传完成时upType可能已经改变
                    UpLoadFileTool.uploadImage("https://sports-merchant.example/home/Business/upload/",CutPhotoTool.getCutFile(bitmap).getPath(),this,new InterfaceCallBack() {
                        @Override
                        public void callBack(String... values) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                                return;//页面已关闭, Glide不能再给它加载图片
                            }
                            // values[0] is the server path of the uploaded image. It is stored for
                            // the submit requests, and the preview is loaded by appending it to
                            // the site address.
                            switch (type) {
                                case 0:
                                    Adevertisement=values[0];
                                    Glide.with(CoachInformationActivity.this).load("https://sports-merchant.example/"+Adevertisement).into(coachAdvertisement);
                                    break;
                                case 1:
                                    Head=values[0];
                                    Glide.with(CoachInformationActivity.this).load("https://sports-merchant.example/"+Head).into(coachHeadPic);
                                    break;
                            }
                        }
                    });

                }
                break;
        }
        // super is called for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * In this code it is called from initView, after the list has been refilled.
     */
    public void showpopwindows() {
        popupwindows.setBackgroundDrawable(new ColorDrawable());
        popupwindows.showAsDropDown(home, 0, 0, Gravity.CENTER);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case PermissionTool.REQUEST_CODE_ASK_CAMERA:
                if (PermissionTool.isGranted(grantResults)) {
                    output = CutPhotoTool.getOutFile();
                    CallPhotoOrCameraTool.callCamera(CoachInformationActivity.this, output);
                }
                break;
            case PermissionTool.REQUEST_CODE_ASK_PHOTOS:
                if (PermissionTool.isGranted(grantResults)) {
                    CallPhotoOrCameraTool.callPhoto(CoachInformationActivity.this);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * All three texts must be non-blank after trimming. The two image paths are checked separately
     * by the caller.
     */
    private boolean checkdata() {

        return begood.getText().toString().trim().length()>0&&hasText(experience)&&hasText(introduce);

    }

    private boolean hasText(EditText editText) {

        // A null field counts as empty rather than throwing.
        return editText!=null&&editText.getText().toString().trim().length()>0;

    }
}
