/*
 * Looks up fourteen views by id in ShopMessageActivity's view tree and stores each in the activity
 * field of the same name, then sets them all back to null on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, so a missing id or a view of another class throws at construction
 * with a message naming the field. No click listeners are set here, so unbind has only fields to
 * clear.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

/**
 * Binds ShopMessageActivity's fields. The activity declares no @OnClick: its onClick(View) is
 * reached through the layout's android:onClick.
 */
public class ShopMessageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays non-null until unbind, which uses the null to reject a second
   * call.
   */
  private ShopMessageActivity target;

  @UiThread
  public ShopMessageActivity_ViewBinding(ShopMessageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMessageActivity_ViewBinding(ShopMessageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.company_head = Utils.findRequiredViewAsType(source, R.id.company_head, "field 'company_head'", ImageView.class);
    target.tv_need_logo = Utils.findRequiredViewAsType(source, R.id.tv_need_logo, "field 'tv_need_logo'", TextView.class);
    target.tv_info_num = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'tv_info_num'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_company_home = Utils.findRequiredViewAsType(source, R.id.et_company_home, "field 'et_company_home'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_wx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'et_wx'", EditText.class);
    target.tv_need_code = Utils.findRequiredViewAsType(source, R.id.tv_need_code, "field 'tv_need_code'", TextView.class);
    // company_code must be a RoundedImageView in the layout; a plain ImageView there fails the
    // type check and throws, while company_head accepts any ImageView.
    target.company_code = Utils.findRequiredViewAsType(source, R.id.company_code, "field 'company_code'", RoundedImageView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_platform_name = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'tv_platform_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before nulling the views, so a repeated call
    // reaches the IllegalStateException instead of clearing twice.
    ShopMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding its old views after unbinding.
    target.toolbar = null;
    target.tv_save = null;
    target.company_head = null;
    target.tv_need_logo = null;
    target.tv_info_num = null;
    target.et_name = null;
    target.et_company_home = null;
    target.tv_phone = null;
    target.et_wx = null;
    target.tv_need_code = null;
    target.company_code = null;
    target.et_content = null;
    target.tv_address = null;
    target.tv_platform_name = null;
  }
}
