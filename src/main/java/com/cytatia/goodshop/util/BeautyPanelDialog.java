/*
 * Builds a bottom sheet dialog for tuning beauty and filter effects, with two single-row icon
 * grids, a tab switch and one shared seek bar. The instance built with a callback acts as
 * controller: creat() makes a second, themed instance as the visible window, puts the inflated
 * views into this instance's fields and returns the window for the caller to show. The seek bar
 * edits the level of whichever item is selected in the active tab and stores it in that item's
 * bean. Each change is passed to the setBeautyPanel callback. Name and image lists must be filled
 * before the beans are built, and the beans before the grids are sized.
 */
package com.cytatia.goodshop.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.BeautyGridViewAdapter;
import com.cytatia.goodshop.adapter.FilterGridViewAdapter;
import com.cytatia.goodshop.bean.BeantyPanelBean;
import com.cytatia.goodshop.bean.FilterBean;

import java.util.ArrayList;

public class BeautyPanelDialog extends Dialog implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    /**
     * Window instance returned by creat(); it holds none of the panel state, which lives in this
     * controller's fields.
     */
    private BeautyPanelDialog dialog;
    private Context context;
    private GridView beauty_grid,filter_grid;
    private TextView tv_beauty,tv_filter,tv_level,tv_my_title;
    private ImageView iv_beauty_cancel;
    private SeekBar seekBar;
    private BeautyGridViewAdapter BeautygridViewAdapter;
    private FilterGridViewAdapter FiltergridViewAdapter;
    private ArrayList<BeantyPanelBean> BeantyPaneList = new ArrayList<>();
    private ArrayList<String> beantyName = new ArrayList<>();
    private ArrayList<Integer> beautyImgGray = new ArrayList<>();
    private ArrayList<Integer> beautyImgRed = new ArrayList<>();

    private ArrayList<String> filterName = new ArrayList<>();
    private ArrayList<Integer> filterImg = new ArrayList<>();
    private ArrayList<FilterBean> filterlist = new ArrayList<>();
    /**
     * Receives every level change. When null, the beans are still built, but item 0 is not marked
     * selected and no starting levels are reported.
     */
    private BeautyPanelDialog.setBeautyPanel beautyPanelCallback;
    /**
     * Index of the selected item in each grid; the seek bar reads and writes the level of the item
     * at the index for the active tab.
     */
    private int BeautyLevelPosition = 0,filterLevelPosition = 0;
    /**
     * True while the beauty tab is active; it picks which list the seek bar writes to and which
     * callback method it calls.
     */
    private boolean isBeauty = true;


    /**
     * Used by creat() to build the displayed window. It leaves context and callback null, so the
     * panel logic runs on the instance built by the other constructor.
     */
    public BeautyPanelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BeautyPanelDialog( Context context, setBeautyPanel beautyPanelCallback ) {
        super( context );
        this.context = context;
        this.beautyPanelCallback = beautyPanelCallback;
    }

    /**
     * Must be called on the instance made with a callback, since it inflates with that context and
     * wires listeners to this object's fields. Call it once: the name and image lists are appended
     * to, not replaced.
     */
    public BeautyPanelDialog creat() {
        dialog = new BeautyPanelDialog(context, R.style.Theme_ShareDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_beauty_panel, null);
        // ButterKnife binds onto this controller, not the returned window; every view is also
        // looked up by id below.
        ButterKnife.bind(this, view);
        //获取Dialog 对应的Window对象
        Window dialogWindow = dialog.getWindow();
        //获取Window 对应的布局属性
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle);
        //解决Android dialog宽度不能占全屏 默认会有一定的padding
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获取窗口参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //宽度全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //固定高度 288dp
        lp.height = Util.dip2px(context, 288);
        //黑色背景消失
        lp.dimAmount = 0.0f;
        //设置属性
        dialogWindow.setAttributes(lp);
        // The content goes on the new window, so the views found below belong to the dialog the
        // caller shows.
        dialog.getWindow().setContentView(view);

        seekBar = view.findViewById(R.id.seekbar_nomal);
        beauty_grid = view.findViewById(R.id.beauty_grid);
        filter_grid = view.findViewById(R.id.filter_grid);
        tv_beauty = view.findViewById(R.id.tv_beauty);
        tv_filter = view.findViewById(R.id.tv_filter);
        tv_level = view.findViewById(R.id.tv_level);
        tv_my_title = view.findViewById(R.id.tv_my_title);
        iv_beauty_cancel = view.findViewById(R.id.iv_beauty_cancel);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for drags and for setProgress calls that change the value. The progress is
                // written into the selected bean of the active tab before it is reported with
                // isSeekbar true, so a level is kept when switching items or tabs.
                if (isBeauty){
                    BeantyPaneList.get(BeautyLevelPosition).setBeautyLevel(progress);
                    if (beautyPanelCallback != null) {
                        beautyPanelCallback.setBeauty(BeautyLevelPosition,progress,true );
                    }
                }else {
                    filterlist.get(filterLevelPosition).setFilterLevel(progress);
                    if (beautyPanelCallback != null) {
                        beautyPanelCallback.setFilter(filterLevelPosition,progress,true );
                    }
                }

                // Shows the raw progress value, for example 1 after the initial beauty setup.
                tv_level.setText(progress+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        iv_beauty_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Switches to the beauty tab. The seek bar now edits beauty levels, this label grows to 16
        // and is tinted, the other label goes back to 14, and only the beauty grid is visible. The
        // seek bar keeps its last value until an item is tapped.
        tv_beauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_my_title.setText("美颜设置");
                isBeauty = true;
                tv_beauty.setTextSize(16);
                tv_beauty.setTextColor(context.getResources().getColor(R.color.color_fc0f4a));
                tv_filter.setTextSize(14);
                tv_filter.setTextColor(context.getResources().getColor(R.color.color212121));
                beauty_grid.setVisibility(View.VISIBLE);
                filter_grid.setVisibility(View.GONE);
            }
        });
        // Same as the beauty tab handler, for filters: the seek bar now edits filter levels and
        // only the filter grid is visible.
        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_my_title.setText("滤镜设置");
                isBeauty = false;
                tv_filter.setTextSize(16);
                tv_filter.setTextColor(context.getResources().getColor(R.color.color_fc0f4a));
                tv_beauty.setTextSize(14);
                tv_beauty.setTextColor(context.getResources().getColor(R.color.color212121));
                beauty_grid.setVisibility(View.GONE);
                filter_grid.setVisibility(View.VISIBLE);
            }
        });


        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        // Order matters: BeautyLists and FilterLists index into the name and image lists by
        // position, and the grid setup reads the finished bean lists for its column count.
        beantyName();
        beantyImgGray();
        beantyImgRed();
        BeautyLists();

        filterName();
        filterImg();
        FilterLists();


        setBeautyGridView();
        setFilterGridView();

        return dialog;
    }

    /**
     * Lays the beauty items out as one row. For 5 items the grid is 5 × 70dp = 350dp wide, with 5
     * fixed columns and no stretching. The params type requires a LinearLayout parent.
     */
    private void setBeautyGridView() {

        int size = BeantyPaneList.size();

        int gridviewWidth = size * (Util.dip2px(context, 70));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        beauty_grid.setLayoutParams(params);
        beauty_grid.setColumnWidth(Util.dip2px(context, 70));//设置网格view的每一个列的宽度
        beauty_grid.setHorizontalSpacing(Util.dip2px(context, 0));//设置两列之间的间距
        beauty_grid.setStretchMode(GridView.NO_STRETCH);
        beauty_grid.setNumColumns(size);//设置列数量=列表集合数
        BeautygridViewAdapter = new BeautyGridViewAdapter(context);
        beauty_grid.setAdapter(BeautygridViewAdapter);

        // Tapping an item makes it the only selected one, then shows and reports its stored level
        // with isSeekbar false and moves the seek bar to it. If that setProgress changes the
        // value, onProgressChanged writes the same level back and reports it again with isSeekbar
        // true. Without a callback, only the selection and the index change.
        beauty_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BeautyLevelPosition = position;
                for (int i=0;i<BeantyPaneList.size();i++){
                    if (i == position){
                        BeantyPaneList.get(i).setBeanty(true);
                    }else {
                        BeantyPaneList.get(i).setBeanty(false);
                    }
                }

                if (beautyPanelCallback != null) {
                    tv_level.setText(BeantyPaneList.get(position).getBeautyLevel()+"");
                    beautyPanelCallback.setBeauty(position,BeantyPaneList.get(position).getBeautyLevel(),false );
                    seekBar.setProgress(BeantyPaneList.get(position).getBeautyLevel());
                    seekBar.setSecondaryProgress(BeantyPaneList.get(position).getBeautyLevel());
                }
                // Redraws the grid so the adapter can show the new selection flags.
                BeautygridViewAdapter.notifyDataSetChanged();
            }
        });
        // The adapter gets the bean list after the listener is set; the selection changes above
        // mutate these same beans.
        BeautygridViewAdapter.setBeautyData(BeantyPaneList);

    }

    /**
     * Same layout as the beauty grid, with 65dp columns: the 20 filters make a single row 1300dp
     * wide.
     */
    private void setFilterGridView() {

        int size = filterlist.size();

        int gridviewWidth = size * (Util.dip2px(context, 65));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        filter_grid.setLayoutParams(params);
        filter_grid.setColumnWidth(Util.dip2px(context, 65));//设置网格view的每一个列的宽度
        filter_grid.setHorizontalSpacing(Util.dip2px(context, 0));//设置两列之间的间距
        filter_grid.setStretchMode(GridView.NO_STRETCH);
        filter_grid.setNumColumns(size);//设置列数量=列表集合数
        FiltergridViewAdapter = new FilterGridViewAdapter(context);
        filter_grid.setAdapter(FiltergridViewAdapter);

        // Same flow as the beauty grid click, applied to the filter list and setFilter.
        filter_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                filterLevelPosition = position;
                for (int i=0;i<filterlist.size();i++){
                    if (i == position){
                        filterlist.get(i).setFilter(true);
                    }else {
                        filterlist.get(i).setFilter(false);
                    }
                }

                if (beautyPanelCallback != null) {
                    tv_level.setText(filterlist.get(position).getFilterLevel()+"");
                    beautyPanelCallback.setFilter(position,filterlist.get(position).getFilterLevel(),false );
                    seekBar.setProgress(filterlist.get(position).getFilterLevel());
                    seekBar.setSecondaryProgress(filterlist.get(position).getFilterLevel());
                }

                FiltergridViewAdapter.notifyDataSetChanged();
            }
        });
        FiltergridViewAdapter.setFilterData(filterlist);

    }

    /**
     * Builds one bean per beauty name, paired by index with its grey and red images, each starting
     * at level 1. The three lists must be the same length (5 each), and an empty name list would
     * make get(0) throw. With a callback, item 0 is reported, marked selected and put on the seek
     * bar. Because isBeauty is true here, a changed progress also reaches onProgressChanged, which
     * reports item 0 again with isSeekbar true.
     */
    public void BeautyLists() {
        for (int i = 0; i < beantyName.size(); i++) {
            BeantyPanelBean bean = new BeantyPanelBean();
            bean.setBeantyName(beantyName.get(i));
            bean.setBeantyImgGray(beautyImgGray.get(i));
            bean.setBeantyImgRed(beautyImgRed.get(i));
            bean.setBeautyLevel(1);
            BeantyPaneList.add(bean);
        }
        if (beautyPanelCallback != null) {
            beautyPanelCallback.setBeauty(0,BeantyPaneList.get(0).getBeautyLevel(),false );
            seekBar.setProgress(BeantyPaneList.get(0).getBeautyLevel());
            seekBar.setSecondaryProgress(BeantyPaneList.get(0).getBeautyLevel());
            BeantyPaneList.get(0).setBeanty(true);
        }

    }


    /**
     * Builds one bean per filter image, paired by index with its name. All start at level 1 except
     * the first, which is set to 0.
     */
    public void FilterLists() {
        for (int i = 0; i < filterImg.size(); i++) {
            FilterBean bean = new FilterBean();
            bean.setFilterName(filterName.get(i));
            bean.setFilterImgRed(filterImg.get(i));
            bean.setFilterLevel(1);
            filterlist.add(bean);
        }
        filterlist.get(0).setFilterLevel(0);
        if (beautyPanelCallback != null) {
            beautyPanelCallback.setFilter(0,filterlist.get(0).getFilterLevel(),false );
            // The seek bar is moved to the filter level with isBeauty forced false and the
            // callback removed. Any onProgressChanged then writes into the filter list instead of
            // beauty item 0 and reports nothing. Both values are restored right after. If the
            // value changed, the level text now shows 0.
            boolean wasBeauty = isBeauty;
            setBeautyPanel callback = beautyPanelCallback;
            isBeauty = false;
            beautyPanelCallback = null;
            seekBar.setProgress(filterlist.get(0).getFilterLevel());
            seekBar.setSecondaryProgress(filterlist.get(0).getFilterLevel());
            beautyPanelCallback = callback;
            isBeauty = wasBeauty;
            filterlist.get(0).setFilter(true);
        }

    }


    /**
     * The five beauty names. Their order must match the grey and red image lists and gives the
     * position passed to setBeauty.
     */
    public void beantyName() {
        beantyName.add("美颜\n(光滑)");
        beantyName.add("美颜\n(自然)");
        beantyName.add("美颜\n(天天p图)");
        beantyName.add("美白");
        beantyName.add("红润");
    }

    public void beantyImgGray() {
        beautyImgGray.add(R.mipmap.iv_beanty_pane_gray_1);
        beautyImgGray.add(R.mipmap.iv_beanty_pane_gray_2);
        beautyImgGray.add(R.mipmap.iv_beanty_pane_gray_3);
        beautyImgGray.add(R.mipmap.iv_beanty_pane_gray_4);
        beautyImgGray.add(R.mipmap.iv_beanty_pane_gray_5);
    }

    public void beantyImgRed() {
        beautyImgRed.add(R.mipmap.iv_beanty_pane_red_1);
        beautyImgRed.add(R.mipmap.iv_beanty_pane_red_2);
        beautyImgRed.add(R.mipmap.iv_beanty_pane_red_3);
        beautyImgRed.add(R.mipmap.iv_beanty_pane_red_4);
        beautyImgRed.add(R.mipmap.iv_beanty_pane_red_5);
    }

    /**
     * Twenty filter names matched by index to filterImg; the index is the position passed to
     * setFilter.
     */
    public void filterName(){
        filterName.add("无");
        filterName.add("白皙");
        filterName.add("标准");
        filterName.add("自然");
        filterName.add("樱红");
        filterName.add("香氛");
        filterName.add("美白");
        filterName.add("浪漫");
        filterName.add("清新");
        filterName.add("唯美");
        filterName.add("云裳");
        filterName.add("纯真");
        filterName.add("白兰");
        filterName.add("元气");
        filterName.add("超脱");
        filterName.add("粉嫩");
        filterName.add("怀旧");
        filterName.add("蓝调");
        filterName.add("清凉");
        filterName.add("日系");
    }

    public void filterImg(){
        filterImg.add(R.mipmap.beauty_no_choose);
        filterImg.add(R.drawable.beauty_baixi);
        filterImg.add(R.drawable.beauty_biaozhun);
        filterImg.add(R.drawable.beauty_ziran);
        filterImg.add(R.drawable.beauty_yinghong);
        filterImg.add(R.drawable.beauty_xiangfen);
        filterImg.add(R.drawable.beauty_fwhite);
        filterImg.add(R.drawable.beauty_langman);
        filterImg.add(R.drawable.beauty_qingxin);
        filterImg.add(R.drawable.beauty_weimei);
        filterImg.add(R.drawable.beauty_yunshang);
        filterImg.add(R.drawable.beauty_chunzhen);
        filterImg.add(R.drawable.beauty_bailan);
        filterImg.add(R.drawable.beauty_yuanqi);
        filterImg.add(R.drawable.beauty_chaotuo);
        filterImg.add(R.drawable.beauty_fennen);
        filterImg.add(R.drawable.beauty_huaijiu);
        filterImg.add(R.drawable.beauty_landiao);
        filterImg.add(R.drawable.beauty_qingliang);
        filterImg.add(R.drawable.beauty_rixi);
    }

    @Override
    public void cloase() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }

    /**
     * isSeekbar is true when the value comes from the seek bar listener, and false when an item is
     * tapped or the lists are first built.
     */
    public interface setBeautyPanel{
        public void setBeauty(int position,int progress,boolean isSeekbar);
        public void setFilter(int position,int progress,boolean isSeekbar);
    }

}
