package com.cytatia.goodshop.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cytatia.goodshop.R;

/**
 * Confirmation dialogs. Each factory builds its dialog, shows it and returns it; the caller looks
 * up tv_title, tv_msg, btn_left, btn_right (and tv_i_know, iv_close, et_code where present), sets
 * the texts it needs and wires the buttons.
 */
public class AskDialogUtil {

    private final Context context;

    public AskDialogUtil(Context context) {
        this.context = context;
    }

    /**
     * Confirmation of deleting or ending something; the caller sets title and message.
     */
    public Dialog DelLiveRoomHis() {
        return msgDialog("提示", "", "取消", "确定");
    }

    /**
     * Confirmation of clearing the search history.
     */
    public Dialog DelSearchHis() {
        return msgDialog("提示", "确定清空全部搜索历史？", "取消", "确定");
    }

    /**
     * A rejected shared video: withdraw it (left) or submit it again (right), or close.
     */
    public Dialog DelShareVideoHis() {
        Dialog dialog = msgDialog("提示", "", "取消共享", "重新提交");
        dialog.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        return dialog;
    }

    /**
     * A returned shared video: only withdraw it (right), or close.
     */
    public Dialog DelShareVideoHis2() {
        Dialog dialog = msgDialog("提示", "", "", "取消共享");
        dialog.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.btn_left).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_util_divider).setVisibility(View.GONE);
        return dialog;
    }

    /**
     * A notice that must be acknowledged with tv_i_know (for example being logged in elsewhere).
     */
    public Dialog KickedOffline() {
        Dialog dialog = create(R.layout.dialog_util_know);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Leaving an address form with unsaved input: btn_left leaves, btn_right stays.
     */
    public Dialog addressDialog() {
        return msgDialog("提示", "编辑的内容尚未保存，确定退出吗？", "确定", "取消");
    }

    /**
     * An optional invitation code: btn_left skips it, btn_right submits et_code.
     */
    public Dialog inviteDialog() {
        Dialog dialog = create(R.layout.dialog_util_invite);
        dialog.show();
        return dialog;
    }

    /**
     * A question without a title; the caller sets tv_msg.
     */
    public Dialog msgDialog() {
        Dialog dialog = msgDialog("", "", "取消", "确定");
        dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
        return dialog;
    }

    /**
     * A question with title; the caller sets both texts.
     */
    public Dialog tipsRoomHis() {
        return msgDialog("提示", "", "取消", "确定");
    }

    private Dialog msgDialog(String title, String msg, String left, String right) {
        Dialog dialog = create(R.layout.dialog_util_msg);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_msg)).setText(msg);
        ((TextView) dialog.findViewById(R.id.btn_left)).setText(left);
        ((TextView) dialog.findViewById(R.id.btn_right)).setText(right);
        dialog.show();
        return dialog;
    }

    /**
     * A centred dialog of 85% of the screen width.
     */
    private Dialog create(int layout) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
