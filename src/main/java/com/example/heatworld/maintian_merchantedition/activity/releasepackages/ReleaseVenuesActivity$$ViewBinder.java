/*
 * Wires the ten views of ReleaseVenuesActivity from its layout into the activity's package-private
 * fields and clears them again. bind runs once for each view, in a fixed order: findRequiredView
 * locates the view by id, then castView converts it to the field's declared type. Each call passes
 * a field description that ButterKnife uses in its error message. unbind nulls the same ten
 * fields. ButterKnife.bind(this) in the activity's onCreate runs bind, so it has to come after
 * setContentView, once the views exist.
 */
package com.example.heatworld.maintian_merchantedition.activity.releasepackages;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

public class ReleaseVenuesActivity$$ViewBinder<T extends com.example.heatworld.maintian_merchantedition.activity.releasepackages.ReleaseVenuesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a temporary for every lookup; only the cast result is stored on the target.
    View view;
    // Being a required lookup, a missing id makes the bind fail instead of leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.release_venues_back, "field 'releaseVenuesBack'");
    // If the view's class does not match ImageView, the cast fails and names this field in the
    // error.
    target.releaseVenuesBack = (ImageView) finder.castView(view, R.id.release_venues_back, "field 'releaseVenuesBack'");
    view = (View) finder.findRequiredView(source, R.id.release_venues_title, "field 'releaseVenuesTitle'");
    target.releaseVenuesTitle = (EditText) finder.castView(view, R.id.release_venues_title, "field 'releaseVenuesTitle'");
    view = (View) finder.findRequiredView(source, R.id.release_venues_Nowprices, "field 'releaseVenuesNowprices'");
    target.releaseVenuesNowprices = (EditText) finder.castView(view, R.id.release_venues_Nowprices, "field 'releaseVenuesNowprices'");
    view = (View) finder.findRequiredView(source, R.id.release_venues_original_prices, "field 'releaseVenuesOriginalPrices'");
    target.releaseVenuesOriginalPrices = (EditText) finder.castView(view, R.id.release_venues_original_prices, "field 'releaseVenuesOriginalPrices'");
    view = (View) finder.findRequiredView(source, R.id.release_venues_longtime, "field 'releaseVenuesLongtime'");
    target.releaseVenuesLongtime = (EditText) finder.castView(view, R.id.release_venues_longtime, "field 'releaseVenuesLongtime'");
    view = (View) finder.findRequiredView(source, R.id.release_venues_UpImage, "field 'releaseVenuesUpImage'");
    target.releaseVenuesUpImage = (ImageView) finder.castView(view, R.id.release_venues_UpImage, "field 'releaseVenuesUpImage'");
    view = (View) finder.findRequiredView(source, R.id.release_venues_next, "field 'releaseVenuesNext'");
    target.releaseVenuesNext = (Button) finder.castView(view, R.id.release_venues_next, "field 'releaseVenuesNext'");
    view = (View) finder.findRequiredView(source, R.id.release_venues_photo, "field 'releaseVenuesPhoto'");
    target.releaseVenuesPhoto = (TextView) finder.castView(view, R.id.release_venues_photo, "field 'releaseVenuesPhoto'");
    view = (View) finder.findRequiredView(source, R.id.release_venues_cammer, "field 'releaseVenuesCammer'");
    target.releaseVenuesCammer = (TextView) finder.castView(view, R.id.release_venues_cammer, "field 'releaseVenuesCammer'");
    view = (View) finder.findRequiredView(source, R.id.release_venues_layout, "field 'releaseVenuesLayout'");
    target.releaseVenuesLayout = (RelativeLayout) finder.castView(view, R.id.release_venues_layout, "field 'releaseVenuesLayout'");
  }

  @Override
  public void unbind(T target) {
    // Drops the references set in bind, so the target no longer holds its views after unbinding.
    target.releaseVenuesBack = null;
    target.releaseVenuesTitle = null;
    target.releaseVenuesNowprices = null;
    target.releaseVenuesOriginalPrices = null;
    target.releaseVenuesLongtime = null;
    target.releaseVenuesUpImage = null;
    target.releaseVenuesNext = null;
    target.releaseVenuesPhoto = null;
    target.releaseVenuesCammer = null;
    target.releaseVenuesLayout = null;
  }
}
