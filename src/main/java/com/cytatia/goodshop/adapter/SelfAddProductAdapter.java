/*
 * Lists products in a RecyclerView so the user can pick some; each row shows name, stock, member
 * price, image and a checkbox icon. The caller hands over the list and two callbacks in one
 * setData call. Taps on rows with stock go to SetIsItSelected, and the item's isItSelected flag
 * decides which method runs and which checkbox icon shows. Self-supported rows get a rounded "自营"
 * badge before the name, drawn from one drawable built in the constructor and shared by all rows.
 * The delete dialog and request report a successful server reply through NotifyList.
 */
package com.cytatia.goodshop.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.SelfProductBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfAddProductAdapter extends RecyclerView.Adapter<SelfAddProductAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Starts empty, so getItemCount is 0 before setData. setData stores the caller's list, not a
     * copy.
     */
    private List<SelfProductBean.ReturnDataBean> mData = new ArrayList<>();
    private NotifyList notifyList;
    private SetIsItSelected isItSelected;
    /**
     * Built once and reused for every badge; its bounds come from its own minimum size.
     */
    private Drawable drawable2;

    public SelfAddProductAdapter(Activity activity) {
        this.activity = activity;
        // Sizes are given in dp and converted to pixels: a 32 by 17 dp box, 12 dp text and a 4 dp
        // corner radius. The fill colour carries alpha 0x1A, that is 26 of 255, so it is mostly
        // transparent behind the text.
        drawable2 = TextDrawable.builder()
                .beginConfig()
                .width(Util.dip2px(activity, 32))
                .height(Util.dip2px(activity, 17))
                .textColor(activity.getResources().getColor(R.color.color_fc2928))
                .fontSize(Util.dip2px(activity, 12))
                .endConfig()
                .buildRoundRect("自营", Color.parseColor("#1AFC2928"), Util.dip2px(activity, 4));
        // ImageSpan draws the drawable within its bounds. A new Drawable has empty bounds, so
        // without this call the badge would not appear.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
    }

    /**
     * Replaces the list and both callbacks at once, then redraws all rows. Either callback may be
     * null, since every use checks for null first.
     */
    public void setData(NotifyList notifyList, SetIsItSelected isItSelected, List<SelfProductBean.ReturnDataBean> mData) {
        this.mData = mData;
        this.notifyList = notifyList;
        this.isItSelected = isItSelected;
        notifyDataSetChanged();
    }


    @Override
    public SelfAddProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_product, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final SelfAddProductAdapter.ViewHolder holder, final int position) {

        // A null or zero stock marks the product as invalid, so a toast is shown and no callback
        // runs. For example, stock 0 shows "失效商品不可添加"; stock 5 and unselected calls
        // selectedT(position); stock 5 and selected calls selectedB(position).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.get(position).getStock() == null || mData.get(position).getStock() == 0) {
                    Util.toast(activity, "失效商品不可添加");
                    return;
                }
                if (isItSelected != null) {
                    if (mData.get(position).isItSelected()) {
                        isItSelected.selectedB(position);
                    } else {
                        isItSelected.selectedT(position);
                    }
                }
            }
        });

        // Only getIsSelfSupport equal to 1 shows the badge version of the name; any other value
        // shows the plain name.
        if (mData.get(position).getIsSelfSupport() == 1) {
            setTextStyle(mData.get(position).getName(), holder.tv_product_name);
        } else {
            holder.tv_product_name.setText(mData.get(position).getName());
        }
        // String concatenation prints a null stock as "null".
        holder.tv_detail_live_good_kc.setText("库存：" + mData.get(position).getStock());
        holder.tv_product_limit.setText("限购：" + mData.get(position).getPurchaseLimit());
        // The limit text is filled but hidden with INVISIBLE, so it still takes its space in the
        // row. The non-member label uses GONE and takes no space.
        holder.tv_product_limit.setVisibility(View.INVISIBLE);
        holder.tv_no_vip_price.setText("¥"+ mData.get(position).getMemberPrice());
        holder.tv_no_vip.setVisibility(View.GONE);
        //商品图片
        Glide.with(activity).load(mData.get(position).getImage()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(holder.iv_detail_live_good);
        //库存不为0是则不显示，否则显示已失效
        if (mData.get(position).getStock() != null) {
            // Zero stock shows the invalid label and dims the image to alpha 68 of 255; any other
            // stock hides the label and restores alpha 255. Both branches set both views, because
            // a recycled holder keeps the previous row's state.
            if (mData.get(position).getStock() == 0) {
                holder.tv_is_enable.setVisibility(View.VISIBLE);
                holder.iv_detail_live_good.setImageAlpha(68);
            } else {
                holder.tv_is_enable.setVisibility(View.GONE);
                holder.iv_detail_live_good.setImageAlpha(255);

            }
        } else {
            // A null stock is treated like zero, matching the check in the click handler.
            holder.tv_is_enable.setVisibility(View.VISIBLE);
            holder.iv_detail_live_good.setImageAlpha(68);
        }
        //是否预售
        if (mData.get(position).getIsSale() == 1) {
            holder.iv_pre_sale.setVisibility(View.VISIBLE);
        } else {
            holder.iv_pre_sale.setVisibility(View.GONE);
        }
        // The fission label and the distribution reward are always hidden in this list.
        holder.tv_is_fission.setVisibility(View.GONE);
        holder.tv_distribution_reward.setVisibility(View.GONE);
        // The checkbox follows the item's flag at bind time, so a selection change only shows
        // after the row is bound again.
        if (mData.get(position).isItSelected()) {
            holder.iv_product_choose.setImageResource(R.mipmap.iv_delivery_checked);
        } else {
            holder.iv_product_choose.setImageResource(R.mipmap.iv_delivery_unchecked);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_product_name;//商品名称
        TextView tv_detail_live_good_kc;//商品库存
        TextView tv_product_limit;//商品限购
        TextView tv_no_vip;//非会员价
        TextView tv_no_vip_price;//非会员价格
        TextView tv_distribution_reward;//分销奖励
        TextView tv_is_enable;//是否失效
        RoundedImageView iv_detail_live_good;//商品图片
        ImageView iv_product_choose;//商品选择框
        ImageView iv_pre_sale;//是不是预售
        TextView tv_is_fission;//拼团活动中

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @SuppressLint("ResourceAsColor")
    private void setTextStyle(String str, TextView tv) {
        // Three spaces are prepended and the span covers only the first one. The badge replaces
        // that character and the other two spaces leave a gap before the name; for example, "Tea"
        // becomes "   Tea" with the badge over index 0.
        SpannableString sp = new SpannableString("   " + str);

        ImageSpan span2 = new ImageSpan(drawable2);

        sp.setSpan(span2, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
    }


    /**
     * Called after a successful delete so the owner can reload the list.
     */
    public interface NotifyList {
        void nofify();
    }

    /**
     * selectedT is called for an unselected row and selectedB for a selected one, both with the
     * bound position.
     */
    public interface SetIsItSelected {
        void selectedT(int position);

        void selectedB(int position);
    }

    /**
     * 结束或者删除直播间
     */
    private void deleteDialog(int id, boolean isState) {
        // The dialog's title and message depend on isState: true means delete and false means end.
        // The left button only closes the dialog. The right button sends the delete request when
        // isState is true, then closes in both cases.
        final Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView btn_left = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        if (isState) {
            tv_title.setText("删除直播");
            tv_msg.setText("确认删除当前直播？");
        } else {
            tv_title.setText("结束直播");
            tv_msg.setText("确认结束当前直播？");
        }
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isState)
                    deleteLive(id);
                chooseAskDialog.dismiss();
            }
        });
    }

    //删除直播间
    void deleteLive(int id) {
        // The request is enqueued asynchronously, and Retrofit delivers its callbacks on the
        // Android main thread.
        Call<BaseJSON> call = RestClient.apiService().getDelLiveRoon(id);
        call.enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(@NonNull Call<BaseJSON> call, @NonNull Response<BaseJSON> response) {
                // When RestClient.processResponseError returns false, the body is not read.
                if (!RestClient.processResponseError(activity, response)) {
                    return;
                }
                BaseJSON json = response.body();
                // Only return code "0000" notifies the owner and shows the success toast; any
                // other code ends without a message.
                if ("0000".equals(json.getReturnCode())) {
                    if (notifyList != null) {
                        notifyList.nofify();
                    }
                    ToastUtils.showToastShort("删除成功");
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseJSON> call, @NonNull Throwable t) {
                // Network failures are passed to RestClient.processNetworkError together with the
                // activity.
                RestClient.processNetworkError(activity, t);
            }
        });
    }


}
