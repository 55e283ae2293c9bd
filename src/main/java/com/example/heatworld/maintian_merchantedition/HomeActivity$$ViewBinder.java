/*
 * Connects HomeActivity's annotated fields to the views in its inflated layout, and clears them
 * again. ButterKnife.bind(this) in HomeActivity.onCreate reaches bind, and
 * ButterKnife.unbind(this) in onDestroy reaches unbind. Each field follows the same two steps:
 * look up the view by its resource id, then cast it to the field's declared type. The fields are
 * package-private, so this class has to sit in the same package as HomeActivity. Every field bound
 * here must also be cleared in unbind.
 */
package com.example.heatworld.maintian_merchantedition;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.customer.BaseListView;

public class HomeActivity$$ViewBinder<T extends com.example.heatworld.maintian_merchantedition.HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up every view as required, so a layout that lacks any of these ids makes binding throw
   * instead of leaving a null field. The quoted "field '…'" text only names the field in that
   * error message. The assignment order has no effect because each lookup is independent.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homepager, "field 'homepager'");
    // homepager is declared as a plain View, so it is stored without a castView step. Every other
    // field needs the cast to reach its narrower type.
    target.homepager = view;
    view = finder.findRequiredView(source, R.id.venuecertification_btn, "field 'venuecertificationBtn'");
    // castView converts the found view to the field's type, such as LinearLayout here. If the
    // layout puts a different widget class under this id, the cast fails at bind time rather than
    // later when the field is used.
    target.venuecertificationBtn = finder.castView(view, R.id.venuecertification_btn, "field 'venuecertificationBtn'");
    view = finder.findRequiredView(source, R.id.venue_certification_btn, "field 'venueCertificationBtn'");
    target.venueCertificationBtn = finder.castView(view, R.id.venue_certification_btn, "field 'venueCertificationBtn'");
    view = finder.findRequiredView(source, R.id.coaching_qualification_review_btn, "field 'coachingQualificationReviewBtn'");
    target.coachingQualificationReviewBtn = finder.castView(view, R.id.coaching_qualification_review_btn, "field 'coachingQualificationReviewBtn'");
    view = finder.findRequiredView(source, R.id.coach_certification_btn, "field 'coachCertificationBtn'");
    target.coachCertificationBtn = finder.castView(view, R.id.coach_certification_btn, "field 'coachCertificationBtn'");
    view = finder.findRequiredView(source, R.id.release_packages, "field 'releasePackages'");
    target.releasePackages = finder.castView(view, R.id.release_packages, "field 'releasePackages'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.my_venues_btn, "field 'myVenuesBtn'");
    target.myVenuesBtn = finder.castView(view, R.id.my_venues_btn, "field 'myVenuesBtn'");
    view = finder.findRequiredView(source, R.id.get_more, "field 'getMore'");
    target.getMore = finder.castView(view, R.id.get_more, "field 'getMore'");
    view = finder.findRequiredView(source, R.id.package_information_list, "field 'packageInformationList'");
    target.packageInformationList = finder.castView(view, R.id.package_information_list, "field 'packageInformationList'");
    view = finder.findRequiredView(source, R.id.more_coach, "field 'moreCoach'");
    target.moreCoach = finder.castView(view, R.id.more_coach, "field 'moreCoach'");
    view = finder.findRequiredView(source, R.id.teacher_list, "field 'teacherList'");
    target.teacherList = finder.castView(view, R.id.teacher_list, "field 'teacherList'");
    view = finder.findRequiredView(source, R.id.bill, "field 'bill'");
    target.bill = finder.castView(view, R.id.bill, "field 'bill'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.more_bill, "field 'moreBill'");
    target.moreBill = finder.castView(view, R.id.more_bill, "field 'moreBill'");
    view = finder.findRequiredView(source, R.id.set_btn, "field 'setBtn'");
    target.setBtn = finder.castView(view, R.id.set_btn, "field 'setBtn'");
    view = finder.findRequiredView(source, R.id.Turnover, "field 'Turnover'");
    target.Turnover = finder.castView(view, R.id.Turnover, "field 'Turnover'");
    view = finder.findRequiredView(source, R.id.Order, "field 'Order'");
    target.Order = finder.castView(view, R.id.Order, "field 'Order'");
    view = finder.findRequiredView(source, R.id.commets, "field 'commets'");
    target.commets = finder.castView(view, R.id.commets, "field 'commets'");
    view = finder.findRequiredView(source, R.id.new_comments, "field 'newComments'");
    target.newComments = finder.castView(view, R.id.new_comments, "field 'newComments'");
    view = finder.findRequiredView(source, R.id.bad_commets, "field 'badCommets'");
    target.badCommets = finder.castView(view, R.id.bad_commets, "field 'badCommets'");
    view = finder.findRequiredView(source, R.id.check_net, "field 'checkNet'");
    target.checkNet = finder.castView(view, R.id.check_net, "field 'checkNet'");
    view = finder.findRequiredView(source, R.id.bad_commet, "field 'badCommet'");
    target.badCommet = finder.castView(view, R.id.bad_commet, "field 'badCommet'");
  }

  /**
   * Sets every bound field back to null, the same 23 fields that bind assigned. After unbind runs,
   * any code in HomeActivity that still touches these fields would get a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.homepager = null;
    target.venuecertificationBtn = null;
    target.venueCertificationBtn = null;
    target.coachingQualificationReviewBtn = null;
    target.coachCertificationBtn = null;
    target.releasePackages = null;
    target.imageView = null;
    target.myVenuesBtn = null;
    target.getMore = null;
    target.packageInformationList = null;
    target.moreCoach = null;
    target.teacherList = null;
    target.bill = null;
    target.month = null;
    target.moreBill = null;
    target.setBtn = null;
    target.Turnover = null;
    target.Order = null;
    target.commets = null;
    target.newComments = null;
    target.badCommets = null;
    target.checkNet = null;
    target.badCommet = null;
  }
}
