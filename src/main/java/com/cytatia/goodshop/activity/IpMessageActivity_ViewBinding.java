/*
 * Connects IpMessageActivity's view fields and click handler to the inflated layout, and releases
 * them again. The constructor looks up each view by id and assigns the activity's package-visible
 * fields. It routes clicks on the confirm, pay and back views to onViewClicked through debouncing
 * listeners, which drop rapid repeat clicks. unbind clears every field and listener, and it may be
 * called only once.
 */
package com.cytatia.goodshop.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class IpMessageActivity_ViewBinding implements Unbinder {
  private IpMessageActivity target;

  private View tvSureView;

  private View tvPayView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root that all ids are searched in.
   */
  public IpMessageActivity_ViewBinding(IpMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IpMessageActivity_ViewBinding(final IpMessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, naming the field in the given text. The RecyclerView
    // is found under the id lrv.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", ImageView.class);
    target.rt_cb = Utils.findRequiredViewAsType(source, R.id.rt_cb, "field 'rt_cb'", RelativeLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // tv_sure is both stored in a field and wired to onViewClicked. Its view is kept so its
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.nested_scroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
    target.tv_result_str = Utils.findRequiredViewAsType(source, R.id.tv_result_str, "field 'tv_result_str'", TextView.class);
    target.tv_person_num = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tv_person_num'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IpMessageActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cb = null;
    target.rt_cb = null;
    target.et_content = null;
    target.tv_sure = null;
    target.tv_num = null;
    target.nested_scroll = null;
    target.tv_result_str = null;
    target.tv_person_num = null;
    target.tv_message = null;
    target.tv_money = null;
    target.tv_pay = null;

    // Removing the listeners drops their references to the activity along with the cleared fields.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
