/*
 * Wires DetailPromotionActivity's views to its fields and click handlers, and undoes that wiring
 * on unbind. The constructor looks up each view by id under a root view and assigns it to the
 * matching field. For seven clickable views it attaches a listener that passes the clicked view to
 * the single target method onViewClicked, which must therefore tell the views apart by id. Each
 * clickable view is also kept in a private field, so unbind can remove its listener later. unbind
 * clears the target reference first, then every view field on the target, then the listeners.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.UiThread;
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

public class DetailPromotionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private DetailPromotionActivity target;

  /**
   * This field and the six below each hold one clickable view, so unbind can detach that view's
   * listener.
   */
  private View view2131296629;

  private View view2131296627;

  private View view2131297950;

  private View view2131297760;

  private View view2131296596;

  private View view2131296839;

  private View view2131296840;

  @UiThread
  public DetailPromotionActivity_ViewBinding(DetailPromotionActivity target) {
    // Searches the whole activity window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If a view is missing from source, the lookup fails with an exception
   * naming the field or method, so the layout must contain every id used here.
   */
  @UiThread
  public DetailPromotionActivity_ViewBinding(final DetailPromotionActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are checked against the field type and assigned directly, with no
    // listener.
    target.tv_promotion_state = Utils.findRequiredViewAsType(source, R.id.tv_promotion_state, "field 'tv_promotion_state'", TextView.class);
    target.tv_expiration_time = Utils.findRequiredViewAsType(source, R.id.tv_expiration_time, "field 'tv_expiration_time'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.rt_state1 = Utils.findRequiredViewAsType(source, R.id.rt_state1, "field 'rt_state1'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_ad_id = Utils.findRequiredViewAsType(source, R.id.tv_ad_id, "field 'tv_ad_id'", TextView.class);
    // Looked up once as a plain View and then cast to the field type, so the field and the
    // listener share the same instance.
    view = Utils.findRequiredView(source, R.id.iv_detail_video_good, "field 'iv_detail_video_good' and method 'onViewClicked'");
    target.iv_detail_video_good = Utils.castView(view, R.id.iv_detail_video_good, "field 'iv_detail_video_good'", RoundedImageView.class);
    view2131296629 = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Follows the same pattern as the video image above, with its own field and its own stored
    // view.
    view = Utils.findRequiredView(source, R.id.iv_detail_convert_good, "field 'iv_detail_convert_good' and method 'onViewClicked'");
    target.iv_detail_convert_good = Utils.castView(view, R.id.iv_detail_convert_good, "field 'iv_detail_convert_good'", RoundedImageView.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_amount_tobepaid = Utils.findRequiredViewAsType(source, R.id.tv_amount_tobepaid, "field 'tv_amount_tobepaid'", TextView.class);
    target.tv_single_price = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tv_single_price'", TextView.class);
    target.tv_free_exposure = Utils.findRequiredViewAsType(source, R.id.tv_free_exposure, "field 'tv_free_exposure'", TextView.class);
    target.liner_1 = Utils.findRequiredViewAsType(source, R.id.liner_1, "field 'liner_1'", LinearLayout.class);
    target.liner_2 = Utils.findRequiredViewAsType(source, R.id.liner_2, "field 'liner_2'", LinearLayout.class);
    target.liner_3 = Utils.findRequiredViewAsType(source, R.id.liner_3, "field 'liner_3'", LinearLayout.class);
    target.liner_4 = Utils.findRequiredViewAsType(source, R.id.liner_4, "field 'liner_4'", LinearLayout.class);
    target.liner_5 = Utils.findRequiredViewAsType(source, R.id.liner_5, "field 'liner_5'", LinearLayout.class);
    target.liner_6 = Utils.findRequiredViewAsType(source, R.id.liner_6, "field 'liner_6'", LinearLayout.class);
    target.liner_7 = Utils.findRequiredViewAsType(source, R.id.liner_7, "field 'liner_7'", LinearLayout.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // Both tv_sure_promotion and tv_no_sure_promotion forward to onViewClicked, so that method has
    // to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_sure_promotion, "field 'tv_sure_promotion' and method 'onViewClicked'");
    target.tv_sure_promotion = Utils.castView(view, R.id.tv_sure_promotion, "field 'tv_sure_promotion'", TextView.class);
    view2131297950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_sure_promotion, "field 'tv_no_sure_promotion' and method 'onViewClicked'");
    target.tv_no_sure_promotion = Utils.castView(view, R.id.tv_no_sure_promotion, "field 'tv_no_sure_promotion'", TextView.class);
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_approval_time = Utils.findRequiredViewAsType(source, R.id.tv_approval_time, "field 'tv_approval_time'", TextView.class);
    target.tv_total_exposure = Utils.findRequiredViewAsType(source, R.id.tv_total_exposure, "field 'tv_total_exposure'", TextView.class);
    target.tv_user_views = Utils.findRequiredViewAsType(source, R.id.tv_user_views, "field 'tv_user_views'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_amount_tobepaid_str = Utils.findRequiredViewAsType(source, R.id.tv_amount_tobepaid_str, "field 'tv_amount_tobepaid_str'", TextView.class);
    target.liner_balance = Utils.findRequiredViewAsType(source, R.id.liner_balance, "field 'liner_balance'", LinearLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // iv_back, linear_js and linear_xf have no field on the target. Only their listener is
    // attached, and each view is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_js, "method 'onViewClicked'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_xf, "method 'onViewClicked'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: the target is read and cleared first, so a repeated call hits the guard below.
   */
  @Override
  public void unbind() {
    DetailPromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the target's references to its views.
    target.tv_promotion_state = null;
    target.tv_expiration_time = null;
    target.iv_state = null;
    target.rt_state1 = null;
    target.tv_name = null;
    target.tv_ad_id = null;
    target.iv_detail_video_good = null;
    target.iv_detail_convert_good = null;
    target.tv_amount_tobepaid = null;
    target.tv_single_price = null;
    target.tv_free_exposure = null;
    target.liner_1 = null;
    target.liner_2 = null;
    target.liner_3 = null;
    target.liner_4 = null;
    target.liner_5 = null;
    target.liner_6 = null;
    target.liner_7 = null;
    target.tv_create_time = null;
    target.tv_tips = null;
    target.tv_sure_promotion = null;
    target.tv_no_sure_promotion = null;
    target.tv_pay_time = null;
    target.tv_approval_time = null;
    target.tv_total_exposure = null;
    target.tv_user_views = null;
    target.tv_end_time = null;
    target.tv_pay_type = null;
    target.tv_amount_tobepaid_str = null;
    target.liner_balance = null;
    target.tv_balance = null;

    // Each listener is an anonymous class that holds the target. Removing it from the view drops
    // that reference, and the stored view field is then nulled as well.
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131297950.setOnClickListener(null);
    view2131297950 = null;
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
  }
}
