/*
 * Attaches FundAccountActivity's three TextView fields to views in its layout and sends clicks
 * from seven views to the activity's single onClick, which switches on the view id. The
 * constructor looks each view up as required and keeps every clickable view in a field. unbind
 * later clears the activity's fields and the listeners, and a second call throws.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class FundAccountActivity_ViewBinding implements Unbinder {
  private FundAccountActivity target;

  private View viewBtnImg;

  private View viewWithdrawRecord;

  private View viewTx;

  private View viewBankcard;

  private View viewApplyWithdraw;

  private View viewYeTips;

  private View viewTxTips;

  public FundAccountActivity_ViewBinding(FundAccountActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FundAccountActivity_ViewBinding(final FundAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // and names the field in its message.
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_money_t = Utils.findRequiredViewAsType(source, R.id.tv_money_t, "field 'tv_money_t'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_img, "method 'onClick'");
    viewBtnImg = view;
    // DebouncingOnClickListener drops a click that follows too closely on one it has just handled,
    // so a quick double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tx, "method 'onClick'");
    viewTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bankcard, "method 'onClick'");
    viewBankcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_withdraw, "method 'onClick'");
    viewApplyWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_withdraw_record, "method 'onClick'");
    viewWithdrawRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ye_tips, "method 'onClick'");
    viewYeTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tx_tips, "method 'onClick'");
    viewTxTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FundAccountActivity target = this.target;
    // target is cleared first, so a repeated call fails here before it touches the already-nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg = null;
    target.tv_money_t = null;
    target.tv_money = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    viewBtnImg.setOnClickListener(null);
    viewBtnImg = null;
    viewTx.setOnClickListener(null);
    viewTx = null;
    viewBankcard.setOnClickListener(null);
    viewBankcard = null;
    viewApplyWithdraw.setOnClickListener(null);
    viewApplyWithdraw = null;
    viewWithdrawRecord.setOnClickListener(null);
    viewWithdrawRecord = null;
    viewYeTips.setOnClickListener(null);
    viewYeTips = null;
    viewTxTips.setOnClickListener(null);
    viewTxTips = null;
  }
}
