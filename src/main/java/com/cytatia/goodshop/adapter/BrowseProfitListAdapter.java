/*
 * Shows a browse-income screen as one RecyclerView. Position 0 is a header with total income,
 * month income and a selectable month, and each later position is one
 * BrowseDetailBean.ReturnDataBean row. getItemViewType, onCreateViewHolder and onBindViewHolder
 * all apply the same shift of one, so row data sits at position minus one. Tapping the month label
 * opens a year-month picker. Its choice updates the header labels and is passed to the NotifyList
 * so the caller can reload data for that month.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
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
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.BrowseDetailBean;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BrowseProfitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BrowseDetailBean.ReturnDataBean> mData = new ArrayList<>();

    private NotifyList notifyList;
    private Activity activity;
            /**
             * Replaced by a new picker each time the month label is tapped, so only the latest one
             * is kept.
             */
            private TimePickerView pvTime;//时间选择器
    private String incomeAll;
    private String income;
    private String browseMonthStr;
    private String Month;
  /**
   * The picker callback skips the call when no listener has been set.
   */
  public void setNotifyList(NotifyList notifyList){
        this.notifyList = notifyList;
  }
    public interface NotifyList{
        /**
         * Receives the picked month: time from Util.dateYearMonth, the label text for the header,
         * and the month from Util.dateMonth.
         */
        void nofify(String time,String browseMonthStr,String month);

    }

    public BrowseProfitListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the rows by reference and the header strings without calling any notify method, so
     * the caller must refresh the RecyclerView afterwards.
     */
    public void setData(List<BrowseDetailBean.ReturnDataBean> mData, String incomeAll, String income, String browseMonthStr,String Month) {

        this.mData = mData;
        this.incomeAll = incomeAll;
        this.income = income;
        this.browseMonthStr = browseMonthStr;
        this.Month = Month;
    }

    //第二步 创建Hoder类
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 comes only from position 0 in getItemViewType, and every other type gets the
        // ordinary row holder.
        if (viewType == 1){
            View viewHeader = LayoutInflater.from(activity).inflate(R.layout.item_promotion_profit_header,null);
            holder = new HeaderViewHolder(viewHeader);
        }else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_browse_profit,null);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    //第三步 条目数量
    @Override
    public int getItemCount() {
        // One more than the data size to make room for the header, so an empty list still shows
        // the header. For example, 3 records give 4 items.
        return mData.size()+1;
    }

    //第四步绑定和点击事件
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof  HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.tv_all_profit.setText(incomeAll);
            headerViewHolder.tv_month_profit.setText(income);
            headerViewHolder.tv_settlement_state.setText(browseMonthStr);
            headerViewHolder.tv_month_mou.setText(Month+"月收益：");

            // A new listener is set on every bind. It captures this holder's two labels so the
            // picker writes back into the header that is on screen.
            headerViewHolder.tv_settlement_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initTimePicker(headerViewHolder.tv_settlement_state,headerViewHolder.tv_month_mou);
                }
            });
        } else if (holder instanceof  ViewHolder){

           ViewHolder viewHolder = (ViewHolder) holder;

        // Row positions start at 1 because of the header, so position 1 reads record 0.
        BrowseDetailBean.ReturnDataBean bean = mData.get(position-1);
        // SuoJin gets the name plus a width made of tv_msg's current width and 10 dp converted to
        // pixels by dip2px. Rows whose name is null skip this call.
        if (bean.getVideoName()!=null){
            //显示笔记标题 计算截取图标，时间大小宽度  动态布局宽度
            Util.SuoJin(activity,viewHolder.tv_browse_name,bean.getVideoName(),Util.getTvWidth(viewHolder.tv_msg)+Util.dip2px(activity,10));
        }

        viewHolder.tv_create.setText(bean.getCreateDay());
        viewHolder.tv_xlb.setText(bean.getCoin());

        // The last row, where position equals the record count, hides its divider. With 3 records
        // that is position 3.
        if (mData.size()==position){
            viewHolder.view_line_flag.setVisibility(View.GONE);
        }else{
            viewHolder.view_line_flag.setVisibility(View.VISIBLE);
        }

        }

    }


    /**
     * Builds a two-button confirm dialog from AskDialogUtil and fills its title, message and
     * button texts. Either button dismisses it.
     */
    private void cancelDialog() {
        Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        final TextView tv_msg = chooseAskDialog.findViewById(R.id.tv_msg);
        final TextView tv_title = chooseAskDialog.findViewById(R.id.tv_title);
        final TextView tv_left = chooseAskDialog.findViewById(R.id.btn_left);
        final TextView tv_right = chooseAskDialog.findViewById(R.id.btn_right);

        tv_msg.setText("确认取消当前推广订单");
        tv_title.setText("确认取消");
        tv_left.setText("确认");
        tv_right.setText("取消");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();

            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
    }



    /**
     * Follows the same pattern with the single-button dialog: it sets the message and title, and
     * the one button dismisses it.
     */
    private void PayTipsDialog() {

        //带一个按钮的提示框
        Dialog chooseAskDialog = new AskDialogUtil(activity).KickedOffline();
        final TextView tv_msg = chooseAskDialog.findViewById(R.id.tv_msg);
        final TextView tv_title = chooseAskDialog.findViewById(R.id.tv_title);
        final TextView tv_i_know = chooseAskDialog.findViewById(R.id.tv_i_know);

        tv_msg.setText("当前广告投放订单已失效");
        tv_title.setText("提示");
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();

            }
        });
    }

    /**
     * Builds a fresh year-month picker, opens it at the current moment and shows it as a bottom
     * dialog.
     */
    private void  initTimePicker( TextView tv_settlement_state,TextView tv_month_mou){//Dialog 模式下，在底部弹出

        // The selectable range runs from this fixed start day to now. The year-and-month-only
        // wheels come from the setType flags, where only the first two entries are true.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2021, Calendar.JANUARY, 01);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());

        //时间选择器
        pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // When the chosen year is the current one, both header labels get the value of
                // dateMonth followed by 月, and the caller receives that same text as the label.
                // For any other year, tv_settlement_state is not touched here, and the caller
                // receives Util.dateYearMonthStr instead.
                if (Util.dateYear(date).equals(Util.dateYear(new Date()))){
                    tv_month_mou.setText(Util.dateMonth(date)+"月"+"收益：");
                    tv_settlement_state.setText(Util.dateMonth(date)+"月");
                    if (notifyList !=null){
                        notifyList.nofify(Util.dateYearMonth(date),Util.dateMonth(date)+"月",Util.dateMonth(date));
                    }
                }else{
                    tv_month_mou.setText(Util.dateMonth(date)+"月"+"收益：");
                    if (notifyList !=null){
                        notifyList.nofify(Util.dateYearMonth(date),Util.dateYearMonthStr(date),Util.dateMonth(date));
                    }
                }


            }
        })

                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, false, false,false,false}) //只显示年月
                .isDialog(true)
                .addOnCancelClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setDate(endDate)//系统当前时间
                .setRangDate(startDate,endDate)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // When the built picker has a dialog, its container is stretched to full width and pinned
        // to the bottom with zero side margins.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            // The window then slides in with the picker animation style, sits at the bottom and
            // dims what lies behind it to 0.3.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置背景灰色程度
            }
        }
        pvTime.show();
    }


    /**
     * Position 0 is header type 1 and every other position is row type 2, matching the check in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        //根据position 返回类型
        if (position == 0){
            return 1;
        }else{
            return 2;
        }

    }


    //第一步 定义控件
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_browse_name)
        TextView tv_browse_name;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.tv_create)
        TextView tv_create;
        @BindView(R.id.tv_xlb)
        TextView tv_xlb;
        @BindView(R.id.view_line_flag)
        View view_line_flag;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_settlement_state)
        TextView tv_settlement_state;
        @BindView(R.id.tv_all_profit)
        TextView tv_all_profit;
        @BindView(R.id.tv_month_profit)
        TextView tv_month_profit;
        @BindView(R.id.tv_month_mou)
        TextView tv_month_mou;

        public HeaderViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

}
