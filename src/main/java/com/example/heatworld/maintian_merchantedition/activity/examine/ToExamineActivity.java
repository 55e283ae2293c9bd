/*
 * Shows one of two status panels chosen by the "status" Intent extra, and closes when the back
 * icon is tapped. onCreate binds the views first, then runs initView to pick the panel, and only
 * then attaches the back listener.
 */
package com.example.heatworld.maintian_merchantedition.activity.examine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

public class ToExamineActivity extends AppCompatActivity {
    
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.status_ing)
    LinearLayout statusIng;
    @Bind(R.id.status_finish)
    LinearLayout statusFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_examine);
        ButterKnife.bind(this);
        initView();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                
            }
        });
    }

    private void initView() {
        try
        {
            // Only the exact value "ing" shows statusIng and hides statusFinish; any other value
            // does the reverse. If the extra is absent, calling equals on null throws, the catch
            // logs the trace, and both panels keep the visibility set in the layout.
            if(getIntent().getStringExtra("status").equals("ing"))
            {
                statusIng.setVisibility(View.VISIBLE);
                statusFinish.setVisibility(View.GONE);
            }else
            {
                statusIng.setVisibility(View.GONE);
                statusFinish.setVisibility(View.VISIBLE);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
