/*
 * Collects a product's detail text and purchase notes in two rich-text web editors and its share
 * text in a plain text box, then submits all three as step 3 of a product update. The launching
 * intent supplies the product id and, when an existing product is being edited, the earlier
 * contents that preload the views. Each image button checks camera and storage permissions, then
 * opens a picture picker. The picked files are uploaded on a background pool, and the returned
 * URLs are inserted on the main thread into the editor that selectOne points at. Each editor's
 * text listener then adds a width style to the new images, using the isAddImg flags and position
 * counters that the upload code sets.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.cytatia.goodshop.MyApplication;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.PageQueryProductEntity;
import com.cytatia.goodshop.bean.UpdateProductEntity;
import com.cytatia.goodshop.bean.UploadAvatarJSON;
import com.cytatia.goodshop.global.ApiManager;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.PictureVideoUtil;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.RichEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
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

public class LaunchProductActivity extends BaseActivity {
    @BindView(R.id.editor)
    RichEditor mEditor;
    @BindView(R.id.editor_msg)
    RichEditor mEditor_msg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_expand_intro)
    TextView tv_expand_intro;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.tv_expand_detail)
    TextView tv_expand_detail;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.tv_expand_share)
    TextView tv_expand_share;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.et_share)
    EditText et_share;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * URLs returned by the latest upload batch. The list is cleared before each batch and filled
     * from upload callbacks, which run off the main thread under this list's own lock. It is read
     * on the main thread only after every upload has finished. Its size also tells both text
     * listeners how many styling passes to run.
     */
    List<String> picPathList = new ArrayList<>();
    /**
     * Product id from the intent extra "data". It is sent as the update's id and is null if the
     * extra is absent.
     */
    String data;
    /**
     * Latest HTML reported by mEditor's listener. submitTextTop holds the same for mEditor_msg.
     */
    String submitText = "";
    String submitTextTop = "";

    /**
     * Set after an upload into mEditor that returned at least one URL. While it is true, each text
     * change in mEditor rewrites its img tags, and the listener clears it once imgPos reaches the
     * list size. isAddImgTop plays the same part for mEditor_msg.
     */
    private boolean isAddImg = false;
    private boolean isAddImgTop = false;
    /**
     * Counts styling passes, starting at 1. It is reset to 1 when the last expected pass clears
     * the matching flag.
     */
    int imgPos = 1;
    int imgTopPos = 1;
    /**
     * Chooses the editor that receives uploaded images: false targets mEditor through the ll_img
     * button, and true targets mEditor_msg through ll_img_1. It starts as true.
     */
    boolean selectOne = true;
    /**
     * True when an existing product is being edited. It makes onCreate preload the views and marks
     * the submission as an update.
     */
    boolean change;
    PageQueryProductEntity.Data changeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_product);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // When change is true, changeData must be present, because the preload at the end of
        // onCreate dereferences it without a check.
        data = getIntent().getStringExtra("data");
        change = getIntent().getBooleanExtra("change", false);
        changeData = (PageQueryProductEntity.Data) getIntent().getSerializableExtra("changeData");

        mEditor.setEditorFontSize(14);
        mEditor.setEditorFontColor(getResources().getColor(R.color.color212121));
        mEditor.setPadding(16, 16, 16, 0);
        mEditor_msg.setEditorFontSize(14);
        mEditor_msg.setEditorFontColor(getResources().getColor(R.color.color212121));
        mEditor_msg.setPadding(16, 16, 16, 0);
        // Mixed content mode lets https editor pages show images from plain http URLs. This
        // applies from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mEditor.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            mEditor_msg.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Lets both web views fetch images from network URLs, since uploaded images are inserted
        // by their remote URL.
        mEditor.getSettings().setBlockNetworkImage(false);
        mEditor_msg.getSettings().setBlockNetworkImage(false);
        mEditor.setPlaceholder("请输入购商品详情");
        mEditor_msg.setPlaceholder("请输入购买须知");
        // Stores every reported HTML in submitText, which clickNext does not read because it asks
        // the editor for fresh HTML. The image-style rewrite below runs only while an upload into
        // this editor is pending.
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {

            @Override
            public void onTextChange(String text) {
                Log.e("text", "监听" + text);
                submitText = text;
                List<String> strs = new ArrayList();
                List<String> strs2 = new ArrayList();
                if (text.contains("</")) {
                    strs = Arrays.asList(text.split("</"));
                    Log.e("list", strs.toString());
                    for (int i = strs.size() - 1; i >= 0; i--) {
                        String str = strs.get(i).toString();
                        String substr = str.substring(str.length() - 1, str.length());
                        if (substr.equals(">")) {
                            strs2.add(strs.get(i));
                        } else {
                            break;
                        }
                    }
                }

                // Only images without the style get it, so each image carries the attribute once
                // however many passes run. For example, with 3 uploaded images,
                // isAddImg clears on the pass where imgPos reaches 3.
                if (submitText.contains("<img") && isAddImg) {
                    // The negative lookahead skips any img tag whose attributes, up to the next >,
                    // already contain max-width:98%. For example, <img src='a'> becomes <img
                    // style='max-width:98%;height:auto;' src='a'>, while a tag that was already
                    // rewritten stays as it is.
                    String html = submitText.replaceAll("<img(?![^>]*max-width:98%)", "<img style='max-width:98%;height:auto;'");
                    mEditor.setHtml(html);
                    if (picPathList.size() == imgPos) {
                        imgPos = 1;
                        isAddImg = false;
                    } else {
                        imgPos++;
                    }
                    // Puts focus back in this editor after setHtml has replaced its whole content.
                    mEditor.focusEditor();
                }
            }
        });
        // Mirror of the mEditor listener, using submitTextTop, isAddImgTop and imgTopPos. The pass
        // count still comes from the shared picPathList.
        mEditor_msg.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {

            @Override
            public void onTextChange(String text) {
                Log.e("text", "监听" + text);
                submitTextTop = text;
                List<String> strs = new ArrayList();
                List<String> strs2 = new ArrayList();
                if (text.contains("</")) {
                    strs = Arrays.asList(text.split("</"));
                    Log.e("list", strs.toString());
                    for (int i = strs.size() - 1; i >= 0; i--) {
                        String str = strs.get(i).toString();
                        String substr = str.substring(str.length() - 1, str.length());
                        if (substr.equals(">")) {
                            strs2.add(strs.get(i));
                        } else {
                            break;
                        }
                    }
                }

                if (submitTextTop.contains("<img") && isAddImgTop) {
                    String html = submitTextTop.replaceAll("<img(?![^>]*max-width:98%)", "<img style='max-width:98%;height:auto;'");
                    mEditor_msg.setHtml(html);
                    if (picPathList.size() == imgTopPos) {
                        imgTopPos = 1;
                        isAddImgTop = false;
                    } else {
                        imgTopPos++;
                    }
                    mEditor_msg.focusEditor();
                }

            }
        });
        // Shows the share text's length after trimming, so "  ab " displays 2.
        et_share.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_num.setText(et_share.getText().toString().trim().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Preloads all three inputs from changeData's exts, so that a resubmission starts from the
        // stored values.
        if (change) {
            mEditor.setHtml(changeData.getExts().getProductInfo());
            mEditor_msg.setHtml(changeData.getExts().getSpecialTip());
            et_share.setText(changeData.getExts().getShareContent());
            // Runs after setText has already fired the watcher, and shows the same trimmed count.
            tv_num.setText(et_share.getText().toString().trim().length() + "");
        }
    }

    /**
     * tv_edit closes the screen. Each expand button uses its own label text as its state: if the
     * label is "收起", the section is hidden and the label swapped to "展開"-style text "展开"; any
     * other label shows the section and sets "收起".
     */
    @OnClick({R.id.tv_expand_intro, R.id.tv_expand_detail, R.id.tv_expand_share, R.id.tv_edit})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                finish();
                break;
            case R.id.tv_expand_intro:
                if (tv_expand_intro.getText().toString().equals("收起")) {
                    tv_expand_intro.setText("展开");
                    ll_1.setVisibility(View.GONE);
                } else {
                    tv_expand_intro.setText("收起");
                    ll_1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_expand_detail:
                if (tv_expand_detail.getText().toString().equals("收起")) {
                    tv_expand_detail.setText("展开");
                    ll_2.setVisibility(View.GONE);
                } else {
                    tv_expand_detail.setText("收起");
                    ll_2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_expand_share:
                if (tv_expand_share.getText().toString().equals("收起")) {
                    tv_expand_share.setText("展开");
                    ll_3.setVisibility(View.GONE);
                } else {
                    tv_expand_share.setText("收起");
                    ll_3.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick(R.id.tv_next)
    void clickNext() {
        // Purchase notes are checked before details, so when both are empty only the
        // purchase-notes message appears.
        if (mEditor_msg.getHtml().isEmpty()) {
            Util.toast(this, "请输入购买须知");
            return;
        }
        if (mEditor.getHtml().isEmpty()) {
            Util.toast(this, "请输入商品详情");
            return;
        }
        UpdateProductEntity.UpData upData = new UpdateProductEntity.UpData();
        upData.setId(data);
        // The update flag is set only when editing; a new product leaves it at the bean's default.
        if (change) {
            upData.setUpdate(true);
        }
        upData.setProductInfo(mEditor.getHtml());//商品详情
        upData.setShareContent(et_share.getText().toString());//朋友圈文案
        upData.setSpecialTip(mEditor_msg.getHtml());//购买须知
        // Marks this submission as step 3 of the product update.
        upData.setStep("3");//从哪步更新
        Map map = new HashMap();
        map.put("id", data);
        map.put("productInfo", mEditor.getHtml());//商品详情
        map.put("shareContent", et_share.getText().toString());//朋友圈文案
        map.put("specialTip", mEditor_msg.getHtml());//购买须知
        map.put("step", "3");//从哪步更新

        // The request runs asynchronously. Only when processResponseError returns true does the
        // app's exit routine run and this screen close. A transport failure goes to
        // processNetworkError, and the screen stays open.
        RestClient.apiService().updateProduct(upData).enqueue(new Callback<UpdateProductEntity>() {
            @Override
            public void onResponse(Call<UpdateProductEntity> call, Response<UpdateProductEntity> response) {
                if (RestClient.processResponseError(LaunchProductActivity.this, response)) {
                    MyApplication.getInstance().exit();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<UpdateProductEntity> call, Throwable t) {
                RestClient.processNetworkError(LaunchProductActivity.this, t);
            }
        });
    }

    /**
     * Targets mEditor, because selectOne is set to false before the picker opens. The picker opens
     * only when camera, read-storage and write-storage permissions are all already granted.
     * Otherwise all three are requested under code 1001, and nothing else happens in this call.
     */
    @OnClick(R.id.ll_img)
    void action_insert_image() {
        selectOne = false;
        if (!mEditor.hasFocus()) {
            mEditor.focusEditor();
        }
        if ((mEditor.getHtml() != null) && (!mEditor.getHtml().equals(""))) {
            String html = mEditor.getHtml();
            for (int i = 0; i < html.length(); i++) {
                if (i < html.length() - 13) {
                    // result is not used
                    html.substring(i, i + 13).equals("https://image");
                }
            }
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1001);
        } else {
            // Request code 189 is one of the two codes that onActivityResult accepts for picked
            // images.
            PictureVideoUtil.setPictureChoice(LaunchProductActivity.this, 1, true, false, null, 189);
        }
    }

    /**
     * Same steps as action_insert_image, but it targets mEditor_msg, sets selectOne to true and
     * uses request code 289.
     */
    @OnClick(R.id.ll_img_1)
    void action_insert_image1() {
        selectOne = true;
        if (!mEditor_msg.hasFocus()) {
            mEditor_msg.focusEditor();
        }
        if ((mEditor_msg.getHtml() != null) && (!mEditor_msg.getHtml().equals(""))) {
            String html = mEditor_msg.getHtml();
            for (int i = 0; i < html.length(); i++) {
                if (i < html.length() - 13) {
                    // result is not used
                    html.substring(i, i + 13).equals("https://image");
                }
            }
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1001);
        } else {
            PictureVideoUtil.setPictureChoice(LaunchProductActivity.this, 1, true, false, null, 289);
        }
    }

    /**
     * Both request codes take the same path, because the target editor comes from selectOne and
     * not from the code. Only the first item's path is checked before the old URLs are cleared and
     * the whole selection is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == 189 || requestCode == 289)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.get(0).getPath() != null) {
                picPathList.clear();
                uploadAttachsImage(selectList);
            }
        }
    }

    int index = 0;

    /**
     * Runs on a new thread so that it can block. A latch sized to the selection is counted down
     * once per item, in one of three ways: the item has no real path, its upload fails, or its URL
     * arrives. await therefore returns only when every item is settled. For example, with 3 picks
     * where one has no path, the latch drops to 2 at once and then waits for two callbacks. URLs
     * are appended in completion order, so they may not follow the order they were picked in.
     */
    private void uploadAttachsImage(final List<LocalMedia> localMediaList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final RestClient.ApiService service = ApiManager.getApiService();
                // Uploads subscribe on this fixed pool of 9 threads. The pool is shut down once
                // the latch has opened.
                ExecutorService pool = Executors.newFixedThreadPool(9);

                final int count = localMediaList.size();

                final CountDownLatch doneSignal = new CountDownLatch(count);
                long start = System.currentTimeMillis();
                for (int i = 0; i < count; ++i) {
                    LocalMedia media = localMediaList.get(i);
                    index = i;
                    final String finalFilePath = Util.getRealPathFromURI(LaunchProductActivity.this, media.getPath());

                    // Counting down here keeps a file that cannot be resolved from blocking await
                    // forever.
                    if (finalFilePath == null) {
                        doneSignal.countDown();
                        continue;
                    }

                    // Results are delivered on the computation scheduler, so onNext and onError
                    // run off the main thread. That is why the list append below is synchronized.
                    service.uploadAttach(RequestBody.create(MediaType.parse("image/*"), Util.getFileSize(LaunchProductActivity.this, new File(finalFilePath))))
                            .subscribeOn(Schedulers.from(pool))
                            .observeOn(Schedulers.computation())
                            .subscribe(new Subscriber<UploadAvatarJSON>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    doneSignal.countDown();
                                    Log.e("UPLOAD FAILED -------->", finalFilePath);
                                }

                                @Override
                                public void onNext(UploadAvatarJSON s) {
                                    List<UploadAvatarJSON.ReturnDataBean> returnDataBeen = new ArrayList<>();
                                    returnDataBeen.clear();
                                    // Converts getReturnData to a typed list by serialising it to
                                    // JSON and parsing it back. Only the first entry's URL is
                                    // kept.
                                    returnDataBeen = JSONArray.parseArray(JSONArray.toJSONString(s.getReturnData()), UploadAvatarJSON.ReturnDataBean.class);
                                    Log.e("UPLOADED IMAGE URL -->", returnDataBeen.get(0).getFileAllUrl());
                                    synchronized (picPathList) {
                                        picPathList.add(returnDataBeen.get(0).getFileAllUrl());
                                    }
                                    doneSignal.countDown();
                                }
                            });
                }
                try {
                    // If the wait is interrupted, the trace is printed and whatever URLs have
                    // arrived so far are still inserted.
                    doneSignal.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                long end = System.currentTimeMillis();
                Log.e("IMAGE UPLOAD COMPLETED", end - start + "");
                pool.shutdown();

                // The handler was created when the activity was constructed on the main thread, so
                // this runnable runs where the web views may be touched.
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (selectOne) {
                            // The flag is raised before the inserts, so the text changes the
                            // inserts cause trigger the style rewrite. It stays false when every
                            // upload failed.
                            isAddImgTop = !picPathList.isEmpty();
                            for (int i = 0; i < picPathList.size(); i++) {
                                mEditor_msg.insertImage(picPathList.get(i), "dachshund");
                            }
                        } else {
                            isAddImg = !picPathList.isEmpty();
                            for (int i = 0; i < picPathList.size(); i++) {
                                mEditor.insertImage(picPathList.get(i), "dachshund");
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Bound to the looper of the thread that constructs the activity. The upload thread uses it to
     * post its editor updates.
     */
    private Handler handler = new Handler();
}
