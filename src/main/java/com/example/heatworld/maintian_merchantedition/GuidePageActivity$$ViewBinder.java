/*
 * Fills the five view fields of a GuidePageActivity from its layout when bound, and sets them back
 * to null on unbind. Each field is looked up by its resource id and then cast to the field's type.
 */
package com.example.heatworld.maintian_merchantedition;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class GuidePageActivity$$ViewBinder<T extends GuidePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in the source and then cast to the field's type. Because the lookup is
   * required, an id missing from the layout makes bind fail, with the quoted field name in the
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_page_viewpager, "field 'guidePageViewpager'");
    target.guidePageViewpager = finder.castView(view, R.id.guide_page_viewpager, "field 'guidePageViewpager'");
    view = finder.findRequiredView(source, R.id.activity_guide_page, "field 'activityGuidePage'");
    target.activityGuidePage = finder.castView(view, R.id.activity_guide_page, "field 'activityGuidePage'");
    view = finder.findRequiredView(source, R.id.guide_page_exprience, "field 'guidePageExprience'");
    target.guidePageExprience = finder.castView(view, R.id.guide_page_exprience, "field 'guidePageExprience'");
    view = finder.findRequiredView(source, R.id.guide_page_guide_icon, "field 'guidePageGuideIcon'");
    target.guidePageGuideIcon = finder.castView(view, R.id.guide_page_guide_icon, "field 'guidePageGuideIcon'");
    view = finder.findRequiredView(source, R.id.guide_page_back, "field 'guidePageBack'");
    target.guidePageBack = finder.castView(view, R.id.guide_page_back, "field 'guidePageBack'");
  }

  /**
   * Clearing the fields drops the activity's references to the views once the binding is released.
   */
  @Override public void unbind(T target) {
    target.guidePageViewpager = null;
    target.activityGuidePage = null;
    target.guidePageExprience = null;
    target.guidePageGuideIcon = null;
    target.guidePageBack = null;
  }
}
