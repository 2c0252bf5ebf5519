/*
 * Edits a product's specifications and their per-SKU prices, stock and images, then submits the
 * result. getInfo loads the specification groups into mList for the upper list. "Refresh SKU"
 * (flashSku, then updateItem) flattens those groups and sends them to the server, which returns
 * the SKU rows stored in skuList and the cache ids kept in newDt; the lower list edits those rows
 * in place. Images are picked through saveBtn and uploaded by uploadAttachs; imgIndex decides
 * whether the resulting urlPath goes to one row or to the bulk-set dialog. "Next" validates
 * skuList and sends it, with newDt's cache fields, through toThird.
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
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ShopSpecAddAdapter;
import com.cytatia.goodshop.adapter.ShopSpecEditChangeAdapter;
import com.cytatia.goodshop.adapter.banner.ProductUpdateEntity;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BigSkuEntity;
import com.cytatia.goodshop.bean.QuerySpecificationsProductIdEntity;
import com.cytatia.goodshop.bean.UpDateBead;
import com.cytatia.goodshop.bean.UploadAvatarJSON;
import com.cytatia.goodshop.bean.updateChangeItem;
import com.cytatia.goodshop.global.ApiManager;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.CompressHelper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.GlideEngine;
import com.cytatia.goodshop.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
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

/*修改商品 - 规格参数*/
public class ChangeSecondShopDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_button)
    TextView rightButton;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rv_price_stock)
    RecyclerView rvPriceStock;
    @BindView(R.id.nsc)
    NestedScrollView nsc;
    View view1;
    String id;
    /**
     * Specification groups from the server, each with its own list of values. It feeds the upper
     * adapter and is the only input updateItem flattens; it is cleared and refilled, never
     * replaced, so the adapter and the callbacks keep sharing one list.
     */
    List<BigSkuEntity> mList = new ArrayList<>();
    ShopSpecAddAdapter addAdapter;
    ShopSpecEditChangeAdapter editAdapter;
    /**
     * SKU rows returned by updateItem. The lower adapter's callbacks and the bulk dialog write
     * into these objects directly, and this list is what toThird submits.
     */
    List<UpDateBead.Data> skuList = new ArrayList<>();
    /**
     * Stays true until the first successful updateItem response. While it is true the bulk-set
     * button does nothing.
     */
    boolean isOnce = true;
    /**
     * Index of the SKU row that the next uploaded image is assigned to; -1 sends the image to the
     * bulk-set dialog instead.
     */
    int imgIndex;
    /**
     * Last successful updateItem response. Its four cache fields are sent back unchanged in
     * toThird.
     */
    updateChangeItem newDt;
    final int REQUEST_CAMREA_CODE = 10;
    /**
     * URL of the most recent successful upload. It is written on an Rx computation thread and read
     * on the main thread through handler.
     */
    private String urlPath="";
    /**
     * Created during field initialisation on the main thread, so the runnables posted from the
     * upload thread run on the UI thread.
     */
    private Handler handler = new Handler();
    private ProgressDialog pd;
    /**
     * The bulk-set dialog that is currently open. The upload result checks it to decide where to
     * show the picture.
     */
    Dialog allDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_second_shop_detail);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Product id passed in by the caller; getInfo and updateItem both send it.
        id = getIntent().getStringExtra("id");
        // Hides the keyboard on any touch but returns false, so the scroll view still receives and
        // handles the gesture.
        nsc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.hideKeyboard(ChangeSecondShopDetailActivity.this);
                return false;
            }
        });
        rvPriceStock.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.hideKeyboard(ChangeSecondShopDetailActivity.this);
                return false;
            }
        });
        // The adapters are created before the request is sent, so addAdapter already exists when
        // getInfo's callback calls setData.
        setContent();
        getInfo();
        // With nested scrolling off, both lists scroll with the outer NestedScrollView as one
        // page.
        rvPriceStock.setNestedScrollingEnabled(false);
        rvSpec.setNestedScrollingEnabled(false);
    }

    /**
     * Fetches the product's specification groups. The list contents are replaced only when
     * processResponseError accepts the response; network failures go to processNetworkError.
     */
    void getInfo() {
        RestClient.apiService().querySpecificationsProductId(id).enqueue(new Callback<QuerySpecificationsProductIdEntity>() {
            @Override
            public void onResponse(Call<QuerySpecificationsProductIdEntity> call, Response<QuerySpecificationsProductIdEntity> response) {
                if (RestClient.processResponseError(ChangeSecondShopDetailActivity.this, response)) {
                    mList.clear();
                    mList.addAll(response.body().getReturnData());
                    addAdapter.setData(mList);
                }
            }

            @Override
            public void onFailure(Call<QuerySpecificationsProductIdEntity> call, Throwable t) {
                RestClient.processNetworkError(ChangeSecondShopDetailActivity.this, t);
            }
        });
    }

    public void setContent() {

        rvSpec.setLayoutManager(Util.getRecyclerViewManager(false, this));//设置布局
        addAdapter = new ShopSpecAddAdapter(ChangeSecondShopDetailActivity.this, false);
        rvSpec.setAdapter(addAdapter);

        rvPriceStock.setLayoutManager(Util.getRecyclerViewManager(false, this));//设置布局
        editAdapter = new ShopSpecEditChangeAdapter(ChangeSecondShopDetailActivity.this);
        rvPriceStock.setAdapter(editAdapter);

        // The spec adapter reports edits by group index (position or pos) and by the index of the
        // value inside that group.
        addAdapter.clickItem(new ShopSpecAddAdapter.clickItem() {
            @Override
            public void remove(int position) {

            }

            @Override
            /*编辑规格值*/
            public void setMsg(int position, int pos, String name) {//第一个参数为规格位置，第二个为规格值位置，第三个为规格值
                // Writes the edited text into the value object and rebinds the whole list.
                mList.get(position).getValueRespList().get(pos).setAttributeValues(name);
                addAdapter.setData(mList);
            }

            @Override
            /*删除规格值*/
            public void removeChild(int position, int pos) {
                delLittle(position, pos);
            }

            // Inserts an empty value at index position inside group pos; name is not used. The
            // first argument is the group, which is the reverse of the order in setMsg.
            @Override
            public void getRefresh(int pos, int position, String name) {
                BigSkuEntity.ValueRespList multiItems = new BigSkuEntity.ValueRespList();
                mList.get(pos).getValueRespList().add(position, multiItems);
                addAdapter.setData(mList);
            }

            @Override
            public void getId(String name, int position) {

            }

            @Override
            public void getItemClick(String name, int imgPos, String fatherName, String positon) {
            }

        });

        /*编辑框进行编辑*/
        editAdapter.clickItem(new ShopSpecEditChangeAdapter.clickItem() {
            // Toggles a row's on/off flag, but never lets every row be off. With three rows where
            // only row 1 is on, turning row 1 off makes the count 3 of 3 off, so row 1 is turned
            // back on and also gets its delete flag set.
            @Override
            public void setOpen(int pos) {//选项开关状态
                skuList.get(pos).setDefault(!skuList.get(pos).isDefault());
                //判断选择项是全否都关闭
                int i = 0;
                for (int j = 0; j < skuList.size(); j++) {
                    if(!skuList.get(j).isDefault()) i++;
                }
                if (i == skuList.size()) {
                    skuList.get(pos).setDefault(true);
                    skuList.get(pos).setDelete(true);
                }
                editAdapter.setData(skuList);
            }

            // Works as single selection: only row pos gets default and delete set to true, and
            // every other row gets default false. The other rows' delete flags are left as they
            // are.
            @Override
            public void setCb(int pos) {//选项复选按钮
                for (int i = 0; i < skuList.size(); i++) {
                    if (i == pos) {
                        skuList.get(i).setDefault(true);
                        skuList.get(i).setDelete(true);
                    } else {
                        skuList.get(i).setDefault(false);
                    }
                }
                editAdapter.setData(skuList);
            }

            // Clears the row's image to an empty string rather than removing the row.
            @Override
            public void remove(int pos) {
                skuList.get(pos).setImage("");
                editAdapter.setData(skuList);
            }

            // Remembers the row before the picker opens; when the upload finishes, uploadAttachs
            // writes the URL to skuList at this index.
            @Override
            public void setImg(int imgPos) {//上传图片
                imgIndex = imgPos;
                saveBtn();
            }

            // These text setters update the row without calling setData, so the list is not
            // rebound on every edit.
            @Override
            public void setXsj(int pos, String xsj) {//销售价
                skuList.get(pos).setPrice(xsj);
            }

            @Override
            public void setScj(int pos, String scj) {//市场价
                skuList.get(pos).setMarketPrice(scj);
            }

            @Override
            public void setCbj(int pos, String cbj) {//成本价
                skuList.get(pos).setCostPrice(cbj);
            }

            @Override
            public void setKc(int pos, String kc) {//库存
                skuList.get(pos).setStock(kc);
            }

            @Override
            public void setKg(int pos, String kg) {//重量
                skuList.get(pos).setWeight(kg);
            }

            @Override
            public void setTj(int pos, String tj) {//体积
                skuList.get(pos).setVolume(tj);
            }
        });


    }

    @OnClick({R.id.tv_next, R.id.tv_flash_sku, R.id.tv_all_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Each row needs a price and stock that are not null, empty, "0" or "0.0". Only
                // these exact strings are rejected, so "0.00" passes. The first failing row shows
                // a toast and stops the submit. An empty skuList does nothing.
                if (skuList != null && skuList.size() > 0) {
                    for (int i = 0; i < skuList.size(); i++) {
                        if (skuList.get(i).getPrice() == null || skuList.get(i).getPrice().equals("") || skuList.get(i).getPrice().equals("0")||skuList.get(i).getPrice().equals("0.0")) {
                            Util.toast(this, "请输入销售价");
                            return;
                        }
                        if (skuList.get(i).getStock() == null || skuList.get(i).getStock().equals("") || skuList.get(i).getStock().equals("0")||skuList.get(i).getStock().equals("0.0")) {
                            Util.toast(this, "请输入库存");
                            return;
                        }
                    }
                    toThird();
                }
                break;
            case R.id.tv_flash_sku:
                flashSku();
                break;
            case R.id.tv_all_set:
                // Bulk setting is allowed only after at least one successful SKU refresh and while
                // there are rows to fill.
                if (skuList.size() > 0&&!isOnce) {
                    allSetDialog();
                }
                break;
        }
    }

    /**
     * newDt is not null here, because skuList only gets rows in updateItem's success branch, which
     * sets newDt first. The screen closes only after the server accepts the update.
     */
    void toThird() {
        ProductUpdateEntity.UpData upData = new ProductUpdateEntity.UpData();
        upData.setData(skuList);
        upData.setCacheNewAttributeValue(newDt.getReturnData().getCacheNewAttributeValue());
        upData.setCacheSku(newDt.getReturnData().getCacheSku());
        upData.setCacheSpecificationProductId(newDt.getReturnData().getCacheSpecificationProductId());
        upData.setCacheSpecificationsValueId(newDt.getReturnData().getCacheSpecificationsValueId());
        RestClient.apiService().productUpdateChange(upData).enqueue(new Callback<ProductUpdateEntity>() {
            @Override
            public void onResponse(Call<ProductUpdateEntity> call, Response<ProductUpdateEntity> response) {
                if (RestClient.processResponseError(ChangeSecondShopDetailActivity.this, response)) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ProductUpdateEntity> call, Throwable t) {
                RestClient.processNetworkError(ChangeSecondShopDetailActivity.this, t);
            }
        });
    }

    /*刷新sku*/
    void flashSku() {

        // Confirmation dialog before regenerating the SKUs. Confirming with no specification
        // groups returns early and leaves the dialog open.
        Dialog dialog = new DialogUtil(this).OneMsgDialogBlue();
        final TextView title = dialog.findViewById(R.id.tv_title);
        final TextView msg = dialog.findViewById(R.id.tv_msg);
        final TextView lefBtn = dialog.findViewById(R.id.btn_left);
        final TextView rightBtn = dialog.findViewById(R.id.btn_right);
        title.setText("更新提示");
        msg.setText("规格参数将全部更新 ，是否操作");
        lefBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mList.size()==0){
                    return;
                }
                updateItem();
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * A down-touch that reaches the activity itself (not a child view) hides the keyboard for
     * whichever view has focus; the event is still passed on to super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null) {
                if (this.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * Removes value j from group i and rebinds. An index out of range throws from List.remove.
     */
    void delLittle(int i, int j) {
        mList.get(i).getValueRespList().remove(j);
        addAdapter.setData(mList);
    }

    /**
     * Flattens mList into one request row per (group, value) pair. For example, groups Color{red,
     * blue} and Size{S} produce three rows, each carrying its group's id and name and the value's
     * own ids and text.
     */
    void updateItem() {
        updateChangeItem.UpData upData = new updateChangeItem.UpData();
        upData.setProductId(id + "");
        List<updateChangeItem.ist> sbuList = new ArrayList<>();
        sbuList.clear();
        for (int i = 0; i < mList.size(); i++) {
            List<BigSkuEntity.ValueRespList> valueList = new ArrayList<>();
            valueList.addAll(mList.get(i).getValueRespList());
            for (int j = 0; j < valueList.size(); j++) {
                updateChangeItem.ist sbu = new updateChangeItem.ist();
                sbu.setIsUniform("0");
                sbu.setProductId(id + "");
                sbu.setSpecificationProductId(valueList.get(j).getSpecificationProductId() + "");
                sbu.setSpecificationId(mList.get(i).getSpecificationId() + "");
                sbu.setSpecificationKey(mList.get(i).getName() + "");
                // The value id is set only when the value has a non-empty one, so values added
                // through getRefresh are sent without it.
                if(valueList.get(j).getSpecificationsValueId()!=null&&!valueList.get(j).getSpecificationsValueId().equals(""))sbu.setSpecificationsValueId(valueList.get(j).getSpecificationsValueId() + "");
                sbu.setSpecificationName(valueList.get(j).getAttributeValues() + "");
                sbuList.add(sbu);
            }
        }
        upData.setList(sbuList);
        RestClient.apiService().updateChangeItem(upData).enqueue(new Callback<updateChangeItem>() {
            @Override
            public void onResponse(Call<updateChangeItem> call, Response<updateChangeItem> response) {
                // On success the server's rows replace skuList completely, which discards any
                // prices or images entered for the previous rows, and the bulk-set button becomes
                // enabled.
                if (RestClient.processResponseError(ChangeSecondShopDetailActivity.this, response)) {
                    newDt = response.body();
                    isOnce = false;
                    skuList.clear();
                    skuList.addAll(response.body().getReturnData().getData());
                    editAdapter.setData(skuList);
                }
            }

            @Override
            public void onFailure(Call<updateChangeItem> call, Throwable t) {
                RestClient.processNetworkError(ChangeSecondShopDetailActivity.this, t);
            }
        });
    }


    /**
     * Bottom sheet as wide as the screen, offering camera or gallery. The cancel entry is hidden,
     * so the sheet is dismissed by touching outside it.
     */
    void saveBtn() {
        final Dialog normalDialog = new Dialog(this, R.style.BottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_photo_choice, null);
        normalDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = normalDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        normalDialog.getWindow().setAttributes(lp);
        TextView title = normalDialog.findViewById(R.id.content_tv);
        TextView camera = normalDialog.findViewById(R.id.tv_tip);
        TextView phote = normalDialog.findViewById(R.id.tv_delete);
        TextView cancel = normalDialog.findViewById(R.id.tv_miss);
        title.setText("更换图像");
        camera.setText("拍照");
        phote.setText("从手机相册选择");
        cancel.setVisibility(View.GONE);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalDialog.dismiss();
                // If the camera permission is missing, only the permission request is made and the
                // camera is not opened; the user has to tap again once it is granted.
                if (ContextCompat.checkSelfPermission(ChangeSecondShopDetailActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ChangeSecondShopDetailActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMREA_CODE);
                } else {
                    // Request code 909 is the one that onActivityResult handles. A single image is
                    // required.
                    PictureSelector.create(ChangeSecondShopDetailActivity.this).openCamera(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).maxSelectNum(1).minSelectNum(1).forResult(909);
                }
            }
        });
        phote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalDialog.dismiss();
                // The gallery path requires the camera and both storage permissions; if any one is
                // missing, all three are requested.
                if (ContextCompat.checkSelfPermission(ChangeSecondShopDetailActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ChangeSecondShopDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ChangeSecondShopDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ChangeSecondShopDetailActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMREA_CODE);
                } else {
                    PictureSelector.create(ChangeSecondShopDetailActivity.this).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).maxSelectNum(1).minSelectNum(1).forResult(909);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (normalDialog != null) {
                    normalDialog.cancel();
                }
            }
        });
        normalDialog.show();
    }

    /**
     * Shows a progress dialog on the UI thread, then does the compression and upload on a new
     * thread so the UI stays responsive.
     */
    public void uploadAttachs(final String filePath) {
        pd = new ProgressDialog(this);
        pd.setCancelable(true);
        pd.setMessage("正在上传...");
        pd.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = CompressHelper.getDefault(ChangeSecondShopDetailActivity.this).compressToFile(new File(Util.getRealPathFromURI(ChangeSecondShopDetailActivity.this, filePath)));
                // Files still larger than 4096 bytes after the default compression are compressed
                // again as JPEG at quality 80 into the public Pictures directory.
                if (file.length() > 4096) {
                    file = new CompressHelper.Builder(ChangeSecondShopDetailActivity.this)
                            .setQuality(80)
                            .setFileName(file.getName())
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .build().compressToFile(file);
                }
                RestClient.ApiService apiService = ApiManager.getApiService();

                // The upload subscribes on this pool. The latch has a count of 1 and is released
                // by onNext, by onError or by the null-path check; the worker thread blocks on
                // await until one of them fires.
                ExecutorService threadpool = Executors.newFixedThreadPool(9);
                final CountDownLatch finishedLatch = new CountDownLatch(1);
                final boolean[] uploadFailed = {false};

                final long startTime = System.currentTimeMillis();
                if (filePath == null) {
                    finishedLatch.countDown();
                }
                // 创建 RequestBody，用于封装 构建RequestBody
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                apiService
                        .uploadAttach(requestBody)
                        .subscribeOn(Schedulers.from(threadpool))
                        .observeOn(Schedulers.computation())
                        .subscribe(new Subscriber<UploadAvatarJSON>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                uploadFailed[0] = true;
                                finishedLatch.countDown();
                                Log.e("UPLOAD FAILED -------->", filePath);
                            }

                            @Override
                            public void onNext(UploadAvatarJSON uploadJSON) {
                                List<UploadAvatarJSON.ReturnDataBean> returnDatas = new ArrayList<>();
                                returnDatas.clear();
                                // Converts returnData to typed beans by serialising it to JSON and
                                // parsing it back, then takes the URL of the first entry.
                                returnDatas = JSONArray.parseArray(JSONArray.toJSONString(uploadJSON.getReturnData()), UploadAvatarJSON.ReturnDataBean.class);
                                urlPath = returnDatas.get(0).getFileAllUrl();
                                finishedLatch.countDown();
                                Log.i("TAG", ">>>>>>>>>>>>>二维地址" + urlPath);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The latch has already been counted down before this post
                                        // runs, so the message shows 1 - 0, that is "1/1".
                                        pd.setMessage("正在上传...  " + (1 - finishedLatch.getCount()) + "/1");
                                    }
                                });

                            }
                        });
                try {
                    finishedLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                long endTime = System.currentTimeMillis();
                Log.e("IMAGE UPLOAD COMPLETED", "" + (endTime - startTime));
                // Stops the pool after the result is known, then returns to the UI thread to
                // dismiss the progress dialog and apply the URL.
                threadpool.shutdown();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        if (uploadFailed[0]) {
                            Util.toast(ChangeSecondShopDetailActivity.this, "上传失败");
                            return;
                        }
                        // An index of -1 while the bulk dialog is showing puts the image into the
                        // dialog's preview. Otherwise the URL is written to row imgIndex.
                        if(imgIndex==-1&&allDialog.isShowing()){//全部操作
                            RelativeLayout rlHave = allDialog.findViewById(R.id.rl_have);
                            ImageView ivGood = allDialog.findViewById(R.id.iv_good);
                            LinearLayout llNone = allDialog.findViewById(R.id.ll_none);
                            rlHave.setVisibility(View.VISIBLE);
                            llNone.setVisibility(View.GONE);
                            Glide.with(ChangeSecondShopDetailActivity.this).load(urlPath).into(ivGood);
                        }else {
                            skuList.get(imgIndex).setImage(urlPath);
                            editAdapter.setData(skuList);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Handles only the picker's code 909 with RESULT_OK; the path of the first selected item is
     * uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String pictureUrl = selectList.get(0).getPath();
                    if (pictureUrl != null) {
                        uploadAttachs(pictureUrl);
                    }
                    break;
            }
        }
    }

    /**
     * Each call builds a new dialog and replaces allDialog, so the upload callback always refers
     * to the most recently opened one.
     */
    void allSetDialog() {
        allDialog = new DialogUtil(this).GroundAddDialog();
        RelativeLayout rlImg = allDialog.findViewById(R.id.rl_img);
        RelativeLayout rlHave = allDialog.findViewById(R.id.rl_have);
        ImageView ivGood = allDialog.findViewById(R.id.iv_good);
        ImageView ivCancel = allDialog.findViewById(R.id.iv_cancel);
        LinearLayout llNone = allDialog.findViewById(R.id.ll_none);
        EditText et_price = allDialog.findViewById(R.id.et_price);
        EditText et_market_price = allDialog.findViewById(R.id.et_market_price);
        EditText et_cost_price = allDialog.findViewById(R.id.et_cost_price);
        EditText et_stock = allDialog.findViewById(R.id.et_stock);
        EditText et_weight = allDialog.findViewById(R.id.et_weight);
        EditText et_volume = allDialog.findViewById(R.id.et_volume);
        TextView btnLeft = allDialog.findViewById(R.id.btn_left);
        TextView btnRight = allDialog.findViewById(R.id.btn_right);
        rlImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An index of -1 sends the upload result to this dialog instead of to a row.
                imgIndex = -1;
                saveBtn();
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing urlPath makes the confirm button write an empty image to every row.
                urlPath = "";
                rlHave.setVisibility(View.GONE);
                llNone.setVisibility(View.VISIBLE);
            }
        });

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allDialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only price and stock are required, and only for being non-empty, so "0" is
                // accepted here although "Next" rejects it.
                if (et_price.getText().toString().isEmpty()) {
                    Util.toast(ChangeSecondShopDetailActivity.this, "请输入销售价");
                    return;
                }
                if (et_stock.getText().toString().isEmpty()) {
                    Util.toast(ChangeSecondShopDetailActivity.this, "请输入库存");
                    return;
                }
                // Overwrites all seven fields of every row with the dialog's values, copying blank
                // optional fields too. urlPath is not reset when the dialog opens, so it still
                // holds the last uploaded image, including one uploaded for a single row.
                for (int i = 0; i < skuList.size(); i++) {
                    skuList.get(i).setPrice(et_price.getText().toString());
                    skuList.get(i).setMarketPrice(et_market_price.getText().toString());
                    skuList.get(i).setCostPrice(et_cost_price.getText().toString());
                    skuList.get(i).setWeight(et_weight.getText().toString());
                    skuList.get(i).setVolume(et_volume.getText().toString());
                    skuList.get(i).setStock(et_stock.getText().toString());
                    skuList.get(i).setImage(urlPath);
                }
                editAdapter.setData(skuList);
                allDialog.dismiss();
            }
        });
    }

}
