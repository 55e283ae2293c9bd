/*
 * Wires the package detail screen's fields to their views under source and attaches click
 * handling. Each field is looked up by id and cast to its declared type. back, edit and delete
 * also get a listener that forwards the click to target.onViewClicked, so one switch there handles
 * all three. unbind releases the references afterwards.
 */
package com.example.heatworld.maintian_merchantedition.activity.morevenues;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.customer.BaseListView;

public class VenuePackageDetailsActivity$$ViewBinder<T extends com.example.heatworld.maintian_merchantedition.activity.morevenues.VenuePackageDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched, so the same lookup serves whichever root object the
   * screen was bound from.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method. It is the text reported when the back
    // view is absent from the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores further clicks on any view using it until the current
    // click has been handled on the main thread, so a fast double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // commentList is a BaseListView. The cast checks the view against that type and fails with
    // this description if the layout holds a different class.
    view = finder.findRequiredView(source, R.id.comment_list, "field 'commentList'");
    target.commentList = finder.castView(view, R.id.comment_list, "field 'commentList'");
    // edit uses the same forwarding as back, and onViewClicked tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // delete also forwards to onViewClicked, which opens the confirmation popup instead of
    // deleting right away.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each field is only looked up and cast, with no listener. title also serves as
    // the anchor for the delete popup.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.now_money, "field 'nowMoney'");
    target.nowMoney = finder.castView(view, R.id.now_money, "field 'nowMoney'");
    view = finder.findRequiredView(source, R.id.before_money, "field 'beforeMoney'");
    target.beforeMoney = finder.castView(view, R.id.before_money, "field 'beforeMoney'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.position = finder.castView(view, R.id.position, "field 'position'");
    view = finder.findRequiredView(source, R.id.sport_name, "field 'sportName'");
    target.sportName = finder.castView(view, R.id.sport_name, "field 'sportName'");
    view = finder.findRequiredView(source, R.id.before_money2, "field 'beforeMoney2'");
    target.beforeMoney2 = finder.castView(view, R.id.before_money2, "field 'beforeMoney2'");
    view = finder.findRequiredView(source, R.id.now_money2, "field 'nowMoney2'");
    target.nowMoney2 = finder.castView(view, R.id.now_money2, "field 'nowMoney2'");
    view = finder.findRequiredView(source, R.id.data_information, "field 'dataInformation'");
    target.dataInformation = finder.castView(view, R.id.data_information, "field 'dataInformation'");
    view = finder.findRequiredView(source, R.id.time_information, "field 'timeInformation'");
    target.timeInformation = finder.castView(view, R.id.time_information, "field 'timeInformation'");
    view = finder.findRequiredView(source, R.id.rule, "field 'rule'");
    target.rule = finder.castView(view, R.id.rule, "field 'rule'");
    view = finder.findRequiredView(source, R.id.people_number, "field 'peopleNumber'");
    target.peopleNumber = finder.castView(view, R.id.people_number, "field 'peopleNumber'");
    view = finder.findRequiredView(source, R.id.more_rule, "field 'moreRule'");
    target.moreRule = finder.castView(view, R.id.more_rule, "field 'moreRule'");
    view = finder.findRequiredView(source, R.id.free, "field 'free'");
    target.free = finder.castView(view, R.id.free, "field 'free'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.length, "field 'length'");
    target.length = finder.castView(view, R.id.length, "field 'length'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    // showPic is the ImageView that the package picture is loaded into.
    view = finder.findRequiredView(source, R.id.show_pic, "field 'showPic'");
    target.showPic = finder.castView(view, R.id.show_pic, "field 'showPic'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    // This is the last lookup. A view missing from the layout stops bind at that point, so every
    // later field stays null.
    view = finder.findRequiredView(source, R.id.activity_home_venues_details_action_combo, "field 'activityHomeVenuesDetailsActionCombo'");
    target.activityHomeVenuesDetailsActionCombo = finder.castView(view, R.id.activity_home_venues_details_action_combo, "field 'activityHomeVenuesDetailsActionCombo'");
  }

  /**
   * Sets every bound field to null so the activity no longer holds its views. The click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.commentList = null;
    target.edit = null;
    target.delete = null;
    target.title = null;
    target.nowMoney = null;
    target.beforeMoney = null;
    target.name = null;
    target.position = null;
    target.sportName = null;
    target.beforeMoney2 = null;
    target.nowMoney2 = null;
    target.dataInformation = null;
    target.timeInformation = null;
    target.rule = null;
    target.peopleNumber = null;
    target.moreRule = null;
    target.free = null;
    target.tips = null;
    target.length = null;
    target.distance = null;
    target.showPic = null;
    target.status = null;
    target.activityHomeVenuesDetailsActionCombo = null;
  }
}
