/*
 * Connects ContactUs to its layout. The constructor finds each view by id under the given root,
 * casts it to the field's type and stores it in the activity. For the seven tappable views it also
 * installs a debouncing listener that forwards to onViewClicked, and it keeps its own reference to
 * each of them so unbind can detach the listeners. unbind clears the target first, then nulls
 * every bound field and listener; a second call throws IllegalStateException. ButterKnife.bind in
 * ContactUs reaches this class through ButterKnife's _ViewBinding naming convention.
 */
package com.AltaVik.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.AltaVik.R;

public class ContactUs_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ContactUs target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewLlTvMob1;

  private View viewLlTvMob2;

  private View viewLlTvMail;

  private View viewLlTvMobDis;

  private View viewLlTvMailDist;

  private View viewImgAnydesk;

  private View viewImgWhatsapp;

  @UiThread
  public ContactUs_ViewBinding(ContactUs target) {
    // Uses the window's decor view as the root, so setContentView must already have run when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUs_ViewBinding(final ContactUs target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing from the layout or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMob1 = Utils.findRequiredViewAsType(source, R.id.tv_mob1, "field 'tvMob1'", TextView.class);
    // Clickable views are first looked up untyped because the same view feeds both the field cast
    // and the listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.ll_tv_mob1, "field 'llTvMob1' and method 'onViewClicked'");
    target.llTvMob1 = Utils.castView(view, R.id.ll_tv_mob1, "field 'llTvMob1'", LinearLayout.class);
    viewLlTvMob1 = view;
    // The debouncing listener ignores further clicks until the current one has been passed on, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMob2 = Utils.findRequiredViewAsType(source, R.id.tv_mob2, "field 'tvMob2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tv_mob2, "field 'llTvMob2' and method 'onViewClicked'");
    target.llTvMob2 = Utils.castView(view, R.id.ll_tv_mob2, "field 'llTvMob2'", LinearLayout.class);
    viewLlTvMob2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tv_mail, "field 'llTvMail' and method 'onViewClicked'");
    target.llTvMail = Utils.castView(view, R.id.ll_tv_mail, "field 'llTvMail'", LinearLayout.class);
    viewLlTvMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mob and distName have no click handler, so only the typed lookup is needed.
    target.mob = Utils.findRequiredViewAsType(source, R.id.mob, "field 'mob'", LinearLayout.class);
    target.distName = Utils.findRequiredViewAsType(source, R.id.dist_name, "field 'distName'", TextView.class);
    target.tvMobDis = Utils.findRequiredViewAsType(source, R.id.tv_mob_dis, "field 'tvMobDis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tv_mob_dis, "field 'llTvMobDis' and method 'onViewClicked'");
    target.llTvMobDis = Utils.castView(view, R.id.ll_tv_mob_dis, "field 'llTvMobDis'", LinearLayout.class);
    viewLlTvMobDis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMailDist = Utils.findRequiredViewAsType(source, R.id.tv_mail_dist, "field 'tvMailDist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tv_mail_dist, "field 'llTvMailDist' and method 'onViewClicked'");
    target.llTvMailDist = Utils.castView(view, R.id.ll_tv_mail_dist, "field 'llTvMailDist'", LinearLayout.class);
    viewLlTvMailDist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_anydesk, "field 'imgAnydesk' and method 'onViewClicked'");
    target.imgAnydesk = Utils.castView(view, R.id.img_anydesk, "field 'imgAnydesk'", ImageView.class);
    viewImgAnydesk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_whatsapp, "field 'imgWhatsapp' and method 'onViewClicked'");
    target.imgWhatsapp = Utils.castView(view, R.id.img_whatsapp, "field 'imgWhatsapp'", ImageView.class);
    viewImgWhatsapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.tvMob1 = null;
    target.llTvMob1 = null;
    target.tvMob2 = null;
    target.llTvMob2 = null;
    target.tvMail = null;
    target.llTvMail = null;
    target.mob = null;
    target.distName = null;
    target.tvMobDis = null;
    target.llTvMobDis = null;
    target.tvMailDist = null;
    target.llTvMailDist = null;
    target.imgAnydesk = null;
    target.imgWhatsapp = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    viewLlTvMob1.setOnClickListener(null);
    viewLlTvMob1 = null;
    viewLlTvMob2.setOnClickListener(null);
    viewLlTvMob2 = null;
    viewLlTvMail.setOnClickListener(null);
    viewLlTvMail = null;
    viewLlTvMobDis.setOnClickListener(null);
    viewLlTvMobDis = null;
    viewLlTvMailDist.setOnClickListener(null);
    viewLlTvMailDist = null;
    viewImgAnydesk.setOnClickListener(null);
    viewImgAnydesk = null;
    viewImgWhatsapp.setOnClickListener(null);
    viewImgWhatsapp = null;
  }
}
