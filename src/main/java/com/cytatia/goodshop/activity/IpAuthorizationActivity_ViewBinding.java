/*
 * Connects IpAuthorizationActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each view by id, stores it in the activity's field, and gives
 * the back, "more" and renewal views listeners that forward to onViewClicked. unbind reverses this
 * by clearing the fields and detaching the listeners, and it may run only once.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class IpAuthorizationActivity_ViewBinding implements Unbinder {
  private IpAuthorizationActivity target;

  /**
   * Clicked views are kept here so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View tvMoreView;

  private View ivBackView;

  private View tvRenewalView;

  @UiThread
  public IpAuthorizationActivity_ViewBinding(IpAuthorizationActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpAuthorizationActivity_ViewBinding(final IpAuthorizationActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", RoundedImageView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    // A debouncing listener drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_movieName = Utils.findRequiredViewAsType(source, R.id.tv_movieName, "field 'tv_movieName'", TextView.class);
    target.tv_follow_num = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tv_follow_num'", TextView.class);
    target.tv_good_num = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tv_good_num'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renewal, "method 'onViewClicked'");
    tvRenewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IpAuthorizationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_tag = null;
    target.tv_introduction = null;
    target.tv_more = null;
    target.tv_movieName = null;
    target.tv_follow_num = null;
    target.tv_good_num = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    // Removing the listeners stops their anonymous classes from keeping a reference to the
    // activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRenewalView.setOnClickListener(null);
    tvRenewalView = null;
  }
}
