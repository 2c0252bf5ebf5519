/*
 * Screen for adding a new product or editing an existing one, chosen by the boolean "change"
 * intent extra; in edit mode the fields are prefilled from the serialized "data" extra. On start
 * it loads the default top-level category, then chains requests for its second-level list and for
 * the children of the first second-level entry, so the category dialog has data to show. Picked
 * images are uploaded in parallel on a background thread and their URLs are appended to mDataItem
 * on the main thread; a picked video is uploaded with a progress dialog and its URL is kept in
 * videoUrl. Warehouse and freight template come back from other activities through
 * onActivityResult. "Next" checks the form, then either inserts the product and opens
 * ShopUploadMultiActivity, or updates it and opens LaunchProductActivity.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.MyApplication;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.FirstAdapter;
import com.cytatia.goodshop.adapter.SecondAdapter;
import com.cytatia.goodshop.adapter.ShopPhotosItemAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.FindParentIdEntity;
import com.cytatia.goodshop.bean.InsertProductFirst;
import com.cytatia.goodshop.bean.MallDepotListEntity;
import com.cytatia.goodshop.bean.PageQueryProductEntity;
import com.cytatia.goodshop.bean.ProductFreightSelectEntity;
import com.cytatia.goodshop.bean.QueryCategoryDefaultEntity;
import com.cytatia.goodshop.bean.UpdateProductEntity;
import com.cytatia.goodshop.bean.UploadAvatarJSON;
import com.cytatia.goodshop.global.ApiManager;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.PictureVideoUtil;
import com.cytatia.goodshop.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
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

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Holds the form state in fields shared by the network callbacks, the category dialog listeners
 * and the result handler; all view updates happen on the main thread, and the image upload thread
 * reaches the views only through handler.
 */
public class ShopAddDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rightButton)
    TextView rightButton;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_check_type)
    TextView tvCheckType;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.tv_check_warehouse)
    TextView tvCheckWarehouse;
    @BindView(R.id.tv_check_fare)
    TextView tvCheckFare;
    @BindView(R.id.et_price_market)
    EditText etPriceMarket;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.et_price_buy)
    EditText etPriceBuy;
    @BindView(R.id.ll_get)
    LinearLayout llGet;
    @BindView(R.id.et_num_sale)
    EditText etNumSale;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_video)
    RoundedImageView ivVideo;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_edit)
    TextView tvEdit;


    /**
     * Image URLs in grid order; in edit mode this starts with the product's existing images. It is
     * sent as the image list on submit, and the picker limit is 10 minus its size.
     */
    private List<String> mDataItem = new ArrayList<>();

    /**
     * Read once in onCreate; when true, changeData must be non-null because onCreate dereferences
     * it right away.
     */
    boolean change; //判断是否是修改页面

    ShopPhotosItemAdapter itemAdapter;

    /**
     * The picture and video selectors use the literal request codes 189 and 188, which
     * onActivityResult checks before these constants.
     */
    final int REQUEST_CAMREA_CODE = 10; //权限
    final int REQUEST_CAMREA_WAREHOUSE = 11; //仓库
    final int REQUEST_CAMREA_FARE = 10; //运费模板

    /**
     * Set only by getFirstData; its category id is the parent for the level-2 request and becomes
     * primaryClassification for a new product.
     */
    QueryCategoryDefaultEntity.ReturnData firstData; //第一请求级数据
    /**
     * These two lists are cleared and refilled in place by getOtherData and are the same list
     * objects handed to the dialog adapters through setData.
     */
    List<FindParentIdEntity.ReturnData> secondData = new ArrayList<>(); //二级分类列表
    List<FindParentIdEntity.ReturnData> thirdData = new ArrayList<>(); //三级分类列表

    /**
     * Both are set by the category dialog; thirdSku goes back to null when a second-level entry is
     * clicked, until its third-level list arrives.
     */
    FindParentIdEntity.ReturnData secondSku; //最终选择的二级数据
    FindParentIdEntity.ReturnData thirdSku; //最终选择的三级数据

    /**
     * Set only from the selector activities' results; in edit mode a null value means the
     * product's current warehouse or freight template is resent.
     */
    MallDepotListEntity.ReturnData depotData; //仓库最终选择
    ProductFreightSelectEntity.ReturnData fareData; //运费模板最终选择

    /**
     * Built anew on each addShopChooseType call; getOtherData checks whether it is showing before
     * it pushes a new third-level list into the dialog.
     */
    Dialog ChooseDialog; //选择商品类型

    /**
     * Created on the main thread, so runnables posted to it from the upload thread run where views
     * may be touched.
     */
    private Handler handler = new Handler();
    private int index = 0;

    ProgressDialog videoDialog;

    /**
     * An empty string means no video; it is sent as is in both the insert and the update request.
     */
    String videoUrl = ""; //视频地址

    /**
     * Product being edited; its id, warehouse, freight and category ids fill in whatever the user
     * did not reselect.
     */
    PageQueryProductEntity.Data changeData; //更改的商品信息可以用这里的ID

    /**
     * Created inside addShopChooseType, so they stay null until the category dialog has been
     * opened once.
     */
    FirstAdapter firstAdapter = null;
    SecondAdapter secondAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_add_detail);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Defaults to a new product when the extra is missing.
        change = getIntent().getBooleanExtra("change", false);
        changeData = (PageQueryProductEntity.Data) getIntent().getSerializableExtra("data");
        // Keeps the counter beside the name field in step with the trimmed length of the name.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: the text "  ab " shows 2, because surrounding spaces are trimmed before
                // counting.
                tvNum.setText("" + etName.getText().toString().trim().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs in both modes; in edit mode the category lists are loaded even though the type
        // cannot be changed.
        getFirstData();
        // Must run before the edit block below, because itemAdapter is created in setContent and
        // used there.
        setContent();
        if (change) {
            etName.setText(changeData.getName());
            // The setText above already fires the watcher; this line then replaces its trimmed
            // count with the untrimmed length of the stored name.
            tvNum.setText(changeData.getName().length() + "");
            mDataItem.clear();
            // Copies the existing image URLs so that an update resends them together with any
            // newly uploaded ones.
            for (int i = 0; i < changeData.getImageReqList().size(); i++) {
                mDataItem.add(changeData.getImageReqList().get(i).getUrl());
            }
            itemAdapter.setData(mDataItem);
            // The preview is shown only for a non-empty URL, and videoUrl is kept so changeDoNext
            // sends the same video unless the user removes it.
            if (changeData.getVideoUrl() != null && !changeData.getVideoUrl().equals("")) {
                llVideo.setVisibility(View.GONE);
                rlVideo.setVisibility(View.VISIBLE);
                videoUrl = changeData.getVideoUrl();
                // The thumbnail URL is the video URL with this query appended; Glide loads it with
                // disk and memory caching turned off and shows the add-pictures icon until it
                // arrives.
                String url = changeData.getVideoUrl() + "?vframe/jpg/offset/1/w/74/h/74";
                Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.list_icon_add_pictures).into(ivVideo);
            }
            // In edit mode the type label is fixed text and taps on it are ignored in
            // onViewClicked.
            tvCheckType.setText("已选择的商品类型,不可编辑");
            tvCheckWarehouse.setText(changeData.getDepotName());
            tvCheckFare.setText(changeData.getFreightName());
            etNumSale.setText(changeData.getSales());
        }
    }

    /**
     * The response body is read only when processResponseError returns true; on success it starts
     * the level-2 request at position 0 with isFirst true.
     */
    void getFirstData() {
        RestClient.apiService().queryCategoryDefault().enqueue(new Callback<QueryCategoryDefaultEntity>() {
            @Override
            public void onResponse(Call<QueryCategoryDefaultEntity> call, Response<QueryCategoryDefaultEntity> response) {
                if (RestClient.processResponseError(ShopAddDetailActivity.this, response)) {
                    firstData = response.body().getReturnData();
                    getOtherData(2, 0, true);
                }
            }

            @Override
            public void onFailure(Call<QueryCategoryDefaultEntity> call, Throwable t) {
                RestClient.processNetworkError(ShopAddDetailActivity.this, t);
            }
        });
    }

    /**
     * Fetches a category level: level 2 uses firstData's id as parent, any other level uses the id
     * of secondData at the given position; only the params map is sent. Example: level 3, position
     * 1 sends parentId = secondData.get(1).getId().
     */
    void getOtherData(int level, int position, boolean isFirst) {
        Map<String, String> params = new HashMap<>();
        params.put("level", level + "");
        FindParentIdEntity.UpData updata = new FindParentIdEntity.UpData();
        updata.setLevel(level);
        // Level 2 needs firstData already loaded; other levels need position to be a valid index
        // into secondData.
        if (level == 2) {
            updata.setParentId(firstData.getCategoryId());
            params.put("parentId", firstData.getCategoryId() + "");
        } else {
            updata.setParentId(secondData.get(position).getId());
            params.put("parentId", secondData.get(position).getId() + "");
        }
        RestClient.apiService().findParentId(params).enqueue(new Callback<FindParentIdEntity>() {
            @Override
            public void onResponse(Call<FindParentIdEntity> call, Response<FindParentIdEntity> response) {
                if (RestClient.processResponseError(ShopAddDetailActivity.this, response)) {
                    // A level-2 reply replaces both lists, marks the first second-level entry
                    // checked and chains a level-3 request for it, so the first load fills both
                    // lists with their first entries checked.
                    if (level == 2) {
                        secondData.clear();
                        thirdData.clear();
                        secondData.addAll(response.body().getReturnData());
                        if (secondData.size() > 0) {
                            secondData.get(0).setChecked(true);
                            getOtherData(3, 0, true);
                        }
                    } else {
                        // A level-3 reply replaces the third-level list and marks its first entry
                        // checked.
                        thirdData.clear();
                        thirdData.addAll(response.body().getReturnData());
                        if (thirdData.size() > 0) {
                            thirdData.get(0).setChecked(true);
                        }
                        // isFirst is false only for requests started by a first-level click in the
                        // dialog; then, while the dialog is open, the first child becomes
                        // thirdSku, or thirdSku stays null when the list is empty.
                        if (!isFirst) {
                            if (ChooseDialog.isShowing()) {
                                if (thirdData.size() > 0) {
                                    thirdSku = thirdData.get(0);
                                    secondAdapter.setData(thirdData);
                                } else {
                                    thirdSku = null;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FindParentIdEntity> call, Throwable t) {
                RestClient.processNetworkError(ShopAddDetailActivity.this, t);
            }
        });
    }

    public void setContent() {
        // Five images per row.
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 5));
        itemAdapter = new ShopPhotosItemAdapter(this);
        rvPhotos.setAdapter(itemAdapter);
        itemAdapter.clickItem(new ShopPhotosItemAdapter.clickItem() {
            @Override
            public void getItemClick(String result, int position, String username, String extraNum) {
            }

            @Override
            public void getRefresh(String result, int position) {
                // With camera and both storage permissions granted, the picker opens with room for
                // 10 minus the current count; with 3 images the user may pick up to 7 more. The
                // result arrives under code 189.
                if (ContextCompat.checkSelfPermission(ShopAddDetailActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(ShopAddDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(ShopAddDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {    //已有权限
                    PictureVideoUtil.setPictureChoice(ShopAddDetailActivity.this, 10 - mDataItem.size(), true, false, null, 189);
                } else {
                    // Without all three permissions, they are requested instead of opening the
                    // picker.
                    ActivityCompat.requestPermissions(ShopAddDetailActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMREA_CODE);
                }
            }

            @Override
            public void remove(int position) {
                // Position comes from the adapter and must be a valid index into mDataItem; the
                // list is rebound after removal.
                mDataItem.remove(position);
                itemAdapter.setData(mDataItem);
            }

            @Override
            public void flash() {

            }
        });
    }

    @OnClick({R.id.tv_check_type, R.id.tv_check_warehouse, R.id.tv_check_fare, R.id.tv_next, R.id.ll_video, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_type:                                                                                            //选择商品类型
                // The product type cannot be changed once the product exists.
                if (change) {
                    return;
                } else {
                    addShopChooseType();
                }
                break;
            case R.id.tv_check_warehouse:                                                                                       //选择仓库
                // The current warehouse is passed along so the selector can start from it; the
                // choice returns in onActivityResult.
                Intent Warehouse = new Intent(this, SelectWarehouseActivity.class);
                if (depotData != null) {
                    Warehouse.putExtra("data", depotData);
                }
                startActivityForResult(Warehouse, REQUEST_CAMREA_WAREHOUSE);
                break;

            case R.id.tv_check_fare:                                                                                            //选择运费模板
                Intent fare = new Intent(this, SelectTemplateFreightActivity.class);
                if (fareData != null) {
                    fare.putExtra("data", fareData);
                }
                startActivityForResult(fare, REQUEST_CAMREA_FARE);
                break;
            case R.id.tv_next:                                                                                                  //下一步
                // The name is checked untrimmed, so a name of only spaces passes this check.
                if (etName.getText().toString().equals("")) {
                    Util.toast(this, "请输入商品名称");
                    return;
                }
                if (!change) {
                    // secondSku and thirdSku are first filled when the dialog opens, so both can
                    // be non-null before the user confirms a choice.
                    if (secondSku == null || thirdSku == null || tvCheckType.getText().toString().equals("")) {
                        Util.toast(this, "请选择商品规格");
                        return;
                    }
                }
                // At least one image is required in both modes.
                if (mDataItem.size() == 0) {
                    Util.toast(this, "请选择图片");
                    return;
                }
                // Warehouse and freight are required only for new products; in edit mode the
                // product's current values are used instead.
                if (!change) {
                    if (depotData == null) {
                        Util.toast(this, "请选择仓库");
                        return;
                    }
                }
                if (!change) {
                    if (fareData == null) {
                        Util.toast(this, "请选择运费模板");
                        return;
                    }
                }
                // Edit mode updates the product, otherwise a new one is inserted.
                if (change) {
                    changeDoNext();
                } else {
                    doNext();
                }
                break;
            case R.id.ll_video:
                if (ContextCompat.checkSelfPermission(ShopAddDetailActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(ShopAddDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(ShopAddDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {    //已有权限
                    // Opens the video selector for a single file, with its result under code 188.
                    PictureVideoUtil.setFileVideo(ShopAddDetailActivity.this, 1, true, false, null, 188);
                } else {
                    ActivityCompat.requestPermissions(ShopAddDetailActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMREA_CODE);
                }

                break;
            case R.id.iv_close:
                // Clearing videoUrl makes the next submit send an empty video URL and brings back
                // the add-video area.
                videoUrl = "";
                llVideo.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and selectors leave every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Only the first selected video is used; the Android Q copy path is preferred and the
            // plain path is the fallback, and nothing is uploaded when both are null.
            if (requestCode == 188) {
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String path = selectList.get(0).getAndroidQToPath();
                    if (path == null) {
                        path = selectList.get(0).getPath();
                    }
                    if (path != null) {
                        uploadAttachsVideo(path);
                    }
                }
            } else if (requestCode == 189) {
                // Only the first item's path is checked before the whole selection is passed on to
                // be uploaded.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.get(0).getPath() != null) {
                    uploadAttachsImage(selectList);
                }
            } else if (requestCode == REQUEST_CAMREA_WAREHOUSE) {                                                                            //选择仓库
                // A result without data, or without a "data" extra, keeps the previous warehouse.
                if (data != null) {
                    depotData = (MallDepotListEntity.ReturnData) data.getSerializableExtra("data");
                    if (depotData != null) {
                        tvCheckWarehouse.setText(depotData.getName());
                    }
                }
            } else if (requestCode == REQUEST_CAMREA_FARE) {                                                                                 //选择运费模板
                // A result without a "data" extra keeps the previous template and its label.
                if (data != null) {
                    fareData = (ProductFreightSelectEntity.ReturnData) data.getSerializableExtra("data");
                    if (fareData != null) {
                        tvCheckFare.setText(fareData.getName());
                    }
                }
            }
        }
    }

    /**
     * Builds the insert request; onViewClicked calls it only when change is false, after
     * depotData, fareData, secondSku and thirdSku were checked non-null.
     */
    void doNext() {
        InsertProductFirst.UpData updata = new InsertProductFirst.UpData();
        updata.setName(etName.getText().toString());
        // In edit mode a warehouse the user did not reselect falls back to the stored product's
        // warehouse.
        if (change) {
            if (depotData == null) {
                updata.setDepotId("" + changeData.getDepotId());
                updata.setDepotName("" + changeData.getDepotName());
            } else {
                updata.setDepotId(depotData.getId() + "");
                updata.setDepotName("" + depotData.getName());
            }

        } else {
            updata.setDepotId(depotData.getId() + "");
            updata.setDepotName("" + depotData.getName());
        }
        // Freight follows the same fallback rule as the warehouse above.
        if (change) {
            if (fareData == null) {
                updata.setFreightId("" + changeData.getFreightId());
                updata.setFreightName("" + changeData.getFreightName());
            } else {
                updata.setFreightId(fareData.getId() + "");
                updata.setFreightName("" + fareData.getName());
            }
        } else {
            updata.setFreightId(fareData.getId() + "");
            updata.setFreightName("" + fareData.getName());
        }
        if (change) {
            updata.setPrimaryClassification(changeData.getPrimaryClassification() + "");
            updata.setProductCategoryId(changeData.getProductCategoryId() + "");
            updata.setSecondaryClassification(changeData.getSecondaryClassification() + "");
        } else {
            // A new product stores the top-level id as primary, the chosen second level as
            // secondary, and the chosen third level as its product category.
            updata.setPrimaryClassification(firstData.getCategoryId() + "");
            updata.setProductCategoryId(thirdSku.getId() + "");
            updata.setSecondaryClassification(secondSku.getId() + "");
        }
        // An empty sales field is sent as "0"; any other text is sent exactly as typed.
        if (!etNumSale.getText().toString().isEmpty()) {
            updata.setSales(etNumSale.getText().toString());
        } else {
            updata.setSales("0");
        }
        updata.setVideoUrl(videoUrl);
        // Each image URL becomes one entry of resource type "1", in mDataItem order.
        List<InsertProductFirst.ImageReqList> dataList = new ArrayList<>();
        dataList.clear();
        for (int i = 0; i < mDataItem.size(); i++) {
            InsertProductFirst.ImageReqList imageReqList = new InsertProductFirst.ImageReqList();
            imageReqList.setResType("1");
            imageReqList.setUrl(mDataItem.get(i));
            dataList.add(imageReqList);
        }
        updata.setImageReqList(dataList);

        RestClient.apiService().insertProductFirst(updata).enqueue(new Callback<InsertProductFirst>() {
            @Override
            public void onResponse(Call<InsertProductFirst> call, Response<InsertProductFirst> response) {
                if (RestClient.processResponseError(ShopAddDetailActivity.this, response)) {
                    // On success, the data returned for the new product is passed to
                    // ShopUploadMultiActivity, and this screen stays on the back stack.
                    if (!change) {
                        InsertProductFirst.ReturnData ret = response.body().getReturnData();
                        Intent i = new Intent(ShopAddDetailActivity.this, ShopUploadMultiActivity.class);
                        i.putExtra("returnData", ret);
                        startActivity(i);
                    }
                }
            }

            @Override
            public void onFailure(Call<InsertProductFirst> call, Throwable t) {
                RestClient.processNetworkError(ShopAddDetailActivity.this, t);
            }
        });
    }

    /**
     * Builds the update request for changeData's id, reusing the same fallbacks for warehouse and
     * freight and copying the three category ids from the stored product unchanged.
     */
    void changeDoNext() {
        UpdateProductEntity.UpData updata = new UpdateProductEntity.UpData();
        updata.setName(etName.getText().toString());
        updata.setId(changeData.getId() + "");
        if (change) {
            if (depotData == null) {
                updata.setDepotId(changeData.getDepotId() + "");
                updata.setDepotName("" + changeData.getDepotName());
            } else {
                updata.setDepotId(depotData.getId() + "");
                updata.setDepotName("" + depotData.getName());
            }

        } else {
            updata.setDepotId(depotData.getId() + "");
            updata.setDepotName("" + depotData.getName());
        }
        if (change) {
            if (fareData == null) {
                updata.setFreightId("" + changeData.getFreightId());
                updata.setFreightName("" + changeData.getFreightName());
            } else {
                updata.setFreightId(fareData.getId() + "");
                updata.setFreightName("" + fareData.getName());
            }
        } else {
            updata.setFreightId(fareData.getId() + "");
            updata.setFreightName("" + fareData.getName());
        }
        if (change) {
            updata.setPrimaryClassification(changeData.getPrimaryClassification() + "");
            updata.setProductCategoryId(changeData.getProductCategoryId() + "");
            updata.setSecondaryClassification(changeData.getSecondaryClassification() + "");
        }
        // Same sales rule as for inserts: an empty field is sent as "0".
        if (!etNumSale.getText().toString().isEmpty()) {
            updata.setSales(etNumSale.getText().toString());
        } else {
            updata.setSales("0");
        }
        updata.setVideoUrl(videoUrl);
        List<UpdateProductEntity.ImageReqList> dataList = new ArrayList<>();
        dataList.clear();
        // Sends the full current image list, so removed images drop out and new uploads are added.
        for (int i = 0; i < mDataItem.size(); i++) {
            UpdateProductEntity.ImageReqList imageReqList = new UpdateProductEntity.ImageReqList();
            imageReqList.setResType("1");
            imageReqList.setUrl(mDataItem.get(i));
            dataList.add(imageReqList);
        }
        updata.setImageReqList(dataList);

        RestClient.apiService().updateProduct(updata).enqueue(new Callback<UpdateProductEntity>() {
            @Override
            public void onResponse(Call<UpdateProductEntity> call, Response<UpdateProductEntity> response) {
                if (RestClient.processResponseError(ShopAddDetailActivity.this, response)) {
                    // On success it opens LaunchProductActivity with the product id as a string,
                    // the edit flag and the stored product.
                    Intent i = new Intent(ShopAddDetailActivity.this, LaunchProductActivity.class);
                    i.putExtra("data", changeData.getId() + "");
                    i.putExtra("change", change);
                    i.putExtra("changeData", changeData);
                    startActivity(i);
                }
            }

            @Override
            public void onFailure(Call<UpdateProductEntity> call, Throwable t) {
                RestClient.processNetworkError(ShopAddDetailActivity.this, t);
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadAttachsImage(final List<LocalMedia> mediaList) {
        // All uploads run on a new thread so that waiting on the latch does not block the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final RestClient.ApiService apiService = ApiManager.getApiService();
                // Up to nine uploads run at the same time on this pool; the observables subscribe
                // on it.
                ExecutorService service = Executors.newFixedThreadPool(9);
                final int count = mediaList.size();
                // The latch is counted down once per selected item: on a missing path, on an
                // error, or after a URL is received.
                final CountDownLatch finishedLatch = new CountDownLatch(count);
                // Synchronized because onNext runs on computation threads; URLs are added in the
                // order the uploads finish, not the order they were picked.
                final List<String> uploaded = Collections.synchronizedList(new ArrayList<String>());
                long upload_start_time = System.currentTimeMillis();
                for (int i = 0; i < count; i++) {
                    LocalMedia media = mediaList.get(i);
                    index = i;
                    // Items whose path cannot be resolved are skipped, and their latch count is
                    // released at once.
                    final String finalFilePath = Util.getRealPathFromURI(ShopAddDetailActivity.this, media.getPath());
                    if (finalFilePath == null) {
                        finishedLatch.countDown();
                        continue;
                    }
                    String strLocalPath = finalFilePath;
                    File localFile = new File(strLocalPath);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), Util.getFileSize(ShopAddDetailActivity.this, localFile));
                    Observable<UploadAvatarJSON> ob = apiService.uploadAttach(fileBody);
                    ob.subscribeOn(Schedulers.from(service)).observeOn(Schedulers.computation()).subscribe(new Subscriber<UploadAvatarJSON>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failed upload is only logged; it adds no URL, so that image does
                            // not appear in the grid.
                            finishedLatch.countDown();
                            Log.e("UPLOAD FAILED -------->", finalFilePath);
                        }

                        @Override
                        public void onNext(UploadAvatarJSON root) {
                            List<Object> statuses = new ArrayList<>();
                            statuses.clear();

                            // The return data is serialized to JSON and parsed again as a list of
                            // beans, and only the first entry's full URL is kept.
                            List<UploadAvatarJSON.ReturnDataBean> mReturnLists = JSONArray.parseArray(JSONArray.toJSONString(root.getReturnData()), UploadAvatarJSON.ReturnDataBean.class);
                            Log.e("UPLOADED IMAGE URL -->", mReturnLists.get(0).getFileAllUrl());
                            uploaded.add(mReturnLists.get(0).getFileAllUrl());
                            finishedLatch.countDown();
                        }
                    });
                }

                try {
                    // Blocks this background thread until every item has been counted down.
                    finishedLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                long upload_end_time = System.currentTimeMillis();
                Log.e("IMAGE UPLOAD COMPLETED", "" + (upload_end_time - upload_start_time));
                service.shutdown();
                // List and adapter changes are posted to the main thread. Example: 3 images picked
                // and 1 failing leaves 2 URLs appended to the grid.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDataItem.addAll(uploaded);
                        itemAdapter.setData(mDataItem);
                    }
                });

            }
        }).start();
    }

    /**
     * 上传视频文件
     */
    protected void uploadAttachsVideo(String videoFile) {
        // The dialog is cancelled after any response and on network failure.
        videoDialog = Util.progressDialog(this, "上传视频中...");
        File videoFileUri = new File(videoFile);
        RequestBody fileBody = RequestBody.create(MediaType.parse("video/*"), videoFileUri);
        RestClient.apiService().uploadVideo(fileBody).enqueue(new Callback<UploadAvatarJSON>() {
            @Override
            public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                if (RestClient.processResponseError(ShopAddDetailActivity.this, response)) {
                    List<Object> statuses = new ArrayList<>();
                    statuses.clear();
                    // Same JSON round trip as for images; the first entry's full URL becomes
                    // videoUrl and is used for the preview.
                    List<UploadAvatarJSON.ReturnDataBean> mReturnLists = JSONArray.parseArray(JSONArray.toJSONString(response.body().getReturnData()), UploadAvatarJSON.ReturnDataBean.class);
                    videoUrl = mReturnLists.get(0).getFileAllUrl();
                    String url = mReturnLists.get(0).getFileAllUrl() + "?vframe/jpg/offset/1/w/74/h/74";
                    // Hides the add-video area and shows the preview with its close button.
                    llVideo.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    Glide.with(ShopAddDetailActivity.this).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.list_icon_add_pictures).into(ivVideo);
                    Log.i("TAG", ">>>>>>>>>>地址>>>>>>>" + videoUrl);
                    videoDialog.cancel();
                } else {
                    videoDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                videoDialog.cancel();
                RestClient.processNetworkError(ShopAddDetailActivity.this, t);
            }
        });
    }

    void addShopChooseType() {
        // Taps are ignored until both category requests have returned entries.
        if (secondData.size() == 0 || thirdData.size() == 0) {
            return;
        }
        // The first opening picks the first entries, which match the checked flags set by
        // getOtherData; later openings keep the previous choice.
        if (secondSku == null) {
            secondSku = secondData.get(0);
            thirdSku = thirdData.get(0);
        }
        ChooseDialog = new DialogUtil(this).ChooseAddShopChooseType();
        RecyclerView rec_first = (RecyclerView) ChooseDialog.findViewById(R.id.rec_first);
        TextView tv_msg = (TextView) ChooseDialog.findViewById(R.id.tv_msg);
        TextView tv_cancel = (TextView) ChooseDialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) ChooseDialog.findViewById(R.id.tv_sure);
        RecyclerView rec_second = (RecyclerView) ChooseDialog.findViewById(R.id.rec_second);
        // The header shows the full path as first, second and third level names, joined by dashes.
        tv_msg.setText(firstData.getName() + "-" + secondSku.getName() + "-" + thirdSku.getName());

        rec_first.setLayoutManager(Util.getRecyclerViewManager(false, this));
        firstAdapter = new FirstAdapter(this);
        rec_first.setAdapter(firstAdapter);
        firstAdapter.OnItemClickListen(new FirstAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                // The loop sets secondSku to the clicked entry on every pass, checks it and
                // unchecks the others, clears thirdSku and requests its third-level list.
                for (int i = 0; i < secondData.size(); i++) {
                    secondSku = secondData.get(position);
                    if (i == position) {
                        secondSku.setChecked(true);    //点击了哪一个，更改成true
                        thirdSku = null;
                        getOtherData(3, i, false);
                    } else {
                        secondData.get(i).setChecked(false);
                    }
                }
                // Only two levels are shown until the new third-level list arrives or a third
                // entry is picked.
                tv_msg.setText(firstData.getName() + "-" + secondSku.getName());
                firstAdapter.notifyDataSetChanged();
            }
        });
        firstAdapter.setData(secondData);

        rec_second.setLayoutManager(Util.getRecyclerViewManager(false, this));
        secondAdapter = new SecondAdapter(this);
        rec_second.setAdapter(secondAdapter);
        secondAdapter.OnItemClickListen(new SecondAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                // Picks a third-level entry, moves the check mark to it, and refreshes the header
                // with all three names.
                thirdSku = thirdData.get(position);
                for (int i = 0; i < thirdData.size(); i++) {
                    if (i == position) {
                        thirdSku.setChecked(true);
                    } else {
                        thirdData.get(i).setChecked(false);
                    }
                }
                secondAdapter.notifyDataSetChanged();
                tv_msg.setText(firstData.getName() + "-" + secondSku.getName() + "-" + thirdSku.getName());
            }
        });
        secondAdapter.setData(thirdData);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does nothing while thirdSku is null, for example while a level-3 request
                // is still pending or returned no entries.
                if (secondSku == null || thirdSku == null) {
                    return;
                }
                // The label holds only the second and third level names; the top-level id is added
                // when doNext builds the request.
                tvCheckType.setText(secondSku.getName() + "-" + thirdSku.getName());
                ChooseDialog.dismiss();
            }
        });
    }
}
