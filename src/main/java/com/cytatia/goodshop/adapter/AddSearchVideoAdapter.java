/*
 * Shows a list of live video records in a RecyclerView. Each row is built from
 * item_add_search_video with a name, a formatted view count, a share image and '#'-prefixed tags,
 * filled in as the poster adapter does. Each row adds three actions. Tapping the image plays the
 * video fullscreen with JzvdStd. The bind-product icon asks RestClient for product data and opens
 * a BindProductDialog. The coin icon fills a commission dialog with the row's price. setData
 * supplies the list, and getIsItSelected registers the row click listener.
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

public class AddSearchVideoAdapter extends RecyclerView.Adapter<AddSearchVideoAdapter.ViewHolder> {

    /**
     * Empty until setData is called; after that it is the caller's own list.
     */
    private List<LiveVideoListBean.ReturnDataBean> mData = new ArrayList<>();
    private NotifyList notifyList;
    private Activity activity;

    public AddSearchVideoAdapter(Activity activity) {
        this.activity = activity;
    }

    private SetIsItSelected isItSelected;

    public interface SetIsItSelected {
        void selectedT(int curr);
    }

    public void getIsItSelected(SetIsItSelected isItSelected) {
        this.isItSelected = isItSelected;
    }


    public interface NotifyList {
        void nofify();
    }

    public void setData(NotifyList notifyList, List<LiveVideoListBean.ReturnDataBean> data) {
        this.mData = data;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }

    @Override
    public AddSearchVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_search_video, parent, false);
        return new AddSearchVideoAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final AddSearchVideoAdapter.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItSelected != null) isItSelected.selectedT(position);
            }
        });
        holder.tv_detail_live_good_name.setText(mData.get(position).getVideoName());
        holder.tv_ll.setText("浏览：" + Util.formatNum(mData.get(position).getHits() + "", false));
        Glide.with(activity)
                .load(mData.get(position).getShareImg())
                .skipMemoryCache(false)
                .placeholder(R.mipmap.ivoccupation_nor)
                .into(holder.iv_detail_live_good);
        // Plays the row's videoUrl fullscreen under its video name, using the position captured
        // when the row was bound.
        holder.iv_detail_live_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JzvdStd.startFullscreenDirectly(activity, JzvdStd.class,
                        mData.get(position).getVideoUrl(),
                        mData.get(position).getVideoName());
            }
        });
        // Null or empty tag names are stored back as "" and hide the tag row. The split below then
        // yields a single "#" entry that is not shown.
        if (mData.get(position).getTagName() != null && !mData.get(position).getTagName().isEmpty()) {
            holder.fl_keyword.setVisibility(View.VISIBLE);
        } else {
            mData.get(position).setTagName("");
            holder.fl_keyword.setVisibility(View.GONE);
        }

        String[] str = mData.get(position).getTagName().split(",");
        for (int i = 0; i < str.length; i++) {
            str[i] = "#" + str[i];
        }
        List<String> list = Arrays.asList(str);
        holder.fl_keyword.setViews(list, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String tag) {
            }
        });
        // The bind-product icon shows only when the record has a non-null product id; its click
        // listener is set in both cases.
        if (mData.get(position).getProductId() != null) {
            holder.iv_bind_product.setVisibility(View.VISIBLE);
        } else {
            holder.iv_bind_product.setVisibility(View.GONE);
        }
        // An adFlag of 0 hides both the coin icon and the price. Any other value shows the price
        // per view: a price of "0.5" reads "0.5元/次".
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
                // The server request is sent only when Util.isFastClick() returns true; otherwise
                // the tap is ignored.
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
     * Asks for the product bound to a video id without blocking. If
     * RestClient.processResponseError accepts the response, a null isDelete() opens a
     * BindProductDialog with the whole body. Any other value shows the toast 商品已失效 ("product no
     * longer valid").
     */
    void getLiveVideoProductInfo(int id) {
        RestClient.apiService().getLiveVideoProductInfo(id).enqueue(new Callback<BindProductBean>() {
            @Override
            public void onResponse(Call<BindProductBean> call, Response<BindProductBean> response) {
                if (RestClient.processResponseError(activity, response)) {
                    if (response.body().getReturnData().isDelete() == null) {
                        BindProductDialog bindProductDialog = new BindProductDialog(activity, R.style.Theme_ShareDialog, response.body());
                        bindProductDialog.show();
                    } else {
                        ToastUtils.showToastShort("商品已失效");
                    }
                }
            }

            @Override
            public void onFailure(Call<BindProductBean> call, Throwable t) {
                // Network failures are handed to RestClient.processNetworkError together with the
                // activity.
                RestClient.processNetworkError(activity, t);
            }
        });

    }

    /**
     * 显示佣金规则
     */
    void showCommission(String Price) {
        // Fills the dialog returned by DialogUtil. With Price "0.5", tv_price reads "0.5元", and
        // the content promises 0.5 yuan for each view through the user's live room, settled at
        // midnight the next day. The close icon dismisses the dialog.
        final Dialog dialog = new DialogUtil(activity).CommissionDialog();
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_price = dialog.findViewById(R.id.tv_price);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_price.setText(Price + "元");
        tv_content.setText("用户通过你的直播视频直播间，浏览一次此视频，你将获得 " + Price + " 元的奖励；次日凌晨0:00结算");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Holds the row views that the binding class assigns. The fields are package-private so that
     * class, in the same package, can set them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_detail_live_good_name, tv_ll, tv_single_price;
        RoundedImageView iv_detail_live_good;
        FlowLayout fl_keyword;
        ImageView iv_bind_product;
        ImageView iv_coin_product;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
