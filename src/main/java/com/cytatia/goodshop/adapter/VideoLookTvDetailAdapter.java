/*
 * Feeds a RecyclerView that shows one video room. Position 0 is a header with room details and a
 * video/product tab bar, and each later position is a row for a selected video or a product,
 * chosen by the isVideo flag. The host supplies data through setHeaderData, setPerformerInfoData,
 * setLiveProductTj, setData and SelectedmData, and picks the tab with setSwitchVideo; none of
 * these refresh the list, so the host must notify the adapter afterwards. Tab taps and successful
 * deletes go back to the host through the SetisVideo and NotifyList callbacks. A delete passes
 * through deleteDialog and then deleteVideo or deleteLive, which share the deleteButton field to
 * disable and re-enable the tapped button around the network call.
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

import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.AddProductActivity;
import com.cytatia.goodshop.activity.AddVideoActivity;
import com.cytatia.goodshop.activity.ArtistBackGActivity;
import com.cytatia.goodshop.activity.NewBuildVideoRoomActivity;
import com.cytatia.goodshop.bean.AlreadyProductListBean;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.BindProductBean;
import com.cytatia.goodshop.bean.LiveProductTjBean;
import com.cytatia.goodshop.bean.LiveRoomInfoBean;
import com.cytatia.goodshop.bean.LiveVideoSelectedBean;
import com.cytatia.goodshop.bean.PerformerInfoBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.BindProductDialog;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.FoldTextView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The holder type is the base RecyclerView.ViewHolder because two unrelated holder classes are
 * returned, and onBindViewHolder tells them apart with instanceof.
 */
public class VideoLookTvDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Product rows, used while isVideo is false. setData stores the caller's list object itself,
     * so the clear() in the product tab handler also empties the caller's list.
     */
    private List<AlreadyProductListBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Video rows, used while isVideo is true. This field follows the same sharing rule as mData,
     * through the SelectedmData method.
     */
    private List<LiveVideoSelectedBean.ReturnDataBean> SelectedmData = new ArrayList<>();

    private Activity activity;
    private LiveRoomInfoBean liveRoomInfoBean = null;
    private PerformerInfoBean performerInfoBean = null;

    /**
     * The row holder most recently bound in onBindViewHolder. It serves only as a working
     * reference during that call.
     */
    private ViewHolder holder;
    /**
     * Delete button of the row whose delete was tapped last.
     */
    private View deleteButton;
    private LiveProductTjBean liveProductTjBean = null;
    /**
     * Product count shown in the header and passed to AddProductActivity. It comes from setData
     * and is not derived from mData.size().
     */
    private int total;
    /**
     * Video count shown in the tv_video tab label and passed to AddVideoActivity. It comes from
     * the SelectedmData method.
     */
    private int VideoCount;
    private NotifyList notifyList;
    private SetisVideo setisVideo;
    /**
     * Text drawn inside drawable. It is read only in the constructor, so changing it later does
     * not change the label.
     */
    private String lableStr = "活动";
    /**
     * Chooses which list backs the rows and which empty state the header shows. It starts on the
     * video list.
     */
    private boolean isVideo = true;
    /**
     * Rounded label that setTextStyle places before the names of products whose isIsActivity() is
     * true.
     */
    private Drawable drawable;
    private Drawable drawable2;

    /**
     * Both labels are built once here and reused for every row. All sizes are given in dp and
     * converted with Util.dip2px.
     */
    public VideoLookTvDetailAdapter(Activity activity) {
        this.activity = activity;
        /*通过TextDrawable.builder()着手*/
        drawable = TextDrawable.builder()
                .beginConfig()
                .width(Util.dip2px(activity, 40))
                .height(Util.dip2px(activity, 18))
                .textColor(activity.getResources().getColor(R.color.color_FC8F0F))
                .fontSize(Util.dip2px(activity, 13))
                .endConfig()
                .buildRoundRect(lableStr, Color.parseColor("#FEF3E7"), Util.dip2px(activity, 4));
        // ImageSpan sizes and draws its drawable from getBounds(). Without these bounds the label
        // would take up no space in the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        drawable2 = TextDrawable.builder()
                .beginConfig()
                .width(Util.dip2px(activity, 40))
                .height(Util.dip2px(activity, 18))
                .textColor(activity.getResources().getColor(R.color.white))
                .fontSize(Util.dip2px(activity, 13))
                .endConfig()
                .buildRoundRect("视频", Color.parseColor("#FC8F0F"), Util.dip2px(activity, 4));
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
    }

    /**
     * Stores the listener that the tab handlers in onBindViewHolder call. When it is null, those
     * handlers just skip the call.
     */
    public void getisVideo(SetisVideo setisVideo) {
        this.setisVideo = setisVideo;
    }

    public interface SetisVideo {
        void switchVideo(boolean isVideo);
    }

    public void getNotifyList(NotifyList notifyList) {
        this.notifyList = notifyList;
    }

    /**
     * Called after a successful delete with the isVideo value current at that moment and the
     * removed item's index in its data list. The adapter never removes the item itself.
     */
    public interface NotifyList {
        void nofify(boolean isVideo, int position);
    }

    /**
     * Room info gates almost the whole header. Until it is set, the header shows only the
     * statistics from setLiveProductTj.
     */
    public void setHeaderData(LiveRoomInfoBean liveRoomInfoBean) {
        this.liveRoomInfoBean = liveRoomInfoBean;
    }

    public void setPerformerInfoData(PerformerInfoBean performerInfoBean) {
        this.performerInfoBean = performerInfoBean;
    }

    public void setLiveProductTj(LiveProductTjBean liveProductTjBean) {
        this.liveProductTjBean = liveProductTjBean;
    }

    /**
     * Stores the list object and count as given. A null list would make getItemCount throw while
     * isVideo is false.
     */
    public void setData(List<AlreadyProductListBean.ReturnDataBean> data, int total) {
        this.mData = data;
        this.total = total;
    }

    /**
     * Stores the video list object itself and the count shown in the video tab label.
     */
    public void SelectedmData(List<LiveVideoSelectedBean.ReturnDataBean> data, int videoCount) {
        this.SelectedmData = data;
        this.VideoCount = videoCount;
    }

    /**
     * Only changes the flag. The next bind decides which list and which header empty state to
     * show.
     */
    public void setSwitchVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder;
        // viewType comes from getItemViewType: 1 builds the header, and any other value builds a
        // row.
        if (viewType == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_video_look_tv_header, null);
            mHolder = new HeaderViewHolder(view);
        } else {
            View footerview = LayoutInflater.from(activity).inflate(R.layout.item_video_live_room_detail_footer, null);
            mHolder = new ViewHolder(footerview);
        }
        return mHolder;
    }

    @Override
    public int getItemCount() {
        // Adds one item for the header. For example, 3 selected videos in video mode give 4 items,
        // and rows 1 to 3 map to SelectedmData indices 0 to 2. An empty list still yields the
        // header.
        if (isVideo) {
            return SelectedmData.size() + 1;
        } else {
            return mData.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Without room info, the header's texts, images and click handlers keep their previous
            // state. Only the statistics block below is still filled.
            if (liveRoomInfoBean != null) {

                // The empty placeholder follows the active list and swaps its icon and text, so
                // one ll_none serves both tabs.
                if (isVideo) {
                    headerViewHolder.iv_no_data.setImageResource(R.mipmap.ic_no_video);
                    headerViewHolder.tv_no_data.setText("暂未添加视频");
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
                // The flag is read from SPUtil on every bind. When it is false, view_line and
                // liner_shouyi are hidden.
                if (SPUtil.getBoolean("isPerformer")) {
                    headerViewHolder.view_line.setVisibility(View.VISIBLE);
                    headerViewHolder.liner_shouyi.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.view_line.setVisibility(View.GONE);
                    headerViewHolder.liner_shouyi.setVisibility(View.GONE);
                }
                // These counts come from the values passed to SelectedmData and setData, not from
                // the list sizes.
                headerViewHolder.tv_video.setText("视频(" + VideoCount + ")");
                headerViewHolder.tv_product_count.setText(total + "");
                headerViewHolder.fold_textview.setText(liveRoomInfoBean.getReturnData().getMovieText());
                headerViewHolder.tv_detail_live_name.setText(liveRoomInfoBean.getReturnData().getMovieName());
                // Performer info is optional. When it is absent, tv_liulan and tv_shouyi keep
                // whatever text they had.
                if (performerInfoBean != null) {
                    headerViewHolder.tv_liulan.setText(performerInfoBean.getReturnData().getYesterdayClick() + "");
                    // Formats the income with two decimals using the default locale, so an income
                    // of 3.5 shows as 3.50.
                    headerViewHolder.tv_shouyi.setText(String.format("%.2f", Double.valueOf(performerInfoBean.getReturnData().getYesterdayIncome())));
                }
                headerViewHolder.tv_detail_live_id.setText("ID：" + liveRoomInfoBean.getReturnData().getRoomId());
                Glide.with(activity).load(liveRoomInfoBean.getReturnData().getCoverImg())
                        .skipMemoryCache(false).placeholder(R.mipmap.list_icon_add_pictures).into(headerViewHolder.tv_detail_live_fm);
                Glide.with(activity).load(liveRoomInfoBean.getReturnData().getShareImg())
                        .skipMemoryCache(false).placeholder(R.mipmap.list_icon_add_pictures).into(headerViewHolder.tv_detail_live_share);
                // The handlers read isVideo, VideoCount and total when tapped, not when bound, so
                // they follow later setter calls even without a rebind.
                headerViewHolder.tv_add_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isVideo) {
                            // Opens the add screen with the room id and the current count as
                            // goodsTotal. The video screen also receives isNewBuild as false.
                            activity.startActivity(new Intent(activity, AddVideoActivity.class).putExtra("id", liveRoomInfoBean.getReturnData().getId()).putExtra("goodsTotal", VideoCount).putExtra("isNewBuild", false));
                        } else {
                            activity.startActivity(new Intent(activity, AddProductActivity.class).putExtra("id", liveRoomInfoBean.getReturnData().getId()).putExtra("goodsTotal", total));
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
                        // Empties the current video list in place and asks the host to switch to
                        // videos. The adapter's own isVideo changes only through setSwitchVideo,
                        // and nothing here notifies the RecyclerView.
                        SelectedmData.clear();
                        if (setisVideo != null) {
                            setisVideo.switchVideo(true);
                        }
                        // These visibility and style changes happen only on a tap.
                        // onBindViewHolder never sets them from isVideo, so a freshly bound header
                        // keeps the layout's defaults.
                        headerViewHolder.tv_add_product.setVisibility(View.GONE);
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
                        // Mirrors the video handler: it clears mData in place before asking the
                        // host to switch to products, then shows the add button and lin_tj.
                        mData.clear();
                        if (setisVideo != null) {
                            setisVideo.switchVideo(false);
                        }
                        headerViewHolder.tv_add_product.setVisibility(View.VISIBLE);
                        headerViewHolder.lin_tj.setVisibility(View.VISIBLE);
                        headerViewHolder.tv_video.setBackground(activity.getResources().getDrawable(R.drawable.bg_template_freight_search));
                        headerViewHolder.tv_product.setBackground(activity.getResources().getDrawable(R.drawable.bg_template_video_search));
                        headerViewHolder.tv_video.setTextColor(activity.getResources().getColor(R.color.color595959));
                        headerViewHolder.tv_product.setTextColor(activity.getResources().getColor(R.color.c_56ADF8));
                    }
                });

                headerViewHolder.tv_artist_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, ArtistBackGActivity.class));
                    }
                });
            }

            // Filled independently of room info, so these two counts can appear even before
            // setHeaderData is called.
            if (liveProductTjBean != null) {
                headerViewHolder.tv_product_activity.setText(liveProductTjBean.getReturnData().getLiveProductNum() + "");
                headerViewHolder.tv_product_sx.setText(liveProductTjBean.getReturnData().getFailNum() + "");
            }

        } else if (holder instanceof ViewHolder) {
            // Rows share one layout. rt_video and rt_live are toggled so that only the block for
            // the current mode shows.
            this.holder = (ViewHolder) holder;
            if (isVideo) {
                this.holder.rt_video.setVisibility(View.VISIBLE);
                this.holder.rt_live.setVisibility(View.GONE);
                // position - 1 skips the header. The index stays in range only while the list has
                // not changed since the last notify.
                final LiveVideoSelectedBean.ReturnDataBean dataBean = SelectedmData.get(position - 1);
                this.holder.tv_detail_video_good_name.setText(dataBean.getVideoNameTv());//设置视频名
                this.holder.tv_ll.setText("浏览：" + Util.formatNum(dataBean.getHits() + "", false));
                Glide.with(activity).load(dataBean.getShareImg()).skipMemoryCache(false)
                        .placeholder(R.mipmap.ivoccupation_nor).into(this.holder.iv_detail_video_good);
                this.holder.iv_bind_product.setVisibility(View.GONE);
                // getIsDelete() 0 means a usable video, shown at full opacity with no overlay. Any
                // other value dims the cover to alpha 68 of 255 and shows the overlay views. Both
                // branches set every view because holders are recycled between rows.
                if (dataBean.getIsDelete() == 0) {
                    this.holder.tv_video_is_enable.setVisibility(View.GONE);
                    this.holder.iv_detail_video_good.setImageAlpha(255);
                    this.holder.liner_enable_video.setVisibility(View.GONE);
                } else {
                    this.holder.tv_video_is_enable.setVisibility(View.VISIBLE);
                    this.holder.iv_detail_video_good.setImageAlpha(68);
                    this.holder.liner_enable_video.setVisibility(View.VISIBLE);
                }

                // A missing or blank tag hides the keyword layout and is stored back as an empty
                // string, so the split below always has a non-null string.
                if (dataBean.getTagName() != null && !dataBean.getTagName().isEmpty()) {
                    this.holder.fl_keyword.setVisibility(View.VISIBLE);
                } else {
                    dataBean.setTagName("");
                    this.holder.fl_keyword.setVisibility(View.GONE);
                }
                String str = dataBean.getTagName();
                // For example, tags "a,b" split into "a" and "b" and become "#a" and "#b". An
                // empty string splits into one empty element, so the hidden layout receives a
                // single "#".
                String[] split = str.split(",");//将接收到的关键词拆分


                for (int i = 0; i < split.length; i++) {
                    split[i] = "#" + split[i];
                }
                List<String> strings = Arrays.asList(split);

                // The item click listener does nothing, so the tags are for display only.
                this.holder.fl_keyword.setViews(strings, new FlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String string) {
                    }
                });

                // getAdFlag() is unboxed, so it must not be null. A value of 0 hides the reward
                // icon and price, and any other value shows them with the price followed by the
                // unit text.
                if (dataBean.getAdFlag().intValue() == 0) {
                    this.holder.iv_coin_product.setVisibility(View.GONE);
                    this.holder.tv_single_price.setVisibility(View.GONE);
                } else {
                    this.holder.iv_coin_product.setVisibility(View.VISIBLE);
                    this.holder.tv_single_price.setVisibility(View.VISIBLE);//价格
                    this.holder.tv_single_price.setText(dataBean.getPrice() + "元/次");
                }
                //播放视频
                this.holder.iv_detail_video_good.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Playback starts only for videos whose getIsDelete() is 0, matching the
                        // undimmed state set above.
                        if (dataBean.getIsDelete() == 0) {
                            //全屏
                            JzvdStd.startFullscreenDirectly(activity, JzvdStd.class, dataBean.getVideoUrl(), dataBean.getVideoName());
                        }
                    }
                });
                //删除视频
                this.holder.tv_delete_video.setEnabled(true);
                // The button is enabled again just above because a recycled holder may keep the
                // disabled state from an earlier delete. The tap disables it, records it in
                // deleteButton for the dialog and request to re-enable, and passes liveId 0, which
                // the video path ignores.
                this.holder.tv_delete_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteButton = v;
                        v.setEnabled(false);
                        deleteDialog(0, dataBean.getId(), "确认删除视频\"" + dataBean.getVideoName() + "\"", position - 1);
                    }
                });
                //关联商品
                this.holder.iv_bind_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fetches the products bound to this video only when Util.isFastClick()
                        // returns true.
                        if (Util.isFastClick()) {
                            getLiveVideoProductInfo(dataBean.getVideoId());
                        }
                    }
                });

                this.holder.iv_coin_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The price is passed on as received, with no parsing.
                        showCommission(dataBean.getPrice());
                    }
                });
            } else {
                this.holder.rt_video.setVisibility(View.GONE);
                this.holder.rt_live.setVisibility(View.VISIBLE);
                // Same header offset as the video branch. The product row at position 3 reads
                // mData index 2 and shows 3 in tv_product_num, so the numbering starts at 1.
                final AlreadyProductListBean.ReturnDataBean liveProductListBean = mData.get(position - 1);
                Glide.with(activity).load(liveProductListBean.getImage())
                        .skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(this.holder.iv_detail_live_good);
                this.holder.tv_detail_live_good_kc.setText("库存：" + liveProductListBean.getStock());

                this.holder.tv_detail_no_vip.setText("¥" + liveProductListBean.getNoMemberPrice());

                this.holder.tv_detail_points_offer.setText("¥" + liveProductListBean.getPointsOffer());
                this.holder.tv_product_num.setText(position + "");
                // Activity products get the label drawable in front of the name through
                // setTextStyle. Others get the plain name, which also replaces a span left by a
                // recycled holder.
                if (liveProductListBean.isIsActivity()) {
                    setTextStyle(liveProductListBean.getName(), drawable, this.holder.tv_detail_live_good_name);
                } else {
                    this.holder.tv_detail_live_good_name.setText(liveProductListBean.getName());
                }

                // getIsSale() equal to 1 shows tv_pre_sale, and any other value hides it.
                if (liveProductListBean.getIsSale() == 1) {
                    this.holder.tv_pre_sale.setVisibility(View.VISIBLE);
                } else {
                    this.holder.tv_pre_sale.setVisibility(View.GONE);
                }

                // When isIsEnable() is false, the row uses bg_live_item_goods_enable and full
                // image opacity. When it is true, the row shows tv_is_enable, uses the other
                // background and dims the image to alpha 68.
                if (!liveProductListBean.isIsEnable()) {
                    this.holder.rt_is_enable.setBackground(activity.getResources().getDrawable(R.drawable.bg_live_item_goods_enable));
                    this.holder.tv_is_enable.setVisibility(View.GONE);
                    this.holder.iv_detail_live_good.setImageAlpha(255);
                } else {
                    this.holder.rt_is_enable.setBackground(activity.getResources().getDrawable(R.drawable.bg_live_item_goods));
                    this.holder.tv_is_enable.setVisibility(View.VISIBLE);
                    this.holder.iv_detail_live_good.setImageAlpha(68);
                }

                // A limit of 0 uses INVISIBLE rather than GONE, so the view keeps its space and
                // the row layout does not shift.
                if (liveProductListBean.getPurchaseLimit() == 0) {
                    this.holder.tv_detail_live_good_xg.setVisibility(View.INVISIBLE);
                } else {
                    this.holder.tv_detail_live_good_xg.setVisibility(View.VISIBLE);
                    this.holder.tv_detail_live_good_xg.setText("限购：" + liveProductListBean.getPurchaseLimit());
                }

                this.holder.tv_delete_product.setEnabled(true);
                // Unlike the video delete button, this one stays enabled while the dialog is open.
                // deleteLive disables it once the request is sent.
                this.holder.tv_delete_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteButton = v;
                        deleteDialog(liveProductListBean.getLiveId(), liveProductListBean.getId(), "确认删除商品\"" + liveProductListBean.getName() + "\"", position - 1);
                    }
                });

                // The null check comes first so that a missing Integer is never unboxed. Null, 0
                // and 1 share the first label, and every other value gets the second.
                if (liveProductListBean.getActivityType() == null || liveProductListBean.getActivityType() == 0 || liveProductListBean.getActivityType() == 1) {
                    this.holder.tv_is_fission.setText("积分优惠");
                } else {
                    this.holder.tv_is_fission.setText("惊喜优惠");
                }
                // isAccordingButton() decides whether tv_flag1, the offer label and the offer
                // price are shown at all.
                if (liveProductListBean.isAccordingButton()) {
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
     * Asks for confirmation before a row delete. liveId matters only for products, and position is
     * the index in the active data list. Whether deleteVideo or deleteLive runs is decided from
     * isVideo at the moment the right button is tapped.
     */
    private void deleteDialog(final int liveId, final int id, String str, final int position) {
        final Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView btn_left = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        tv_title.setText("确认删除");
        tv_msg.setText(str);
        // Back or a tap outside cancels the dialog too; the tapped button is enabled again.
        chooseAskDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (deleteButton != null) {
                    deleteButton.setEnabled(true);
                }
            }
        });
        // The left button re-enables the tapped delete button and closes the dialog without
        // sending any request.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteButton != null) {
                    deleteButton.setEnabled(true);
                }
                chooseAskDialog.dismiss();
            }
        });
        // Confirming leaves the tapped button disabled. The request callbacks enable it again when
        // the call finishes.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVideo) {
                    deleteVideo(id, position);
                } else {
                    deleteLive(liveId, id, position);
                }
                chooseAskDialog.dismiss();
            }
        });
    }


    void deleteLive(int liveId, int id, final int position) {
        // Captures deleteButton when the request starts, so a later tap on another row cannot
        // change which button this callback re-enables.
        final View button = deleteButton;
        if (button != null) {
            button.setEnabled(false);
        }
        RestClient.apiService().getdelLiveProduct(liveId, id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // Success requires both RestClient.processResponseError returning true and the
                // return code "0000". Only then is the host given the index, so it can drop the
                // row and refresh. isVideo is read when the response arrives.
                if (RestClient.processResponseError(activity, response)) {
                    if ("0000".equals(response.body().getReturnCode())) {

                        if (notifyList != null) {
                            notifyList.nofify(isVideo, position);
                        }
                        ToastUtils.showToastShort("删除成功");
                    }
                }
                // The button is re-enabled after every response, successful or not, so the user
                // can try again.
                if (button != null) {
                    button.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                // A network failure is handed to RestClient.processNetworkError and also releases
                // the button.
                RestClient.processNetworkError(activity, t);
                if (button != null) {
                    button.setEnabled(true);
                }
            }
        });
    }

    void getLiveVideoProductInfo(int videoId) {
        // Opens BindProductDialog with the whole response only when getReturnData().isDelete() is
        // null. Any non-null value shows a toast instead, and nothing is shown for an unprocessed
        // response.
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


    void deleteVideo(int videoId, final int position) {
        // Same flow as deleteLive, except the button is not disabled here because the video row's
        // tap handler already disabled it.
        final View button = deleteButton;
        RestClient.apiService().getLiveVideoDelete(videoId).enqueue(new Callback<BaseJSON>() {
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
                if (button != null) {
                    button.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
                if (button != null) {
                    button.setEnabled(true);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 1), and every other position is a row (type 2), matching
        // onCreateViewHolder.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * The fields are package-private so that the HeaderViewHolder_ViewBinding class in this
     * package can assign them during ButterKnife.bind.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_detail_live_name;
        TextView tv_detail_live_id;
        ImageView tv_detail_live_fm;
        ImageView tv_detail_live_share;
        TextView tv_add_product;
        TextView tv_detail_live_bj;
        LinearLayout ll_none;
        TextView tv_product_count;
        TextView tv_product_activity;
        TextView tv_product_sx;
        TextView tv_video;
        TextView tv_product;
        ImageView iv_no_data;
        TextView tv_no_data;
        LinearLayout lin_tj;
        FoldTextView fold_textview;
        TextView tv_liulan;
        TextView tv_shouyi;
        TextView tv_artist_detail;
        View view_line;
        LinearLayout liner_shouyi;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views of both the video and the product block. The fields are package-private for
     * the ViewHolder_ViewBinding class that fills them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iv_detail_live_good;//直播商品图片
        TextView tv_detail_live_good_name;//直播商品名称
        TextView tv_detail_live_good_kc;//直播商品库存
        TextView tv_detail_live_good_xg;//直播商品限购
        TextView tv_detail_no_vip;//商品价格
        TextView tv_detail_points_offer;//优惠价
        TextView tv_is_enable;//是否失效
        TextView tv_video_is_enable;//是否失效
        RelativeLayout rt_is_enable;//是否失效
        TextView tv_delete_product;//删除
        TextView tv_product_num;//序号
        RelativeLayout rt_video;//视频
        RelativeLayout rt_live;//直播
        TextView tv_ll;//视频浏览
        ImageView iv_bind_product;//视频关联商品
        ImageView iv_coin_product;//视频奖励
        RoundedImageView iv_detail_video_good;//图片
        TextView tv_detail_video_good_name;//名字
        FlowLayout fl_keyword;
        TextView tv_delete_video;
        TextView tv_flag1;
        TextView tv_single_price;
        TextView tv_pre_sale;
        TextView tv_is_fission;
        LinearLayout liner_enable;
        LinearLayout liner_enable_video;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    /**
     * Puts three spaces before the text and covers the first one with an ImageSpan, so the label
     * takes that space and the other two leave a gap. For example, "Tea" displays as the label,
     * two spaces, then "Tea".
     */
    private void setTextStyle(String text, Drawable drawable, TextView textView) {
        SpannableString spannableString = new SpannableString("   " + text);
        if (drawable != null) {
            ImageSpan span = new ImageSpan(drawable);
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan("", 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    public interface OpenShrink {
        void penShrink();
    }

    /**
     * Fills the reward dialog with the price in both the price view and the explanation text. Only
     * the close icon is wired here, and it dismisses the dialog.
     */
    void showCommission(String price) {
        final Dialog dialog = new DialogUtil(activity).CommissionDialog();
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_price = dialog.findViewById(R.id.tv_price);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_price.setText(price + "元");
        tv_content.setText("用户通过你的直播视频直播间，浏览一次此视频，你将获得 " + price + " 元的奖励；次日凌晨0:00结算");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
