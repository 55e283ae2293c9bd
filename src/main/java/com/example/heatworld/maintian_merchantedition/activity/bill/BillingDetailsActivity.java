/*
 * Shows, in a WebView, the page whose URL arrives in the "biils" extra of the starting intent,
 * with JavaScript and DOM storage turned on. A back image closes the screen.
 */
package com.example.heatworld.maintian_merchantedition.activity.bill;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

public class BillingDetailsActivity extends AppCompatActivity {


    @Bind(R.id.biils)
    WebView biils;
    @Bind(R.id.back_btn)
    ImageView backBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_details);
        // Binding has to run before initData, which uses the biils WebView set here.
        ButterKnife.bind(this);
        initData();
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {

        // The URL comes straight from the "biils" intent extra; the settings below are changed
        // after loading starts.
        biils.loadUrl(getIntent().getStringExtra("biils"));
        biils.getSettings().setJavaScriptEnabled(true);
        biils.getSettings().setDomStorageEnabled(true);
    }
}
