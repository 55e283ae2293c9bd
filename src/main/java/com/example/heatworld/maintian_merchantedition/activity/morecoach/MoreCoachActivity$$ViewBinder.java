/*
 * Connects MoreCoachActivity's back image and coach list to their views and sends clicks on back
 * to onViewClicked; unbind clears both fields.
 */
package com.example.heatworld.maintian_merchantedition.activity.morecoach;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.heatworld.maintian_merchantedition.R;

public class MoreCoachActivity$$ViewBinder<T extends com.example.heatworld.maintian_merchantedition.activity.morecoach.MoreCoachActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs its next posted
    // task, so a burst of taps calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(
          );
        }
      });
    // No listener is set on the list here; MoreCoachActivity adds its own item click handler.
    view = finder.findRequiredView(source, R.id.coach_list, "field 'coachList'");
    target.coachList = (ListView) finder.castView(view, R.id.coach_list, "field 'coachList'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.coachList = null;
  }
}
