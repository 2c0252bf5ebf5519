/*
 * Connects VideoSortActivity to its layout. The constructor looks up views in the source view and
 * assigns the activity's package-private fields. It also puts debounced click listeners on
 * tv_cancel, iv_back and tv_sure, and all three forward to target.onClick. unbind clears those
 * fields and listeners and may run only once.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class VideoSortActivity_ViewBinding implements Unbinder {
  private VideoSortActivity target;

  /**
   * With no source given, the views are looked up in the activity window's decor view.
   */
  public VideoSortActivity_ViewBinding(VideoSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoSortActivity_ViewBinding(final VideoSortActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type. The quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.main_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    // The view is kept so that unbind can remove its listener later.
    tvCancelView = view;
    // DebouncingOnClickListener ignores a second click that arrives within the same burst, so one
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoSortActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNone = null;
    target.tv_cancel = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }

  private View tvCancelView;
  private View ivBackView;
  private View tvSureView;
}
