/*
 * Fills each row of a list of products attached to a live session and turns the row's buttons into
 * server calls. setData supplies the list, the live id and a refresh callback. onBindViewHolder
 * then draws price, stock, badges and status for one item, and wires its buttons to getPushGoods,
 * deleteDialog and saleDialog. Replies arrive in Retrofit callbacks, which report back to the host
 * through onExplainOn after explain changes and through NotifyList after deletes and price edits.
 * The dialog field links the price dialog to the cancel confirmation that closes it.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.AlreadyProductListBean;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.PushGoodsBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.ButtonUtils;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.EditInputFilter;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductEditAdapter extends RecyclerView.Adapter<ProductEditAdapter.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount returns 0 before setData is called. setData replaces
     * this list by reference.
     */
    private List<AlreadyProductListBean.ReturnDataBean> mData = new ArrayList<>();
    private Activity activity;
    /**
     * Badge images built once in the constructor and reused by setTextStyle for every row.
     * drawable is the first badge and drawable2 the second.
     */
    private Drawable drawable;
    private Drawable drawable2;
    /**
     * Holds the price dialog opened by saleDialog so the no-argument deleteDialog can close it.
     * Each saleDialog call overwrites it.
     */
    Dialog dialog = null;
    private onExplainOn explainOn;
    /**
     * Sent as liveId with every getPushGoods request. It is null until setData runs.
     */
    private String liveId;
    private NotifyList notifyList;
    public void setExplainOnClickListener(onExplainOn explainOn){
        this.explainOn = explainOn;
    }
    /**
     * Badge sizes are given in dp and converted to pixels with Util.dip2px. Each badge is 36 by 17
     * dp, with 12 dp text and a 4 dp corner radius. Only the first badge uses bold text.
     */
    public ProductEditAdapter(Activity activity) {
        this.activity = activity;
        drawable = TextDrawable.builder()
                .beginConfig()
                .width(Util.dip2px(activity, 36))
                .height(Util.dip2px(activity, 17))
                .textColor(activity.getResources().getColor(R.color.color_FC8F0F))
                .fontSize(Util.dip2px(activity, 12))
                .useFont(Typeface.defaultFromStyle(Typeface.BOLD))
                .endConfig().buildRoundRect("活动", Color.parseColor("#0AFC8F0F"), Util.dip2px(activity, 4));
        // ImageSpan sizes itself from the drawable's bounds, so without setBounds the badge would
        // take no width in the name text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        drawable2 = TextDrawable.builder()
                .beginConfig()
                .width(Util.dip2px(activity, 36))
                .height(Util.dip2px(activity, 17))
                .textColor(activity.getResources().getColor(R.color.color_fc2928))
                .fontSize(Util.dip2px(activity, 12))
                .endConfig().buildRoundRect("自营", Color.parseColor("#1AFC2928"), Util.dip2px(activity, 4));
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
    }
    /**
     * Stores the list, live id and callback but does not notify the RecyclerView, so the caller
     * must refresh the list afterwards. Passing a null list makes getItemCount throw.
     */
    public void setData(NotifyList notifyList,List<AlreadyProductListBean.ReturnDataBean> mData,String liveId) {
        this.mData = mData;
        this.liveId = liveId;
        this.notifyList = notifyList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_code_product_edit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Every visibility, text and listener is set in both branches because holders are reused. A
     * value left unset would keep the state of whatever item the holder showed before.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // dataBean and position are captured by the click listeners below, so each listener acts
        // on the item and index bound at this moment.
        AlreadyProductListBean.ReturnDataBean dataBean = mData.get(position);
        Glide.with(activity).load(dataBean.getImage()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(holder.iv_detail_live_good);
        holder.tv_detail_live_good_kc.setText("库存：" + dataBean.getStock());
        holder.tv_detail_no_vip.setText("¥" + dataBean.getNoMemberPrice());
        holder.tv_detail_points_offer.setText("¥" + dataBean.getPointsOffer());
        // Row numbers are one-based, so position 0 shows 1.
        holder.tv_product_num.setText(""+(position+1));
        // isExplain equal to 1 shows the highlighted text, the cancel button and the animated GIF.
        // Any other value restores the plain text and hides the cancel button and GIF.
        if (dataBean.getIsExplain() == 1) {
            holder.tv_explaining.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            holder.tv_explaining.setText("正在讲解");
            holder.tv_cancel_explain.setVisibility(View.VISIBLE);
            holder.iv_scan_dt.setVisibility(View.VISIBLE);
            Glide.with(activity).asGif().load(R.mipmap.icon_scan_dt).into(holder.iv_scan_dt);
        } else {
            holder.tv_explaining.setTextColor(activity.getResources().getColor(R.color.color595959));
            holder.tv_explaining.setText("设为正在讲解");
            holder.tv_cancel_explain.setVisibility(View.GONE);
            holder.iv_scan_dt.setVisibility(View.GONE);


        }
        holder.tv_cancel_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick2 drops rapid repeat taps, so only one request is sent per
                // burst. Type 2 asks the server to stop explaining this item.
                if (!ButtonUtils.isFastDoubleClick2()){
                    getPushGoods(dataBean.getId(),2,null,position);}
            }
        });
        holder.tv_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 is the only type for which getPushGoods sends productId.
                if (!ButtonUtils.isFastDoubleClick2()){
                    getPushGoods(dataBean.getId(),0,""+dataBean.getProductId(),position);}
            }
        });
        holder.tv_sale_tm.setText("¥"+dataBean.getTianMaoPrice());
        holder.tv_sale_dy.setText("¥"+dataBean.getDouYinPrice());
        if (dataBean.getTianMaoPrice() == 0 && dataBean.getDouYinPrice() == 0){
            holder.liner_dy.setVisibility(View.GONE);
        }else {
            holder.liner_dy.setVisibility(View.VISIBLE);
        }
        // This block settles the second price row: it stays visible only when both prices are
        // non-zero. With a zero first price, the douYin price moves into the first slot under the
        // other label. Example: tianMao 0 and douYin 59 shows ¥59 under the douYin label with the
        // second row hidden. tianMao 99 and douYin 59 shows both rows.
        if (dataBean.getTianMaoPrice() == 0){
            holder.tv_th.setText("抖音价");
            holder.tv_sale_tm.setText("¥"+dataBean.getDouYinPrice());
            holder.liner_dy.setVisibility(View.GONE);
        }else {
            holder.tv_th.setText("天猫旗舰店价");
            holder.tv_sale_tm.setText("¥"+dataBean.getTianMaoPrice());

            holder.liner_dy.setVisibility(View.VISIBLE);
            if (dataBean.getDouYinPrice() == 0){
                holder.liner_dy.setVisibility(View.GONE);
            }
        }
        // Picks the name badges. Both flags give mode 1 (both badges), the activity flag alone
        // gives mode 0 (first badge), self-support alone gives mode 2 (second badge), and neither
        // gives plain text.
        if (dataBean.isIsActivity() && dataBean.getIsSelfSupport() == 1) {
            setTextStyle(dataBean.getName(), holder.tv_detail_live_good_name, 1);
        } else if (dataBean.isIsActivity()) {
            setTextStyle(dataBean.getName(), holder.tv_detail_live_good_name, 0);

        } else if (dataBean.getIsSelfSupport() == 1) {
            setTextStyle(dataBean.getName(), holder.tv_detail_live_good_name, 2);

        } else {
            holder.tv_detail_live_good_name.setText(dataBean.getName());
        }
        if (dataBean.getIsSale() == 1){
            holder.tv_pre_sale.setVisibility(View.VISIBLE);
        }else {
            holder.tv_pre_sale.setVisibility(View.GONE);
        }
     // An item with isEnable false gets the ..._enable background and a fully opaque image (alpha
     // 255). An enabled item shows tv_is_enable and dims its image to alpha 68 out of 255.
     if (!dataBean.isIsEnable()){
         holder.rt_is_enable.setBackground(activity.getResources().getDrawable(R.drawable.bg_live_item_goods_enable));
         holder.tv_is_enable.setVisibility(View.GONE);
         holder.iv_detail_live_good.setImageAlpha(255);
     }else {
         holder.rt_is_enable.setBackground(activity.getResources().getDrawable(R.drawable.bg_live_item_goods));
         holder.tv_is_enable.setVisibility(View.VISIBLE);
         holder.iv_detail_live_good.setImageAlpha(68);
     }
        // A limit of 0 uses INVISIBLE rather than GONE, so the label keeps its space in the row
        // layout.
        if (dataBean.getPurchaseLimit() == 0){
            holder.tv_detail_live_good_xg.setVisibility(View.INVISIBLE);
        }else {
            holder.tv_detail_live_good_xg.setVisibility(View.VISIBLE);
            holder.tv_detail_live_good_xg.setText("限购：" + dataBean.getPurchaseLimit());
        }
        holder.tv_delete_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick2()){
                    deleteDialog(dataBean.getLiveId(),dataBean.getId(),dataBean.getName(),position);
                }
            }
        });
        holder.tv_explaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick2()){
                    // Tapping an item that is already explaining sends nothing. Otherwise type 1
                    // asks the server to mark it as explaining.
                    if(dataBean.getIsExplain() == 1)return;
                    getPushGoods(dataBean.getId(),1,null,position);
                }
            }
        });
        // getActivityType returns a boxed value, so the null check must come first to avoid
        // unboxing null. Null, 0 and 1 all get the shorter label.
        if (dataBean.getActivityType() != null && dataBean.getActivityType() != 0 && dataBean.getActivityType() != 1){
            holder.tv_is_fission.setText("惊喜优惠");
        }else {
            holder.tv_is_fission.setText("优惠");
        }
        // isAccordingButton shows or hides these three views together.
        if (dataBean.isAccordingButton()){
            holder.tv_flag1.setVisibility(View.VISIBLE);
            holder.tv_is_fission.setVisibility(View.VISIBLE);
            holder.tv_detail_points_offer.setVisibility(View.VISIBLE);
        }else {
            holder.tv_flag1.setVisibility(View.GONE);
            holder.tv_is_fission.setVisibility(View.GONE);
            holder.tv_detail_points_offer.setVisibility(View.GONE);
        }
        holder.tv_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saleDialog(dataBean.getId(),dataBean);
            }
        });
    }

    /**
     * Prefixes the name with placeholder spaces and replaces characters with badge images. Mode 1
     * uses four spaces and puts drawable at index 0 and drawable2 at index 2. Modes 0 and 2 use
     * three spaces and one badge at index 0. Example: "Tea" in mode 1 becomes "    Tea" with
     * badges on characters 0 and 2 and gaps at 1 and 3. Any other mode value sets the padded text
     * with no badge.
     */
    private void setTextStyle(String goodName, TextView tvDetailLiveGoodName, int i) {
        SpannableString spannableString;
        if(i == 1)
            spannableString = new SpannableString("    " + goodName);
        else
            spannableString = new SpannableString("   " + goodName);
        if(i == 1) {
            ImageSpan imageSpan = new ImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(" ", 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ImageSpan imageSpan2 = new ImageSpan(drawable2);
            spannableString.setSpan(imageSpan2, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }else if(i == 0){
            ImageSpan imageSpan = new ImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }else if (i == 2){
            ImageSpan imageSpan2 = new ImageSpan(drawable2);
            spannableString.setSpan(imageSpan2, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tvDetailLiveGoodName.setText(spannableString);
    }

    /**
     * Row holder whose fields are filled by ButterKnife. Every field must match a view id in
     * item_code_product_edit, because the binding treats each one as required.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_detail_live_good)
        RoundedImageView iv_detail_live_good;
        @BindView(R.id.tv_detail_live_good_name)
        TextView tv_detail_live_good_name;
        @BindView(R.id.tv_detail_live_good_kc)
        TextView tv_detail_live_good_kc;
        @BindView(R.id.tv_detail_live_good_xg)
        TextView tv_detail_live_good_xg;
        @BindView(R.id.tv_detail_no_vip)
        TextView tv_detail_no_vip;
        @BindView(R.id.tv_detail_points_offer)
        TextView tv_detail_points_offer;
        @BindView(R.id.tv_is_enable)
        TextView tv_is_enable;
        @BindView(R.id.rt_is_enable)
        RelativeLayout rt_is_enable;
        @BindView(R.id.tv_delete_product)
        TextView tv_delete_product;
        @BindView(R.id.tv_product_num)
        TextView tv_product_num;
        @BindView(R.id.tv_flag1)
        TextView tv_flag1;
        @BindView(R.id.tv_pre_sale)
        TextView tv_pre_sale;
        @BindView(R.id.tv_is_fission)
        TextView tv_is_fission;
        @BindView(R.id.iv_scan_dt)
        ImageView iv_scan_dt; @BindView(R.id.tv_explaining)
        TextView tv_explaining; @BindView(R.id.tv_cancel_explain)
        TextView tv_cancel_explain;
        @BindView(R.id.tv_push)
        TextView tv_push;
        @BindView(R.id.liner_tm)
        LinearLayout liner_tm;
        @BindView(R.id.tv_th)
        TextView tv_th;
        @BindView(R.id.tv_sale_tm)
        TextView tv_sale_tm;
        @BindView(R.id.liner_dy)
        LinearLayout liner_dy;
        @BindView(R.id.tv_sale_dy)
        TextView tv_sale_dy; @BindView(R.id.liner_tm_dy)
        RelativeLayout liner_tm_dy;
        public ViewHolder(View view) {
            super(view);
            // Resolves all @BindView fields immediately, so the holder's views are ready before
            // onBindViewHolder runs.
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_sale)
        TextView tv_sale;
    }
    /**
     * Money input filter that returns "" to reject a keystroke, null to accept it unchanged, or a
     * replacement string. Typing "." into an empty field yields "0.".
     */
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String dValue = dest.toString();
            // For "12.34", splitting gives a two-digit fraction. With length 5 and dstart 3 (right
            // after the dot), 5 - 3 = 2 < 3, so the insert is rejected. With dstart 2 (before the
            // dot), 3 is not less than 3, so the insert is allowed.
            String[] splitArray = dValue.split("\\.");
            // already two decimals and inserting after the dot: reject
            if (splitArray.length > 1 && splitArray[1].length() == 2 && dest.length() - dstart < 3) {
                return "";
            }
            if (!dValue.isEmpty()){
                // Compares the text already in the field, not the text after the insert. Once the
                // field holds more than 1000000, every further keystroke is rejected.
                if (Double.parseDouble(dValue) > 1000000) {
                    return "";
                }}
            return null;
        }
    };
    /**
     * Asks for confirmation before removing one item. Only the right button calls deleteLive, and
     * both buttons close the dialog.
     */
    private void deleteDialog(int liveId, int id, String goodName, int position) {
        Dialog dialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_title.setText("确认删除");
        tv_msg.setText("确认删除商品\"" + goodName + "\"");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteLive(liveId, id, position);
                dialog.dismiss();
            }
        });
    }
    /**
     * Removes the item on the server. The list itself is only refreshed through notifyList.
     */
    void deleteLive(int liveId,int id,int position) {
        RestClient.apiService().getdelLiveProduct(liveId,id).enqueue(new retrofit2.Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)){
                    // Acts only when processResponseError returns true and the body's return code
                    // is "0000". After that check the body is assumed to be non-null.
                    if ("0000".equals(response.body().getReturnCode())){
                        if (notifyList != null){
                            notifyList.nofify();
                        }
                        // Follows the delete with a type 4 request, whose success shows no toast
                        // and calls no listener.
                        getPushGoods(id,4,null,position);
                        ToastUtils.showToastShort("删除成功");

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }
    /**
     * Sends id, liveId and type in one request. productId is added only for type 0, and for the
     * other types the server receives no productId key.
     */
    void getPushGoods(int id,int type,String productId, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("liveId", liveId);
        map.put("type", type);
        if (type == 0){
            map.put("productId",productId);
        }
        RestClient.apiService().getPushGoods(map).enqueue(new Callback<PushGoodsBean>() {
            @Override
            public void onResponse(Call<PushGoodsBean> call, Response<PushGoodsBean> response) {
                if (RestClient.processResponseError(activity, response)){
                    // Success handling depends on type. Types 1 and 2 report to explainOn with the
                    // bound position. Type 4 stays silent. Any other type, here 0, shows a toast.
                    switch (type){
                        // No break here, so type 1 falls through and runs the same code as type 2.
                        case 1:

                        case 2:
                            if(explainOn != null)
                            explainOn.explain( position,type);
                            break;
                        case 4:
                            break;
                            default:
                                ToastUtils.showToastShort("操作成功");
                                break;
                    }
                }
            }

            @Override
            public void onFailure(Call<PushGoodsBean> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }
    /**
     * Opens the price editor and keeps it in the dialog field. Both fields start empty when the
     * stored price is 0, instead of showing 0.
     */
    void saleDialog(int id, AlreadyProductListBean.ReturnDataBean dataBean){
        dialog = new DialogUtil(activity).saleDialog();
        TextView tv_close = (TextView) dialog.findViewById(R.id.tv_close);
        EditText ed_tm = (EditText) dialog.findViewById(R.id.ed_tm);
        EditText ed_dy = (EditText) dialog.findViewById(R.id.ed_dy);
        TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);

        TextView tv_detail_no_vip = (TextView) dialog.findViewById(R.id.tv_detail_no_vip);
        TextView tv_detail_points_offer = (TextView) dialog.findViewById(R.id.tv_detail_points_offer);
        TextView tv_detail_vip = (TextView) dialog.findViewById(R.id.tv_detail_vip);
        tv_detail_no_vip.setText("¥ "+dataBean.getNoMemberPrice());
        tv_detail_points_offer.setText("¥ "+dataBean.getPointsOffer());
        tv_detail_vip.setText("¥ "+dataBean.getMemberPrice());

        if (dataBean.getTianMaoPrice() != 0)
            ed_tm.setText(""+dataBean.getTianMaoPrice());
        if (dataBean.getDouYinPrice()!=0)
            ed_dy.setText(""+dataBean.getDouYinPrice());
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog();

            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each non-empty field is parsed and checked against 1000000 before anything is
                // sent. The first field over the limit shows a toast and keeps the dialog open.
                if (!ed_tm.getText().toString().isEmpty()){
                    if (Double.parseDouble(ed_tm.getText().toString()) > 1000000) {
                        ToastUtils.showToastShort("金额不超过999999.99");
                        return ;
                    }
                }
                if (!ed_dy.getText().toString().isEmpty()){
                    if (Double.parseDouble(ed_dy.getText().toString()) > 1000000) {
                        ToastUtils.showToastShort("金额不超过999999.99");
                        return ;
                    }
                }
                // Sends both fields as typed. An empty field is sent as an empty string, and the
                // dialog closes without waiting for the reply.
                getSetPrice(id,ed_tm.getText().toString(),ed_dy.getText().toString());
                dialog.dismiss();
            }
        });
        // One EditInputFilter instance is shared by both fields.
        InputFilter[] filters = {new EditInputFilter()};
        ed_tm.setFilters(filters);
        ed_dy.setFilters(filters);
    }
    /**
     * Saves the two prices as strings. On success it shows a toast and asks the host to reload
     * through notifyList.
     */
    void getSetPrice(int id,String tianMaoPrice, String douYinPrice){
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("tianMaoPrice", tianMaoPrice);
        map.put("douYinPrice", douYinPrice);
        RestClient.apiService().getSetPrice(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)){

                    ToastUtils.showToastShort("操作成功");
                    if (notifyList != null)
                    notifyList.nofify();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }
    /**
     * Confirmation shown when the price editor is closed without saving. The right button closes
     * this prompt and then the price dialog held in the field.
     */
    private void deleteDialog() {
        Dialog dialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_title.setText("提示");
        tv_msg.setText("取消将不保存当前配置");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Uses the outer dialog field, because the local dialog in this method shadows it.
                ProductEditAdapter.this.dialog.dismiss();
            }
        });
    }
    /**
     * Implemented by the host to react after an explain change. The type argument is 1 when
     * explaining starts and 2 when it is cancelled.
     */
    public interface onExplainOn{
        void explain(int position,int type);
    }
    /**
     * Implemented by the host to reload the list after a delete or a price change.
     */
    public interface NotifyList{
        void nofify();
    }
}
