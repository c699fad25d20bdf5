/*
 * Connects the views of a Profile screen to that screen's fields with ButterKnife, and clears them
 * again. The constructor looks up each view by id under a root view and stores it in the matching
 * field on the target. It sends clicks on three views (the edit icon, the round profile image and
 * the save button) to the target's single onViewClicked. unbind() must run once, after binding, to
 * drop the field references and click listeners.
 */
package com.AltaVik.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.AltaVik.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Profile_ViewBinding implements Unbinder {
  private Profile target;

  private View editProfileView;
  private View circleImageProfileView;
  private View savePhotoView;

  @UiThread
  public Profile_ViewBinding(Profile target) {
    // Without an explicit root view, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Profile_ViewBinding(final Profile target, View source) {
    this.target = target;

    // The required-view helpers throw when an id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.profileBgImage = Utils.findRequiredViewAsType(source, R.id.profile_bg_image, "field 'profileBgImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_Profile, "field 'editProfile' and method 'onViewClicked'");
    target.editProfile = Utils.castView(view, R.id.edit_Profile, "field 'editProfile'", ImageView.class);
    // The raw view is kept only so unbind() can remove its click listener later.
    editProfileView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call the same method, so onViewClicked must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circleImageProfile, "field 'circleImageProfile' and method 'onViewClicked'");
    target.circleImageProfile = Utils.castView(view, R.id.circleImageProfile, "field 'circleImageProfile'", CircleImageView.class);
    circleImageProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.nameProfile = Utils.findRequiredViewAsType(source, R.id.nameProfile, "field 'nameProfile'", EditText.class);
    target.emailProfile = Utils.findRequiredViewAsType(source, R.id.emailProfile, "field 'emailProfile'", EditText.class);
    target.phoneProfile = Utils.findRequiredViewAsType(source, R.id.phoneProfile, "field 'phoneProfile'", EditText.class);
    target.lintv = Utils.findRequiredViewAsType(source, R.id.lintv, "field 'lintv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_photo, "field 'savePhoto' and method 'onViewClicked'");
    target.savePhoto = Utils.castView(view, R.id.save_photo, "field 'savePhoto'", Button.class);
    savePhotoView = view;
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
    Profile target = this.target;
    // A second unbind() call finds target already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.profileBgImage = null;
    target.editProfile = null;
    target.circleImageProfile = null;
    target.tvname = null;
    target.nameProfile = null;
    target.emailProfile = null;
    target.phoneProfile = null;
    target.lintv = null;
    target.savePhoto = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    circleImageProfileView.setOnClickListener(null);
    circleImageProfileView = null;
    savePhotoView.setOnClickListener(null);
    savePhotoView = null;
  }
}
