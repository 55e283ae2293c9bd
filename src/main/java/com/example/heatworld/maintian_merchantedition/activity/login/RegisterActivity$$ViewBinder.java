/*
 * Binds the seven views RegisterActivity declares, by id. Taps on back and register are sent to
 * its onViewClicked through DebouncingOnClickListener, which drops a click that follows another
 * too quickly. unbind nulls all seven fields but leaves the listeners on the views.
 */
package com.example.heatworld.maintian_merchantedition.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.heatworld.maintian_merchantedition.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports every binding
    // that depended on it.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        // back and register both call this one method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    // As with back, this lookup both sets the field and attaches the debounced click listener.
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    // sendCheck gets no listener here; RegisterActivity sets one itself in initEvent.
    view = finder.findRequiredView(source, R.id.send_check, "field 'sendCheck'");
    target.sendCheck = finder.castView(view, R.id.send_check, "field 'sendCheck'");
    // repassword is only stored; its value is read when the registration request is built.
    view = finder.findRequiredView(source, R.id.repassword, "field 'repassword'");
    target.repassword = finder.castView(view, R.id.repassword, "field 'repassword'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.count = null;
    target.password = null;
    target.register = null;
    target.check = null;
    target.sendCheck = null;
    target.repassword = null;
  }
}
