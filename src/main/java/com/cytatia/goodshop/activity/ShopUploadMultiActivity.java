/*
 * Runs the specification step of a product upload for the product passed in the "returnData"
 * intent extra. Spec groups and their values live in mList and are shown by rvSpec, while the
 * priced item rows live in skuList and are edited in rvPriceStock. Each server change (adding or
 * deleting a group or value, batch-inserting a picked group, regenerating items) is a Retrofit
 * call whose success handler reloads mList through getMsgInList, or skuList through
 * getLowList("0") after updateItem. The isOnce flag switches between a single price/stock form,
 * which writes into skuList entry 0, and a per-row editor; both paths end in toThird, which saves
 * the rows and opens LaunchProductActivity. Images for a row or for the bulk-set dialog are picked
 * with PictureSelector, compressed and uploaded on a worker thread, then placed according to
 * imgIndex.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cytatia.goodshop.MyApplication;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.DialogFirstAdapter;
import com.cytatia.goodshop.adapter.DialogSecondAdapter;
import com.cytatia.goodshop.adapter.DialogThirdAdapter;
import com.cytatia.goodshop.adapter.ShopSpecAddAdapter;
import com.cytatia.goodshop.adapter.ShopSpecEditAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BigInsertChangeEntity;
import com.cytatia.goodshop.bean.BigSkuEntity;
import com.cytatia.goodshop.bean.GetGoodGroupEntity;
import com.cytatia.goodshop.bean.GetGoodGroupTwoEntity;
import com.cytatia.goodshop.bean.InPageGetMsgEntity;
import com.cytatia.goodshop.bean.InsertBatchEntity;
import com.cytatia.goodshop.bean.InsertProductFirst;
import com.cytatia.goodshop.bean.LittleInsertChangeEntity;
import com.cytatia.goodshop.bean.ProSpeItems;
import com.cytatia.goodshop.bean.UpdateItemBean;
import com.cytatia.goodshop.bean.UpdateProductSpecItemNewEntity;
import com.cytatia.goodshop.bean.UploadAvatarJSON;
import com.cytatia.goodshop.global.ApiManager;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.CompressHelper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.GlideEngine;
import com.cytatia.goodshop.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Requires a non-null InsertProductFirst.ReturnData under the "returnData" extra, because nearly
 * every request and the final navigation read returnData.getId().
 */
public class ShopUploadMultiActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.right_button)
    TextView rightButton;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    View view1;

    /**
     * Product being edited, read from the intent once in onCreate; its id is the productId of
     * every request made here.
     */
    InsertProductFirst.ReturnData returnData;

    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;

    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rv_price_stock)
    RecyclerView rvPriceStock;

    /**
     * Spec groups as last loaded by getMsgInList; the positions passed to the ShopSpecAddAdapter
     * callbacks index into this list, so it must stay the same list the adapter was given.
     */
    List<BigSkuEntity> mList = new ArrayList<>();

    /**
     * Priced item rows loaded by getLowList; editor callbacks write straight into these entries by
     * position, and toThird sends only the entries whose delete flag is set.
     */
    List<ProSpeItems.Data> skuList = new ArrayList<>();

    ShopSpecAddAdapter addAdapter;
    ShopSpecEditAdapter editAdapter;

    /**
     * Current picks in the three picker columns; nextFirstData is cleared when a new first-column
     * entry is chosen, and nextExtsData must be set before the confirm button does anything.
     */
    GetGoodGroupEntity.ReturnData bigFirstData;
    GetGoodGroupTwoEntity.ReturnData nextFirstData;
    GetGoodGroupTwoEntity.ExtsList nextExtsData;

    /**
     * Backing lists for the three picker columns; they are cleared and refilled in place, so the
     * adapters keep holding the same list objects.
     */
    List<GetGoodGroupEntity.ReturnData> bigFirstList = new ArrayList<>();
    List<GetGoodGroupTwoEntity.ReturnData> nextFirstList = new ArrayList<>();
    List<GetGoodGroupTwoEntity.ExtsList> nextExtsList = new ArrayList<>();


    @BindView(R.id.ll_change)
    LinearLayout ll_change;

    @BindView(R.id.tv_check_type)
    TextView tvCheckType;
    @BindView(R.id.ll_sign)
    LinearLayout ll_sign;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;

    @BindView(R.id.et_price_buy_s)
    EditText etPriceBuyS;
    @BindView(R.id.et_price_market_s)
    EditText etPriceMarketS;
    @BindView(R.id.et_price_cost_s)
    EditText etPriceCostS;
    @BindView(R.id.et_stock_s)
    EditText etStockS;
    @BindView(R.id.et_shop_weight_s)
    EditText etShopWeightS;
    @BindView(R.id.et_shop_size_s)
    EditText etShopSizeS;

    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * True in single-spec mode (ll_sign visible) and false in multi-spec mode (ll_more visible);
     * it picks the validation run by tv_next and gates tv_all_set.
     */
    boolean isOnce = true;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_get)
    LinearLayout llGet;

    /**
     * Focus owner captured on ACTION_DOWN; the keyboard is hidden on ACTION_UP only if focus is
     * still on this same view.
     */
    View focusedView;
    /**
     * Bulk-set dialog; uploadAttachs looks it up when imgIndex is -1 to show the uploaded preview
     * inside it.
     */
    Dialog allDialog;
    @BindView(R.id.nsc)
    NestedScrollView nsc;

    /**
     * Request payload for toThird, cleared and rebuilt on each call.
     */
    List<UpdateProductSpecItemNewEntity.UpData> third = new ArrayList<>();

    /**
     * Decided on ACTION_DOWN (touch outside the focused EditText) and consumed on ACTION_UP.
     */
    boolean pendingCollapseKeyword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_upload_multi);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must come before getLowList and getMsgInList below, since both read returnData.getId()
        // right away.
        returnData = (InsertProductFirst.ReturnData) getIntent().getSerializableExtra("returnData");
        // Returning false leaves the touch unconsumed, so scrolling still works after the keyboard
        // is hidden.
        nsc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.hideKeyboard(ShopUploadMultiActivity.this);
                return false;
            }
        });
        rvPriceStock.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.hideKeyboard(ShopUploadMultiActivity.this);
                return false;
            }
        });
        // The enqueue callbacks are delivered later on the main thread, after onCreate has
        // returned, so setContent has already created the adapters they use. Type "1" only fills
        // skuList without refreshing editAdapter; the single-spec path of tv_next relies on
        // skuList.get(0) from this load.
        getLowList("1");
        getMsgInList();
        setContent();

        // Both lists sit inside the NestedScrollView, so their own nested scrolling is turned off
        // and the outer view scrolls them.
        rvPriceStock.setNestedScrollingEnabled(false);
        rvSpec.setNestedScrollingEnabled(false);
    }

    /**
     * Reloads the spec groups for this product and rebinds addAdapter; a null or empty result
     * leaves mList empty, and mList is mutated in place rather than replaced.
     */
    void getMsgInList() {
        RestClient.apiService().inPageGetMsg("" + returnData.getId())
                .enqueue(new Callback<InPageGetMsgEntity>() {
                    @Override
                    public void onResponse(Call<InPageGetMsgEntity> call, Response<InPageGetMsgEntity> response) {
                        // The body is only read when this helper returns true; otherwise nothing
                        // in mList changes.
                        if (RestClient.processResponseError(ShopUploadMultiActivity.this, response)) {
                            if (response.body().getReturnData() == null || response.body().getReturnData().size() <= 0) {
                                mList.clear();
                                addAdapter.setData(mList);
                            } else {
                                mList.clear();
                                mList.addAll(response.body().getReturnData());
                                addAdapter.setData(mList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<InPageGetMsgEntity> call, Throwable t) {
                        RestClient.processNetworkError(ShopUploadMultiActivity.this, t);
                    }
                });
    }


    /**
     * Creates both adapters and wires their callbacks; the network callbacks started in onCreate
     * depend on addAdapter and editAdapter existing by the time they run.
     */
    public void setContent() {
        //初始化列表
        rvSpec.setLayoutManager(Util.getRecyclerViewManager(false, this));
        addAdapter = new ShopSpecAddAdapter(this, true);
        rvSpec.setAdapter(addAdapter);

        rvPriceStock.setLayoutManager(Util.getRecyclerViewManager(false, this));
        editAdapter = new ShopSpecEditAdapter(this, 0);
        rvPriceStock.setAdapter(editAdapter);


        addAdapter.clickItem(new ShopSpecAddAdapter.clickItem() {
            @Override
            public void getRefresh(int i, int i2, String s) {
                // Inserts a blank value at position i2 of group i locally only, with no server
                // call; the string argument is not used.
                BigSkuEntity.ValueRespList valueRespList = new BigSkuEntity.ValueRespList();
                mList.get(i).getValueRespList().add(i2, valueRespList);
                addAdapter.setData(mList);
            }

            @Override
            public void remove(int i) {
                // Deletes the whole group by its server id; the list is refreshed only after the
                // server confirms.
                delBigInsert("" + mList.get(i).getId());
            }

            @Override
            public void removeChild(int i, int i2) {
                delLittle(i, i2);
            }

            @Override
            public void setMsg(int i, int i2, String s) {
                // Sends value s as a new value of group i; the position i2 is not used here.
                addLittle(s, i);
            }

            @Override
            public void getItemClick(String s, int i, String s2, String s3) {

            }

            @Override
            public void getId(String s, int i) {

            }
        });

        editAdapter.clickItem(new ShopSpecEditAdapter.clickItem() {
            @Override
            public void setOpen(int i) {
                //是否上下架
                skuList.get(i).setDefault(!skuList.get(i).isDefault());
                // Counts rows whose default flag is off after the toggle. Example: three rows with
                // only row 1 on; toggling row 1 gives f = 3, equal to the size, so row 1 is
                // switched back on and also marked for saving.
                int f = 0;
                for (int j = 0; j < skuList.size(); j++) {
                    if (!skuList.get(j).isDefault()) f++;
                }
                //当所有都下架时，保持当前项勾选
                if (f == skuList.size()) {
                    skuList.get(i).setDefault(true);
                    skuList.get(i).setDelete(true);
                }
                editAdapter.setData(skuList);
            }

            @Override
            public void setCb(int i) {
                //默认标记点选
                for (int j = 0; j < skuList.size(); j++) {
                    if (j == i) {
                        skuList.get(j).setDefault(true);
                        skuList.get(j).setDelete(true);
                    } else {
                        skuList.get(j).setDefault(false);
                    }
                }
                editAdapter.setData(skuList);
            }

            @Override
            public void remove(int i) {
                // Clears the row image by setting it to an empty string, which toThird then sends
                // as the row's image.
                skuList.get(i).setImage("");
                editAdapter.setData(skuList);
            }

            @Override
            public void setImg(int i) {
                // Stores the row index so that uploadAttachs puts the finished URL on this row; -1
                // is kept for the bulk-set dialog.
                imgIndex = i;
                saveBtn();
            }

            @Override
            public void setXsj(int i, String s) {
                // Text edits write into the row model without calling setData, so the adapter is
                // not re-bound while the user types.
                skuList.get(i).setPrice(s);
            }

            @Override
            public void setScj(int i, String s) {
                skuList.get(i).setMarketPrice(s);
            }

            @Override
            public void setCbj(int i, String s) {
                skuList.get(i).setCostPrice(s);
            }

            @Override
            public void setKc(int i, String s) {
                skuList.get(i).setStock(s);
            }

            @Override
            public void setKg(int i, String s) {
                skuList.get(i).setWeight(s);
            }

            @Override
            public void setTj(int i, String s) {
                skuList.get(i).setVolume(s);
            }
        });
    }


    @OnClick({R.id.ll_change, R.id.tv_add_sku, R.id.tv_next, R.id.tv_choose_group, R.id.tv_flash_sku, R.id.tv_all_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change:
                // Changing the mode is blocked only while the multi-spec panel is visible and rows
                // exist; in single-spec mode it is always allowed.
                if (ll_more.getVisibility() == View.VISIBLE && skuList.size() > 0) {
                    Util.toast(this, "存在商品规格不可更改");
                    return;
                }
                chooseType();
                break;
            case R.id.tv_add_sku://添加新的规格组
                addSpecs();
                break;
            case R.id.tv_next:
                // Single-spec path: price and stock must be non-empty text; the form values are
                // copied into row 0, which is made default, and the other rows are left as they
                // are.
                if (isOnce) {
                    if (etPriceBuyS.getText().toString().equals("")) {
                        Util.toast(this, "请输入销售价");
                        return;
                    }
                    if (etStockS.getText().toString().equals("")) {
                        Util.toast(this, "请输入库存");
                        return;
                    }
                    // With no rows loaded yet (getLowList("1") not back or empty) the tap does
                    // nothing and shows no message.
                    if (skuList.size() == 0) {
                        return;
                    }
                    // Row 0 is sent only if its delete flag is already set, since toThird filters
                    // on isDelete and this branch does not set it.
                    skuList.get(0).setDefault(true);
                    skuList.get(0).setPrice("" + etPriceBuyS.getText().toString());
                    skuList.get(0).setMarketPrice("" + etPriceMarketS.getText().toString());
                    skuList.get(0).setCostPrice("" + etPriceCostS.getText().toString());
                    skuList.get(0).setStock("" + etStockS.getText().toString());
                    skuList.get(0).setVolume("" + etShopSizeS.getText().toString());
                    skuList.get(0).setWeight("" + etShopWeightS.getText().toString());
                    toThird();
                } else {
                    // Multi-spec path: every row needs a price and a stock that are not null,
                    // empty, "0" or "0.0"; the first row that fails stops the save with a toast.
                    if (skuList != null && skuList.size() > 0) {
                        for (int x = 0; x < skuList.size(); x++) {
                            if (skuList.get(x).getPrice() == null || skuList.get(x).getPrice().equals("") || skuList.get(x).getPrice().equals("0") || skuList.get(x).getPrice().equals("0.0")) {
                                Util.toast(this, "请输入销售价");
                                return;
                            }
                            if (skuList.get(x).getStock() == null || skuList.get(x).getStock().equals("") || skuList.get(x).getStock().equals("0") || skuList.get(x).getStock().equals("0.0")) {
                                Util.toast(this, "请输入库存");
                                return;
                            }
                        }
                        toThird();
                    }
                }
                break;
            case R.id.tv_choose_group://选择规格组
                chooseGroup();
                break;
            case R.id.tv_flash_sku://更新规格值
                flashSku();
                break;
            case R.id.tv_all_set:
                // Bulk set is offered only in multi-spec mode and only when rows exist.
                if (skuList.size() > 0 && !isOnce)
                    allSetDialog();
                break;
        }
    }

    /**
     * Builds the save payload from rows flagged for deletion. Example: rows A (delete true) and B
     * (delete false) produce a one-item list holding A's prices, stock, weight, volume, image and
     * default flag.
     */
    void toThird() {
        third.clear();
        for (int j = 0; j < skuList.size(); j++) {
            if (skuList.get(j).isDelete()) {
                UpdateProductSpecItemNewEntity.UpData upData = new UpdateProductSpecItemNewEntity.UpData();
                upData.setCostPrice(skuList.get(j).getCostPrice());
                upData.setPrice(skuList.get(j).getPrice());
                upData.setMarkPrice(skuList.get(j).getMarketPrice());
                upData.setId(skuList.get(j).getId() + "");
                upData.setImage(skuList.get(j).getImage());
                upData.setIsDefault(skuList.get(j).isDefault());
                upData.setProductId(returnData.getId() + "");
                upData.setWeight(skuList.get(j).getWeight());
                upData.setVolume(skuList.get(j).getVolume());
                upData.setStock(skuList.get(j).getStock());
                third.add(upData);
            }
        }
        // On success LaunchProductActivity is started with the product id as the string extra
        // "data"; this activity is not finished and stays on the back stack.
        RestClient.apiService().updateProductSpecItemNew(third)
                .enqueue(new Callback<UpdateProductSpecItemNewEntity>() {
                    @Override
                    public void onResponse(Call<UpdateProductSpecItemNewEntity> call, Response<UpdateProductSpecItemNewEntity> response) {
                        if (RestClient.processResponseError(ShopUploadMultiActivity.this, response)) {
                            Intent intent = new Intent(ShopUploadMultiActivity.this, LaunchProductActivity.class);
                            intent.putExtra("data", returnData.getId() + "");
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateProductSpecItemNewEntity> call, Throwable t) {
                        RestClient.processNetworkError(ShopUploadMultiActivity.this, t);
                    }
                });
    }


    //选择上传的类型
    void chooseType() {
        // Applies the chosen mode by swapping the visible panel and isOnce; cancel leaves the mode
        // as it was.
        final Dialog dialog = new DialogUtil(this).ChooseShopAddType();
        TextView tv1, tv2, tv_cancel;
        tv1 = dialog.findViewById(R.id.tv_1);
        tv2 = dialog.findViewById(R.id.tv_2);
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_sign.setVisibility(View.VISIBLE);
                ll_more.setVisibility(View.GONE);
                tvCheckType.setText("统一规格");
                isOnce = true;
                dialog.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_sign.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);
                tvCheckType.setText("多规格");
                isOnce = false;
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //规格值弹窗
    void flashSku() {
        // Confirmation before regenerating the items from the current groups; the confirm handler
        // needs a non-empty mList.
        final Dialog dialog = new DialogUtil(this).OneMsgDialogBlue();
        TextView tv_title, tv_msg, btn_left, btn_right;
        tv_title = dialog.findViewById(R.id.tv_title);
        tv_msg = dialog.findViewById(R.id.tv_msg);
        btn_left = dialog.findViewById(R.id.btn_left);
        btn_right = dialog.findViewById(R.id.btn_right);
        tv_title.setText("更新提示");
        tv_msg.setText("规格参数将全部更新 ，是否操作");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no groups the confirm button returns without dismissing, so the dialog
                // stays open.
                if (mList.size() == 0) {
                    return;
                }
                updateItem();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    //添加规格组
    void addSpecs() {
        // Dialog for a new custom spec group; the counter shows the trimmed length against 8, and
        // this method enforces no limit itself.
        final Dialog dialog = new DialogUtil(this).GroundBatchDialog();
        TextView title, tv_num, btn_left, btn_right;
        EditText et;
        title = dialog.findViewById(R.id.tv_title);
        tv_num = dialog.findViewById(R.id.tv_num);
        btn_left = dialog.findViewById(R.id.btn_left);
        btn_right = dialog.findViewById(R.id.btn_right);
        et = dialog.findViewById(R.id.et);
        title.setText("新增规格");
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_num.setText(et.getText().toString().trim().length() + "/8");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is ignored and the dialog stays open.
                if (et.getText().toString().equals("")) {
                    return;
                }
                BigInsertChangeEntity.UpData upData = new BigInsertChangeEntity.UpData();
                upData.setName(et.getText().toString());
                upData.setProductId(returnData.getId() + "");
                // A custom group is created with specificationId "0", the same value delLittle
                // sends for values that carry no specification id.
                upData.setSpecificationId("0");
                RestClient.apiService().insertAdd(upData).enqueue(new Callback<BigInsertChangeEntity>() {
                    @Override
                    public void onResponse(Call<BigInsertChangeEntity> call, Response<BigInsertChangeEntity> response) {
                        if (RestClient.processResponseError(ShopUploadMultiActivity.this, response)) {
                            getMsgInList();
                        }
                        // The dialog closes whatever the result, but the group list is reloaded
                        // only on success.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<BigInsertChangeEntity> call, Throwable t) {
                        RestClient.processNetworkError(ShopUploadMultiActivity.this, t);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    //多规格选择
    void chooseGroup() {
        // Loads the first picker column, then loads the second and third columns for the first
        // group, which in turn opens the picker.
        RestClient.apiService().getGoodGroup("" + returnData.getId())
                .enqueue(new Callback<GetGoodGroupEntity>() {
                    @Override
                    public void onResponse(Call<GetGoodGroupEntity> call, Response<GetGoodGroupEntity> response) {
                        if (RestClient.processResponseError(ShopUploadMultiActivity.this, response)) {
                            bigFirstList.clear();
                            bigFirstList.addAll(response.body().getReturnData());
                            // The first group is preselected when the picker opens; with no
                            // groups nothing is shown.
                            if (bigFirstList.size() > 0) {
                                chooseGroupTwo(bigFirstList.get(0));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetGoodGroupEntity> call, Throwable t) {
                        RestClient.processNetworkError(ShopUploadMultiActivity.this, t);
                    }
                });
    }

    /**
     * The parameter shadows the field: this.returnData supplies the product id and the parameter
     * supplies the specification id. A single page of size 10000 is requested and no further pages
     * are fetched.
     */
    void chooseGroupTwo(GetGoodGroupEntity.ReturnData returnData) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "10000");
        map.put("productId", this.returnData.getId() + "");
        map.put("specificationId", returnData.getId() + "");
        map.put("ids", "");
        RestClient.apiService().getGoodGroupSecond(map)
                .enqueue(new Callback<GetGoodGroupTwoEntity>() {
                    @Override
                    public void onResponse(Call<GetGoodGroupTwoEntity> call, Response<GetGoodGroupTwoEntity> response) {
                        if (RestClient.processResponseError(ShopUploadMultiActivity.this, response)) {
                            nextFirstList.clear();
                            nextFirstList.addAll(response.body().getReturnData());
                            // If the picker is already open, its second and third columns are
                            // refreshed in place. Otherwise a new picker is built. Both branches
                            // read index 0, so the response must not be empty.
                            if (ChooseDialog != null && ChooseDialog.isShowing()) {
                                secondAdapter.notifyDataSetChanged();
                                nextExtsList.clear();
                                nextExtsList.addAll(nextFirstList.get(0).getExtsList());
                                thirdAdapter.setData(nextExtsList);
                            } else {
                                nextExtsList.clear();
                                nextExtsList.addAll(nextFirstList.get(0).getExtsList());
                                showThreeDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetGoodGroupTwoEntity> call, Throwable t) {
                        RestClient.processNetworkError(ShopUploadMultiActivity.this, t);
                    }
                });
    }


    /**
     * The decision is made on the press and acted on at the release, then the event is always
     * passed on. Example: tapping a button outside a focused EditText hides the keyboard when the
     * finger lifts; tapping inside the field does not.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            pendingCollapseKeyword =  isShouldHideInput(ev);
            if (pendingCollapseKeyword) {
                focusedView = getCurrentFocus();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (pendingCollapseKeyword) {
                hideInputMethod(ShopUploadMultiActivity.this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 隐藏软键盘
    private void hideInputMethod(Context context) {
        // Hides the keyboard only if focus has not moved since the press; if the tap gave focus to
        // another EditText, v differs from focusedView and the keyboard stays up.
        View v = getCurrentFocus();
        if (v == focusedView) {
            v.clearFocus();
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    // 判断用户点击是否在当前EditText之外
    private boolean isShouldHideInput(MotionEvent event) {
        // True only when the focused view is an EditText and the touch lies outside its window
        // bounds. Example: a field at left 100 with width 200 covers x 100 to 300, so a touch at x
        // 50 returns true; a touch exactly on an edge counts as inside.
        View v = getCurrentFocus();

        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], right = left + v.getWidth(), bottom = top
                    + v.getHeight();
            return event.getX() < left || event.getX() > right
                    || event.getY() < top || event.getY() > bottom;
        }
        return false;
    }

    /**
     * The picker dialog; chooseGroupTwo checks it to decide between refreshing the open columns
     * and building a new picker.
     */
    Dialog ChooseDialog;

    //三层选择
    void showThreeDialog() {
        // Needs at least one group and one second-level entry, so the columns it fills have
        // content.
        if (bigFirstList.size() == 0 || nextFirstList.size() == 0) {
            return;
        }
        ChooseDialog = new DialogUtil(this).ChooseAddShopChooseThree();
        TextView tv_cancel, tv_sure;
        tv_cancel = ChooseDialog.findViewById(R.id.tv_cancel);
        tv_sure = ChooseDialog.findViewById(R.id.tv_sure);
        RecyclerView rv_1, rv_2, rv_3;
        rv_1 = ChooseDialog.findViewById(R.id.rec_first);
        rv_2 = ChooseDialog.findViewById(R.id.rec_second);
        rv_3 = ChooseDialog.findViewById(R.id.rec_third);
        rv_1.setLayoutManager(Util.getRecyclerViewManager(false, this));
        firstAdapter = new DialogFirstAdapter(this);
        rv_1.setAdapter(firstAdapter);
        firstAdapter.OnItemClickListen(new DialogFirstAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int i) {
                // Choosing a first-column group marks it checked, clears the second-column pick
                // and reloads column two; because the picker is open, chooseGroupTwo refreshes it
                // in place instead of building another.
                bigFirstData = bigFirstList.get(i);
                for (int j = 0; j < bigFirstList.size(); j++) {
                    if (j == i) {
                        bigFirstList.get(j).setChecked(true);
                        nextFirstData = null;
                        chooseGroupTwo(bigFirstList.get(i));
                    } else {
                        bigFirstList.get(j).setChecked(false);
                    }
                }
                firstAdapter.notifyDataSetChanged();
            }
        });
        firstAdapter.setData(bigFirstList);

        rv_2.setLayoutManager(Util.getRecyclerViewManager(false, this));
        secondAdapter = new DialogSecondAdapter(this);
        rv_2.setAdapter(secondAdapter);
        secondAdapter.OnItemClickListen(new DialogSecondAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int i) {
                // Choosing a second-column entry replaces the third column with that entry's
                // extension list.
                nextFirstData = nextFirstList.get(i);
                for (int j = 0; j < nextFirstList.size(); j++) {
                    if (j == i) {
                        nextFirstList.get(j).setChecked(true);
                        nextExtsList.clear();
                        nextExtsList.addAll(nextFirstList.get(i).getExtsList());
                        thirdAdapter.setData(nextExtsList);
                    } else {
                        nextFirstList.get(j).setChecked(false);
                    }
                }
                secondAdapter.notifyDataSetChanged();
            }
        });
        secondAdapter.setData(nextFirstList);

        rv_3.setLayoutManager(Util.getRecyclerViewManager(false, this));
        thirdAdapter = new DialogThirdAdapter(this);
        rv_3.setAdapter(thirdAdapter);
        thirdAdapter.OnItemClickListen(new DialogThirdAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int i) {
                nextExtsData = nextExtsList.get(i);
                for (int j = 0; j < nextExtsList.size(); j++) {
                    if (j == i) {
                        nextExtsList.get(j).setChecked(true);
                    } else {
                        nextExtsList.get(j).setChecked(false);
                    }
                }
                thirdAdapter.notifyDataSetChanged();
            }
        });
        thirdAdapter.setData(nextExtsList);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does nothing until a third-column entry has been picked.
                if (nextExtsData == null) return;
                doNextUp();
            }
        });
    }

    /**
     * Reassigned each time showThreeDialog builds a picker; chooseGroupTwo uses the second and
     * third of them to refresh an open picker.
     */
    DialogFirstAdapter firstAdapter = null;
    DialogSecondAdapter secondAdapter = null;
    DialogThirdAdapter thirdAdapter = null;

    /**
     * Sends a one-item batch built from the picked third-column entry; on success the groups are
     * reloaded and the picker closes, on failure it stays open.
     */
    void doNextUp() {
        List<InsertBatchEntity.UpData> upDataList = new ArrayList<>();
        upDataList.clear();
        InsertBatchEntity.UpData upData = new InsertBatchEntity.UpData();
        upData.setAttributeValue(nextExtsData.getAttributeValues());
        upData.setKeyId(nextExtsData.getKeyId() + "");
        upData.setName(nextExtsData.getAttributeKeys() + "");
        upData.setProductId(returnData.getId() + "");
        upData.setSpecificationId(nextExtsData.getSpecificationId() + "");
        upDataList.add(upData);
        RestClient.apiService().insertBatch(upDataList)
                .enqueue(new Callback<InsertBatchEntity>() {
                    @Override
                    public void onResponse(Call<InsertBatchEntity> call, Response<InsertBatchEntity> response) {
                        if (RestClient.processResponseError(ShopUploadMultiActivity.this, response)) {
                            getMsgInList();
                            ChooseDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<InsertBatchEntity> call, Throwable t) {
                        RestClient.processNetworkError(ShopUploadMultiActivity.this, t);
                    }
                });
    }


    /**
     * Deletes a group by its id for this product; the list is reloaded only on success.
     */
    void delBigInsert(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("productId", returnData.getId() + "");
        RestClient.apiService().insertDel(map)
                .enqueue(new Callback<BigInsertChangeEntity>() {
                    @Override
                    public void onResponse(Call<BigInsertChangeEntity> call, Response<BigInsertChangeEntity> response) {
                        if (RestClient.processResponseError(ShopUploadMultiActivity.this, response)) {
                            getMsgInList();
                        }
                    }

                    @Override
                    public void onFailure(Call<BigInsertChangeEntity> call, Throwable t) {
                        RestClient.processNetworkError(ShopUploadMultiActivity.this, t);
                    }
                });
    }

    /**
     * Adds one value to group i, identified to the server by the group's name and keyId.
     */
    void addLittle(String s, int i) {
        LittleInsertChangeEntity.UpData upData = new LittleInsertChangeEntity.UpData();
        upData.setProductId("" + returnData.getId());
        upData.setAttributeKey(mList.get(i).getName());
        upData.setAttributeValues(s);
        upData.setKeyId(mList.get(i).getKeyId() + "");
        RestClient.apiService().insertAdds(upData)
                .enqueue(new Callback<LittleInsertChangeEntity>() {
                    @Override
                    public void onResponse(Call<LittleInsertChangeEntity> call, Response<LittleInsertChangeEntity> response) {
                        if (RestClient.processResponseError(ShopUploadMultiActivity.this, response)) {
                            getMsgInList();
                        }
                    }

                    @Override
                    public void onFailure(Call<LittleInsertChangeEntity> call, Throwable t) {
                        RestClient.processNetworkError(ShopUploadMultiActivity.this, t);
                    }
                });
    }

    /**
     * Flattens every value of every group into one list for regeneration. Example: groups Color
     * (red, blue) and Size (S) produce three entries, each carrying its group's specification id
     * and name. On success skuList is reloaded with type "0", which also refreshes the editor.
     */
    void updateItem() {
        UpdateItemBean.UpData upData = new UpdateItemBean.UpData();
        upData.setProductId("" + returnData.getId());
        List<UpdateItemBean.ist> ists = new ArrayList<>();
        ists.clear();
        for (int i = 0; i < mList.size(); i++) {
            List<BigSkuEntity.ValueRespList> list = new ArrayList<>();
            list.clear();
            list.addAll(mList.get(i).getValueRespList());
            for (int j = 0; j < list.size(); j++) {
                UpdateItemBean.ist ist = new UpdateItemBean.ist();
                ist.setIsUniform("0");
                ist.setProductId("" + returnData.getId());
                ist.setSpecificationId(mList.get(i).getSpecificationId() + "");
                ist.setSpecificationKey(mList.get(i).getName() + "");
                ist.setSpecificationsValueId(list.get(j).getSpecificationsValueId() + "");
                ist.setSpecificationName(list.get(j).getAttributeValues() + "");
                ists.add(ist);
            }
        }
        upData.setList(ists);
        RestClient.apiService().updateItem(upData)
                .enqueue(new Callback<UpdateItemBean>() {
                    @Override
                    public void onResponse(Call<UpdateItemBean> call, Response<UpdateItemBean> response) {
                        if (RestClient.processResponseError(ShopUploadMultiActivity.this, response)) {
                            getLowList("0");
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateItemBean> call, Throwable t) {
                        RestClient.processNetworkError(ShopUploadMultiActivity.this, t);
                    }
                });
    }

    //删除属性值
    void delLittle(int i, int childPosition) {
        mList.get(i).getValueRespList().remove(childPosition);
        BigSkuEntity bigSkuEntity = mList.get(i);
        List<LittleInsertChangeEntity.UpData> upDataList = new ArrayList<>();
        upDataList.clear();
        if (bigSkuEntity.getValueRespList().size() > 0) {
            for (int j = 0; j < bigSkuEntity.getValueRespList().size(); j++) {
                LittleInsertChangeEntity.UpData upData = new LittleInsertChangeEntity.UpData();
                upData.setProductId("" + returnData.getId());
                upData.setAttributeValue(bigSkuEntity.getValueRespList().get(j).getAttributeValues());
                // A null or empty specification id is sent as "0".
                if (bigSkuEntity.getValueRespList().get(j).getSpecificationId() == null || bigSkuEntity.getValueRespList().get(j).getSpecificationId().equals(""))
                    upData.setSpecificationId("0");
                else
                    upData.setSpecificationId(bigSkuEntity.getValueRespList().get(j).getSpecificationId());
                upData.setKeyId(bigSkuEntity.getKeyId() + "");
                upData.setName(bigSkuEntity.getName());
                upDataList.add(upData);
            }
        } else {
            LittleInsertChangeEntity.UpData upData = new LittleInsertChangeEntity.UpData();
            upData.setProductId("" + returnData.getId());
            upData.setKeyId(bigSkuEntity.getKeyId() + "");
            upData.setName(bigSkuEntity.getName());
            upDataList.add(upData);
        }
        RestClient.apiService().insertDels(upDataList)
                .enqueue(new Callback<LittleInsertChangeEntity>() {
                    @Override
                    public void onResponse(Call<LittleInsertChangeEntity> call, Response<LittleInsertChangeEntity> response) {
                        if (RestClient.processResponseError(ShopUploadMultiActivity.this, response)) {
                            getMsgInList();
                        }
                    }

                    @Override
                    public void onFailure(Call<LittleInsertChangeEntity> call, Throwable t) {
                        RestClient.processNetworkError(ShopUploadMultiActivity.this, t);
                    }
                });
    }

    //获取列表信息
    void getLowList(String type) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("productId", returnData.getId() + "");
        map.put("type", type);
        map.put("pageNum", "1");
        map.put("pageSize", "10000");
        RestClient.apiService().getProSpeItems(map)
                .enqueue(new Callback<ProSpeItems>() {
                    @Override
                    public void onResponse(Call<ProSpeItems> call, Response<ProSpeItems> response) {
                        if (RestClient.processResponseError(ShopUploadMultiActivity.this, response)) {
                            if (type.equals("0")) {
                                skuList.clear();
                                skuList.addAll(response.body().getReturnData().getData());
                                editAdapter.setData(skuList);
                            } else {
                                skuList.clear();
                                skuList.addAll(response.body().getReturnData().getData());
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<ProSpeItems> call, Throwable t) {
                        RestClient.processNetworkError(ShopUploadMultiActivity.this, t);
                    }
                });
    }

    /**
     * Target of the next uploaded image: -1 means the bulk-set dialog, any other value is a
     * skuList position.
     */
    int imgIndex = 0;

    //弹出图片选择
    void saveBtn() {
        final Dialog dialog = new Dialog(ShopUploadMultiActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(ShopUploadMultiActivity.this).inflate(R.layout.dialog_photo_choice, null);
        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = ShopUploadMultiActivity.this.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        TextView content_tv = (TextView) dialog.findViewById(R.id.content_tv);
        TextView tv_tip = (TextView) dialog.findViewById(R.id.tv_tip);
        TextView tv_delete = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView tv_miss = (TextView) dialog.findViewById(R.id.tv_miss);
        content_tv.setText("更换图像");
        tv_tip.setText("拍照");
        tv_delete.setText("从手机相册选择");
        tv_miss.setVisibility(View.GONE);
        tv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The camera option checks only the CAMERA permission; the gallery option below
                // checks camera and both storage permissions.
                if (ContextCompat.checkSelfPermission(ShopUploadMultiActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(ShopUploadMultiActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMREA_CODE);
                else
                    PictureSelector.create(ShopUploadMultiActivity.this).openCamera(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).maxSelectNum(1).minSelectNum(1).forResult(909);
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (ContextCompat.checkSelfPermission(ShopUploadMultiActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(ShopUploadMultiActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(ShopUploadMultiActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(ShopUploadMultiActivity.this
                            , new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                            , REQUEST_CAMREA_CODE);
                else
                    PictureSelector.create(ShopUploadMultiActivity.this).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).maxSelectNum(1).minSelectNum(1).forResult(909);
            }
        });
        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
        dialog.show();
    }


    private String urlPath = "";
    private ProgressDialog pd;
    private Handler handler = new Handler();
    final int REQUEST_CAMREA_CODE = 10;

    /**
     * Shows a progress dialog and does the work on a new thread: resolve the path, compress,
     * upload, wait for the result, then post back to the main thread to place the URL by imgIndex.
     */
    public void uploadAttachs(String filePath) {
        pd = new ProgressDialog(this);
        pd.setCancelable(true);
        pd.setMessage("正在上传...");
        pd.show();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //修改图片分辨率与大小
                File actualImage = new File(Util.getRealPathFromURI(ShopUploadMultiActivity.this, filePath));
                File compressedImageFileRoot = CompressHelper.getDefault(ShopUploadMultiActivity.this).compressToFile(actualImage);
                // If the first compression still leaves more than 4096 bytes, the file is
                // compressed again as JPEG at quality 80 into the public Pictures directory,
                // keeping the same file name.
                if (compressedImageFileRoot.length() > 1024 * 4) {
                    String compressedImageFileRootPath = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    compressedImageFileRoot = new CompressHelper.Builder(ShopUploadMultiActivity.this)
                            .setQuality(80)
                            .setFileName(compressedImageFileRoot.getName())
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(compressedImageFileRootPath)
                            .build()
                            .compressToFile(compressedImageFileRoot);
                }
                //上传压缩后的图片
                File imgFile = compressedImageFileRoot;


                RestClient.ApiService apiService = ApiManager.getApiService();
                final RestClient.ApiService apiService1 = apiService;
                final String finalFilePath = filePath;

                //创建等待并发上传文件的线程池，允许9个线程进行并发上传工作
                final ExecutorService the_pool = Executors.newFixedThreadPool(9);
                //创建指定数量的闭锁
                final CountDownLatch finishedLatch = new CountDownLatch(1);
                // A one-element array so the inner subscriber can set the flag the final
                // main-thread block reads.
                final boolean[] uploadOk = {false};
                long startTime = System.currentTimeMillis();
                //提交上传请求任务
                if (filePath == null) {
                    finishedLatch.countDown();
                }
                {
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), imgFile);
                    apiService1.uploadAttach(requestFile)
                            .subscribeOn(Schedulers.from(the_pool))
                            .observeOn(Schedulers.computation())
                            .subscribe(new Subscriber<UploadAvatarJSON>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    finishedLatch.countDown();
                                    Log.e("UPLOAD FAILED -------->", finalFilePath);
                                }

                                @Override
                                public void onNext(UploadAvatarJSON response) {
                                    ArrayList<String> photoUrlArray = new ArrayList<>();
                                    photoUrlArray.clear();
                                    List<UploadAvatarJSON.ReturnDataBean> arrAttachments =
                                            JSONArray.parseArray(JSONArray.toJSONString(response.getReturnData()),
                                                    UploadAvatarJSON.ReturnDataBean.class);
                                    // Only the first returned attachment is used; its full URL
                                    // becomes urlPath.
                                    urlPath = arrAttachments.get(0).getFileAllUrl();
                                    uploadOk[0] = true;
                                    finishedLatch.countDown();
                                    Log.i("TAG", ">>>>>>>>>>>>>二维地址" + urlPath);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // After the countdown the latch count is 0, so the
                                            // message reads "1/1".
                                            pd.setMessage("正在上传...  " + (1L - finishedLatch.getCount()) + "/1");
                                        }
                                    });
                                }
                            });
                }
                //等待上传结束
                try {
                    // Blocks only this worker thread; the progress dialog stays responsive on the
                    // main thread.
                    finishedLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.e("IMAGE UPLOAD COMPLETED", System.currentTimeMillis() - startTime + "");
                // The pool is shut down after the wait so its threads do not outlive this upload.
                the_pool.shutdown();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        // On a failed upload the progress dialog closes and nothing is placed.
                        if (!uploadOk[0]) {
                            return;
                        }
                        // With imgIndex -1 the preview appears in the bulk-set dialog only if it
                        // is still showing; urlPath keeps the URL for that dialog's apply button
                        // either way. Any other index writes the URL onto that row.
                        if (imgIndex == -1 && allDialog != null && allDialog.isShowing()) {
                            RelativeLayout rl_have = allDialog.findViewById(R.id.rl_have);
                            ImageView ivGood = allDialog.findViewById(R.id.iv_good);
                            LinearLayout ll_none = allDialog.findViewById(R.id.ll_none);
                            rl_have.setVisibility(View.VISIBLE);
                            ll_none.setVisibility(View.GONE);
                            Glide.with(ShopUploadMultiActivity.this).load(urlPath).into(ivGood);
                        } else if (imgIndex != -1) {
                            skuList.get(imgIndex).setImage(urlPath);
                            editAdapter.setData(skuList);
                        }

                    }
                });
            }
        });
        thread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked photo is uploaded, and uploadAttachs places it by imgIndex.
        if (resultCode == RESULT_OK && requestCode == 909) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0 && selectList.get(0).getPath() != null) {
                uploadAttachs(selectList.get(0).getPath());
            }
        }
    }

    /**
     * Resets urlPath so that a URL uploaded earlier for a single row is not applied to every row
     * unless an image is picked in this dialog.
     */
    void allSetDialog() {
        urlPath = "";
        allDialog = new DialogUtil(this).GroundAddDialog();
        EditText et_price, et_market_price, et_cost_price, et_stock, et_weight, et_volume;
        RelativeLayout rl_img, rl_have;
        ImageView ivGood, ivCancel;
        LinearLayout ll_none;
        TextView btn_left, btn_right;
        rl_img = allDialog.findViewById(R.id.rl_img);
        rl_have = allDialog.findViewById(R.id.rl_have);
        ivGood = allDialog.findViewById(R.id.iv_good);
        ivCancel = allDialog.findViewById(R.id.iv_cancel);
        ll_none = allDialog.findViewById(R.id.ll_none);
        et_price = allDialog.findViewById(R.id.et_price);
        et_market_price = allDialog.findViewById(R.id.et_market_price);
        et_cost_price = allDialog.findViewById(R.id.et_cost_price);
        et_stock = allDialog.findViewById(R.id.et_stock);
        et_weight = allDialog.findViewById(R.id.et_weight);
        et_volume = allDialog.findViewById(R.id.et_volume);
        btn_left = allDialog.findViewById(R.id.btn_left);
        btn_right = allDialog.findViewById(R.id.btn_right);
        rl_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the next upload to this dialog rather than to a row.
                imgIndex = -1;
                saveBtn();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the preview empties urlPath, so applying afterwards sets every row's
                // image to an empty string.
                urlPath = "";
                rl_have.setVisibility(View.GONE);
                ll_none.setVisibility(View.VISIBLE);
            }
        });
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Price and stock must be non-empty; the other fields are copied as typed, even
                // when empty, and overwrite every row. Example: with four rows and price "9.9",
                // all four rows get price "9.9".
                if (et_price.getText().toString().isEmpty()) {
                    Util.toast(ShopUploadMultiActivity.this, "请输入销售价");
                    return;
                }
                if (et_stock.getText().toString().isEmpty()) {
                    Util.toast(ShopUploadMultiActivity.this, "请输入库存");
                    return;
                }
                for (int i = 0; i < skuList.size(); i++) {
                    skuList.get(i).setPrice(et_price.getText().toString());
                    skuList.get(i).setMarketPrice(et_market_price.getText().toString());
                    skuList.get(i).setCostPrice(et_cost_price.getText().toString());
                    skuList.get(i).setWeight(et_weight.getText().toString());
                    skuList.get(i).setVolume(et_volume.getText().toString());
                    skuList.get(i).setStock(et_stock.getText().toString());
                    skuList.get(i).setImage(urlPath);
                }
                // One re-bind after the loop shows all updated rows before the dialog closes.
                editAdapter.setData(skuList);
                allDialog.dismiss();
            }
        });
    }
}
