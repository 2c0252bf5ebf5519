/*
 * Binds PersonMessageCompletionActivity's text views and tick image into its fields and sends
 * clicks from the confirm button, tick box, back icon and both agreement links to onViewClicked,
 * each through a debouncing listener. The one-argument constructor searches the window's decor
 * view, so the layout must already be set. unbind nulls the six view fields and removes the five
 * listeners, and it throws if called a second time.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class PersonMessageCompletionActivity_ViewBinding implements Unbinder {
  private PersonMessageCompletionActivity target;

  /**
   * Each of these five view fields holds a click source only so that unbind can detach its
   * listener later.
   */
  private View view2131297947;

  private View view2131297524;

  private View view2131296596;

  private View view2131298027;

  private View view2131298028;

  public PersonMessageCompletionActivity_ViewBinding(PersonMessageCompletionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonMessageCompletionActivity_ViewBinding(final PersonMessageCompletionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    // tv_sure_go is both a field and a click source, so it is found once, cast for the field and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure_go, "field 'tv_sure_go' and method 'onViewClicked'");
    target.tv_sure_go = Utils.castView(view, R.id.tv_sure_go, "field 'tv_sure_go'", TextView.class);
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView checks the found view against ImageView, which is the type of the activity's
    // tv_choose field.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tv_choose' and method 'onViewClicked'");
    target.tv_choose = Utils.castView(view, R.id.tv_choose, "field 'tv_choose'", ImageView.class);
    view2131297524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_member_global_id = Utils.findRequiredViewAsType(source, R.id.tv_member_global_id, "field 'tv_member_global_id'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // The back icon and the two agreement links have no fields in the activity, so only their
    // listeners are set and remembered.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy_two, "method 'onViewClicked'");
    view2131298027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy_two2, "method 'onViewClicked'");
    view2131298028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonMessageCompletionActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_agree = null;
    target.tv_sure_go = null;
    target.tv_choose = null;
    target.tv_member_name = null;
    target.tv_member_global_id = null;
    target.tv_number = null;

    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131297524.setOnClickListener(null);
    view2131297524 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131298027.setOnClickListener(null);
    view2131298027 = null;
    view2131298028.setOnClickListener(null);
    view2131298028 = null;
  }
}
