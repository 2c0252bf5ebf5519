/*
 * Connects BindLoginCActivity's view fields and click handling to its layout for ButterKnife,
 * which finds this class by name when the activity calls ButterKnife.bind(this). The constructor
 * looks each view up by id, assigns it to the activity, and routes clicks on get_code, tv_btn and
 * btn through debouncing listeners into onViewClicked. Those three views are kept in fields so
 * unbind can detach their listeners and drop every reference.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class BindLoginCActivity_ViewBinding implements Unbinder {
  private BindLoginCActivity target;

  private View view2131296523;

  private View view2131297493;

  private View view2131296322;

  @UiThread
  public BindLoginCActivity_ViewBinding(BindLoginCActivity target) {
    // The one-argument form searches the activity's whole decor view, so ids anywhere in the
    // window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindLoginCActivity_ViewBinding(final BindLoginCActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131296523 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a double tap reaches onViewClicked once; onViewClicked tells the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    view2131297493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindLoginCActivity target = this.target;
    // A second unbind fails fast instead of clearing an already detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_toolbar = null;
    target.etNum = null;
    target.etMoney = null;
    target.getCode = null;
    target.tvBtn = null;
    target.btn = null;
    target.toolbar_title = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}
