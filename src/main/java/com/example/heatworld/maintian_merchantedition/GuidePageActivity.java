/*
 * Shows a first-run guide of three pictures in a ViewPager, with one indicator dot per picture
 * under it. A "First_or_not" flag in the "loginUser" preferences decides the path: if it already
 * reads "yes", the screen opens LoginActivity and finishes at once; otherwise it stores "yes" and
 * shows the guide. initData builds the pages and dots, and initListener then keeps the selected
 * dot disabled. It also shows the experience button only on the last page. Both that button and
 * the back view lead to login and close this screen.
 */
package com.example.heatworld.maintian_merchantedition;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.activity.login.LoginActivity;
import com.example.heatworld.maintian_merchantedition.adapter.GuidePageViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends AppCompatActivity {
    @Bind(R.id.guide_page_viewpager)
    ViewPager guidePageViewpager;
    @Bind(R.id.activity_guide_page)
    RelativeLayout activityGuidePage;
    @Bind(R.id.guide_page_exprience)
    TextView guidePageExprience;
    @Bind(R.id.guide_page_guide_icon)
    LinearLayout guidePageGuideIcon;
    @Bind(R.id.guide_page_back)
    TextView guidePageBack;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private List<ImageView> list = new ArrayList<>();
    private List<Integer> listPhoto = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        // Binding must come before initData and initListener, because both read the @Bind fields
        // it fills.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initListener() {
        guidePageViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pictures, list.size() - 1 is 2, so the experience button shows only
                // on the third page and hides again when the user swipes back.
                if (position == list.size() - 1) {
                    guidePageExprience.setVisibility(View.VISIBLE);
                } else {
                    guidePageExprience.setVisibility(View.GONE);
                }
                // Every dot is enabled first and then only the selected one is disabled, so
                // exactly one dot marks the current page. Indexing dots by page position works
                // because initData adds one dot per picture.
                for (int i = 0; i < guidePageGuideIcon.getChildCount(); i++) {
                    ((LinearLayout) guidePageGuideIcon.getChildAt(i)).getChildAt(0).setEnabled(true);
                }
                ((LinearLayout)guidePageGuideIcon.getChildAt(position)).getChildAt(0).setEnabled(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        guidePageExprience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both click handlers do the same thing: open login and finish, so this screen is
                // not kept in the back stack.
                Intent intent = new Intent(GuidePageActivity.this,LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        guidePageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuidePageActivity.this,LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initData() {
        // The preference file is private to the app; the editor is kept so the first-run flag can
        // be written below.
        sharedPreferences=getSharedPreferences("loginUser", Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
        //这里等下记得调试。确定好第一次安装时，return 的值是什么，包括无字符串和no存在这个字符串里面,注意这里一旦判断完一次以后，必须确保第一次数据提交成功，之后每次都要判断跳转
        if (sharedPreferences.getString("First_or_not","no").equals("yes")){
            // A missing key reads as "no", so only a launch after the flag was saved lands here.
            // finish() does not leave initData, so the pages and dots below are still built.
            Intent intent = new Intent(GuidePageActivity.this,LoginActivity.class);
            startActivity(intent);
            finish();
        }else {
            // commit writes the flag synchronously, so the next launch of this screen skips
            // straight to login.
            editor.putString("First_or_not","yes");
            editor.commit();
        }
        listPhoto.add(R.mipmap.start1);
        listPhoto.add(R.mipmap.start2);
        listPhoto.add(R.mipmap.start3);
        // One full-size ImageView is made per resource id; FIT_XY with adjusted bounds stretches
        // each picture to fill its page.
        for (int i = 0; i < listPhoto.size() ; i++) {
            ImageView immageView = new ImageView(this);
            //笔记:使用ImageView加载图片一定要记得加入图片控件和图片，一般的setBackground不行
            immageView.setImageResource(listPhoto.get(i));
            immageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            immageView.setAdjustViewBounds(true);
            immageView.setScaleType(ImageView.ScaleType.FIT_XY);
            list.add(immageView);
        }
        GuidePageViewPagerAdapter guidePageViewPagerAdapter = new GuidePageViewPagerAdapter(this,list);
        guidePageViewpager.setAdapter(guidePageViewPagerAdapter);
        // One dot layout is inflated per picture, so dot count always equals page count. The casts
        // in the listener and below assume each inflated root is a LinearLayout whose first child
        // is the dot.
        for (int i = 0; i < listPhoto.size() ; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.banner_icon_layout,null);
            guidePageGuideIcon.addView(view);
        }
        ((LinearLayout)guidePageGuideIcon.getChildAt(0)).getChildAt(0).setEnabled(false);
    }
}
