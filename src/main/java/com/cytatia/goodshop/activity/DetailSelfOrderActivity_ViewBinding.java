/*
 * Finds the views of DetailSelfOrderActivity's order screen under a root view and assigns each to
 * the activity's field of the same name; unbind nulls all of them again. No click listeners are
 * set, so unbind has nothing to detach. unbind must run once, after construction.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

/**
 * DetailSelfOrderActivity declares its views as plain fields named after their ids; this binding
 * fills them. Its clicks reach onClick through the layout.
 */
public class DetailSelfOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here marks a binding that has already been
   * cleared.
   */
  private DetailSelfOrderActivity target;

  @UiThread
  public DetailSelfOrderActivity_ViewBinding(DetailSelfOrderActivity target) {
    // Using the decor view as the root reaches every view in the window, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailSelfOrderActivity_ViewBinding(DetailSelfOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the quoted field name when the id
    // is missing or the view is of another class. A layout lacking any of these ids therefore
    // fails at bind time, and fields bound before the failure stay set.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_logistics_btn = Utils.findRequiredViewAsType(source, R.id.tv_logistics_btn, "field 'tv_logistics_btn'", TextView.class);
    // tv_youhui, ll_youhui, tv_huiyuanmsg, tv_qx_reason and rl_yf are bound here but not in
    // DetailProviderOrderActivity_ViewBinding. tv_shop_name, iv_copy_address, tv_rebate_amount and
    // tv_revenue, which that binding sets, are absent here.
    target.tv_youhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tv_youhui'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_order_tips = Utils.findRequiredViewAsType(source, R.id.tv_order_tips, "field 'tv_order_tips'", TextView.class);
    target.tv_warehouse_name = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tv_warehouse_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_huiyuanmsg = Utils.findRequiredViewAsType(source, R.id.tv_huiyuanmsg, "field 'tv_huiyuanmsg'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
    target.tv_complete_time = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tv_complete_time'", TextView.class);
    target.tv_order_form = Utils.findRequiredViewAsType(source, R.id.tv_order_form, "field 'tv_order_form'", TextView.class);
    target.tv_qx_reason = Utils.findRequiredViewAsType(source, R.id.tv_qx_reason, "field 'tv_qx_reason'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
    target.tv_collect_name = Utils.findRequiredViewAsType(source, R.id.tv_collect_name, "field 'tv_collect_name'", TextView.class);
    target.tv_collect_phone = Utils.findRequiredViewAsType(source, R.id.tv_collect_phone, "field 'tv_collect_phone'", TextView.class);
    target.tv_logistics_btn1 = Utils.findRequiredViewAsType(source, R.id.tv_logistics_btn1, "field 'tv_logistics_btn1'", TextView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.tv_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tv_pay_num'", TextView.class);
    // ll_youhui, the layout_* rows and ll_bz are LinearLayouts, and rl_yf is the one
    // RelativeLayout. The rest are TextViews apart from recycler_view.
    target.ll_youhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'll_youhui'", LinearLayout.class);
    target.layout_delivery_time = Utils.findRequiredViewAsType(source, R.id.layout_delivery_time, "field 'layout_delivery_time'", LinearLayout.class);
    target.layout_complete_time = Utils.findRequiredViewAsType(source, R.id.layout_complete_time, "field 'layout_complete_time'", LinearLayout.class);
    target.layout_pay_type = Utils.findRequiredViewAsType(source, R.id.layout_pay_type, "field 'layout_pay_type'", LinearLayout.class);
    target.layout_pay_time = Utils.findRequiredViewAsType(source, R.id.layout_pay_time, "field 'layout_pay_time'", LinearLayout.class);
    target.ll_bz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'll_bz'", LinearLayout.class);
    target.rl_yf = Utils.findRequiredViewAsType(source, R.id.rl_yf, "field 'rl_yf'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws IllegalStateException. Clearing this.target first
    // is what makes that check hold.
    DetailSelfOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-one fields set in the constructor, in the same order. A field added to one
    // list must be added to the other, or the activity keeps a view reference after unbind.
    target.recycler_view = null;
    target.tv_logistics_btn = null;
    target.tv_youhui = null;
    target.tv_total_price = null;
    target.tv_order_tips = null;
    target.tv_warehouse_name = null;
    target.tv_state = null;
    target.tv_pay_type = null;
    target.tv_huiyuanmsg = null;
    target.tv_create_time = null;
    target.tv_pay_time = null;
    target.tv_delivery_time = null;
    target.tv_complete_time = null;
    target.tv_order_form = null;
    target.tv_qx_reason = null;
    target.tv_address = null;
    target.tv_tips = null;
    target.tv_order_num = null;
    target.tv_all_num = null;
    target.tv_collect_name = null;
    target.tv_collect_phone = null;
    target.tv_logistics_btn1 = null;
    target.tv_post = null;
    target.tv_pay_num = null;
    target.ll_youhui = null;
    target.layout_delivery_time = null;
    target.layout_complete_time = null;
    target.layout_pay_type = null;
    target.layout_pay_time = null;
    target.ll_bz = null;
    target.rl_yf = null;
  }
}
