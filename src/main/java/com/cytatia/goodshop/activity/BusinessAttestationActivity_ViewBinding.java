/*
 * Connects BusinessAttestationActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It also hooks six image views to the
 * activity's onViewClicked and keeps those six views in its own fields. unbind later reverses all
 * of this. Construct it only after the activity's content is set, because every lookup is required
 * and throws if the id is absent or the view has another class. unbind may run once per instance.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class BusinessAttestationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private BusinessAttestationActivity target;

  /**
   * Views that received a click listener, held only so unbind can remove the listener again; the
   * other bound views need no such handle.
   */
  private View clickTargetLicense;
  private View clickTargetSupplement;
  private View clickTargetSupplement1;
  private View clickTargetHoldCorporation;
  private View clickTargetCorporation;
  private View clickTargetCorporationBack;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * hierarchy can be found.
   */
  public BusinessAttestationActivity_ViewBinding(BusinessAttestationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final because the anonymous listeners
   * below capture it.
   */
  public BusinessAttestationActivity_ViewBinding(final BusinessAttestationActivity target,
      View source) {
    this.target = target;

    // Plain fields use findRequiredViewAsType, which throws at once with the quoted description if
    // the id is missing or, here, if the view is not a TextView.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field \'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar'", Toolbar.class);
    target.tv_business_name = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field \'tv_business_name'", TextView.class);
    target.tv_business_type = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field \'tv_business_type'", TextView.class);
    target.tv_business_id = Utils.findRequiredViewAsType(source, R.id.tv_business_id, "field \'tv_business_id'", TextView.class);
    View view;
    // Clickable views take two steps: findRequiredView gets the raw View, castView narrows it for
    // the field, and the raw View is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field \'iv_business_license' and method \'onViewClicked'");
    target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field \'iv_business_license'", ImageView.class);
    clickTargetLicense = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted click until the main thread
    // runs again, so a fast double tap reaches onViewClicked once. All six views share
    // onViewClicked, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_supplement, "field \'iv_supplement' and method \'onViewClicked'");
    target.iv_supplement = Utils.castView(view, R.id.iv_supplement, "field \'iv_supplement'", ImageView.class);
    clickTargetSupplement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_supplement1, "field \'iv_supplement1' and method \'onViewClicked'");
    target.iv_supplement1 = Utils.castView(view, R.id.iv_supplement1, "field \'iv_supplement1'", ImageView.class);
    clickTargetSupplement1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_corporation_type = Utils.findRequiredViewAsType(source, R.id.tv_corporation_type, "field \'tv_corporation_type'", TextView.class);
    target.tv_corporation_name = Utils.findRequiredViewAsType(source, R.id.tv_corporation_name, "field \'tv_corporation_name'", TextView.class);
    target.tv_corporation_id = Utils.findRequiredViewAsType(source, R.id.tv_corporation_id, "field \'tv_corporation_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hold_corporation, "field \'iv_hold_corporation' and method \'onViewClicked'");
    target.iv_hold_corporation = Utils.castView(view, R.id.iv_hold_corporation, "field \'iv_hold_corporation'", ImageView.class);
    clickTargetHoldCorporation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_corporation, "field \'iv_corporation' and method \'onViewClicked'");
    target.iv_corporation = Utils.castView(view, R.id.iv_corporation, "field \'iv_corporation'", ImageView.class);
    clickTargetCorporation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_corporation_back, "field \'iv_corporation_back' and method \'onViewClicked'");
    target.iv_corporation_back = Utils.castView(view, R.id.iv_corporation_back, "field \'iv_corporation_back'", ImageView.class);
    clickTargetCorporationBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id anywhere stops binding partway with an exception, leaving the fields assigned
    // before it already set.
    target.liner_bc_information = Utils.findRequiredViewAsType(source, R.id.liner_bc_information, "field \'liner_bc_information'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    BusinessAttestationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its layout.
    target.toolbar_title = null;
    target.toolbar = null;
    target.tv_business_name = null;
    target.tv_business_type = null;
    target.tv_business_id = null;
    target.iv_business_license = null;
    target.iv_supplement = null;
    target.iv_supplement1 = null;
    target.tv_corporation_type = null;
    target.tv_corporation_name = null;
    target.tv_corporation_id = null;
    target.iv_hold_corporation = null;
    target.iv_corporation = null;
    target.iv_corporation_back = null;
    target.liner_bc_information = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity. The stored handle is then dropped too.
    clickTargetLicense.setOnClickListener(null);
    clickTargetLicense = null;
    clickTargetSupplement.setOnClickListener(null);
    clickTargetSupplement = null;
    clickTargetSupplement1.setOnClickListener(null);
    clickTargetSupplement1 = null;
    clickTargetHoldCorporation.setOnClickListener(null);
    clickTargetHoldCorporation = null;
    clickTargetCorporation.setOnClickListener(null);
    clickTargetCorporation = null;
    clickTargetCorporationBack.setOnClickListener(null);
    clickTargetCorporationBack = null;
  }
}
