/*
 * Lets a merchant fill in a venue form and submit it to the server, as a new venue or as an edit
 * of an existing one. Tapping the type row fetches categories, fills the shared list behind a
 * full-screen popup, and copies the picked name into kind. A picture comes from the gallery or the
 * camera, goes through cropping, and is uploaded. The upload callback stores the server's value in
 * Venus_pic, and submit is refused until that value and the required text fields are present. A
 * successful save opens ToExamineActivity and closes this screen.
 */
package com.example.heatworld.maintian_merchantedition.activity.myvenues;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.activity.examine.ToExamineActivity;
import com.example.heatworld.maintian_merchantedition.adapter.pop.PopupWindowAdapter;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.BasedBean;
import com.example.heatworld.maintian_merchantedition.bean.ManagementCategoryBean;
import com.example.heatworld.maintian_merchantedition.customer.BaseListView;
import com.example.heatworld.maintian_merchantedition.utils.CallPhotoOrCameraTool;
import com.example.heatworld.maintian_merchantedition.utils.CutPhotoTool;
import com.example.heatworld.maintian_merchantedition.utils.InterfaceCallBack;
import com.example.heatworld.maintian_merchantedition.utils.PermissionTool;
import com.example.heatworld.maintian_merchantedition.utils.PostReQuestData;
import com.example.heatworld.maintian_merchantedition.utils.UpLoadFileTool;
import com.example.heatworld.maintian_merchantedition.utils.Url;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVenuesActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.back_btn)
    ImageView backBtn;
    @Bind(R.id.management_type_btn)
    LinearLayout managementTypeBtn;
    @Bind(R.id.mask)
    View mask;
    @Bind(R.id.homepager)
    View home;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.kind)
    TextView kind;
    @Bind(R.id.place)
    EditText place;
    @Bind(R.id.place_detail)
    EditText placeDetail;
    @Bind(R.id.people_name)
    EditText peopleName;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.post_pic)
    LinearLayout postPic;
    @Bind(R.id.sure)
    Button sure;
    @Bind(R.id.coaching_qualification_review_photo)
    TextView coachingQualificationReviewPhoto;
    @Bind(R.id.coaching_qualification_review_cammer)
    TextView coachingQualificationReviewCammer;
    @Bind(R.id.coaching_qualification_review_layout)
    RelativeLayout coachingQualificationReviewLayout;
    private View popupview;
    private BaseListView sportkind_list;
    private PopupWindow popupwindows;
    private PopupWindowAdapter popupwindowadapter;
    /**
     * Same list instance the popup adapter was built with, so clearing and refilling it and then
     * calling notifyDataSetChanged updates the popup without a new adapter.
     */
    private List<ManagementCategoryBean.CategoryBean> lists;
    private ManagementCategoryBean managementCategoryBean;
    private PermissionTool permissionTool;
    private SharedPreferences sharedPreferences;
    private PostReQuestData postReQuestData;
    /**
     * Set only by the upload callback after a cropped image is sent; it stays null until then,
     * which blocks submission.
     */
    private String Venus_pic;
    /**
     * Target file for the camera shot; it is read back in onActivityResult to build the Uri passed
     * to cropping.
     */
    private File output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_venues);
        ButterKnife.bind(this);
        // initData must run first, because initEvent attaches listeners to popupwindows and
        // sportkind_list, which only exist once initData has created them.
        initData();
        initEvent();
    }

    private void initData() {
        lists = new ArrayList<>();
        permissionTool = new PermissionTool(this);
        sharedPreferences = getSharedPreferences("loginUser", MODE_PRIVATE);
        popupwindowadapter = new PopupWindowAdapter<ManagementCategoryBean.CategoryBean>(this, lists);
        popupview = LayoutInflater.from(this).inflate(R.layout.management_type_pop, null);
        sportkind_list = (BaseListView) popupview.findViewById(R.id.chose_kind);
        sportkind_list.setAdapter(popupwindowadapter);
        // The popup fills the screen and is focusable, so it takes input until it is dismissed.
        popupwindows = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        postReQuestData = new PostReQuestData(this);
    }

    /**
     * Runs on every tap of the type row, so the category list is fetched fresh each time. The
     * popup opens only when the reply's code reads "1"; any other code leaves the screen
     * unchanged.
     */
    private void initRquest() {
        final Map<String, String> map = new HashMap<>();
        map.put("phone", sharedPreferences.getString("number", ""));
        map.put("key", MyApplication.key);
        postReQuestData.startPut(map, "https://api.example/home/Business/venues_edit/", null, null, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                managementCategoryBean = gson.fromJson(response.toString(), ManagementCategoryBean.class);
                // Prefixing with "" turns the code into a string whatever its type, so a numeric 1
                // becomes "1" and matches.
                if (("" + managementCategoryBean.getCode()).equals("1")) {
                    Log.d("response", "数据获取成功!" + response);
                    initView();
                }
            }
        });
    }

    private void initView() {
        // Clearing first keeps repeated taps from piling the same categories onto the list twice.
        lists.clear();
        for (int i = 0; i < managementCategoryBean.getCategory().size(); i++) {
            lists.add(managementCategoryBean.getCategory().get(i));
        }
        popupwindowadapter.notifyDataSetChanged();
        showpopwindows();
        mask.setVisibility(View.VISIBLE);
    }

    private void initEvent() {
        backBtn.setOnClickListener(this);
        sure.setOnClickListener(this);
        managementTypeBtn.setOnClickListener(this);
        postPic.setOnClickListener(this);
        coachingQualificationReviewPhoto.setOnClickListener(this);
        coachingQualificationReviewCammer.setOnClickListener(this);
        coachingQualificationReviewLayout.setOnClickListener(this);
        // The mask is shown together with the popup, and this hides it however the popup closes,
        // whether by item pick or by other dismissal.
        popupwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mask.setVisibility(View.GONE);
            }
        });
        sportkind_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setposi records the chosen row for the adapter, and the refresh redraws the list
                // with that row as the selection before the popup closes and the category name is
                // copied into kind.
                popupwindowadapter.setposi(position);
                popupwindowadapter.notifyDataSetChanged();
                popupwindows.dismiss();
                kind.setText(lists.get(position).getName());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.coaching_qualification_review_layout:
                coachingQualificationReviewLayout.setVisibility(View.GONE);
                break;
            case R.id.coaching_qualification_review_photo:
                // If onPhotos returns false, the gallery opens here only later, from
                // onRequestPermissionsResult with REQUEST_CODE_ASK_PHOTOS granted; the chooser
                // layout is hidden either way.
                if (permissionTool.onPhotos()) {
                    CallPhotoOrCameraTool.callPhoto(this);
                }
                coachingQualificationReviewLayout.setVisibility(View.GONE);
                break;
            case R.id.coaching_qualification_review_cammer:
                // The output file is created before the permission check, and the
                // granted-permission path in onRequestPermissionsResult creates a new one before
                // it opens the camera.
                output = CutPhotoTool.getOutFile();
                if (permissionTool.onCamera()) {
                    CallPhotoOrCameraTool.callCamera(this, output);
                }
                coachingQualificationReviewLayout.setVisibility(View.GONE);
                break;
            case R.id.management_type_btn:
                initRquest();
                break;
            case R.id.post_pic:
                coachingQualificationReviewLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.sure:
                // Submission needs both the required text fields and a finished upload; for
                // example, filled text with Venus_pic still null shows the toast instead of
                // sending.
                if (checkdata() && Venus_pic != null) {
                    PutData();
                } else {
                    Toast.makeText(this, "请补充完整信息!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private boolean checkdata() {
        // Only name, placeDetail, peopleName, phone and kind are checked; place is not among them,
        // so it may be empty when the form is sent.
        return hasText(name) && hasText(placeDetail) && hasText(peopleName) && hasText(phone) && hasText(kind);
    }

    private boolean hasText(TextView s) {
        // Whitespace-only input counts as empty because the text is trimmed before its length is
        // tested; a null view also counts as empty.
        return s != null && (s.getText().toString().trim().length() > 0);

    }

    private void PutData() {
        final Map<String, String> map = new HashMap<>();
        // Extras decide between edit and create. If "from" is absent, getStringExtra returns null
        // and equals throws, and the catch below absorbs that, so no vid is sent. Starting from
        // the list screen's edit action supplies both "from" and "vid".
        try {
            if (getIntent().getStringExtra("from").equals("MyVenuesListActivity")) {
                //进行的是编辑操作
                map.put("vid", getIntent().getStringExtra("vid"));
            }
        } catch (Exception e) {
            e.printStackTrace();//不是进行编辑操作
        }
        map.put("phone", sharedPreferences.getString("number", ""));
        map.put("key", MyApplication.key);
        map.put("vname", name.getText().toString());
        // The server field ucid receives the category name shown in kind, as picked from the
        // popup.
        map.put("ucid", kind.getText().toString());
        // The two address parts are joined with no separator, so "A" and "B" are sent as "AB".
        map.put("dizhi", place.getText().toString() + placeDetail.getText().toString());
        map.put("name", peopleName.getText().toString());
        map.put("cphone", phone.getText().toString());
        map.put("img", Venus_pic);
        postReQuestData.startPut(map, "https://api.example/home/Business/venues_update/", null, null, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                BasedBean basedBean = gson.fromJson(response.toString(), BasedBean.class);
                // On code "1" the review screen is opened and this one finished; otherwise the
                // server's msg is shown and the form stays, so it can be sent again.
                if (("" + basedBean.getCode()).equals("1")) {
                    startActivity(new Intent(MyVenuesActivity.this, ToExamineActivity.class));
                    finish();
                } else {
                    Toast.makeText(MyVenuesActivity.this, "" + basedBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void showpopwindows() {
        // Gives the popup a background drawable, which PopupWindow uses to close on outside
        // touches on older platform versions.
        popupwindows.setBackgroundDrawable(new ColorDrawable());
        // Anchors the popup to the home view, with no offset.
        popupwindows.showAsDropDown(home, 0, 0, Gravity.CENTER);
        mask.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Gallery result: the picked Uri goes straight to cropping. A null data intent, as
            // after cancelling, ends the flow here.
            case Url.PHOTO_REQUEST_GALLERY:
                // 相册
                if (null != data) {
                    Uri uri = data.getData();
                    CutPhotoTool.cutPhoto(uri, this);
                }
                break;
            case Url.PHOTO_REQUEST_CAREMA:
                // 相机
                if (resultCode == RESULT_OK && output != null) {
                    Uri uri = Uri.fromFile(output);
                    CutPhotoTool.cutPhoto(uri, this);
                }
                break;
            case Url.PHOTO_REQUEST_CUT:
                // 裁剪完成
                if (null != data) {
                    // The cropped image comes back as a Bitmap extra named "data". It is written
                    // to a file by CutPhotoTool and that file path is uploaded.
                    Bitmap photo = data.getParcelableExtra("data");
                    UpLoadFileTool.uploadImage("https://api.example/home/Business/upload/",CutPhotoTool.getCutFile(photo).getPath(), this, new InterfaceCallBack() {
                        @Override
                        public void callBack(String... values) {
                            // Runs asynchronously after the upload, so a submit tapped before it
                            // completes still finds Venus_pic unset and is refused.
                            Venus_pic = values[0];
                        }
                    });
                }
                break;
        }
        // The base class is called after this activity's own handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Grant results arrive here when the permission checks in onClick did not pass at
            // once. Each granted code repeats the action the click meant to start.
            case PermissionTool.REQUEST_CODE_ASK_CAMERA:
                //打开相机
                if (PermissionTool.isGranted(grantResults)) {
                    output = CutPhotoTool.getOutFile();
                    CallPhotoOrCameraTool.callCamera(this, output);
                }
                break;
            case PermissionTool.REQUEST_CODE_ASK_PHOTOS:
                //打开图库
                if (PermissionTool.isGranted(grantResults)) {
                    CallPhotoOrCameraTool.callPhoto(this);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

}
