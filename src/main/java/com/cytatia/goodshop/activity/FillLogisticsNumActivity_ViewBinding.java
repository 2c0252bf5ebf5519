/*
 * Connects the layout's views to FillLogisticsNumActivity's fields and routes four clickable views
 * to its single onClick method. Binding happens once in the constructor. unbind() reverses it by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.cytatia.goodshop.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.StickyNavLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FillLogisticsNumActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared.
   */
  private FillLogisticsNumActivity target;

  /**
   * The clickable views are kept so unbind() can detach their listeners.
   */
  private View viewTvCommit;

  private View viewBtnImg;

  private View viewRlExpress;

  private View viewRlCb;

  public FillLogisticsNumActivity_ViewBinding(final FillLogisticsNumActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public FillLogisticsNumActivity_ViewBinding(final FillLogisticsNumActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has a different type, so a layout
    // mismatch fails during binding rather than later.
    target.tv_express = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tv_express'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    viewTvCommit = view;
    // The debouncing listener drops rapid repeat clicks, which limits double submits from commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.stickyNav = Utils.findRequiredViewAsType(source, R.id.stickyNav, "field 'stickyNav'", StickyNavLayout.class);
    // btn_img, rl_express and rl_cb have no fields; they are looked up only to attach clicks.
    view = Utils.findRequiredView(source, R.id.btn_img, "method 'onClick'");
    viewBtnImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_express, "method 'onClick'");
    viewRlExpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cb, "method 'onClick'");
    viewRlCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FillLogisticsNumActivity target = this.target;
    // A second call throws, since the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_express = null;
    target.ll1 = null;
    target.tv_commit = null;
    target.edit = null;
    target.cb = null;
    target.viewpager = null;
    target.ptrMain = null;
    target.stickyNav = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewBtnImg.setOnClickListener(null);
    viewBtnImg = null;
    viewRlExpress.setOnClickListener(null);
    viewRlExpress = null;
    viewRlCb.setOnClickListener(null);
    viewRlCb = null;
  }
}
