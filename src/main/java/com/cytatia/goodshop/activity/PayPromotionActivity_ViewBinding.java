/*
 * Binds PayPromotionActivity's icon and pay views to its fields and routes taps on pay, back and
 * both payment rows to its onClick; unbind undoes both.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class PayPromotionActivity_ViewBinding implements Unbinder {
  private PayPromotionActivity target;

  private View view2131297810;

  private View view2131296596;

  private View view2131297020;

  private View view2131297017;

  public PayPromotionActivity_ViewBinding(PayPromotionActivity target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PayPromotionActivity_ViewBinding(final PayPromotionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not found or the view is not an ImageView, and
    // the quoted text names the field in that error.
    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    target.iv_zfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'iv_zfb'", ImageView.class);
    // The pay view is found once, cast to TextView for the tv_pay field, and also given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view2131297810 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap inside that window does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "method 'onClick'");
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared so that its view fields can
    // still be nulled; a second unbind throws.
    PayPromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_wx = null;
    target.iv_zfb = null;
    target.tv_pay = null;

    // Detaching each listener drops the anonymous listener's reference back to the activity.
    view2131297810.setOnClickListener(null);
    view2131297810 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
  }
}
