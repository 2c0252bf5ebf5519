/*
 * Lists products in a RecyclerView so the user can pick which to add. Each row shows the name with
 * optional image labels, stock, purchase limit, two prices, status markers and a checkbox icon.
 * setData supplies the list and two callbacks: SetIsItSelected receives taps on valid rows, and
 * NotifyList is told after a successful delete request. Selection lives in each bean's
 * isItSelected flag, which the adapter only reads, so the callback owner must update the bean and
 * refresh the list for the icon to change. The two label drawables are built once and shared by
 * every row.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.PrudouctListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddProductAdapter extends RecyclerView.Adapter<AddProductAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<PrudouctListBean.ReturnDataBeanX.ReturnDataBean> mData = new ArrayList<>();
    private Activity activity;
    private String lableStr = "活动";
    /**
     * drawable shows lableStr and drawable2 the second label; both are built once here and reused
     * in every row by setTextStyle.
     */
    private Drawable drawable;
    private Drawable drawable2;
    private NotifyList notifyList;
    private SetIsItSelected isItSelected;

    public AddProductAdapter(Activity activity) {
        this.activity = activity;
        // Width 36, height 17, font size 12 and corner radius 4 each go through Util.dip2px before
        // use.
        drawable = TextDrawable.builder()
                .beginConfig()
                .width(Util.dip2px(activity, 36))
                .height(Util.dip2px(activity, 17))
                .textColor(activity.getResources().getColor(R.color.color_FC8F0F))
                .fontSize(Util.dip2px(activity, 12))
                .endConfig()
                .buildRoundRect(lableStr, Color.parseColor("#FEF3E7"), Util.dip2px(activity, 4));
        // ImageSpan places and draws the label by its bounds, so they are set once here, before
        // any row uses the shared drawable.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable2 = TextDrawable.builder()
                .beginConfig()
                .width(Util.dip2px(activity, 36))
                .height(Util.dip2px(activity, 17))
                .textColor(activity.getResources().getColor(R.color.color_fc2928))
                .fontSize(Util.dip2px(activity, 12))
                .endConfig()
                .buildRoundRect("自营", Color.parseColor("#1AFC2928"), Util.dip2px(activity, 4));
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
    }

    /**
     * The list is kept by reference and both callbacks are replaced together; passing null for a
     * callback turns off that notification.
     */
    public void setData(NotifyList notifyList, SetIsItSelected isItSelected, List<PrudouctListBean.ReturnDataBeanX.ReturnDataBean> data) {
        this.mData = data;
        this.notifyList = notifyList;
        this.isItSelected = isItSelected;
        notifyDataSetChanged();
    }

    @Override
    public AddProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_product, parent, false);
        return new AddProductAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AddProductAdapter.ViewHolder holder, int position) {
        //点击item切换选中状态，失效商品只提示
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any non-zero isEnable, or a null or 0 stock, only shows a toast, and selection is
                // left untouched.
                if (mData.get(position).getIsEnable() != 0 || mData.get(position).getStock() == null || mData.get(position).getStock() == 0) {
                    Util.toast(activity, "失效商品不可添加");
                } else if (isItSelected != null) {
                    if (mData.get(position).isIsItSelected()) {
                        isItSelected.selectedB(position);
                    } else {
                        isItSelected.selectedT(position);
                    }
                }
            }
        });

        /**
         *设置标签
         */
        if (mData.get(position).isActivity() && mData.get(position).getIsSelfSupport() == 1) {
            setTextStyle(mData.get(position).getName(), holder.tv_product_name, 1);
        } else if (mData.get(position).isActivity()) {
            setTextStyle(mData.get(position).getName(), holder.tv_product_name, 0);
        } else if (mData.get(position).getIsSelfSupport() == 1) {
            setTextStyle(mData.get(position).getName(), holder.tv_product_name, 2);
        } else {
            holder.tv_product_name.setText(mData.get(position).getName());
        }


        // A null stock prints as "null" after the prefix, because string concatenation turns null
        // into that text.
        holder.tv_detail_live_good_kc.setText("库存：" + mData.get(position).getStock());
        // A limit of null or 0 hides the view with INVISIBLE, which keeps its space so the row
        // layout does not shift.
        if (mData.get(position).getPurchaseLimit() != null) {
            if (mData.get(position).getPurchaseLimit() == 0) {
                holder.tv_product_limit.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_product_limit.setVisibility(View.VISIBLE);
                holder.tv_product_limit.setText("限购：" + mData.get(position).getPurchaseLimit());
            }
        } else {
            holder.tv_product_limit.setVisibility(View.INVISIBLE);
        }
        holder.tv_no_vip_price.setText("¥" + mData.get(position).getPrice());
        holder.tv_distribution_reward.setText("¥" + mData.get(position).getDistributionReward());
        Glide.with(activity).load(mData.get(position).getImage()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(holder.iv_detail_live_good);
        /**
         * 状态
         */
        if (mData.get(position).getStock() == null || mData.get(position).getStock() == 0 || mData.get(position).getIsEnable() == 1) {
            holder.tv_is_enable.setVisibility(View.VISIBLE);
            holder.iv_detail_live_good.setImageAlpha(68);
        } else {
            holder.tv_is_enable.setVisibility(View.GONE);
            holder.iv_detail_live_good.setImageAlpha(255);
        }
        // Only an isSale of 1 shows the pre-sale marker; the else branch resets recycled holders.
        if (mData.get(position).getIsSale() == 1) {
            holder.iv_pre_sale.setVisibility(View.VISIBLE);
        } else {
            holder.iv_pre_sale.setVisibility(View.GONE);
        }

        // An activity type of null, 0 or 1 shows the first text; any other value, such as 2, shows
        // the second.
        if (mData.get(position).getActivityType() == null || mData.get(position).getActivityType() == 0
                || mData.get(position).getActivityType() == 1) {
            holder.tv_is_fission.setText("积分优惠");
        } else {
            holder.tv_is_fission.setText("惊喜优惠");
        }

        /**
         * 选择
         */

        if (mData.get(position).isIsItSelected()) {
            holder.iv_product_choose.setImageResource(R.mipmap.iv_delivery_checked);
        } else {
            holder.iv_product_choose.setImageResource(R.mipmap.iv_delivery_unchecked);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields; each id must exist in
     * item_add_product, or binding fails.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;

        @BindView(R.id.tv_detail_live_good_kc)
        TextView tv_detail_live_good_kc;
        @BindView(R.id.tv_product_limit)
        TextView tv_product_limit;
        @BindView(R.id.tv_no_vip_price)
        TextView tv_no_vip_price;
        @BindView(R.id.tv_distribution_reward)
        TextView tv_distribution_reward;
        @BindView(R.id.tv_is_enable)
        TextView tv_is_enable;
        @BindView(R.id.iv_detail_live_good)
        RoundedImageView iv_detail_live_good;
        @BindView(R.id.iv_product_choose)
        ImageView iv_product_choose;
        @BindView(R.id.iv_pre_sale)
        ImageView iv_pre_sale;
        @BindView(R.id.tv_is_fission)
        TextView tv_is_fission;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 删除直播间
     */
    void deleteLive(final int id) {
        Call<BaseJSON> call = RestClient.apiService().getDelLiveRoon(id);
        call.enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    // The literal is compared first, so a null return code just fails the check
                    // instead of throwing.
                    if ("0000".equals(response.body().getReturnCode())) {
                        if (notifyList != null)
                            notifyList.nofify();
                        ToastUtils.showToastShort("删除成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * 删除/直播提示框
     */
    private void deleteDialog(final int id, final boolean isState) {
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
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteLive runs only when isState is true; with false, confirming just closes
                // the dialog and sends no request.
                if (isState) {
                    deleteLive(id);
                }
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * 标签类型 0-活动 1-活动+自营 2-自营
     */
    private void setTextStyle(String value, TextView view, int type) {
        SpannableString spannableString = null;
        if (type == 1) {
            spannableString = new SpannableString("    " + value);
        } else {
            spannableString = new SpannableString("   " + value);
        }
        if (type == 1) {
            spannableString.setSpan(new ImageSpan(drawable), 0, 1, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(" ", 1, 2, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ImageSpan(drawable2), 2, 3, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            if (type == 0) {
                spannableString.setSpan(new ImageSpan(drawable), 0, 1, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            } else if (type == 2) {
                spannableString.setSpan(new ImageSpan(drawable2), 0, 1, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        view.setText(spannableString);
    }

    /**
     * onBindViewHolder calls this with the bound position: selectedB for a bean already marked
     * selected, selectedT for the rest.
     */
    public interface SetIsItSelected {

        void selectedB(int position);

        void selectedT(int position);
    }

    /**
     * deleteLive calls this after a delete succeeds.
     */
    public interface NotifyList {
        void nofify();

    }
}
