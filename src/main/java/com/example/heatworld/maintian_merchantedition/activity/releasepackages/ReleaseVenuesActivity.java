/*
 * Collects a title, current price, original price, duration and one uploaded image, then hands
 * them to ReleaseVenuesDetailActivity. Tapping the image shows a chooser overlay. Its gallery and
 * camera entries check permissions through PermissionTool and then launch the matching picker.
 * onActivityResult sends the picked image to cropping; the cropped bitmap is uploaded, and the
 * upload callback sets venueImg. The next button goes on only once that value exists. output links
 * the camera launch to its result, and venueImg links the upload callback to the next-button
 * check.
 */
package com.example.heatworld.maintian_merchantedition.activity.releasepackages;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.utils.CallPhotoOrCameraTool;
import com.example.heatworld.maintian_merchantedition.utils.CutPhotoTool;
import com.example.heatworld.maintian_merchantedition.utils.InterfaceCallBack;
import com.example.heatworld.maintian_merchantedition.utils.PermissionTool;
import com.example.heatworld.maintian_merchantedition.utils.StringTool;
import com.example.heatworld.maintian_merchantedition.utils.UpLoadFileTool;
import com.example.heatworld.maintian_merchantedition.utils.Url;

import java.io.File;

/**
 * 发布场馆页面
 */
public class ReleaseVenuesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Endpoint passed to UpLoadFileTool.uploadImage for each cropped image.
     */
    private static final String UPIMAGEURL = "https://upload-host.example/home/Business/upload/";
    @Bind(R.id.release_venues_back)
    ImageView releaseVenuesBack;
    @Bind(R.id.release_venues_title)
    EditText releaseVenuesTitle;
    @Bind(R.id.release_venues_Nowprices)
    EditText releaseVenuesNowprices;
    @Bind(R.id.release_venues_original_prices)
    EditText releaseVenuesOriginalPrices;
    @Bind(R.id.release_venues_longtime)
    EditText releaseVenuesLongtime;
    @Bind(R.id.release_venues_UpImage)
    ImageView releaseVenuesUpImage;
    @Bind(R.id.release_venues_next)
    Button releaseVenuesNext;
    @Bind(R.id.release_venues_photo)
    TextView releaseVenuesPhoto;
    @Bind(R.id.release_venues_cammer)
    TextView releaseVenuesCammer;
    @Bind(R.id.release_venues_layout)
    RelativeLayout releaseVenuesLayout;

    /**
     * Built in onCreate; onClick asks it whether the gallery or camera may be opened now.
     */
    private PermissionTool permissionTool;

    /**
     * These four are re-read from the edit texts on every next tap and are then copied into the
     * bundle.
     */
    private String nowPrices;
    private String oldPrices;
    private String title;
    private String longTime;
    /**
     * Stays null until an upload callback arrives, which keeps the next button blocked until then.
     */
    private String venueImg;   //图片的返回链接
    /**
     * Assigned just before each camera launch; the camera result handler turns it into the URI to
     * crop.
     */
    private File  output;      //拍照保存的图片


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_venues);
        // Must follow setContentView so the generated binder finds the views by id.
        ButterKnife.bind(this);
        permissionTool = new PermissionTool(this);
        initEvent();
    }

    /**
     * All six views share this activity as listener, and onClick tells them apart by view id.
     */
    private void initEvent() {
        releaseVenuesBack.setOnClickListener(this);
        releaseVenuesUpImage.setOnClickListener(this);
        releaseVenuesNext.setOnClickListener(this);
        releaseVenuesPhoto.setOnClickListener(this);
        releaseVenuesCammer.setOnClickListener(this);
        releaseVenuesLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.release_venues_back:  //点击返回键,销毁本页面
                finish();
                break;
            case R.id.release_venues_UpImage: {  //点击上传图片
                // Only shows the chooser; tapping the overlay itself or one of its entries hides
                // it again.
                releaseVenuesLayout.setVisibility(View.VISIBLE);

            }
            break;
            case R.id.release_venues_next:  //点击下一步
            {
                // Read fresh on each tap, so edits made after a failed check are picked up.
                nowPrices = StringTool.getEditTextString(releaseVenuesNowprices);
                oldPrices = StringTool.getEditTextString(releaseVenuesOriginalPrices);
                title = StringTool.getEditTextString(releaseVenuesTitle);
                longTime = StringTool.getEditTextString(releaseVenuesLongtime);
                // venueImg is part of the check, so an unfinished or failed upload triggers the
                // toast like an empty field does.
                if (!StringTool.isNull(nowPrices, oldPrices, title, longTime, venueImg)) {
                    Intent intent = new Intent(this, ReleaseVenuesDetailActivity.class);
                    // Ids are forwarded from the intent that opened this page; getStringExtra
                    // yields null for an absent key, so a missing id is passed on as null.
                    try {
                        intent.putExtra("tid", getIntent().getStringExtra("tid"));
                        intent.putExtra("from",getIntent().getStringExtra("from"));
                        intent.putExtra("vid",getIntent().getStringExtra("vid"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The form values travel in a Bundle merged into the same intent's extras next
                    // to the forwarded ids.
                    Bundle bundle = new Bundle();
                    bundle.putString("nowPrices", nowPrices);
                    bundle.putString("oldPrices", oldPrices);
                    bundle.putString("title", title);
                    bundle.putString("venueImg", venueImg);
                    bundle.putString("longTime", longTime);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Closes this page, so going back from the detail page skips the form.
                    finish();
                } else {
                    Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.release_venues_layout: { //点击空白的地方，隐藏框
                releaseVenuesLayout.setVisibility(View.GONE);

            }
            break;
            case R.id.release_venues_photo: {  //点击相册
                releaseVenuesLayout.setVisibility(View.GONE);
                // When this returns false nothing opens now; once the permission is granted,
                // onRequestPermissionsResult opens the gallery under code 126.
                if (permissionTool.onPhotos()) {
                    CallPhotoOrCameraTool.callPhoto(this);
                }
            }
            break;
            case R.id.release_venues_cammer: { //点击照相机
                releaseVenuesLayout.setVisibility(View.GONE);
                if (permissionTool.onCamera()) {
                    // The target file is created before launching so the result handler knows
                    // where the photo was written.
                    output = CutPhotoTool.getOutFile();
                    CallPhotoOrCameraTool.callCamera(this, output);

                }
            }
            break;
        }
    }
    /**
     * 请求码2001的响应事件
     *      它负责的是读取图片资源
     * @param data
     */
    private void onResultGallaryOnReslove(Intent data) {

        // A null data means nothing was picked, and cropping is skipped.
        if (data != null) {
            Uri uri = data.getData();
            CutPhotoTool.cutPhoto(uri, this);
        }
    }

    /**
     * 请求码2002的响应事件
     *      它负责的是读取相机中的照片资源
     *
     * @param data
     */
    private void onResultCaremaPhotoResolve(Intent data) {
        // The returned intent is ignored; the photo is read from the file the camera was told to
        // write.
        Uri uri = Uri.fromFile(output);
        CutPhotoTool.cutPhoto(uri, this);
    }


    /**
     * 请求码2003的响应事件
     *      他负责的是上传并显示截取的图片
     *
     * @param data
     */
    private void onResultCutPhotoResolve(Intent data) {
        if (data != null) {
            // Declared final so the upload callback can display it after the upload completes.
            final Bitmap bitmap = data.getParcelableExtra("data");
            File file = CutPhotoTool.getCutFile(bitmap);
            UpLoadFileTool.uploadImage(UPIMAGEURL, file.getPath(), this, new InterfaceCallBack() {
                @Override
                public void callBack(String... value) {
                    // The preview is set only together with the returned link, so a shown image
                    // always has a stored venueImg.
                    venueImg = value[0];
                    releaseVenuesUpImage.setImageBitmap(bitmap);
                }
            });


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery and crop results are handled whatever resultCode is, and their handlers return
        // on null data; camera results need RESULT_OK and a prepared output file.
        switch (requestCode) {
            case Url.PHOTO_REQUEST_GALLERY:
                onResultGallaryOnReslove(data);
                break;
            case Url.PHOTO_REQUEST_CAREMA:
                if (resultCode == RESULT_OK && output != null) {//取消拍照时没有照片可裁剪
                    onResultCaremaPhotoResolve(data);
                }
                break;
            case Url.PHOTO_REQUEST_CUT:
                onResultCutPhotoResolve(data);
                break;
            default:
                break;
        }
        // The superclass is called after every case, including the handled ones.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 动态权限
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Once granted, 125 resumes the camera path and 126 the gallery path, matching onClick;
        // other codes go to the superclass.
        switch (requestCode) {
            case PermissionTool.REQUEST_CODE_ASK_CAMERA: {
                if (PermissionTool.isGranted(grantResults)) {
                    // A fresh output file is made here as well, because the click that asked for
                    // permission launched nothing.
                    output = CutPhotoTool.getOutFile();
                    CallPhotoOrCameraTool.callCamera(this, output);
                }
            }
            break;
            case PermissionTool.REQUEST_CODE_ASK_PHOTOS: {
                if (PermissionTool.isGranted(grantResults)) {
                    CallPhotoOrCameraTool.callPhoto(this);
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


}
