/*
 * Collects a venue owner's qualification data and submits it to the server: the legal person's
 * name, ID number and ID-card photo, plus either an individual or an enterprise business license.
 * Every photo follows one path. A button sets Uptype and shows the overlay, and the overlay opens
 * the gallery or camera, directly or after onRequestPermissionsResult grants permission.
 * onActivityResult then sends the picked image to cropping, shows the cropped bitmap and uploads
 * it, and the upload callback stores the returned string in idCardUri, licenseUri or charterUri.
 * Submitting checks those strings, builds a parameter map in initRequest and sends it through
 * PostReQuestData.
 */
package com.example.heatworld.maintian_merchantedition.activity.venuequlification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.VenueAuditNextBean;
import com.example.heatworld.maintian_merchantedition.utils.CallPhotoOrCameraTool;
import com.example.heatworld.maintian_merchantedition.utils.CutPhotoTool;
import com.example.heatworld.maintian_merchantedition.utils.InterfaceCallBack;
import com.example.heatworld.maintian_merchantedition.utils.PermissionTool;
import com.example.heatworld.maintian_merchantedition.utils.PostReQuestData;
import com.example.heatworld.maintian_merchantedition.utils.StringTool;
import com.example.heatworld.maintian_merchantedition.utils.UpLoadFileTool;
import com.example.heatworld.maintian_merchantedition.utils.Url;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is the single click listener for all of its buttons, so onClick dispatches on the
 * view id.
 */
public class VenueAuditActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.back_btn)
    ImageView backBtn;
    @Bind(R.id.get_photos_idCard)
    ImageView getPhotosIdCard;
    @Bind(R.id.upload_id_btn)
    TextView uploadIdBtn;
    @Bind(R.id.venue_audit_boosName)
    EditText venueAuditBoosName;
    @Bind(R.id.venue_audit_boosIdCard)
    EditText venueAuditBoosIdCard;
    @Bind(R.id.business_license_btn)
    RadioButton businessLicenseBtn;
    @Bind(R.id.charter_btn)
    RadioButton charterBtn;
    @Bind(R.id.venue_audit_license_img)
    ImageView venueAuditLicenseImg;
    @Bind(R.id.venue_audit_license_submit)
    TextView venueAuditLicenseSubmit;
    @Bind(R.id.venue_audit_license_name)
    EditText venueAuditLicenseName;
    @Bind(R.id.venue_audit_license_registerNum)
    EditText venueAuditLicenseRegisterNum;
    @Bind(R.id.venue_audit_license_addr)
    EditText venueAuditLicenseAddr;
    @Bind(R.id.longs)
    RadioButton longs;
    @Bind(R.id.shorts)
    RadioButton shorts;
    @Bind(R.id.venue_audit_license_timeLimit)
    RadioGroup venueAuditLicenseTimeLimit;
    @Bind(R.id.business_license_holder)
    LinearLayout businessLicenseHolder;
    @Bind(R.id.venue_charter_holder_license_img)
    ImageView venueCharterHolderLicenseImg;
    @Bind(R.id.venue_charter_holder_license_submit)
    TextView venueCharterHolderLicenseSubmit;
    @Bind(R.id.venue_charter_holder_license_name)
    EditText venueCharterHolderLicenseName;
    @Bind(R.id.venue_charter_holder_license_num)
    EditText venueCharterHolderLicenseNum;
    @Bind(R.id.venue_charter_holder_license_addr)
    EditText venueCharterHolderLicenseAddr;
    @Bind(R.id.venue_charter_holder_license_data)
    EditText venueCharterHolderLicenseData;
    @Bind(R.id.charter_holder)
    LinearLayout charterHolder;
    @Bind(R.id.venue_charter_holder_license_next)
    TextView venueCharterHolderLicenseNext;
    @Bind(R.id.venue_eudit_photo)
    TextView venueEuditPhoto;
    @Bind(R.id.venue_eudit_cammer)
    TextView venueEuditCammer;
    @Bind(R.id.venue_eudit_layout)
    RelativeLayout venueEuditLayout;
    /**
     * Records which photo the next crop belongs to: 0 for the ID card, 1 for the individual
     * license, 2 for the enterprise license. An upload button sets it, and the crop result reads
     * it.
     */
    private int Uptype = 0;
    /**
     * Starts at the long-term label, so the individual license carries a time even if the user
     * never touches the RadioGroup; the listener replaces it with one of two fixed labels.
     */
    private String timeState = "长期有效";
    //判断营业执照类型
    private int licenstype;
    private RequestQueue requestQueue;
    private PostReQuestData postReQuestData;
    private StringRequest venueAuditRequest;
    /**
     * The three URI fields start as "" and change only when UpLoadFileTool calls back. A photo can
     * therefore already be on screen while its field is still unset.
     */
    private String idCardUri = "";
    private String licenseUri = "";
    private String charterUri = "";
    /**
     * The camera target file. It is created before the camera launches and read back in
     * onActivityResult, so it must survive between the two calls.
     */
    private File output;
    private PermissionTool permissionTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_audit);
        // Binding must come before initEvent, which dereferences the bound views to attach
        // listeners.
        ButterKnife.bind(this);
        permissionTool = new PermissionTool(this);
        initEvent();
    }

    private void initEvent() {
        backBtn.setOnClickListener(this);
        businessLicenseBtn.setOnClickListener(this);
        charterBtn.setOnClickListener(this);
        uploadIdBtn.setOnClickListener(this);
        venueAuditLicenseSubmit.setOnClickListener(this);
        venueCharterHolderLicenseSubmit.setOnClickListener(this);
        venueCharterHolderLicenseNext.setOnClickListener(this);
        venueEuditLayout.setOnClickListener(this);
        venueEuditPhoto.setOnClickListener(this);
        venueEuditCammer.setOnClickListener(this);
        // The checked id is compared against the longs and shorts ids; any other id leaves
        // timeState unchanged.
        venueAuditLicenseTimeLimit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.longs) {//选择长期有效
                    timeState = "长期有效";
                } else if (checkedId == R.id.shorts) {//选择固定有效期
                    timeState = "固定有效期";
                }
            }
        });
        postReQuestData = new PostReQuestData(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            // Each of the three upload buttons shows the overlay and records in Uptype which image
            // the result will fill. Tapping another upload button before picking overwrites that
            // choice.
            case R.id.upload_id_btn://选照片
                venueEuditLayout.setVisibility(View.VISIBLE);
                Uptype = 0;
                break;
            case R.id.business_license_btn://个体营业执照
                charterHolder.setVisibility(View.GONE);
                businessLicenseHolder.setVisibility(View.VISIBLE);
                break;
            case R.id.charter_btn://企业营业执照
                charterHolder.setVisibility(View.VISIBLE);
                businessLicenseHolder.setVisibility(View.GONE);
                break;
            case R.id.venue_audit_license_submit://上传个体营业执照
                venueEuditLayout.setVisibility(View.VISIBLE);
                Uptype = 1;
                break;
            case R.id.venue_charter_holder_license_submit://上传企业营业执照
                venueEuditLayout.setVisibility(View.VISIBLE);
                Uptype = 2;
                break;
            case R.id.venue_charter_holder_license_next://提交资质认证
                // Submission requires the ID-card upload to have returned; break leaves onClick
                // without sending anything.
                if (StringTool.isNull(idCardUri)) {
                    Toast.makeText(VenueAuditActivity.this, "请上传法人身份证照！", Toast.LENGTH_SHORT).show();
                    break;
                }
                // return and break end onClick the same way here, since nothing follows the outer
                // switch. Example: after an enterprise license crop, licenstype is 2, so only
                // charterUri is checked and an earlier individual license upload is ignored.
                switch (licenstype) {//还没有营业执照照片时按个体营业执照检查
                    case 0:
                    case 1:
                        if (StringTool.isNull(licenseUri)) {
                            Toast.makeText(VenueAuditActivity.this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    case 2:
                        if (StringTool.isNull(charterUri)) {
                            Toast.makeText(VenueAuditActivity.this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                }
                initRequest();
                break;
            case R.id.venue_eudit_layout://点击半透明层
                venueEuditLayout.setVisibility(View.GONE);
                break;
            case R.id.venue_eudit_photo://点击打开相册
                if (permissionTool.onPhotos()) {
                    CallPhotoOrCameraTool.callPhoto(VenueAuditActivity.this);
                }
                // The overlay hides whether or not permission was already held. When it was not,
                // the gallery or camera opens later from onRequestPermissionsResult.
                venueEuditLayout.setVisibility(View.GONE);
                break;
            case R.id.venue_eudit_cammer://点击打开相机
                if (permissionTool.onCamera()) {
                    output = CutPhotoTool.getOutFile();
                    CallPhotoOrCameraTool.callCamera(VenueAuditActivity.this, output);
                }
                venueEuditLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the map from the owner's name, the ID number, the ID-card URI and MyApplication.key.
     * It then adds the fields of whichever license panel licenstype selects and puts the map to
     * the approve endpoint.
     */
    private void initRequest() {
        Map<String, String> map = new HashMap<>();
        String boosName = StringTool.getEditTextString(venueAuditBoosName);
        String passcode = StringTool.getEditTextString(venueAuditBoosIdCard);
        map.put("lawer", boosName);
        map.put("passcode", passcode);
        map.put("img", idCardUri);
        map.put("key", MyApplication.key);
        // Status "1" sends licenseUri and timeState as time. The enterprise branch below sends
        // status "2", charterUri and the date typed into venueCharterHolderLicenseData.
        if (licenstype == 1) {//个体营业执照
            map.put("status", "1");
            map.put("picture", licenseUri);
            String name = StringTool.getEditTextString(venueAuditLicenseName);
            String code = StringTool.getEditTextString(venueAuditLicenseRegisterNum);
            String area = StringTool.getEditTextString(venueAuditLicenseAddr);
            map.put("name", name);
            map.put("code", code);
            map.put("area", area);
            map.put("time", timeState);
        } else if (licenstype == 2) {//企业营业执照
            map.put("status", "2");
            map.put("picture", charterUri);
            String name = StringTool.getEditTextString(venueCharterHolderLicenseName);
            String code = StringTool.getEditTextString(venueCharterHolderLicenseNum);
            String area = StringTool.getEditTextString(venueCharterHolderLicenseAddr);
            map.put("name", name);
            map.put("code", code);
            map.put("area", area);
            String time = StringTool.getEditTextString(venueCharterHolderLicenseData);
            map.put("time", time);
        }
        // The response is parsed with Gson into VenueAuditNextBean, and a code of "1" counts as
        // success. Both outcomes finish the activity, so after a failure the entered data goes
        // away with the screen.
        postReQuestData.startPut(map, "https://merchant.example/home/Business/approve/", null, null, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                VenueAuditNextBean venueAuditNextBean = gson.fromJson(response.toString(), VenueAuditNextBean.class);
                if (venueAuditNextBean.getCode().equals("1")) {
                    Toast.makeText(VenueAuditActivity.this, "提交成功!", Toast.LENGTH_SHORT).show();
                    VenueAuditActivity.this.finish();
                }else {
                    Toast.makeText(VenueAuditActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                    VenueAuditActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three results chain here: a gallery or camera result starts cropping, and the crop comes
        // back as PHOTO_REQUEST_CUT.
        switch (requestCode) {
            case Url.PHOTO_REQUEST_GALLERY://当是系统照片的时候
                if (data != null) {
                    Uri uri = data.getData();
                    CutPhotoTool.cutPhoto(uri, VenueAuditActivity.this);
                }
                break;
            case Url.PHOTO_REQUEST_CAREMA://当是系统拍照传回来的
                // Only the camera path checks RESULT_OK. output must have been set when the camera
                // launched, otherwise there is no file to crop.
                if (resultCode == RESULT_OK && output != null) {
                    Uri uri = Uri.fromFile(output);
                    CutPhotoTool.cutPhoto(uri, VenueAuditActivity.this);
                }
                break;
            case Url.PHOTO_REQUEST_CUT://当是裁剪完成时
                if (data != null) {
                    // The cropped image arrives as a Bitmap in the "data" extra.
                    // CutPhotoTool.getCutFile turns it into a File, and that file's path is
                    // uploaded.
                    Bitmap bitmap = data.getParcelableExtra("data");
                    switch (Uptype) {
                        case 0:
                            getPhotosIdCard.setImageBitmap(bitmap);
                            break;
                        case 1:
                            venueAuditLicenseImg.setImageBitmap(bitmap);
                            // licenseType follows the most recent license crop, so cropping an
                            // enterprise license after an individual one switches submission to
                            // the enterprise fields.
                            licenstype = 1;
                            break;
                        case 2:
                            venueCharterHolderLicenseImg.setImageBitmap(bitmap);
                            licenstype = 2;
                            break;
                    }
                    // Example: the user crops the ID card with Uptype 0 and then taps the
                    // individual license button, setting Uptype to 1, before the upload answers.
                    // The callback still writes s[0] into idCardUri, because it reads the captured
                    // type.
                    final int type = Uptype;//上传完成时Uptype可能已经改变
                    UpLoadFileTool.uploadImage("https://merchant.example/home/Business/upload/", CutPhotoTool.getCutFile(bitmap).getPath(), VenueAuditActivity.this, new InterfaceCallBack() {
                        @Override
                        public void callBack(String... s) {
                            switch (type) {
                                case 0:
                                    idCardUri = s[0];
                                    break;
                                case 1:
                                    licenseUri = s[0];
                                    break;
                                case 2:
                                    charterUri = s[0];
                                    break;
                            }
                        }
                    });
                }
                break;
        }
        // Runs after the switch for every request code, including the photo codes handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles the grant results for the permission requests PermissionTool makes. A grant runs
        // the same launch that onClick would have run; the camera case first creates a fresh
        // output file.
        switch (requestCode) {
            case PermissionTool.REQUEST_CODE_ASK_CAMERA://相机权限
                if (PermissionTool.isGranted(grantResults)) {
                    output = CutPhotoTool.getOutFile();
                    CallPhotoOrCameraTool.callCamera(VenueAuditActivity.this, output);
                }
                break;
            case PermissionTool.REQUEST_CODE_ASK_PHOTOS://相册权限
                if (PermissionTool.isGranted(grantResults)) {
                    CallPhotoOrCameraTool.callPhoto(VenueAuditActivity.this);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

}
