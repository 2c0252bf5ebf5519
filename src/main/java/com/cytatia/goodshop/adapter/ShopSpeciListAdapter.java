/*
 * Shows a list of product specification items in a RecyclerView, one row each with image, name,
 * price, a struck-through market price, stock, total sales and 30-day sales. setData swaps in a
 * new list and setShow turns the check icon on or off, and both redraw every row. Row taps go to a
 * single clickItem listener as the row's bind-time position; with no listener registered, taps do
 * nothing. A default item hides its set-default, delete and shelf buttons, so those callbacks can
 * only fire for non-default rows.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.ProSpeItems;

import java.util.ArrayList;
import java.util.List;

public class ShopSpeciListAdapter extends RecyclerView.Adapter<ShopSpeciListAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called; getItemCount
     * calls size() on it, so it must not be set to null.
     */
    public List<ProSpeItems.Data> mData = new ArrayList<>();
    Dialog bottomDialog = null;
    /**
     * Single receiver for every row action; left null, all row taps are ignored.
     */
    clickItem clickItem;
    /**
     * When true, every row shows its check icon; changed only through setShow, which redraws all
     * rows.
     */
    boolean isShow;//编辑的状态
    /**
     * Used as the Glide context and to resolve the check icon drawables.
     */
    Activity activity;

    public ShopSpeciListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickItem(ShopSpeciListAdapter.clickItem item) {
        clickItem = item;
    }

    /**
     * Keeps the given list object itself rather than a copy, and redraws all rows; later changes
     * to that list show on the next redraw.
     */
    public void setData(List<ProSpeItems.Data> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * The icon image still follows each item's checked flag, so turning edit mode off and on keeps
     * the selections.
     */
    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    @Override
    public ShopSpeciListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the parent while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_speci, parent, false);
        ShopSpeciListAdapter.ViewHolder viewHolder = new ShopSpeciListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ShopSpeciListAdapter.ViewHolder holder, int position) {
        // Listeners are replaced on every bind, so a recycled holder never keeps the previous
        // item's handlers; each captures this bind's position, e.g. deleting on the row bound at 3
        // calls del(3).
        holder.tvSetDef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.def(position);
                }
            }
        });
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.del(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.setOnItemClick(position);
                }
            }
        });
        // The edit button stays visible for every row, including the default one.
        holder.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.edit(position);
                }
            }
        });
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.btn2(position);
                }
            }
        });
        // Set unconditionally on every bind, so the market price always shows.
        holder.tvBeforePrice.setVisibility(View.VISIBLE);
         if (isShow) {
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            holder.iv_check.setVisibility(View.GONE);
        }
         // The icon image is picked on every bind even while hidden, so it is already correct when
         // setShow(true) reveals it.
         if (mData.get(position).isChecked()){
             holder.iv_check.setImageDrawable(activity.getResources().getDrawable(R.mipmap.iv_delivery_checked));
         }else {
             holder.iv_check.setImageDrawable(activity.getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
         }
        // Loads the item image unless it is null or empty, and falls back to the default image
        // otherwise.
        if (mData.get(position).getImage()!=null&&!mData.get(position).getImage().equals("")) {
            Glide.with(activity)
                    .load(mData.get(position).getImage()).into(holder.ivShop);
        } else {
            Glide.with(activity)
                    .load(mData.get(position).getDefaultImage()).into(holder.ivShop);
        }
        holder.tvShopName.setText(mData.get(position).getRealSpecificationNames());
        holder.tvShopPrice.setText("¥" + mData.get(position).getPrice());
        // ORs the strike-through flag into the existing paint flags so others are kept; rebinding
        // sets it again, which has no further effect.
        holder.tvBeforePrice.getPaint().setFlags(holder.tvBeforePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // For example, a market price of 99 shows as "¥99".
        holder.tvBeforePrice.setText("¥" + mData.get(position).getMarketPrice());
        // Labels read stock and cumulative sales, followed by the value as returned.
        holder.tvShopStock.setText("库存" + mData.get(position).getStock());
        holder.tvShopNum.setText("累计销量" + mData.get(position).getSales());
        // A disabled item shows the type label and its shelf button reads "list for sale"; an
        // enabled one hides the label and reads "take down". Both call btn2 with only the
        // position, so the listener must read the enabled flag itself.
        if (!mData.get(position).isEnable()) {
            holder.tvTypeName.setVisibility(View.VISIBLE);
           holder.tvShare.setText("上架");
        } else {
            holder.tvTypeName.setVisibility(View.GONE);
        holder.tvShare.setText("下架");
        }
        // A default item shows only the default marker, so def, del and btn2 cannot be triggered
        // from its row.
        if (mData.get(position).isDefault()) {
            holder.tvDef.setVisibility(View.VISIBLE);
            holder.tvSetDef.setVisibility(View.GONE);
            holder.tvDel.setVisibility(View.GONE);
            holder.tvShare.setVisibility(View.GONE);
        } else {
            holder.tvDef.setVisibility(View.GONE);
            holder.tvSetDef.setVisibility(View.VISIBLE);
            holder.tvDel.setVisibility(View.VISIBLE);
            holder.tvShare.setVisibility(View.VISIBLE);
        }
        holder.tvShopGet.setText("30日销量" + mData.get(position).getThirtyDaySaleVolume());

    }

    /**
     * Non-static inner class whose fields are filled when the constructor binds the row; it must
     * be built from an item_shop_speci view, or binding throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_shop)
        ImageView ivShop;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_price)
        TextView tvShopPrice;
        @BindView(R.id.tv_shop_stock)
        TextView tvShopStock;
        @BindView(R.id.tv_shop_num)
        TextView tvShopNum;
        @BindView(R.id.tv_shop_get)
        TextView tvShopGet;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_def)
        TextView tvDef;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_set_def)
        TextView tvSetDef;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.tv_before_price)
        TextView tvBeforePrice;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each method receives the adapter position captured when the row was last bound.
     */
    public interface clickItem {
        void def(int postion);

        void del(int position);

        void edit(int position);

        void setOnItemClick(int position);

        void btn2(int position);
    }


    public interface NotifyList {

        void nofify();
    }

    private void saveBtnManager(boolean Cancel) {
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_shop_stock, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = bottomDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(params);
        TextView contentTv = (TextView) bottomDialog.findViewById(R.id.content_tv);
        TextView outTv = (TextView) bottomDialog.findViewById(R.id.tv_out);
        TextView deleteTv = (TextView) bottomDialog.findViewById(R.id.tv_delete);
        TextView missTv = (TextView) bottomDialog.findViewById(R.id.tv_miss);
        outTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        missTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }
            }
        });
        bottomDialog.show();
    }
}
