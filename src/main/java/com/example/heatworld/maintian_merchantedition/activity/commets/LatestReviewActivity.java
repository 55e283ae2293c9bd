/*
 * Shows a web page in a WebView whose address comes from the "newcomments" Intent extra. onCreate
 * inflates the layout, binds the view and then calls initData, which loads the address and enables
 * JavaScript and DOM storage.
 */
package com.example.heatworld.maintian_merchantedition.activity.commets;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

public class LatestReviewActivity extends AppCompatActivity {

    @Bind(R.id.latest_comments)
    WebView latestComments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_review);
        ButterKnife.bind(this);
        // initData reads the bound latestComments view, so it has to follow ButterKnife.bind.
        initData();
    }

    private void initData() {
        latestComments.loadUrl(getIntent().getStringExtra("newcomments"));
        latestComments.getSettings().setJavaScriptEnabled(true);
        latestComments.getSettings().setDomStorageEnabled(true);
    }
}
