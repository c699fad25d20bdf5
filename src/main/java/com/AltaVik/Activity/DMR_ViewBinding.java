package com.AltaVik.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AltaVik.R;

public class DMR_ViewBinding implements Unbinder {
  private DMR target;

  @UiThread
  public DMR_ViewBinding(DMR target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DMR_ViewBinding(DMR target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameDmr = Utils.findRequiredViewAsType(source, R.id.frameDmr, "field 'frameDmr'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DMR target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.frameDmr = null;
  }
}
