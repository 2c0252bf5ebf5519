/*
 * Binds the views of NewBuildLiveRoomActivity to its fields and routes clicks on nine views to its
 * onViewClicked method. The constructor does every lookup once against a root view. It stores each
 * clickable view in a private field of this class so unbind can later detach its listener. Three
 * image views, two text views and an edit box are bound as fields only. Seven clickable views are
 * both fields and click sources, while iv_back and rt_add_mm_share are click sources with no
 * field. unbind may run only once, and afterwards the activity's bound fields are null.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class NewBuildLiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NewBuildLiveRoomActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other View fields
   * below.
   */
  private View rtAddLiveShareView;

  private View rtAddLiveFmView;

  private View tvCreateLiveRoomView;

  private View ivFmCancelView;

  private View ivShareCancelView;

  private View ivMmCancelView;

  private View rtChooseTimeView;

  private View ivBackView;

  private View rtAddMmShareView;

  /**
   * Binds against the window's decor view, so the lookups search the whole activity layout. The
   * content view must already be set, or the required lookups fail.
   */
  public NewBuildLiveRoomActivity_ViewBinding(NewBuildLiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the id is missing from source, naming
   * the field and method in its message. castView throws when the view has a different type. A
   * layout change that drops or retypes one of these ids therefore fails here at bind time, not
   * later.
   */
  public NewBuildLiveRoomActivity_ViewBinding(final NewBuildLiveRoomActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view between the lookup, the cast into the
    // activity field and the listener hookup.
    View view;
    target.img_url_fm = Utils.findRequiredViewAsType(source, R.id.img_url_fm, "field 'img_url_fm'", RoundedImageView.class);
    target.img_url_share = Utils.findRequiredViewAsType(source, R.id.img_url_share, "field 'img_url_share'", RoundedImageView.class);
    target.img_url_mm = Utils.findRequiredViewAsType(source, R.id.img_url_mm, "field 'img_url_mm'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rt_add_live_share, "field 'rt_add_live_share' and method 'onViewClicked'");
    target.rt_add_live_share = Utils.castView(view, R.id.rt_add_live_share, "field 'rt_add_live_share'", RelativeLayout.class);
    rtAddLiveShareView = view;
    // ButterKnife's debouncing listener drops further clicks until the first one has been
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_add_live_fm, "field 'rt_add_live_fm' and method 'onViewClicked'");
    target.rt_add_live_fm = Utils.castView(view, R.id.rt_add_live_fm, "field 'rt_add_live_fm'", RelativeLayout.class);
    rtAddLiveFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_kb_time = Utils.findRequiredViewAsType(source, R.id.tv_kb_time, "field 'tv_kb_time'", TextView.class);
    target.editLiveName = Utils.findRequiredViewAsType(source, R.id.edit_liveName, "field 'editLiveName'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_live_room, "field 'tv_create_live_room' and method 'onViewClicked'");
    target.tv_create_live_room = Utils.castView(view, R.id.tv_create_live_room, "field 'tv_create_live_room'", TextView.class);
    tvCreateLiveRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fm_cancel, "field 'iv_fm_cancel' and method 'onViewClicked'");
    target.iv_fm_cancel = Utils.castView(view, R.id.iv_fm_cancel, "field 'iv_fm_cancel'", ImageView.class);
    ivFmCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_cancel, "field 'iv_share_cancel' and method 'onViewClicked'");
    target.iv_share_cancel = Utils.castView(view, R.id.iv_share_cancel, "field 'iv_share_cancel'", ImageView.class);
    ivShareCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mm_cancel, "field 'iv_mm_cancel' and method 'onViewClicked'");
    target.iv_mm_cancel = Utils.castView(view, R.id.iv_mm_cancel, "field 'iv_mm_cancel'", ImageView.class);
    ivMmCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_choose_time, "field 'rt_choose_time' and method 'onViewClicked'");
    target.rt_choose_time = Utils.castView(view, R.id.rt_choose_time, "field 'rt_choose_time'", RelativeLayout.class);
    rtChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and rt_add_mm_share have no activity field, so only the raw view is kept here, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_add_mm_share, "method 'onViewClicked'");
    rtAddMmShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewBuildLiveRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds views from the torn-down
    // layout.
    target.img_url_fm = null;
    target.img_url_share = null;
    target.img_url_mm = null;
    target.rt_add_live_share = null;
    target.rt_add_live_fm = null;
    target.tv_kb_time = null;
    target.editLiveName = null;
    target.tv_title = null;
    target.tv_create_live_room = null;
    target.iv_fm_cancel = null;
    target.iv_share_cancel = null;
    target.iv_mm_cancel = null;
    target.rt_choose_time = null;

    // Each listener captures the activity, so clearing it breaks the reference from the view back
    // to the activity.
    rtAddLiveShareView.setOnClickListener(null);
    rtAddLiveShareView = null;
    rtAddLiveFmView.setOnClickListener(null);
    rtAddLiveFmView = null;
    tvCreateLiveRoomView.setOnClickListener(null);
    tvCreateLiveRoomView = null;
    ivFmCancelView.setOnClickListener(null);
    ivFmCancelView = null;
    ivShareCancelView.setOnClickListener(null);
    ivShareCancelView = null;
    ivMmCancelView.setOnClickListener(null);
    ivMmCancelView = null;
    rtChooseTimeView.setOnClickListener(null);
    rtChooseTimeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rtAddMmShareView.setOnClickListener(null);
    rtAddMmShareView = null;
  }
}
