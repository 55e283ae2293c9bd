/*
 * Collects a coach's qualification data on one screen: name and id text, certificate name and
 * number, two uploaded photos, and a choice between two radio buttons. Tapping either submit
 * button shows a chooser overlay for gallery or camera and records in upType which photo is
 * wanted. The picked image is cropped, then uploaded, and the returned path is stored in idCardUrl
 * or jiaolianUrl and shown with Glide. When permission is missing, the launch can instead happen
 * in onRequestPermissionsResult. Next proceeds only when all four text fields are non-blank and
 * both paths are set, passing everything as extras to CoachInformationActivity.
 */
package com.example.heatworld.maintian_merchantedition.activity.coachqualification;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.utils.CallPhotoOrCameraTool;
import com.example.heatworld.maintian_merchantedition.utils.CutPhotoTool;
import com.example.heatworld.maintian_merchantedition.utils.InterfaceCallBack;
import com.example.heatworld.maintian_merchantedition.utils.PermissionTool;
import com.example.heatworld.maintian_merchantedition.utils.UpLoadFileTool;
import com.example.heatworld.maintian_merchantedition.utils.Url;

import java.io.File;

public class CoachingQualificationReviewActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.back_btn)
    ImageView backBtn;
    @Bind(R.id.coaching_qualification_review_teacher_IdCard)
    ImageView coachingQualificationReviewTeacherIdCard;
    @Bind(R.id.coaching_qualification_review_teacher_IdCard_submit)
    Button coachingQualificationReviewTeacherIdCardSubmit;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.id)
    EditText id;
    @Bind(R.id.coaching_qualification_review_teacher_jiaolian_photo)
    ImageView coachingQualificationReviewTeacherJiaolianPhoto;
    @Bind(R.id.coaching_qualification_review_teacher_jiaolian_submit)
    Button coachingQualificationReviewTeacherJiaolianSubmit;
    @Bind(R.id.certificate_name)
    EditText certificateName;
    @Bind(R.id.certificate_number)
    EditText certificateNumber;
    @Bind(R.id.longs)
    RadioButton longs;
    @Bind(R.id.shorts)
    RadioButton shorts;
    @Bind(R.id.business_license_holder)
    LinearLayout businessLicenseHolder;
    @Bind(R.id.next)
    Button next;
    @Bind(R.id.coaching_qualification_review_photo)
    TextView coachingQualificationReviewPhoto;
    @Bind(R.id.coaching_qualification_review_cammer)
    TextView coachingQualificationReviewCammer;
    @Bind(R.id.coaching_qualification_review_layout)
    RelativeLayout coachingQualificationReviewLayout;
    private SharedPreferences sharedPreferences;
    private PermissionTool permissionTool;
    /**
     * Target file for the camera. It is set before each camera launch and read back in
     * onActivityResult to build the Uri for cropping, so it must still hold that file when the
     * result arrives.
     */
    private File output;
    private int upType = 0;//0 身份证 1教练证
    /**
     * Server-relative paths from the upload callback. Each stays null until that photo's upload
     * returns, and Next refuses to continue while either is null. The host prefix is only added
     * when loading into Glide.
     */
    private String idCardUrl;
    private String jiaolianUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coaching_qualification_review);
        // bind has to follow setContentView because the views are looked up in the layout just
        // inflated. initData then relies on those fields being non-null.
        ButterKnife.bind(this);
        initData();

    }

    /**
     * Uses this activity as the one click listener for seven views, so onClick tells them apart by
     * view id.
     */
    private void initData() {
        sharedPreferences = getSharedPreferences("loginUser", MODE_PRIVATE);
        permissionTool = new PermissionTool(CoachingQualificationReviewActivity.this);
        backBtn.setOnClickListener(this);
        coachingQualificationReviewTeacherIdCardSubmit.setOnClickListener(this);
        coachingQualificationReviewTeacherJiaolianSubmit.setOnClickListener(this);
        coachingQualificationReviewPhoto.setOnClickListener(this);
        coachingQualificationReviewCammer.setOnClickListener(this);
        coachingQualificationReviewLayout.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            // Both submit buttons only open the overlay. upType decides which photo the next
            // upload fills, and tapping the other button before choosing a source overwrites it.
            case R.id.coaching_qualification_review_teacher_IdCard_submit:
                coachingQualificationReviewLayout.setVisibility(View.VISIBLE);
                upType = 0;
                break;
            case R.id.coaching_qualification_review_teacher_jiaolian_submit:
                coachingQualificationReviewLayout.setVisibility(View.VISIBLE);
                upType = 1;
                break;
            case R.id.coaching_qualification_review_photo:
                // If onPhotos returns false the gallery is not opened here. It can still open from
                // onRequestPermissionsResult when REQUEST_CODE_ASK_PHOTOS reports a grant. The
                // overlay hides either way.
                if (permissionTool.onPhotos()) {
                    CallPhotoOrCameraTool.callPhoto(CoachingQualificationReviewActivity.this);
                }
                coachingQualificationReviewLayout.setVisibility(View.GONE);
                break;
            case R.id.coaching_qualification_review_cammer:
                // The file is chosen before the permission check. If the camera launches via the
                // permission callback instead, that callback creates a fresh file and stores it in
                // output.
                output = CutPhotoTool.getOutFile();
                if (permissionTool.onCamera()) {
                    CallPhotoOrCameraTool.callCamera(CoachingQualificationReviewActivity.this, output);
                }
                coachingQualificationReviewLayout.setVisibility(View.GONE);

                break;
            // Tapping the overlay background dismisses it and leaves upType unchanged.
            case R.id.coaching_qualification_review_layout:
                coachingQualificationReviewLayout.setVisibility(View.GONE);
                break;
            case R.id.next:
                // Example: all four fields are filled but only the ID photo was uploaded.
                // jiaolianUrl is still null, so the toast shows and the screen stays.
                if (checkinformation() && idCardUrl != null && jiaolianUrl != null) {
                    Intent intent = new Intent(CoachingQualificationReviewActivity.this, CoachInformationActivity.class);
                    intent.putExtra("name", name.getText().toString());
                    intent.putExtra("passcode", id.getText().toString());
                    intent.putExtra("img", idCardUrl);
                    intent.putExtra("picture", jiaolianUrl);
                    intent.putExtra("ctname", certificateName.getText().toString());
                    intent.putExtra("ctcode", certificateNumber.getText().toString());
                    // time is the string "0" when longs is checked and "1" otherwise, which
                    // includes the case where neither button is checked.
                    if (longs.isChecked()) {
                        intent.putExtra("time", "0");
                    } else {
                        intent.putExtra("time", "1");
                    }
                    startActivity(intent);
                    // finish removes this screen from the back stack, so going back from
                    // CoachInformationActivity does not return here.
                    finish();
                } else {
                    Toast.makeText(this, "请检查数据的完整性!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Three request codes chain together. Gallery and camera results both go to
        // CutPhotoTool.cutPhoto, and the cropped result comes back under PHOTO_REQUEST_CUT.
        switch (requestCode) {
            case Url.PHOTO_REQUEST_GALLERY:
                // A gallery result without an Intent is ignored.
                if (data != null) {
                    Uri uri = data.getData();
                    CutPhotoTool.cutPhoto(uri, CoachingQualificationReviewActivity.this);
                }
                break;
            case Url.PHOTO_REQUEST_CAREMA:
                // The camera writes to output rather than returning data, so the Uri is built from
                // that file. A null output skips cropping.
                if (resultCode == RESULT_OK && output != null) {
                    Uri uri = Uri.fromFile(output);
                    CutPhotoTool.cutPhoto(uri, CoachingQualificationReviewActivity.this);
                }
                break;
            case Url.PHOTO_REQUEST_CUT:
                if (data != null) {
                    // The cropped image arrives as a Bitmap in the "data" extra. getCutFile turns
                    // it into a file, and that file's path is what gets uploaded.
                    Bitmap mBitmap = data.getParcelableExtra("data");
                    // Example: an upload starts with upType 0, then the user taps the certificate
                    // submit button, setting upType to 1. type is still 0, so the result lands in
                    // idCardUrl and the ID card image.
                    final int type = upType;//上传完成时upType可能已经改变
                    UpLoadFileTool.uploadImage("https://api.example/home/Business/upload/",CutPhotoTool.getCutFile(mBitmap).getPath(), CoachingQualificationReviewActivity.this, new InterfaceCallBack() {
                        @Override
                        public void callBack(String... s) {
                            // isDestroyed only exists from API 17, so on older devices the check
                            // is skipped and the callback always goes on.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                                return;//页面已关闭, Glide不能再给它加载图片
                            }
                            switch (type){
                                case 0:
                                    // s[0] is taken as the uploaded file's path, so the callback
                                    // must pass at least one string.
                                    idCardUrl = s[0];
                                    Glide.with(CoachingQualificationReviewActivity.this).load("https://api.example/"+idCardUrl).into(coachingQualificationReviewTeacherIdCard);
                                    break;
                                case 1:
                                    jiaolianUrl = s[0];
                                    Glide.with(CoachingQualificationReviewActivity.this).load("https://api.example/"+jiaolianUrl).into(coachingQualificationReviewTeacherJiaolianPhoto);
                                    break;
                            }
                        }
                    });
                }
                break;
        }

        // super still runs for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // These branches perform the launch that onClick skipped when permission was missing.
        switch (requestCode) {

            case PermissionTool.REQUEST_CODE_ASK_CAMERA:
                if (PermissionTool.isGranted(grantResults)) {
                    // A new output file is made here, so onActivityResult reads the same file the
                    // camera was given.
                    output = CutPhotoTool.getOutFile();
                    CallPhotoOrCameraTool.callCamera(CoachingQualificationReviewActivity.this, output);
                }
                break;
            case PermissionTool.REQUEST_CODE_ASK_PHOTOS:
                if (PermissionTool.isGranted(grantResults)) {
                    CallPhotoOrCameraTool.callPhoto(CoachingQualificationReviewActivity.this);
                }
                break;
            // Request codes this screen does not own are passed on unchanged.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private boolean checkinformation() {
        // Stops at the first blank field, checked in the order name, id, certificate name,
        // certificate number.
        return check(name) && check(id) && check(certificateName) && check(certificateNumber);
    }

    /**
     * Whitespace-only text counts as empty: "  " trims to length 0 and fails. A null EditText also
     * fails.
     */
    private boolean check(EditText editText) {
        if (editText != null) {
            return editText.getText().toString().trim().length() > 0;
        }
        return false;
    }

}
