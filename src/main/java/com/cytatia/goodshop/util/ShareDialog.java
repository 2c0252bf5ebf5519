/*
 * Shows a bottom share menu and either shares through ShareSDK or hands the user's choice back to
 * the caller; the type, price and paid flag decide which rows and reward text appear. The instance
 * made by the long constructor holds the share data and callback. creat builds a second, themed
 * ShareDialog as the visible window and binds the layout's clicks to the first one. Each click
 * handler therefore runs on the data holder and closes the themed window through the dialog field,
 * so creat must run before any click arrives. Successful SDK shares report back through mainShare.
 */
package com.cytatia.goodshop.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.global.RestClient;

import java.util.HashMap;

public class ShareDialog extends Dialog {

    /**
     * Cancels rather than dismisses the themed window, so its cancel listener runs; the one set in
     * creat does nothing.
     */
    void xs() {
        dialog.cancel();
    }

    /**
     * Lets the caller handle the unlock button, then closes the window; with no callback it only
     * closes.
     */
    void unLock() {
        if(onClickViewGet!=null)
            onClickViewGet.unLock();
        dialog.dismiss();
    }

    /**
     * Closes the window before asking the caller to build the share picture.
     */
    void pic() {
        dialog.dismiss();
        onClickViewGet.createPic();
    }

    /**
     * Opens the SDK share screen for WeChat chat, then closes the menu; the SDK screen is shown
     * with the stored context, not with this window.
     */
    void wx() {
        showShare(Wechat.NAME);
        dialog.dismiss();
    }

    /**
     * Unlike pyqLive, this hands the Moments choice to the caller instead of sharing through the
     * SDK.
     */
    void pyq() {
        if(onClickViewGet!=null)
        onClickViewGet.toPyqActivity();
        dialog.dismiss();
    }

    void pyqLive() {
        showShare(WechatMoments.NAME);
        dialog.dismiss();
    }

    void sina() {
        showShare(SinaWeibo.NAME);
        dialog.dismiss();
    }


    void urlCopy() {
        if(onClickViewGet!=null)
            onClickViewGet.urlCopyGet();
        dialog.dismiss();
    }

    /**
     * The invite-code row asks the caller for an invitation QR code rather than refreshing
     * anything here.
     */
    void urlRefresh() {
        if(onClickViewGet!=null)
            onClickViewGet.invitationQrcode();
        dialog.dismiss();
    }

    void qrCode() {
        if(onClickViewGet!=null)
            onClickViewGet.showQrcode();
        dialog.dismiss();
    }

    /**
     * Null is allowed; every call to it except the one in pic is null-checked first.
     */
    private OnClickViewGet onClickViewGet;

    public interface OnClickViewGet {
        void unLock();

        void createPic();

        void toPyqActivity();

        void towxLive();

        void mainShare();

        void urlCopyGet();

        void refreshUrl();

        void invitationQrcode();
        void showQrcode();

    }

    /**
     * Filled only by the long constructor; the themed instance from creat leaves these null or
     * zero, which is why clicks are bound to the data holder.
     */
    Context context;
    String title, shareMsg, shareImg, shareMsgFromSina, shareUrl;
    boolean isMiniProgram;
    String miniProgramUrl;
    /**
     * The themed window built by creat; null until creat runs, and every click handler closes it.
     */
    ShareDialog dialog;
    int price, whetherPaid , liveType;
    /**
     * Used by creat to build the visible window with the share theme; it stores no share data.
     */
    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only stores its arguments; nothing is inflated until creat is called.
     */
    public ShareDialog(Context context, String title, String shareMsg, String shareImg, String shareMsgFromSina, String shareUrl, boolean isMiniProgram, String miniProgramUrl, int price, int whetherPaid , int liveType, OnClickViewGet onClickViewGet) {
        super(context);
        this.context = context;
        this.title = title;
        this.shareMsg = shareMsg;
        this.shareImg = shareImg;
        this.shareMsgFromSina = shareMsgFromSina;
        this.shareUrl = shareUrl;
        this.isMiniProgram = isMiniProgram;
        this.miniProgramUrl = miniProgramUrl;
        this.onClickViewGet = onClickViewGet;
        this.price = price;
        this.whetherPaid = whetherPaid;
        this.liveType = liveType;
    }

    /**
     * Builds and returns the themed window without showing it. A type of 1, 2, 3 or 4 picks the
     * share row to show; any other value leaves the rows as the layout declares them.
     */
    public ShareDialog creat(int type) {
        dialog = new ShareDialog(context, R.style.Theme_ShareDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        // Binds the layout's click targets to this data holder, not to the themed window, so the
        // handlers see the share fields.
        ButterKnife.bind(this, v);

        Window win = dialog.getWindow();

        WindowManager.LayoutParams lp = win.getAttributes();
        // Anchors the window at the bottom with no decor padding, so with the width set below the
        // menu spans the screen.
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogStyle); // 添加动画
        win.getDecorView().setPadding(0, 0, 0, 0);

        lp.width = FrameLayout.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT; // 高度
        win.setAttributes(lp);
        dialog.getWindow().setContentView(v);

        TextView tv_top2 = v.findViewById(R.id.tv_top2);
        TextView tv_top1 = v.findViewById(R.id.tv_top1);
        TextView tv_btn = v.findViewById(R.id.tv_btn);
        TextView tv_share = v.findViewById(R.id.tv_share);
        LinearLayout ll_share_one = v.findViewById(R.id.ll_share_one);
        LinearLayout ll_lock = v.findViewById(R.id.ll_lock);
        LinearLayout ll_share_two = v.findViewById(R.id.ll_share_two);
        LinearLayout ll_share_sina = v.findViewById(R.id.ll_share_sina);
        LinearLayout ll_share_four = v.findViewById(R.id.ll_share_four);

        // A positive price fills both reward lines with price as a percentage; zero or negative
        // hides both lines.
        if (price>0){
            tv_top2.setVisibility(View.VISIBLE);
            tv_top2.setText("分享好物到朋友圈，平台每单有奖励，金额在积分优惠的"+price+"%左右");
            tv_top1.setText("缴纳加盟费，成为好店店主，\n分享好友会员购买，平台每单奖励积分优惠"+price+"%左右");

        }else {
            tv_top2.setVisibility(View.GONE);
            tv_top1.setVisibility(View.GONE);
        }
        // An unpaid user (whetherPaid 0) sees the lock row and loses tv_top2, while tv_top1 keeps
        // what the price check gave it. With price 5, tv_top1 shows the 5 percent text and tv_top2
        // is gone. Any other value hides the lock row and repeats the price check.
        if (whetherPaid==0) {
            ll_lock.setVisibility(View.VISIBLE);
            tv_top2.setVisibility(View.GONE);
        } else {
            ll_lock.setVisibility(View.GONE);
            if (price>0){
                tv_top2.setVisibility(View.VISIBLE);
                tv_top2.setText("分享好物到朋友圈，平台每单有奖励，金额在积分优惠的"+price+"%左右");
                tv_top1.setText("缴纳加盟费，成为好店店主，\n分享好友会员购买，平台每单奖励积分优惠"+price+"%左右");
            }else {
                tv_top2.setVisibility(View.GONE);
                tv_top1.setVisibility(View.GONE);
            }
        }
        // Exactly one of the four share rows stays visible; only type 4 also shows tv_share.
        if (type==1){
            ll_share_one.setVisibility(View.VISIBLE);
            ll_share_two.setVisibility(View.GONE);
            ll_share_sina.setVisibility(View.GONE);
            ll_share_four.setVisibility(View.GONE);
            tv_share.setVisibility(View.GONE);
        }else if (type==3){
            ll_share_one.setVisibility(View.GONE);
            ll_share_sina.setVisibility(View.VISIBLE);
            ll_share_two.setVisibility(View.GONE);
            ll_share_four.setVisibility(View.GONE);
            tv_share.setVisibility(View.GONE);
        }else if (type==2){
            ll_share_one.setVisibility(View.GONE);
            ll_share_sina.setVisibility(View.GONE);
            ll_share_two.setVisibility(View.VISIBLE);
            ll_share_four.setVisibility(View.GONE);
            tv_share.setVisibility(View.GONE);
        } else if(type==4){
            ll_share_one.setVisibility(View.GONE);
            ll_share_sina.setVisibility(View.GONE);
            ll_share_two.setVisibility(View.GONE);
            ll_share_four.setVisibility(View.VISIBLE);
            tv_share.setVisibility(View.VISIBLE);
        }
        // The listener is a no-op, so xs and back-key cancels only close the window.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        return dialog;
    }
    boolean isTip=false;
    String userId = "";

    /**
     * Configures one OnekeyShare request for the named platform and launches it with the stored
     * context; every caller here passes a non-null platform constant.
     */
    private void showShare(String platformName) {
        OnekeyShare oks = new OnekeyShare();
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // 用户点击链接后的网址
        oks.setTitleUrl(shareUrl);
        // Weibo gets its own text; every other platform gets shareMsg.
        if (platformName.equals(SinaWeibo.NAME)) {
            oks.setText(shareMsgFromSina);
        } else
            oks.setText(shareMsg);
        // A non-empty shareImg is sent as an image URL, and is also set as a file path when it
        // contains the local launch image path. A null or empty value falls back to the app icon
        // bitmap.
        if (shareImg != null && !shareImg.equals("")) {
            oks.setImageUrl(shareImg);
            if(shareImg.contains("/storage/emulated/0/PMRed/launch.jpg")){
                oks.setImagePath(shareImg);
            }
        } else {
            oks.setImageData(BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher));
        }

        // Only WeChat chat and Moments get the link as the share URL; other platforms carry it
        // through the title URL set above.
        if (platformName.equals(Wechat.NAME) || platformName.equals(WechatMoments.NAME)) {
            oks.setUrl(shareUrl);
        }
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Runs when the SDK builds the request. WeChat chat with isMiniProgram becomes a
                // mini-program card pointing at miniProgramUrl; everything else, Moments included,
                // is shared as a web page.
                if (isMiniProgram&&platform.getName().equals(Wechat.NAME)) {
                    paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);

                    // liveType 0, 1 or 2 selects mini program B; any other value, such as 3 or -1,
                    // selects A.
                    if (liveType==2||liveType==0||liveType==1){
                        paramsToShare.setWxUserName("YOUR_WX_MINI_PROGRAM_ID_B");
                    }else {
                        paramsToShare.setWxUserName("YOUR_WX_MINI_PROGRAM_ID_A");
                    }

                    paramsToShare.setWxMiniProgramType(RestClient.TYPEWX);
                    paramsToShare.setWxPath(miniProgramUrl);
                } else {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        // Only a completed share reaches the caller, via mainShare; errors and cancels are
        // ignored.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (onClickViewGet!=null)
                    onClickViewGet.mainShare();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        //启动分享
        oks.show(context);
    }
}
