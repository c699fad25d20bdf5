/*
 * Binds the form fields of the data card screen to their views and sends clicks on the operator
 * text, the operator row and the recharge button to one onViewClicked handler. The constructor
 * finds each view by id, casts it, stores it on the target and remembers the three clickable
 * views. unbind then nulls every field it set and removes the three click listeners. It must be
 * called at most once per instance.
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

public class Data_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen until unbind runs; after that it is null, and this is how a repeated
   * unbind is detected.
   */
  private Data target;

  /**
   * Kept apart from the target's fields so the listeners can still be removed once those fields
   * have been nulled.
   */
  private View operatorTextView;

  private View llOperatorView;

  private View btnRechargeView;

  @UiThread
  public Data_ViewBinding(final Data target, View source) {
    this.target = target;

    View view;
    target.dataCardNumber = Utils.findRequiredViewAsType(source, R.id.dataCardNumber, "field 'dataCardNumber'", EditText.class);
    target.ImgContact = Utils.findRequiredViewAsType(source, R.id.Img_contact, "field 'ImgContact'", ImageView.class);
    // If the id is not in the given layout, this throws with the quoted field and method names, so
    // binding fails at once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.operator_text, "field 'operatorText' and method 'onViewClicked'");
    target.operatorText = Utils.castView(view, R.id.operator_text, "field 'operatorText'", TextView.class);
    operatorTextView = view;
    // Each tap is passed to onViewClicked, which tells the three views apart by id; the debouncing
    // wrapper drops a tap that comes right after another.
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
    Data target = this.target;
    // The first call nulls the target just below, so any later call fails here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataCardNumber = null;
    target.ImgContact = null;
    target.operatorText = null;
    target.llOperator = null;
    target.amount = null;
    target.btnRecharge = null;
    target.llMain = null;
    target.recentrecharge = null;
    target.layRecent = null;

    // Once the listeners are removed, the views no longer reference the anonymous listeners, and
    // through them the target.
    operatorTextView.setOnClickListener(null);
    operatorTextView = null;
    llOperatorView.setOnClickListener(null);
    llOperatorView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
