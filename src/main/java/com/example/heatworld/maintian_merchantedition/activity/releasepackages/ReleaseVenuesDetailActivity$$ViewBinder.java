/*
 * Binds the views of the venue-package release screen to the fields of a
 * ReleaseVenuesDetailActivity, and clears them again. ButterKnife.bind on the activity locates
 * this class by its name suffix and calls bind. bind finds each id in the given source, casts the
 * view to the field's declared type and assigns it. unbind later sets the same twenty-four fields
 * back to null. The ids and field types here must stay in step with the @Bind annotations in the
 * activity and with the layout it inflates.
 */
package com.example.heatworld.maintian_merchantedition.activity.releasepackages;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

/**
 * The type parameter lets subclasses of the activity reuse this binding. The fields it writes have
 * no access modifier in the activity, so this class has to sit in the same package.
 */
public class ReleaseVenuesDetailActivity$$ViewBinder<T extends ReleaseVenuesDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose views are searched; for ButterKnife.bind(activity) it is the
   * activity itself. The one local view is reused for every lookup. findRequiredView fails with
   * the quoted field description when an id is absent, so a layout missing any of these ids breaks
   * here rather than later through a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.release_venues_detail_back, "field 'releaseVenuesDetailBack'");
    // castView checks the view against the field's type, here ImageView, and repeats the
    // description in its error. A layout that changes a widget's class therefore fails at bind
    // time.
    target.releaseVenuesDetailBack = finder.castView(view, R.id.release_venues_detail_back, "field 'releaseVenuesDetailBack'");
    view = finder.findRequiredView(source, R.id.release_venues_detail_canUsersTime, "field 'releaseVenuesDetailCanUsersTime'");
    target.releaseVenuesDetailCanUsersTime = finder.castView(view, R.id.release_venues_detail_canUsersTime, "field 'releaseVenuesDetailCanUsersTime'");
    view = finder.findRequiredView(source, R.id.release_venues_detail_limit_time, "field 'releaseVenuesDetailLimitTime'");
    target.releaseVenuesDetailLimitTime = finder.castView(view, R.id.release_venues_detail_limit_time, "field 'releaseVenuesDetailLimitTime'");
    view = finder.findRequiredView(source, R.id.release_venues_detail_time_rules, "field 'releaseVenuesDetailTimeRules'");
    target.releaseVenuesDetailTimeRules = finder.castView(view, R.id.release_venues_detail_time_rules, "field 'releaseVenuesDetailTimeRules'");
    view = finder.findRequiredView(source, R.id.release_venues_detail_personNum, "field 'releaseVenuesDetailPersonNum'");
    target.releaseVenuesDetailPersonNum = finder.castView(view, R.id.release_venues_detail_personNum, "field 'releaseVenuesDetailPersonNum'");
    view = finder.findRequiredView(source, R.id.release_venues_detail_personType, "field 'releaseVenuesDetailPersonType'");
    target.releaseVenuesDetailPersonType = finder.castView(view, R.id.release_venues_detail_personType, "field 'releaseVenuesDetailPersonType'");
    view = finder.findRequiredView(source, R.id.release_venues_detail_rulesTip, "field 'releaseVenuesDetailRulesTip'");
    target.releaseVenuesDetailRulesTip = finder.castView(view, R.id.release_venues_detail_rulesTip, "field 'releaseVenuesDetailRulesTip'");
    view = finder.findRequiredView(source, R.id.release_venues_detail_venueServer, "field 'releaseVenuesDetailVenueServer'");
    target.releaseVenuesDetailVenueServer = finder.castView(view, R.id.release_venues_detail_venueServer, "field 'releaseVenuesDetailVenueServer'");
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    // mask is declared as a plain View, so it is assigned without a cast.
    target.mask = view;
    view = finder.findRequiredView(source, R.id.fromyear, "field 'fromyear'");
    target.fromyear = finder.castView(view, R.id.fromyear, "field 'fromyear'");
    view = finder.findRequiredView(source, R.id.frommonth, "field 'frommonth'");
    target.frommonth = finder.castView(view, R.id.frommonth, "field 'frommonth'");
    view = finder.findRequiredView(source, R.id.fromday, "field 'fromday'");
    target.fromday = finder.castView(view, R.id.fromday, "field 'fromday'");
    view = finder.findRequiredView(source, R.id.toyear, "field 'toyear'");
    target.toyear = finder.castView(view, R.id.toyear, "field 'toyear'");
    view = finder.findRequiredView(source, R.id.tomonth, "field 'tomonth'");
    target.tomonth = finder.castView(view, R.id.tomonth, "field 'tomonth'");
    view = finder.findRequiredView(source, R.id.today, "field 'today'");
    target.today = finder.castView(view, R.id.today, "field 'today'");
    view = finder.findRequiredView(source, R.id.term_of_validity, "field 'termOfValidity'");
    // termOfValidity is the LinearLayout that holds the six date fields and the data_sure button
    // as one pop-up panel.
    target.termOfValidity = finder.castView(view, R.id.term_of_validity, "field 'termOfValidity'");
    view = finder.findRequiredView(source, R.id.release_venues_detail_submit, "field 'releaseVenuesDetailSubmit'");
    target.releaseVenuesDetailSubmit = finder.castView(view, R.id.release_venues_detail_submit, "field 'releaseVenuesDetailSubmit'");
    view = finder.findRequiredView(source, R.id.data_sure, "field 'dataSure'");
    target.dataSure = finder.castView(view, R.id.data_sure, "field 'dataSure'");
    view = finder.findRequiredView(source, R.id.fromhour, "field 'fromhour'");
    target.fromhour = finder.castView(view, R.id.fromhour, "field 'fromhour'");
    view = finder.findRequiredView(source, R.id.fromminter, "field 'fromminter'");
    target.fromminter = finder.castView(view, R.id.fromminter, "field 'fromminter'");
    view = finder.findRequiredView(source, R.id.tohour, "field 'tohour'");
    target.tohour = finder.castView(view, R.id.tohour, "field 'tohour'");
    view = finder.findRequiredView(source, R.id.tominter, "field 'tominter'");
    target.tominter = finder.castView(view, R.id.tominter, "field 'tominter'");
    view = finder.findRequiredView(source, R.id.time_sure, "field 'timeSure'");
    target.timeSure = finder.castView(view, R.id.time_sure, "field 'timeSure'");
    view = finder.findRequiredView(source, R.id.usetime, "field 'usetime'");
    // usetime is the matching panel for the four hour and minute fields and time_sure.
    target.usetime = finder.castView(view, R.id.usetime, "field 'usetime'");
  }

  /**
   * Must mirror bind field for field. After it runs, the activity holds no view references, and
   * any later use of these fields in the activity meets null.
   */
  @Override public void unbind(T target) {
    target.releaseVenuesDetailBack = null;
    target.releaseVenuesDetailCanUsersTime = null;
    target.releaseVenuesDetailLimitTime = null;
    target.releaseVenuesDetailTimeRules = null;
    target.releaseVenuesDetailPersonNum = null;
    target.releaseVenuesDetailPersonType = null;
    target.releaseVenuesDetailRulesTip = null;
    target.releaseVenuesDetailVenueServer = null;
    target.mask = null;
    target.fromyear = null;
    target.frommonth = null;
    target.fromday = null;
    target.toyear = null;
    target.tomonth = null;
    target.today = null;
    target.termOfValidity = null;
    target.releaseVenuesDetailSubmit = null;
    target.dataSure = null;
    target.fromhour = null;
    target.fromminter = null;
    target.tohour = null;
    target.tominter = null;
    target.timeSure = null;
    target.usetime = null;
  }
}
