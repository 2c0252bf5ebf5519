/*
 * Shows a list of spec groups (BigSkuEntity), each with a name, an optional delete label and a
 * nested three-column grid of values driven by a ShopSpecItemAdapter. Events from a nested grid
 * reach this adapter's listener with the outer group position added, so the host gets both the
 * group index and the child index. isShow, fixed at construction, decides whether the delete
 * labels appear.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.BigSkuEntity;

import java.util.ArrayList;
import java.util.List;

public class ShopSpecAddAdapter extends RecyclerView.Adapter<ShopSpecAddAdapter.ViewHolder> {
    Activity activity;
    public List<BigSkuEntity> mData = new ArrayList<>();
    public List<String> mDataItem = new ArrayList<>();
    clickItem clickItem;
    /**
     * Set only in the constructor; the same value applies to every row.
     */
    boolean isShow;

    public ShopSpecAddAdapter(Activity activity, boolean isShow) {
        this.activity = activity;
        this.isShow = isShow;
    }

    public void clickItem(clickItem listener) {
        this.clickItem = listener;
    }

    public void setData(List<BigSkuEntity> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_spec_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A fresh layout manager and child adapter are made on every bind, so a recycled row never
        // keeps an earlier group's values or callbacks.
        GridLayoutManager rvChannelLayoutManager = new GridLayoutManager(activity, 3);
        holder.rvCheckSpec.setLayoutManager(rvChannelLayoutManager);
        final ShopSpecItemAdapter adapt = new ShopSpecItemAdapter(activity);
        holder.tvName.setText(mData.get(position).getName());
        holder.rvCheckSpec.setAdapter(adapt);
        // setData on the child is skipped when the value list is null.
        if(mData.get(position).getValueRespList() != null){
            adapt.setData(mData.get(position).getValueRespList());
        }
        if (isShow) {
            holder.tvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.tvDelete.setVisibility(View.GONE);
        }

        // Bridges child events to the host: the group position comes from this bind, and the child
        // supplies its own index. For example, group 2 with value 1 calls setMsg(2, 1, msg).
        adapt.clickItem(new ShopSpecItemAdapter.clickItem() {
            @Override
            public void setMsg(int position1, String msg) {
                if (clickItem != null) {
                    clickItem.setMsg(position, position1, msg);
                }
            }

            @Override
            public void getItemClick(String value, int position, String descAll, String id) {

            }

            @Override
            public void getId(String value, int position) {

            }

            @Override
            public void getRefresh(String value, int position2) {
                if (clickItem != null) {
                    // The child's value is dropped, and an empty string goes to the host as
                    // itemSkuValue.
                    clickItem.getRefresh(position, position2, "");
                }
            }

            @Override
            public void remove(int childPosition) {
                if (clickItem != null) {
                    // Reports the pair (group, child); the adapter does not change the data
                    // itself.
                    clickItem.removeChild(position, childPosition);
                }
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    // Reports the group position only; the host must update mData and call
                    // setData.
                    clickItem.remove(position);
                }
            }
        });

    }

    /**
     * This adapter never calls getId or getItemClick.
     */
    public interface clickItem {
        void getRefresh(int pos, int childPos, String itemSkuValue);

        void remove(int pos);

        void removeChild(int pos, int childPos);

        void getId(String id, int position);

        void getItemClick(String id, int position, String descAll, String value);

        void setMsg(int position, int position1, String msg);

    }

    public interface NotifyList {
        void nofify();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_delete)
        TextView tvDelete;

        @BindView(R.id.rv_check_spec)
        RecyclerView rvCheckSpec;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
