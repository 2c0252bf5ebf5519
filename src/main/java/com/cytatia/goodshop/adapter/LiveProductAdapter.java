/*
 * Lists products, one row per AlreadyProductListBean.ReturnDataBean, with the image, name, stock,
 * purchase limit, several prices and status tags. The constructor builds one rounded label
 * drawable that all activity products share. onBindViewHolder reads each bean and switches the
 * row's views between shown and hidden states, and setTextStyle puts the label in front of the
 * name. setData swaps in a new list and refreshes every row at once.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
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
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LiveProductAdapter extends RecyclerView.Adapter<LiveProductAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 until setData supplies a list.
     */
    private List<AlreadyProductListBean.ReturnDataBean> mData = new ArrayList<>();
    private Activity activity;
    /**
     * Text drawn inside the shared label drawable.
     */
    private String lableStr = "活动";
    private Drawable drawable;

    public LiveProductAdapter(Activity activity) {
        this.activity = activity;
        // Sizes are converted from dp to pixels: a 40 by 18 dp rounded rectangle with 13 dp text
        // and a 4 dp corner radius.
        drawable = TextDrawable.builder().beginConfig().width(Util.dip2px(activity, 40))
                .height(Util.dip2px(activity, 18))
                .textColor(activity.getResources().getColor(R.color.color_FC8F0F))
                .fontSize(Util.dip2px(activity, 13))
                .endConfig()
                .buildRoundRect(lableStr, Color.parseColor("#FEF3E7"), Util.dip2px(activity, 4));
        // ImageSpan measures and draws the drawable from its bounds, so without this call the
        // label would take up no space; the bounds come from the drawable's own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    public void setData(List<AlreadyProductListBean.ReturnDataBean> data) {
        this.mData = data;
        // Refreshes every row; a null list would make the following getItemCount call throw.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_product, parent, false);
        return new ViewHolder(view);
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
        @BindView(R.id.tv_detail_no_vip2)
        TextView tv_detail_no_vip2;
        @BindView(R.id.tv_detail_points_offer)
        TextView tv_detail_points_offer;
        @BindView(R.id.tv_detail_memberPrice)
        TextView tv_detail_memberPrice;
        //关联的活动信息
        @BindView(R.id.tv_detail_live_good_activity)
        TextView tv_detail_live_good_activity;
        @BindView(R.id.tv_is_enable)
        TextView tv_is_enable;
        @BindView(R.id.rt_is_enable)
        RelativeLayout rt_is_enable;
        @BindView(R.id.tv_product_num)
        TextView tv_product_num;
        @BindView(R.id.tv_flag1)
        TextView tv_flag1;
        @BindView(R.id.lin_flag1)
        LinearLayout lin_flag1;

        @BindView(R.id.lin_flag2)
        LinearLayout lin_flag2;
        @BindView(R.id.tv_pre_sale)
        TextView tv_pre_sale;
        @BindView(R.id.tv_is_fission)
        TextView tv_is_fission;
        @BindView(R.id.liner_jj)
        LinearLayout liner_jj;
        @BindView(R.id.iv_dt)
        ImageView iv_dt;
        @BindView(R.id.tv_tm)
        TextView tv_tm;
        @BindView(R.id.tv_dy)
        TextView tv_dy;
        @BindView(R.id.liner_tm)
        LinearLayout liner_tm;
        @BindView(R.id.liner_dy)
        LinearLayout liner_dy;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AlreadyProductListBean.ReturnDataBean mDatas = mData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Product images skip Glide's memory cache, so each bind loads them again from the disk
        // cache or the source while the placeholder shows.
        Glide.with(activity).load(mDatas.getImage()).skipMemoryCache(true).placeholder(R.mipmap.ivoccupation_nor).into(holder.iv_detail_live_good);
        holder.tv_detail_live_good_kc.setText("库存：" + mDatas.getStock());
        // A limit of 0 hides the text but keeps its space by using INVISIBLE, so the neighbouring
        // views do not shift.
        if (mData.get(position).getPurchaseLimit() == 0) {
            holder.tv_detail_live_good_xg.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_detail_live_good_xg.setVisibility(View.VISIBLE);
            holder.tv_detail_live_good_xg.setText("限购：" + mData.get(position).getPurchaseLimit());
        }
        // The non-member price goes into both views; isAccordingButton below decides which of the
        // two is visible.
        holder.tv_detail_no_vip.setText("¥" + mDatas.getNoMemberPrice());
        holder.tv_detail_no_vip2.setText("¥" + mDatas.getNoMemberPrice());
        holder.tv_detail_points_offer.setText("¥" + mDatas.getPointsOffer());
        holder.tv_detail_memberPrice.setText("¥" + mDatas.getMemberPrice());
        // Shows a 1-based row number, so position 0 reads "1".
        holder.tv_product_num.setText("" + (position + 1));
        // Activity products get the shared label in front of the name; other products get the
        // plain name, which also replaces a labelled name left in a recycled holder.
        if (mDatas.isIsActivity()) {
            setTextStyle(mData.get(position).getName(), drawable, holder.tv_detail_live_good_name);
        } else {
            holder.tv_detail_live_good_name.setText(mDatas.getName());
        }

        // Each flag below sets both the shown and the hidden state, because a reused holder may
        // still carry the state of an earlier product.
        if (mDatas.getIsSale()==1){
            holder.tv_pre_sale.setVisibility(View.VISIBLE);
        }else {
            holder.tv_pre_sale.setVisibility(View.GONE);
        }
        // Only a value of 1 shows the row and starts the animated GIF in iv_dt; any other value
        // hides the row.
        if (mDatas.getIsExplain() == 1) {
            holder.liner_jj.setVisibility(View.VISIBLE);
            Glide.with(activity).asGif().load(R.mipmap.icon_scan_dt_red).into(holder.iv_dt);
        } else {
            holder.liner_jj.setVisibility(View.GONE);
        }
        // When isIsEnable is false, the row gets the bg_live_item_goods_enable background,
        // tv_is_enable is hidden and the image is fully opaque. When it is true, the other
        // background is used, tv_is_enable shows and the image alpha drops to 68 of 255, about 27
        // percent.
        if (!mDatas.isIsEnable()) {
            holder.rt_is_enable.setBackground(activity.getResources().getDrawable(R.drawable.bg_live_item_goods_enable));
            holder.tv_is_enable.setVisibility(View.GONE);
            holder.iv_detail_live_good.setImageAlpha(255);
        } else {
            holder.rt_is_enable.setBackground(activity.getResources().getDrawable(R.drawable.bg_live_item_goods));
            holder.tv_is_enable.setVisibility(View.VISIBLE);
            holder.iv_detail_live_good.setImageAlpha(68);

        }
        // true shows tv_detail_no_vip together with tv_flag1 and lin_flag2; false shows only
        // tv_detail_no_vip2 and hides those three.
        if (mDatas.isAccordingButton()) {
            holder.tv_detail_no_vip2.setVisibility(View.GONE);
            holder.tv_flag1.setVisibility(View.VISIBLE);
            holder.tv_detail_no_vip.setVisibility(View.VISIBLE);
            holder.lin_flag2.setVisibility(View.VISIBLE);
        } else {
            holder.tv_detail_no_vip2.setVisibility(View.VISIBLE);
            holder.tv_flag1.setVisibility(View.GONE);
            holder.tv_detail_no_vip.setVisibility(View.GONE);
            holder.lin_flag2.setVisibility(View.GONE);
        }
        // The null test runs first, so unboxing in the later comparisons cannot throw; null, 0 and
        // 1 all give the first label, and any other value gives the second.
        if (mDatas.getActivityType() == null || mDatas.getActivityType() == 0 || mDatas.getActivityType() == 1) {
            holder.tv_is_fission.setText("积分优惠");
        } else {
            holder.tv_is_fission.setText("惊喜优惠");
        }

        // A price of 0 hides its row; otherwise the row shows the price after "¥ ", which has a
        // space, unlike the other prices.
        if (mDatas.getTianMaoPrice()!=0){
            holder.liner_tm.setVisibility(View.VISIBLE);
            holder.tv_tm.setText("¥ "+mDatas.getTianMaoPrice());
        }else {
            holder.liner_tm.setVisibility(View.GONE);
        }
        if (mDatas.getDouYinPrice()!=0){
            holder.liner_dy.setVisibility(View.VISIBLE);
            holder.tv_dy.setText("¥ "+mDatas.getDouYinPrice());
        }else {
            holder.liner_dy.setVisibility(View.GONE);
        }
    }

    /**
     * 商品名称前设置 活动
     */
    private void setTextStyle(String text, Drawable drawable, TextView textView) {
        // The text gets three leading spaces: the first is covered by the label image and the
        // other two leave a gap before the name, so "Apple" becomes "   Apple" and the span covers
        // index 0 only.
        SpannableString spannableString = new SpannableString("   " + text);
        if (drawable != null) {
            ImageSpan imageSpan = new ImageSpan(drawable);
            /*替换文本*/
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan("", 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }
}
