/*
 * Binds the views of MyVenuesActivity's layout to its annotated fields and releases them again.
 * bind looks up each id in the source, casts it to the field's declared type, and assigns it to
 * the target activity. unbind later sets those same fields back to null. The activity relies on
 * bind having run before it uses any of these fields, because its listeners and popup logic read
 * them straight away.
 */
package com.example.heatworld.maintian_merchantedition.activity.myvenues;

import android.view.View;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

public class MyVenuesActivity$$ViewBinder<T extends MyVenuesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, so a layout without that id makes binding fail at once
   * rather than leaving a null field. The description string such as "field 'backBtn'" only
   * appears in that failure message.
   */
  @Override public void bind(final  ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.management_type_btn, "field 'managementTypeBtn'");
    target.managementTypeBtn = finder.castView(view, R.id.management_type_btn, "field 'managementTypeBtn'");
    // mask and home are declared as plain View in the activity, so the found view is assigned
    // directly with no castView step.
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mask = view;
    view = finder.findRequiredView(source, R.id.homepager, "field 'home'");
    target.home = view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.kind, "field 'kind'");
    target.kind = finder.castView(view, R.id.kind, "field 'kind'");
    view = finder.findRequiredView(source, R.id.place, "field 'place'");
    target.place = finder.castView(view, R.id.place, "field 'place'");
    view = finder.findRequiredView(source, R.id.place_detail, "field 'placeDetail'");
    target.placeDetail = finder.castView(view, R.id.place_detail, "field 'placeDetail'");
    view = finder.findRequiredView(source, R.id.people_name, "field 'peopleName'");
    target.peopleName = finder.castView(view, R.id.people_name, "field 'peopleName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.post_pic, "field 'postPic'");
    target.postPic = finder.castView(view, R.id.post_pic, "field 'postPic'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view = finder.findRequiredView(source, R.id.coaching_qualification_review_photo, "field 'coachingQualificationReviewPhoto'");
    target.coachingQualificationReviewPhoto = finder.castView(view, R.id.coaching_qualification_review_photo, "field 'coachingQualificationReviewPhoto'");
    view = finder.findRequiredView(source, R.id.coaching_qualification_review_cammer, "field 'coachingQualificationReviewCammer'");
    target.coachingQualificationReviewCammer = finder.castView(view, R.id.coaching_qualification_review_cammer, "field 'coachingQualificationReviewCammer'");
    view = finder.findRequiredView(source, R.id.coaching_qualification_review_layout, "field 'coachingQualificationReviewLayout'");
    target.coachingQualificationReviewLayout = finder.castView(view, R.id.coaching_qualification_review_layout, "field 'coachingQualificationReviewLayout'");
  }

  /**
   * Clears every field that bind set, so the target stops holding references to the view
   * hierarchy; any use of these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.managementTypeBtn = null;
    target.mask = null;
    target.home = null;
    target.name = null;
    target.kind = null;
    target.place = null;
    target.placeDetail = null;
    target.peopleName = null;
    target.phone = null;
    target.postPic = null;
    target.sure = null;
    target.coachingQualificationReviewPhoto = null;
    target.coachingQualificationReviewCammer = null;
    target.coachingQualificationReviewLayout = null;
  }
}
