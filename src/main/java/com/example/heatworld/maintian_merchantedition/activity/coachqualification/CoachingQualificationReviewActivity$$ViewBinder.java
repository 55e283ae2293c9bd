/*
 * Wires each bound field of CoachingQualificationReviewActivity to its view in the inflated
 * layout, and later clears those fields again. The activity calls ButterKnife.bind right after
 * setContentView, which runs bind here. bind looks up every id in source and casts the view to the
 * field's declared type. unbind sets the same sixteen fields back to null. A field added to or
 * removed from one method must be changed in the other, or a view will either never be set or stay
 * referenced after unbinding.
 */
package com.example.heatworld.maintian_merchantedition.activity.coachqualification;

import android.view.View;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

/**
 * T is generic so the same binder serves subclasses of the activity too. The target's fields are
 * assigned directly, so they must stay at least package-visible, as they are in the activity.
 */
public class CoachingQualificationReviewActivity$$ViewBinder<T extends com.example.heatworld.maintian_merchantedition.activity.coachqualification.CoachingQualificationReviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines below looks up one id, then assigns the cast view. The quoted field name is
   * only used in the error ButterKnife raises when a required view is absent or has the wrong
   * type. With the activity as source, the lookup happens in its content view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup, so its value only matters until the castView call
    // right after it.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.coaching_qualification_review_teacher_IdCard, "field 'coachingQualificationReviewTeacherIdCard'");
    target.coachingQualificationReviewTeacherIdCard = finder.castView(view, R.id.coaching_qualification_review_teacher_IdCard, "field 'coachingQualificationReviewTeacherIdCard'");
    view = finder.findRequiredView(source, R.id.coaching_qualification_review_teacher_IdCard_submit, "field 'coachingQualificationReviewTeacherIdCardSubmit'");
    target.coachingQualificationReviewTeacherIdCardSubmit = finder.castView(view, R.id.coaching_qualification_review_teacher_IdCard_submit, "field 'coachingQualificationReviewTeacherIdCardSubmit'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // name and id are ordinary layout ids. Because the lookup is required, a layout without them
    // makes bind fail instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.id, "field 'id'");
    target.id = finder.castView(view, R.id.id, "field 'id'");
    view = finder.findRequiredView(source, R.id.coaching_qualification_review_teacher_jiaolian_photo, "field 'coachingQualificationReviewTeacherJiaolianPhoto'");
    target.coachingQualificationReviewTeacherJiaolianPhoto = finder.castView(view, R.id.coaching_qualification_review_teacher_jiaolian_photo, "field 'coachingQualificationReviewTeacherJiaolianPhoto'");
    view = finder.findRequiredView(source, R.id.coaching_qualification_review_teacher_jiaolian_submit, "field 'coachingQualificationReviewTeacherJiaolianSubmit'");
    target.coachingQualificationReviewTeacherJiaolianSubmit = finder.castView(view, R.id.coaching_qualification_review_teacher_jiaolian_submit, "field 'coachingQualificationReviewTeacherJiaolianSubmit'");
    view = finder.findRequiredView(source, R.id.certificate_name, "field 'certificateName'");
    target.certificateName = finder.castView(view, R.id.certificate_name, "field 'certificateName'");
    view = finder.findRequiredView(source, R.id.certificate_number, "field 'certificateNumber'");
    target.certificateNumber = finder.castView(view, R.id.certificate_number, "field 'certificateNumber'");
    // longs and shorts are cast to RadioButton in the activity. The layout must declare them with
    // that type or the cast in castView fails.
    view = finder.findRequiredView(source, R.id.longs, "field 'longs'");
    target.longs = finder.castView(view, R.id.longs, "field 'longs'");
    view = finder.findRequiredView(source, R.id.shorts, "field 'shorts'");
    target.shorts = finder.castView(view, R.id.shorts, "field 'shorts'");
    view = finder.findRequiredView(source, R.id.business_license_holder, "field 'businessLicenseHolder'");
    target.businessLicenseHolder = finder.castView(view, R.id.business_license_holder, "field 'businessLicenseHolder'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.coaching_qualification_review_photo, "field 'coachingQualificationReviewPhoto'");
    target.coachingQualificationReviewPhoto = finder.castView(view, R.id.coaching_qualification_review_photo, "field 'coachingQualificationReviewPhoto'");
    view = finder.findRequiredView(source, R.id.coaching_qualification_review_cammer, "field 'coachingQualificationReviewCammer'");
    target.coachingQualificationReviewCammer = finder.castView(view, R.id.coaching_qualification_review_cammer, "field 'coachingQualificationReviewCammer'");
    view = finder.findRequiredView(source, R.id.coaching_qualification_review_layout, "field 'coachingQualificationReviewLayout'");
    target.coachingQualificationReviewLayout = finder.castView(view, R.id.coaching_qualification_review_layout, "field 'coachingQualificationReviewLayout'");
  }

  /**
   * Clears the fields in the same order bind set them, so the activity stops holding views from a
   * layout it no longer shows. Any activity code that reads these fields after this sees null.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.coachingQualificationReviewTeacherIdCard = null;
    target.coachingQualificationReviewTeacherIdCardSubmit = null;
    target.name = null;
    target.id = null;
    target.coachingQualificationReviewTeacherJiaolianPhoto = null;
    target.coachingQualificationReviewTeacherJiaolianSubmit = null;
    target.certificateName = null;
    target.certificateNumber = null;
    target.longs = null;
    target.shorts = null;
    target.businessLicenseHolder = null;
    target.next = null;
    target.coachingQualificationReviewPhoto = null;
    target.coachingQualificationReviewCammer = null;
    target.coachingQualificationReviewLayout = null;
  }
}
