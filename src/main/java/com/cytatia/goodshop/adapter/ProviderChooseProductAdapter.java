/*
 * Lists products for choosing in a RecyclerView. Each row shows an image, the name, a pre-sale
 * badge, the warehouse, the price, the rebate ratio, and whether the product is listed or
 * delisted. setData replaces the list and refreshes. Tapping a row opens
 * DetailChooseProviderActivity with that product's id. After the first layout of the name view, a
 * one-shot listener re-wraps the name with autoSplitText, which inserts line breaks by measuring
 * each character against the view's usable width.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.DetailChooseProviderActivity;
import com.cytatia.goodshop.bean.ProviderChooseProductBean;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.SDAdaptiveTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProviderChooseProductAdapter  extends RecyclerView.Adapter<ProviderChooseProductAdapter .ViewHolder>{
    Activity mActivity;
    List<ProviderChooseProductBean.ReturnDataBean> mlist=new ArrayList<>();
    OnItemClickListener onClickListener;
    private AdapterWrapper mAdapterWrapper;
     public void OnItemClickListen(ProviderChooseProductAdapter.OnItemClickListener onItemClickListener) {
        this.onClickListener = onItemClickListener;
    }
    /**
     * Replaces the list reference, without copying it, and redraws every row at once.
     */
    public void setData(List<ProviderChooseProductBean.ReturnDataBean> list, AdapterWrapper adapterWrapper) {
        mlist = list;
        mAdapterWrapper = adapterWrapper;
        notifyDataSetChanged();
    }

    //接口
    public interface OnItemClickListener {
        void setOnItemClick(View view, int position);
    }

    public ProviderChooseProductAdapter (Activity activity){
        this.mActivity=activity;
    }

    @Override
    public ProviderChooseProductAdapter .ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProviderChooseProductAdapter .ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_provider_choose_product,viewGroup,false));
    }
    @Override
    public void onBindViewHolder(final ProviderChooseProductAdapter .ViewHolder holder, final int i) {
        // Prices are always shown with two decimals, rounded away from zero. For example, 12.341
        // shows as 12.35 and 12.3 as 12.30.
        DecimalFormat df = new DecimalFormat();
        df.setRoundingMode(RoundingMode.UP);
        df.applyPattern("0.00");

        Glide.with(mActivity).load(mlist.get(i).getImageUrl()).placeholder(R.mipmap.ivoccupation_nor).into(holder.product_image);
        // The click reads mlist.get(i) when the tap happens, using the position captured when the
        // row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity,DetailChooseProviderActivity.class);
                intent.putExtra("productId",mlist.get(i).getProductId());
                mActivity.startActivity(intent);
            }
        });
        //是否是预售
        if (mlist.get(i).getIsSale()==1){
            holder.tv_pre_sale.setVisibility(View.VISIBLE);
            Util.SuoJin(mActivity,holder.tv_name,mlist.get(i).getGoodName(),Util.getTvWidth(holder.tv_pre_sale)+Util.dip2px(mActivity,15));
        }else {
            holder.tv_pre_sale.setVisibility(View.GONE);
            holder.tv_name.setText(mlist.get(i).getGoodName());
        }
        holder.tv_warehouse_name.setText("仓库名："+mlist.get(i).getDepotName());
        SpannableString spannableString = new SpannableString("¥"+ df.format(new BigDecimal(mlist.get(i).getPrice())));
        holder.tv_price.setText(spannableString);
        holder.tv_scale.setText(mlist.get(i).getRebateRatio());
        holder.tv_text.setText("积分返现比例");


        //是否上下架
        if (mlist.get(i).getSettingEnable() != 1){
            holder.tv_state.setBackgroundResource(R.drawable.bg_gray_3_round);
            holder.tv_state.setText("已下架");
            holder.tv_name.setTextColor(mActivity.getResources().getColor(R.color.color999999));

        }else {
            holder.tv_state.setBackgroundResource(R.drawable.bg_orange_3_round);
            holder.tv_state.setText("已上架");
            holder.tv_name.setTextColor(mActivity.getResources().getColor(R.color.color212121));

        }


        // The divider is hidden under the last row only.
        if (i==mlist.size()-1){
            holder.line.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // The name is wrapped only after layout, because autoSplitText needs the view's real
        // width, which is 0 before the first layout.
        holder.tv_name.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public void onGlobalLayout() {
                //在获取ViewTreeObserver后会调用多次，导致重新设置文字
                holder.tv_name.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // An empty result leaves the text that was set during binding.
                String s = autoSplitText(holder.tv_name);
                if (!TextUtils.isEmpty(s)) {//不为空时重新设置文字
                    //是否是预售
                    if (mlist.get(i).getIsSale()==1){
                        holder.tv_pre_sale.setVisibility(View.VISIBLE);
                        Util.SuoJin(mActivity,holder.tv_name,mlist.get(i).getGoodName(),Util.getTvWidth(holder.tv_pre_sale)+Util.dip2px(mActivity,15));
                    }else {
                        holder.tv_pre_sale.setVisibility(View.GONE);
                        holder.tv_name.setText(s);
                    }
                }
            }
        });

    }

    /**
     * 自动分行
     *
     * @param textView
     */
    public static String autoSplitText(final TextView textView) {
        final String rawText = textView.getText().toString(); //原始文本
        final Paint tvPaint = textView.getPaint(); //paint，包含字体等信息
        // The usable width excludes the left and right padding, and each line's measured width is
        // compared against it.
        final float tvWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        String [] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        // Each input line is appended either whole or with breaks added, followed by a newline.
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                // Characters are measured one at a time. When a character would push the line past
                // the width, a newline is written instead, the width resets, and cnt is stepped
                // back so the same character starts the next line. With a width of 100 and 30px
                // characters, "abcd" becomes "abc\nd".
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    // A character on an empty line is always kept, even if it alone is wider than
                    // the view. Without this the loop would keep stepping back on that character
                    // forever.
                    boolean lineEmpty = lineWidth == 0;
                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    if (lineWidth <= tvWidth || lineEmpty) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        --cnt;
                    }
                }
            }
            sbNewText.append("\n");
        }
//去除最后一个换行符
        if (!rawText.endsWith("\n")) {
            // The newline added after the last line is dropped unless the raw text ended with one.
            // An empty text therefore returns empty, and "ab\n" keeps its trailing break.
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        return sbNewText.toString();
    }



    @Override
    public int getItemCount() {
        // Unlike the profit adapter, there is no header row, so the count is exactly the list
        // size.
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
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_text)
        TextView tv_text;

        @BindView(R.id.product_image)
        RoundedImageView product_image;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
