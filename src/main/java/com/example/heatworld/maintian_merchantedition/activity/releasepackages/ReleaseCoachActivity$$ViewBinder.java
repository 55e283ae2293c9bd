/*
 * Attaches the coach-picker screen's three layout views to its fields. Taps on back and
 * chose_coach go to onViewClicked through ButterKnife's debouncing listener, which ignores repeat
 * taps in quick succession. unbind clears the same three fields.
 */
package com.example.heatworld.maintian_merchantedition.activity.releasepackages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.heatworld.maintian_merchantedition.R;

public class ReleaseCoachActivity$$ViewBinder<T extends com.example.heatworld.maintian_merchantedition.activity.releasepackages.ReleaseCoachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks this id, so a missing view fails at bind time
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views share one handler, and onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.chose_coach, "field 'choseCoach' and method 'onViewClicked'");
    target.choseCoach = finder.castView(view, R.id.chose_coach, "field 'choseCoach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.holder, "field 'holder'");
    target.holder = finder.castView(view, R.id.holder, "field 'holder'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views once the activity is unbound.
    target.back = null;
    target.choseCoach = null;
    target.holder = null;
  }
}
