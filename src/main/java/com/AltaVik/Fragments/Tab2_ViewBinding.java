/*
 * Binds Tab2's recyclerView to the layout's recycler_view and clears it on unbind. Because target
 * is nulled first, a second unbind throws.
 */
package com.AltaVik.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AltaVik.R;

public class Tab2_ViewBinding implements Unbinder {
  private Tab2 target;

  @UiThread
  public Tab2_ViewBinding(Tab2 target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when the layout has no recycler_view of type RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
