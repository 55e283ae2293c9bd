/*
 * Shows a web page whose address arrives in the "badcommet" string extra of the launching Intent,
 * in a WebView with JavaScript and DOM storage enabled.
 */
package com.example.heatworld.maintian_merchantedition.activity.commets;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

public class BadCommentActivity extends AppCompatActivity {

    @Bind(R.id.bad_comments)
    WebView badComments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bad_comment);
        ButterKnife.bind(this);
        // ButterKnife.bind must run first, or badComments is still null here; the launching Intent
        // has to carry the "badcommet" extra.
        badComments.loadUrl(getIntent().getStringExtra("badcommet"));
        badComments.getSettings().setJavaScriptEnabled(true);
        badComments.getSettings().setDomStorageEnabled(true);
    }
}
