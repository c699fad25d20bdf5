/*
 * Wires LandLine's annotated fields to views of the inflated layout and routes clicks on three of
 * them to onViewClicked. The constructor looks up each required id in the source view and assigns
 * it to the target field. For the three clickable views, it keeps the view and attaches a
 * debouncing listener. unbind reverses all of this once; the target reference doubles as the flag
 * that it has already run.
 */
package com.AltaVik.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.AltaVik.R;

public class LandLine_ViewBinding implements Unbinder {
  private LandLine target;

  /**
   * Kept only so unbind can remove this view's listener. The same holds for the next two fields.
   */
  private View operatorTextView;

  private View llOperatorView;

  private View datarechargeView;

  @UiThread
  public LandLine_ViewBinding(final LandLine target, View source) {
    this.target = target;

    View view;
    target.stdCode = Utils.findRequiredViewAsType(source, R.id.std_code, "field 'stdCode'", EditText.class);
    target.landlinenumber = Utils.findRequiredViewAsType(source, R.id.landlinenumber, "field 'landlinenumber'", EditText.class);
    // Looked up once and then used both as the cast field value and as the click source. The
    // description text appears in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.operator_text, "field 'operatorText' and method 'onViewClicked'");
    target.operatorText = Utils.castView(view, R.id.operator_text, "field 'operatorText'", TextView.class);
    operatorTextView = view;
    // Debouncing keeps a rapid double tap from reaching onViewClicked twice.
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
    target.acnumber = Utils.findRequiredViewAsType(source, R.id.acnumber, "field 'acnumber'", EditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    // promoSubmit and promoLayout are bound but get no click listener here.
    target.promoSubmit = Utils.findRequiredViewAsType(source, R.id.promo_submit, "field 'promoSubmit'", AppCompatButton.class);
    target.promoLayout = Utils.findRequiredViewAsType(source, R.id.promo_layout, "field 'promoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.datarecharge, "field 'datarecharge' and method 'onViewClicked'");
    target.datarecharge = Utils.castView(view, R.id.datarecharge, "field 'datarecharge'", AppCompatButton.class);
    datarechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.midl = Utils.findRequiredViewAsType(source, R.id.midl, "field 'midl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandLine target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later call hits the guard above.
    this.target = null;

    target.stdCode = null;
    target.landlinenumber = null;
    target.operatorText = null;
    target.llOperator = null;
    target.acnumber = null;
    target.amount = null;
    target.promoSubmit = null;
    target.promoLayout = null;
    target.datarecharge = null;
    target.midl = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // fragment reachable.
    operatorTextView.setOnClickListener(null);
    operatorTextView = null;
    llOperatorView.setOnClickListener(null);
    llOperatorView = null;
    datarechargeView.setOnClickListener(null);
    datarechargeView = null;
  }
}
