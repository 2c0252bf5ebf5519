/*
 * Shows shipment parcels as cards in a RecyclerView, and each card holds a nested four-column grid
 * of product images. setData replaces the parcel list and redraws it. onBindViewHolder fills each
 * card from one PartInfos: the carrier and tracking number or a self-pickup label, a status from
 * the remarks code, the item count, and the text of the last trace. A tap on a logistic card or
 * its grid opens GoodLogisticsActivity with the order id. The inner ImageAdapter draws square
 * cells sized so that four fit per row, and a card shows at most four of them until the user
 * expands it.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.GoodLogisticsActivity;
import com.cytatia.goodshop.bean.QueryLogisticInfoEntity;
import com.cytatia.goodshop.util.RecyclerItemClickListener;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LogisticsListAdapter extends RecyclerView.Adapter<LogisticsListAdapter.ViewHolder> {

    /**
     * Starts empty so that getItemCount returns 0 before setData is called. setData keeps the
     * caller's list itself, so later changes to that list appear only after another notify call.
     */
    public List<QueryLogisticInfoEntity.PartInfos> mData = new ArrayList<>();
    /**
     * Serves as the context for layout managers and image cells, and it also starts
     * GoodLogisticsActivity.
     */
    Activity activity;

    public LogisticsListAdapter(Activity activity) {
        this.activity = activity;
    }


    public void setData(List<QueryLogisticInfoEntity.PartInfos> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_list, parent, false);
        return new LogisticsListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LogisticsListAdapter.ViewHolder holder, final int position) {
        holder.ll1.setVisibility(View.VISIBLE);

        // A fresh four-column manager is set on every bind. The column count matches the
        // divide-by-four cell width in ImageAdapter and the four-image cap below.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        holder.rec.setLayoutManager(layoutManager);

        final  QueryLogisticInfoEntity.PartInfos entity = mData.get(position);


        // A logistic parcel shows the carrier name and number separated by two spaces, plus a
        // status taken from remarks. Any other parcel shows the self-pickup label and the shipped
        // status.
        if (entity.isLogistic()) {
            holder.tv_id.setText(entity.getCourierTypeName()+"  "+entity.getCourierNo());

            // Remarks code 1 maps to awaiting shipment, 2 to in transit and 3 to signed for. A
            // null, empty or any other code falls back to shipped.
            if (entity.getRemarks()!=null&&!entity.getRemarks().equals("")){
                switch (entity.getRemarks()){
                    case "1":
                        holder.tv_state.setText("待发货");
                        break;
                    case "2":
                        holder.tv_state.setText("运输中");
                        break;
                    case "3":
                        holder.tv_state.setText("已签收");
                        break;
                    default:
                        holder.tv_state.setText("已发货");
                        break;

                }
            }else{
                holder.tv_state.setText("已发货");
            }
        } else {
            holder.tv_id.setText("自提");
            holder.tv_state.setText("已发货");
        }
        // For example, a part product count of 3 yields 共3件商品.
        holder.tv_order_num.setText("共" + entity.getPartProductNum() + "件商品");
        // When traces exist, the acceptStation of the last element is shown. When there are none,
        // the line is hidden and its text emptied, so a reused card keeps no old text.
        if (entity.getTraces()!=null&&entity.getTraces().size()>0){
            holder.tv_msg.setVisibility(View.VISIBLE);
            holder.tv_msg.setText(entity.getTraces().get(entity.getTraces().size()-1).getAcceptStation());
        }else{
            holder.tv_msg.setVisibility(View.GONE);
            holder.tv_msg.setText("");
        }

        // The full goods list is copied here so that the expand and collapse handlers always slice
        // from it. addAll requires getGoodInfos to be non-null.
        final List<QueryLogisticInfoEntity.GoodInfos> imgList = new ArrayList<>();
        imgList.clear();
        imgList.addAll(entity.getGoodInfos());
        final List<QueryLogisticInfoEntity.GoodInfos> needList = new ArrayList<>();

        // A new inner adapter is created on each bind. The toggle handler below shares it through
        // needList, which is the list the adapter displays.
        final ImageAdapter adapter = new ImageAdapter(activity);
        holder.rec.setAdapter(adapter);
        // Only logistic parcels react to a tap. The order id is passed as a string extra named
        // orderId.
        holder.ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity.isLogistic()){
                    Intent intent = new Intent(activity, GoodLogisticsActivity.class);
                    intent.putExtra("orderId", entity.getOrderId()+"");
                    activity.startActivity(intent);
                }
            }
        });
        // The holder is reused across positions, so the listener from the previous bind is removed
        // first. Without this step, every rebind would stack another listener on the grid, each
        // one holding an older entity.
        if (holder.itemTouchListener != null) {
            holder.rec.removeOnItemTouchListener(holder.itemTouchListener);
        }
        // A tap on the image grid runs the same action as a tap on the card.
        holder.itemTouchListener = new RecyclerItemClickListener(activity, holder.rec, new RecyclerItemClickListener.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (entity.isLogistic()){
                    Intent intent = new Intent(activity, GoodLogisticsActivity.class);
                    intent.putExtra("orderId", entity.getOrderId()+"");
                    activity.startActivity(intent);
                }
            }
        });
        holder.rec.addOnItemTouchListener(holder.itemTouchListener);


        // show at most 4 images until the user expands the list
        needList.clear();
        // For example, 6 goods show the button as 查看全部 with the first 4 images. With 4 or fewer
        // goods, the button is hidden and all images are shown.
        if (imgList.size() > 4) {
            holder.tv_tx_btn.setVisibility(View.VISIBLE);
            holder.tv_tx_btn.setText("查看全部");
            needList.clear();
            for (int i = 0; i < 4; i++) {
                needList.add(imgList.get(i));
            }
            adapter.setData(needList);
        } else {
            holder.tv_tx_btn.setVisibility(View.GONE);
            needList.clear();
            needList.addAll(imgList);
            adapter.setData(needList);
        }
        // The handler captures imgList, needList and adapter from this bind, so it always acts on
        // the parcel currently bound to the holder.
        holder.tv_tx_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expanded state lives only in the button text. 查看全部 means collapsed, so a tap
                // shows all goods and relabels the button 收起; any other text collapses the grid
                // back to the first four.
                if (holder.tv_tx_btn.getText().toString().equals("查看全部")) {
                    needList.clear();
                    needList.addAll(imgList);
                    adapter.setData(needList);
                    holder.tv_tx_btn.setText("收起");
                } else {

                    needList.clear();
                    // The button is visible only when there are more than four goods, so indices 0
                    // to 3 exist here.
                    for (int i = 0; i < 4; i++) {
                        needList.add(imgList.get(i));
                    }
                    adapter.setData(needList);
                    holder.tv_tx_btn.setText("查看全部");
                }

            }
        });

    }



    /**
     * Each card owns one instance of this adapter, created during the outer bind.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.UnitItemHolder> {
        private List<QueryLogisticInfoEntity.GoodInfos> itemOrderRespsBeans;
        private Context mContext;

        public ImageAdapter(Context context) {
            mContext = context;
        }

        /**
         * Keeps the given list itself, which is the outer needList. Refilling that list and
         * calling setData again therefore redraws the grid.
         */
        public void setData(List<QueryLogisticInfoEntity.GoodInfos> data) {
            itemOrderRespsBeans = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ImageAdapter.UnitItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_logistics_image, parent, false);

            return new ImageAdapter.UnitItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull UnitItemHolder holder, int position) {
            // The cell side is the screen width minus 72 dp, split four ways. For example, a 1080
            // px screen with dip2px returning 216 gives cells of (1080 - 216) / 4 = 216 px square.
            // The cast requires mContext to be an Activity.
            int pics = (Util.getDisplay((Activity) mContext).widthPixels - Util.dip2px(mContext, 72)) / 4;
            Util.setWidthAndHeight(holder.rl, pics, pics);
            Glide.with(mContext).load(itemOrderRespsBeans.get(position).getProductImage()).into(holder.iv_good);
            // The quantity badge appears only when the count is above one; for example, 3 shows
            // 3件. Single items hide the badge, which also resets a recycled cell.
            if (itemOrderRespsBeans.get(position).getProductNum() > 1) {
                holder.tv_num.setVisibility(View.VISIBLE);
                holder.tv_num.setText(itemOrderRespsBeans.get(position).getProductNum() + "件");
            } else {
                holder.tv_num.setVisibility(View.GONE);
            }


        }

        @Override
        public int getItemCount() {
            // This throws if setData has not been called, because the list starts out null. The
            // outer bind calls setData in both branches after attaching the adapter.
            return itemOrderRespsBeans.size();
        }


        class UnitItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_good)
            ImageView iv_good;
            @BindView(R.id.tv_num)
            TextView tv_num;
            @BindView(R.id.rl)
            RelativeLayout rl;

            public UnitItemHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rec)
        RecyclerView rec;
        @BindView(R.id.ll1)
        LinearLayout ll1;
        @BindView(R.id.tv_tx_btn)
        TextView tv_tx_btn;
        @BindView(R.id.tv_id)
        TextView tv_id;
        @BindView(R.id.tv_order_num)
        TextView tv_order_num;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_order)
        TextView tv_order;
        /**
         * Holds the touch listener last added to rec, so that the next bind can remove it.
         */
        RecyclerView.OnItemTouchListener itemTouchListener;


        public ViewHolder(@NonNull View view) {
            super(view);
            // itemView is the same view passed to super, so the lookups run against the inflated
            // card.
            ButterKnife.bind(this, itemView);
        }
    }
}
