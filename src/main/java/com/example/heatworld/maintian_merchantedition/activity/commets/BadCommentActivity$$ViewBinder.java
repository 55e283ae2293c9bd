/*
 * Binds BadCommentActivity's badComments field to the WebView with id bad_comments when the
 * activity calls ButterKnife.bind, and sets the field back to null on unbind.
 */
package com.example.heatworld.maintian_merchantedition.activity.commets;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

public class BadCommentActivity$$ViewBinder<T extends BadCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding with the quoted field description if the layout has no
    // bad_comments view.
    view = finder.findRequiredView(source, R.id.bad_comments, "field 'badComments'");
    target.badComments = finder.castView(view, R.id.bad_comments, "field 'badComments'");
  }

  @Override public void unbind(T target) {
    target.badComments = null;
  }
}
