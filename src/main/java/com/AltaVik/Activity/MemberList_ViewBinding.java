/*
 * Connects MemberList's toolbar, memberList and noRecord fields to their views by id inside the
 * given source view, which defaults to the activity's decor view. Each lookup requires the view to
 * exist with the expected type. unbind clears all three fields and the stored target, so a
 * repeated call throws IllegalStateException.
 */
package com.AltaVik.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AltaVik.R;

public class MemberList_ViewBinding implements Unbinder {
  private MemberList target;

  @UiThread
  public MemberList_ViewBinding(MemberList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberList_ViewBinding(MemberList target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected class, so a layout
    // missing any of these views fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.memberList = Utils.findRequiredViewAsType(source, R.id.memberList, "field 'memberList'", ListView.class);
    target.noRecord = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'noRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberList target = this.target;
    // The target is nulled just below, so this check is what rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.memberList = null;
    target.noRecord = null;
  }
}
