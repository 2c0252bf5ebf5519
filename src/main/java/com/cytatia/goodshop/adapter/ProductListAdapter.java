/*
 * Drives a RecyclerView that shows one header row followed by one row per product in mData, so
 * adapter position p maps to mData index p-1. Binding fills each row from a ReturnDataBean: the
 * image through Glide, stock, prices, badges drawn as image spans in front of the name, and the
 * pre-sale, enable and purchase-limit state. Tapping a row's delete button opens a confirmation
 * dialog whose confirm button calls deleteLive. deleteLive disables that button, sends the delete
 * request through RestClient and, on a "0000" return code, passes the data index to the NotifyList
 * callback. A caller must register that callback with getNotifyList for a successful delete to
 * reach it.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.cytatia.goodshop.bean.BindProductBean;
import com.cytatia.goodshop.bean.LiveProductTjBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.BindProductDialog;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Product rows in display order; empty by default, so a fresh adapter shows only the header.
     */
    private List<AlreadyProductListBean.ReturnDataBean> mData = new ArrayList<>();

    private LiveProductTjBean liveProductTjBean = null;

    private Activity activity;
    /**
     * Text drawn on the first badge (drawable); the constructor reads it once.
     */
    private String lableStr = "活动";
    /**
     * Badges built once in the constructor and shared by every row through setTextStyle: drawable
     * shows lableStr, drawable2 shows the second label.
     */
    private Drawable drawable;
    private Drawable drawable2;

    /**
     * Receives the mData index of an item the server reported as deleted. The adapter does not
     * remove the item itself, so the implementer must update the list and notify the adapter.
     */
    public interface NotifyList {
        void nofify(int position);
    }

    public interface SetisVideo {
        void switchVideo(boolean isVideo);
    }

    /**
     * Callbacks set by getisVideo and getNotifyList; both may stay null, and the delete callbacks
     * check notifyList before using it.
     */
    private SetisVideo setisVideo;
    private NotifyList notifyList;

    public void getisVideo(SetisVideo sv) {
        this.setisVideo = sv;
    }

    public void getNotifyList(NotifyList nl) {
        this.notifyList = nl;
    }

    public void setLiveProductTj(LiveProductTjBean tj) {
        this.liveProductTjBean = tj;
    }

    /**
     * Keeps the caller's list reference and the two counters without notifying RecyclerView, so
     * the caller has to call a notify method afterwards for the change to show.
     */
    public void setData(List<AlreadyProductListBean.ReturnDataBean> mData,int total,int id) {
        this.mData = mData;
        this.total = total;
        this.id = id;
    }

    public void SelectedmData(int i){
        VideoCount=i;
    }

    public ProductListAdapter(Activity activity) {
        this.activity = activity;
        // Sizes are given in dp and converted with Util.dip2px, so the 32×18 dp badge with 13 dp
        // text and 4 dp corners scales with screen density.
        drawable = TextDrawable.builder().beginConfig()
                .width(Util.dip2px(activity, 32))
                .height(Util.dip2px(activity, 18))
                .textColor(this.activity.getResources().getColor(R.color.color_FC8F0F))
                .fontSize(Util.dip2px(activity, 13)) /* size in px */
                .endConfig()
                .buildRoundRect(lableStr, Color.parseColor("#FEF3E7"), Util.dip2px(activity, 4));
        // ImageSpan sizes and draws a drawable from its bounds, which start empty, so they are set
        // here once.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        drawable2 = TextDrawable.builder().beginConfig()
                .width(Util.dip2px(activity, 32))
                .height(Util.dip2px(activity, 18))
                .textColor(this.activity.getResources().getColor(R.color.color_fc2928))
                .fontSize(Util.dip2px(activity, 13)) /* size in px */
                .endConfig()
                .buildRoundRect("自营", Color.parseColor("#1AFC2928"), Util.dip2px(activity, 4));
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
    }


    /**
     * Holds the most recently bound item row and is overwritten on every bind.
     */
    private ViewHolder holder;

    /**
     * The delete button of the row last tapped for deletion. deleteLive disables this button.
     */
    private View deleteButton;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 1 gets the header layout; any other value, including 2, gets the product row
        // layout.
        if (viewType == 1) {
            View header = LayoutInflater.from(activity).inflate(R.layout.item_product_list_header, null);
            holder = new HeaderViewHolder(header);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_product_room_detail_footer, null);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // With 3 products this returns 4: the header at 0 and the products at 1 to 3.
        return mData.size() + 1;//顶部一行
    }

    private int total;
    private int id;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof HeaderViewHolder) {
            final HeaderViewHolder holder = (HeaderViewHolder) holder1;
        } else if (holder1 instanceof ViewHolder) {
            holder = (ViewHolder) holder1;
            // Shift by one for the header: position 1 reads mData[0], and tv_product_num below
            // therefore shows a 1-based number equal to position.
            final AlreadyProductListBean.ReturnDataBean dataBean = mData.get(position-1);
            Glide.with(activity).load(dataBean.getImage()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(holder.iv_detail_live_good);
            holder.tv_detail_live_good_kc.setText("库存：" + dataBean.getStock());
            holder.tv_detail_no_vip.setText("¥" + dataBean.getNoMemberPrice());
            holder.tv_detail_points_offer.setText("¥" + dataBean.getPointsOffer());
            holder.tv_product_num.setText("" + position);

            // Badge choice: activity plus self-support gives both badges (tag 1), activity alone
            // gives drawable (tag 0), self-support alone gives drawable2 (tag 2), otherwise the
            // name is plain.
            if (dataBean.isIsActivity() && dataBean.getIsSelfSupport() == 1) {
                setTextStyle(dataBean.getName(), holder.tv_detail_live_good_name, 1);
            } else if (dataBean.isIsActivity()) {
                setTextStyle(dataBean.getName(), holder.tv_detail_live_good_name, 0);
            } else if (dataBean.getIsSelfSupport() == 1) {
                setTextStyle(dataBean.getName(), holder.tv_detail_live_good_name, 2);
            } else {
                holder.tv_detail_live_good_name.setText(dataBean.getName());
            }
            if (dataBean.getIsSale() == 1) {//预售
                holder.tv_pre_sale.setVisibility(View.VISIBLE);
            } else {
                holder.tv_pre_sale.setVisibility(View.GONE);
            }
            // When isIsEnable() is true, the row shows tv_is_enable and dims the image to alpha 68
            // of 255; when false, it hides that label and restores full opacity. Both branches set
            // all three views because rows are recycled.
            if (!dataBean.isIsEnable()) {
                holder.rt_is_enable.setBackground(activity.getResources().getDrawable(R.drawable.bg_live_item_goods_enable));
                holder.tv_is_enable.setVisibility(View.GONE);
                holder.iv_detail_live_good.setImageAlpha(255);
            } else {
                holder.rt_is_enable.setBackground(activity.getResources().getDrawable(R.drawable.bg_live_item_goods));
                holder.tv_is_enable.setVisibility(View.VISIBLE);
                holder.iv_detail_live_good.setImageAlpha(68);
            }
            // INVISIBLE rather than GONE keeps the limit label's space, so the layout does not
            // shift between rows with and without a limit.
            if (dataBean.getPurchaseLimit() == 0) {
                holder.tv_detail_live_good_xg.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_detail_live_good_xg.setVisibility(View.VISIBLE);
                holder.tv_detail_live_good_xg.setText("限购：" + dataBean.getPurchaseLimit());
            }
            // Re-enabled on every bind because deleteLive disables the tapped button and the same
            // view may be reused for another product.
            holder.tv_delete_product.setEnabled(true);
            holder.tv_delete_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Remembered so deleteLive can disable this exact button; the dialog receives
                    // position-1, the mData index.
                    deleteButton = view;
                    deleteDialog(dataBean.getLiveId(),dataBean.getId(),"确认删除商品\"" + dataBean.getName() + "\"",position-1);
                }
            });

            if (dataBean.isAccordingButton()){
                holder.tv_flag1.setVisibility(View.VISIBLE);
                holder.tv_flag2.setVisibility(View.VISIBLE);
                holder.tv_detail_points_offer.setVisibility(View.VISIBLE);
            } else {
                holder.tv_flag1.setVisibility(View.GONE);
                holder.tv_flag2.setVisibility(View.GONE);
                holder.tv_detail_points_offer.setVisibility(View.GONE);
            }
        }
    }

    private void deleteDialog(final int liveId,final int liveProId,String msg,final int position){
        // Fills the dialog from AskDialogUtil: the left button only dismisses it, and the right
        // one starts the delete and then dismisses.
        final Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        final TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView btn_left = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) chooseAskDialog.findViewById(R.id.btn_right);

        tv_title.setText("确认删除");
        tv_msg.setText(msg);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteLive(liveId,liveProId,position);
                chooseAskDialog.dismiss();
            }
        });
    }

    void deleteLive(int liveId, int liveProId, final int position){
        // Disabled before sending so repeat taps cannot send the same delete twice; if
        // deleteButton was never set, the request still goes out.
        if (deleteButton != null) {
            deleteButton.setEnabled(false);
        }
        RestClient.apiService().getdelLiveProduct(liveId,liveProId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // The body is read only when RestClient.processResponseError returns true; a
                // return code other than "0000" ends with no notify and no toast.
                if (RestClient.processResponseError(activity, response)) {
                    if ("0000".equals(response.body().getReturnCode())){
                        if (notifyList!=null){
                            notifyList.nofify(position);
                        }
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
    
    private int VideoCount;

    void getLiveVideoProductInfo(final int VideoId){
        RestClient.apiService().getLiveVideoProductInfo(VideoId).enqueue(new Callback<BindProductBean>() {
            @Override
            public void onResponse(Call<BindProductBean> call, Response<BindProductBean> response) {
                if (RestClient.processResponseError(activity, response)) {
                    // A null isDelete() value counts as the product still existing and opens the
                    // bind dialog with the whole response body; any non-null value shows the
                    // invalid-product toast.
                    if (response.body().getReturnData().isDelete()==null){
                        BindProductDialog bindproductDialog = new BindProductDialog(activity,R.style.Theme_ShareDialog,response.body());
                        bindproductDialog.show();
                    }else {
                        ToastUtils.showToastShort("商品已失效");
                    }
                }
            }

            @Override
            public void onFailure(Call<BindProductBean> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Same flow as deleteLive, but for a video, and no button is disabled while the request runs.
     */
    void deleteVideo(int videoId,final int position){
        RestClient.apiService().getLiveVideoDelete(videoId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    if ("0000".equals(response.body().getReturnCode())){
                        if (notifyList!=null){
                            notifyList.nofify(position);
                        }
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
     * Puts the commission text into both the price line and the explanation sentence of the
     * dialog; the close icon is the only dismiss action wired here.
     */
    void showCommission(String commssion) {
        final Dialog dialog = new DialogUtil(activity).CommissionDialog();
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView tv_price = (TextView) dialog.findViewById(R.id.tv_price);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_price.setText(commssion + "元");
        tv_content.setText("用户通过你的直播视频直播间，浏览一次此视频，你将获得 " + commssion + " 元的奖励；次日凌晨0:00结算");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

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

        @BindView(R.id.tv_delete_product)//删除
        TextView tv_delete_product;

        @BindView(R.id.tv_product_num)
        TextView tv_product_num;

        @BindView(R.id.tv_flag1)
        TextView tv_flag1;

        @BindView(R.id.tv_flag2)
        TextView tv_flag2;

        @BindView(R.id.tv_pre_sale)
        TextView tv_pre_sale;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // ProductListAdapter$ViewHolder_ViewBinding, which throws if any of those ids is
            // missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {


        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Leading spaces are placeholders that the image spans draw over. Tag 1 needs four characters
     * (badge, spacer, second badge, gap), and tags 0 and 2 need three (badge plus two gaps).
     * Example: tag 2 with name "Tea" gives the text "   Tea", with drawable2 drawn over index 0.
     */
    private void setTextStyle(String name, TextView textView, int btag) {
        SpannableString sp = null;
        if (btag == 1) {
            sp = new SpannableString("    " + name);
        } else {
            sp = new SpannableString("   " + name);
        }
        if (btag == 1) {
            ImageSpan imgSpan = new ImageSpan(drawable);
            sp.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(" ", 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ImageSpan imgSpan2 = new ImageSpan(drawable2);
            sp.setSpan(imgSpan2, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (btag == 0) {
            ImageSpan imgSpan = new ImageSpan(drawable);
            sp.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (btag == 2) {
            ImageSpan imgSpan2 = new ImageSpan(drawable2);
            sp.setSpan(imgSpan2, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        textView.setText(sp);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 1); every other position is a product row (type 2).
        return 0 == position ? 1 : 2;
    }
}
