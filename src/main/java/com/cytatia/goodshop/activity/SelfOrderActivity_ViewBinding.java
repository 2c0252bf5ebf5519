/*
 * Looks up the order screen's views by id, fills the activity's fields with them and routes clicks
 * on seven views to the activity's onClick through debouncing listeners. onClick then tells the
 * views apart by id. unbind clears the fields, detaches every listener and drops the target. A
 * second unbind throws.
 */
package com.cytatia.goodshop.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.StickyNavLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SelfOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, where a null value means the bindings are gone.
   */
  private SelfOrderActivity target;

  /**
   * Kept only so unbind can detach listeners. layout_1, layout_2 and iv_pre_sale have no activity
   * field, so these are their only references here.
   */
  private View btnImgView;
  private View ivSearchView;
  private View tip2View;
  private View tip1View;
  private View layout1View;
  private View layout2View;
  private View ivPreSaleView;

  public SelfOrderActivity_ViewBinding(SelfOrderActivity target) {
    // Searches from the decor view, so the activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public SelfOrderActivity_ViewBinding(final SelfOrderActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // Found once, then used both as the activity's back-button field and as a click target.
    view = Utils.findRequiredView(source, R.id.btn_img, "field 'btn_img' and method 'onClick'");
    target.btn_img = Utils.castView(view, R.id.btn_img, "field 'btn_img'", ImageView.class);
    btnImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick matches R.id.btn_img and finishes the activity.
        target.onClick(p0);
      }
    });
    // The search icon both opens search through onClick and has its drawable swapped by the
    // activity's scroll listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // Tapping either tip label shows a toast that explains the matching income figure.
    view = Utils.findRequiredView(source, R.id.tip2, "field 'tip2' and method 'onClick'");
    target.tip2 = Utils.castView(view, R.id.tip2, "field 'tip2'", TextView.class);
    tip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip1, "field 'tip1' and method 'onClick'");
    target.tip1 = Utils.castView(view, R.id.tip1, "field 'tip1'", TextView.class);
    tip1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.stickyNav = Utils.findRequiredViewAsType(source, R.id.stickyNav, "field 'stickyNav'", StickyNavLayout.class);
    target.tv_pre_sale_timeout = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale_timeout, "field 'tv_pre_sale_timeout'", TextView.class);
    target.lin_pre_sale = Utils.findRequiredViewAsType(source, R.id.lin_pre_sale, "field 'lin_pre_sale'", RelativeLayout.class);
    // These two views forward clicks to onClick like the others, so any handling for them belongs
    // in its switch.
    view = Utils.findRequiredView(source, R.id.layout_1, "method 'onClick'");
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_2, "method 'onClick'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A click here lets onClick hide the overdue pre-sale banner.
    view = Utils.findRequiredView(source, R.id.iv_pre_sale, "method 'onClick'");
    ivPreSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields and listeners a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.toolbar_title = null;
    target.btn_img = null;
    target.iv_search = null;
    target.rl_title = null;
    target.tv_income = null;
    target.tv_amount = null;
    target.tip2 = null;
    target.tip1 = null;
    target.ptrMain = null;
    target.stickyNav = null;
    target.tv_pre_sale_timeout = null;
    target.lin_pre_sale = null;

    // Each anonymous listener captures the activity, so detaching them keeps the views from
    // holding it after unbind.
    btnImgView.setOnClickListener(null);
    btnImgView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tip2View.setOnClickListener(null);
    tip2View = null;
    tip1View.setOnClickListener(null);
    tip1View = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    ivPreSaleView.setOnClickListener(null);
    ivPreSaleView = null;
  }
}
