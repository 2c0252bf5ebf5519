/*
 * ButterKnife binder for InviteChooseRoleActivity. The constructor finds the three clickable views
 * and attaches listeners that forward each click to target.onClick, and unbind removes them and
 * drops every reference.
 */
package com.cytatia.goodshop.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class InviteChooseRoleActivity_ViewBinding implements Unbinder {
  private InviteChooseRoleActivity target;

  /**
   * Each view is kept so unbind can clear its listener.
   */
  private View view2131296596;

  private View view2131296784;

  private View view2131296755;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public InviteChooseRoleActivity_ViewBinding(InviteChooseRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteChooseRoleActivity_ViewBinding(final InviteChooseRoleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the method it was bound
    // for.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296596 = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_provider, "method 'onClick'");
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cost, "method 'onClick'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteChooseRoleActivity target = this.target;
    // A second unbind throws, because the target was cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
  }
}
