/*
 * Connects the target's view fields to the views in a layout and sends clicks on three of those
 * views to the target's onViewClicked. The constructor looks up each view by id and casts it to
 * the field's type. It also keeps the three clickable views in its own fields. Later, unbind
 * clears the target's fields and detaches those listeners. The constructor needs a layout that is
 * already inflated, and unbind may run only once per binding.
 */
package com.AltaVik.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.AltaVik.R;

public class DTH_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is what marks the binding as already
   * cleared.
   */
  private DTH target;

  /**
   * The clickable views are held here so that unbind can still reach them to remove their
   * listeners after the target's own fields are nulled.
   */
  private View operatorTextView;

  private View llOperatorView;

  private View btnRechargeView;

  @UiThread
  public DTH_ViewBinding(final DTH target, View source) {
    this.target = target;

    View view;
    target.DTHNumber = Utils.findRequiredViewAsType(source, R.id.DTHNumber, "field 'DTHNumber'", EditText.class);
    target.ImgContact = Utils.findRequiredViewAsType(source, R.id.Img_contact, "field 'ImgContact'", ImageView.class);
    // The lookup throws an exception quoting this description if the id is missing from the
    // layout, so every id used below must exist in the source view.
    view = Utils.findRequiredView(source, R.id.operator_text, "field 'operatorText' and method 'onViewClicked'");
    target.operatorText = Utils.castView(view, R.id.operator_text, "field 'operatorText'", TextView.class);
    operatorTextView = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so a fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operator, "field 'llOperator' and method 'onViewClicked'");
    target.llOperator = Utils.castView(view, R.id.ll_operator, "field 'llOperator'", LinearLayout.class);
    llOperatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", AppCompatButton.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.recentrecharge = Utils.findRequiredViewAsType(source, R.id.recentrecharge, "field 'recentrecharge'", ListView.class);
    target.layRecent = Utils.findRequiredViewAsType(source, R.id.layRecent, "field 'layRecent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DTH target = this.target;
    // A second call ends here, because the next line nulls the target during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.DTHNumber = null;
    target.ImgContact = null;
    target.operatorText = null;
    target.llOperator = null;
    target.amount = null;
    target.btnRecharge = null;
    target.llMain = null;
    target.recentrecharge = null;
    target.layRecent = null;

    // Detaching the listeners drops the anonymous listeners, which hold the target, so the views
    // no longer keep the target reachable.
    operatorTextView.setOnClickListener(null);
    operatorTextView = null;
    llOperatorView.setOnClickListener(null);
    llOperatorView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
