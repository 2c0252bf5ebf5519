/*
 * Shows a bottom-anchored dialog where the user picks a date range from a pageable list of month
 * grids, and hands the range back through OnClickViewGet. createList must be called on an instance
 * made with the (Context, String) constructor. It builds and returns a second, themed dialog for
 * display, while the calling instance keeps the month data, the selection state and the listener,
 * and receives the adapter's cell taps in onMonthClick. initCalendarData fills monthList on each
 * createList call. onMonthClick then rewrites cell types in place and notifies the adapter for
 * each month it touched. The sure button formats startData and endData and passes them to dataGet
 * before dismissing.
 */
package com.cytatia.goodshop.calendar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.calendar.adapter.MonthAdapter;
import com.cytatia.goodshop.calendar.entity.DateEntity;
import com.cytatia.goodshop.calendar.entity.MonthEntity;
import com.cytatia.goodshop.calendar.utils.Lunar;
import com.cytatia.goodshop.calendar.utils.PagingScrollHelper;
import com.cytatia.goodshop.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarListDialog extends Dialog implements MonthAdapter.OnMonthChildClickListener {

    /**
     * Built in createList and started at positionNow, the same index the list first scrolls to.
     */
    private PagingScrollHelper mPagingScrollHelper;

    /**
     * initData stores this as the date of today's cell in place of its day number;
     * initCalendarData marks today with a "今天" description instead.
     */
    private static final int CALENDAR_TODAY = 77;
    private int year;
    private int month;
    private int day;
    /**
     * Today's day of month, compared with cell dates to find today's cell.
     */
    private int nowDay;
    /**
     * Shares monthList, so cell types changed in place by onMonthClick appear once the month is
     * notified.
     */
    private MonthAdapter adapter;
    /**
     * One entry per month, each holding its cells; adapter positions and the month index given to
     * onMonthClick both index this list.
     */
    private List<MonthEntity> monthList = new ArrayList<>();
    private RecyclerView mRvCalendar;
    /**
     * The themed dialog that createList builds and returns; cancel and sure dismiss this one, not
     * the instance holding the state.
     */
    CalendarListDialog dialog;
    private OnClickViewGet onClickViewGet;
    /**
     * Set only by the (Context, String) constructor; createList inflates and builds the adapter
     * with it.
     */
    Context context;
    String title;
    //上次选中的月份
    private int lastMonthSelect = -1;
    //上次选中的日期
    private int lastDateSelect = -1;
    //查询到今天的位置
    private int positionNow = 0;
    /**
     * Index of the month in view; the arrow buttons step from it, and it is reset to the first
     * visible month whenever scrolling stops.
     */
    private int posScroll = 0;

    /**
     * True once a second tap has closed a range; the next tap then clears that range before
     * starting a new one.
     */
    private boolean selectComplete;
    /**
     * Indices of months whose cells got range types, so a new selection resets only those months;
     * a month can be listed more than once.
     */
    private List<Integer> selectMonth = new ArrayList<>();
    /**
     * Only its size is read, for the log: one entry per cell marked in the last range, both ends
     * included.
     */
    private List<Integer> selectDate = new ArrayList<>();

    //点击的开始结束时间
    private String startData = "";
    /**
     * Both hold "yyyy.M.d" strings without zero padding, start always the earlier date; they stay
     * empty until a second tap completes a range.
     */
    private String endData = "";

    /**
     * Used by createList for the displayed dialog; context and title stay unset on that instance.
     */
    public CalendarListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The instance made here is the one that must call createList, since it supplies the context.
     */
    public CalendarListDialog(Context context, String title) {
        super(context);
        this.context = context;
        this.title = title;
    }

    /**
     * Without a listener the sure button only dismisses.
     */
    public void setOnClickViewGet(OnClickViewGet onClickViewGet) {
        this.onClickViewGet = onClickViewGet;
    }

    /**
     * Builds the displayed dialog, loads the months, opens on the current month and wires the
     * arrows, cancel and sure; each call rebuilds monthList.
     */
    public CalendarListDialog createList() {
        dialog = new CalendarListDialog(context, R.style.Theme_ShareDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_calendar_list, null);
        ButterKnife.bind(this, view);

        final Window window = dialog.getWindow();
        // Bottom gravity, zero decor padding and full width make the dialog sit flush along the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.getWindow().setContentView(view);

        mRvCalendar = view.findViewById(R.id.rv_calendar);
        ImageView ivLeftTwo = view.findViewById(R.id.iv_left_two);
        ImageView ivLeft = view.findViewById(R.id.iv_left);
        ImageView ivRightTwo = view.findViewById(R.id.iv_right_two);
        ImageView ivRight = view.findViewById(R.id.iv_right);
        TextView tv_cal_title = view.findViewById(R.id.tv_cal_title);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        // Must run before the title and adapter are set up, since both read monthList and
        // positionNow, which it fills.
        initCalendarData();
        tv_cal_title.setText(monthList.get(positionNow).getTitle());
        posScroll = positionNow;
        mPagingScrollHelper = new PagingScrollHelper();
        mPagingScrollHelper.setCurrentIndex(positionNow);
        mPagingScrollHelper.setUpRecycleView(mRvCalendar);
        final LinearLayoutManager linearLayoutManager = Util.getRecyclerViewManager(true, context);
        mRvCalendar.setLayoutManager(linearLayoutManager);
        adapter = new MonthAdapter(context, monthList);
        adapter.setChildClickListener(this);
        mRvCalendar.setAdapter(adapter);
        // Opens on the current month; posScroll and the paging helper were set to the same index,
        // so the arrows and paging start from there.
        mRvCalendar.scrollToPosition(positionNow);


        mRvCalendar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only when scrolling settles is posScroll resynced to the first visible month, so
                // the arrows step from what is on screen and the title follows.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstItemPosition;
                    firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    posScroll = firstItemPosition;
                    tv_cal_title.setText(monthList.get(firstItemPosition).getTitle());
                }
            }
        });

        ivLeftTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps back a year only if the result stays above zero: from 13 it goes to 1, but
                // from 12 nothing happens because 0 fails the check.
                if (posScroll>0&&posScroll - 12 > 0) {
                    posScroll -= 12;
                    mRvCalendar.smoothScrollToPosition(posScroll);
                }
            }
        });

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (posScroll>0) {
                    posScroll--;
                    mRvCalendar.smoothScrollToPosition(posScroll);
                }
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the last month: with 480 months, from 478 it moves to 479, from 479
                // nothing happens.
                if (posScroll+ 1 < monthList.size()) {
                    posScroll++;
                    mRvCalendar.smoothScrollToPosition(posScroll);
                }
            }
        });

        ivRightTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From 467 this moves to 479; from 468 the jump is refused because 480 is past the
                // end.
                if (posScroll + 12< monthList.size()) {
                    posScroll += 12;
                    mRvCalendar.smoothScrollToPosition(posScroll);
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickViewGet != null) {
                    // Parsing and formatting again with this pattern zero-pads month and day, for
                    // example 2019.7.5 becomes 2019.07.05.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
                    Date starDate = null;
                    Date endDate = null;
                    try {
                        starDate=formatter.parse(startData);
                        endDate=formatter.parse(endData);
                        startData = formatter.format(starDate);
                        endData = formatter.format(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    onClickViewGet.dataGet(startData, endData);
                }
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        return dialog;
    }

    /**
     * Builds six months starting at the current month of 2020 into the same monthList, with
     * Monday-first blank cells before each month's first day.
     */
    private void initData() {
        monthList.clear();
        Calendar calendar = Calendar.getInstance();
        year = 2020;
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        nowDay = day;
        calendar.set(year, month, 1);
        for (int i = 0; i < 6; i++) {
            List<DateEntity> dataList = new ArrayList<>();
            MonthEntity monthEntity = new MonthEntity();
            int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int weekOfMonth = calendar.get(Calendar.DAY_OF_WEEK);
            // Maps DAY_OF_WEEK to leading blanks for a Monday-first week: Sunday (1) gives 6,
            // Monday (2) gives 0, Saturday (7) gives 5.
            if (weekOfMonth == 1) {
                weekOfMonth = 6;
            } else {
                weekOfMonth -= 2;
            }
            for (int j = 0; j < weekOfMonth; j++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setType(1);
                dateEntity.setParentPos(i);
                dateEntity.setDesc(Lunar.getLunarDate(year, month + 1, j));
                dataList.add(dateEntity);
            }
            for (int j = 1; j <= actualMaximum; j++) {
                DateEntity dateEntity = new DateEntity();
                if (i == 0) {
                    int date = nowDay;
                    dateEntity.setType(0);
                } else {
                    dateEntity.setType(0);
                }
                // Today is looked for only in the first month, and its cell takes CALENDAR_TODAY
                // as its date.
                if (i == 0 && nowDay == j) {
                    dateEntity.setDate(CALENDAR_TODAY);
                } else {
                    dateEntity.setDate(j);
                }
                dateEntity.setParentPos(i);
                dateEntity.setDesc(Lunar.getLunarDate(year, month + 1, j));
                dataList.add(dateEntity);
            }
            // Year and 1-based month for the title are read back from the calendar after the cells
            // are built.
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            monthEntity.setTitle(year + "年" + month + "月");
            monthEntity.setYear(year);
            monthEntity.setList(dataList);
            monthList.add(monthEntity);
            calendar.add(Calendar.MONTH, 1);
        }
    }

    /**
     * Fills 480 consecutive months from July 2019 through June 2059, each a 42-cell Sunday-first
     * grid padded with days of the neighbouring months, and sets positionNow to the current
     * month's index.
     */
    private void initCalendarData() {
        // Cleared first so a repeated createList does not append a second run of months.
        monthList.clear();
        Calendar calendar = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        nowDay = calendar.get(Calendar.DAY_OF_MONTH);//获取今天是当月的第几天
        //起始月份
        Calendar startCal = Calendar.getInstance();
        // List position 0 is the month beginning on the 1st of July 2019.
        startCal.set(2019, Calendar.JULY, 1);
        for (int i = 0; i <= 479; i++) {//时间的循环
            MonthEntity entity = new MonthEntity();
            Calendar monthCal = (Calendar) startCal.clone();
            monthCal.add(Calendar.MONTH, i);
            monthCal.set(Calendar.DAY_OF_MONTH, 1);
            entity.setYear(monthCal.get(Calendar.YEAR));
            entity.setTitle(entity.getYear() + "年" + String.format("%02d", (monthCal.get(Calendar.MONTH)+1)) + "月");
            // Sunday-first column of the 1st: Sunday (1) gives 0, Saturday (7) gives 6.
            int firstWeek = monthCal.get(Calendar.DAY_OF_WEEK) - 1;//1号第一天的下标
            // Rolling back a day from the 1st wraps within the same month, landing on its last
            // day; the cell loop clones this last-day calendar.
            monthCal.roll(Calendar.DAY_OF_MONTH, -1);//当前时间范围的最后一天
            int maxDate = monthCal.get(Calendar.DAY_OF_MONTH);//最大的日期,最后一天

            List<DateEntity> dateList = new ArrayList<>();
            // Grid index just past the last day: July 2019 starts on a Monday, so firstWeek is 1,
            // maxDate 31 and end 32.
            int end = maxDate + firstWeek;//最大的下表了
            // 42 cells are six weeks of seven, enough for any month's layout.
            for (int j = 0; j < 42; j++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setParentPos(i);
                Calendar monthCal2 = (Calendar) monthCal.clone();//新建一个日历对象,类似于取副本
                if (j < firstWeek) {
                    // Counts back from the last day: for July 2019, j=0 adds 0-32+1 = -31 days to
                    // July 31, giving June 30. Padding cells get state 4 rather than a type.
                    monthCal2.add(Calendar.DAY_OF_MONTH, j - end + 1);
                    dateEntity.setState(4);
                    dateEntity.setDate(monthCal2.get(Calendar.DAY_OF_MONTH));
                    dateEntity.setYear(monthCal2.get(Calendar.YEAR));
                    dateEntity.setMonth(monthCal2.get(Calendar.MONTH) + 1);
                    dateList.add(dateEntity);
                } else if (j >= end) {
                    // Steps into the next month, then sets the day: for July 2019, j=32 gives
                    // August 1 and j=41 August 10. Setting the day afterwards overrides any
                    // month-end clamping from add.
                    monthCal2.add(Calendar.MONTH, 1);
                    monthCal2.set(Calendar.DAY_OF_MONTH, j - end + 1);
                    dateEntity.setState(4);
                    dateEntity.setDate(monthCal2.get(Calendar.DAY_OF_MONTH));
                    dateEntity.setYear(monthCal2.get(Calendar.YEAR));
                    dateEntity.setMonth(monthCal2.get(Calendar.MONTH) + 1);
                    dateList.add(dateEntity);
                } else {
                    // Cell j holds day j-firstWeek+1, so for July 2019 cell 1 is July 1.
                    monthCal2.set(Calendar.DAY_OF_MONTH, j - firstWeek + 1);
                    dateEntity.setType(0);
                    dateEntity.setDate(monthCal2.get(Calendar.DAY_OF_MONTH));
                    dateEntity.setYear(monthCal2.get(Calendar.YEAR));
                    dateEntity.setMonth(monthCal2.get(Calendar.MONTH) + 1);
                    // Only in-month cells of the current month match; if today falls outside the
                    // 480 months, positionNow keeps its earlier value, 0 at first.
                    if (entity.getYear() == currentCal.get(Calendar.YEAR) && monthCal.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH)) {//找到今天的位置
                        positionNow = i;
                        if (positionNow == i && nowDay == dateEntity.getDate()) {
                            dateEntity.setDesc("今天");
                        } else {
                            dateEntity.setDesc("");
                        }
                    }
                    dateList.add(dateEntity);
                }
            }
            entity.setList(dateList);
            monthList.add(entity);
        }
    }

    /**
     * Handles a tap where month indexes monthList and date indexes that month's cells, not a day
     * number. The first tap marks a pending start (type 3). The second marks the earlier date 7
     * and the later 6, fills the cells between with 5, stores startData and endData and completes
     * the range. The next tap clears that range and starts over. Tapping the pending cell again
     * does nothing.
     */
    @Override
    public void onMonthClick( int month,int date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        if (month != lastMonthSelect || date != lastDateSelect) {
            if (lastMonthSelect != -1 && !selectComplete) {//有选中的日期并且未选中完成
                DateEntity dateEntity = monthList.get(month).getList().get(date);
                // Built without zero padding; the lenient parse with yyyy.MM.dd still reads
                // single-digit month and day.
                String endDateStr=dateEntity.getYear()+"."+dateEntity.getMonth()+"."+dateEntity.getDate();
                selectDate.add(1);
                DateEntity startEntity = monthList.get(lastMonthSelect).getList().get(lastDateSelect);
                String startDateStr=startEntity.getYear()+"."+startEntity.getMonth()+"."+startEntity.getDate();
                selectDate.add(1);
                Date starDate = null;
                Date endDate = null;
                try {
                    endDate=formatter.parse(endDateStr);
                    starDate=formatter.parse(startDateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                boolean selectEndX=true;
                // Dates are compared rather than indices because padding cells hold days of other
                // months; equal dates take the else branch, where the tapped cell becomes the
                // start.
                if (endDate.getTime()>starDate.getTime()){//选中的大
                    endData = endDateStr;
                    startData = startDateStr;
                    monthList.get(month).getList().get(date).setType(6);
                    monthList.get(lastMonthSelect).getList().get(lastDateSelect).setType(7);
                }else {
                    endData = startDateStr;
                    startData = endDateStr;
                    monthList.get(month).getList().get(date).setType(7);
                    monthList.get(lastMonthSelect).getList().get(lastDateSelect).setType(6);
                    selectEndX=false;
                }
                //选中完成
                if (month - lastMonthSelect == 0) {
                    //同一个月内的处理
                    if (date > lastDateSelect) {
                        // Marks cells strictly between the ends: with ends 3 and 8, i runs 1 to 4
                        // and cells 4 to 7 get type 5.
                        for (int i = 1; i < date - lastDateSelect; i++) {
                            monthList.get(month).getList().get(lastDateSelect + i).setType(5);
                            selectDate.add(1);
                        }
                    } else {
                        for (int i = 1; i < lastDateSelect - date; i++) {
                            monthList.get(month).getList().get(date + i).setType(5);
                            selectDate.add(1);
                        }
                    }
                    // month equals lastMonthSelect here, so one notify covers the whole range.
                    adapter.notifyItemChanged(lastMonthSelect);
                    selectMonth.add(month);
                } else {//不在同一个月
                    // The tapped date is the earlier one; filling runs forward from the tapped
                    // month to the pending month.
                    if (!selectEndX) {
                        // s counts the tapped cell and all after it, so i from 1 to s-1 marks
                        // cells date+1 to the last, whatever their type; a tap at 40 marks only
                        // 41.
                        int s = monthList.get(month).getList().size() - date;
                        for (int i = 1; i < s; i++) {
                            monthList.get(month).getList().get(date + i).setType(5);
                            selectDate.add(1);
                        }
                        adapter.notifyItemChanged(month);
                        selectMonth.add(month);

                        // Whole months between the two, skipping cells of type 1.
                        for (int i = 1; i < lastMonthSelect - month; i++) {
                            List<DateEntity> entities = monthList.get(month + i).getList();
                            int size = entities.size();
                            for (int j = 0; j < size; j++) {
                                if (entities.get(j).getType() != 1) {
                                    entities.get(j).setType(5);
                                    selectDate.add(1);
                                }

                            }
                            adapter.notifyItemChanged(month + i);
                            selectMonth.add(month + i);
                        }
                        // Cells before the pending cell in the pending month.
                        for (int i = 0; i < lastDateSelect; i++) {
                            DateEntity dateEntity2 = monthList.get(lastMonthSelect).getList().get(i);
                            if (dateEntity2.getType() != 1) {
                                dateEntity2.setType(5);
                                selectDate.add(1);
                            }
                        }
                        adapter.notifyItemChanged(lastMonthSelect);
                        selectMonth.add(lastMonthSelect);
                    } else {
                        //初始选中月
                        int s = monthList.get(lastMonthSelect).getList().size() - lastDateSelect;
                        // Mirror of the branch above: from after the pending cell to the end of
                        // its month, then whole months between, then the tapped month up to the
                        // tapped cell.
                        for (int i = 1; i < s; i++) {
                            monthList.get(lastMonthSelect).getList().get(lastDateSelect + i).setType(5);
                            selectDate.add(1);
                        }
                        adapter.notifyItemChanged(lastMonthSelect);
                        selectMonth.add(lastMonthSelect);
                        //选中中间间隔月处理
                        for (int i = 1; i < month - lastMonthSelect; i++) {
                            List<DateEntity> dateList = monthList.get(lastMonthSelect + i).getList();
                            int daySize = dateList.size();
                            for (int j = 0; j < daySize; j++) {
                                if (dateList.get(j).getType() != 1) {
                                    dateList.get(j).setType(5);
                                    selectDate.add(1);
                                }

                            }
                            adapter.notifyItemChanged(lastMonthSelect + i);
                            selectMonth.add(lastMonthSelect + i);
                        }
                        //选中月处理
                        for (int i = 0; i < date; i++) {
                            DateEntity dateEntity2 = monthList.get(month).getList().get(i);
                            if (dateEntity2.getType() != 1) {
                                dateEntity2.setType(5);
                                selectDate.add(1);
                            }

                        }
                        adapter.notifyItemChanged(month);
                        selectMonth.add(month);
                    }


                }
                Log.d("mita", "选择的天数：" + selectDate.size());
                // Resetting the pending indices to -1 sends the next tap to the else branch, where
                // selectComplete triggers the clearing.
                selectComplete = true;
                lastMonthSelect = -1;
                lastDateSelect = -1;
            } else {//开始新的选择，清空之前的数据
                // selectDate starts counting afresh for each range.
                selectDate.clear();
                // Only cells typed 5, 6 or 7 in recorded months go back to 0; the start marker of
                // type 3 was already replaced by 6 or 7.
                if (selectComplete) {
                    int selectMonthS = selectMonth.size();
                    for (int i = 0; i < selectMonthS; i++) {
                        List<DateEntity> list = monthList.get(selectMonth.get(i)).getList();
                        int listS = list.size();
                        for (int j = 0; j < listS; j++) {
                            DateEntity dateEntity = list.get(j);
                            if (dateEntity.getType() == 5 || dateEntity.getType() == 6|| dateEntity.getType() == 7) {
                                dateEntity.setType(0);
                            }
                        }
                        adapter.notifyItemChanged(selectMonth.get(i));
                    }
                    selectMonth.clear();
                    startData = "";
                    endData = "";
                }

                //开始时间的处理
                monthList.get(month).getList().get(date).setType(3);
                adapter.notifyItemChanged(month);
                if (lastDateSelect != -1) {
                    monthList.get(lastMonthSelect).getList().get(lastDateSelect).setType(0);
                    adapter.notifyItemChanged(lastMonthSelect);
                    DateEntity dateEntity = monthList.get(lastMonthSelect).getList().get(lastDateSelect);
                    startData = dateEntity.getYear() + "." + dateEntity.getMonth() + "." + dateEntity.getDate();
                }
                // The tapped cell becomes the pending start that the next tap is compared against.
                lastMonthSelect = month;
                lastDateSelect = date;
                selectComplete = false;
            }
        }
    }


    private boolean mShouldScroll;

    /**
     * 滚动到今天所在的月份
     */
    public void smoothMoveToPosition() {
        // Layout positions of the first and last attached children bound the months on screen;
        // mRvCalendar exists only after createList.
        int firstItem = mRvCalendar.getChildLayoutPosition(mRvCalendar.getChildAt(0));
        int lastItem = mRvCalendar.getChildLayoutPosition(mRvCalendar.getChildAt(mRvCalendar.getChildCount() - 1));
        // Current month lies before the visible window, so scroll to it.
        if (positionNow < firstItem) {
            mRvCalendar.smoothScrollToPosition(positionNow);
        } else if (positionNow <= lastItem) {
            // Current month is visible: scroll by its child's top offset so it lines up at the
            // top, e.g. a top of 120 px scrolls 120 px.
            int movePosition = positionNow - firstItem;
            if (movePosition >= 0 && movePosition < mRvCalendar.getChildCount()) {
                int top = mRvCalendar.getChildAt(movePosition).getTop();
                mRvCalendar.smoothScrollBy(0, top);
            }
        } else {
            // Current month lies past the visible window; this is the only path that sets
            // mShouldScroll.
            mRvCalendar.smoothScrollToPosition(positionNow);
            mShouldScroll = true;
        }
    }

    /**
     * Receives the range from the sure button, earlier date first, as yyyy.MM.dd when both strings
     * parse, otherwise as stored.
     */
    public interface OnClickViewGet {
        void dataGet(String startDate, String endDate);
    }


}
