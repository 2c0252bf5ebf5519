/*
 * Shows a list of MonthEntity pages, each a grid of its day cells. Each page holder owns its own
 * DayAdapter, and binding a page hands that adapter the page's index and cell list. Every
 * DayAdapter is an inner class of this adapter, so all of them share its context and its single
 * click listener. The listener is read only when a day is tapped, so setChildClickListener works
 * whether it is called before or after the pages are bound.
 */
package com.cytatia.goodshop.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.calendar.entity.DateEntity;
import com.cytatia.goodshop.calendar.entity.MonthEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One full-width page per month, each a seven-column grid of its cells under a week-day header.
 * A cell's look follows its type (see DateEntity): range ends in red with white text, days inside
 * a range on light red, days of the neighbouring months in grey. Tapping a day of the page's own
 * month reports (month index, cell index) to the listener; empty cells and neighbouring days
 * ignore taps.
 */
public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {

    private static final int COLOR_SELECTED = Color.parseColor("#FC0F4A");
    private static final int COLOR_IN_RANGE = Color.parseColor("#FFE5EC");
    private static final int COLOR_TEXT = Color.parseColor("#212121");
    private static final int COLOR_OTHER_MONTH = Color.parseColor("#CCCCCC");
    private static final int COLOR_DESC = Color.parseColor("#999999");

    private final Context mContext;
    /**
     * Kept by reference rather than copied; when it is null, getItemCount reports 0 and no page is
     * bound.
     */
    private final List<MonthEntity> mList;
    /**
     * May stay null; taps on days are then dropped.
     */
    private OnMonthChildClickListener mChildClickListener;

    public MonthAdapter(Context context, List<MonthEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setChildClickListener(OnMonthChildClickListener listener) {
        this.mChildClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_calendar_month, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A recycled page holder keeps its DayAdapter, and setData replaces both the month index
        // and the cells, so the reused grid shows the new month.
        holder.dayAdapter.setData(position, mList.get(position).getList());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final RecyclerView rvDays;
        /**
         * Created once per page holder, so each visible page has its own cell adapter.
         */
        final DayAdapter dayAdapter = new DayAdapter();

        ViewHolder(View itemView) {
            super(itemView);
            rvDays = itemView.findViewById(R.id.rv_calendar_days);
            // Seven columns put cell i at row i / 7, column i % 7; for example, cell 9 lands in
            // row 1, column 2.
            rvDays.setLayoutManager(new GridLayoutManager(mContext, 7));
            // The inner grid takes no part in nested scrolling, which leaves the scrolling to the
            // enclosing list.
            rvDays.setNestedScrollingEnabled(false);
            rvDays.setAdapter(dayAdapter);
        }
    }

    /**
     * The cells of one month page.
     */
    class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayHolder> {
        private int monthPosition;
        private List<DateEntity> days = new ArrayList<>();

        void setData(int monthPosition, List<DateEntity> days) {
            this.monthPosition = monthPosition;
            // A null list becomes an empty one, so the grid shows no cells instead of failing in
            // getItemCount.
            this.days = days == null ? new ArrayList<DateEntity>() : days;
            notifyDataSetChanged();
        }

        @Override
        public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_calendar_day, parent, false);
            return new DayHolder(view);
        }

        @Override
        public void onBindViewHolder(DayHolder holder, final int position) {
            DateEntity entity = days.get(position);
            // Type 1 cells get blank text and no tap handler; state 4 cells are greyed and also
            // get no tap handler.
            boolean empty = entity.getType() == 1;
            boolean otherMonth = entity.getState() == 4;

            holder.tvDay.setText(empty ? "" : String.valueOf(entity.getDate()));
            String desc = entity.getDesc();
            int type = entity.getType();
            // Range ends replace whatever desc the cell carries: types 3 and 7 are labelled start,
            // and type 6 is labelled end.
            if (type == 3 || type == 7) {
                desc = "开始";
            } else if (type == 6) {
                desc = "结束";
            }
            // An empty cell shows no description even when desc is set; a null desc shows as "".
            holder.tvDesc.setText(empty || TextUtils.isEmpty(desc) ? "" : desc);

            // Each branch sets the background and both text colours, because cell holders are
            // recycled; a colour left unset would carry over from the cell shown there before.
            if (type == 3 || type == 6 || type == 7) {
                holder.llDay.setBackgroundColor(COLOR_SELECTED);
                holder.tvDay.setTextColor(Color.WHITE);
                holder.tvDesc.setTextColor(Color.WHITE);
            } else if (type == 5) {
                holder.llDay.setBackgroundColor(COLOR_IN_RANGE);
                holder.tvDay.setTextColor(otherMonth ? COLOR_OTHER_MONTH : COLOR_TEXT);
                holder.tvDesc.setTextColor(COLOR_DESC);
            } else {
                holder.llDay.setBackgroundColor(Color.TRANSPARENT);
                holder.tvDay.setTextColor(otherMonth ? COLOR_OTHER_MONTH : COLOR_TEXT);
                // "今天" (today) stands out in red.
                holder.tvDesc.setTextColor("今天".equals(desc) ? COLOR_SELECTED : COLOR_DESC);
            }

            // setClickable(false) follows setOnClickListener(null), because setting a click
            // listener, even a null one, marks the view clickable.
            if (empty || otherMonth) {
                holder.itemView.setOnClickListener(null);
                holder.itemView.setClickable(false);
            } else {
                // position is captured per bind, while monthPosition and the listener are read
                // from fields at tap time; rebinding after setData keeps both current.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mChildClickListener != null) {
                            mChildClickListener.onMonthClick(monthPosition, position);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return days.size();
        }

        class DayHolder extends RecyclerView.ViewHolder {
            final LinearLayout llDay;
            final TextView tvDay;
            final TextView tvDesc;

            DayHolder(View itemView) {
                super(itemView);
                llDay = itemView.findViewById(R.id.ll_calendar_day);
                tvDay = itemView.findViewById(R.id.tv_calendar_day);
                tvDesc = itemView.findViewById(R.id.tv_calendar_desc);
            }
        }
    }

    public interface OnMonthChildClickListener {
        /**
         * month is the page's index in the list, and date is the cell's index within that page's
         * cells, not the day of the month; on a page that opens with 3 empty cells, day 1 is
         * reported as date 3.
         */
        void onMonthClick(int month, int date);
    }
}
