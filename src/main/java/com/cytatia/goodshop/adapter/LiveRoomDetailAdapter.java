/*
 * Drives a RecyclerView for one live room: position 0 is a header with the room's details and
 * counters, and every later position shows one product from mData. The owner supplies room info,
 * counters and the product list through the setters, and the adapter reads those fields when rows
 * are bound. Clicks on a row start dialogs that call the REST API to delete a product or set its
 * two reference prices. After a successful call, the NotifyList callback is invoked so the owner
 * can reload. The header holder is cached so item binding can also refresh the header's sort
 * button, and the dialog field links the price dialog to its cancel confirmation.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.AddProductActivity;
import com.cytatia.goodshop.activity.NewBuildLiveRoomActivity;
import com.cytatia.goodshop.activity.ProductSortActivity;
import com.cytatia.goodshop.activity.SelfAddProductActivity;
import com.cytatia.goodshop.bean.AlreadyProductListBean;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.LiveProductTjBean;
import com.cytatia.goodshop.bean.LiveRoomInfoBean;
import com.cytatia.goodshop.bean.StringEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.EditInputFilter;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both holder types share one adapter, so the declared holder type is the common
 * RecyclerView.ViewHolder and onBindViewHolder dispatches with instanceof.
 */
public class LiveRoomDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Product rows; row at adapter position p shows mData.get(p - 1) because position 0 is the
     * header. It starts empty so getItemCount returns 1 before any data arrives.
     */
    private List<AlreadyProductListBean.ReturnDataBean> mData = new ArrayList<>();
    private LiveRoomInfoBean liveRoomInfoBean = null;
    private LiveProductTjBean liveProductTjBean = null;
    private String lableStr = "活动";
    /**
     * Badges drawn as ImageSpans in product and room names: drawable shows lableStr, drawable2 the
     * live tag and drawable3 the self-operated tag. They are built once here and reused for every
     * row.
     */
    private Drawable drawable;
    private Drawable drawable2;
    private Drawable drawable3;
    /**
     * Room status passed in by setData; the header's edit button is disabled when it equals 101.
     */
    private int liveStatus;
    /**
     * Last header holder that was bound; item binding reaches through it to restyle the sort
     * button, so it stays null until the header has been bound once.
     */
    private HeaderViewHolder headerViewHolder = null;
    /**
     * Holds the price dialog currently shown by saleDialog so the cancel confirmation in
     * deleteDialog() can close it as well.
     */
    Dialog dialog = null;
    /**
     * Product total reported by the caller; shown in the header and passed to the add-product
     * screens, and it may differ from mData.size().
     */
    private int total;

    /**
     * Each badge's bounds are set to its minimum size because ImageSpan draws a drawable inside
     * its bounds; unbounded drawables would render with no size. The widths, heights, font sizes
     * and corner radius are all passed through Util.dip2px.
     */
    public LiveRoomDetailAdapter(Activity activity) {
        this.activity = activity;
        drawable = TextDrawable.builder().beginConfig()
                .width(Util.dip2px(activity, 32))
                .height(Util.dip2px(activity, 18))
                .textColor(activity.getResources().getColor(R.color.color_FC8F0F))
                .fontSize(Util.dip2px(activity, 12)).endConfig()
                .buildRoundRect(lableStr, Color.parseColor("#FEF3E7"), Util.dip2px(activity, 4));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable2 = TextDrawable.builder().beginConfig()
                .width(Util.dip2px(activity, 40))
                .height(Util.dip2px(activity, 18))
                .textColor(activity.getResources().getColor(R.color.white))
                .fontSize(Util.dip2px(activity, 13)).endConfig()
                .buildRoundRect("直播", Color.parseColor("#FC0F4A"), Util.dip2px(activity, 4));
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        drawable3 = TextDrawable.builder().beginConfig()
                .width(Util.dip2px(activity, 32))
                .height(Util.dip2px(activity, 18))
                .textColor(activity.getResources().getColor(R.color.color_fc2928))
                .fontSize(Util.dip2px(activity, 12)).endConfig()
                .buildRoundRect("自营", Color.parseColor("#1AFC2928"), Util.dip2px(activity, 4));
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
    }

    public void setHeaderData(LiveRoomInfoBean liveRoomInfoBean) {
        this.liveRoomInfoBean = liveRoomInfoBean;
    }

    public void setLiveProductTj(LiveProductTjBean liveProductTjBean) {
        this.liveProductTjBean = liveProductTjBean;
    }

    /**
     * Only stores the values; the adapter does not refresh itself here. The list reference is kept
     * as given, not copied, and notifyList also receives the delete and price-change callbacks.
     */
    public void setData(NotifyList notifyList, List<AlreadyProductListBean.ReturnDataBean> mData, int total, int liveStatus) {
        this.mData = mData;
        this.total = total;
        this.liveStatus = liveStatus;
        this.notifyList = notifyList;
    }

    /**
     * viewType 1 comes from getItemViewType for position 0 and yields the header holder; any other
     * value yields a product row holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_live_room_header, null);
            holder = new HeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.item_live_room_detail_footer, null);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 1;
        else
            return 2;
    }

    /**
     * One extra slot for the header, so an empty product list still shows one row.
     */
    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    /**
     * Header and item rows are bound independently. The header needs liveRoomInfoBean for most
     * fields and liveProductTjBean for the two counters; either may still be null, in which case
     * those views keep their previous content.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof HeaderViewHolder) {
            headerViewHolder = (HeaderViewHolder) holder1;
            if (liveRoomInfoBean != null) {
                // The empty-state view follows the local list size, while the count text next to
                // it uses total from setData.
                if (mData.size() == 0) {
                    headerViewHolder.ll_none.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.ll_none.setVisibility(View.GONE);
                }
                headerViewHolder.tv_product_count.setText(total + "");
                // Type 4 falls through to the last branch of setTextStyle, so the room name is
                // prefixed with the drawable2 badge.
                setTextStyle(this.liveRoomInfoBean.getReturnData().getLiveName(), headerViewHolder.tv_detail_live_name, 4);
                headerViewHolder.tv_detail_live_id.setText("直播间ID：" + this.liveRoomInfoBean.getReturnData().getRoomId());
                headerViewHolder.tv_detail_live_start_time.setText("开播时间：" + this.liveRoomInfoBean.getReturnData().getStartTime());
                Glide.with(activity).load(liveRoomInfoBean.getReturnData().getCoverImg()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).placeholder(R.mipmap.list_icon_add_pictures).into(headerViewHolder.tv_detail_live_fm);
                Glide.with(activity).load(liveRoomInfoBean.getReturnData().getShareImg()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).placeholder(R.mipmap.list_icon_add_pictures).into(headerViewHolder.tv_detail_live_share);
                Glide.with(activity).load(liveRoomInfoBean.getReturnData().getAppImg()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).placeholder(R.mipmap.list_icon_add_pictures).into(headerViewHolder.tv_detail_mm_share);
                // The add button first asks the server whether the shop is self-operated, and
                // saveLiveRooms then builds the choice dialog from that answer.
                headerViewHolder.tv_add_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getIsSelfOperatedShop();
                    }
                });
                if (liveStatus == 101) {
                    headerViewHolder.tv_detail_live_bj.setEnabled(false);
                    headerViewHolder.tv_detail_live_bj.setTextColor(activity.getResources().getColor(R.color.second_text));
                } else {
                    headerViewHolder.tv_detail_live_bj.setEnabled(true);
                    headerViewHolder.tv_detail_live_bj.setTextColor(activity.getResources().getColor(R.color.c_56ADF8));
                }
                headerViewHolder.tv_detail_live_bj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, NewBuildLiveRoomActivity.class).putExtra("liveRoomInfoBean", liveRoomInfoBean));
                    }
                });
            }
            if (liveProductTjBean != null) {
                headerViewHolder.tv_product_activity.setText(liveProductTjBean.getReturnData().getLiveProductNum() + "");
                headerViewHolder.tv_product_sx.setText(liveProductTjBean.getReturnData().getFailNum() + "");
            }
        } else if (holder1 instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) holder1;
            // Shifts by one to skip the header; e.g. adapter position 3 shows mData.get(2).
            final AlreadyProductListBean.ReturnDataBean dataBean = mData.get(position - 1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Glide.with(activity).load(dataBean.getImage()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(holder.iv_detail_live_good);
            holder.tv_detail_live_good_kc.setText("库存：" + dataBean.getStock());
            holder.tv_detail_no_vip.setText("¥" + dataBean.getNoMemberPrice());
            holder.tv_detail_points_offer.setText("¥" + dataBean.getPointsOffer());
            holder.tv_product_num.setText(dataBean.getNum() + "");
            holder.tv_sale_tm.setText("¥" + dataBean.getTianMaoPrice());
            holder.tv_sale_dy.setText("¥" + dataBean.getDouYinPrice());
            if (dataBean.getTianMaoPrice() == 0d && dataBean.getDouYinPrice() == 0d) {
                holder.liner_dy.setVisibility(View.GONE);
            } else {
                holder.liner_dy.setVisibility(View.VISIBLE);
            }
            // Final visibility is set by this branch. Tmall 0 and Douyin 25: the first line is
            // relabelled to show the Douyin price and liner_dy is hidden. Tmall 30 and Douyin 0:
            // the Tmall label and price are shown and liner_dy is hidden. Both non-zero: both
            // lines are shown.
            if (dataBean.getTianMaoPrice() == 0d) {
                holder.tv_th.setText("抖音价");
                holder.tv_sale_tm.setText("¥" + dataBean.getDouYinPrice());
                holder.liner_dy.setVisibility(View.GONE);
            } else {
                holder.tv_th.setText("天猫旗舰店价");
                holder.tv_sale_tm.setText("¥" + dataBean.getTianMaoPrice());
                holder.liner_dy.setVisibility(View.VISIBLE);
                if (dataBean.getDouYinPrice() == 0d) {
                    holder.liner_dy.setVisibility(View.GONE);
                }
            }
            // Picks the badge layout for the name: activity plus self-supported gives both badges
            // (type 1), activity only gives the activity badge (0), self-supported only gives the
            // self-operated badge (2), and neither gives plain text.
            if (dataBean.isIsActivity() && dataBean.getIsSelfSupport() == 1)
                setTextStyle(dataBean.getName(), holder.tv_detail_live_good_name, 1);
            else if (dataBean.isIsActivity())
                setTextStyle(dataBean.getName(), holder.tv_detail_live_good_name, 0);
            else if (dataBean.getIsSelfSupport() == 1)
                setTextStyle(dataBean.getName(), holder.tv_detail_live_good_name, 2);
            else
                holder.tv_detail_live_good_name.setText(dataBean.getName());
            if (dataBean.getIsSale() == 1) {
                holder.tv_pre_sale.setVisibility(View.VISIBLE);
            } else {
                holder.tv_pre_sale.setVisibility(View.GONE);
            }

            // The header's sort button is restyled from the item path, so it only updates after
            // the header holder is cached and at least one product row binds. Sorting is enabled
            // only with two or more products; each bound row replaces the listener with one that
            // opens ProductSortActivity using that row's liveId.
            if (headerViewHolder != null) {
                if (mData.size() > 1) {
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.product_sort_blue);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    headerViewHolder.tv_product_sort.setCompoundDrawables(drawable, null, null, null);
                    headerViewHolder.tv_product_sort.setTextColor(Color.parseColor("#56adf8"));
                    headerViewHolder.tv_product_sort.setEnabled(true);
                } else {
                    Drawable drawable1 = activity.getResources().getDrawable(R.mipmap.product_sort_gray);
                    drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                    headerViewHolder.tv_product_sort.setCompoundDrawables(drawable1, null, null, null);
                    headerViewHolder.tv_product_sort.setTextColor(Color.parseColor("#999999"));
                    headerViewHolder.tv_product_sort.setEnabled(false);
                }
                headerViewHolder.tv_product_sort.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean != null)
                            activity.startActivity(new Intent(activity, ProductSortActivity.class).putExtra("liveId", dataBean.getLiveId() + ""));
                    }
                });
            }
            // An item that is not enabled gets the first background at full opacity with the label
            // hidden. An enabled item gets the other background, a visible label and image alpha
            // 68 of 255, about 27% opaque.
            if (!dataBean.isIsEnable()) {
                holder.rt_is_enable.setBackground(activity.getResources().getDrawable(R.drawable.bg_live_item_goods_enable));
                holder.tv_is_enable.setVisibility(View.GONE);
                holder.iv_detail_live_good.setImageAlpha(255);
            } else {
                holder.rt_is_enable.setBackground(activity.getResources().getDrawable(R.drawable.bg_live_item_goods));
                holder.tv_is_enable.setVisibility(View.VISIBLE);
                holder.iv_detail_live_good.setImageAlpha(68);
            }
            // A purchase limit of 0 hides the text with INVISIBLE, which keeps its layout space,
            // so rows with and without a limit stay aligned.
            if (dataBean.getPurchaseLimit() == 0) {
                holder.tv_detail_live_good_xg.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_detail_live_good_xg.setVisibility(View.VISIBLE);
                holder.tv_detail_live_good_xg.setText("限购：" + dataBean.getPurchaseLimit());
            }

            // Opens the confirmation dialog; the product is removed only after the server call in
            // deleteLive succeeds.
            holder.tv_delete_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog(dataBean.getLiveId(), dataBean.getId(), dataBean.getName(), holder.tv_delete_product);
                }
            });
//            活动类型为空、0 或 1 时显示积分优惠，其余显示惊喜优惠
            if (dataBean.getActivityType() == null || dataBean.getActivityType() == 0 || dataBean.getActivityType() == 1)
                holder.tv_is_fission.setText("积分优惠");
            else
                holder.tv_is_fission.setText("惊喜优惠");
            // isAccordingButton shows or hides the offer flag, its label and the points-offer
            // price together.
            if (dataBean.isAccordingButton()) {
                holder.tv_flag1.setVisibility(View.VISIBLE);
                holder.tv_is_fission.setVisibility(View.VISIBLE);
                holder.tv_detail_points_offer.setVisibility(View.VISIBLE);
            } else {
                holder.tv_flag1.setVisibility(View.GONE);
                holder.tv_is_fission.setVisibility(View.GONE);
                holder.tv_detail_points_offer.setVisibility(View.GONE);
            }

            // Passes the whole bean so the price dialog can prefill current prices without a
            // lookup.
            holder.tv_sale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saleDialog(dataBean.getId(), dataBean);
                }
            });
        }
    }

    /**
     * Builds the delete confirmation from AskDialogUtil's layout. The left button only dismisses;
     * the right button starts the delete request and dismisses at once, without waiting for the
     * server.
     */
    private void deleteDialog(final int liveId, final int id, String name, final TextView deleteProduct) {
        final Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView tv_msg = chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = chooseAskDialog.findViewById(R.id.tv_title);
        TextView btn_left = chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = chooseAskDialog.findViewById(R.id.btn_right);
        tv_title.setText("确认删除");
        tv_msg.setText("确认删除商品\"" + name + "\"");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteLive(liveId, id, deleteProduct);
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * Continues only when RestClient.processResponseError returns true and the body's return code
     * is "0000". It then notifies the owner, re-enables the row's delete button and shows a toast.
     * Transport failures go to RestClient.processNetworkError.
     */
    void deleteLive(int liveId, int id, final TextView deleteProduct) {
        RestClient.apiService().getdelLiveProduct(liveId, id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    if ("0000".equals(response.body().getReturnCode())) {
                        if (LiveRoomDetailAdapter.this.notifyList != null)
                            LiveRoomDetailAdapter.this.notifyList.nofify();
                        deleteProduct.setEnabled(true);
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
     * Reserves leading spaces and replaces single characters with badge ImageSpans. For "Tea",
     * type 2 gives "   Tea" with index 0 drawn as the self-operated badge. Type 1 uses four
     * spaces, with the activity badge at 0 and the self-operated badge at 2. Type 0 uses the
     * activity badge, and any other type uses the live badge.
     */
    private void setTextStyle(String s, TextView textView, int type) {
        SpannableString spannableString;
        if (type == 1)
            spannableString = new SpannableString("    " + s);
        else
            spannableString = new SpannableString("   " + s);
        if (type == 1) {
            spannableString.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(" ", 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ImageSpan(drawable3), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (type == 0) {
            spannableString.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (type == 2) {
            spannableString.setSpan(new ImageSpan(drawable3), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ImageSpan(drawable2), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    /**
     * Stores the new dialog in the dialog field before wiring buttons, because the close path in
     * deleteDialog() dismisses it through that field. Prices of 0 leave the inputs empty, so an
     * unset price shows as blank rather than "0.0".
     */
    void saleDialog(int id, final AlreadyProductListBean.ReturnDataBean bean) {
        dialog = new DialogUtil(activity).saleDialog();
        TextView tv_close = dialog.findViewById(R.id.tv_close);
        final EditText ed_tm = dialog.findViewById(R.id.ed_tm);
        final EditText ed_dy = dialog.findViewById(R.id.ed_dy);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        TextView tv_detail_no_vip = dialog.findViewById(R.id.tv_detail_no_vip);
        TextView tv_detail_points_offer = dialog.findViewById(R.id.tv_detail_points_offer);
        TextView tv_detail_vip = dialog.findViewById(R.id.tv_detail_vip);
        tv_detail_no_vip.setText("¥ " + bean.getNoMemberPrice());
        tv_detail_points_offer.setText("¥ " + bean.getPointsOffer());
        tv_detail_vip.setText("¥ " + bean.getMemberPrice());
        if (bean.getTianMaoPrice() != 0)
            ed_tm.setText(bean.getTianMaoPrice() + "");
        if (bean.getDouYinPrice() != 0)
            ed_dy.setText(bean.getDouYinPrice() + "");
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values above 1000000 show a toast and return without dismissing, so the user can
                // correct the input. An empty field skips the check and is sent as an empty
                // string.
                if (!ed_tm.getText().toString().isEmpty() && Double.parseDouble(ed_tm.getText().toString()) > 1000000) {
                    ToastUtils.showToastShort("金额不超过999999.99");
                    return;
                }
                if (!ed_dy.getText().toString().isEmpty() && Double.parseDouble(ed_dy.getText().toString()) > 1000000) {
                    ToastUtils.showToastShort("金额不超过999999.99");
                    return;
                }
                getSetPrice(id, ed_tm.getText().toString(), ed_dy.getText().toString());
                dialog.dismiss();
            }
        });
        // The same filter array is shared by both inputs, so they follow identical input rules.
        InputFilter[] filters = {new EditInputFilter()};
        ed_tm.setFilters(filters);
        ed_dy.setFilters(filters);
    }

    /**
     * Sends the prices as the raw strings typed in, not as numbers. On a response that passes
     * processResponseError, it shows a toast and asks the owner to reload.
     */
    void getSetPrice(int id, String tianMaoPrice, String douYinPrice) {
        Map<String, Object> map = new HashMap();
        map.put("id", id);
        map.put("tianMaoPrice", tianMaoPrice);
        map.put("douYinPrice", douYinPrice);
        RestClient.apiService().getSetPrice(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    ToastUtils.showToastShort("操作成功");
                    if (LiveRoomDetailAdapter.this.notifyList != null)
                        LiveRoomDetailAdapter.this.notifyList.nofify();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Confirmation shown when closing the price dialog. Confirming closes both this dialog and the
     * stored price dialog; cancelling returns to the price dialog with its input kept.
     */
    private void deleteDialog() {
        final Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView tv_msg = chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = chooseAskDialog.findViewById(R.id.tv_title);
        TextView btn_left = chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = chooseAskDialog.findViewById(R.id.btn_right);
        tv_title.setText("提示");
        tv_msg.setText("取消将不保存当前配置");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
                dialog.dismiss();
            }
        });
    }

    /**
     * The returned data is cast and unboxed to a boolean, so the response is expected to carry a
     * Boolean in returnData. Only a response that passes processResponseError opens the type
     * chooser.
     */
    public void getIsSelfOperatedShop() {
        RestClient.apiService().getIsSelfOperatedShop().enqueue(new Callback<StringEntity>() {
            @Override
            public void onResponse(Call<StringEntity> call, Response<StringEntity> response) {
                if (RestClient.processResponseError(activity, response)) {
                    boolean isSelfOperated = (Boolean) response.body().getReturnData();
                    saveLiveRooms(isSelfOperated);
                }
            }

            @Override
            public void onFailure(Call<StringEntity> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Both choices start an add-product screen with the room id and the current total. The
     * self-operated choice is disabled and greyed when the server said the shop is not
     * self-operated. This relies on liveRoomInfoBean being set, which holds because the add button
     * only gets its listener after that check.
     */
    void saveLiveRooms(boolean isSelfOperated) {
        final Dialog dialog = new DialogUtil(activity).liveRoomDialog();
        TextView contentTv = dialog.findViewById(R.id.content_tv);
        TextView liveTv = dialog.findViewById(R.id.tv_live);
        TextView videoTv = dialog.findViewById(R.id.tv_video);
        TextView missTv = dialog.findViewById(R.id.tv_miss);
        contentTv.setText("选择类型");
        liveTv.setText("自营");
        videoTv.setText("分销");
        if (!isSelfOperated) {
            liveTv.setEnabled(false);
            liveTv.setTextColor(Color.parseColor("#999999"));
        }
        liveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, SelfAddProductActivity.class)
                        .putExtra("id", liveRoomInfoBean.getReturnData().getId())
                        .putExtra("goodsTotal", total));
                dialog.dismiss();

            }
        });
        videoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, AddProductActivity.class)
                        .putExtra("id", liveRoomInfoBean.getReturnData().getId())
                        .putExtra("goodsTotal", total));
                dialog.dismiss();
            }
        });
        missTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }


        });


    }

    private InputFilter lengthFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String[] str = dest.toString().split("\\.");
            if (str.length > 1 && str[1].length() == 2) {
                if (dest.length() - dstart < 3) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Callback the owner registers through setData; it is invoked after a successful delete or
     * price update so the list can be reloaded.
     */
    public interface NotifyList{
        void nofify();
    }

    private NotifyList notifyList;

    /**
     * Header holder; its fields are filled by ButterKnife.bind in the constructor and must all
     * exist in item_live_room_header.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail_live_name)
        TextView tv_detail_live_name;
        @BindView(R.id.tv_detail_live_id)
        TextView tv_detail_live_id;
        @BindView(R.id.tv_detail_live_start_time)
        TextView tv_detail_live_start_time;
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
        @BindView(R.id.tv_product_sort)
        TextView tv_product_sort;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    /**
     * Product row holder; ButterKnife.bind fills every annotated field from
     * item_live_room_detail_footer when the holder is created.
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
        @BindView(R.id.rt_is_enable)
        RelativeLayout rt_is_enable;
        @BindView(R.id.tv_delete_product)
        TextView tv_delete_product;
        @BindView(R.id.tv_product_num)
        TextView tv_product_num;
        @BindView(R.id.tv_flag1)
        TextView tv_flag1;
        @BindView(R.id.tv_pre_sale)
        TextView tv_pre_sale;
        @BindView(R.id.tv_is_fission)
        TextView tv_is_fission;
        @BindView(R.id.tv_sale_tm)
        TextView tv_sale_tm;
        @BindView(R.id.tv_sale_dy)
        TextView tv_sale_dy;
        @BindView(R.id.liner_tm)
        LinearLayout liner_tm;
        @BindView(R.id.liner_dy)
        LinearLayout liner_dy;
        @BindView(R.id.liner_tm_dy)
        LinearLayout liner_tm_dy;
        @BindView(R.id.tv_sale)
        TextView tv_sale;
        @BindView(R.id.tv_th)
        TextView tv_th;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
