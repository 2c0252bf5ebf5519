/*
 * Shows a list of paid orders, one row per order, with the buyer name, the pay time and a wrapping
 * grid of the goods in that order. The outer adapter reads mData, and for each row it builds a
 * fresh LiveOrderItemAdapter over that order's paid goods list and attaches it to the row's nested
 * RecyclerView. The inner adapter is a non-static inner class, so it shares the outer activity and
 * the df price format. Touches on the nested grid are handed to the row view's own touch handling.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.LiveOrderBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveOrderAdapter extends RecyclerView.Adapter<LiveOrderAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    public List<LiveOrderBean.ReturnDataBean> mData = new ArrayList<>();
    private NotifyList notifyList;
    Activity activity;
    /**
     * US symbols keep the decimal separator a dot in every locale, which the price span in the
     * inner adapter looks for with lastIndexOf(".").
     */
    private DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));


    public void NotifyList(NotifyList notifyList) {
        this.notifyList = notifyList;
    }

    public LiveOrderAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<LiveOrderBean.ReturnDataBean> data) {
        // Replaces the list reference without notifying the RecyclerView, so the caller must call
        // a notify method afterwards; a null list makes getItemCount throw.
        this.mData = data;

    }

    public interface NotifyList {
        void nofify();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_order_1, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recycler_view;
        @BindView(R.id.view_line_flag)
        View view_line_flag;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;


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
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
        // A new layout manager and inner adapter are created on each bind; items flow in rows and
        // wrap, and vertical scrolling is turned off so the nested grid does not scroll on its own
        // inside the outer list.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                //禁用纵向滑动
                return false;
            }
        };
        //设置布局方向为横向
        holder.recycler_view.setLayoutManager(layoutManager);
        LiveOrderItemAdapter itemAdapter = new LiveOrderItemAdapter(activity);
        holder.recycler_view.setAdapter(itemAdapter);
        itemAdapter.setData(mData.get(position).getPaidGoodsList());



        // Hides the divider only below the last order: with three orders, position 2 gets GONE
        // while positions 0 and 1 get VISIBLE.
        if  (mData.size() - 1 == position) {
            holder.view_line_flag.setVisibility(View.GONE);
        } else {
            holder.view_line_flag.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(mData.get(position).getUserName());
        holder.tv_time.setText(mData.get(position).getPayTime());
        // Passes touches on the nested list to the row view and returns that view's onTouchEvent
        // result as the consumed flag.
        holder.recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return holder.itemView.onTouchEvent(event);
            }
        });

    }

    class LiveOrderItemAdapter extends RecyclerView.Adapter<LiveOrderItemAdapter.UnitItemHolder> {
        /**
         * Stays null until setData runs, so getItemCount must not be reached before a list is set.
         */
        private List<LiveOrderBean.ReturnDataBean.PaidGoodsListBean> itemOrderRespsBeans;
        private Context mContext;

        public LiveOrderItemAdapter(Context context) {
            this.mContext = context;
        }

        public void setData(List<LiveOrderBean.ReturnDataBean.PaidGoodsListBean> itemOrderRespsBeans) {
            this.itemOrderRespsBeans = itemOrderRespsBeans;
        }

        @Override
        public LiveOrderItemAdapter.UnitItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(mContext).inflate(R.layout.item_live_orde_2, parent, false);
            return new LiveOrderItemAdapter.UnitItemHolder(mView);
        }

        public void onBindViewHolder(final LiveOrderItemAdapter.UnitItemHolder holder, final int position) {
            // Loads the image through Glide with the outer activity and shows the placeholder
            // until it arrives; the memory cache stays in use.
            Glide.with(activity).load(itemOrderRespsBeans.get(position).getProductImg()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(holder.iv_detail_live_good);
            holder.tv_product_name.setText(itemOrderRespsBeans.get(position).getProductName());
            // The amount is divided by 100 and formatted with two decimals: 1990 gives 19.9, which
            // becomes "¥19.90".
            SpannableString spannableString= new SpannableString("¥" +df.format(itemOrderRespsBeans.get(position).getTotalTicketAmount() / 100.f));
            // Enlarges the integer part and the dot by 1.27: in "¥19.90" lastIndexOf(".") is 3, so
            // indices 1 to 3, "19.", grow while the yen sign and "90" keep their normal size.
            spannableString.setSpan(new RelativeSizeSpan(1.27f), 1,
                    (spannableString.toString().lastIndexOf(".")+1), 0);//第一个位置开始 第二个位置结束
            holder.tv_sale.setText(spannableString);
            holder.tv_num.setText("x" + itemOrderRespsBeans.get(position).getNum());
        }

        @Override
        public int getItemCount() {
            return itemOrderRespsBeans.size();
        }

        class UnitItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_detail_live_good)
            RoundedImageView iv_detail_live_good;
            @BindView(R.id.tv_product_name)
            TextView tv_product_name;
            @BindView(R.id.tv_sale)
            TextView tv_sale;
            @BindView(R.id.tv_num)
            TextView tv_num;

            public UnitItemHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
