/*
 * Connects ScanIDEGetActivity's layout to its fields and click handlers. The constructor looks up
 * seven views into the activity's fields. It also attaches debounced listeners that call
 * onViewClicked for btn_sure, onDelClicked for iv_phonemiss, onCancelClicked for btn_cancel and
 * onEditClicked for edit_sure. Each clicked view is kept in its own field so unbind can detach it.
 * unbind nulls the activity fields and these views, and throws if called twice.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ScanIDEGetActivity_ViewBinding implements Unbinder {
  private ScanIDEGetActivity target;

  private View view2131296336;

  private View view2131296662;

  private View view2131296326;

  private View view2131296414;

  public ScanIDEGetActivity_ViewBinding(ScanIDEGetActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ScanIDEGetActivity_ViewBinding(final ScanIDEGetActivity target, View source) {
    this.target = target;

    View view;
    target.tool_title = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'tool_title'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    // btn_sure and iv_phonemiss are both field and click target, so one lookup is cast into the
    // field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'iv_phonemiss' and method 'onDelClicked'");
    target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'iv_phonemiss'", ImageView.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClicked();
      }
    });
    // btn_cancel and edit_sure get click handlers only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sure, "method 'onEditClicked'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScanIDEGetActivity target = this.target;
    // The first call clears target, which makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_title = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etName = null;
    target.etId = null;
    target.btn_sure = null;
    target.iv_phonemiss = null;

    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
  }
}
