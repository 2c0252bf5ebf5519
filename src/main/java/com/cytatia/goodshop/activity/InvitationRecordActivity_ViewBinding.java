/*
 * Does the same wiring for InvitationRecordActivity: it binds that activity's view fields by ID
 * and routes clicks on ll_sku, ll_choose_time, tv_invitation_btn and iv_search to its onClick. The
 * layout needs the same IDs as the other screen, and findRequiredView throws if any of them is
 * missing. unbind clears the fields and removes the four listeners, and it works only once.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class InvitationRecordActivity_ViewBinding implements Unbinder {
  private InvitationRecordActivity target;

  private View viewSku;

  private View viewChooseTime;

  private View viewInvitationBtn;

  private View viewSearch;

  @UiThread
  public InvitationRecordActivity_ViewBinding(InvitationRecordActivity target) {
    // Passing the decor view as the root searches the whole activity window for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationRecordActivity_ViewBinding(final InvitationRecordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    // The message names both the field and the method, so a missing view is reported against both
    // uses.
    view = Utils.findRequiredView(source, R.id.ll_sku, "field 'll_sku' and method 'onClick'");
    target.ll_sku = Utils.castView(view, R.id.ll_sku, "field 'll_sku'", LinearLayout.class);
    viewSku = view;
    // The debouncing listener ignores a repeat click that comes in before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // The date picker view is kept both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.ll_choose_time, "field 'll_choose_time' and method 'onClick'");
    target.ll_choose_time = Utils.castView(view, R.id.ll_choose_time, "field 'll_choose_time'", LinearLayout.class);
    viewChooseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_arrow_2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_2, "field 'iv_arrow_2'", ImageView.class);
    target.tv_choose_time = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
    target.tv_invitation_num = Utils.findRequiredViewAsType(source, R.id.tv_invitation_num, "field 'tv_invitation_num'", TextView.class);
    target.tv_invitation_money = Utils.findRequiredViewAsType(source, R.id.tv_invitation_money, "field 'tv_invitation_money'", TextView.class);
    target.v_shadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'v_shadow'");
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    // The recyclerView field takes the view with ID rec, not one named after the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    // Only a listener is attached here; the target has no field for this button.
    view = Utils.findRequiredView(source, R.id.tv_invitation_btn, "method 'onClick'");
    viewInvitationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationRecordActivity target = this.target;
    // target doubles as the bound flag, so any unbind after the first fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound view field on the target is set to null so the activity no longer holds its
    // views.
    target.toolbar = null;
    target.ll_none = null;
    target.ll_sku = null;
    target.iv_arrow = null;
    target.ll_choose_time = null;
    target.iv_arrow_2 = null;
    target.tv_choose_time = null;
    target.tv_invitation_num = null;
    target.tv_invitation_money = null;
    target.v_shadow = null;
    target.view_1 = null;
    target.recyclerView = null;
    target.ptrMain = null;

    // Every click source has its listener set to null before its reference is dropped, so no click
    // reaches the target after unbind.
    viewSku.setOnClickListener(null);
    viewSku = null;
    viewChooseTime.setOnClickListener(null);
    viewChooseTime = null;
    viewInvitationBtn.setOnClickListener(null);
    viewInvitationBtn = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
