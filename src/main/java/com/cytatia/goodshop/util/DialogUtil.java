package com.cytatia.goodshop.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cytatia.goodshop.R;

/**
 * The app's dialogs. Each factory builds its dialog, shows it and returns it; the caller looks up
 * the views by id, fills in its data and wires the buttons. Centred dialogs take 85% of the screen
 * width, bottom sheets the full width.
 */
public class DialogUtil {

    private static final int RED = Color.parseColor("#FC2928");
    private static final int BLUE = Color.parseColor("#56ADF8");

    private final Context context;

    public DialogUtil(Context context) {
        this.context = context;
    }

    // ---- messages and questions (tv_title, tv_msg, btn_left, btn_right) ----

    public Dialog OneMsgDialog() {
        return msg("提示", "取消", "确定", RED);
    }

    public Dialog OneMsgDialogNew() {
        return msg("提示", "取消", "确定", RED);
    }

    public Dialog OneMsgDialogBlue() {
        return msg("提示", "取消", "确定", BLUE);
    }

    /**
     * Only btn_right, in blue.
     */
    public Dialog OneMsgDialogOneButtomBlue() {
        Dialog dialog = msg("提示", "", "确定", BLUE);
        dialog.findViewById(R.id.btn_left).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_util_divider).setVisibility(View.GONE);
        return dialog;
    }

    /**
     * The phone is bound to another account: btn_right binds it here anyway.
     */
    public Dialog ForceBind() {
        return msg("提示", "取消", "强制绑定", RED);
    }

    /**
     * A longer explanation (tv_msg) with a close icon.
     */
    public Dialog tipsDialog() {
        return center(R.layout.dialog_util_tips);
    }

    /**
     * First-run consent: btn agrees, btn_n leaves. It can only be closed by a choice.
     */
    public Dialog AgreementDialog() {
        Dialog dialog = build(R.layout.dialog_util_agreement, false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    // ---- bottom sheets of choices ----

    /**
     * tv_1 ships the whole order, tv_2 ships it item by item.
     */
    public Dialog ChooseDeliveryType() {
        return chooseTwo("整单发货", "拆单发货");
    }

    /**
     * tv_1 one specification for the product, tv_2 several.
     */
    public Dialog ChooseShopAddType() {
        return chooseTwo("统一规格", "多规格");
    }

    /**
     * Search by product name (tv_good_name) or warehouse name (tv_ck_name).
     */
    public Dialog ChooseCostFormSeatch() {
        return bottom(R.layout.dialog_util_choose_cost);
    }

    /**
     * Two category columns (rec_first, rec_second) and the chosen path in tv_msg.
     */
    public Dialog ChooseAddShopChooseType() {
        return bottom(R.layout.dialog_util_choose_type);
    }

    /**
     * Three specification columns (rec_first, rec_second, rec_third).
     */
    public Dialog ChooseAddShopChooseThree() {
        return bottom(R.layout.dialog_util_choose_three);
    }

    /**
     * Province, city and district lists (rec1, rec2, rec3 in ll).
     */
    public Dialog CityDialog() {
        return bottom(R.layout.dialog_util_city);
    }

    /**
     * Province and city wheels (numberPicker1, numberPicker2; numberPicker3 for a third level).
     */
    public Dialog AddressDialog() {
        return picker("选择开户地区", 3);
    }

    /**
     * One wheel (numberPicker1) to pick an entry of a list.
     */
    public Dialog ExpressDialog() {
        return picker("请选择", 1);
    }

    /**
     * The list of banks (recycler_list).
     */
    public Dialog chooseBankDialog() {
        return bottom(R.layout.dialog_util_choose_bank);
    }

    /**
     * The programmes to filter by (lrv).
     */
    public Dialog ArtistDialog() {
        return bottom(R.layout.dialog_util_artist);
    }

    /**
     * WeChat or Alipay for an amount (tv_money), then tv_pay.
     */
    public Dialog PayDialog() {
        return bottom(R.layout.dialog_util_pay);
    }

    /**
     * An image for a live room: upload one (tv_live) or take one from the poster library
     * (tv_video).
     */
    public Dialog liveImgDialog() {
        return liveChoice("选择图片", "本地上传", "从海报库选择");
    }

    /**
     * What to create: a live room (tv_live) or a video room (tv_video). Callers may relabel.
     */
    public Dialog liveRoomDialog() {
        return liveChoice("选择创建类型", "直播间", "视频间");
    }

    // ---- forms ----

    /**
     * A new specification name (et, at most 8 characters, counted in tv_num).
     */
    public Dialog GroundBatchDialog() {
        return center(R.layout.dialog_util_ground_batch);
    }

    /**
     * Image, prices, stock, weight and volume for every specification.
     */
    public Dialog GroundAddDialog() {
        return center(R.layout.dialog_util_ground_add);
    }

    /**
     * Image, sale price, market price and stock of one specification.
     */
    public Dialog ManagerEditDialog() {
        return center(R.layout.dialog_util_manager_edit);
    }

    /**
     * A new price (et_price).
     */
    public Dialog changPriceDialog() {
        return center(R.layout.dialog_util_change_price);
    }

    /**
     * Moving products to another warehouse, with the freight-template switch (iv_switch).
     */
    public Dialog changeWarehouse() {
        return center(R.layout.dialog_util_change_warehouse);
    }

    /**
     * Tmall and Douyin reference prices of a product. Closing goes through tv_close only.
     */
    public Dialog saleDialog() {
        Dialog dialog = build(R.layout.dialog_util_sale, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Phone number and SMS code, to register or to bind the phone.
     */
    public Dialog registerBindDialog() {
        return bindPhone("验证手机号");
    }

    /**
     * Binds a phone number to a WeChat sign-in.
     */
    public Dialog WeChatBindDialog() {
        return bindPhone("绑定手机号");
    }

    /**
     * SMS check of the card's reserved phone number.
     */
    public Dialog UnionPayCodeDialog() {
        return center(R.layout.dialog_util_union_pay_code);
    }

    /**
     * The amount received on the card and the SMS code.
     */
    public Dialog SmallAmountDialog() {
        return center(R.layout.dialog_util_small_amount);
    }

    /**
     * Confirms a payout with an SMS code.
     */
    public Dialog WitgdrawalDialog() {
        Dialog dialog = build(R.layout.dialog_util_withdrawal, false);
        // The caller sizes ll_main itself, so the window wraps it.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    // ---- information ----

    /**
     * The reward per video view (tv_price, tv_content).
     */
    public Dialog CommissionDialog() {
        return center(R.layout.dialog_util_commission);
    }

    /**
     * The introduction of a licensed IP (tv_title, tv_introduction).
     */
    public Dialog IpIntroductionDialog() {
        return center(R.layout.dialog_util_ip_intro);
    }

    /**
     * Customer service phones (rec) and WeChat ID (tv_btn_msg, copied by tv_btn).
     */
    public Dialog KefuDialog() {
        return center(R.layout.dialog_util_kefu);
    }

    /**
     * Asks an existing account holder to complete the account (tv_togo).
     */
    public Dialog MessageCompletionDialog() {
        return center(R.layout.dialog_util_message_completion);
    }

    /**
     * The pre-sale rules (tv_content).
     */
    public Dialog preSaleDialog() {
        return center(R.layout.dialog_util_pre_sale);
    }

    /**
     * This month's check-in calendar (rec) and the free days left (tv_msg).
     */
    public Dialog recordDialog() {
        return center(R.layout.dialog_util_record);
    }

    /**
     * An invited shop's progress toward the reward.
     */
    public Dialog invitationDialog() {
        return center(R.layout.dialog_util_invitation);
    }

    /**
     * The recruitment rules as HTML (web).
     */
    public Dialog invitationGuanggaoDialog() {
        return center(R.layout.dialog_util_web);
    }

    /**
     * How to join: supplier (tv1), distributor (tv2) or consumer (tv3).
     */
    public Dialog choosePersonDialog() {
        return center(R.layout.dialog_util_choose_person);
    }

    /**
     * Congratulates on joining once the fee is paid (tv closes it).
     */
    public Dialog choosePersonDialogSuccess() {
        return center(R.layout.dialog_util_person_success);
    }

    /**
     * The rules of live rooms.
     */
    public Dialog liveRulerDialog() {
        return rules("直播规则",
                "1. 同一时间最多可创建3个待开播的直播间；\n"
                        + "2. 开播时间至少晚于当前时间2分钟，最长可预约90天内的直播；\n"
                        + "3. 请在预约的开播时间开始直播，到达结束时间后直播将自动结束；\n"
                        + "4. 直播结束后，可将直播视频上传平台，审核通过后进入共享视频库；\n"
                        + "5. 直播内容须遵守法律法规及平台规范，违规直播间将被禁播。");
    }

    /**
     * The rules of ad promotions.
     */
    public Dialog PromotionDialog() {
        return rules("推广规则",
                "1. 提交推广后请在规定时间内完成支付，逾期未处理推广将自动失效；\n"
                        + "2. 推广进行中可查看结算明细，也可续费延长推广；\n"
                        + "3. 待支付的推广可以取消，已结束的推广可以删除记录；\n"
                        + "4. 推广视频须符合平台规范，审核不通过的推广不会投放。");
    }

    // ---- the joining fee ----

    /**
     * The joining fee (tv_price): owner privileges (tv_1) or pay now (tv_2).
     */
    public Dialog paybzjDialog() {
        return center(R.layout.dialog_util_fee);
    }

    /**
     * Live selling needs the joining fee; tv_now_pay goes to paying it.
     */
    public Dialog liveAuthorityDialog() {
        Dialog dialog = fee("开通直播权限", "缴纳加盟费后即可开通直播专卖，在直播间销售商品。");
        dialog.findViewById(R.id.tv_now_pay).setVisibility(View.VISIBLE);
        return dialog;
    }

    /**
     * Ad income needs the joining fee; tv_promotion_qwsj goes to paying it.
     */
    public Dialog promotionDialog() {
        Dialog dialog = fee("开通广告收益", "仅已缴纳加盟费的店主可获得广告推广收益，升级后即可开通。");
        dialog.findViewById(R.id.tv_promotion_qwsj).setVisibility(View.VISIBLE);
        return dialog;
    }

    // ---- codes, links and images ----

    /**
     * A promotion QR code (iv_qr) with save (tv_btn).
     */
    public Dialog codeDialog() {
        return imageDialog("推广二维码");
    }

    /**
     * The mini program code (iv) with save (tv_btn).
     */
    public Dialog gghDialog() {
        Dialog dialog = imageDialog("小程序码");
        dialog.findViewById(R.id.iv_qr).setVisibility(View.GONE);
        dialog.findViewById(R.id.iv).setVisibility(View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.tv_btn)).setText("保存到相册");
        return dialog;
    }

    /**
     * The QR code an assistant anchor scans to log in (iv_qr). Closing goes through iv_close only.
     */
    public Dialog qrCodeDialog() {
        Dialog dialog = imageDialog("助播扫码登录");
        dialog.findViewById(R.id.tv_btn).setVisibility(View.GONE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * An image filling the screen (iv); a tap on ll closes it.
     */
    public Dialog miniPDialog2() {
        Dialog dialog = build(R.layout.dialog_util_mini_p, false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
        return dialog;
    }

    /**
     * An invitation code (tv_msg) with copy (tv_btn).
     */
    public Dialog invitationCodeDialog() {
        return copyText("邀请码", "复制邀请码");
    }

    /**
     * The shop's link (tv_msg) with copy (tv_btn).
     */
    public Dialog shopUrlDialog() {
        return copyText("店铺链接", "复制链接");
    }

    /**
     * A mall link (tv_msg) with copy (tv_btn).
     */
    public Dialog miWebDialog() {
        return copyText("商城链接", "复制链接");
    }

    // ---- builders ----

    private Dialog msg(String title, String left, String right, int rightColor) {
        Dialog dialog = build(R.layout.dialog_util_msg, false);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.btn_left)).setText(left);
        TextView btnRight = dialog.findViewById(R.id.btn_right);
        btnRight.setText(right);
        btnRight.setTextColor(rightColor);
        dialog.show();
        return dialog;
    }

    private Dialog chooseTwo(String first, String second) {
        Dialog dialog = build(R.layout.dialog_util_choose_two, true);
        ((TextView) dialog.findViewById(R.id.tv_1)).setText(first);
        ((TextView) dialog.findViewById(R.id.tv_2)).setText(second);
        dialog.show();
        return dialog;
    }

    private Dialog picker(String title, int wheels) {
        Dialog dialog = build(R.layout.dialog_util_picker, true);
        ((TextView) dialog.findViewById(R.id.dialog_util_title)).setText(title);
        if (wheels < 3) {
            dialog.findViewById(R.id.numberPicker3).setVisibility(View.GONE);
        }
        if (wheels < 2) {
            dialog.findViewById(R.id.numberPicker2).setVisibility(View.GONE);
        }
        dialog.show();
        return dialog;
    }

    private Dialog liveChoice(String heading, String first, String second) {
        Dialog dialog = build(R.layout.dialog_util_live_choice, true);
        ((TextView) dialog.findViewById(R.id.content_tv)).setText(heading);
        ((TextView) dialog.findViewById(R.id.tv_live)).setText(first);
        ((TextView) dialog.findViewById(R.id.tv_video)).setText(second);
        dialog.show();
        return dialog;
    }

    private Dialog bindPhone(String title) {
        Dialog dialog = build(R.layout.dialog_util_bind_phone, false);
        ((TextView) dialog.findViewById(R.id.tv_name)).setText(title);
        dialog.show();
        return dialog;
    }

    private Dialog rules(String title, String text) {
        Dialog dialog = build(R.layout.dialog_util_rules, false);
        ((TextView) dialog.findViewById(R.id.dialog_util_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_util_msg)).setText(text);
        dialog.show();
        return dialog;
    }

    private Dialog fee(String title, String text) {
        Dialog dialog = build(R.layout.dialog_util_fee, false);
        ((TextView) dialog.findViewById(R.id.dialog_util_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_util_msg)).setText(text);
        dialog.findViewById(R.id.tv_price).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_util_buttons).setVisibility(View.GONE);
        dialog.show();
        return dialog;
    }

    private Dialog imageDialog(String title) {
        Dialog dialog = build(R.layout.dialog_util_image_save, false);
        ((TextView) dialog.findViewById(R.id.dialog_util_title)).setText(title);
        dialog.show();
        return dialog;
    }

    private Dialog copyText(String title, String button) {
        Dialog dialog = build(R.layout.dialog_util_copy_text, false);
        ((TextView) dialog.findViewById(R.id.dialog_util_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_btn)).setText(button);
        dialog.show();
        return dialog;
    }

    private Dialog center(int layout) {
        Dialog dialog = build(layout, false);
        dialog.show();
        return dialog;
    }

    private Dialog bottom(int layout) {
        Dialog dialog = build(layout, true);
        dialog.show();
        return dialog;
    }

    /**
     * Builds (without showing) a dialog on the layout: a bottom sheet of full width, or a centred
     * dialog of 85% of the screen width. A tap outside closes it.
     */
    private Dialog build(int layout, boolean atBottom) {
        Dialog dialog = new Dialog(context, atBottom ? R.style.BottomDialog : R.style.dialog);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            if (atBottom) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        return dialog;
    }
}
