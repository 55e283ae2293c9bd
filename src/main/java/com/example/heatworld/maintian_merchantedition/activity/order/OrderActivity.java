/*
 * Shows the order screen from activity_order and closes it with finish() when the back image is
 * tapped.
 */
package com.example.heatworld.maintian_merchantedition.activity.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.example.heatworld.maintian_merchantedition.R;

/**
 * 订单页面
 */
public class OrderActivity extends AppCompatActivity {

    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // findViewById returns null if activity_order has no view with id back, and the next line
        // would then throw.
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
