/*
 * Fills LoginActivity's phone and password fields, login button and register text from the source
 * by id, and nulls all four on unbind. No click handling is set here; LoginActivity attaches its
 * own listener in initEvent after binding. Every lookup is required, so a missing id fails binding
 * with the quoted field name.
 */
package com.example.heatworld.maintian_merchantedition.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.heatworld.maintian_merchantedition.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.register, "field 'register'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
  }

  @Override public void unbind(T target) {
    target.phone = null;
    target.password = null;
    target.login = null;
    target.register = null;
  }
}
