/*
 * Binds LatestReviewActivity's latestComments field to the WebView with id latest_comments during
 * ButterKnife.bind, and nulls it on unbind.
 */
package com.example.heatworld.maintian_merchantedition.activity.commets;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

public class LatestReviewActivity$$ViewBinder<T extends LatestReviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without latest_comments makes this required lookup fail, naming the quoted field.
    view = finder.findRequiredView(source, R.id.latest_comments, "field 'latestComments'");
    target.latestComments = finder.castView(view, R.id.latest_comments, "field 'latestComments'");
  }

  @Override public void unbind(T target) {
    target.latestComments = null;
  }
}
