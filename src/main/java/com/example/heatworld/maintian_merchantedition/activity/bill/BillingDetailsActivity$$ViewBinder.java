/*
 * Fills the WebView and back-button fields of a BillingDetailsActivity from its layout on bind,
 * and sets both to null on unbind. Each field is looked up by its resource id and cast to its
 * type; a missing id makes binding fail.
 */
package com.example.heatworld.maintian_merchantedition.activity.bill;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

public class BillingDetailsActivity$$ViewBinder<T extends BillingDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.biils, "field 'biils'");
    target.biils = finder.castView(view, R.id.biils, "field 'biils'");
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
  }

  /**
   * Setting the fields to null drops the activity's hold on the views.
   */
  @Override public void unbind(T target) {
    target.biils = null;
    target.backBtn = null;
  }
}
