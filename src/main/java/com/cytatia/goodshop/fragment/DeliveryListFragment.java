/*
 * Shows a checkable list of goods in a RecyclerView, with a check-all button and a label giving
 * how many items are checked. The fragment and its adapter share one list of entities, and each
 * entity carries its own checked flag. A tap on a row or on check-all changes those flags, redraws
 * the list through the adapter, recomputes the label and the all-checked flag, and then calls the
 * optional Click callback. setAdapter must run before any tap is handled, because both click paths
 * call adapter.setData.
 */
package com.cytatia.goodshop.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.bean.ListGoodsEntity;
import com.cytatia.goodshop.util.Util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 供应商 物流 选择列表
 *
 */
public class DeliveryListFragment extends BaseFragment {
    FragmentListener mFragmentListener;
    @BindView(R.id.ll_have)
    LinearLayout ll_have;
    @BindView(R.id.iv_check_all)
    ImageView iv_check_all;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    ListAdapter adapter;
    /**
     * Tracks whether every item is currently checked. setCheckAll flips it, and a row tap
     * recomputes it from a fresh count of checked items.
     */
    boolean checkAll = false;

    public void setFragmentListener(FragmentListener mFragmentListener) {
        this.mFragmentListener = mFragmentListener;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_filllogisticsnum;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Set to true on each scroll event when item 0 is fully visible, and to false otherwise.
     */
    private boolean ptrScroll = false;

    /**
     * The same list object is handed to the adapter, so checked flags changed here are what the
     * adapter draws once it is notified.
     */
    public List<ListGoodsEntity> list = new ArrayList<>();

    Click click;

    public DeliveryListFragment() {
    }

    /**
     * Takes the caller's list and a callback that is told after every change to the selection.
     */
    public DeliveryListFragment(List<ListGoodsEntity> list, Click click) {
        this.list = list;
        this.click = click;
    }

    public interface Click {
        void choose();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the adapter here, so that adapter is non-null before any check-all or row click
        // can reach adapter.setData.
        setAdapter();
    }

    /**
     * Sets every item to the opposite of the current checkAll flag, not to the opposite of each
     * item's own state. For example, with 3 items of which 1 is checked and checkAll false, all 3
     * become checked, the label reads "3" and checkAll becomes true.
     */
    @OnClick({R.id.iv_check_all})
    void setCheckAll() {
        if (checkAll) {
            iv_check_all.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChecked(false);
            }
            tv_num.setText("0");
        } else {
            iv_check_all.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_checked));
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChecked(true);
            }
            tv_num.setText(list.size() + "");
        }
        // Flipped only after the items and the label have been updated, so both branches above
        // read the old value.
        checkAll = !checkAll;
        adapter.setData(list);
        // The callback fires after the flags, the label and the list are all updated, so a
        // listener sees the final selection.
        if (click != null)
            click.choose();
    }


    protected void setAdapter() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new ListAdapter(getActivity(), list, new ListAdapter.clickItem() {
            @Override
            public void click(int position) {
                // Toggles the tapped item, then counts every checked item again instead of
                // adjusting a running total. For example, with 4 items of which 3 are checked,
                // tapping the unchecked one gives a count of 4, which equals the size, so the
                // all-checked icon shows, checkAll becomes true and the label reads "4".
                list.get(position).setChecked(!list.get(position).isChecked());
                adapter.setData(list);
                //设置全选状态
                int count = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        count++;
                    }
                }
                if (list.size() == count) {
                    iv_check_all.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_checked));
                    checkAll = true;
                } else {
                    iv_check_all.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
                    checkAll = false;
                }
                tv_num.setText(count + "");
                if (click != null)
                    click.choose();
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * Draws each entity as a row with a check icon, an image, a name, a spec line, a price and a
     * quantity. Taps are passed on to the fragment through clickItem, with the row position.
     */
    static class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        Activity activity;
        public List<ListGoodsEntity> mData = new ArrayList<>();
        clickItem clickItem;

        public ListAdapter(Activity activity, List<ListGoodsEntity> mData, clickItem clickItem) {
            this.activity = activity;
            this.mData = mData;
            this.clickItem = clickItem;
        }


        /**
         * Replaces the backing list and redraws every row; the fragment passes the same list it
         * already holds, so this acts as a full refresh.
         */
        public void setData(List<ListGoodsEntity> mData) {
            this.mData = mData;
            notifyDataSetChanged();
        }

        @Override
        public @NonNull
        ListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_delivery, parent, false);
            return new ListAdapter.ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ListAdapter.ViewHolder holder, int position) {
            ListGoodsEntity listGoodsEntity = mData.get(position);
            if (listGoodsEntity.isChecked()) {
                holder.iv_ischecked.setImageDrawable(activity.getResources().getDrawable(R.mipmap.iv_delivery_checked));
            } else {
                holder.iv_ischecked.setImageDrawable(activity.getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
            }
            // Skipping the memory cache makes the image load again rather than come from Glide's
            // in-memory cache, and the placeholder shows until it arrives.
            Glide.with(activity).
                    load(listGoodsEntity.getProductImage()).
                    skipMemoryCache(true).
                    placeholder(R.mipmap.ivoccupation_nor).into(holder.goods_image);
            holder.tv_num.setText("x" + listGoodsEntity.getProductNum());
            DecimalFormat df = new DecimalFormat();
            String style = "0.00";
            df.applyPattern(style);
            holder.tv_name.setText(listGoodsEntity.getProductName());
            holder.tv_sku.setText(listGoodsEntity.getProductItemName());
            // The price is shown with exactly two decimals, and the text up to the last dot of the
            // raw price string is drawn 1.27 times larger. For example, a price of 12.5 is shown
            // as "12.50" with "12" enlarged.
            SpannableString productPrice = new SpannableString(df.format(new BigDecimal(listGoodsEntity.getPrice())));
            productPrice.setSpan(new RelativeSizeSpan(1.27f), 0, String.valueOf(listGoodsEntity.getPrice()).lastIndexOf("."), 0);
            holder.tv_price.setText(productPrice);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem != null) {
                        // Passes the position this holder was bound at; the fragment uses it to
                        // index its own list.
                        clickItem.click(position);
                    }
                }
            });
        }

        interface clickItem {
            void click(int position);
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor through the generated binding
         * class.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_ischecked)
            ImageView iv_ischecked;
            @BindView(R.id.goods_image)
            ImageView goods_image;
            @BindView(R.id.tv_name)
            TextView tv_name;
            @BindView(R.id.tv_sku)
            TextView tv_sku;
            @BindView(R.id.tv_price)
            TextView tv_price;
            @BindView(R.id.tv_num)
            TextView tv_num;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Callback carrying a tab index and an item count.
     */
    public interface FragmentListener {
        void onFragment(int tab, int size);
    }


}
