/*
 * Shows a monthly promotion-profit list in a RecyclerView: one header row with the totals and the
 * chosen month, then one row for each data item. The caller supplies the rows and the header
 * strings through setData. Tapping the month label opens a year-month picker. A pick rewrites the
 * header label and hands the new month strings to the registered NotifyList, and the caller can
 * use them to reload and call setData again. Tapping a row opens DetailProfitActivity for that
 * row's video, passing the adapter's current browseMonth.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.DetailProfitActivity;
import com.cytatia.goodshop.bean.BrowseDetailBean;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PromotionProfitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Activity activity;
    private TimePickerView pvTime;
    /**
     * Starts as an empty list so getItemCount works before any setData call. setData must never
     * pass null, because getItemCount and onBindViewHolder dereference it.
     */
    private List<BrowseDetailBean.ReturnDataBean> mData=new ArrayList<>();
    private String incomeAll;
    private String income;
    private String browseMonth;
    private String browseMonthStr;
    private String Month;
    private NotifyList notifyList;
    private int supplier;
    private int getWhetherPaid;

    public void setNotifyList(NotifyList notifyList) {
        this.notifyList = notifyList;
    }

    public PromotionProfitListAdapter(Activity activity) {
        this.activity=activity;
    }

    /**
     * Only stores the values and does not notify the RecyclerView, so a redraw needs a separate
     * notify call after this.
     */
    public void setData(List<BrowseDetailBean.ReturnDataBean> mData, String incomeAll, String income, String browseMonth, String browseMonthStr, String Month){
        this.mData=mData;
        this.incomeAll=incomeAll;
        this.income=income;
        this.browseMonth=browseMonth;
        this.browseMonthStr=browseMonthStr;
        this.Month=Month;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        RecyclerView.ViewHolder holder = null;
        View itemView;
        // Type 1 comes from getItemViewType for position 0. Every other type, normally 2, inflates
        // a data row.
        if (type==1){
             itemView = LayoutInflater.from(activity).inflate(R.layout.item_promotion_profit_header, null);
            holder =new HeaderViewHolder(itemView);

        }else {
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_promotion_profit, null);
            holder = new ViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header. For example, 3 items give a count of 4: position 0 is the
        // header and positions 1 to 3 map to mData indexes 0 to 2.
        return mData.size()+1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //这里的holder就是返回的且已经绑定好的holder..

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.tv_all_profit.setText(incomeAll);
            headerViewHolder.tv_month_profit.setText(income);
            headerViewHolder.tv_settlement_state.setText(browseMonthStr);
            // Month is prefixed to a fixed label. For example, "5" becomes "5月收益：".
            headerViewHolder.tv_month_mou.setText(Month + "月收益：");

            // The listener passes this holder's two header views, so the picker result is written
            // straight into the header that is on screen.
            headerViewHolder.tv_settlement_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    initTimePicker(headerViewHolder.tv_settlement_state, headerViewHolder.tv_month_mou);
                }
            });
        }else {
            if (holder instanceof  ViewHolder){
                ViewHolder videoHolder = (ViewHolder) holder;
                // The position is shifted by one to skip the header row.
                final BrowseDetailBean.ReturnDataBean dataBean = mData.get(position-1);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // dataBean is captured when the row is bound, but browseMonth is the
                        // adapter field as it stands when the tap happens.
                        activity.startActivity(new Intent(activity, DetailProfitActivity.class)
                                .putExtra("videoId", dataBean.getVideoId())
                                .putExtra("browseMonth", browseMonth));
                    }
                });

                Glide.with(activity).load(dataBean.getShareImag()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(videoHolder.iv_detail_video_good);

                if (dataBean.getVideoName()!=null){
                    // Names longer than 15 characters are cut to the first 15 and followed by
                    // "..."; a 20-character name shows as 15 characters plus "...". Only a
                    // non-null name is written.
                    if (dataBean.getVideoName().length()>15){
                        videoHolder.tv_detail_video_good_name.setText(dataBean.getVideoName().substring(0, 15)+"...");
                    }else {
                        videoHolder.tv_detail_video_good_name.setText(dataBean.getVideoName());
                    }
                }
                videoHolder.tv_ll.setText(dataBean.getCoin()+"看看币/次");
                videoHolder.tv_lll.setText("浏览量："+dataBean.getLookNum());
                videoHolder.tv_xlb.setText(dataBean.getTotalCoin());
                // The last data row sits at position mData.size(), because the header takes
                // position 0. For 3 items the divider is hidden at position 3 and shown at
                // positions 1 and 2.
                if (mData.size()==position){
                    videoHolder.view_line_flag.setVisibility(View.GONE);
                }else {
                    videoHolder.view_line_flag.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    //    HeaderViewHolder.class 头部
    public class HeaderViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_settlement_state)
        TextView tv_settlement_state;
        @BindView(R.id.tv_all_profit)
        TextView tv_all_profit;
        @BindView(R.id.tv_month_profit)
        TextView tv_month_profit;
        @BindView(R.id.tv_month_mou)
        TextView tv_month_mou;

        public HeaderViewHolder(View headerView) {
            super(headerView);
            ButterKnife.bind(this,headerView);
        }
    }

//ViewHolder.class  列表项
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_detail_video_good_name)
        TextView tv_detail_video_good_name;
        @BindView(R.id.tv_ll)
        TextView tv_ll;
        @BindView(R.id.tv_lll)
        TextView tv_lll;
        @BindView(R.id.view_line_flag)
        View view_line_flag;
        @BindView(R.id.tv_xlb)
        TextView tv_xlb;

        @BindView(R.id.iv_detail_video_good)
        RoundedImageView iv_detail_video_good;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    private void cancelDialog() {
        final Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView btn_left = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        tv_msg.setText("确认取消当前推广订单");
        tv_title.setText("确认取消");
        btn_left.setText("确认");
        btn_right.setText("取消");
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
            }
        });

    }

    private void PayTipsDialog() {
        final Dialog chooseAskDialog = new AskDialogUtil(activity).KickedOffline();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView tv_I_know = (TextView) chooseAskDialog.findViewById(R.id.tv_i_know);
        tv_msg.setText("当前广告投放订单已失效");
        tv_title.setText("提示");
        tv_I_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });
    }



    /**
     * 年月选择器，选中后更新头部的月份文字并通知刷新
     * @param tv_settlement_state
     * @param tv_month_mou
     */
  private void initTimePicker(TextView tv_settlement_state, TextView tv_month_mou ){
      /**
       * 注意事项：
       * 因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
       */

        Calendar selectedDate = Calendar.getInstance();
        // startDate becomes the earliest month the picker allows, and selectedDate, set to the
        // current time, is both the initial value and the upper bound.
        Calendar startDate = Calendar.getInstance();

        //时间选择器
        startDate.set(2021,Calendar.JANUARY,1);
        selectedDate.setTime(new Date());
        // The picker shows only the year and month columns (the first two flags in setType are
        // true). It runs as a dialog, and the range stops at the current date, so future months
        // cannot be chosen.
        pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The month label is updated for every pick, whatever the year.
                tv_month_mou.setText( Util.dateMonth(date) + "月收益：");
                //同一年只显示月份

                if (Util.dateYear(date).equals(Util.dateYear(new Date()))){
                    tv_settlement_state.setText(  Util.dateMonth(date)+"月");
                    if (notifyList!=null){
                        notifyList.nofify(Util.dateYearMonth(date), Util.dateMonth(date)+"月",Util.dateMonth(date));
                    }

                }else {
                    if (notifyList!=null){
                        notifyList.nofify(Util.dateYearMonth(date), Util.dateYearMonthStr(date),Util.dateMonth(date));
                    }

                }

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate,selectedDate)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The picker's dialog is restyled so its content stretches full width at the bottom with
        // no side margins. The window is dimmed at 0.3 and uses the slide animation. Both null
        // checks skip the styling when there is no dialog or window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params= new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {

                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. All other positions are data rows, matching the +1 in
        // getItemCount.
        if (position == 0){
            return 1;
        }else {
            return 2;
        }
    }
    /**
     * The arguments arrive in the same order as the browseMonth, browseMonthStr and Month
     * parameters of setData.
     */
    public interface NotifyList{
        void nofify(String browseMonth, String browseMonthStr, String month);
    }


}
