/*
 * Connects VideoRoomDetailActivity2 to its layout. It fills the nine view fields and sends clicks
 * on four ids to onViewClicked. unbind clears the fields and detaches the listeners, and it can
 * run only once. Each lookup throws through Utils if a required id is missing from the layout.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.util.VideoLiveTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class VideoRoomDetailActivity2_ViewBinding implements Unbinder {
  private VideoRoomDetailActivity2 target;

  private View tvDeleteGroupView;

  private View ivBackView;

  private View tvDetailLiveBjView;

  private View tvMakeGroupView;

  @UiThread
  public VideoRoomDetailActivity2_ViewBinding(VideoRoomDetailActivity2 target) {
    // Searches the window's decor view, so each bound id has to be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRoomDetailActivity2_ViewBinding(final VideoRoomDetailActivity2 target, View source) {
    this.target = target;

    View view;
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", VideoLiveTabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tv_detail_live_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_name, "field 'tv_detail_live_name'", TextView.class);
    target.tv_detail_live_id = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_id, "field 'tv_detail_live_id'", TextView.class);
    target.tv_detail_live_fm = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_fm, "field 'tv_detail_live_fm'", ImageView.class);
    target.tv_detail_live_share = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_share, "field 'tv_detail_live_share'", ImageView.class);
    // tv_delete_group is both a field and a click target, so its view is looked up once, then cast
    // into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_delete_group, "field 'tv_delete_group' and method 'onViewClicked'");
    target.tv_delete_group = Utils.castView(view, R.id.tv_delete_group, "field 'tv_delete_group'", TextView.class);
    tvDeleteGroupView = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id. Debouncing
    // drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_live_bj, "method 'onViewClicked'");
    tvDetailLiveBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_make_group has no field, so only the view reference is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_make_group, "method 'onViewClicked'");
    tvMakeGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRoomDetailActivity2 target = this.target;
    // target doubles as the "still bound" flag. A second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrMain = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.appbar = null;
    target.tv_detail_live_name = null;
    target.tv_detail_live_id = null;
    target.tv_detail_live_fm = null;
    target.tv_detail_live_share = null;
    target.tv_delete_group = null;

    // Detaching each listener drops the anonymous class's reference to the activity. Nulling the
    // stored views then releases them.
    tvDeleteGroupView.setOnClickListener(null);
    tvDeleteGroupView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDetailLiveBjView.setOnClickListener(null);
    tvDetailLiveBjView = null;
    tvMakeGroupView.setOnClickListener(null);
    tvMakeGroupView = null;
  }
}
