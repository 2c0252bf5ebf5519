/*
 * A smaller variant of the share menu. creat builds a themed bottom window from the fission layout
 * and binds its clicks to this instance, whose handlers close that window and pass picture and
 * copy actions to the callback. Only the context and callback come from the constructor, so creat
 * must be called on the instance made with them before any click. showShare builds the same
 * ShareSDK request as ShareDialog's, but with one fixed mini program.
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

public class ShareFissionDialog extends Dialog {

    /**
     * Cancels the themed window; its cancel listener does nothing.
     */
    void xs() {
        dialog.cancel();
    }

    /**
     * Closes the window, then asks the caller for the share picture.
     */
    void pic() {
        dialog.dismiss();
        onClickViewGet.createPic();
    }

    void urlCopy() {
        if(onClickViewGet!=null)
            onClickViewGet.urlCopyGet();
        dialog.dismiss();
    }


    /**
     * May be null; urlCopy and the share-complete callback check it before calling.
     */
    private OnClickViewGet onClickViewGet;

    public interface OnClickViewGet {
        void createPic();
        void mainShare();
        void urlCopyGet();
    }

    /**
     * Package-private and set by no constructor here, so they hold null or false unless
     * same-package code assigns them before showShare runs.
     */
    Context context;
    String title, shareMsg, shareImg, shareMsgFromSina, shareUrl;
    boolean isMiniProgram;
    String miniProgramUrl;
    /**
     * The themed window from creat; null until then, and every handler closes it.
     */
    ShareFissionDialog dialog;

    /**
     * Stores only the context and callback; the views are built by creat.
     */
    public ShareFissionDialog(Context context,OnClickViewGet onClickViewGet) {
        super(context);
        this.context = context;
        this.onClickViewGet = onClickViewGet;
    }

    /**
     * Used by creat for the visible window; it leaves the context field and callback null.
     */
    public ShareFissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns the themed window without showing it; unlike ShareDialog there is no type, so every
     * row in the layout keeps its declared visibility.
     */
    public ShareFissionDialog creat() {
        dialog = new ShareFissionDialog(context, R.style.Theme_ShareDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_share_fission, null);
        // Binds the fission layout's clicks to this instance so the handlers reach the callback.
        ButterKnife.bind(this, v);

        Window win = dialog.getWindow();

        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogStyle); // 添加动画
        win.getDecorView().setPadding(0, 0, 0, 0);

        lp.width = FrameLayout.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT; // 高度
        win.setAttributes(lp);
        dialog.getWindow().setContentView(v);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        return dialog;
    }

    /**
     * Follows the same rules as ShareDialog.showShare for Weibo text, the image fallback and the
     * WeChat URL.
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
        if (platformName.equals(SinaWeibo.NAME)) {
            oks.setText(shareMsgFromSina);
        } else
            oks.setText(shareMsg);
        if (shareImg != null && !shareImg.equals("")) {
            oks.setImageUrl(shareImg);
            if(shareImg.contains("/storage/emulated/0/PMRed/launch.jpg")){
                oks.setImagePath(shareImg);
            }
        } else {
            oks.setImageData(BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher));
        }

        if (platformName.equals(Wechat.NAME) || platformName.equals(WechatMoments.NAME)) {
            oks.setUrl(shareUrl);
        }
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // WeChat chat with isMiniProgram always uses mini program A here, with no liveType
                // choice; other platforms share as a web page.
                if (isMiniProgram&&platform.getName().equals(Wechat.NAME)) {
                    paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);

                    paramsToShare.setWxUserName("YOUR_WX_MINI_PROGRAM_ID_A");

                    paramsToShare.setWxMiniProgramType(RestClient.TYPEWX);
                    paramsToShare.setWxPath(miniProgramUrl);
                } else {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        // Only a completed share calls mainShare; errors and cancels are ignored.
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
