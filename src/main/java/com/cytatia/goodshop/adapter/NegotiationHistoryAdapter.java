/*
 * Shows a refund negotiation timeline as a list with one row per ReturnDataBean, each with a
 * nested four-column grid of that entry's refund images. setData swaps in the list and redraws
 * everything. onBindViewHolder then fills a row in three passes: refundState picks the visible
 * state block and its texts, operatorType settles the avatar and display name, and the image list
 * decides whether the grid shows. Each image row gets a fresh NegotiationHistoryChildListAdapter,
 * whose cells open PersonalPhotosListActivity with the whole image list and the tapped index.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.PersonalPhotosListActivity;
import com.cytatia.goodshop.bean.NegotiationHistoryBean;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NegotiationHistoryAdapter extends RecyclerView.Adapter<NegotiationHistoryAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called. setData stores
     * the caller's list itself, so that list must not be null, because getItemCount calls size()
     * on it.
     */
    private List<NegotiationHistoryBean.ReturnDataBean> mData = new ArrayList<>();

    public NegotiationHistoryAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<NegotiationHistoryBean.ReturnDataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public interface NotifyList {
        void nofify();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_negotiation_history, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        // Every row first gets the avatar, name, time and refund_type_0 from the bean, and later
        // steps may overwrite some of these. Glide bypasses its memory cache and shows the
        // placeholder mipmap until the image arrives.
        Glide.with(activity).load(mData.get(i).getUserImg()).skipMemoryCache(true).placeholder(R.mipmap.ivoccupation_nor).into(viewHolder.user_head);
        viewHolder.tv_userName.setText(mData.get(i).getUserName());
        // The server time text is parsed with one pattern and formatted again as month, day, hour
        // and minute, so the year and seconds are dropped.
        viewHolder.tv_create_time.setText(dateToStrLong(strToDateLong(mData.get(i).getCreateTime())));
        // refund_type_0 gets the explanation here. When refundState is 0, the only state whose
        // block shows this view, it is overwritten with a fixed refund-type label.
        viewHolder.refund_type_0.setText(mData.get(i).getExplanation());


        // Holders are recycled, so each state branch sets the visibility of all six state blocks,
        // not just the one it shows. This hides any block left visible by an earlier row.
        if (mData.get(i).getRefundState() == 0) {
            viewHolder.state_0.setVisibility(View.VISIBLE);
            viewHolder.user_head_2.setVisibility(View.GONE);
            viewHolder.user_head.setVisibility(View.VISIBLE);
            viewHolder.state_1.setVisibility(View.GONE);
            viewHolder.state_2.setVisibility(View.GONE);
            viewHolder.state_3.setVisibility(View.GONE);
            viewHolder.state_4.setVisibility(View.GONE);
            viewHolder.state_5.setVisibility(View.GONE);
            // A refundType of 0 selects the refund-only label. Any other value, including
            // unexpected ones, selects the return-and-refund label.
            if (mData.get(i).getRefundType() == 0) {
                viewHolder.refund_type_0.setText("退款类型：仅退款");
            } else {
                viewHolder.refund_type_0.setText("退款类型：退货退款");
            }
            viewHolder.refund_money_0.setText("退款金额：\u00a5" + mData.get(i).getRefundMoney());

            viewHolder.reason_0.setText("退款原因：" + mData.get(i).getReason());
            // TextUtils.isEmpty treats both null and an empty string as missing, so either case
            // shows the fixed placeholder text instead of the description.
            viewHolder.description_0.setText("退款描述：" + (TextUtils.isEmpty(mData.get(i).getDescription()) ? "暂无" : mData.get(i).getDescription()));
            viewHolder.tv_userName.setText(mData.get(i).getUserName());
        } else if (mData.get(i).getRefundState() == 1) {
            // Hiding recycler_view here has no lasting effect, because the image check at the end
            // of this method always sets its visibility again.
            viewHolder.recycler_view.setVisibility(View.GONE);
            viewHolder.state_0.setVisibility(View.GONE);
            viewHolder.state_1.setVisibility(View.VISIBLE);
            viewHolder.state_2.setVisibility(View.GONE);
            viewHolder.state_3.setVisibility(View.GONE);
            viewHolder.state_4.setVisibility(View.GONE);
            viewHolder.state_5.setVisibility(View.GONE);
            viewHolder.tv_userName.setText("系统提示");
            viewHolder.explanation_1.setText(mData.get(i).getExplanation());
            viewHolder.user_head_2.setVisibility(View.VISIBLE);
            viewHolder.user_head.setVisibility(View.GONE);
            // State 1 pairs the ic_xs_xt icon with the step_yellow background, as state 5 and the
            // operator types other than 0 and 1 also do. States 2 and 3, and operatorType 0, pair
            // ic_xs_kf with step_read.
            viewHolder.is_kf.setImageResource(R.mipmap.ic_xs_xt);
            viewHolder.user_head_2.setBackground(activity.getResources().getDrawable(R.drawable.step_yellow));
        } else if (mData.get(i).getRefundState() == 2) {
            viewHolder.state_0.setVisibility(View.GONE);
            viewHolder.state_1.setVisibility(View.GONE);
            viewHolder.state_2.setVisibility(View.VISIBLE);
            viewHolder.state_3.setVisibility(View.GONE);
            viewHolder.state_4.setVisibility(View.GONE);
            viewHolder.state_5.setVisibility(View.GONE);
            viewHolder.user_name_2.setText(mData.get(i).getUserName());
            viewHolder.tv_userName.setText("好店客服");
            viewHolder.reason_2.setText(mData.get(i).getExplanation());
            viewHolder.user_head_2.setVisibility(View.VISIBLE);
            viewHolder.user_head.setVisibility(View.GONE);
            viewHolder.is_kf.setImageResource(R.mipmap.ic_xs_kf);
            viewHolder.user_head_2.setBackground(activity.getResources().getDrawable(R.drawable.step_read));

        } else if (mData.get(i).getRefundState() == 3) {
            viewHolder.recycler_view.setVisibility(View.GONE);
            viewHolder.state_0.setVisibility(View.GONE);
            viewHolder.state_1.setVisibility(View.GONE);
            viewHolder.state_2.setVisibility(View.GONE);
            viewHolder.state_3.setVisibility(View.VISIBLE);
            viewHolder.state_4.setVisibility(View.GONE);
            viewHolder.state_5.setVisibility(View.GONE);
            viewHolder.explanation_3.setText(mData.get(i).getExplanation());
            viewHolder.tv_userName.setText("好店客服");
            viewHolder.user_head_2.setVisibility(View.VISIBLE);
            viewHolder.user_head.setVisibility(View.GONE);
            viewHolder.is_kf.setImageResource(R.mipmap.ic_xs_kf);
            viewHolder.user_head_2.setBackground(activity.getResources().getDrawable(R.drawable.step_read));
        } else if (mData.get(i).getRefundState() == 4) {
            viewHolder.state_0.setVisibility(View.GONE);
            viewHolder.state_1.setVisibility(View.GONE);
            viewHolder.state_2.setVisibility(View.GONE);
            viewHolder.state_3.setVisibility(View.GONE);
            viewHolder.state_4.setVisibility(View.VISIBLE);
            viewHolder.state_5.setVisibility(View.GONE);
            viewHolder.explanation_4.setText(mData.get(i).getExplanation());
            viewHolder.tv_userName.setText(mData.get(i).getUserName());
            viewHolder.user_head_2.setVisibility(View.GONE);
            viewHolder.user_head.setVisibility(View.VISIBLE);

        } else if (mData.get(i).getRefundState() == 5) {
            // shown with the same layout as state 1
            viewHolder.recycler_view.setVisibility(View.GONE);
            viewHolder.state_0.setVisibility(View.GONE);
            viewHolder.state_1.setVisibility(View.VISIBLE);
            viewHolder.state_2.setVisibility(View.GONE);
            viewHolder.state_3.setVisibility(View.GONE);
            viewHolder.state_4.setVisibility(View.GONE);
            viewHolder.state_5.setVisibility(View.GONE);
            viewHolder.tv_userName.setText("系统提示");
            viewHolder.explanation_1.setText(mData.get(i).getExplanation());
            viewHolder.user_head_2.setVisibility(View.VISIBLE);
            viewHolder.user_head.setVisibility(View.GONE);
            viewHolder.is_kf.setImageResource(R.mipmap.ic_xs_xt);
            viewHolder.user_head_2.setBackground(activity.getResources().getDrawable(R.drawable.step_yellow));
        }

        // the operator type overrides the avatar and name chosen above
        if (mData.get(i).getOperatorType() == 0) {
            // Only operatorType 1 shows the user's own avatar and name. Type 0 and every other
            // value show the user_head_2 frame and differ only in background, icon and label.
            viewHolder.user_head_2.setVisibility(View.VISIBLE);
            viewHolder.user_head.setVisibility(View.GONE);
            // Only the branches other than operatorType 1 set is_kf and the frame background. Type
            // 1 hides the frame, so an icon or background left over from a recycled row stays out
            // of sight.
            viewHolder.is_kf.setImageResource(R.mipmap.ic_xs_kf);
            viewHolder.user_head_2.setBackground(activity.getResources().getDrawable(R.drawable.step_read));
            viewHolder.tv_userName.setText("好店客服");
        } else if (mData.get(i).getOperatorType() == 1) {
            viewHolder.user_head_2.setVisibility(View.GONE);
            viewHolder.user_head.setVisibility(View.VISIBLE);
            viewHolder.tv_userName.setText(mData.get(i).getUserName());
        } else {
            viewHolder.user_head_2.setVisibility(View.VISIBLE);
            viewHolder.user_head.setVisibility(View.GONE);
            viewHolder.is_kf.setImageResource(R.mipmap.ic_xs_xt);
            viewHolder.user_head_2.setBackground(activity.getResources().getDrawable(R.drawable.step_yellow));
            viewHolder.tv_userName.setText("系统提示");
        }

        // The image check runs last, and every path through it sets recycler_view visibility, so
        // it alone decides whether the grid shows. A null or empty list hides the grid.
        if (mData.get(i).getRefundImages() == null || mData.get(i).getRefundImages().size() == 0) {
            viewHolder.recycler_view.setVisibility(View.GONE);
        } else {
            if (mData.get(i).getRefundImages().size() == 0) {
                viewHolder.recycler_view.setVisibility(View.GONE);
            } else {
                viewHolder.recycler_view.setVisibility(View.VISIBLE);
                // A new GridLayoutManager and child adapter are made on every bind, so a recycled
                // row never keeps the previous entry's images. With four cells per row, six images
                // fill one full row plus two cells of a second.
                viewHolder.recycler_view.setLayoutManager(new GridLayoutManager(activity, 4));
                NegotiationHistoryChildListAdapter adapter = new NegotiationHistoryChildListAdapter(activity);
                viewHolder.recycler_view.setAdapter(adapter);
                viewHolder.recycler_view.setNestedScrollingEnabled(false);
                // setData comes after setAdapter but within the same bind call, so the child's
                // list is in place before the grid's next layout asks for getItemCount.
                adapter.setData(mData.get(i).getRefundImages());
            }
        }

    }

    /**
     * DateFormat.parse with a ParsePosition returns null instead of throwing when the text doesn't
     * match the pattern from index 0, and it ignores any characters after a match.
     */
    public Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

    /**
     * A new SimpleDateFormat is built per call, so no instance is shared across threads, which
     * SimpleDateFormat doesn't support. Both methods use the default time zone, so the hour and
     * minute shown are the ones in the input text.
     */
    public String dateToStrLong(java.util.Date dateDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        String dateString = dateFormat.format(dateDate);
        return dateString;
    }


    /**
     * Holds the row's widgets. The fields are package-visible so the binding class in this package
     * can assign them when ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview)
        RecyclerView recycler_view;
        @BindView(R.id.user_head)
        RoundedImageView user_head;
        @BindView(R.id.tv_userName)
        TextView tv_userName;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R.id.state_0)
        LinearLayout state_0;
        @BindView(R.id.refund_type_0)
        TextView refund_type_0;
        @BindView(R.id.refund_money_0)
        TextView refund_money_0;
        @BindView(R.id.reason_0)
        TextView reason_0;
        @BindView(R.id.description_0)
        TextView description_0;
        @BindView(R.id.state_1)
        LinearLayout state_1;
        @BindView(R.id.explanation_1)
        TextView explanation_1;
        @BindView(R.id.state_2)
        LinearLayout state_2;
        @BindView(R.id.user_name_2)
        TextView user_name_2;
        @BindView(R.id.reason_2)
        TextView reason_2;
        @BindView(R.id.state_3)
        LinearLayout state_3;
        @BindView(R.id.explanation_3)
        TextView explanation_3;
        @BindView(R.id.state_4)
        LinearLayout state_4;
        @BindView(R.id.explanation_4)
        TextView explanation_4;
        @BindView(R.id.state_5)
        LinearLayout state_5;
        @BindView(R.id.explanation_5)
        TextView explanation_5;
        @BindView(R.id.user_head_2)
        RelativeLayout user_head_2;
        @BindView(R.id.is_kf)
        ImageView is_kf;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills one row's nested image grid with one cell per string, and each string is passed to
     * Glide as the image source. The list stays null until setData is called, so getItemCount must
     * not run before it. Loading and navigation use the outer adapter's activity.
     */
    class NegotiationHistoryChildListAdapter extends RecyclerView.Adapter<NegotiationHistoryChildListAdapter.UnitItemHolder> {
        private Context mContext;
        private List<String> itemOrderRespsBeans;

        public NegotiationHistoryChildListAdapter(Context context) {
            this.mContext = context;
        }

        public void setData(List<String> itemOrderRespsBeans) {
            this.itemOrderRespsBeans = itemOrderRespsBeans;
            notifyDataSetChanged();
        }

        @Override
        public UnitItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_negotiation_history_order_child, viewGroup, false);
            return new UnitItemHolder(view);
        }

        @Override
        public void onBindViewHolder(NegotiationHistoryChildListAdapter.UnitItemHolder unitItemHolder, final int i) {
            Glide.with(activity).load(itemOrderRespsBeans.get(i)).skipMemoryCache(true).placeholder(R.mipmap.ivoccupation_nor).into(unitItemHolder.iv_shop);
            unitItemHolder.iv_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PersonalPhotosListActivity.class);
                    // The whole list is put into the Intent cast to Serializable, which works only
                    // when the list's runtime class implements it. The index i captured at bind
                    // time is sent as position alongside it.
                    intent.putExtra("listData", (Serializable) itemOrderRespsBeans);
                    intent.putExtra("position", i);
                    activity.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemOrderRespsBeans.size();
        }

        class UnitItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_shop)
            RoundedImageView iv_shop;

            public UnitItemHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }

}
