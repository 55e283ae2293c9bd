/*
 * Binds MyVenuesListActivity's list, back icon and add text to its fields, and routes clicks on
 * the latter two to the activity's onViewClicked. unbind clears the three fields.
 */
package com.example.heatworld.maintian_merchantedition.activity.myvenues;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.heatworld.maintian_merchantedition.R;

public class MyVenuesListActivity$$ViewBinder<T extends MyVenuesListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final  ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.venues_list_show, "field 'venuesListShow'");
    target.venuesListShow = finder.castView(view, R.id.venues_list_show, "field 'venuesListShow'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back or add is
    // handled only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_new_venues, "field 'addNewVenues' and method 'onViewClicked'");
    target.addNewVenues = finder.castView(view, R.id.add_new_venues, "field 'addNewVenues'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.venuesListShow = null;
    target.back = null;
    target.addNewVenues = null;
  }
}
