/*
 * Binds CaptureActivity's scan view and routes clicks on the back and album views to its onClick.
 * Both clicked views are kept so that unbind, which may run once, can remove their listeners.
 */
package com.cytatia.goodshop.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.zxing.client.android.view.ScanSurfaceView;
import com.cytatia.goodshop.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View ivBackView;
  private View tvAlbumView;

  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    // Throws at once if scan_surface_view is missing or is not a ScanSurfaceView.
    target.mScanSurfaceView = Utils.findRequiredViewAsType(source, R.id.scan_surface_view, "field 'mScanSurfaceView'", ScanSurfaceView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Clicks that follow an accepted click are ignored until the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
    tvAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanSurfaceView = null;

    // Removing the listeners drops each view's hold on its listener, which captures the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAlbumView.setOnClickListener(null);
    tvAlbumView = null;
  }
}
