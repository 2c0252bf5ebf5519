/*
 * Binds a DetailChooseProviderActivity to its layout. The constructor finds each view by resource
 * id and casts it into an activity field where one exists. It also wires debounced click listeners
 * to postDetail, clickEdit, share, priceDialog, ClickAll, off, on and help, with tv_1 and iv_share
 * both leading to share(). The nine View fields hold the clickable views so unbind can detach
 * their listeners. unbind then clears every activity field the constructor set and refuses a
 * second call.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DetailChooseProviderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null before anything else.
   */
  private DetailChooseProviderActivity target;

  private View tvPostDetailView;

  private View tvbtnView;

  private View tvCheckView;

  private View tvOffView;

  private View tvOnView;

  private View ivShareView;

  private View ivHelpView;

  private View tv1View;

  /**
   * tv_update, iv_share and iv_help have no activity field, so tvUpdateView, ivShareView and
   * ivHelpView are the only references unbind has to them.
   */
  private View tvUpdateView;

  public DetailChooseProviderActivity_ViewBinding(DetailChooseProviderActivity target) {
    // Searches the window's decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DetailChooseProviderActivity_ViewBinding(final DetailChooseProviderActivity target,
      View source) {
    this.target = target;

    // Any id missing from source, or a view of the wrong class, makes the lookup throw
    // IllegalStateException whose message names the quoted field or method; views bound before
    // that point stay assigned.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field ll_non is filled from the id ll_none, and the quoted description carries the
    // field's name, which is what an error message shows.
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    // Found as a plain View first so one lookup serves the field, the stored reference and the
    // listener.
    View view = Utils.findRequiredView(source, R.id.tv_post_detail, "field 'tv_post_detail' and method 'postDetail'");
    target.tv_post_detail = Utils.castView(view, R.id.tv_post_detail, "field 'tv_post_detail'", TextView.class);
    tvPostDetailView = view;
    // Debounced: once a click is handled, clicks on any debounced view are ignored until the main
    // thread runs the re-enable task posted by that click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postDetail();
      }
    });
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvbtn, "field 'tvbtn' and method 'clickEdit'");
    target.tvbtn = Utils.castView(view, R.id.tvbtn, "field 'tvbtn'", TextView.class);
    tvbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit();
      }
    });
    target.tv_num_choose = Utils.findRequiredViewAsType(source, R.id.tv_num_choose, "field 'tv_num_choose'", TextView.class);
    // tv_1 forwards to the same share() as iv_share further down, so both views trigger one
    // action.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'share'");
    target.tv_1 = Utils.castView(view, R.id.tv_1, "field 'tv_1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // Bound for its click only, and nothing in the activity refers to this view.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'priceDialog'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priceDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'ClickAll'");
    target.tv_check = Utils.castView(view, R.id.tv_check, "field 'tv_check'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off, "field 'tv_off' and method 'off'");
    target.tv_off = Utils.castView(view, R.id.tv_off, "field 'tv_off'", TextView.class);
    tvOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.off();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_on, "field 'tv_on' and method 'on'");
    target.tv_on = Utils.castView(view, R.id.tv_on, "field 'tv_on'", TextView.class);
    tvOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on();
      }
    });
    target.tv_pre_sale = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale, "field 'tv_pre_sale'", TextView.class);
    // v1 and v are kept as plain Views, so no cast is done and only a missing id can fail here.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'help'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
  }

  @Override
  public void unbind() {
    DetailChooseProviderActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the view tree.
    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.recyclerView = null;
    target.tv_notfound = null;
    target.tv_name = null;
    target.tv_shop_name = null;
    target.tv_state = null;
    target.tv_post = null;
    target.tv_order_num = null;
    target.tv_income = null;
    target.tv_num = null;
    target.tv_stock = null;
    target.tv_post_detail = null;
    target.ptrMain = null;
    target.tvbtn = null;
    target.tv_num_choose = null;
    target.tv_1 = null;
    target.tv_check = null;
    target.tv_off = null;
    target.tv_on = null;
    target.tv_pre_sale = null;
    target.v1 = null;
    target.v = null;
    target.ll_top = null;

    // Listeners are removed because each one captured the activity; the order here differs from
    // binding, which has no effect since each view is handled on its own.
    tvPostDetailView.setOnClickListener(null);
    tvPostDetailView = null;
    tvbtnView.setOnClickListener(null);
    tvbtnView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    tvOffView.setOnClickListener(null);
    tvOffView = null;
    tvOnView.setOnClickListener(null);
    tvOnView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
  }
}
