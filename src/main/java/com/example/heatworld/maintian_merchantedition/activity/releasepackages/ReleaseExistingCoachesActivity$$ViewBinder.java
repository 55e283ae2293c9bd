/*
 * Attaches the seven views of the course form to the activity's fields by id, with each view
 * required. No click listeners are set here, because the activity registers itself as the listener
 * in initEvent. unbind nulls the same seven fields.
 */
package com.example.heatworld.maintian_merchantedition.activity.releasepackages;

import android.view.View;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

public class ReleaseExistingCoachesActivity$$ViewBinder<T extends com.example.heatworld.maintian_merchantedition.activity.releasepackages.ReleaseExistingCoachesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent. castView then casts the view to the field's
    // declared type, such as ImageView, TextView or EditText.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.class_name, "field 'className'");
    target.className = finder.castView(view, R.id.class_name, "field 'className'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // commit and deleteClass are only bound here; their clicks reach the activity's onClick.
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view = finder.findRequiredView(source, R.id.delete_class, "field 'deleteClass'");
    target.deleteClass = finder.castView(view, R.id.delete_class, "field 'deleteClass'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the references to the views after unbinding.
    target.img = null;
    target.name = null;
    target.className = null;
    target.time = null;
    target.price = null;
    target.commit = null;
    target.deleteClass = null;
  }
}
