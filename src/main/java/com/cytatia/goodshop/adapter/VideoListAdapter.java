/*
 * Feeds a RecyclerView with a fixed header row at adapter position 0, followed by one row for each
 * video in mData. setData only stores the list; it does not notify the adapter. Binding a row
 * shows the name, views, cover, tags, valid or invalid state and ad price, and wires four taps:
 * play full screen, delete, open the bound product, and show the commission dialog. The deleteView
 * field carries the tapped delete button through the confirm dialog into the network callback,
 * which enables it again. Successful deletes are reported through NotifyList with the data index,
 * not the adapter position.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.BindProductBean;
import com.cytatia.goodshop.bean.LiveVideoSelectedBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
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

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 1, the header alone, before setData is called.
     */
    private List<LiveVideoSelectedBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Overwritten by every row bind, so after binding it points at whichever row was bound last,
     * not at any particular one.
     */
    private ViewHolder holder;
    private Activity activity;
    private String lableStr = "活动";
    /**
     * Rounded label built once in the constructor, showing lableStr.
     */
    private Drawable drawable;//圆角矩形

    private NotifyList notifyList;
    /**
     * Last delete button tapped. It stays disabled until the dialog is cancelled, the left button
     * is pressed, or the delete request ends. Only one button is tracked at a time.
     */
    private View deleteView;
    private int total;
    private int id;


    //是否是视频直播的button
    private SetisVideo setisVideo;

    //切换直播
    public void getisVideo(SetisVideo setisVideo) {
        this.setisVideo = setisVideo;
    };

    //直播或视频下架后刷新列表
    public void getNotifyList(NotifyList notifyList) {
        this.notifyList = notifyList;
    };


    public VideoListAdapter(Activity activity) {
        this.activity = activity;
        drawable = TextDrawable.builder()
                .beginConfig()
                .width(Util.dip2px(activity, 40)) //宽
                .height(Util.dip2px(activity, 18)) //高
                .fontSize(Util.dip2px(activity, 13))//字体大小
                .textColor(activity.getResources().getColor(R.color.color_FC8F0F))//字体颜色
                .endConfig()
                .buildRoundRect(lableStr, Color.parseColor("#FEF3E7"), Util.dip2px(activity, 4)); // 角度
        // ImageSpan draws a drawable inside its bounds, and a fresh Drawable has empty bounds, so
        // without this the label would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }


    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setData(List<LiveVideoSelectedBean.ReturnDataBean> mData, int total, int id) {
        this.mData = mData;
        this.total = total;
        this.id = id;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // viewType 1 comes from getItemViewType for position 0 only.
        if (viewType == 1) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_video_list_header, null);
            holder = new HeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.item_video_room_detail_footer, null);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header. For example, 3 videos give 4 rows, with positions 1 to 3
        // mapping to mData 0 to 2.
        return mData.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The header has nothing to bind.
        if (holder instanceof VideoListAdapter.HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

        } else if (holder instanceof VideoListAdapter.ViewHolder) {
            this.holder = (ViewHolder) holder;
            // Subtracting one skips the header, so position 1 reads mData.get(0).
            final LiveVideoSelectedBean.ReturnDataBean dataBean = mData.get(position - 1);

            this.holder.tv_detail_video_good_name.setText(dataBean.getVideoName());

            //显示浏览
            this.holder.tv_ll.setText("浏览：" + Util.formatNum(dataBean.getHits() + "", false));


            //视频图片
            Glide.with(activity).load(dataBean.getShareImg()).skipMemoryCache(false)
                    .placeholder(R.mipmap.ivoccupation_nor)
                    .into(this.holder.iv_detail_video_good);

            // Invalid rows show the invalid label, hide the bind icon and dim the cover to alpha
            // 68 of 255.
            if (dataBean.getIsDelete() == 0) {//是否失效0有效 1失效
                if (dataBean.getProductId() != null) {
                    this.holder.iv_bind_product.setVisibility(View.VISIBLE);
                } else {
                    this.holder.iv_bind_product.setVisibility(View.GONE);
                }
                this.holder.tv_video_is_enable.setVisibility(View.GONE);
                // Holders are recycled, so a valid row must reset alpha or it could keep the
                // dimming of a previous invalid row.
                this.holder.iv_detail_video_good.setImageAlpha(255);
            } else {
                this.holder.tv_video_is_enable.setVisibility(View.VISIBLE);
                this.holder.iv_detail_video_good.setImageAlpha(68);
                this.holder.iv_bind_product.setVisibility(View.GONE);
            }


            int adFlag = dataBean.getAdFlag();
            if (dataBean.getTagName() != null && !dataBean.getTagName().isEmpty()) {
                this.holder.fl_keyword.setVisibility(View.VISIBLE);
            } else {
                // Replaces a null tag with "" on the bean itself so the split below does not hit
                // null. "".split(",") still yields one empty entry, so the hidden layout receives
                // ["#"].
                dataBean.setTagName("");

                this.holder.fl_keyword.setVisibility(View.GONE);
            }


            // For example, "food,travel" becomes ["#food", "#travel"].
            String[] ss = dataBean.getTagName().split(",");
            for (int i = 0; i < ss.length; i++) {
                ss[i] = "#" + ss[i];
            }

            List<String> list = Arrays.asList(ss);
            this.holder.fl_keyword.setViews(list, new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String s) {
                }
            });

            //有广告佣金时显示单价
            if (adFlag == 0) {
                this.holder.iv_coin_product.setVisibility(View.GONE);
                this.holder.tv_single_price.setVisibility(View.GONE);
            } else {
                this.holder.iv_coin_product.setVisibility(View.VISIBLE);
                this.holder.tv_single_price.setVisibility(View.VISIBLE);
                // Appends the price as given, so a price of "0.5" shows "0.5元/次".
                this.holder.tv_single_price.setText(dataBean.getPrice() + "元/次");
            }


            this.holder.iv_detail_video_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads isDelete when tapped, so invalid videos ignore the tap.
                    if (dataBean.getIsDelete() == 0) {
                        JzvdStd.startFullscreenDirectly(activity, JzvdStd.class,
                                dataBean.getVideoUrl(), dataBean.getVideoName());
                    }
                }
            });

            // Re-enabled on every bind because a recycled holder may still carry the disabled
            // state from an earlier delete tap.
            this.holder.tv_delete_video.setEnabled(true);
            this.holder.tv_delete_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteView = v;
                    // Disabling blocks repeat taps while the dialog or request is pending.
                    // position - 1 passes the data index, as in the read above.
                    v.setEnabled(false);
                    deleteDialog(0, dataBean.getId(), "确认删除视频\"" + dataBean.getVideoName() + "\"", position - 1);
                }
            });


            //绑定商品
            this.holder.iv_bind_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is sent only when Util.isFastClick returns true.
                    if (Util.isFastClick())
                        getLiveVideoProductInfo(dataBean.getVideoId());
                }
            });

            //展示佣金弹框
            this.holder.iv_coin_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCommission(dataBean.getPrice());
                }
            });
        }
    }

    //弹出是否删除视频
    private void deleteDialog(int type, int id, String title, int position) {
        // The `type` parameter is not read here. The id and data position are passed on to
        // deleteVideo when deletion is confirmed.
        final Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        final TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        final TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView btn_left = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) chooseAskDialog.findViewById(R.id.btn_right);

        tv_title.setText("确认删除");

        tv_msg.setText(title);

        // Back or a tap outside cancels the dialog too; the tapped button is enabled again.
        chooseAskDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (deleteView != null)
                    deleteView.setEnabled(true);
            }
        });

        // Dialog.dismiss does not fire the cancel listener, so this path enables the button again
        // itself.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteView != null)
                    deleteView.setEnabled(true);
                chooseAskDialog.dismiss();
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled here, and deleteVideo enables it again when the
                // request ends.
                deleteVideo(id, position);
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * Sends the product-unbind request and reports success through notifyList and a toast. Unlike
     * deleteVideo, it leaves deleteView alone.
     */
    void deleteLive(int id, int productId, final int position) {
        RestClient.apiService().getdelLiveProduct(id, productId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // Continues only when processResponseError returns true. A returnCode of "0000" is
                // treated as success, and any other code does nothing further here.
                if (RestClient.processResponseError(activity, response)) {
                    if ("0000".equals(response.body().getReturnCode())) {
                        if (notifyList != null)
                            notifyList.nofify(position);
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
     * The BindProductDialog opens only when returnData.isDelete() is null. Any non-null value
     * shows the "product invalid" toast.
     */
    void getLiveVideoProductInfo(int id) {
        RestClient.apiService().getLiveVideoProductInfo(id).enqueue(new Callback<BindProductBean>() {
            @Override
            public void onResponse(Call<BindProductBean> call, Response<BindProductBean> response) {
                if (RestClient.processResponseError(activity, response)) {
                    //获取商品id后弹出一个绑定商品 Dialog
                    if (response.body().getReturnData().isDelete() == null) {
                        new BindProductDialog(activity, R.style.Theme_ShareDialog, response.body()).show();
                    } else {
                        ToastUtils.showToastShort("商品已失效");
                    }
                }
            }

            @Override
            public void onFailure(Call<BindProductBean> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    void deleteVideo(int id, final int position) {
        // Captures the button now, so the callback enables the button that started this delete
        // even if another tap reassigns deleteView before the response arrives.
        final View button = deleteView;
        RestClient.apiService().getLiveVideoDelete(id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    if ("0000".equals(response.body().getReturnCode())) {
                        if (notifyList != null)
                            notifyList.nofify(position);
                        ToastUtils.showToastShort("删除成功");

                    }
                }
                // Runs on success and on rejected responses alike, so the button never stays
                // disabled after a reply.
                button.setEnabled(true);
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
                button.setEnabled(true);
            }
        });
    }

    //展示佣金占位弹框
    void showCommission(String price) {
        final Dialog chooseAskDialog = new DialogUtil(activity).CommissionDialog();
        ImageView iv_close = (ImageView) chooseAskDialog.findViewById(R.id.iv_close);
        TextView tv_price = (TextView) chooseAskDialog.findViewById(R.id.tv_price);
        TextView tv_content = (TextView) chooseAskDialog.findViewById(R.id.tv_content);

        tv_price.setText(price + "元");
        tv_content.setText("用户通过你的直播视频直播间，浏览一次此视频，你将获得 " + price + " 元的奖励；次日凌晨0:00结算");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });

    }


    //设置商品的标签样式
    private void setTextStyle(String title, Drawable drawable, TextView tv_name) {
        // The three leading spaces give the span a first character to replace with the label, with
        // the other two as a gap before the title.
        String tempTitle = "   " + title;
        SpannableString spannableString = new SpannableString(tempTitle);
        if (drawable != null) {
            ImageSpan imageSpan = new ImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan("", 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv_name.setText(spannableString);
    }


    @Override
    public int getItemViewType(int position) {
        // Every position except 0 is a video row of type 2.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    //录制直播按钮的监听
    public interface SetisVideo {
        void switchVideo(boolean isVideo);
    }

    //无效视频，及时刷新列表
    public interface NotifyList {
        /**
         * Receives the index into mData. The adapter does not remove the item itself, so the
         * listener has to update the list.
         */
        void nofify(int position);
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // There are no annotated fields, so the bind call fills nothing here.
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private so VideoListAdapter$ViewHolder_ViewBinding, in the same package, can
         * assign it.
         */
        @BindView(R.id.tv_video_is_enable)
        TextView tv_video_is_enable;
        @BindView(R.id.tv_ll)
        TextView tv_ll;
        @BindView(R.id.iv_bind_product)
        ImageView iv_bind_product;
        @BindView(R.id.iv_coin_product)
        ImageView iv_coin_product;
        @BindView(R.id.iv_detail_video_good)
        RoundedImageView iv_detail_video_good;
        @BindView(R.id.tv_detail_video_good_name)
        TextView tv_detail_video_good_name;
        @BindView(R.id.fl_keyword)
        FlowLayout fl_keyword;
        @BindView(R.id.tv_delete_video)
        TextView tv_delete_video;
        @BindView(R.id.tv_single_price)
        TextView tv_single_price;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields below through VideoListAdapter$ViewHolder_ViewBinding. It throws if
            // any bound id is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
