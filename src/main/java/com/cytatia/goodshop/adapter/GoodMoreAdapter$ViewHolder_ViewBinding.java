/*
 * Binds each view field of GoodMoreAdapter.ViewHolder to its widget in an item_goods_more row, and
 * later releases them. The constructor fills every field from the row before the adapter binds any
 * data. unbind sets the same fields back to null. ButterKnife.bind finds this class by the
 * holder's class name, so the name and the constructor shape must stay as they are.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class GoodMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null here marks the bindings as already released.
   */
  private GoodMoreAdapter.ViewHolder target;

  /**
   * Every id is searched under source. A missing view, or a view of another class, throws at once,
   * and the quoted text names the field in that error.
   */
  public GoodMoreAdapter$ViewHolder_ViewBinding(GoodMoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.goods_image = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goods_image'", ImageView.class);
    target.rl_none = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rl_none'", RelativeLayout.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_before_price = Utils.findRequiredViewAsType(source, R.id.tv_before_price, "field 'tv_before_price'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    // view_dy is a plain View, so this lookup skips the class check.
    target.view_dy = Utils.findRequiredView(source, R.id.view_dy, "field 'view_dy'");
    target.rt_jfyh = Utils.findRequiredViewAsType(source, R.id.rt_jfyh, "field 'rt_jfyh'", LinearLayout.class);
    target.tv_distribution_reward = Utils.findRequiredViewAsType(source, R.id.tv_distribution_reward, "field 'tv_distribution_reward'", TextView.class);
    target.iv_pre_sale_x = Utils.findRequiredViewAsType(source, R.id.iv_pre_sale_x, "field 'iv_pre_sale_x'", ImageView.class);
    target.tv_is_fission = Utils.findRequiredViewAsType(source, R.id.tv_is_fission, "field 'tv_is_fission'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodMoreAdapter.ViewHolder target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_image = null;
    target.rl_none = null;
    target.tv_msg = null;
    target.tv_bank_name = null;
    target.tv_price = null;
    target.tv_before_price = null;
    target.ll1 = null;
    target.view_dy = null;
    target.rt_jfyh = null;
    target.tv_distribution_reward = null;
    target.iv_pre_sale_x = null;
    target.tv_is_fission = null;
  }
}
