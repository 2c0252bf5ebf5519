/*
 * Fills the six view fields of ProfileAttestationActivity from a layout. Each lookup is required
 * and typed, so an absent id or a wrong view class throws at bind time instead of leaving a null
 * field. No click listeners are registered, so unbind only clears the target and the fields; a
 * second unbind throws IllegalStateException.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ProfileAttestationActivity_ViewBinding implements Unbinder {
  private ProfileAttestationActivity target;

  @UiThread
  public ProfileAttestationActivity_ViewBinding(ProfileAttestationActivity target) {
    // The decor view is the root searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileAttestationActivity_ViewBinding(ProfileAttestationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType combines lookup and cast; a view of another class raises
    // IllegalStateException naming the field.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_certificates_type = Utils.findRequiredViewAsType(source, R.id.tv_certificates_type, "field 'tv_certificates_type'", TextView.class);
    target.tv_certificates_name = Utils.findRequiredViewAsType(source, R.id.tv_certificates_name, "field 'tv_certificates_name'", TextView.class);
    target.tv_certificates_id = Utils.findRequiredViewAsType(source, R.id.tv_certificates_id, "field 'tv_certificates_id'", TextView.class);
    target.tv_certificates_phone = Utils.findRequiredViewAsType(source, R.id.tv_certificates_phone, "field 'tv_certificates_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileAttestationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any repeat call.
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.tv_certificates_type = null;
    target.tv_certificates_name = null;
    target.tv_certificates_id = null;
    target.tv_certificates_phone = null;
  }
}
