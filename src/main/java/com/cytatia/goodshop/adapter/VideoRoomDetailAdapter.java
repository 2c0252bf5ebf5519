/*
 * Fills a RecyclerView for a live room's detail screen. Row 0 is a header with the room's info,
 * counts and two tabs, and every later row shows either a selected video or a product, depending
 * on isVideo. The host supplies data through setHeaderData, setLiveProductTj, setData,
 * SelectedmData and setSwitchVideo, and must refresh the adapter itself because none of them
 * notify. Delete buttons open a confirm dialog and send a Retrofit delete through RestClient. On a
 * "0000" return code the adapter reports through NotifyList rather than removing the row itself.
 * Tab clicks empty the shown list and report through SetisVideo.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.AddProductActivity;
import com.cytatia.goodshop.activity.AddVideoActivity;
import com.cytatia.goodshop.activity.NewBuildVideoRoomActivity;
import com.cytatia.goodshop.activity.ProductSortActivity;
import com.cytatia.goodshop.activity.SelfAddProductActivity;
import com.cytatia.goodshop.bean.AlreadyProductListBean;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.BindProductBean;
import com.cytatia.goodshop.bean.LiveProductTjBean;
import com.cytatia.goodshop.bean.LiveRoomInfoBean;
import com.cytatia.goodshop.bean.LiveVideoSelectedBean;
import com.cytatia.goodshop.bean.StringEntity;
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

public class VideoRoomDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * mData holds the rows for product mode and SelectedmData the rows for video mode. Either
     * list's item index is the adapter position minus 1.
     */
    private List<AlreadyProductListBean.ReturnDataBean> mData = new ArrayList<>();
    private List<LiveVideoSelectedBean.ReturnDataBean> SelectedmData = new ArrayList<>();
    private Activity activity;
    /**
     * Badge images built once in the constructor and drawn by setTextStyle as ImageSpans: drawable
     * from lableStr, drawable2 and drawable3 from fixed labels.
     */
    private Drawable drawable;
    private Drawable drawable2;
    private Drawable drawable3;
    private LiveRoomInfoBean liveRoomInfoBean = null;
    private LiveProductTjBean liveProductTjBean = null;
    /**
     * Field initializers run before the constructor body, so lableStr is already set when drawable
     * is built from it.
     */
    private String lableStr = "活动";
    /**
     * Holder of the most recently bound row.
     */
    private ViewHolder holder;
    /**
     * Delete button of the row whose delete was last tapped; deleteLive and deleteVideo toggle it.
     */
    private View deleteButton;
    /**
     * total is the product count shown in the header and passed as goodsTotal when adding
     * products. VideoCount is shown as "(n/1000)" and passed to AddVideoActivity.
     */
    private int total;
    private int VideoCount;
    /**
     * Starts in video mode. getItemCount, onBindViewHolder and the delete dialog's confirm button
     * all branch on it.
     */
    private boolean isVideo = true;
    private NotifyList notifyList;
    /**
     * The most recently bound header. Product rows use it to update the sort button, and it stays
     * null until row 0 has been bound.
     */
    private HeaderViewHolder headerViewHolder = null;
    private SetisVideo setisVideo;

    /**
     * Stores the callback that the two header tabs call. If no callback is set, the tabs still
     * restyle themselves but report nothing.
     */
    public void getisVideo(SetisVideo setisVideo) {
        this.setisVideo = setisVideo;

    }

    /**
     * Stores the listener told about successful deletes. Without one, a delete still reaches the
     * server but the shown list is not updated here.
     */
    public void getNotifyList(NotifyList notifyList) {
        this.notifyList = notifyList;
    }

    /**
     * The header body is skipped while this is null, so the tabs and buttons get no listeners
     * until it is set and the header is rebound.
     */
    public void setHeaderData(LiveRoomInfoBean liveRoomInfoBean) {
        this.liveRoomInfoBean = liveRoomInfoBean;
    }

    /**
     * Fills the two product statistics in the header; while it is null those views keep whatever
     * text they had.
     */
    public void setLiveProductTj(LiveProductTjBean liveProductTjBean) {
        this.liveProductTjBean = liveProductTjBean;
    }

    /**
     * Builds the three rounded text badges at fixed dp sizes, converted to pixels with
     * Util.dip2px.
     */
    public VideoRoomDetailAdapter(Activity activity) {
        this.activity = activity;
        drawable = TextDrawable.builder().beginConfig()
                .width(Util.dip2px(activity, 32))  //宽
                .height(Util.dip2px(activity, 18))//高
                .textColor(activity.getResources().getColor(R.color.color_FC8F0F))//字体颜色
                .fontSize(Util.dip2px(activity, 12))
                .endConfig()
                .buildRoundRect(lableStr, Color.parseColor("#FEF3E7"), Util.dip2px(activity, 4));

        // ImageSpan draws a drawable inside its bounds, and a new Drawable has empty bounds
        // (0,0,0,0), so each badge gets its minimum size here once.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        drawable2 = TextDrawable.builder().beginConfig()
                .width(Util.dip2px(activity, 40))  //宽
                .height(Util.dip2px(activity, 18))//高
                .textColor(activity.getResources().getColor(R.color.white))//字体颜色
                .fontSize(Util.dip2px(activity, 13))
                .endConfig()
                .buildRoundRect("视频", Color.parseColor("#FC8F0F"), Util.dip2px(activity, 4));

        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());


        drawable3 = TextDrawable.builder().beginConfig()
                .width(Util.dip2px(activity, 32))  //宽
                .height(Util.dip2px(activity, 18))//高
                .textColor(activity.getResources().getColor(R.color.color_fc2928))//字体颜色
                .fontSize(Util.dip2px(activity, 12))
                .endConfig()
                .buildRoundRect("自营", Color.parseColor("#1AFC2928"), Util.dip2px(activity, 4));

        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
    }

    /**
     * Keeps the caller's list by reference. The tab click's clear() therefore empties that same
     * list, and total is shown as given, not checked against data.size().
     */
    public void setData(List<AlreadyProductListBean.ReturnDataBean> data, int total) {
        this.mData = data;
        this.total = total;
    }

    /**
     * Video mode's counterpart of setData: the list is kept by reference and total becomes
     * VideoCount.
     */
    public void SelectedmData(List<LiveVideoSelectedBean.ReturnDataBean> liveVideoSelectedBeans, int total) {
        this.SelectedmData = liveVideoSelectedBeans;
        this.VideoCount = total;
    }

    /**
     * Only switches which list the count and rows read from; the host still has to refresh the
     * adapter.
     */
    public void setSwitchVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // viewType 1 (position 0, see getItemViewType) gets the header layout. Any other value
        // gets the row layout, which contains both the video and the product sections.
        if (viewType == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_video_room_header, null);
            viewHolder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_video_live_room_detail_footer, null);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty list still yields 1. For example, 5 selected
        // videos in video mode give 6 rows, and positions 1 to 5 map to indices 0 to 4.
        int size = 0;
        if (isVideo) {
            size = SelectedmData.size() + 1;
        } else {
            size = mData.size() + 1;
        }
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header branch fills room info only when liveRoomInfoBean is set. The statistics
        // below it are filled independently.
        if (holder instanceof HeaderViewHolder) {
            headerViewHolder = (HeaderViewHolder) holder;
            if (liveRoomInfoBean != null) {
                if (isVideo) {
                    headerViewHolder.iv_no_data.setImageResource(R.mipmap.ic_no_video);
                    headerViewHolder.tv_no_data.setText("暂未添加视频");

                    // The empty-state block reflects only the active mode's list, with its icon
                    // and text swapped to match.
                    if (SelectedmData.size() == 0) {
                        headerViewHolder.ll_none.setVisibility(View.VISIBLE);
                    } else {
                        headerViewHolder.ll_none.setVisibility(View.GONE);
                    }
                } else {

                    headerViewHolder.iv_no_data.setImageResource(R.mipmap.ic_no_order);
                    headerViewHolder.tv_no_data.setText("暂未添加商品");
                    if (mData.size() == 0) {
                        headerViewHolder.ll_none.setVisibility(View.VISIBLE);
                    } else {
                        headerViewHolder.ll_none.setVisibility(View.GONE);
                    }
                }
                // The counts come from setData and SelectedmData rather than the current list
                // sizes, so both tabs show their numbers whichever one is active.
                headerViewHolder.tv_video.setText("直播视频(" + VideoCount + "/1000)");
                headerViewHolder.tv_product_count.setText(total + "");
                // Type 4 matches none of the earlier cases in setTextStyle, so the room name gets
                // the drawable2 badge.
                setTextStyle(liveRoomInfoBean.getReturnData().getLiveName(), headerViewHolder.tv_detail_live_name, 4);
                headerViewHolder.tv_detail_live_id.setText("直播间ID：" + liveRoomInfoBean.getReturnData().getRoomId());
                Glide.with(activity).load(liveRoomInfoBean.getReturnData().getCoverImg()).skipMemoryCache(false).
                        placeholder(R.mipmap.list_icon_add_pictures).into(headerViewHolder.tv_detail_live_fm);
                Glide.with(activity).load(liveRoomInfoBean.getReturnData().getShareImg()).skipMemoryCache(false).
                        placeholder(R.mipmap.list_icon_add_pictures).into(headerViewHolder.tv_detail_live_share);
                Glide.with(activity).load(liveRoomInfoBean.getReturnData().getAppImg()).skipMemoryCache(false).
                        placeholder(R.mipmap.list_icon_add_pictures).into(headerViewHolder.tv_detail_mm_share);
                // The listeners are set again on every header bind and read isVideo when clicked,
                // so the button follows the current mode.
                headerViewHolder.tv_add_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isVideo) {
                            activity.startActivity(new Intent(activity, AddVideoActivity.class)
                                    .putExtra("id", liveRoomInfoBean.getReturnData().getId())
                                    .putExtra("goodsTotal", VideoCount)
                                    .putExtra("isNewBuild", false));
                        } else {
                            // In product mode, adding first asks the server whether the shop is
                            // self-operated; saveLiveRooms then offers the two kinds.
                            getIsSelfOperatedShop();
                        }
                    }
                });

                headerViewHolder.tv_detail_live_bj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, NewBuildVideoRoomActivity.class).putExtra("liveRoomInfoBean", liveRoomInfoBean));

                    }
                });
                headerViewHolder.tv_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empties the list in place before reporting the switch. Nothing here
                        // calls notify, and isVideo only changes when the host calls
                        // setSwitchVideo.
                        SelectedmData.clear();
                        if (setisVideo != null) {

                            setisVideo.switchVideo(true);


                        }
                        // The product statistics block is hidden on the video tab and shown on the
                        // product tab.
                        headerViewHolder.lin_tj.setVisibility(View.GONE);
                        headerViewHolder.tv_video.setBackground(activity.getResources().getDrawable(R.drawable.bg_template_video_search));
                        headerViewHolder.tv_product.setBackground(activity.getResources().getDrawable(R.drawable.bg_template_freight_search));
                        headerViewHolder.tv_video.setTextColor(activity.getResources().getColor(R.color.c_56ADF8));
                        headerViewHolder.tv_product.setTextColor(activity.getResources().getColor(R.color.color595959));
                    }
                });
                headerViewHolder.tv_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Product-tab counterpart: mData is emptied in place and false is
                        // reported.
                        mData.clear();
                        if (setisVideo != null) {

                            setisVideo.switchVideo(false);
                        }
                        headerViewHolder.lin_tj.setVisibility(View.VISIBLE);
                        headerViewHolder.tv_video.setBackground(activity.getResources().getDrawable(R.drawable.bg_template_freight_search));
                        headerViewHolder.tv_product.setBackground(activity.getResources().getDrawable(R.drawable.bg_template_video_search));
                        headerViewHolder.tv_video.setTextColor(activity.getResources().getColor(R.color.color595959));
                        headerViewHolder.tv_product.setTextColor(activity.getResources().getColor(R.color.c_56ADF8));
                    }
                });
            }

            // Checked separately from liveRoomInfoBean, so the statistics can fill in even when
            // the header body is skipped.
            if (liveProductTjBean != null) {
                headerViewHolder.tv_product_activity.setText(liveProductTjBean.getReturnData().getLiveProductNum() + "");
                headerViewHolder.tv_product_sx.setText(liveProductTjBean.getReturnData().getFailNum() + "");
            }
        } else if (holder instanceof ViewHolder) {
            // Holders are recycled, so each branch below sets both the shown and hidden state of
            // every view it touches. Otherwise a row would keep the state of the item bound before
            // it.
            this.holder = (ViewHolder) holder;
            if (isVideo) {
//                        直播视频数据绑定
                this.holder.rt_video.setVisibility(View.VISIBLE);
                this.holder.rt_live.setVisibility(View.GONE);
                // position - 1 skips the header, so position 1 reads index 0.
                LiveVideoSelectedBean.ReturnDataBean dataBean = SelectedmData.get(position - 1);
                this.holder.tv_detail_video_good_name.setText(dataBean.getVideoName());
                this.holder.tv_ll.setText("浏览：" + Util.formatNum(dataBean.getHits() + "", false));
                Glide.with(activity).load(dataBean.getShareImg()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(this.holder.iv_detail_video_good);
                // isDelete 0 marks a usable video. Any other value shows the overlay, dims the
                // cover to alpha 68 of 255, and hides the bind-product icon.
                if (dataBean.getIsDelete() == 0) {
                    if (dataBean.getProductId() != null) {
                        this.holder.iv_bind_product.setVisibility(View.VISIBLE);
                    } else {
                        this.holder.iv_bind_product.setVisibility(View.GONE);
                    }
                    this.holder.tv_video_is_enable.setVisibility(View.GONE);
                    this.holder.iv_detail_video_good.setImageAlpha(255);

                } else {
                    this.holder.tv_video_is_enable.setVisibility(View.VISIBLE);
                    this.holder.iv_detail_video_good.setImageAlpha(68);
                    this.holder.iv_bind_product.setVisibility(View.GONE);
                }


                // The null test must come first because isEmpty() is called on the same value. An
                // empty or null tag is stored back as "" so the split below always has a string.
                if (dataBean.getTagName() == null || dataBean.getTagName().isEmpty()) {
                    dataBean.setTagName("");
                    this.holder.fl_keyword.setVisibility(View.GONE);
                } else {
                    this.holder.fl_keyword.setVisibility(View.VISIBLE);
                }
                // Each comma-separated tag gets a "#" prefix: "a,b" gives ["#a", "#b"]. "" gives
                // ["#"], which stays out of sight because fl_keyword is GONE in that case.
                String[] ss = dataBean.getTagName().split(",");
                for (int i = 0; i < ss.length; i++) {
                    ss[i] = "#" + ss[i];
                }
                List<String> lists = Arrays.asList(ss);
                this.holder.fl_keyword.setViews(lists, new FlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String tag) {

                    }
                });


                // adFlag 0 hides the coin icon and the price. Any other value shows the price per
                // view next to the icon.
                if (dataBean.getAdFlag() == 0) {
                    this.holder.iv_coin_product.setVisibility(View.GONE);
                    this.holder.tv_single_price.setVisibility(View.GONE);
                } else {
                    this.holder.iv_coin_product.setVisibility(View.VISIBLE);
                    this.holder.tv_single_price.setVisibility(View.VISIBLE);
                    this.holder.tv_single_price.setText(dataBean.getPrice() + "元/次");
                }

                // Listeners capture this bind's dataBean and position; a recycled holder gets new
                // ones on its next bind.
                this.holder.iv_detail_video_good.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean.getIsDelete() == 0) {
                            JzvdStd.startFullscreenDirectly(activity, JzvdStd.class, dataBean.getVideoUrl(), dataBean.getVideoName());
                        }
                    }
                });
                // A recycled holder's button may still be disabled from an earlier tap, so it is
                // enabled again on every bind.
                this.holder.tv_delete_video.setEnabled(true);
                this.holder.tv_delete_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is disabled before the dialog opens so that a second tap
                        // cannot open another one. It is enabled again by Cancel, by back or
                        // outside tap, or when the delete request returns. liveId 0 is passed
                        // because deleteVideo does not use it.
                        deleteButton = v;
                        v.setEnabled(false);
                        deleteDialog(0, dataBean.getId(), "确认删除视频\"" + dataBean.getVideoName() + "\"", position - 1);
                    }
                });
                this.holder.iv_bind_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is sent only when Util.isFastClick() returns true.
                        if (Util.isFastClick()) {
                            getLiveVideoProductInfo(dataBean.getVideoId());
                        }
                    }
                });
                this.holder.iv_coin_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCommission(dataBean.getPrice());
                    }
                });
            } else {
//                        直播商品数据绑定
                this.holder.rt_video.setVisibility(View.GONE);
                this.holder.rt_live.setVisibility(View.VISIBLE);
                // Product mode uses the same position - 1 mapping into mData.
                AlreadyProductListBean.ReturnDataBean dataBean = mData.get(position - 1);
                Glide.with(activity).load(dataBean.getImage()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(this.holder.iv_detail_live_good);
                this.holder.tv_detail_live_good_kc.setText("库存：" + dataBean.getStock());
                this.holder.tv_detail_no_vip.setText("¥" + dataBean.getNoMemberPrice());
                this.holder.tv_detail_points_offer.setText("¥" + dataBean.getPointsOffer());

                // Shows the 1-based product number; it equals the position because the header
                // takes position 0.
                this.holder.tv_product_num.setText(position + "");
                // Badge choice: both flags give type 1 (two badges), activity only gives 0,
                // self-support only gives 2, and neither shows the plain name.
                if (dataBean.isIsActivity() && dataBean.getIsSelfSupport() == 1) {
                    setTextStyle(dataBean.getName(), this.holder.tv_detail_live_good_name, 1);
                } else if (dataBean.isIsActivity()) {
                    setTextStyle(dataBean.getName(), this.holder.tv_detail_live_good_name, 0);
                } else if (dataBean.getIsSelfSupport() == 1) {
                    setTextStyle(dataBean.getName(), this.holder.tv_detail_live_good_name, 2);
                } else {
                    this.holder.tv_detail_live_good_name.setText(dataBean.getName());

                }

                if (dataBean.getIsSale() == 1) {
                    this.holder.tv_pre_sale.setVisibility(View.VISIBLE);
                } else {
                    this.holder.tv_pre_sale.setVisibility(View.GONE);
                }

                // The sort button lives in the header but is updated on every product row bind. It
                // is enabled only when there are at least two products, and its click uses the
                // liveId of the product bound last.
                if (headerViewHolder != null) {
                    if (mData.size() > 1) {
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.product_sort_blue);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        headerViewHolder.tv_product_sort.setCompoundDrawables(drawable, null, null, null);
                        headerViewHolder.tv_product_sort.setTextColor(Color.parseColor("#56adf8"));
                        headerViewHolder.tv_product_sort.setEnabled(true);
                    } else {
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.product_sort_gray);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        headerViewHolder.tv_product_sort.setCompoundDrawables(drawable, null, null, null);
                        headerViewHolder.tv_product_sort.setTextColor(Color.parseColor("#999999"));
                        headerViewHolder.tv_product_sort.setEnabled(false);
                    }
                    headerViewHolder.tv_product_sort.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dataBean != null) {
                                activity.startActivity(new Intent(activity, ProductSortActivity.class).putExtra("liveId", dataBean.getLiveId() + ""));
                            }
                        }
                    });

                }

                // isIsEnable() false keeps the normal background at full alpha. true switches the
                // background, shows tv_is_enable and dims the image to alpha 68.
                if (!dataBean.isIsEnable()) {
                    this.holder.rt_is_enable.setBackground(activity.getResources().getDrawable(R.drawable.bg_live_item_goods_enable));
                    this.holder.tv_is_enable.setVisibility(View.GONE);
                    this.holder.iv_detail_live_good.setImageAlpha(255);
                } else {
                    this.holder.rt_is_enable.setBackground(activity.getResources().getDrawable(R.drawable.bg_live_item_goods));
                    this.holder.tv_is_enable.setVisibility(View.VISIBLE);
                    this.holder.iv_detail_live_good.setImageAlpha(68);
                }

                // INVISIBLE rather than GONE keeps the limit label's space, so the row layout does
                // not shift when there is no limit.
                if (dataBean.getPurchaseLimit() == 0) {
                    this.holder.tv_detail_live_good_xg.setVisibility(View.INVISIBLE);
                } else {

                    this.holder.tv_detail_live_good_xg.setVisibility(View.VISIBLE);
                    this.holder.tv_detail_live_good_xg.setText("限购：" + dataBean.getPurchaseLimit());
                }
                // Enabled again on each bind for recycled holders. This tap does not disable the
                // button; deleteLive does that once the user confirms.
                this.holder.tv_delete_product.setEnabled(true);
                this.holder.tv_delete_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteButton = v;
                        deleteDialog(dataBean.getLiveId(), dataBean.getId(), "确认删除商品\"" + dataBean.getName() + "\"", position - 1);
                    }
                });

                // getActivityType() can be null, and comparing it with 0 would unbox it, so the
                // null test comes first. Null, 0 and 1 get the first label; any other type gets
                // the second.
                if (dataBean.getActivityType() == null || dataBean.getActivityType() == 0 || dataBean.getActivityType() == 1) {
                    this.holder.tv_is_fission.setText("积分优惠");
                } else {

                    this.holder.tv_is_fission.setText("惊喜优惠");
                }
                // The flag, the offer type label and the points-offer price are shown or hidden
                // together.
                if (dataBean.isAccordingButton()) {
                    this.holder.tv_flag1.setVisibility(View.VISIBLE);
                    this.holder.tv_is_fission.setVisibility(View.VISIBLE);
                    this.holder.tv_detail_points_offer.setVisibility(View.VISIBLE);
                } else {
                    this.holder.tv_flag1.setVisibility(View.GONE);
                    this.holder.tv_is_fission.setVisibility(View.GONE);
                    this.holder.tv_detail_points_offer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * liveId is used only for product deletes. position is the index into the list of the mode
     * that is active when the user confirms.
     */
    private void deleteDialog(int liveId, int id, String deStr, int position) {
        final Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        // The left button cancels and the right button confirms.
        TextView tv_left = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        TextView tv_right = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        tv_title.setText("确认删除");
        tv_msg.setText(deStr);
        // Back or a tap outside cancels the dialog too; the tapped button is enabled again.
        chooseAskDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (deleteButton != null) {
                    deleteButton.setEnabled(true);
                }
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteButton != null) {
                    deleteButton.setEnabled(true);
                }
                // dismiss() does not run the OnCancelListener, so the button is enabled explicitly
                // above.
                chooseAskDialog.dismiss();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read at confirm time, not at the time the row was bound.
                if(isVideo){

                    deleteVideo(id,position);
                }else{

                    deleteLive(liveId, id, position);
                }
                // After confirming, the button stays disabled until the request's callback enables
                // it.
                chooseAskDialog.dismiss();
            }
        });
    }

    void deleteLive(int liveId, int id, int position) {
        // Copies deleteButton into a local so that a later tap on another row, which overwrites
        // the field, cannot change which button this callback enables again.
        final View button = deleteButton;
        button.setEnabled(false);
        RestClient.apiService().getdelLiveProduct(liveId, id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    // Success needs processResponseError to return true and the return code
                    // "0000". Any other code leaves the list unchanged and shows no toast here.
                    if ("0000".equals(response.body().getReturnCode())) {
                        if (notifyList != null) {
                            // The row is not removed here; the listener receives the current mode
                            // and the list index and must update the data and refresh.
                            notifyList.nofify(isVideo, position);
                        }
                        ToastUtils.showToastShort("删除成功");
                    }
                }
                // Enabled again after every response, successful or not, so the user can retry.
                button.setEnabled(true);
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
                button.setEnabled(true);
            }
        });
    }

    /**
     * Looks up the product bound to a video. The dialog opens only when isDelete() returns null;
     * any non-null value shows the toast instead.
     */
    void getLiveVideoProductInfo(int videoId) {
        RestClient.apiService().getLiveVideoProductInfo(videoId).enqueue(new Callback<BindProductBean>() {
            @Override
            public void onResponse(Call<BindProductBean> call, Response<BindProductBean> response) {
                if (RestClient.processResponseError(activity, response)) {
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

    void deleteVideo(int id,int position) {
        // Same flow as deleteLive, without the disable step, because the video row already
        // disabled the button when it was tapped.
        final View button = deleteButton;
        RestClient.apiService().getLiveVideoDelete(id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    if ("0000".equals(response.body().getReturnCode())) {
                        if (notifyList != null) {
                            notifyList.nofify(isVideo, position);
                        }
                        ToastUtils.showToastShort("删除成功");
                    }
                }
                button.setEnabled(true);
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
                button.setEnabled(true);
            }
        });
    }

    /**
     * Puts the badges in front of a name. Type 1 adds four spaces and the others three, and each
     * ImageSpan replaces one space with a badge. Type 1 puts drawable at 0 and drawable3 at 2,
     * type 0 puts drawable at 0, type 2 puts drawable3 at 0, and any other type puts drawable2 at
     * 0. For example, type 2 with "Tea" gives "   Tea": drawable3, two spaces, then Tea.
     */
    private void setTextStyle(String name, TextView tv_detail_live_good_name, int type) {
        SpannableString spannableString = null;
        if (type == 1) {
            spannableString = new SpannableString("    " + name);
        } else {
            spannableString = new SpannableString("   " + name);
        }
        if (type == 1) {
            spannableString.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(" ", 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ImageSpan(drawable3), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (type == 0) {
            spannableString.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (type == 2) {
            spannableString.setSpan(new ImageSpan(drawable3), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ImageSpan(drawable2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv_detail_live_good_name.setText(spannableString);
    }

    /**
     * Fills the price into the title and the explanatory text as given; the close icon is the only
     * action and just dismisses.
     */
    void showCommission(String price) {
        final Dialog dialog = new DialogUtil(activity).CommissionDialog();
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView tv_price = (TextView) dialog.findViewById(R.id.tv_price);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_price.setText(price + "元");
        tv_content.setText("用户通过你的直播视频直播间，浏览一次此视频，你将获得 " + price + " 元的奖励；次日凌晨0:00结算");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Called after a successful delete with the mode at response time and the index into that
     * mode's list.
     */
    public interface NotifyList {
        void nofify(boolean isVideo, int position);
    }

    /**
     * Receives true when the video tab is tapped and false for the product tab.
     */
    public interface SetisVideo {
        void switchVideo(boolean b);
    }

    /**
     * Only position 0 is the header; onCreateViewHolder relies on these two values.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_detail_live_name)
        TextView tv_detail_live_name;
        @BindView(R.id.tv_detail_live_id)
        TextView tv_detail_live_id;
        @BindView(R.id.tv_detail_live_fm)
        ImageView tv_detail_live_fm;
        @BindView(R.id.tv_detail_live_share)
        ImageView tv_detail_live_share;
        @BindView(R.id.tv_detail_mm_share)
        ImageView tv_detail_mm_share;
        @BindView(R.id.tv_add_product)
        TextView tv_add_product;
        @BindView(R.id.tv_detail_live_bj)
        TextView tv_detail_live_bj;
        @BindView(R.id.ll_none)
        LinearLayout ll_none;
        @BindView(R.id.tv_product_count)
        TextView tv_product_count;
        @BindView(R.id.tv_product_activity)
        TextView tv_product_activity;
        @BindView(R.id.tv_product_sx)
        TextView tv_product_sx;
        @BindView(R.id.tv_video)
        TextView tv_video;
        @BindView(R.id.tv_product)
        TextView tv_product;
        @BindView(R.id.iv_no_data)
        ImageView iv_no_data;
        @BindView(R.id.tv_no_data)
        TextView tv_no_data;
        @BindView(R.id.lin_tj)
        LinearLayout lin_tj;
        @BindView(R.id.tv_product_sort)
        TextView tv_product_sort;

        public HeaderViewHolder(View headerView) {
            super(headerView);
            // Binds against itemView, which RecyclerView.ViewHolder sets from the view passed to
            // super.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row views are bound through VideoRoomDetailAdapter$ViewHolder_ViewBinding. Video and product
     * fields share one holder because both sections are in the same layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_detail_live_good)
        RoundedImageView iv_detail_live_good;
        @BindView(R.id.tv_detail_live_good_name)
        TextView tv_detail_live_good_name;
        @BindView(R.id.tv_detail_live_good_kc)
        TextView tv_detail_live_good_kc;
        @BindView(R.id.tv_detail_live_good_xg)
        TextView tv_detail_live_good_xg;
        @BindView(R.id.tv_detail_no_vip)
        TextView tv_detail_no_vip;
        @BindView(R.id.tv_detail_points_offer)
        TextView tv_detail_points_offer;
        @BindView(R.id.tv_is_enable)
        TextView tv_is_enable;
        @BindView(R.id.tv_video_is_enable)
        TextView tv_video_is_enable;
        @BindView(R.id.rt_is_enable)
        RelativeLayout rt_is_enable;
        @BindView(R.id.tv_delete_product)
        TextView tv_delete_product;
        @BindView(R.id.tv_product_num)
        TextView tv_product_num;
        @BindView(R.id.rt_video)
        RelativeLayout rt_video;
        @BindView(R.id.rt_live)
        RelativeLayout rt_live;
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
        @BindView(R.id.tv_flag1)
        TextView tv_flag1;
        @BindView(R.id.tv_single_price)
        TextView tv_single_price;
        @BindView(R.id.tv_pre_sale)
        TextView tv_pre_sale;
        @BindView(R.id.tv_is_fission)
        TextView tv_is_fission;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Asks the server whether the shop is self-operated. The body's returnData is cast to Boolean
     * and unboxed into saveLiveRooms, so it must be a non-null Boolean.
     */
    public void getIsSelfOperatedShop() {
        RestClient.apiService().getIsSelfOperatedShop().enqueue(new Callback<StringEntity>() {
            @Override
            public void onResponse(Call<StringEntity> call, Response<StringEntity> response) {
                if (RestClient.processResponseError(activity, response)) {

                    saveLiveRooms((Boolean) response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<StringEntity> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    //选择添加商品的类型（自营/分销）
    void saveLiveRooms(boolean isSelfOperated) {
        // Both choices read liveRoomInfoBean when tapped, so it must be set by then. Each opens
        // its add screen with the room id and total as goodsTotal, then closes the dialog.
        final Dialog liveRoomDialog = new DialogUtil(activity).liveRoomDialog();
        TextView content_tv = (TextView) liveRoomDialog.findViewById(R.id.content_tv);
        TextView tv_live = (TextView) liveRoomDialog.findViewById(R.id.tv_live);
        TextView tv_video = (TextView) liveRoomDialog.findViewById(R.id.tv_video);
        TextView tv_miss = (TextView) liveRoomDialog.findViewById(R.id.tv_miss);
        content_tv.setText("选择类型");
        tv_live.setText("自营");
        tv_video.setText("分销");

        // For a shop that is not self-operated, the first option is disabled and greyed, leaving
        // only the second choice and the dismiss option.
        if (!isSelfOperated) {

            tv_live.setEnabled(false);
            tv_live.setTextColor(Color.parseColor("#999999"));
        }
        tv_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, SelfAddProductActivity.class)
                        .putExtra("id", liveRoomInfoBean.getReturnData().getId())
                        .putExtra("goodsTotal", total));
                liveRoomDialog.dismiss();
            }
        });
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, AddProductActivity.class)
                        .putExtra("id", liveRoomInfoBean.getReturnData().getId())
                        .putExtra("goodsTotal", total));
                liveRoomDialog.dismiss();
            }
        });
        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveRoomDialog.dismiss();
            }
        });
    }

}
