/*
 * Looks up the back image and the two status layouts by id in the given source and stores them on
 * the ToExamineActivity target. unbind sets all three fields back to null. Each lookup is
 * required, so a layout missing any of the three ids makes binding fail and report the quoted
 * field name.
 */
package com.example.heatworld.maintian_merchantedition.activity.examine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

public class ToExamineActivity$$ViewBinder<T extends ToExamineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.status_ing, "field 'statusIng'");
    target.statusIng = finder.castView(view, R.id.status_ing, "field 'statusIng'");
    view = finder.findRequiredView(source, R.id.status_finish, "field 'statusFinish'");
    target.statusFinish = finder.castView(view, R.id.status_finish, "field 'statusFinish'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.statusIng = null;
    target.statusFinish = null;
  }
}
