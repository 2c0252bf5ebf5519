/*
 * Shows a product's share images in a three-column grid with a QR-code tile at the end, and builds
 * a share poster from an inflated layout. The user can copy the share text, save the selected
 * images and the poster to the gallery, or post them to the WeChat timeline. onCreate starts the
 * image-list request and the margin-status request at the same time. A successful list response
 * starts two background jobs, a bitmap download and a delayed poster capture, and the progress
 * dialog closes only once both listFinish and BitmapFinish are true. dataArray is shared by the
 * grid, the download thread, the save thread and toShareWx, and after a successful load its last
 * entry is the QR tile.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ShareIncomeListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.ImageListProductByIdEntity;
import com.cytatia.goodshop.bean.IncomeListBean;
import com.cytatia.goodshop.bean.WhetherToPayMarginBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.DownloadUtil;
import com.cytatia.goodshop.util.QRCodeUtil;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.SimpleUtils;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.sch.share.Options;
import com.sch.share.WXShareMultiImageHelper;
import com.sch.share.service.ServiceManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareIncomeListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.tv_copy_content)
    TextView tvCopyContent;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    ShareIncomeListAdapter adapter;
    String productId;
    /**
     * Return data of the last successful image-list request. It is set before the poster capture
     * is scheduled, so toShareWx, which callers run only once the poster exists, finds it
     * populated.
     */
    ImageListProductByIdEntity.ReturnData entity;
    /**
     * QR bitmap that encodes the entity URL. It is drawn into the poster layout's code image, not
     * into the grid, whose last tile uses a fixed drawable.
     */
    Bitmap codeBm;
    /**
     * Margin status from whetherToPayMargin. It stays null until that request succeeds, and
     * MainShare does nothing while it is null.
     */
    WhetherToPayMarginBean.ReturnData whetherToPayMarginBean;

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;

    int page_num = 1;//开始页数

    private int total_page = 1;

    private boolean ptrScroll = false;

    /**
     * Grid items: one per product image URL, then one QR tile appended last. The indices match the
     * adapter positions passed to the click callbacks.
     */
    protected List<IncomeListBean.Data> dataArray = new ArrayList<>();// 数据
    /**
     * Snapshot of the poster layout, set on the UI thread about four seconds after a successful
     * load. It is null until then, which blocks the enlarged view of the last tile and the share
     * paths.
     */
    Bitmap cacheBitmapFromView = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_income_list);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Product id from the launching intent; it is the only argument of the image-list request.
        productId = getIntent().getStringExtra("productId");

        // The adapter must exist before NetworkRequest, whose response hands it data. The margin
        // query runs independently and affects only MainShare.
        setAdapter();

        NetworkRequest();

        whetherToPayMargin();
    }


    protected void setAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ShareIncomeListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.clickItem(new ShareIncomeListAdapter.clickItem() {
            @Override
            public void getId(int id) {
                // Toggles only the item whose index equals the clicked position, e.g. clicking
                // position 2 flips the select flag of dataArray[2]; every other item keeps its
                // state.
                for (int i = 0; i < dataArray.size(); i++) {
                    if (i == id) {
                        dataArray.get(i).setSelect(!dataArray.get(i).isSelect());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void getBig(int id) {
                // Every position except the last is a product image, enlarged from its URL with
                // caching off. The last is the QR tile, which enlarges the captured poster
                // instead, and nothing opens while the poster is not ready.
                if (id != dataArray.size() - 1) {
                    rl_photo.setVisibility(View.VISIBLE);
                    Glide.with(ShareIncomeListActivity.this).load(dataArray.get(id).getUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.list_icon_add_pictures).into(iv_photo);
                } else {
                    if (cacheBitmapFromView == null) {
                        return;
                    }
                    rl_photo.setVisibility(View.VISIBLE);
                    Glide.with(ShareIncomeListActivity.this).load(cacheBitmapFromView).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.list_icon_add_pictures).into(iv_photo);
                }
            }
        });

    }


    /**
     * 网络请求
     */
    private void NetworkRequest() {

        // The flags are reset so that the dialog waits for both background jobs again, even on a
        // repeated call.
        progressDialog = Util.progressDialog(ShareIncomeListActivity.this, "请稍后...");
        listFinish = false;
        BitmapFinish = false;

        RestClient.apiService().selectImageListProductById(productId).enqueue(new Callback<ImageListProductByIdEntity>() {
            @Override
            public void onResponse(Call<ImageListProductByIdEntity> call, Response<ImageListProductByIdEntity> response) {
                // On an error response the dialog closes here, because neither background job is
                // started on that path.
                boolean isSuccess = RestClient.processResponseError(ShareIncomeListActivity.this, response);
                if (!isSuccess) {
                    progressDialog.cancel();
                }
                if (isSuccess) {
                    // Rebuilds the list from scratch. Each returned URL becomes an item that
                    // starts selected, so the download thread fetches every image.
                    dataArray.clear();
                    entity = response.body().getReturnData();
                    if (entity.getProductImageList() != null) {
                        if (entity.getProductImageList().size() > 0) {
                            for (int i = 0; i < entity.getProductImageList().size(); i++) {
                                IncomeListBean.Data data = new IncomeListBean.Data();
                                data.setUrl(entity.getProductImageList().get(i));
                                data.setSelect(true);
                                dataArray.add(data);
                            }
                        }
                    }




                    // mapList is cleared before UriToBitmap so that the handler's index-by-index
                    // copy starts at dataArray[0].
                    mapList.clear();
                    // Share text is shown only when it is non-empty and not the literal string
                    // "null"; otherwise the view keeps its current text.
                    if (entity.getShareContent() != null && !entity.getShareContent().equals("") && !entity.getShareContent().equals("null")) {
                        tvCopyContent.setText(entity.getShareContent() + "");
                    }
                    codeBm = QRCodeUtil.createQRCode(entity.getUrl() + "");


                    // The QR tile is appended after the images and has no URL; getBig and
                    // toShareWx treat the last index as this tile.
                    IncomeListBean.Data data = new IncomeListBean.Data();
                    data.setBitmap(getResources().getDrawable(R.mipmap.erweima_icon));
                    dataArray.add(data);


                    adapter.setData(dataArray);

                    // Inflates the poster layout off-screen with no parent, then fills in its
                    // logo, note, company name and QR code.
                    View inflate = getLayoutInflater().inflate(R.layout.dialog_share_income, null);
                    RelativeLayout rl = inflate.findViewById(R.id.rl);
                    ImageView iv_head = inflate.findViewById(R.id.iv_head);
                    TextView tv_name = inflate.findViewById(R.id.tv_name);
                    TextView tv_msg = inflate.findViewById(R.id.tv_msg);
                    ImageView iv_code = inflate.findViewById(R.id.iv_code);
                    iv_code.setImageBitmap(codeBm);

                    tv_msg.setText(entity.getCompanyName());
                    tv_name.setText(entity.getNote());
                    Glide.with(ShareIncomeListActivity.this).load(entity.getLogoUrl()).into(iv_head);
                    // An exact measure spec built from the layout's declared height; CreateBitMap
                    // needs it to lay out the detached view.
                    int bodyHeight = View.MeasureSpec.makeMeasureSpec(rl.getLayoutParams().height, View.MeasureSpec.EXACTLY);

                    // Both jobs start together, and the progress dialog closes in whichever of
                    // their main-thread callbacks finds both flags set.
                    CreateBitMap(rl, bodyHeight);


                    UriToBitmap();
                }
            }

            @Override
            public void onFailure(Call<ImageListProductByIdEntity> call, Throwable t) {
                // A network failure closes the dialog directly, because no background job was
                // started.
                progressDialog.cancel();
                RestClient.processNetworkError(ShareIncomeListActivity.this, t);
            }
        });


    }

    /**
     * Starts SharePosterActivity with the string form of the item at index i under both the img
     * and qrcode keys.
     */
    void picDialog(int i) {
        Intent intent = new Intent(this, SharePosterActivity.class);
        intent.putExtra("img", "" + dataArray.get(i));
        intent.putExtra("qrcode", "" + dataArray.get(i));
        startActivity(intent);

    }


    ProgressDialog progressDialog;

    @OnClick({R.id.big_close, R.id.rl_photo, R.id.tv_copy, R.id.tv_save, R.id.ll, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The overlay background and its close button both hide the enlarged image.
            case R.id.big_close:
            case R.id.rl_photo:
                rl_photo.setVisibility(View.GONE);
                break;
            case R.id.ll:
                startActivity(new Intent(this, ShareHelpActivity.class));
                break;
            case R.id.tv_copy:
                // Nothing is copied, and no toast is shown, while the text view is empty.
                if (tvCopyContent.getText().toString().equals("")) {
                    return;
                }

                boolean isCopy = Util.copy(this, tvCopyContent.getText().toString() + "");
                if(isCopy){
                    Util.toast(this, "复制成功");
                }

                break;
            case R.id.tv_btn: {
                // Sharing needs both storage permissions. Without them, the request is made with
                // code 1001 and this tap does nothing more.
                int result = ContextCompat.checkSelfPermission(ShareIncomeListActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                int result2 = ContextCompat.checkSelfPermission(ShareIncomeListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED) {//已有权限
                    // Checks for the WeChat client through ShareSDK first, then whether the
                    // multi-image accessibility service is on. With the service on and the poster
                    // captured, MainShare records the share and toShareWx posts it.
                    if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                        ToastUtils.showToastShort("您尚未安装微信客户端");
                        return;
                    }
                    if (WXShareMultiImageHelper.isServiceEnabled(this)) {
                        if (cacheBitmapFromView == null)return;

                        MainShare();
                        toShareWx();

                    } else {
                        // Without the service, a dialog asks the user to enable it. On success the
                        // same two calls run; on refusal noOpen offers the choice again.
                        final Dialog dialog = new DialogUtil(this).OneMsgDialog();
                        TextView tv_title = dialog.findViewById(R.id.tv_title);
                        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
                        TextView btn_left = dialog.findViewById(R.id.btn_left);
                        TextView btn_right = dialog.findViewById(R.id.btn_right);
                        tv_title.setText("开启多图分享");
                        tv_msg.setText("到[设置->辅助功能->无障碍]\n开启[自动选图]功能。");
                        btn_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // 开启图片分享服务
                                WXShareMultiImageHelper.openService(ShareIncomeListActivity.this, new ServiceManager.OnOpenServiceListener() {
                                    @Override
                                    public void onResult(boolean success) {
                                        if (success) {
                                            if (cacheBitmapFromView == null)return;
                                            MainShare();
                                            toShareWx();
                                        } else {
                                            noOpen();
                                        }
                                    }
                                });
                            }
                        });
                        dialog.show();
                    }

                } else {//请求权限方法
                    Util.toast(ShareIncomeListActivity.this, "未获取到权限");
                    ActivityCompat.requestPermissions(ShareIncomeListActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                }
                break;
            }

            case R.id.tv_save: {
                int result = ContextCompat.checkSelfPermission(ShareIncomeListActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                int result2 = ContextCompat.checkSelfPermission(ShareIncomeListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED) {//已有权限

                    // Only items selected at tap time are saved. They are first copied into
                    // dataList, so the background thread iterates a separate list rather than
                    // dataArray.
                    if (dataArray.size() > 0) {
                        dataList.clear();
                        for (int i = 0; i < dataArray.size(); i++) {
                            IncomeListBean.Data data = dataArray.get(i);
                            if (data.isSelect()) {
                                dataList.add(data);
                            }
                        }

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                boolean saved = true;
                                for (int i = 0; i < dataList.size(); i++) {
                                    // The save call sits to the left of &&, so every image is
                                    // still attempted after an earlier failure; saved ends false
                                    // if any single save fails.
                                    saved = DownloadUtil.saveImageToGallery(ShareIncomeListActivity.this, dataList.get(i).getImage()) && saved;
                                }
                                // The poster is saved in addition to the selected images, and the
                                // combined result is reported once on the UI thread.
                                saved = DownloadUtil.saveImageToGallery(ShareIncomeListActivity.this, cacheBitmapFromView) && saved;
                                final boolean savedResult = saved;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (savedResult) {
                                            ToastUtils.showToastShort("保存成功");
                                        } else {
                                            ToastUtils.showToastShort("保存失败");
                                        }
                                    }
                                });
                            }
                        }).start();
                    }


                } else {//请求权限方法
                    Util.toast(ShareIncomeListActivity.this, "未获取到权限");
                    ActivityCompat.requestPermissions(ShareIncomeListActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                }

                break;
            }
        }
    }


    /**
     * 查询是否已缴纳保证金
     */
    void whetherToPayMargin() {
        // MainShare checks the stored result later, so a share made before this request returns
        // does not call mainShare.
        RestClient.apiService().whetherToPayMargin("1").enqueue(new Callback<WhetherToPayMarginBean>() {
            @Override
            public void onResponse(Call<WhetherToPayMarginBean> call, Response<WhetherToPayMarginBean> response) {
                boolean isSuccess = RestClient.processResponseError(ShareIncomeListActivity.this, response);

                if (isSuccess) {
                    whetherToPayMarginBean = response.body().getReturnData();

                    // An unpaid account with the especially flag is treated as paid, e.g.
                    // whetherPaid 0 with especially true becomes whetherPaid 1.
                    if (whetherToPayMarginBean.getWhetherPaid() == 0 && whetherToPayMarginBean.isEspecially()) {
                        whetherToPayMarginBean.setWhetherPaid(1);
                    }
                }
            }

            @Override
            public void onFailure(Call<WhetherToPayMarginBean> call, Throwable t) {
                RestClient.processNetworkError(ShareIncomeListActivity.this, t);
            }
        });
    }

    /**
     * Reports a share to the server only when the margin status has loaded, whetherPaid is
     * non-zero and the stored SourceType is not 2. The response is checked only for errors, and
     * the caller's toShareWx runs either way.
     */
    void MainShare() {
        if (whetherToPayMarginBean == null) {
            return;
        }
        if (whetherToPayMarginBean.getWhetherPaid() != 0) {
            if (SPUtil.getInt("SourceType") == 2) {
                return;
            }
        } else {
            return;
        }


        RestClient.apiService().mainShare("1").enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                RestClient.processResponseError(ShareIncomeListActivity.this, response);
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(ShareIncomeListActivity.this, t);
            }
        });
    }


    /**
     * Shown after enabling the service failed. The left button skips multi-image sharing and opens
     * WeChat through its launch intent; the right button tries to enable the service again.
     */
    void noOpen() {
        final Dialog dialog = new DialogUtil(this).OneMsgDialog();
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_title.setText("未开启多图分享");
        tv_msg.setText("是否到[设置->辅助功能->无障碍]\n开启[自动选图]功能。");


        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent2 = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                startActivity(intent2);

            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


                // 开启图片分享服务
                WXShareMultiImageHelper.openService(ShareIncomeListActivity.this, new ServiceManager.OnOpenServiceListener() {
                    @Override
                    public void onResult(boolean success) {
                        // A second refusal falls back to a toast and opening WeChat, with no
                        // further prompt.
                        if (success) {
                            if (cacheBitmapFromView != null) {
                                MainShare();
                                toShareWx();
                            }
                        } else {
                            Util.toast(ShareIncomeListActivity.this, "未开启多图分享");
                            Intent intent2 = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                            startActivity(intent2);

                        }
                    }
                });


            }
        });
        dialog.show();
    }


    /**
     * Bitmaps downloaded by networkTask, in dataArray order. They are written on the download
     * thread and read by the handler after the thread posts its message.
     */
    List<Bitmap> mapList = new ArrayList<>();
    /**
     * Mark the download job and the poster job as done; NetworkRequest resets both.
     */
    boolean listFinish = false;
    boolean BitmapFinish = false;

    void UriToBitmap() {

        // Downloads run on a plain thread, and the handler carries the result back to the main
        // thread.
        new Thread(networkTask).start();

    }

    private List<IncomeListBean.Data> dataList = new ArrayList<>();

    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            // 下载选中图片的位图，完成后通知主线程
            for (int i = 0; i < dataArray.size(); i++) {
                // Downloads one at a time. Since every image item starts selected, mapList
                // normally holds one bitmap per URL, in list order.
                if (dataArray.get(i).isSelect()) {
                    mapList.add(DownloadUtil.getBitmap(dataArray.get(i).getUrl()));
                }
            }

            // The bundled string is only a marker; the handler reacts the same way to any message.
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("value", "请求结果");
            msg.setData(data);
            handler.sendMessage(msg);
        }
    };

    boolean isDown = true;
    /**
     * Created during activity construction with the no-argument constructor, so it handles
     * messages on the main thread's looper.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String val = data.getString("value");
            listFinish = true;
            // Copies bitmaps by position, e.g. three downloads fill dataArray[0] to dataArray[2].
            // The positions match because all image items were selected when the download started.
            for (int i = 0; i < mapList.size(); i++) {
                dataArray.get(i).setImage(mapList.get(i));
            }
            // The dialog closes here only if it is still showing and the poster job has also
            // finished; otherwise CreateBitMap's callback closes it.
            if (progressDialog != null && progressDialog.isShowing()) {
                if (listFinish && BitmapFinish) {
                    progressDialog.cancel();
                }
            }

        }

    };


    void CreateBitMap(RelativeLayout rl, int bodyHeight) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A fixed four-second wait before capture, so the poster shows whatever the
                    // header image and layout hold at that moment. The progress dialog therefore
                    // stays up at least this long.
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread, where view layout and capture must happen.
                        BitmapFinish = true;
                        if (progressDialog != null && progressDialog.isShowing()) {
                            if (listFinish && BitmapFinish) {
                                progressDialog.cancel();
                            }
                        }

                        // Lays out the detached view with the same exact spec for both dimensions
                        // before capturing it, because an inflated view with no parent has never
                        // been measured.
                        SimpleUtils.layoutView(rl, bodyHeight, bodyHeight);
                        cacheBitmapFromView = SimpleUtils.getCacheBitmapFromView(rl);

                    }
                });
            }
        });
        thread.start();


    }


    List<Bitmap> shareMap = new ArrayList<>();

    void toShareWx() {
        shareMap.clear();
        // At most eight product images are shared, plus the poster.
        int maxBitMap = 8;//最多显示8个
        if (dataArray.size() > 1) {
            // Excludes the trailing QR tile. With 5 images, dataArray holds 6 items and the loop
            // checks indices 0 to 4; with 12 images it checks only indices 0 to 7.
            int size = (dataArray.size() - 1 >= maxBitMap) ? maxBitMap : dataArray.size() - 1;

            for (int i = 0; i < size; i++) {
                IncomeListBean.Data data = dataArray.get(i);
                // Deselected images and images with no downloaded bitmap are skipped, so shareMap
                // can be shorter than size.
                if (data.isSelect() && data.getImage() != null) {
                    shareMap.add(data.getImage());
                }
            }
        }


        if (cacheBitmapFromView != null) {
            if (dataArray.size() > 0) {
                // Places the poster after the product images. For example, 5 images give position
                // 5; if 2 of them were skipped, shareMap has 3 entries and the poster goes to
                // index 3.
                int position = dataArray.size() - 1 < maxBitMap ? dataArray.size() - 1 : maxBitMap;
                // 未选中或未下载的图片会使列表变短，位置不能超过末尾
                position = Math.min(position, shareMap.size());
                shareMap.add(position, cacheBitmapFromView);
            } else {
                shareMap.add(cacheBitmapFromView);
            }
        }


        // The passed array is one element short, so toArray allocates a new array of exactly
        // shareMap.size() elements. Callers reach this point only with the poster present, so
        // shareMap has at least one entry.
        Bitmap[] bitmaps = shareMap.toArray(new Bitmap[shareMap.size() - 1]);


        Options options = new Options();
        // Uses the same non-empty, not-"null" rule as the copy text; otherwise the options carry
        // no text.
        if (entity.getShareContent() != null && !entity.getShareContent().equals("") && !entity.getShareContent().equals("null")) {
            options.setText(entity.getShareContent() + "");
        }


        // Auto-fill is on, auto-post is off and a loading indicator is shown; the images are
        // passed in shareMap order.
        options.setAutoFill(true);
        options.setAutoPost(false);
        options.setNeedShowLoading(true);
        WXShareMultiImageHelper.shareToTimeline(ShareIncomeListActivity.this, bitmaps, options);




    }





    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理分享产生的临时文件
        WXShareMultiImageHelper.clearTmpFile(this);
    }
}
