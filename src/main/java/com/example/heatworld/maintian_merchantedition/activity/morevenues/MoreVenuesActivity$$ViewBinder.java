/*
 * Connects MoreVenuesActivity's list and back fields to the views with matching ids under source.
 * bind must run before the activity uses either field, because both stay null until then.
 */
package com.example.heatworld.maintian_merchantedition.activity.morevenues;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

public class MoreVenuesActivity$$ViewBinder<T extends com.example.heatworld.maintian_merchantedition.activity.morevenues.MoreVenuesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.venues_list, "field 'venuesList'");
    target.venuesList = finder.castView(view, R.id.venues_list, "field 'venuesList'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  /**
   * Clears both view references, so any later use of venuesList or back meets null.
   */
  @Override public void unbind(T target) {
    target.venuesList = null;
    target.back = null;
  }
}
