/*
 * Connects the share layout's clickable views to ShareDialog's handlers, as ButterKnife.bind does
 * when creat passes it the inflated view. Each required view is looked up by id, stored in a field
 * and given a debounced click listener that calls one handler on the target. Several views share a
 * handler because the layout repeats the picture, WeChat, Weibo and copy actions once per row
 * variant. unbind reverses this by clearing every listener and reference, and may run only once.
 */
package com.cytatia.goodshop.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * The data-holding ShareDialog that the handlers are called on; null after unbind.
   */
  private ShareDialog target;

  /**
   * Each view field is kept only so unbind can detach its listener.
   */
  private View dismiss;

  private View llPic;

  private View llPicOne;

  private View llPicTwo;

  private View llPicFour;

  private View llWeixin;

  private View llWeixinOne;

  private View llWeixinTwo;

  private View llWeixinFour;

  private View llThreePyq;

  private View llThreePyqFour;

  private View llSinaTwo;

  private View llWeiboFour;

  private View llLink;

  private View llLinkOne;

  private View llLiveCopy;

  private View llInviteCode;

  private View llQrCode;

  private View tvBtn;

  /**
   * Binds against the target's own window decor view; creat instead passes the inflated layout to
   * the two-argument form.
   */
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist in source: findRequiredView throws IllegalStateException naming the
   * missing view's description. The layout therefore has to keep all nineteen views, even in rows
   * that creat hides.
   */
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dismiss, "method 'xs'");
    dismiss = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread
    // re-enables them, so a double tap fires one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xs();
      }
    });
    // Four picture views, one per row variant, all call pic.
    view = Utils.findRequiredView(source, R.id.ll_pic, "method 'pic'");
    llPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic_one, "method 'pic'");
    llPicOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic_two, "method 'pic'");
    llPicTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic_four, "method 'pic'");
    llPicFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pic();
      }
    });
    // The four WeChat views all call wx.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'wx'");
    llWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_one, "method 'wx'");
    llWeixinOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_two, "method 'wx'");
    llWeixinTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_four, "method 'wx'");
    llWeixinFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx();
      }
    });
    // The plain Moments view hands off to the caller, while the row-four Moments view shares
    // directly through pyqLive.
    view = Utils.findRequiredView(source, R.id.ll_three_pyq, "method 'pyq'");
    llThreePyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pyq();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three_pyq_four, "method 'pyqLive'");
    llThreePyqFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pyqLive();
      }
    });
    // Both Weibo views call sina.
    view = Utils.findRequiredView(source, R.id.ll_sina_two, "method 'sina'");
    llSinaTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sina();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weibo_four, "method 'sina'");
    llWeiboFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sina();
      }
    });
    // Three copy views share urlCopy.
    view = Utils.findRequiredView(source, R.id.ll_link, "method 'urlCopy'");
    llLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.urlCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link_one, "method 'urlCopy'");
    llLinkOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.urlCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_copy, "method 'urlCopy'");
    llLiveCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.urlCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_code, "method 'urlRefresh'");
    llInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.urlRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "method 'qrCode'");
    llQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrCode();
      }
    });
    // tv_btn acts as the unlock button; creat also looks it up, but its click arrives only here.
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'unLock'");
    tvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unLock();
      }
    });
  }

  /**
   * A second call throws because target is already null. Listeners are cleared before the
   * references so the views stop calling into the dialog.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    dismiss.setOnClickListener(null);
    dismiss = null;
    llPic.setOnClickListener(null);
    llPic = null;
    llPicOne.setOnClickListener(null);
    llPicOne = null;
    llPicTwo.setOnClickListener(null);
    llPicTwo = null;
    llPicFour.setOnClickListener(null);
    llPicFour = null;
    llWeixin.setOnClickListener(null);
    llWeixin = null;
    llWeixinOne.setOnClickListener(null);
    llWeixinOne = null;
    llWeixinTwo.setOnClickListener(null);
    llWeixinTwo = null;
    llWeixinFour.setOnClickListener(null);
    llWeixinFour = null;
    llThreePyq.setOnClickListener(null);
    llThreePyq = null;
    llThreePyqFour.setOnClickListener(null);
    llThreePyqFour = null;
    llSinaTwo.setOnClickListener(null);
    llSinaTwo = null;
    llWeiboFour.setOnClickListener(null);
    llWeiboFour = null;
    llLink.setOnClickListener(null);
    llLink = null;
    llLinkOne.setOnClickListener(null);
    llLinkOne = null;
    llLiveCopy.setOnClickListener(null);
    llLiveCopy = null;
    llInviteCode.setOnClickListener(null);
    llInviteCode = null;
    llQrCode.setOnClickListener(null);
    llQrCode = null;
    tvBtn.setOnClickListener(null);
    tvBtn = null;
  }
}
