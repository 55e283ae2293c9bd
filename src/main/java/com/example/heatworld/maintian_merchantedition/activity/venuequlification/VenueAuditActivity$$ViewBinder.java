/*
 * Copies views out of the venue audit layout into the fields of a VenueAuditActivity and clears
 * them again. bind receives a ButterKnife.Finder and a source, which is the activity itself when
 * ButterKnife.bind(this) runs in onCreate. It looks up each id with findRequiredView and narrows
 * it with castView to the field's widget type before assigning it. unbind nulls the same fields so
 * the activity no longer holds the views. The two methods must stay in step: a field added to one
 * belongs in the other, and each field is set exactly once.
 */
package com.example.heatworld.maintian_merchantedition.activity.venuequlification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

/**
 * Typed on T extends VenueAuditActivity, so one binder serves the activity and any subclass. It
 * writes the activity's package-private fields directly, which is why it must sit in the same
 * package.
 */
public class VenueAuditActivity$$ViewBinder<T extends VenueAuditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is absent from the source, or the view found is not of the
   * cast type, ButterKnife fails with an error naming the field from the quoted description. A
   * layout change that drops or retypes one of these ids therefore breaks binding in onCreate
   * instead of leaving a null field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable is reused for every lookup; it holds the raw View only until castView
    // narrows it.
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = (ImageView) finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.get_photos_idCard, "field 'getPhotosIdCard'");
    target.getPhotosIdCard = (ImageView) finder.castView(view, R.id.get_photos_idCard, "field 'getPhotosIdCard'");
    view = finder.findRequiredView(source, R.id.upload_id_btn, "field 'uploadIdBtn'");
    target.uploadIdBtn = (TextView) finder.castView(view, R.id.upload_id_btn, "field 'uploadIdBtn'");
    view = finder.findRequiredView(source, R.id.venue_audit_boosName, "field 'venueAuditBoosName'");
    target.venueAuditBoosName = (EditText) finder.castView(view, R.id.venue_audit_boosName, "field 'venueAuditBoosName'");
    view = finder.findRequiredView(source, R.id.venue_audit_boosIdCard, "field 'venueAuditBoosIdCard'");
    target.venueAuditBoosIdCard = (EditText) finder.castView(view, R.id.venue_audit_boosIdCard, "field 'venueAuditBoosIdCard'");
    // These two radio buttons are bound individually because the activity gives each its own click
    // handling, which only swaps the visible license panel.
    view = finder.findRequiredView(source, R.id.business_license_btn, "field 'businessLicenseBtn'");
    target.businessLicenseBtn = (RadioButton) finder.castView(view, R.id.business_license_btn, "field 'businessLicenseBtn'");
    view = finder.findRequiredView(source, R.id.charter_btn, "field 'charterBtn'");
    target.charterBtn = (RadioButton) finder.castView(view, R.id.charter_btn, "field 'charterBtn'");
    view = finder.findRequiredView(source, R.id.venue_audit_license_img, "field 'venueAuditLicenseImg'");
    target.venueAuditLicenseImg = (ImageView) finder.castView(view, R.id.venue_audit_license_img, "field 'venueAuditLicenseImg'");
    view = finder.findRequiredView(source, R.id.venue_audit_license_submit, "field 'venueAuditLicenseSubmit'");
    target.venueAuditLicenseSubmit = (TextView) finder.castView(view, R.id.venue_audit_license_submit, "field 'venueAuditLicenseSubmit'");
    view = finder.findRequiredView(source, R.id.venue_audit_license_name, "field 'venueAuditLicenseName'");
    target.venueAuditLicenseName = (EditText) finder.castView(view, R.id.venue_audit_license_name, "field 'venueAuditLicenseName'");
    view = finder.findRequiredView(source, R.id.venue_audit_license_registerNum, "field 'venueAuditLicenseRegisterNum'");
    target.venueAuditLicenseRegisterNum = (EditText) finder.castView(view, R.id.venue_audit_license_registerNum, "field 'venueAuditLicenseRegisterNum'");
    view = finder.findRequiredView(source, R.id.venue_audit_license_addr, "field 'venueAuditLicenseAddr'");
    target.venueAuditLicenseAddr = (EditText) finder.castView(view, R.id.venue_audit_license_addr, "field 'venueAuditLicenseAddr'");
    // longs and shorts are bound one by one although they sit under the RadioGroup bound below;
    // the activity compares the group's checked id against these two ids.
    view = finder.findRequiredView(source, R.id.longs, "field 'longs'");
    target.longs = (RadioButton) finder.castView(view, R.id.longs, "field 'longs'");
    view = finder.findRequiredView(source, R.id.shorts, "field 'shorts'");
    target.shorts = (RadioButton) finder.castView(view, R.id.shorts, "field 'shorts'");
    // Bound as a RadioGroup because the activity attaches its OnCheckedChangeListener to this
    // container rather than to the buttons.
    view = finder.findRequiredView(source, R.id.venue_audit_license_timeLimit, "field 'venueAuditLicenseTimeLimit'");
    target.venueAuditLicenseTimeLimit = (RadioGroup) finder.castView(view, R.id.venue_audit_license_timeLimit, "field 'venueAuditLicenseTimeLimit'");
    // businessLicenseHolder and charterHolder further down are the two panels whose visibility the
    // activity swaps. Both are cast to LinearLayout, so the layout must declare them with a
    // compatible type.
    view = finder.findRequiredView(source, R.id.business_license_holder, "field 'businessLicenseHolder'");
    target.businessLicenseHolder = (LinearLayout) finder.castView(view, R.id.business_license_holder, "field 'businessLicenseHolder'");
    view = finder.findRequiredView(source, R.id.venue_charter_holder_license_img, "field 'venueCharterHolderLicenseImg'");
    target.venueCharterHolderLicenseImg = (ImageView) finder.castView(view, R.id.venue_charter_holder_license_img, "field 'venueCharterHolderLicenseImg'");
    view = finder.findRequiredView(source, R.id.venue_charter_holder_license_submit, "field 'venueCharterHolderLicenseSubmit'");
    target.venueCharterHolderLicenseSubmit = (TextView) finder.castView(view, R.id.venue_charter_holder_license_submit, "field 'venueCharterHolderLicenseSubmit'");
    view = finder.findRequiredView(source, R.id.venue_charter_holder_license_name, "field 'venueCharterHolderLicenseName'");
    target.venueCharterHolderLicenseName = (EditText) finder.castView(view, R.id.venue_charter_holder_license_name, "field 'venueCharterHolderLicenseName'");
    view = finder.findRequiredView(source, R.id.venue_charter_holder_license_num, "field 'venueCharterHolderLicenseNum'");
    target.venueCharterHolderLicenseNum = (EditText) finder.castView(view, R.id.venue_charter_holder_license_num, "field 'venueCharterHolderLicenseNum'");
    view = finder.findRequiredView(source, R.id.venue_charter_holder_license_addr, "field 'venueCharterHolderLicenseAddr'");
    target.venueCharterHolderLicenseAddr = (EditText) finder.castView(view, R.id.venue_charter_holder_license_addr, "field 'venueCharterHolderLicenseAddr'");
    view = finder.findRequiredView(source, R.id.venue_charter_holder_license_data, "field 'venueCharterHolderLicenseData'");
    target.venueCharterHolderLicenseData = (EditText) finder.castView(view, R.id.venue_charter_holder_license_data, "field 'venueCharterHolderLicenseData'");
    view = finder.findRequiredView(source, R.id.charter_holder, "field 'charterHolder'");
    target.charterHolder = (LinearLayout) finder.castView(view, R.id.charter_holder, "field 'charterHolder'");
    view = finder.findRequiredView(source, R.id.venue_charter_holder_license_next, "field 'venueCharterHolderLicenseNext'");
    target.venueCharterHolderLicenseNext = (TextView) finder.castView(view, R.id.venue_charter_holder_license_next, "field 'venueCharterHolderLicenseNext'");
    view = finder.findRequiredView(source, R.id.venue_eudit_photo, "field 'venueEuditPhoto'");
    target.venueEuditPhoto = (TextView) finder.castView(view, R.id.venue_eudit_photo, "field 'venueEuditPhoto'");
    view = finder.findRequiredView(source, R.id.venue_eudit_cammer, "field 'venueEuditCammer'");
    target.venueEuditCammer = (TextView) finder.castView(view, R.id.venue_eudit_cammer, "field 'venueEuditCammer'");
    // The RelativeLayout overlay that holds the photo and camera choices. The activity shows it
    // before each image pick and hides it on a tap.
    view = finder.findRequiredView(source, R.id.venue_eudit_layout, "field 'venueEuditLayout'");
    target.venueEuditLayout = (RelativeLayout) finder.castView(view, R.id.venue_eudit_layout, "field 'venueEuditLayout'");
  }

  /**
   * Clears every field that bind set and leaves the target with null views. Any later code on the
   * activity that touches these fields would then throw a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.getPhotosIdCard = null;
    target.uploadIdBtn = null;
    target.venueAuditBoosName = null;
    target.venueAuditBoosIdCard = null;
    target.businessLicenseBtn = null;
    target.charterBtn = null;
    target.venueAuditLicenseImg = null;
    target.venueAuditLicenseSubmit = null;
    target.venueAuditLicenseName = null;
    target.venueAuditLicenseRegisterNum = null;
    target.venueAuditLicenseAddr = null;
    target.longs = null;
    target.shorts = null;
    target.venueAuditLicenseTimeLimit = null;
    target.businessLicenseHolder = null;
    target.venueCharterHolderLicenseImg = null;
    target.venueCharterHolderLicenseSubmit = null;
    target.venueCharterHolderLicenseName = null;
    target.venueCharterHolderLicenseNum = null;
    target.venueCharterHolderLicenseAddr = null;
    target.venueCharterHolderLicenseData = null;
    target.charterHolder = null;
    target.venueCharterHolderLicenseNext = null;
    target.venueEuditPhoto = null;
    target.venueEuditCammer = null;
    target.venueEuditLayout = null;
  }
}
