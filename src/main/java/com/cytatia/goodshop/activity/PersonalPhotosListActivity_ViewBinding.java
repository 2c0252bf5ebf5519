/*
 * Binds PersonalPhotosListActivity's pager and dot container to its mViewPager and
 * mLinearLayoutDot fields, searching the window's decor view when only the activity is given.
 * unbind clears both fields and throws if the binding was already cleared.
 */
package com.cytatia.goodshop.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class PersonalPhotosListActivity_ViewBinding implements Unbinder {
  private PersonalPhotosListActivity target;

  public PersonalPhotosListActivity_ViewBinding(PersonalPhotosListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * No click listeners are set here, so unbind has only the two fields to clear.
   */
  public PersonalPhotosListActivity_ViewBinding(PersonalPhotosListActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", ViewPager.class);
    target.mLinearLayoutDot = Utils.findRequiredViewAsType(source, R.id.ll_main_dot, "field 'mLinearLayoutDot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalPhotosListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLinearLayoutDot = null;
  }
}
