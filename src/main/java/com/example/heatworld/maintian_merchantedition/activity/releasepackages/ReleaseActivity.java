/*
 * Lets the user choose what to publish. onCreate makes this activity the single click listener for
 * the back image and both buttons, and onClick routes each tap by view id: back finishes, and the
 * other two start ReleaseVenuesActivity or ReleaseCoachActivity.
 */
package com.example.heatworld.maintian_merchantedition.activity.releasepackages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.example.heatworld.maintian_merchantedition.R;

/**
 * 发布选择页面:发布场馆套餐或发布课程
 */
public class ReleaseActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private Button releaseVenues;   //发布场馆套餐
    private Button releaseCoach;    //发布课程

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        back = (ImageView) findViewById(R.id.back);
        releaseVenues = (Button) findViewById(R.id.release_venues);
        releaseCoach = (Button) findViewById(R.id.release_coach);
        back.setOnClickListener(this);
        releaseVenues.setOnClickListener(this);
        releaseCoach.setOnClickListener(this);
    }

    /**
     * Ids not listed in the switch do nothing. Starting a publish screen leaves this activity on
     * the back stack, so going back from that screen returns here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.release_venues:
                startActivity(new Intent(ReleaseActivity.this, ReleaseVenuesActivity.class));
                break;
            case R.id.release_coach:
                startActivity(new Intent(ReleaseActivity.this, ReleaseCoachActivity.class));
                break;
        }
    }
}
