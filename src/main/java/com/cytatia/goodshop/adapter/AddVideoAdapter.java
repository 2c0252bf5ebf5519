/*
 * Shows a selectable list of videos in a RecyclerView, each row with name, view count, cover
 * image, hashtag-style tags, and optional bound-product and per-view price markers. The owner
 * supplies the list and callbacks through setData. Row taps go to SetIsItSelected, while the
 * adapter only renders each item's isItSelected flag. Tapping the cover plays the video
 * fullscreen, the product icon fetches product details over the network and opens a dialog, and
 * the coin icon opens a reward explanation dialog.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.BindProductBean;
import com.cytatia.goodshop.bean.LiveVideoListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.BindProductDialog;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddVideoAdapter extends RecyclerView.Adapter<AddVideoAdapter.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before setData is ever called.
     */
    private List<LiveVideoListBean.ReturnDataBean> mData = new ArrayList<>();
    private NotifyList notifyList;
    private SetIsItSelected isItSelected;

    private Activity activity;

    public AddVideoAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The caller's list is kept by reference, so later changes the caller makes to it show up on
     * the next notify.
     */
    public void setData(NotifyList notifyList, SetIsItSelected isItSelected, List<LiveVideoListBean.ReturnDataBean> mData) {
        this.mData = mData;
        this.notifyList = notifyList;
        this.isItSelected = isItSelected;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_video,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A selected row reports selectedB and an unselected row reports selectedT. Nothing here
        // flips the flag, so the checkbox image only changes once the callback alters the data and
        // the list is redrawn.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItSelected != null) {
                    if (mData.get(position).isItSelected()) {
                        isItSelected.selectedB(position);
                    } else {
                        isItSelected.selectedT(position);
                    }
                }
            }
        });
        holder.tv_detail_live_good_name.setText(mData.get(position).getVideoName());
        holder.tv_ll.setText("浏览：" + Util.formatNum(mData.get(position).getHits() + "", false));
        Glide.with(activity)
                .load(mData.get(position).getShareImg())
                .skipMemoryCache(false)
                .placeholder(R.mipmap.ivoccupation_nor)
                .into(holder.iv_detail_live_good);

        // A null tag name is replaced with an empty string so the split below cannot throw. With
        // no tags, the flow layout is hidden.
        if (mData.get(position).getTagName() != null && !mData.get(position).getTagName().isEmpty()) {
            holder.fl_keyword.setVisibility(View.VISIBLE);
        } else {
            mData.get(position).setTagName("");
            holder.fl_keyword.setVisibility(View.GONE);
        }

        // Each comma-separated tag gets a leading "#", e.g. "food,travel" becomes "#food" and
        // "#travel". An empty name yields a single "#" entry inside the hidden layout.
        String[] split = mData.get(position).getTagName().split(",");
        for (int i = 0; i < split.length; i++) {
            split[i] = "#" + split[i];
        }
        List<String> list = Arrays.asList(split);
        holder.fl_keyword.setViews(list, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String value) {

            }
        });

        holder.iv_detail_live_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JzvdStd.startFullscreenDirectly(activity, JzvdStd.class, mData.get(position).getVideoUrl(), mData.get(position).getVideoName());
            }
        });

        // The check image is set on every bind because holders are reused, and a stale image from
        // another row would otherwise remain.
        if (mData.get(position).isItSelected()) {
            holder.iv_product_choose.setImageResource(R.mipmap.iv_delivery_checked);
        } else {
            holder.iv_product_choose.setImageResource(R.mipmap.iv_delivery_unchecked);
        }

        if (mData.get(position).getProductId() != null) {
            holder.iv_bind_product.setVisibility(View.VISIBLE);
        } else {
            holder.iv_bind_product.setVisibility(View.GONE);
        }

        // An adFlag of 0 hides both the coin icon and the price. Any other value shows them, with
        // the price followed by a per-view unit suffix.
        if (mData.get(position).getAdFlag() == 0) {
            holder.iv_coin_product.setVisibility(View.GONE);
            holder.tv_single_price.setVisibility(View.GONE);
        } else {
            holder.iv_coin_product.setVisibility(View.VISIBLE);
            holder.tv_single_price.setVisibility(View.VISIBLE);
            holder.tv_single_price.setText(mData.get(position).getPrice() + "元/次");
        }

        holder.iv_bind_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is only sent when Util.isFastClick() returns true; otherwise the tap
                // does nothing.
                if (Util.isFastClick()) {
                    getLiveVideoProductInfo(mData.get(position).getId());
                }
            }
        });

        holder.iv_coin_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommission(mData.get(position).getPrice());
            }
        });
    }

    /**
     * Fetches the product bound to the given video id asynchronously. When processResponseError
     * returns false it has already dealt with the bad response, so nothing more is done.
     */
    void getLiveVideoProductInfo(int id) {
        RestClient.apiService().getLiveVideoProductInfo(id).enqueue(new Callback<BindProductBean>() {
            @Override
            public void onResponse(Call<BindProductBean> call, Response<BindProductBean> response) {
                if (!RestClient.processResponseError(activity, response)) {
                    return;
                }
                // A null delete marker means the product is still valid and its details open in
                // BindProductDialog. Any non-null value shows a short toast saying the product is
                // no longer valid.
                if (response.body().getReturnData().isDelete() == null) {
                    new BindProductDialog(activity, R.style.Theme_ShareDialog, response.body()).show();
                } else {
                    ToastUtils.showToastShort("商品已失效");
                }

            }

            @Override
            public void onFailure(Call<BindProductBean> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Fills the reward dialog from DialogUtil with the given price string, both as the headline
     * amount and inside the explanation text. The close icon dismisses it.
     */
    void showCommission(String coin) {
        Dialog dialog2 = new DialogUtil(activity).CommissionDialog();
        ImageView iv_close = dialog2.findViewById(R.id.iv_close);
        TextView tv_price = dialog2.findViewById(R.id.tv_price);
        TextView tv_content = dialog2.findViewById(R.id.tv_content);
        tv_price.setText(coin + "元");
        tv_content.setText("用户通过你的直播视频直播间，浏览一次此视频，你将获得 " + coin + " 元的奖励；次日凌晨0:00结算");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

    }

    public interface NotifyList {
        void nofify();
    }

    public interface SetIsItSelected {
        void selectedT(int position);

        void selectedB(int position);
    }

    /**
     * Fields are package-private so the binding class can assign them. ButterKnife.bind in the
     * constructor fills them from the inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_detail_live_good_name;
        RoundedImageView iv_detail_live_good;
        ImageView iv_product_choose;
        FlowLayout fl_keyword;
        TextView tv_ll;
        ImageView iv_bind_product;
        ImageView iv_coin_product;
        TextView tv_single_price;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
