/*
 * Looks up the list screen's views in ShopSpeciListActivity's view tree and stores them in the
 * activity's fields. Clicks on seven of them go to the activity's single onViewClicked(View),
 * which has to tell them apart by the clicked view. Each clickable view is also kept in a private
 * field of this binding, so unbind can remove the listener it set. Required lookups throw when an
 * id is missing or the view has the wrong class, so the layout ids and the activity's fields must
 * stay in step.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import com.cytatia.goodshop.R;

/**
 * Binds ShopSpeciListActivity's list and toolbar views; the seven click ids go to onViewClicked.
 */
public class ShopSpeciListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to reject a second call.
   */
  private ShopSpeciListActivity target;

  /**
   * Holds the right_button view only so unbind can detach its listener; the view fields below do
   * the same for tv_check, tv_change, tv_up, tv_off, tv_delete and tv_share, in that order.
   */
  private View view2131362116;

  private View view2131362188;

  private View view2131297519;

  private View view2131362547;

  private View view2131362191;

  private View view2131362548;

  private View view2131297907;

  @UiThread
  public ShopSpeciListActivity_ViewBinding(ShopSpeciListActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSpeciListActivity_ViewBinding(final ShopSpeciListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the activity's
    // field, stored for unbind and given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onViewClicked'");
    target.rightButton = Utils.castView(view, R.id.right_button, "field 'rightButton'", TextView.class);
    view2131362116 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run its
    // re-enable post, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; since all seven listeners call the same method, onViewClicked
        // must branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerGet = Utils.findRequiredViewAsType(source, R.id.recycler_get, "field 'recyclerGet'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    view2131362188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTop takes its view from the id ll, not from an id matching the field name.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llTop'", LinearLayout.class);
    target.llGet = Utils.findRequiredViewAsType(source, R.id.ll_get, "field 'llGet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    view2131362547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off, "field 'tvOff' and method 'onViewClicked'");
    target.tvOff = Utils.castView(view, R.id.tv_off, "field 'tvOff'", TextView.class);
    view2131362191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131362548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131297907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three texts are plain fields with no listener, so unbind only nulls them.
    target.tvShopClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_class, "field 'tvShopClass'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopGet = Utils.findRequiredViewAsType(source, R.id.tv_shop_get, "field 'tvShopGet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSpeciListActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so an exception partway through still leaves the
    // binding marked as unbound.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightButton = null;
    target.rlTitle = null;
    target.recyclerGet = null;
    target.ptrMain = null;
    target.tvCheck = null;
    target.tvNum = null;
    target.tvChange = null;
    target.llTop = null;
    target.llGet = null;
    target.tvUp = null;
    target.tvOff = null;
    target.tvDelete = null;
    target.tvShare = null;
    target.tvShopClass = null;
    target.tvShopName = null;
    target.tvShopGet = null;

    // Removing each listener releases the anonymous class's reference to target; then the stored
    // view itself is released.
    view2131362116.setOnClickListener(null);
    view2131362116 = null;
    view2131362188.setOnClickListener(null);
    view2131362188 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131362547.setOnClickListener(null);
    view2131362547 = null;
    view2131362191.setOnClickListener(null);
    view2131362191 = null;
    view2131362548.setOnClickListener(null);
    view2131362548 = null;
    view2131297907.setOnClickListener(null);
    view2131297907 = null;
  }
}
