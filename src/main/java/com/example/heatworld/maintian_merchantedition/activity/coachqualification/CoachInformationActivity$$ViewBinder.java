/*
 * Connects the coach information activity's view fields to the views of its layout. bind looks up
 * each of the thirteen views in the source by resource id, casts it to the field's type and stores
 * it on the target; unbind sets the same thirteen fields back to null. The activity calls
 * ButterKnife.bind right after setContentView, and that must happen before it touches any of these
 * fields.
 */
package com.example.heatworld.maintian_merchantedition.activity.coachqualification;

import android.view.View;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

/**
 * T is bounded by the activity, so this class can assign the activity's package-visible fields
 * directly.
 */
public class CoachInformationActivity$$ViewBinder<T extends com.example.heatworld.maintian_merchantedition.activity.coachqualification.CoachInformationActivity> implements ButterKnife.ViewBinder<T> {

  public CoachInformationActivity$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each result is stored on the target before the next
    // lookup overwrites it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.coach_advertisement, "field 'coachAdvertisement'");
    target.coachAdvertisement = finder.castView(view, R.id.coach_advertisement, "field 'coachAdvertisement'");
    view = (View) finder.findRequiredView(source, R.id.advertisement, "field 'advertisement'");
    target.advertisement = finder.castView(view, R.id.advertisement, "field 'advertisement'");
    view = (View) finder.findRequiredView(source, R.id.coach_head_pic, "field 'coachHeadPic'");
    target.coachHeadPic = finder.castView(view, R.id.coach_head_pic, "field 'coachHeadPic'");
    view = (View) finder.findRequiredView(source, R.id.coach_head, "field 'coachHead'");
    target.coachHead = finder.castView(view, R.id.coach_head, "field 'coachHead'");
    view = (View) finder.findRequiredView(source, R.id.begood, "field 'begood'");
    target.begood = finder.castView(view, R.id.begood, "field 'begood'");
    view = (View) finder.findRequiredView(source, R.id.experience, "field 'experience'");
    target.experience = finder.castView(view, R.id.experience, "field 'experience'");
    view = (View) finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
    view = (View) finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = (View) finder.findRequiredView(source, R.id.coaching_qualification_review_photo, "field 'coachingQualificationReviewPhoto'");
    target.coachingQualificationReviewPhoto = finder.castView(view, R.id.coaching_qualification_review_photo, "field 'coachingQualificationReviewPhoto'");
    view = (View) finder.findRequiredView(source, R.id.coaching_qualification_review_cammer, "field 'coachingQualificationReviewCammer'");
    target.coachingQualificationReviewCammer = finder.castView(view, R.id.coaching_qualification_review_cammer, "field 'coachingQualificationReviewCammer'");
    view = (View) finder.findRequiredView(source, R.id.coaching_qualification_review_layout, "field 'coachingQualificationReviewLayout'");
    target.coachingQualificationReviewLayout = finder.castView(view, R.id.coaching_qualification_review_layout, "field 'coachingQualificationReviewLayout'");
    view = (View) finder.findRequiredView(source, R.id.home, "field 'home'");
    target.home = finder.castView(view, R.id.home, "field 'home'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.coachAdvertisement = null;
    target.advertisement = null;
    target.coachHeadPic = null;
    target.coachHead = null;
    target.begood = null;
    target.experience = null;
    target.introduce = null;
    target.next = null;
    target.coachingQualificationReviewPhoto = null;
    target.coachingQualificationReviewCammer = null;
    target.coachingQualificationReviewLayout = null;
    target.home = null;
  }
}
