/*
 * Shows a RecyclerView list of products a distributor can choose, one row per DataBean in mlist.
 * Tapping a row opens DetailChooseCostActivity with that row's productId. setData swaps in the
 * list and triggers a full rebind. onBindViewHolder then reads each bean to fill the name,
 * warehouse, price, margin and listing state. Because rows are recycled, every bind sets both the
 * shown and the hidden state of each conditional view.
 */
package com.cytatia.goodshop.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.DetailChooseCostActivity;
import com.cytatia.goodshop.bean.DistributorChooseProductBean;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.SDAdaptiveTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的分销————选择商品adapter
 * */
public class DistributorChooseProductAdapter extends RecyclerView.Adapter<DistributorChooseProductAdapter.ViewHolder> {

    Activity mActivity;

    /**
     * Starts empty, so getItemCount returns 0 before setData. setData replaces the reference, so
     * the caller's list is the one read on each bind.
     */
    List<DistributorChooseProductBean.ReturnDataBean.DataBean> mlist = new ArrayList<>();
    OnItemClickListener onClickListener;
    private AdapterWrapper mAdapterWrapper;

    public DistributorChooseProductAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void OnItemClickListen(DistributorChooseProductAdapter.OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Stores the wrapper along with the list and redraws every row. A null list makes getItemCount
     * throw.
     */
    public void setData(List<DistributorChooseProductBean.ReturnDataBean.DataBean> list, AdapterWrapper mAdapterWrapper) {
        mlist = list;
        this.mAdapterWrapper = mAdapterWrapper;
        notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    @Override
    public DistributorChooseProductAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DistributorChooseProductAdapter.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_provider_choose_product, viewGroup, false));
    }

    @SuppressLint("WrongConstants")
    @Override
    public void onBindViewHolder(final DistributorChooseProductAdapter.ViewHolder holder, final int position) {
        // The pattern gives two fixed decimals, so a price of 9.9 is shown as 9.90.
        DecimalFormat df = new DecimalFormat();
        String style = "0.00";
        df.applyPattern(style);
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.ivoccupation_nor)
                .centerCrop();
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mActivity).load(mlist.get(position).getImageUrl())
                .placeholder(R.mipmap.ivoccupation_nor)
                .into(holder.product_image);
        // The listener captures the position passed to this bind. The productId sent is that of
        // the bean at that index in mlist at the moment of the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity, DetailChooseCostActivity.class);
                intent.putExtra("productId",mlist.get(position).getProductId());
                mActivity.startActivity(intent);
            }
        });
        // Picks the label text: the points-discount wording when isOwnerShopDistribution is true,
        // and the points-cashback wording otherwise.
        if (mlist.get(position).isOwnerShopDistribution()){
            holder.tv_text.setText("积分优惠比例");
        }else {
            holder.tv_text.setText("积分返现比例");
        }
        // When isSale equals 1, the pre-sale tag is shown and the name goes to Util.SuoJin along
        // with the tag's width plus 15 dp in pixels. Any other value hides the tag and sets the
        // name directly.
        if (mlist.get(position).getIsSale() == 1) {
            holder.tv_pre_sale.setVisibility(View.VISIBLE);
            int tv_width = Util.getTvWidth(holder.tv_pre_sale);
            int cx = Util.dip2px(mActivity, 15);
            //需要的值
            int adw = tv_width + cx;
            Util.SuoJin(mActivity, holder.tv_name, mlist.get(position).getProductName(), adw);
        } else {
            holder.tv_pre_sale.setVisibility(View.GONE);
            holder.tv_name.setText(mlist.get(position).getProductName());
        }
        // The remark name is used when it is non-null and non-empty. Otherwise the depot name
        // follows the same label and two tabs.
        if (mlist.get(position).getRemarkName()==null||mlist.get(position).getRemarkName().equals("")){
            holder.tv_warehouse_name.setText("仓库名\t\t"+mlist.get(position).getDepotName());
        }else {
            holder.tv_warehouse_name.setText("仓库名\t\t"+mlist.get(position).getRemarkName());
        }
        // If the price fails to parse or format, the stack trace is printed and tv_price is
        // cleared on this bind.
        try {
            SpannableString ss = new SpannableString("¥" + df.format(new BigDecimal(mlist.get(position).getProductPrice())));
            holder.tv_price.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
            holder.tv_price.setText("");
        }
        DecimalFormat df1 = new DecimalFormat();
        String style1 = "0.00";
        df1.applyPattern(style1);
        // The margin string is parsed as a double, divided and then multiplied by 100, and
        // formatted to two decimals with a percent sign, so "15" becomes "15.00%". There is no
        // catch here, so a null or non-numeric margin throws during the bind.
        holder.tv_scale.setText(df1.format(new BigDecimal((Double.parseDouble(mlist.get(position).getMaxProfitMargin()) / 100) * 100)) + "%");

        // Disabled products get the gray badge, the off-shelf text, and gray name and warehouse
        // colors. Enabled products get the orange badge, the on-shelf text and darker colors. Both
        // branches set all four, so a recycled row never keeps the other state.
        if (!mlist.get(position).isIsEnable()){
            holder.tv_state.setBackgroundResource(R.drawable.bg_gray_3_round);
            holder.tv_state.setText("已下架");
            holder.tv_warehouse_name.setTextColor(mActivity.getResources().getColor(R.color.color999999));
            holder.tv_name.setTextColor(mActivity.getResources().getColor(R.color.color999999));
        }else {
            holder.tv_state.setBackgroundResource(R.drawable.bg_orange_3_round);
            holder.tv_warehouse_name.setTextColor(mActivity.getResources().getColor(R.color.color595959));
            holder.tv_name.setTextColor(mActivity.getResources().getColor(R.color.color212121));
            holder.tv_state.setText("已上架");
        }
        // The divider is hidden only under the last row. Other rows must reset it to visible,
        // because a recycled last-row holder arrives with it hidden.
        if (position == mlist.size()-1){
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount()  {
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        SDAdaptiveTextView tv_name;
        @BindView(R.id.tv_pre_sale)
        TextView tv_pre_sale;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_scale)
        TextView tv_scale;
        @BindView(R.id.tv_warehouse_name)
        TextView tv_warehouse_name;
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.product_image)
        RoundedImageView product_image;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, and onBindViewHolder relies on them being
            // set.
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void setOnItemClick(View v, int position);
    }
}
