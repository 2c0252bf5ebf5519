/*
 * Fills the five text views of one freight-price row holder from its item view, and nulls them in
 * unbind. The holder's constructor creates this binding through ButterKnife.bind(this, itemView),
 * so a recycled row keeps the binding made when it was created. A lookup throws if the row layout
 * lacks an id or holds another view type, and unbind may run once only.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class LogisticsTemplateActivity$ProviderOrderChildListAdapter$UnitItemHolder_ViewBinding implements Unbinder {
  private LogisticsTemplateActivity.ProviderOrderChildListAdapter.UnitItemHolder target;

  @UiThread
  public LogisticsTemplateActivity$ProviderOrderChildListAdapter$UnitItemHolder_ViewBinding(LogisticsTemplateActivity.ProviderOrderChildListAdapter.UnitItemHolder target,
      View source) {
    this.target = target;

    // Lookups are scoped to the row view, so this tv_content does not clash with the activity's
    // own tv_content.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
    target.tv_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tv_price_1'", TextView.class);
    target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
    target.tv_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tv_price_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsTemplateActivity.ProviderOrderChildListAdapter.UnitItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_num_1 = null;
    target.tv_price_1 = null;
    target.tv_num_2 = null;
    target.tv_price_2 = null;
  }
}
