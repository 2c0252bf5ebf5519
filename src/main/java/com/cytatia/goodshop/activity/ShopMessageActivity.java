/*
 * Shows and edits the shop profile of the organisation whose id is read from shared preferences.
 * onCreate loads the profile, then its category name, and separately the province/city/district
 * tree; the screen starts read-only. The tv_save text toggles edit mode through change(), which
 * unlocks the text fields, and the logo, QR code and address clicks act only in edit mode. Picked
 * images come back through onActivityResult and are uploaded; the logo upload and the address
 * dialog write into returnData, which changeInfo validates and posts back whole.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonArray;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.CityBean;
import com.cytatia.goodshop.bean.ParentEntity;
import com.cytatia.goodshop.bean.PersonalUser;
import com.cytatia.goodshop.bean.RegisterOrgInfoBean;
import com.cytatia.goodshop.bean.UploadAvatarJSON;
import com.cytatia.goodshop.global.ApiManager;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.CompressHelper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.GlideEngine;
import com.cytatia.goodshop.util.HideIMEUtil;
import com.cytatia.goodshop.util.PictureVideoUtil;
import com.cytatia.goodshop.util.RxRegUtils;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.CityNumberPicker;

import java.io.File;
import java.lang.reflect.Field;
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

public class ShopMessageActivity extends BaseActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until then, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.company_head)
    ImageView company_head;
    @BindView(R.id.tv_need_logo)
    TextView tv_need_logo;
    @BindView(R.id.tv_info_num)
    TextView tv_info_num;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_company_home)
    EditText et_company_home;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_wx)
    EditText et_wx;
    @BindView(R.id.tv_need_code)
    TextView tv_need_code;
    @BindView(R.id.company_code)
    RoundedImageView company_code;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_platform_name)
    TextView tv_platform_name;

    /**
     * Edit-mode flag: false shows the profile read-only. A tap on tv_save turns it on, and only a
     * save answered with "0000" turns it off again.
     */
    boolean isChange = false;

    /**
     * Region tree from getCity: provinces whose getRegions() hold cities, whose getRegions() hold
     * districts. The field is replaced by the response list rather than filled, so it stays empty
     * while the request is pending or after it fails, and the address dialog then lists nothing.
     */
    List<CityBean.ReturnData> provinceList = new ArrayList<>();
    List<CityBean.Data> cityList = new ArrayList<>();
    List<CityBean.Regions> areaList = new ArrayList<>();

    /**
     * Category list from getParentById, reassigned on each response and searched for the profile's
     * category id.
     */
    List<ParentEntity.ReturnData> returnDataList = new ArrayList<>();

    /**
     * Photo-source sheet built by saveBtn; each call replaces it with a new Dialog.
     */
    Dialog bottomDialog = null;
    /**
     * Copied from saveBtn's argument because the sheet's listeners run later and read it here.
     * True sends camera and gallery picks straight to PictureSelector with request code 909; false
     * goes through PictureVideoUtil.
     */
    private boolean isBackGround =false;
    /**
     * Progress dialog shared by both attachment uploads; each upload creates a new one, and it is
     * dismissed on the main thread after the upload thread's wait ends.
     */
    private ProgressDialog pd;
    /**
     * Profile loaded by getRegisterOrgInfo. It is null until that response succeeds, which is why
     * the address, logo and save paths check it first; uploads and the address dialog write into
     * it and changeInfo sends it.
     */
    RegisterOrgInfoBean.ReturnDataBean returnData;

    private String mImagePath;
    private Uri mImageUri;
    private PersonalUser personalUser;

    /**
     * Request code used for every runtime permission request on this screen.
     */
    final int REQUEST_CAMREA_CODE = 10;

    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it from
     * upload threads run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * URL from the last successful uploadAttachs call; it starts empty so the final step can skip
     * submitBackGro when nothing was uploaded.
     */
    private String urlPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_message);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // Pan instead of resize, so the keyboard slides the window rather than shrinking the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read before getRegisterOrgInfo, which sends it as the request argument.
        orgId = SPUtil.getString("orgId");
        // Start read-only; change(false) also clears hints and hides the counter and the
        // required-field tips.
        change(isChange);
        // The profile and region requests run in parallel and either may finish first; the address
        // dialog uses whatever provinceList holds when it opens.
        getRegisterOrgInfo();

        getCity();

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Counts the trimmed text, so leading and trailing spaces do not count. Above 140
                // the label keeps the last value it showed; e.g. typing a 141st character leaves
                // "140/140" on screen.
                int length = et_content.getText().toString().trim().length();
                if (140 - length >= 0) {
                    tv_info_num.setText(length + "/" + 140);
                }
            }
        });

        HideIMEUtil.wrap(this);
        // Asks for camera and both storage permissions up front if any one is missing; the photo
        // sheet checks again before opening a picker.
        if (ContextCompat.checkSelfPermission(ShopMessageActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(ShopMessageActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(ShopMessageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ShopMessageActivity.this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMREA_CODE);

        }
    }

    /**
     * Logo and QR code URLs as loaded from the server; change() checks them together with
     * headimgurl and qrcodeUrl to decide whether the required tips show.
     */
    String orgId;
    String headUrl;
    String codeUrl;
    public void getRegisterOrgInfo() {
        // Retrofit delivers enqueue callbacks on the Android main thread, so the views are set
        // directly below.
        RestClient.apiService().getRegisterOrgInfo(orgId).enqueue(new Callback<RegisterOrgInfoBean>() {
            @Override
            public void onResponse(Call<RegisterOrgInfoBean> call, Response<RegisterOrgInfoBean> response) {
                // A false result ends here and leaves returnData null, which the later clicks and
                // changeInfo check for.
                if (!RestClient.processResponseError(ShopMessageActivity.this, response)) return;

                // Round-trips the generic payload through fastjson to get a typed bean.
                returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), RegisterOrgInfoBean.ReturnDataBean.class);
                headUrl = returnData.getLogoUrl();
                codeUrl = returnData.getWeChatQrCode();

                // Memory and disk caching are both off, so an image replaced at the same URL is
                // fetched again; the placeholder shows while loading.
                RequestBuilder<Drawable> headimgurl1 = Glide
                        .with(ShopMessageActivity.this)
                        .load(headUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.list_icon_add_pictures);
                headimgurl1.into(company_head);

                RequestBuilder<Drawable> headimgurl2 = Glide
                        .with(ShopMessageActivity.this)
                        .load(codeUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.iv_no_wechat);
                headimgurl2.into(company_code);

                tv_phone.setText(returnData.getMobile() + "");
                et_name.setText(returnData.getNickname() + "");
                // Optional fields are set only when non-empty, so the hints from change() stay
                // visible for blank values.
                if(returnData.getTelephone() != null && !returnData.getTelephone().equals("")){
                    et_company_home.setText(returnData.getTelephone() + "");
                }
                if(returnData.getWeChat() != null && !returnData.getWeChat().equals("")){
                    et_wx.setText(returnData.getWeChat() + "");
                }
                if(returnData.getNote() != null && !returnData.getNote().equals("")){
                    et_content.setText(returnData.getNote() + "");
                    // setText above has already fired the text watcher with the trimmed length;
                    // this overwrites the counter with the untrimmed length.
                    tv_info_num.setText(returnData.getNote().length() + "/" + 140);
                }
                // The address label is filled only when all three names are present, the same
                // condition changeInfo requires before saving.
                if(returnData.getProvinceName() != null && !returnData.getProvinceName().equals("")
                        &&
                        returnData.getCityName() != null && !returnData.getCityName().equals("")
                        &&
                        returnData.getDistrictName() != null && !returnData.getDistrictName().equals("")){
                    tv_address.setText(returnData.getProvinceName() + "/" + returnData.getCityName() + "/" + returnData.getDistrictName());
                }

                // Chained after the profile because the category id comes from it.
                getParentById(returnData.getCategoryId());
            }

            @Override
            public void onFailure(Call<RegisterOrgInfoBean> call, Throwable t) {
                RestClient.processNetworkError(ShopMessageActivity.this, t);
            }
        });
    }

    /**
     * Fetches the full category list (the call takes no argument) and shows the name of the entry
     * whose id equals the argument. No match leaves tv_platform_name unchanged; with duplicate ids
     * the last match is shown.
     */
    public void getParentById(int id) {
        RestClient.apiService().getParentById().enqueue(new Callback<ParentEntity>() {
            @Override
            public void onResponse(Call<ParentEntity> call, Response<ParentEntity> response) {
                if (!RestClient.processResponseError(ShopMessageActivity.this, response)) return;
                returnDataList.clear();

                String s = JSONArray.toJSONString(response.body().getReturnData());
                returnDataList = JSONArray.parseArray(s, ParentEntity.ReturnData.class);

                for (int i = 0; i < returnDataList.size(); i++) {
                    if (returnDataList.get(i).getId() == id) {
                        tv_platform_name.setText(returnDataList.get(i).getName());
                    }
                }
            }

            @Override
            public void onFailure(Call<ParentEntity> call, Throwable t) {
                RestClient.processNetworkError(ShopMessageActivity.this, t);
            }
        });
    }

    /**
     * Dispatches by view id. Address, QR code and logo do nothing unless isChange is true; tv_save
     * enters edit mode when it is false and saves when it is true.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                if (isChange) {
                    if (returnData == null) {
                        ToastUtils.showToastShort("店铺信息加载失败");
                        return;
                    }
                    CityDialog();
                }
                break;
            case R.id.company_code:
                //网址二维码
               if (isChange) {
                   // Request code 909 routes the picked image to uploadAttachs in
                   // onActivityResult, which shows the uploaded copy in company_code.
                   PictureVideoUtil.setPictureChoice(ShopMessageActivity.this, 1, true, false, null, 909);

                }
                break;
            case R.id.company_head:
                if (isChange) {
                    if (returnData == null) {
                        ToastUtils.showToastShort("店铺信息加载失败");
                        return;
                    }
                    // False routes the camera and gallery choices through PictureVideoUtil; the
                    // gallery result comes back with request code 188 and is uploaded as the logo.
                    saveBtn(false);

                }
                break;
            case R.id.tv_save:
                if (isChange) {
                    // Edit mode: validate and send; isChange flips back only when the server
                    // answers with success.
                    changeInfo();
                } else {
                    // Read mode: enter edit mode without any request.
                    isChange = !isChange;
                    change(isChange);
                }

                break;

        }
    }


    
    /**
     * Opens a bottom sheet with camera and gallery choices rather than saving anything. The
     * argument is stored in the isBackGround field because the click listeners read it from there
     * when tapped.
     */
    private void saveBtn(boolean isBackGround) {
        this.isBackGround =isBackGround;
        //dialog参数设置
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_photo_choice, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The content view spans the full screen width.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);//可以改变显示的位置
        //获取dialog布局
        TextView content_tv = (TextView) bottomDialog.findViewById(R.id.content_tv);

        TextView tvTip= (TextView) bottomDialog.findViewById(R.id.tv_tip);
        TextView tvDeleteIcon= (TextView) bottomDialog.findViewById(R.id.tv_delete);
        TextView tvMiss= (TextView) bottomDialog.findViewById(R.id.tv_miss);

        //获取dialog布局的参数
        WindowManager.LayoutParams p = bottomDialog.getWindow().getAttributes();
        // The window itself is full width and as tall as its content, docked at the bottom by the
        // gravity set above.
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(p);

        content_tv.setText("更换图像");
        tvTip.setText("拍照");
        tvDeleteIcon.setText("从手机相册选择");
        // With the cancel row hidden, the sheet closes only by tapping outside, pressing Back, or
        // picking an option.
        tvMiss.setVisibility(View.GONE);

        //dialog中布局的按钮点击事件
        tvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the sheet is gone whether the camera opens or a permission
                // prompt appears.
                bottomDialog.dismiss();
                // Only the camera permission is checked here; if it is missing the user is asked,
                // and the camera does not open until the option is tapped again.
                if (ContextCompat.checkSelfPermission(ShopMessageActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        ) {

                    ActivityCompat.requestPermissions(ShopMessageActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMREA_CODE);

                } else {
                    if (ShopMessageActivity.this.isBackGround){

                        // Request code 909 sends the photo to uploadAttachs in onActivityResult.
                        PictureSelector.create(ShopMessageActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .forResult(909);
                    }else {

                        PictureVideoUtil.setPictureCamera(ShopMessageActivity.this);
                    }
                }
            }
        });

        tvDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();

                // The gallery path needs camera plus both storage permissions before it opens.
                if (ContextCompat.checkSelfPermission(ShopMessageActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        ||
                        ContextCompat.checkSelfPermission(ShopMessageActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        ||
                        ContextCompat.checkSelfPermission(ShopMessageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(ShopMessageActivity.this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMREA_CODE);

                } else {
                    if (ShopMessageActivity.this.isBackGround){

                        PictureSelector.create(ShopMessageActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .forResult(909);
                    } else {
                        // Request code 188: onActivityResult uploads the compressed copy of this
                        // pick as the logo.
                        PictureVideoUtil.setPictureChoice(ShopMessageActivity.this, 1, false, true, null, 188);
                    }
                }


            }
        });

        tvMiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }

            }
        });

         bottomDialog.show(); //显示
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker does nothing. Code 188 uploads the first
     * item's compressed path as the logo; 909 uploads the first item's original path through
     * uploadAttachs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            // 图片选择结果回调
            List<LocalMedia> selectList = new ArrayList<>();

            if (requestCode == 188) {
                // A null intent is skipped; when getCompressPath is null nothing is uploaded.
                if (data != null) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    String path = selectList.get(0).getCompressPath();
                    if(path!=null){
                        uploadAvatar(path);
                    }
                }

            }else if (requestCode == 909){
                // Only the first selection is used, even if more were returned.
                selectList = PictureSelector.obtainMultipleResult(data);
                String path= selectList.get(0).getPath();

                if(path!=null){
                    uploadAttachs(path);

                }

            }else if(requestCode==909){
                selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                String path=media.getPath();

                if(path!=null){
                    uploadAttachsImage(selectList);
                }
            }

        }

    }

    protected void uploadAvatar(String path) {
        headprogressDialog = Util.progressDialog(this, "上传头像中...");
        //要上传的文件
        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        RestClient.apiService().uploadAvatar(fileBody).enqueue(new Callback<UploadAvatarJSON>() {
            @Override
            public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                if (!RestClient.processResponseError(ShopMessageActivity.this, response)) {
                    headprogressDialog.cancel();
                    return;
                }

                // Round-trips the payload through fastjson to get typed items; only the first
                // item's URL is used.
                String s = JSONArray.toJSONString(response.body().getReturnData());
                List<UploadAvatarJSON.ReturnDataBean> returnData = JSONArray.parseArray(s, UploadAvatarJSON.ReturnDataBean.class);

                headimgurl = returnData.get(0).getFileAllUrl();
                Map<String, String> map = new HashMap<String, String>();
                map.put("headimgurl", headimgurl);

                RequestBuilder<Drawable> headimgurl1 = Glide.with(ShopMessageActivity.this).load(headimgurl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.list_icon_add_pictures);
                headimgurl1.into(company_head);

                Log.i("TAG", ">>>>>>>>>>地址>>>>>>>" + headimgurl);

                // The outer reference is needed because the local list named returnData shadows
                // the field here.
                ShopMessageActivity.this.returnData.setLogoUrl(headimgurl);

                headprogressDialog.cancel();

            }

            @Override
            public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                headprogressDialog.cancel();
                // A failed upload also deletes the temporary avatar files under Util.basePath().
                cleanTmpImages();
                RestClient.processNetworkError(ShopMessageActivity.this, t);
            }
        });
    }
    /**
     * Progress dialog for uploadAvatar only, kept apart from pd.
     */
    ProgressDialog headprogressDialog ;

    /**
     * Logo URL from the last successful uploadAvatar; change() treats a non-empty value as having
     * a logo even when headUrl is empty.
     */
    String headimgurl;

    /**
     * Deletes the two temporary image files by name; File.delete returns false when a file is
     * absent, and nothing else happens.
     */
    protected void cleanTmpImages() {

        new File(Util.basePath(), TEMP_PHOTO_FILE).delete();
        new File(Util.basePath(), "cropped_avatar.jpg").delete();

    }

    private static final String TEMP_PHOTO_FILE = "temporary_avatarm.jpg";

    /**
     * Uploads every selected image in parallel on a nine-thread pool, started from a background
     * thread that waits on a latch counted down once per item, whether the item is skipped, fails
     * or succeeds. With three items the latch starts at 3 and the thread resumes after three
     * countDown calls. The last URL to arrive wins in qrcodeUrl, which is then shown in
     * company_code and stored as returnData's WeChat QR code.
     */
    private void uploadAttachsImage(final List<LocalMedia> selectList) {
        pd = new ProgressDialog(ShopMessageActivity.this);
        pd.setCancelable(true);
        pd.setMessage("正在上传...");
        pd.show();

        new Thread(new Runnable() {
            public void run() {
                // Runs on a plain thread because latch.await blocks; on the main thread it would
                // freeze the UI.
                RestClient.ApiService api = ApiManager.getApiService();
                ExecutorService executorService = Executors.newFixedThreadPool(9);
                final int count = selectList.size();

                final CountDownLatch latch = new CountDownLatch(count);

                long start = System.currentTimeMillis();

                final JsonArray imageArray = new JsonArray();

                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media= selectList.get(i);

                    String imagePath = Util.getRealPathFromURI(ShopMessageActivity.this,media.getPath());

                    // Items whose real path cannot be resolved count down at once, so the wait
                    // does not hang on them.
                    if (imagePath == null) {
                        latch.countDown();
                    } else {
                        // Subscribes on the pool and delivers on the computation scheduler, so
                        // onNext and onError run off the main thread and reach the UI only through
                        // posted runnables.
                        api.uploadAttach(RequestBody.create(MediaType.parse("image/*"),
                                Util.getFileSize(ShopMessageActivity.this, new File(imagePath))))
                                .subscribeOn(Schedulers.from(executorService))
                                .observeOn(Schedulers.computation())
                                .subscribe(new Subscriber<UploadAvatarJSON>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onNext(UploadAvatarJSON baseJSON) {
                                        String s = JSONArray.toJSONString(baseJSON.getReturnData());
                                        List<UploadAvatarJSON.ReturnDataBean> returnData = JSONArray.parseArray(s, UploadAvatarJSON.ReturnDataBean.class);

                                        Log.i("TAG", ">>>>>>>>33 " + returnData.get(0).getFileAllUrl());

                                        // Written on computation threads; the main-thread read
                                        // after await sees it because each write precedes its
                                        // countDown.
                                        qrcodeUrl = returnData.get(0).getFileAllUrl();

                                        latch.countDown();

                                        // Progress counts finished items: with 3 items and a latch
                                        // at 1 it shows 2/3.
                                        handlerImg.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                pd.setMessage("正在上传...  " + (count - latch.getCount()) + "/" + count);
                                            }
                                        });
                                    }
                                });
                    }
                }

                try {
                    // Blocks until every item has counted down; an interrupt ends the wait early
                    // and the UI step still runs.
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Log.e("IMAGE UPLOAD COMPLETED", "" + (System.currentTimeMillis() - start));

                // Releases the pool threads once the wait is over.
                executorService.shutdown();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        RequestBuilder<Drawable> headimgurl2 = Glide
                                .with(ShopMessageActivity.this)
                                .load(qrcodeUrl)
                                .placeholder(R.mipmap.iv_no_wechat);
                        headimgurl2.into(company_code);

                        // Writes to the activity's returnData field, so the next changeInfo sends
                        // the new QR code.
                        returnData.setWeChatQrCode(qrcodeUrl);
                        if (imageArray.size() > 0 ){
                            submitImg(imageArray.toString());
                        }
                    }
                });

            }
        }).start();
    }

    private void submitImg(String path2) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("images", path2);
    }
    /**
     * 上传二维码or背景图
     *
     * @param path
     */
    private void uploadAttachs(final String path) {
        // Compresses the picked image, uploads it once, shows the returned URL in company_code,
        // and after the worker's latch wait passes a non-empty urlPath to submitBackGro on the
        // main thread.
        pd = new ProgressDialog(ShopMessageActivity.this);
        pd.setCancelable(true);
        pd.setMessage("正在上传...");
        pd.show();

        new Thread(new Runnable() {
            public void run() {

                // Path resolution and compression run on this worker thread to keep image work off
                // the UI thread.
                File file = CompressHelper.getDefault(getApplicationContext()).compressToFile(new File(Util.getRealPathFromURI(ShopMessageActivity.this,path)));
                // A file still over 4096 bytes gets a second JPEG pass at quality 80, written
                // under the public Pictures directory with the same file name.
                if (file.length()>4096){
                    file = new CompressHelper.Builder(ShopMessageActivity.this)
                            .setQuality(80)
                            .setFileName(file.getName())
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .build()
                            .compressToFile(file);
                }

                RestClient.ApiService api = ApiManager.getApiService();
                ExecutorService executorService = Executors.newFixedThreadPool(9);
                // Latch of one, released by onError or onNext; the final UI step waits for it.
                final CountDownLatch latch = new CountDownLatch(1);

                long start = System.currentTimeMillis();
                if (path == null) latch.countDown();

                api.uploadAttach(RequestBody.create(MediaType.parse("image/*"),
                        file))
                        .subscribeOn(Schedulers.from(executorService))
                        .observeOn(Schedulers.computation())
                        .subscribe(new Subscriber<UploadAvatarJSON>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                latch.countDown();
                                Log.e("UPLOAD FAILED -------->", path);
                            }

                            @Override
                            public void onNext(UploadAvatarJSON baseJSON) {
                                String s = JSONArray.toJSONString(baseJSON.getReturnData());
                                List<UploadAvatarJSON.ReturnDataBean> returnData = JSONArray.parseArray(s, UploadAvatarJSON.ReturnDataBean.class);

                                // Set only on success; after an error urlPath keeps whatever an
                                // earlier call stored, and the final check sees that value.
                                urlPath = returnData.get(0).getFileAllUrl();
                                Log.i("TAG", ">>>>>>>>>>>>>二维地址" + urlPath);
                                latch.countDown();

                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        RequestBuilder<Drawable> headimgurl1 = Glide
                                                .with(ShopMessageActivity.this)
                                                .load(urlPath)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .skipMemoryCache(true)
                                                .placeholder(R.mipmap.iv_no_wechat);
                                        headimgurl1.into(company_code);
                                        // The latch is already zero here, so the text reads 1/1.
                                        pd.setMessage("正在上传...  " + (1 - latch.getCount()) + "/" + 1);
                                    }
                                });
                            }
                        });


                try {
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Log.e("IMAGE UPLOAD COMPLETED", "" + (System.currentTimeMillis() - start));

                executorService.shutdown();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        // A null or empty urlPath means no upload has succeeded in this activity,
                        // and submitBackGro is skipped.
                        if (urlPath != null && !urlPath.equals("")) {
                            submitBackGro(urlPath);
                        }
                    }

                });
            }
        }).

                start();

    }

    private void submitBackGro(String path2) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("backgroundImage", path2);
    }

    /**
     * Validates in order and stops at the first failure with a toast: name required; landline and
     * WeChat checked only when non-empty; profile loaded; logo URL present; all three address
     * names present. Only then are the four text fields copied, trimmed, into returnData and the
     * whole bean posted.
     */
    void changeInfo() {
        if ("".equals(et_name.getText().toString())) {
            ToastUtils.showToastShort("店铺名称不能为空");
            return;
        }
        if (!"".equals(et_company_home.getText().toString())) {
            if (!RxRegUtils.isMobilePone(et_company_home.getText().toString())) {
                ToastUtils.showToastShort("请输入正确的座机号");
                return;
            }
        }
        if (!"".equals(et_wx.getText().toString())) {
            if (!RxRegUtils.isWeChat(et_wx.getText().toString())) {
                ToastUtils.showToastShort("请输入正确的微信号");
                return;
            }
        }
        if (returnData == null) {
            ToastUtils.showToastShort("店铺信息加载失败");
            return;
        }
        // Read from returnData, so a logo uploaded through uploadAvatar counts, since it writes
        // there.
        if (returnData.getLogoUrl() == null || returnData.getLogoUrl().equals("")) {
            ToastUtils.showToastShort("请选择logo");
            return;
        }
        if (returnData.getProvinceName() == null || returnData.getProvinceName().equals("")
                || returnData.getCityName() == null
                || returnData.getCityName().equals("")
                || returnData.getDistrictName() == null
                || returnData.getDistrictName().equals("")) {
            ToastUtils.showToastShort("请选择区域");
            return;
        }
        // Copied only after every check passes, so a rejected save leaves returnData's text fields
        // unchanged.
        returnData.setNickname(et_name.getText().toString().trim());
        returnData.setTelephone(et_company_home.getText().toString().trim());
        returnData.setWeChat(et_wx.getText().toString().trim());
        returnData.setNote(et_content.getText().toString().trim());

        RestClient.apiService().registerOrgInfo(returnData).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (response.body() != null) {
                    // "0000" is the success code and is the only case that leaves edit mode. Any
                    // other code shows the server message. A null body leaves the screen in edit
                    // mode with no message; a network failure is reported and also stays in edit mode.
                    if ("0000".equals(response.body().getReturnCode())) {
                        ToastUtils.showToastShort("保存成功");
                        isChange = !isChange;
                        change(isChange);
                    } else {
                        ToastUtils.showToastShort(response.body().getReturnMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(ShopMessageActivity.this, t);
            }
        });
    }

    Dialog chooseCityDialog;
    /**
     * Province, city and district columns of the address dialog, looked up again on each
     * CityDialog call.
     */
    RecyclerView rec1, rec2, rec3;

    @SuppressLint("WrongViewCast")
    void CityDialog() {
        chooseCityDialog = new DialogUtil(this).CityDialog();
        rec1 = chooseCityDialog.findViewById(R.id.rec1);

        LinearLayout ll = chooseCityDialog.findViewById(R.id.ll);

        rec2 = chooseCityDialog.findViewById(R.id.rec2);
        rec3 = chooseCityDialog.findViewById(R.id.rec3);
        DisplayMetrics display = Util.getDisplay(this);
        // The column area is 35% of the screen height, e.g. a 2000 px screen gives 700 px; -1 is
        // passed as the width.
        Util.setWidthAndHeight(ll, -1, (int) (display.heightPixels * 0.35));

        rec1.setLayoutManager(new LinearLayoutManager(this));
        CityListAdapter adapter1 = new CityListAdapter(this);
        rec1.setAdapter(adapter1);

        rec2.setLayoutManager(new LinearLayoutManager(this));
        CityListAdapter adapter2 = new CityListAdapter(this);
        rec2.setAdapter(adapter2);
        rec3.setLayoutManager(new LinearLayoutManager(this));
        CityListAdapter adapter3 = new CityListAdapter(this);
        rec3.setAdapter(adapter3);

        //选择省
        adapter1.OnItemClickListen(new CityListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int pos) {
                // Single selection: clear every flag, set the tapped one, and rebind the column.
                for (int i = 0; i < provinceItems.size(); i++) {
                    provinceItems.get(i).isChecked = false;
                }
                provinceItems.get(pos).isChecked = true;
                adapter1.setData(provinceItems);
                // A new province discards the earlier city and district picks, so confirm cannot
                // mix a new province with an old city.
                cityItems.clear();
                areaItems.clear();
                for (int i = 0; i < provinceList.get(pos).getRegions().size(); i++) {
                    ChooseCity chooseCity = new ChooseCity();
                    chooseCity.citValue = provinceList.get(pos).getRegions().get(i).getId() + "";
                    chooseCity.cityName = provinceList.get(pos).getRegions().get(i).getName() + "";
                    chooseCity.isChecked = false;
                    // Each city item keeps its province index in pos, so the city listener can
                    // find its districts.
                    chooseCity.pos = pos;
                    cityItems.add(chooseCity);
                }
                adapter2.setData(cityItems);
                rec2.setVisibility(View.VISIBLE);
                // The district column stays hidden until a city is picked.
                rec3.setVisibility(View.INVISIBLE);
            }
        });
        //选择市
        adapter2.OnItemClickListen(new CityListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int pos) {
                for (int i = 0; i < cityItems.size(); i++) {
                    cityItems.get(i).isChecked = false;
                }
                cityItems.get(pos).isChecked = true;
                adapter2.setData(cityItems);
                // i1 is the province index saved on the item; pos is the city's index within that
                // province.
                int i1 = cityItems.get(pos).pos;

                areaItems.clear();
                // E.g. province 2, city 0: the districts come from
                // provinceList.get(2).getRegions().get(0).getRegions().
                for (int i = 0; i < (provinceList.get(i1).getRegions().get(pos)).getRegions().size(); i++) {
                    ChooseCity chooseCity = new ChooseCity();
                    chooseCity.citValue = provinceList.get(i1).getRegions().get(pos).getRegions().get(i).getId() + "";
                    chooseCity.cityName = provinceList.get(i1).getRegions().get(pos).getRegions().get(i).getName() + "";
                    chooseCity.isChecked = false;
                    // District items record the city index in pos.
                    chooseCity.pos = pos;
                    areaItems.add(chooseCity);
                }
                adapter3.setData(areaItems);
                rec2.setVisibility(View.VISIBLE);
                rec3.setVisibility(View.VISIBLE);
            }
        });
        //选择区
        adapter3.OnItemClickListen(new CityListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int pos) {
                for (int i = 0; i < areaItems.size(); i++) {
                    areaItems.get(i).isChecked = false;
                }
                areaItems.get(pos).isChecked = true;
                adapter3.setData(areaItems);
            }
        });

        // Rebuilt from provinceList on every open with nothing checked. cityItems and areaItems
        // keep their earlier items, but with no province checked, confirming before a tap only
        // closes the dialog.
        provinceItems.clear();
        for (int i = 0; i < provinceList.size(); i++) {
            ChooseCity chooseCity = new ChooseCity();
            chooseCity.citValue = provinceList.get(i).getId() + "";
            chooseCity.cityName = provinceList.get(i).getName() + "";
            chooseCity.isChecked = false;
            chooseCity.pos = 0;
            provinceItems.add(chooseCity);
        }
        adapter1.setData(provinceItems);

        //确定按钮
        chooseCityDialog.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each level scans for its checked item; single selection means at most one is
                // found.
                if (provinceItems != null && provinceItems.size() > 0) {
                    ChooseCity chooseCity1 = null;
                    for (int i = 0; i < provinceItems.size(); i++) {
                        if (provinceItems.get(i).isChecked) {
                            chooseCity1 = provinceItems.get(i);
                        }
                    }
                    if (cityItems != null && cityItems.size() > 0) {
                        ChooseCity chooseCity2 = null;
                        for (int i = 0; i < cityItems.size(); i++) {
                            if (cityItems.get(i).isChecked) {
                                chooseCity2 = cityItems.get(i);
                            }
                        }
                        if (areaItems != null && areaItems.size() > 0) {
                            ChooseCity chooseCity3 = null;
                            for (int i = 0; i < areaItems.size(); i++) {
                                if (areaItems.get(i).isChecked) {
                                    chooseCity3 = areaItems.get(i);
                                }
                            }

                            // Only a full province/city/district triple is applied; the codes are
                            // parsed back from the citValue strings built from each region's id.
                            if (chooseCity1 != null && chooseCity3 != null && chooseCity2 != null) {
                                tv_address.setText(chooseCity1.cityName + "/" + chooseCity2.cityName + "/" + chooseCity3.cityName);
                                returnData.setProvinceName(chooseCity1.cityName);
                                returnData.setProvinceCode(Integer.parseInt(chooseCity1.citValue));
                                returnData.setCityName(chooseCity2.cityName);
                                returnData.setCityCode(Integer.parseInt(chooseCity2.citValue));
                                returnData.setDistrictName(chooseCity3.cityName);
                                returnData.setDistrictCode(Integer.parseInt(chooseCity3.citValue));
                                chooseCityDialog.dismiss();
                            } else {
                                chooseCityDialog.dismiss();
                            }

                        } else {
                            chooseCityDialog.dismiss();
                        }

                    } else {
                        chooseCityDialog.dismiss();
                    }
                } else {
                    chooseCityDialog.dismiss();

                }
            }
        });

        chooseCityDialog.findViewById(R.id.tv_cancel).

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseCityDialog.dismiss();
                    }
                });

        chooseCityDialog.show();
    }

    /**
     * Backing lists of the three columns. The adapters hold these same list objects through
     * setData, and the listeners change them in place before rebinding.
     */
    List<ChooseCity> provinceItems = new ArrayList<>();
    List<ChooseCity> cityItems = new ArrayList<>();
    List<ChooseCity> areaItems = new ArrayList<>();

    /**
     * Adapter for one picker column: shows each ChooseCity name, marks checked items in red with
     * the icon visible, and forwards taps by position to the registered listener.
     */
    static class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {

        List<ChooseCity> mlist = new ArrayList<>();
        Activity mActivity;

        public CityListAdapter(Activity mActivity) {

            this.mActivity = mActivity;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

            // only_text must contain tv and iv, which the ViewHolder binding requires.
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.only_text, parent, false));
        }

        OnItemClickListener onClickListener;

        /**
         * Replaces any earlier listener; taps before one is registered are ignored.
         */
        public void OnItemClickListen(OnItemClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public void setData(List<ChooseCity> datas) {
            // Keeps the caller's list object, not a copy, so later edits to it appear on the next
            // notify.
            mlist = datas;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            holder.tv.setText(mlist.get(position).cityName);
            if (mlist.get(position).isChecked) {
                holder.tv.setTextColor(mActivity.getResources().getColor(R.color.new_red));
                holder.iv.setVisibility(View.VISIBLE);
            } else {
                holder.tv.setTextColor(mActivity.getResources().getColor(R.color.color212121));
                holder.iv.setVisibility(View.GONE);
            }
            // Captures the bind-time position; every setData calls notifyDataSetChanged, which
            // rebinds the rows, so the index matches the list on screen.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.setOnItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        /**
         * tv and iv are filled by ButterKnife.bind through the matching binding class.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv;
            ImageView iv;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

        /**
         * Receives the adapter position of the tapped row.
         */
        public interface OnItemClickListener {
            void setOnItemClick(int pos);
        }
    }

    /**
     * One row of the region picker: citValue holds the region id as text, cityName the label, and
     * pos the parent index (province index for cities, city index for districts, 0 for provinces).
     */
    public class ChooseCity {
        public boolean isChecked;
        public String citValue;
        public String cityName;
        public int pos;

    }

    /**
     * Applies edit (true) or read (false) mode: toolbar text and colour, whether the four text
     * fields take focus, their hints, the note counter, and the required tips. In edit mode the
     * logo tip shows only when headUrl and headimgurl are both empty, and the QR tip only when
     * codeUrl and qrcodeUrl are both empty.
     */
    void change(boolean is) {
        if (is) {
            tv_save.setText("保存");
            tv_save.setTextColor(getResources().getColor(R.color.new_red));

        } else {
            tv_save.setText("编辑");
            tv_save.setTextColor(getResources().getColor(R.color.color999999));
        }
        // Focusable, clickable and focusable-in-touch-mode are set together so that in read mode
        // the fields take no focus and no keyboard appears.
        et_name.setFocusable(is);
        et_name.setClickable(is);
        et_name.setFocusableInTouchMode(is);

        et_company_home.setFocusable(is);
        et_company_home.setClickable(is);
        et_company_home.setFocusableInTouchMode(is);

        et_wx.setFocusable(is);
        et_wx.setClickable(is);
        et_wx.setFocusableInTouchMode(is);

        et_content.setFocusable(is);
        et_content.setClickable(is);
        et_content.setFocusableInTouchMode(is);

        if (is) {
            et_content.setHint("请填写店铺简介");
            et_name.setHint("请填写店铺名称(必填),最多20个字");
            et_company_home.setHint("请填写座机号");
            et_wx.setHint("请填写微信号");
            if(headUrl == null || headUrl.equals("")){
                if(headimgurl == null || headimgurl.equals("")){
                    tv_need_logo.setVisibility(View.VISIBLE);
                }else{
                    tv_need_logo.setVisibility(View.GONE);
                }
            }else{
                tv_need_logo.setVisibility(View.GONE);
            }

            tv_info_num.setVisibility(View.VISIBLE);

            if( (codeUrl == null || codeUrl.equals("")) && (qrcodeUrl == null || qrcodeUrl.equals("") )){
                tv_need_code.setVisibility(View.VISIBLE);
            }else{
                tv_need_code.setVisibility(View.GONE);
            }
        } else {
            et_content.setHint("");
            et_name.setHint("");
            et_company_home.setHint("");
            tv_need_logo.setVisibility(View.GONE);
            tv_need_code.setVisibility(View.GONE);
            tv_info_num.setVisibility(View.GONE);
            et_wx.setHint("");

        }
    }

    //设置分割线的颜色
    private void setNumberPickerDividerColor(NumberPicker np) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    //设置分割线颜色值
                    pf.set(np, new ColorDrawable(ContextCompat.getColor(this, R.color.color_eeeeee)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stops after the first field with that name.
                break;
            }
        }

    }

    //第一级省
    protected String[] setPickerValues1(CityNumberPicker picker1, List<CityBean.ReturnData> provinceList) {
        List<String> datas1 = new ArrayList<>();
        for (int i = 0; i < provinceList.size(); i++) {
            datas1.add(provinceList.get(i).getName());
        }
        String[] displayedValues1 = datas1.toArray(new String[datas1.size()]);
        picker1.setMinValue(0);
        picker1.setMaxValue(0);
        // An empty list leaves the range at 0..0 and the earlier labels in place.
        if (displayedValues1.length > 0) {
            picker1.setDisplayedValues(displayedValues1);
        }
        if (datas1.size() > 0) {
            picker1.setMaxValue(datas1.size() - 1);
        }
        return displayedValues1;
    }

    //第二级市
    protected void setThirdLevel1(CityNumberPicker picker2_1, List<CityBean.Data> valueList) {
        List<String> datas1 = new ArrayList<>();
        String[] displayedValues11 = {};
        for (int i = 0; i < valueList.size(); i++) {
            datas1.add(valueList.get(i).getName());
            displayedValues11 = datas1.toArray(new String[datas1.size()]);
            picker2_1.setMinValue(0);
            picker2_1.setMaxValue(0);
            picker2_1.setDisplayedValues(displayedValues11);
            picker2_1.setMaxValue(datas1.size() - 1);
        }


    }

    //第三级区
    protected void setThirdLevel2(CityNumberPicker picker3_1, List<CityBean.Regions> valueList) {
        List<String> datas1 = new ArrayList<>();
        String[] displayedValues11 = {};
        for (int i = 0; i < valueList.size(); i++) {
            datas1.add(valueList.get(i).getName());
            displayedValues11 = datas1.toArray(new String[datas1.size()]);
            picker3_1.setMinValue(0);
            picker3_1.setMaxValue(0);
            picker3_1.setDisplayedValues(displayedValues11);
            picker3_1.setMaxValue(datas1.size() - 1);
        }
    }

    /**
     * Loads the region tree once per onCreate; CityDialog can use it only after this response has
     * replaced provinceList.
     */
    void getCity() {
        RestClient.apiService().getCityMsg().enqueue(new Callback<CityBean>() {
            @Override
            public void onResponse(Call<CityBean> call, Response<CityBean> response) {
                if (!RestClient.processResponseError(ShopMessageActivity.this, response)) return;
                provinceList.clear();
                provinceList = response.body().getReturnData();
            }

            @Override
            public void onFailure(Call<CityBean> call, Throwable t) {
                RestClient.processNetworkError(ShopMessageActivity.this, t);
            }
        });
    }
    /**
     * Second main-thread handler, used only for the progress text in uploadAttachsImage.
     */
    private Handler handlerImg = new Handler();
    /**
     * QR code URL from uploadAttachsImage; change() counts a non-empty value as an existing QR
     * code.
     */
    private String qrcodeUrl;

    List<String> imageUrlList = new ArrayList<>();
    Map<String, String> imageUrlMap = new HashMap<>();
    String imageUlrs = "";
}
