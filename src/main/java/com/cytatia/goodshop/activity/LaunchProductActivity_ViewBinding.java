/*
 * Binds LaunchProductActivity's views and click handlers in ButterKnife's binding style. The
 * constructor looks up each required view under a source view and stores it in the activity's
 * field. It wires the clickable views to the activity's handler methods through debouncing
 * listeners. It keeps its own reference to every clicked view so that unbind can later detach
 * those listeners, after unbind has cleared each activity field it set. Only the first unbind
 * succeeds; a later call throws IllegalStateException.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.RichEditor;

public class LaunchProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LaunchProductActivity target;

  private View viewExpandIntro;

  private View viewExpandDetail;

  private View viewExpandShare;

  private View viewNext;

  private View viewImg;

  private View viewImg1;

  private View viewEdit;

  @UiThread
  public LaunchProductActivity_ViewBinding(LaunchProductActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchProductActivity_ViewBinding(final LaunchProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
    // description names the field in that failure message.
    target.mEditor_msg = Utils.findRequiredViewAsType(source, R.id.editor_msg, "field 'mEditor_msg'", RichEditor.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A single lookup serves both the field and its click listener. The description therefore
    // names both, and the view is also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_expand_intro, "field 'tv_expand_intro' and method 'click'");
    target.tv_expand_intro = Utils.castView(view, R.id.tv_expand_intro, "field 'tv_expand_intro'", TextView.class);
    viewExpandIntro = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it forwards them to click,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_expand_detail, "field 'tv_expand_detail' and method 'click'");
    target.tv_expand_detail = Utils.castView(view, R.id.tv_expand_detail, "field 'tv_expand_detail'", TextView.class);
    viewExpandDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_expand_share, "field 'tv_expand_share' and method 'click'");
    target.tv_expand_share = Utils.castView(view, R.id.tv_expand_share, "field 'tv_expand_share'", TextView.class);
    viewExpandShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.et_share = Utils.findRequiredViewAsType(source, R.id.et_share, "field 'et_share'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // tv_next has no field in the activity. Only the view is kept here, so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'clickNext'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img, "method 'action_insert_image'");
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_insert_image();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img_1, "method 'action_insert_image1'");
    viewImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_insert_image1();
      }
    });
    // tv_edit is routed to the same click method, whose tv_edit case closes the activity.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'click'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchProductActivity target = this.target;
    // Clearing target first means that a failure later in unbind still marks the bindings as
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditor_msg = null;
    target.mEditor = null;
    target.toolbar = null;
    target.tv_expand_intro = null;
    target.ll_1 = null;
    target.tv_expand_detail = null;
    target.ll_2 = null;
    target.tv_expand_share = null;
    target.ll_3 = null;
    target.et_share = null;
    target.tv_num = null;

    // Detaching the listeners drops the anonymous listeners that captured the activity, so the
    // views no longer keep it reachable.
    viewExpandIntro.setOnClickListener(null);
    viewExpandIntro = null;
    viewExpandDetail.setOnClickListener(null);
    viewExpandDetail = null;
    viewExpandShare.setOnClickListener(null);
    viewExpandShare = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
