/*
 * Binds a DetailDistributorOrderActivity to the views of its layout. The constructor finds each
 * required view by resource id, casts it and stores it in an activity field. It also gives four
 * clickable views debounced listeners that all call the activity's single onClick. The clicked
 * view is passed through, so onClick has it to tell tv_handle, btn_img, iv_shop_home and iv_copy
 * apart. unbind may run once; it nulls each activity field and detaches the four listeners.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class DetailDistributorOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, so a null here means the binding was already cleared.
   */
  private DetailDistributorOrderActivity target;

  /**
   * tvHandleView duplicates target.tv_handle so the listener can still be removed after that field
   * is nulled; the other three stored views have no activity field at all.
   */
  private View tvHandleView;

  private View btnImgView;

  private View ivShopHomeView;

  private View ivCopyView;

  public DetailDistributorOrderActivity_ViewBinding(DetailDistributorOrderActivity target) {
    // Uses the decor view of the activity's window as the search root, which holds the layout only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DetailDistributorOrderActivity_ViewBinding(final DetailDistributorOrderActivity target,
      View source) {
    this.target = target;

    // Lookups throw IllegalStateException, naming the quoted field, if the id is absent from
    // source or the view is not the given type; fields assigned before the failure remain set.
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_order_tips = Utils.findRequiredViewAsType(source, R.id.tv_order_tips, "field 'tv_order_tips'", TextView.class);
    target.ll_bz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'll_bz'", LinearLayout.class);
    target.tv_collect_name = Utils.findRequiredViewAsType(source, R.id.tv_collect_name, "field 'tv_collect_name'", TextView.class);
    target.tv_collect_phone = Utils.findRequiredViewAsType(source, R.id.tv_collect_phone, "field 'tv_collect_phone'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_order_source = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tv_order_source'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.tv_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tv_pay_num'", TextView.class);
    target.tv_earning = Utils.findRequiredViewAsType(source, R.id.tv_earning, "field 'tv_earning'", TextView.class);
    target.tv_back_money2 = Utils.findRequiredViewAsType(source, R.id.tv_back_money2, "field 'tv_back_money2'", TextView.class);
    target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
    // Looked up as a View so the same object can be cast into tv_handle, kept for unbind and given
    // its listener.
    View view = Utils.findRequiredView(source, R.id.tv_handle, "field 'tv_handle' and method 'onClick'");
    target.tv_handle = Utils.castView(view, R.id.tv_handle, "field 'tv_handle'", TextView.class);
    tvHandleView = view;
    // The debounced listener ignores a click while an earlier debounced click still waits for the
    // main-thread re-enable, then hands the clicked view p0 to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // The layout_ containers are cast to LinearLayout, so a view of another class under these ids
    // makes the lookup throw.
    target.layout_pay_type = Utils.findRequiredViewAsType(source, R.id.layout_pay_type, "field 'layout_pay_type'", LinearLayout.class);
    target.layout_pay_time = Utils.findRequiredViewAsType(source, R.id.layout_pay_time, "field 'layout_pay_time'", LinearLayout.class);
    target.layout_delivery_time = Utils.findRequiredViewAsType(source, R.id.layout_delivery_time, "field 'layout_delivery_time'", LinearLayout.class);
    target.tv_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
    target.layout_complete_time = Utils.findRequiredViewAsType(source, R.id.layout_complete_time, "field 'layout_complete_time'", LinearLayout.class);
    target.tv_complete_time = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tv_complete_time'", TextView.class);
    target.rl_yg = Utils.findRequiredViewAsType(source, R.id.rl_yg, "field 'rl_yg'", RelativeLayout.class);
    target.tv_warehouse_name = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tv_warehouse_name'", TextView.class);
    target.ll_huiyuan = Utils.findRequiredViewAsType(source, R.id.ll_huiyuan, "field 'll_huiyuan'", LinearLayout.class);
    target.tv_huiyuan = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tv_huiyuan'", TextView.class);
    // btn_img, iv_shop_home and iv_copy are bound for clicks only and share onClick with
    // tv_handle, so onClick receives each of them and has the view to branch on.
    view = Utils.findRequiredView(source, R.id.btn_img, "method 'onClick'");
    btnImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_home, "method 'onClick'");
    ivShopHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onClick'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailDistributorOrderActivity target = this.target;
    // Fails on a second call because the first sets this.target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its view references while it lives on.
    target.tv_order_num = null;
    target.tv_address = null;
    target.recycler_view = null;
    target.tv_pay_type = null;
    target.tv_create_time = null;
    target.tv_order_tips = null;
    target.ll_bz = null;
    target.tv_collect_name = null;
    target.tv_collect_phone = null;
    target.tv_shop_name = null;
    target.tv_order_source = null;
    target.tv_pay_time = null;
    target.tv_state = null;
    target.tv_total_price = null;
    target.tv_post = null;
    target.tv_pay_num = null;
    target.tv_earning = null;
    target.tv_back_money2 = null;
    target.tv_all_num = null;
    target.tv_handle = null;
    target.tv_tips = null;
    target.layout_pay_type = null;
    target.layout_pay_time = null;
    target.layout_delivery_time = null;
    target.tv_delivery_time = null;
    target.layout_complete_time = null;
    target.tv_complete_time = null;
    target.rl_yg = null;
    target.tv_warehouse_name = null;
    target.ll_huiyuan = null;
    target.tv_huiyuan = null;

    // Each listener captured the activity, so detaching them removes the views' path back to it.
    tvHandleView.setOnClickListener(null);
    tvHandleView = null;
    btnImgView.setOnClickListener(null);
    btnImgView = null;
    ivShopHomeView.setOnClickListener(null);
    ivShopHomeView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
  }
}
