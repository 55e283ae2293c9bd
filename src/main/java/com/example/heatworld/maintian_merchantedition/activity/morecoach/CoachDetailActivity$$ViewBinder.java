/*
 * Connects CoachDetailActivity's nine view fields to views in its inflated layout, and releases
 * them again. bind looks up each view by its resource id in the source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. No
 * listeners are attached here, so the activity wires its own clicks after binding.
 */
package com.example.heatworld.maintian_merchantedition.activity.morecoach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.customer.BaseListView;

public class CoachDetailActivity$$ViewBinder<T extends com.example.heatworld.maintian_merchantedition.activity.morecoach.CoachDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is not in the layout,
    // so every view listed here must exist in activity_coach_detail; the text argument is used
    // only in that error message.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.class_list, "field 'classList'");
    target.classList = (BaseListView) finder.castView(view, R.id.class_list, "field 'classList'");
    view = finder.findRequiredView(source, R.id.commen_list, "field 'commenList'");
    target.commenList = (BaseListView) finder.castView(view, R.id.commen_list, "field 'commenList'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = (ImageView) finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.coach_name, "field 'coachName'");
    target.coachName = (TextView) finder.castView(view, R.id.coach_name, "field 'coachName'");
    view = finder.findRequiredView(source, R.id.experience, "field 'experience'");
    target.experience = (TextView) finder.castView(view, R.id.experience, "field 'experience'");
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = (TextView) finder.castView(view, R.id.introduce, "field 'introduce'");
    view = finder.findRequiredView(source, R.id.coach_show, "field 'coachShow'");
    target.coachShow = (ImageView) finder.castView(view, R.id.coach_show, "field 'coachShow'");
    view = finder.findRequiredView(source, R.id.edit_coach, "field 'editCoach'");
    target.editCoach = (ImageView) finder.castView(view, R.id.edit_coach, "field 'editCoach'");
  }

  /**
   * Clearing the fields drops the activity's references to its views, so any use of them after
   * unbind meets null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.classList = null;
    target.commenList = null;
    target.delete = null;
    target.coachName = null;
    target.experience = null;
    target.introduce = null;
    target.coachShow = null;
    target.editCoach = null;
  }
}
