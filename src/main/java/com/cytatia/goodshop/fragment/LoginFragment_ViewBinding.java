/*
 * Wires a LoginFragment to its layout. The constructor stores views in the fragment's fields and
 * sends the clicks of eight views to the fragment's single onClick method, and unbind undoes both.
 * Each clickable view is also kept in a private field of this binding, so that unbind can detach
 * its listener even where the fragment has no field for it. The constructor runs before unbind,
 * and unbind may run only once.
 */
package com.cytatia.goodshop.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners. Three of them,
   * tvRegisterView, layoutWeixinLoginView and ivScanView, have no counterpart field in the
   * fragment.
   */
  private View ivPhonemissView;
  private View loginButtonView;
  private View tv2View;
  private View tv3View;
  private View getVerificationCodeButtonView;
  private View tvRegisterView;
  private View layoutWeixinLoginView;
  private View ivScanView;

  /**
   * target is final because the anonymous listeners below capture it and call its onClick long
   * after this constructor returns.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.tv_type_tip = Utils.findRequiredViewAsType(source, R.id.tv_type_tip, "field 'tv_type_tip'", TextView.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // view is reused for each clickable lookup. It is first found as a plain View, so the error
    // text names both the field and the onClick method, and then it is cast to the field's type.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'iv_phonemiss' and method 'onClick'");
    target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'iv_phonemiss'", ImageView.class);
    ivPhonemissView = view;
    // DebouncingOnClickListener forwards to doClick while dropping rapid repeat clicks. Every
    // listener here calls the same target.onClick, so the clicked view p0 is the only thing that
    // tells the eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onClick'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", TextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cb is a plain field lookup with no click handler, so no view is saved for it.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code_button, "field 'getVerificationCodeButton' and method 'onClick'");
    target.getVerificationCodeButton = Utils.castView(view, R.id.get_verification_code_button, "field 'getVerificationCodeButton'", TextView.class);
    getVerificationCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_register, layout_weixin_login and iv_scan are bound for clicks only, and nothing is
    // written into the fragment for them.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weixin_login, "method 'onClick'");
    layoutWeixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_tip = null;
    target.mobileEt = null;
    target.llPhone = null;
    target.ll_code = null;
    target.codeEt = null;
    target.iv_phonemiss = null;
    target.loginButton = null;
    target.tv2 = null;
    target.tv3 = null;
    target.cb = null;
    target.getVerificationCodeButton = null;

    // Listeners are removed before the saved views are nulled, so these views stop calling into
    // the fragment through the captured target.
    ivPhonemissView.setOnClickListener(null);
    ivPhonemissView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    getVerificationCodeButtonView.setOnClickListener(null);
    getVerificationCodeButtonView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    layoutWeixinLoginView.setOnClickListener(null);
    layoutWeixinLoginView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
