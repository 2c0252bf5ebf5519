/*
 * Connects AddAddressActivity to its layout. It finds the six field views by id under the given
 * root and assigns each one to the activity. It also attaches to four clickable views a listener
 * that forwards the click to onViewClicked. The one-argument constructor uses the window's decor
 * view as the root, and unbind reverses both steps.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View chooseView;

  private View backView;

  private View addAddressView;

  private View addressView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // The default-address icon is both a field and a click target, so one lookup serves both and
    // the view is cast to ImageView afterwards.
    view = Utils.findRequiredView(source, R.id.iv_address_choose, "field 'iv_address_choose' and method 'onViewClicked'");
    target.iv_address_choose = Utils.castView(view, R.id.iv_address_choose, "field 'iv_address_choose'", ImageView.class);
    chooseView = view;
    // ButterKnife's debouncing listener calls doClick, which passes the view to onViewClicked;
    // there the view's id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.et_address_str = Utils.findRequiredViewAsType(source, R.id.et_address_str, "field 'et_address_str'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // Clearing target first means only the first unbind succeeds. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_address_choose = null;
    target.et_name = null;
    target.et_num = null;
    target.et_address = null;
    target.et_address_str = null;
    target.tv_title = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    chooseView.setOnClickListener(null);
    chooseView = null;
    backView.setOnClickListener(null);
    backView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
