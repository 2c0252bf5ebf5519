/*
 * Binds the after-sale order detail screen's views to the activity's fields and sends clicks on
 * five views to the activity's single onViewClicked handler. The constructor looks up each view by
 * id under a root view, casts it to the declared type and stores it in the target. It keeps the
 * clickable views in its own fields so unbind can later detach their listeners. Views must be
 * looked up after the activity's layout is set. unbind may run only once: it nulls the target's
 * fields and the listeners, and a second call throws.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class AfterSaleOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the bindings as already cleared.
   */
  private AfterSaleOrderDetailActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View upAndView;

  private View returnGoodsView;

  private View rtViewLogisticsView;

  /**
   * iv_back and negotiation_history get no target field, so these references are the only handle
   * on them.
   */
  private View ivBackView;

  private View negotiationHistoryView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window.
   * Called before setContentView, the required lookups find nothing and throw.
   */
  public AfterSaleOrderDetailActivity_ViewBinding(AfterSaleOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is absent under source, the lookup throws IllegalStateException naming the field or
   * method from its description string. castView also throws if the view found is of another type,
   * so a layout missing or retyping any of these ids fails here rather than at first use.
   */
  public AfterSaleOrderDetailActivity_ViewBinding(final AfterSaleOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the same instance is cast into the target field, saved in a
    // local field, then given a listener.
    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.up_and, "field 'up_and' and method 'onViewClicked'");
    target.up_and = Utils.castView(view, R.id.up_and, "field 'up_and'", TextView.class);
    upAndView = view;
    // DebouncingOnClickListener drops a click that arrives before its previous click has been
    // re-enabled, so rapid repeats reach onViewClicked once. The handler tells the source apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.singleShop = Utils.findRequiredViewAsType(source, R.id.single_shop, "field 'singleShop'", RelativeLayout.class);
    target.otherShop = Utils.findRequiredViewAsType(source, R.id.other_shop, "field 'otherShop'", LinearLayout.class);
    target.liner_num = Utils.findRequiredViewAsType(source, R.id.liner_num, "field 'liner_num'", LinearLayout.class);
    target.tv_refund_state = Utils.findRequiredViewAsType(source, R.id.tv_refund_state, "field 'tv_refund_state'", TextView.class);
    target.tv_over_time = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
    target.tv_refund_amount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tv_refund_amount'", TextView.class);
    target.tv_refund_amount2 = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount2, "field 'tv_refund_amount2'", TextView.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_total_num2 = Utils.findRequiredViewAsType(source, R.id.tv_total_num2, "field 'tv_total_num2'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_tk_orderId = Utils.findRequiredViewAsType(source, R.id.tv_tk_orderId, "field 'tv_tk_orderId'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    target.tv_description_str = Utils.findRequiredViewAsType(source, R.id.tv_description_str, "field 'tv_description_str'", TextView.class);
    target.tv_depot_name = Utils.findRequiredViewAsType(source, R.id.tv_depot_name, "field 'tv_depot_name'", TextView.class);
    target.tv_ck_name = Utils.findRequiredViewAsType(source, R.id.tv_ck_name, "field 'tv_ck_name'", TextView.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", RoundedImageView.class);
    target.rt_pay_name = Utils.findRequiredViewAsType(source, R.id.rt_pay_name, "field 'rt_pay_name'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.return_goods, "field 'return_goods' and method 'onViewClicked'");
    target.return_goods = Utils.castView(view, R.id.return_goods, "field 'return_goods'", RelativeLayout.class);
    returnGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_view_logistics, "field 'rt_view_logistics' and method 'onViewClicked'");
    target.rt_view_logistics = Utils.castView(view, R.id.rt_view_logistics, "field 'rt_view_logistics'", RelativeLayout.class);
    rtViewLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_after_sale_detail = Utils.findRequiredViewAsType(source, R.id.iv_after_sale_detail, "field 'iv_after_sale_detail'", ImageView.class);
    // Looked up only for its click, so it is never cast to a type.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.negotiation_history, "method 'onViewClicked'");
    negotiationHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled first, so a repeated call sees null and throws
    // instead of clearing twice.
    AfterSaleOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be collected even while the activity instance lives
    // on. After this, any access to these fields in the activity gets null.
    target.recyclerview = null;
    target.up_and = null;
    target.singleShop = null;
    target.otherShop = null;
    target.liner_num = null;
    target.tv_refund_state = null;
    target.tv_over_time = null;
    target.tv_refund_amount = null;
    target.tv_refund_amount2 = null;
    target.tv_pay_amount = null;
    target.tv_pay_name = null;
    target.tv_total_num = null;
    target.tv_total_num2 = null;
    target.tv_reason = null;
    target.tv_create_time = null;
    target.tv_tk_orderId = null;
    target.tv_product_name = null;
    target.tv_item_name = null;
    target.tv_description_str = null;
    target.tv_depot_name = null;
    target.tv_ck_name = null;
    target.iv_shop = null;
    target.rt_pay_name = null;
    target.return_goods = null;
    target.rt_view_logistics = null;
    target.iv_after_sale_detail = null;

    // Each anonymous listener captures the target activity, so it is removed before the reference
    // is dropped. The order among these five does not matter.
    upAndView.setOnClickListener(null);
    upAndView = null;
    returnGoodsView.setOnClickListener(null);
    returnGoodsView = null;
    rtViewLogisticsView.setOnClickListener(null);
    rtViewLogisticsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    negotiationHistoryView.setOnClickListener(null);
    negotiationHistoryView = null;
  }
}
