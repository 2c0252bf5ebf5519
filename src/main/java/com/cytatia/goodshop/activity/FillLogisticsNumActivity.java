/*
 * Lets a seller ship one order, either as a whole or as a chosen subset of its items, optionally
 * with a courier company and tracking number, and posts the choice to the server. On create it
 * reads the isAll and orderId extras and starts two requests: one for the goods waiting to ship,
 * which in partial mode fills a one-page ViewPager with a DeliveryListFragment, and one for the
 * courier company list, which backs a NumberPicker dialog. Four places recompute whether the
 * commit button uses the active or the grey style: the text watcher, the fragment's choose()
 * callback, the checkbox toggle and the picker confirm. They all read the same inputs: the
 * tracking text, the chosen courier name and the selected order ids in orderList. Commit rebuilds
 * an UpData body from those inputs and, once the server accepts it, sets RESULT_OK and closes.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.ExpressEntity;
import com.cytatia.goodshop.bean.ListGoodsEntity;
import com.cytatia.goodshop.bean.ModifyCourierEntity;
import com.cytatia.goodshop.bean.QueryWaitSendGoodsEntity;
import com.cytatia.goodshop.fragment.DeliveryListFragment;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.StickyNavLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 填写物流单号
 */
public class FillLogisticsNumActivity extends BaseActivity implements NewHeaderRefreshView.openClos, DeliveryListFragment.Click {

    TextView tv_express;
    LinearLayout ll1;
    TextView tv_commit;
    EditText edit;
    CheckBox cb;
    ViewPager viewpager;

    /**
     * True when the whole order ships at once and is sent as logisticType 1; false means per-item
     * shipping, sent as logisticType 2, which shows the item list and needs at least one checked
     * item.
     */
    boolean isAll;
    /**
     * Order key from the intent; sent as the goods query parameter and parsed into primaryKeyOrder
     * on commit.
     */
    String orderId;
    /**
     * Courier companies from getLogistics(). getValue() is the name shown in the picker and
     * compared with tv_express, and getDicKey() is what is sent as courierType.
     */
    List<ExpressEntity.ReturnData> returnDataList = new ArrayList<>();
    /**
     * Kept as a field so the dialog's confirm listener can read the current selection.
     */
    NumberPicker np;
    /**
     * Goods waiting to ship; cleared and refilled on each successful getList response.
     */
    List<ListGoodsEntity> list = new ArrayList<>();

    PtrClassicFrameLayout ptrMain;
    StickyNavLayout stickyNav;

    /**
     * Pages served by MyAdapter; getList leaves at most one DeliveryListFragment here.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Page whose list holds the per-item checked flags read by choose() and commit; stays null in
     * whole-order mode.
     */
    DeliveryListFragment fragment;

    /**
     * Ids of the checked items as strings, rebuilt from fragment.list by choose() and again on
     * commit; while it is empty, partial mode keeps the button grey and a partial commit returns
     * early.
     */
    List<String> orderList = new ArrayList<>();

    /**
     * Last vertical offset reported by stickyNav's scroll listener.
     */
    private float ptrScrollY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_logistics_num);
        ButterKnife.bind(this);

        // orderId must be set before getList(), which sends it at once; isAll is read later by
        // that request's callback.
        isAll = getIntent().getBooleanExtra("isAll", false);
        orderId = getIntent().getStringExtra("orderId");
        // Both requests are asynchronous and may finish in either order, so each handler writes
        // only its own list.
        getList();
        getLogistics();
        //监听物流单号输入框
        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whole-order mode needs tracking text and a courier name; partial mode also needs
                // a checked item. Example: with text typed and a courier chosen but orderList
                // empty, partial mode shows the grey nor style.
                if(isAll){
                    if (s.length() > 0&&!tv_express.getText().toString().trim().equals("")){
                        tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_pre));
                        tv_commit.setTextColor(getResources().getColor(R.color.white));
                    }else {
                        tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
                        tv_commit.setTextColor(getResources().getColor(R.color.color999999));
                    }
                }else{
                    if (s.length() > 0&&!tv_express.getText().toString().trim().equals("")&&orderList.size()>0){
                        tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_pre));
                        tv_commit.setTextColor(getResources().getColor(R.color.white));
                    }else {
                        tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
                        tv_commit.setTextColor(getResources().getColor(R.color.color999999));
                    }
                }
            }
        });

        // The listener only records the scroll offset into ptrScrollY.
        stickyNav.setOnScrollChangeListener(onScrollChangeListener);
        final NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        // checkCanDoRefresh always returns false, so a pull never starts a refresh; if one begins
        // anyway, it is completed at once with no reload.
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrMain.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        });
    }

    /**
     * Loads the goods waiting to ship for orderId. In whole-order mode the pager is hidden and no
     * fragment is created, so fragment stays null and choose() finds no items.
     */
    void getList(){
        RestClient.apiService().queryWaitSendGoods(orderId).enqueue(new Callback<QueryWaitSendGoodsEntity>() {
            @Override
            public void onResponse(Call<QueryWaitSendGoodsEntity> call, Response<QueryWaitSendGoodsEntity> response) {
                // A true result from processResponseError is taken as success, and only then is
                // body() read.
                if(RestClient.processResponseError(FillLogisticsNumActivity.this, response)){
                    list.clear();
                    list.addAll(response.body().getReturnData());
                    if(isAll){
                        viewpager.setVisibility(View.GONE);
                    }else{
                        viewpager.setVisibility(View.VISIBLE);
                        if(list!=null){
                            fragments.clear();
                            // The fragment gets this activity as its Click listener, so checking
                            // or unchecking an item calls choose().
                            fragment = new DeliveryListFragment(list,FillLogisticsNumActivity.this);
                            fragments.add(fragment);
                            // A fresh adapter is set on each successful response, replacing the
                            // previous single page.
                            viewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryWaitSendGoodsEntity> call, Throwable t) {
                RestClient.processNetworkError(FillLogisticsNumActivity.this, t);
            }
        });
    }

    /**
     * Serves pages from fragments by index; the count follows that list, so it is 0 or 1 here.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Called by DeliveryListFragment when the selection changes. Rebuilds orderList from the
     * checked items, then restyles the button. With logistics on it needs items, tracking text and
     * a courier; with logistics off a checked item is enough. Example: two of three items checked
     * with the box off gives two ids and the active style.
     */
    @Override
    public void choose() {
        orderList.clear();
        // instanceof is false while fragment is null, which leaves orderList empty.
        if(fragment instanceof DeliveryListFragment){
            List<ListGoodsEntity> list = fragment.list;
            for(int j = 0; j < list.size(); j++){
                if(list.get(j).isChecked()){
                    orderList.add(list.get(j).getOrderId()+"");
                }
            }
        }
        if(cb.isChecked()){
            if (orderList.size() > 0&&edit.getText().toString().length()>0&&!tv_express.getText().toString().trim().equals("")){
                tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_pre));
                tv_commit.setTextColor(getResources().getColor(R.color.white));
            }else {
                tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
                tv_commit.setTextColor(getResources().getColor(R.color.color999999));
            }
        }else{
            if(orderList.size()>0){
                tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_pre));
                tv_commit.setTextColor(getResources().getColor(R.color.white));
            }else{
                tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
                tv_commit.setTextColor(getResources().getColor(R.color.color999999));
            }
        }
    }

    /**
     * open, cloase and missTop are NewHeaderRefreshView callbacks and do nothing on this screen.
     */
    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }

    @Override
    public void missTop() {

    }

    /**
     * Fetches the courier companies. The body's list is written to JSON text with fastjson and
     * parsed back into typed ReturnData objects, which replace returnDataList.
     */
    void getLogistics(){
        RestClient.apiService().getLogistics().enqueue(new Callback<ExpressEntity>() {
            @Override
            public void onResponse(Call<ExpressEntity> call, Response<ExpressEntity> response) {
                if(RestClient.processResponseError(FillLogisticsNumActivity.this, response)){
                    returnDataList.clear();
                    String json = JSONArray.toJSONString(response.body().getReturnData());
                    returnDataList = JSONArray.parseArray(json, ExpressEntity.ReturnData.class);
                }
            }

            @Override
            public void onFailure(Call<ExpressEntity> call, Throwable t) {
                RestClient.processNetworkError(FillLogisticsNumActivity.this, t);
            }
        });
    }

    /**
     * Shared click handler, wired by the view binding, for back, the courier row, the logistics
     * toggle and commit.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_img:
                finish();
                break;
            case R.id.rl_express:
                // The picker opens only after the courier list has arrived with at least one
                // entry; before that, taps do nothing.
                if (returnDataList.size() > 0){
                    AddressDialog();
                }
                break;
            case R.id.rl_cb:
                // rl_cb flips the checkbox itself, so the row acts as its tap area; ll1 is shown
                // only while logistics is on.
                if(cb.isChecked()){
                    cb.setChecked(false);
                    ll1.setVisibility(View.GONE);
                    // Turning logistics off: whole-order mode needs nothing more, while partial
                    // mode needs a checked item.
                    if(isAll){
                        tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_pre));
                        tv_commit.setTextColor(getResources().getColor(R.color.white));
                    }else{
                        if(orderList.size()==0){
                            tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
                            tv_commit.setTextColor(getResources().getColor(R.color.color999999));
                        }else{
                            tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_pre));
                            tv_commit.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                }else{
                    cb.setChecked(true);
                    ll1.setVisibility(View.VISIBLE);
                    // Turning logistics on: the courier name and the trimmed tracking text are
                    // both required, plus a checked item in partial mode.
                    if(isAll){
                        if(tv_express.getText().toString().trim().equals("")||edit.getText().toString().trim().equals("")){
                            tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
                            tv_commit.setTextColor(getResources().getColor(R.color.color999999));
                        }else{
                            tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_pre));
                            tv_commit.setTextColor(getResources().getColor(R.color.white));
                        }
                    }else{
                        if(tv_express.getText().toString().trim().equals("")||edit.getText().toString().trim().equals("")||
                                orderList.size()==0){
                            tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
                            tv_commit.setTextColor(getResources().getColor(R.color.color999999));
                        }else{
                            tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_pre));
                            tv_commit.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                }
                break;
            case R.id.tv_commit:
                // Logistics on: commit returns with no request and no message when the courier
                // name or the trimmed tracking number is empty.
                if(cb.isChecked()){
                    if(tv_express.getText().toString().trim().equals("")){
                        return;
                    }
                    if(edit.getText().toString().trim().equals("")){
                        return;
                    }
                    ModifyCourierEntity.UpData upData = new ModifyCourierEntity.UpData();
                    // courierType is the dicKey of the entry whose name equals tv_express exactly.
                    // If no name matches it is never set, and if names repeat the last match wins.
                    for (int i = 0; i < returnDataList.size(); i++) {
                        if(tv_express.getText().toString().equals(returnDataList.get(i).getValue())){
                            upData.setCourierType(returnDataList.get(i).getDicKey());
                        }
                    }
                    upData.setLogistic(true);
                    // The tracking number is sent untrimmed; only the empty check above trims it.
                    upData.setCourierNo(edit.getText().toString());
                    // Long.parseLong throws NumberFormatException if orderId is null or not
                    // numeric.
                    upData.setPrimaryKeyOrder(Long.parseLong(orderId));
                    // orderList is rebuilt from the fragment here instead of reusing what choose()
                    // built, so it matches the checkboxes at send time.
                    orderList.clear();
                    if(isAll){
                        upData.setLogisticType(1);
                    }else{
                        upData.setLogisticType(2);
                        if(fragment instanceof DeliveryListFragment){
                            List<ListGoodsEntity> list = fragment.list;
                            for(int j = 0; j < list.size(); j++){
                                if(list.get(j).isChecked()){
                                    orderList.add(list.get(j).getOrderId()+"");
                                }
                            }
                        }
                        // A partial shipment with no checked item returns without sending.
                        if(orderList.size()==0){
                            return;
                        }
                        upData.setOrderIds(orderList);
                    }
                    upData(upData);
                }else{
                    // Logistics off: no courier fields are set, only the logistic flag, the type,
                    // the order ids in partial mode and the order key.
                    ModifyCourierEntity.UpData upData = new ModifyCourierEntity.UpData();
                    upData.setLogistic(false);
                    if(isAll){
                        upData.setLogisticType(1);
                    }else{
                        upData.setLogisticType(2);
                        orderList.clear();
                        if(fragment instanceof DeliveryListFragment){
                            List<ListGoodsEntity> list = fragment.list;
                            for(int j = 0; j < list.size(); j++){
                                if(list.get(j).isChecked()){
                                    orderList.add(list.get(j).getOrderId()+"");
                                }
                            }
                        }
                        if(orderList.size()==0){
                            return;
                        }
                        upData.setOrderIds(orderList);
                    }
                    upData.setPrimaryKeyOrder(Long.parseLong(orderId));
                    upData(upData);
                }
                break;
        }
    }

    /**
     * Shows the courier picker dialog. Confirm copies the selected name into tv_express and
     * restyles the button; cancel only dismisses.
     */
    void AddressDialog() {
        DialogUtil util = new DialogUtil(this);
        Dialog expressDia = util.ExpressDialog();
        np = (NumberPicker) expressDia.findViewById(R.id.numberPicker1);
        // The divider color is changed by reflection on the private field.
        setNumberPickerDividerColor(np);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value cannot be typed over.
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setPickerValues1(np, returnDataList);
        np.setWrapSelectorWheel(false);
        expressDia.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getValue() indexes the displayed names, which run from 0 to size-1 as set by
                // setPickerValues1.
                tv_express.setText(np.getDisplayedValues()[np.getValue()]);
                expressDia.dismiss();
                if(isAll){
                    if (edit.getText().toString().length() > 0){
                        tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_pre));
                        tv_commit.setTextColor(getResources().getColor(R.color.white));
                    }else{
                        tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
                        tv_commit.setTextColor(getResources().getColor(R.color.color999999));
                    }
                }else{
                    // Now that the courier is set, only the tracking text and, in partial mode, a
                    // checked item decide the style.
                    if (edit.getText().toString().length() > 0&&orderList.size()>0){
                        tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_pre));
                        tv_commit.setTextColor(getResources().getColor(R.color.white));
                    }else{
                        tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
                        tv_commit.setTextColor(getResources().getColor(R.color.color999999));
                    }
                }
            }
        });
        expressDia.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expressDia.dismiss();
            }
        });
        expressDia.show();
    }

    /**
     * Searches NumberPicker's declared fields for mSelectionDivider and replaces its drawable with
     * a solid color_eeeeee one. If the field is absent nothing changes, and a failing set is only
     * printed.
     */
    private void setNumberPickerDividerColor(NumberPicker picker) {
        //获取numberpicker中的属性
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(ContextCompat.getColor(this, R.color.color_eeeeee)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 用快递公司名称填充选择器，返回显示的名称数组
     */
    protected String[] setPickerValues1(NumberPicker picker, List<ExpressEntity.ReturnData> list) {
        // Names are kept in list order, so picker index i maps to list.get(i).
        List<String> valueSet = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            valueSet.add(list.get(i).getValue());
        }
        String[] nums = valueSet.toArray(new String[valueSet.size()]);
        //将数组中相应的字符串赋值给numberpicker
        picker.setMinValue(0);
        // The range is narrowed to 0..0 before setDisplayedValues, because NumberPicker rejects an
        // array shorter than the current range. Example: five names are accepted against 0..0,
        // then the maximum is raised to 4.
        picker.setMaxValue(0);
        picker.setValue(1);
        picker.setWrapSelectorWheel(false);
        if (nums.length > 0) { //有数据时才设置显示值
            picker.setDisplayedValues(nums);
        }

        if (valueSet.size() > 0) {
            picker.setMaxValue(valueSet.size() - 1);
        }
        return nums;
    }

    /**
     * Sends the body to updateOrderLogistic; error replies and network failures go to RestClient's
     * handlers and leave this screen open for another try.
     */
    void upData(ModifyCourierEntity.UpData upData){
        RestClient.apiService().updateOrderLogistic(upData).enqueue(new Callback<ModifyCourierEntity>() {
            @Override
            public void onResponse(Call<ModifyCourierEntity> call, Response<ModifyCourierEntity> response) {
                if (RestClient.processResponseError(FillLogisticsNumActivity.this, response)){
                    // On success the server message is shown. RESULT_OK tells the caller to reload
                    // before this screen closes.
                    Util.toast(FillLogisticsNumActivity.this, response.body().getReturnMessage() + "");
                    setResult(RESULT_OK,new Intent());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ModifyCourierEntity> call, Throwable t) {
                RestClient.processNetworkError(FillLogisticsNumActivity.this, t);
            }
        });
    }

    /**
     * Only onScrollChange does anything, storing the offset; start and end events are ignored.
     */
    private StickyNavLayout.OnScrollChangeListener onScrollChangeListener = new StickyNavLayout.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollY) {
            ptrScrollY = scrollY;
        }

        @Override
        public void onScrollStart() {
        }

        @Override
        public void onScrollEnd() {
        }
    };

}
