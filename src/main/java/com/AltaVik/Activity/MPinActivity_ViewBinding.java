/*
 * Binds MPinActivity's Logout and etPin fields to the views R.id.Logout and R.id.et_pin, searching
 * a source view that defaults to the window's decor view. unbind nulls both fields and the stored
 * target, so a second call throws.
 */
package com.AltaVik.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AltaVik.R;

public class MPinActivity_ViewBinding implements Unbinder {
  private MPinActivity target;

  @UiThread
  public MPinActivity_ViewBinding(MPinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MPinActivity_ViewBinding(MPinActivity target, View source) {
    this.target = target;

    // Fails right away if the id is missing or the view has a different type, instead of leaving
    // the field null.
    target.Logout = Utils.findRequiredViewAsType(source, R.id.Logout, "field 'Logout'", LinearLayout.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'etPin'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MPinActivity target = this.target;
    // The target is cleared below, which makes this check reject a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Logout = null;
    target.etPin = null;
  }
}
