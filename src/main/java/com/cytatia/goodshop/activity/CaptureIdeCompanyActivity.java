/*
 * Drives a two-step merchant verification form and its submission. Step one collects a company
 * name, a registration number and a licence photo. Step two collects a person's name, an ID
 * number, three ID photos and up to two optional extra images shown in a grid. Each photo is
 * picked through a bottom dialog, previewed with Glide and uploaded, and the returned URL is kept
 * in a String field where empty means no image yet. When an existing record arrives in data, it
 * prefills the form and refills any empty URL field as the user edits; a final submit posts
 * everything as one JSON object and shows a success panel that closes the page after three
 * seconds.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ImageMoreAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.PlatformAuditEntity;
import com.cytatia.goodshop.bean.UploadAvatarJSON;
import com.cytatia.goodshop.bean.VerifyDetailListBean;
import com.cytatia.goodshop.global.ApiManager;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.PictureVideoUtil;
import com.cytatia.goodshop.util.RxRegUtils;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.SystemBarHelper;
import com.cytatia.goodshop.util.ToastUtils;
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

/**
 * stepSet selects the panel and the checks that apply: 1 shows nested_first, 2 shows
 * nested_second, and 3 is the success panel. btn_sure has two looks: bg_logout with white text
 * when the current step looks complete, and bg_set_name with grey text otherwise. The look is only
 * a hint, because the click handler checks every field again and returns early, sometimes with a
 * toast, when one is missing.
 */
public class CaptureIdeCompanyActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.type_name)
    TextView typeName;
    @BindView(R.id.tv_company)
    EditText tvCompany;
    @BindView(R.id.et_sum)
    EditText etSum;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.iv_delete3)
    ImageView iv_delete3;
    @BindView(R.id.rv_photos)
    RecyclerView recycler_photos;
    @BindView(R.id.ll_card_type)
    LinearLayout llCardType;
    @BindView(R.id.tv_business_license)
    TextView tvBusinessLicense;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_ide_face)
    ImageView ivIdeFace;
    @BindView(R.id.iv_ide_front)
    ImageView ivIdeFront;
    @BindView(R.id.iv_ide_back)
    ImageView ivIdeBack;
    @BindView(R.id.iv_miss)
    ImageView ivMiss;
    @BindView(R.id.rl_ide_face)
    RelativeLayout rlIdeFace;
    @BindView(R.id.rl_ide_front)
    RelativeLayout rlIdeFront;
    @BindView(R.id.rl_ide_back)
    RelativeLayout rlIdeBack;
    @BindView(R.id.nested_first)
    LinearLayout nested_first;
    @BindView(R.id.nested_second)
    LinearLayout nested_second;
    @BindView(R.id.step_one)
    TextView step_one;
    @BindView(R.id.step_two)
    TextView step_two;
    @BindView(R.id.step_three)
    TextView step_three;
    @BindView(R.id.step_two_tv)
    TextView step_two_tv;
    @BindView(R.id.step_three_tv)
    TextView step_three_tv;
    @BindView(R.id.tv_step2_1)
    TextView tv_step2_1;
    @BindView(R.id.tv_step2_2)
    TextView tv_step2_2;
    @BindView(R.id.tv_step2_3)
    TextView tv_step2_3;
    @BindView(R.id.step_line_one)
    View step_line_one;
    @BindView(R.id.step_line_two)
    View step_line_two;
    @BindView(R.id.ll_success)
    LinearLayout ll_success;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tool_title)
    RelativeLayout tool_title;
    @BindView(R.id.edit_sure)
    TextView editSure;
    /**
     * Shows the optional extra images in a four-column grid and reports taps on its add cell.
     */
    private ImageMoreAdapter uploadAdapter;
    /**
     * Launch extra "type"; it stays null when the intent carries none, which the equals check in
     * onCreate allows for.
     */
    private String type = "";
    /**
     * Current form step: 1, 2, or 3 after a successful submit. The watchers and upload callbacks
     * read it to decide which fields count toward the button look.
     */
    private int stepSet = 1;
    /**
     * URL of the uploaded licence image. It stays empty until an upload succeeds or a watcher or
     * the step-one check copies it from data, and the licence delete icon sets it back to empty.
     */
    private String commercialImg = "";
    /**
     * handImg, frontImg and backImg follow the same rule for the handheld, front and back ID
     * photos; step two needs all three non-empty.
     */
    private String handImg = "";
    private String frontImg = "";
    private String backImg = "";
    /**
     * First and second extra image URLs, sent as extUrl and extTwoUrl; they stay empty when no
     * extra image exists.
     */
    private String moreImg1 = "";
    private String moreImg2 = "";
    /**
     * Launch extra that decides whether editSure is shown; platformAudit passes it on to
     * ScanIDEGetActivity.
     */
    private boolean isFirstCapture = false;
    /**
     * Existing verification record from a Serializable extra, or null for a new submission. When
     * present, its id is sent with the submit and its image URLs stand in for any empty URL field.
     */
    private VerifyDetailListBean.Data data;
    /**
     * Created while the activity object is built on the main thread, so posts run there;
     * uploadAttachsImage uses it to get back to the main thread before touching the adapter.
     */
    private Handler handler = new Handler();
    /**
     * Drives the countdown label on the success panel; it is created only after a successful
     * submit and cancelled in onDestroy.
     */
    private MyCountDownTimer mCountDownTimer;
    private Handler handlerTime = new Handler();
    /**
     * Holds the latest photo source dialog; each saveBtn call replaces it.
     */
    Dialog bottomDialog = null;
    private int index = 0;
    /**
     * Extra image URLs, shared by reference with the grid adapter and written from upload threads
     * under its own lock. Its size limits how many more images the picker offers.
     */
    List<String> arrayList = new ArrayList<>();
    /**
     * Posted to handlerTime three seconds after a successful submit.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            finish();//关闭当前页面
        }
    };

    /**
     * Reads the launch extras before initView, because initView prefills from data and the
     * watchers it installs read data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_ide_company);
        // Binding must happen before any annotated view field is used, which starts on the next
        // line.
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, tool_title);
        type = getIntent().getStringExtra("type");
        isFirstCapture = getIntent().getBooleanExtra("isFirstCapture", false);
        data = (VerifyDetailListBean.Data) getIntent().getSerializableExtra("getData");
        initView();
        // The block below sets editSure's visibility in both of its branches, so whatever this
        // check does is replaced at once; the final state depends on isFirstCapture alone.
        if (type != null && type.equals("2")) {
            editSure.setVisibility(View.GONE);
        }

        // editSure starts platformAudit, which leads on to the ID scanning screen.
        if (isFirstCapture) {//首次
            editSure.setVisibility(View.VISIBLE);
        } else {//二次
            editSure.setVisibility(View.GONE);
        }
    }

    /**
     * Installs one watcher per text field, then the photo grid, then prefills from data. The
     * watchers must be attached before tvCompany.setText, so that prefilling runs the step-one
     * watcher.
     */
    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CaptureIdeCompanyActivity.this.finish();
            }
        });
        // Step-one watcher: the button gets the complete look only on step one, with both text
        // fields and the licence URL non-empty.
        tvCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty commercialImg is refilled from data on each edit. After the licence delete
                // icon clears it, typing here brings the submitted licence URL back when data has
                // one.
                if (commercialImg.isEmpty()) {
                    if (data != null && data.commercialImg != null && !data.commercialImg.isEmpty()) {
                        commercialImg = data.commercialImg;
                    }
                }
                // Example: with a company name entered, the number empty and a licence set, the
                // look is grey. Typing one digit into etSum runs the matching watcher there and
                // turns it white.
                if (stepSet == 1 && !etSum.getText().toString().equals("") && !s.toString().equals("") && !commercialImg.isEmpty()) {
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_logout));
                    btn_sure.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                    btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        // Mirrors the tvCompany watcher with the two fields swapped, so editing either field
        // re-evaluates step one.
        etSum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (commercialImg.isEmpty()) {
                    if (data != null && data.commercialImg != null && !data.commercialImg.isEmpty()) {
                        commercialImg = data.commercialImg;
                    }
                }
                if (stepSet == 1 && !tvCompany.getText().toString().equals("") && !s.toString().equals("") && !commercialImg.isEmpty()) {
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_logout));
                    btn_sure.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                    btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        // Step-two watcher for the person's name. It first refills all three ID image URLs from
        // data when they are empty, so an existing record counts as complete without new uploads.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (handImg.isEmpty()) {
                    if (data != null && data.handheldImg != null && !data.handheldImg.isEmpty()) {
                        handImg = data.handheldImg;
                    }
                }
                if (frontImg.isEmpty()) {
                    if (data != null && data.identityCardFrontImg != null && !data.identityCardFrontImg.isEmpty()) {
                        frontImg = data.identityCardFrontImg;
                    }
                }
                if (backImg.isEmpty()) {
                    if (data != null && data.identityCardBackImg != null && !data.identityCardBackImg.isEmpty()) {
                        backImg = data.identityCardBackImg;
                    }
                }
                // This needs stepSet 2, so typing here while step one is shown always leaves the
                // grey look.
                if (stepSet == 2 && !etId.getText().toString().equals("") && !s.toString().equals("") && !handImg.isEmpty() && !frontImg.isEmpty() && !backImg.isEmpty()) {
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_logout));
                    btn_sure.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                    btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        // Watcher for the ID number; it also turns the card-type label dark once any character is
        // entered and grey again when the field is cleared.
        etId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    tvCardType.setTextColor(getResources().getColor(R.color.color212121));
                } else {
                    tvCardType.setTextColor(getResources().getColor(R.color.color999999));
                }
                if (handImg.isEmpty()) {
                    if (data != null && data.handheldImg != null && !data.handheldImg.isEmpty()) {
                        handImg = data.handheldImg;
                    }
                }
                if (frontImg.isEmpty()) {
                    if (data != null && data.identityCardFrontImg != null && !data.identityCardFrontImg.isEmpty()) {
                        frontImg = data.identityCardFrontImg;
                    }
                }
                if (backImg.isEmpty()) {
                    if (data != null && data.identityCardBackImg != null && !data.identityCardBackImg.isEmpty()) {
                        backImg = data.identityCardBackImg;
                    }
                }
                // Same completeness rule as the name watcher, with the name read from etName and
                // the ID number from this edit.
                if (stepSet == 2 && !etName.getText().toString().equals("") && !s.toString().equals("") && !handImg.isEmpty() && !frontImg.isEmpty() && !backImg.isEmpty()) {
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_logout));
                    btn_sure.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                    btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        // The grid is set up before prefilling because initAdapter also reads data, for the extra
        // images.
        initAdapter();
        if (data != null) {
            // Prefill shows the record's images at once. The handheld, front and back URL fields
            // stay empty until a step-two watcher, an upload callback or the btn_sure checks copy
            // them from data.
            tvCompany.setText(data.nickname + "");//商户名字
            tvBusinessLicense.setVisibility(View.GONE);
            Glide.with(this).load(data.commercialImg).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivBusinessLicense);//营业执照
            Glide.with(this).load(data.handheldImg).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivIdeFace);//手持身份证人像面
            Glide.with(this).load(data.identityCardFrontImg).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivIdeFront);
            Glide.with(this).load(data.identityCardBackImg).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivIdeBack);
            // All four delete icons are shown because each slot already holds the record's
            // picture; the hint texts are hidden for the same reason.
            iv_delete.setVisibility(View.VISIBLE);
            iv_delete1.setVisibility(View.VISIBLE);
            iv_delete2.setVisibility(View.VISIBLE);
            iv_delete3.setVisibility(View.VISIBLE);
            tv_step2_1.setVisibility(View.GONE);
            tv_step2_2.setVisibility(View.GONE);
            tv_step2_3.setVisibility(View.GONE);
            // Filling tvCompany above has already run its watcher, which copies data.commercialImg
            // into commercialImg, so this check sees that image. etSum is never prefilled, so on entry
            // this branch still picks the grey look until a number is typed.
            if (stepSet == 1) {
                if (!tvCompany.getText().toString().equals("") && !etSum.getText().toString().equals("") && !commercialImg.isEmpty()) {
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_logout));
                    btn_sure.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                    btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        }
    }

    /**
     * Sets up the extra-image grid and, for an existing record, loads extUrl and then extTwoUrl
     * into arrayList. extTwoUrl is read only when extUrl is non-empty, so a record that has just
     * the second URL shows no extra image.
     */
    private void initAdapter() {
        recycler_photos.setLayoutManager(new GridLayoutManager(this, 4));
        uploadAdapter = new ImageMoreAdapter(this);
        recycler_photos.setAdapter(uploadAdapter);
        uploadAdapter.setOnItemClickListener(new ImageMoreAdapter.OnItemClickListener() {
            @Override
            public void setOnItemAdd(View view, int position) {
                // Asks for at most 2 - arrayList.size() images under result code 189. With one
                // image already in the list the picker allows one more; with two it allows zero.
                PictureVideoUtil.setPictureChoice(CaptureIdeCompanyActivity.this, 2 - arrayList.size(), true, false
                        , null, 189);
            }

            // Delete taps from the grid are ignored here, so arrayList, moreImg1 and moreImg2 keep
            // their values.
            @Override
            public void setOnItemDeleteClick(View view, int position) {

            }

            @Override
            public void setOnItem(String path) {
            }
        });
        if (data != null) {
            if (data.getExtUrl() != null && !data.getExtUrl().isEmpty()) {
                // Cleared first, so the record's URLs are the only entries.
                arrayList.clear();
                arrayList.add(data.getExtUrl());
                moreImg1 = data.getExtUrl();
                if (data.getExtTwoUrl() != null && !data.getExtTwoUrl().isEmpty()) {
                    arrayList.add(data.getExtTwoUrl());
                    moreImg2 = data.getExtTwoUrl();
                }
                uploadAdapter.setData(arrayList);
            }
        }
    }

    /**
     * Clears the ID number, which runs the etId watcher; an empty number gives the grey look.
     */
    public void onDelClicked() {
        etId.setText("");
    }

    /**
     * One handler for every bound button and image area; each case changes only the state that
     * belongs to its control.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_sure, R.id.iv_delete, R.id.iv_delete1, R.id.iv_delete2, R.id.iv_delete3,
            R.id.rl_photo_business, R.id.rl_ide_face, R.id.rl_ide_front, R.id.rl_ide_back, R.id.tv_home, R.id.edit_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks today's verification count on the server before moving on to scanning.
            case R.id.edit_sure:
                platformAudit();
                break;
            case R.id.btn_cancel:
                // From step two, goes back to step one without clearing any field, so entered text
                // and uploaded images are kept; from step one, closes the page.
                if (stepSet == 2) {
                    stepSet = 1;
                    nested_first.setVisibility(View.VISIBLE);
                    nested_second.setVisibility(View.GONE);
                    btn_sure.setText("下一步");
                    step_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ide_withdraw));
                    step_two.setTextColor(getResources().getColor(R.color.colorA3A3A3));
                    step_two_tv.setTextColor(getResources().getColor(R.color.color999999));
                    // The complete look is set without re-checking; step one can only be left
                    // through btn_sure after its checks have passed.
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_logout));
                    btn_sure.setTextColor(getResources().getColor(R.color.white));

                    step_one.setBackgroundDrawable(getResources().getDrawable(R.drawable.step_read));
                    step_one.setText("1");
                    step_one.setTextColor(getResources().getColor(R.color.white));
                } else {
                    finish();
                }
                break;
            case R.id.btn_sure:
                if (stepSet == 1) {
                    // Step-one checks run in this order: an empty company name returns silently,
                    // an empty number shows a toast, and a missing licence is taken from data or
                    // stops the step.
                    if (tvCompany.getText().toString().trim().equals("")) {
                        return;
                    } else if (etSum.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("三证合一号不能为空");
                        return;
                    }
                    if (commercialImg.isEmpty()) {
                        if (data != null && data.commercialImg != null && !data.commercialImg.isEmpty()) {
                            commercialImg = data.commercialImg;
                        } else {
                            return;
                        }
                    }
                    // Moving to step two: the first circle gets the done icon, the connecting line
                    // turns red, and the second circle becomes the current one.
                    stepSet = 2;
                    btn_sure.setText("提交");
                    step_one.setBackgroundResource(R.mipmap.iv_capture);
                    step_one.setText("");
                    step_line_one.setBackgroundColor(getResources().getColor(R.color.color_fc0f4a));
                    step_line_two.setBackgroundColor(getResources().getColor(R.color.color999999));
                    step_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.step_read));
                    step_two.setTextColor(getResources().getColor(R.color.white));
                    step_two_tv.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                    if (data != null) {
                        btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_logout));
                        btn_sure.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                        btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                    }
                    // Step two counts as complete here only if both of its text fields and all
                    // three URLs are already set, for example when the user returns from step one
                    // after filling them.
                    if (stepSet == 2) {
                        if (!etName.getText().toString().equals("") && !etId.getText().toString().equals("") && !handImg.isEmpty() && !frontImg.isEmpty() && !backImg.isEmpty()) {
                            btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_logout));
                            btn_sure.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                            btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                        }
                    }
                    nested_first.setVisibility(View.GONE);
                    nested_second.setVisibility(View.VISIBLE);
                } else if (stepSet == 2) {
                    // Step-two checks run in this order: an empty name or ID number returns
                    // silently, an ID number that fails RxRegUtils.validateIdCard shows a toast,
                    // and each missing photo is taken from data or stops the submit.
                    if (etName.getText().toString().trim().equals("")) {
                        return;
                    } else if (etId.getText().toString().trim().equals("")) {
                        return;
                    }
                    // Only the ends are trimmed here, while the number, the company name and the
                    // person's name below have every space removed; for example "91 33 01" is sent
                    // as "913301".
                    String oneId = etId.getText().toString().trim();
                    boolean isValidIdCard = RxRegUtils.validateIdCard(oneId);
                    if (!isValidIdCard) {
                        ToastUtils.showToastShort("请输入正确的身份证号码");
                        return;
                    }
                    if (handImg.isEmpty()) {
                        if (data != null && data.handheldImg != null && !data.handheldImg.isEmpty()) {
                            handImg = data.handheldImg;
                        } else {
                            return;
                        }
                    }
                    if (frontImg.isEmpty()) {
                        if (data != null && data.identityCardFrontImg != null && !data.identityCardFrontImg.isEmpty()) {
                            frontImg = data.identityCardFrontImg;
                        } else {
                            return;
                        }
                    }
                    if (backImg.isEmpty()) {
                        if (data != null && data.identityCardBackImg != null && !data.identityCardBackImg.isEmpty()) {
                            backImg = data.identityCardBackImg;
                        } else {
                            return;
                        }
                    }
                    // The arguments follow setData's parameter order: number, company name, front,
                    // back, person name, ID number, handheld, licence, then the two extra URLs.
                    setData(etSum.getText().toString().replace(" ", ""),
                            tvCompany.getText().toString().replace(" ", ""),
                            frontImg,//身份证头像面
                            backImg,//身份证国徽面
                            etName.getText().toString().replace(" ", ""),
                            oneId,
                            handImg,
                            commercialImg,
                            moreImg1,
                            moreImg2);
                }
                break;
            // Each delete case clears the Glide target, puts back the camera placeholder, empties
            // the matching URL field, shows that slot's hint and forces the grey look.
            case R.id.iv_delete://营业执照
                Glide.with(this).clear(ivBusinessLicense);
                ivBusinessLicense.refreshDrawableState();
                ivBusinessLicense.setImageResource(R.drawable.camera_recharge_button);
                commercialImg = "";
                iv_delete.setVisibility(View.GONE);
                tvBusinessLicense.setVisibility(View.VISIBLE);
                btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                break;
            case R.id.iv_delete1://手持身份证人像面
                Glide.with(this).clear(ivIdeFace);
                ivIdeFace.refreshDrawableState();
                ivIdeFace.setImageResource(R.drawable.camera_recharge_button);
                handImg = "";
                iv_delete1.setVisibility(View.GONE);
                tv_step2_1.setVisibility(View.VISIBLE);
                btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                break;
            case R.id.iv_delete2:
                Glide.with(this).clear(ivIdeFront);
                ivIdeFront.refreshDrawableState();
                ivIdeFront.setImageResource(R.drawable.camera_recharge_button);
                frontImg = "";
                iv_delete2.setVisibility(View.GONE);
                tv_step2_2.setVisibility(View.VISIBLE);
                btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                break;
            case R.id.iv_delete3:
                Glide.with(this).clear(ivIdeBack);
                ivIdeBack.refreshDrawableState();
                ivIdeBack.setImageResource(R.drawable.camera_recharge_button);
                backImg = "";
                iv_delete3.setVisibility(View.GONE);
                tv_step2_3.setVisibility(View.VISIBLE);
                btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                break;
            case R.id.rl_photo_business:
                // Each photo slot opens the source dialog with permission request code 1002 and
                // its own result code: 188 for the licence, 102 handheld, 103 front, 104 back.
                // onActivityResult routes results by these codes.
                saveBtn(1002, 188);
                break;
            case R.id.rl_ide_face://手持身份证人像面
                saveBtn(1002, 102);
                break;
            case R.id.rl_ide_front:
                saveBtn(1002, 103);
                break;
            case R.id.rl_ide_back:
                saveBtn(1002, 104);
                break;
            case R.id.tv_home:
                // Result code 2019 is returned to the caller before the page closes.
                setResult(2019);
                finish();
                break;
        }
    }

    /**
     * Handles only RESULT_OK, so a cancelled picker leaves everything unchanged. Each photo result
     * takes the first selected item, shows its compressed file in the slot and uploads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectList.get(0);
                    String compressPath = localMedia.getCompressPath();//获取压缩的路径
                    tvBusinessLicense.setVisibility(View.GONE);
                    Glide.with(this).load(compressPath).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivBusinessLicense);
                    // Only the licence branch skips the upload when the compressed path is null;
                    // the preview has already been requested either way.
                    if (compressPath != null) {
                        uploadAvatar(compressPath);//生成图片地址
                    }
                }
            } else if (requestCode == 102) {//手持身份证人像面
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectList.get(0);
                    String compressPath = localMedia.getCompressPath();//获取压缩的路径
                    Glide.with(this).load(compressPath).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivIdeFace);
                    uploadAvatar1(compressPath);//生成图片地址
                }
            } else if (requestCode == 103) {
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectList.get(0);
                    String compressPath = localMedia.getCompressPath();//获取压缩的路径
                    Glide.with(this).load(compressPath).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivIdeFront);
                    uploadAvatar2(compressPath);//生成图片地址
                }
            } else if (requestCode == 104) {
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectList.get(0);
                    String compressPath = localMedia.getCompressPath();//获取压缩的路径
                    Glide.with(this).load(compressPath).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivIdeBack);
                    uploadAvatar3(compressPath);//生成图片地址
                }
            } else if (requestCode == 189) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = selectList.get(0);
                if (localMedia.getPath() != null) {
                    uploadAttachsImage(selectList);//生成图片地址
                }
            } else {
                // Results 101 and 105 carry the chosen text in the "name" extra. It replaces the
                // company name or the number and runs that field's watcher.
                if (requestCode == 101) {
                    tvCompany.setText(data.getStringExtra("name"));
                } else if (requestCode == 105) {
                    etSum.setText(data.getStringExtra("name"));
                }
            }
        }
    }

    /**
     * Uploads the business licence photo and stores its URL in commercialImg.
     */
    protected void uploadAvatar(String filePath) {
        // Sends the file as the request body with an image media type. The response's returnData
        // is serialized to JSON and parsed back as a list of ReturnDataBean, and the first entry's
        // full URL is kept.
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        RestClient.apiService()
                .uploadAvatar(requestFile)
                .enqueue(new Callback<UploadAvatarJSON>() {
                    @Override
                    public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                        // processResponseError returns false for an error response, and then
                        // nothing here changes.
                        if (!RestClient.processResponseError(CaptureIdeCompanyActivity.this, response)) {
                            return;
                        }
                        UploadAvatarJSON uploadAvatarJSON = response.body();
                        List<UploadAvatarJSON.ReturnDataBean> listBeanTotals = new ArrayList<>();
                        listBeanTotals.clear();
                        List<UploadAvatarJSON.ReturnDataBean> listQualification = JSONArray.parseArray(JSONArray.toJSONString(uploadAvatarJSON.getReturnData())
                                , UploadAvatarJSON.ReturnDataBean.class);
                        UploadAvatarJSON.ReturnDataBean sponsorEntity = listQualification.get(0);
                        // Until this response arrives commercialImg keeps its old value, so the preview
                        // can already show the new photo while the button keeps the grey look.
                        commercialImg = sponsorEntity.getFileAllUrl();//照片
                        iv_delete.setVisibility(View.VISIBLE);
                        // commercialImg was just set, so only the step and the two text fields are
                        // checked; the step check keeps a late response from turning the button
                        // white while step two is shown.
                        if (stepSet == 1 && !tvCompany.getText().toString().equals("") && !etSum.getText().toString().equals("")) {
                            btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_logout));
                            btn_sure.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                            btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                        RestClient.processNetworkError(CaptureIdeCompanyActivity.this, t);
                    }
                });
    }

    /**
     * Uploads the handheld ID photo, stores its URL in handImg, and then re-evaluates step two.
     */
    protected void uploadAvatar1(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        RestClient.apiService()
                .uploadAvatar(requestFile)
                .enqueue(new Callback<UploadAvatarJSON>() {
                    @Override
                    public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                        if (!RestClient.processResponseError(CaptureIdeCompanyActivity.this, response)) {
                            return;
                        }
                        UploadAvatarJSON uploadAvatarJSON = response.body();
                        List<UploadAvatarJSON.ReturnDataBean> listBeanTotals = new ArrayList<>();
                        listBeanTotals.clear();
                        List<UploadAvatarJSON.ReturnDataBean> listQualification = JSONArray.parseArray(JSONArray.toJSONString(uploadAvatarJSON.getReturnData())
                                , UploadAvatarJSON.ReturnDataBean.class);
                        UploadAvatarJSON.ReturnDataBean sponsorEntity = listQualification.get(0);
                        handImg = sponsorEntity.getFileAllUrl();//照片
                        iv_delete1.setVisibility(View.VISIBLE);
                        tv_step2_1.setVisibility(View.GONE);
                        // The other two ID URLs are refilled from data first, so replacing one
                        // photo of an existing record is enough to make step two complete.
                        if (frontImg.isEmpty()) {
                            if (data != null && data.identityCardFrontImg != null && !data.identityCardFrontImg.isEmpty()) {
                                frontImg = data.identityCardFrontImg;
                            }
                        }
                        if (backImg.isEmpty()) {
                            if (data != null && data.identityCardBackImg != null && !data.identityCardBackImg.isEmpty()) {
                                backImg = data.identityCardBackImg;
                            }
                        }
                        // Example: on step two, with a name and ID number entered, a new handheld
                        // photo plus front and back from data gives the white look. With data null
                        // and no front photo, it stays grey.
                        if (stepSet == 2 && !etName.getText().toString().equals("") && !etId.getText().toString().equals("") && !handImg.isEmpty() && !frontImg.isEmpty() && !backImg.isEmpty()) {
                            btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_logout));
                            btn_sure.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                            btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                        RestClient.processNetworkError(CaptureIdeCompanyActivity.this, t);
                    }
                });
    }

    /**
     * Uploads the identity card front photo and stores its URL in frontImg.
     */
    protected void uploadAvatar2(String filePath) {
        // Same request and parsing as uploadAvatar; only the target field, the delete icon and the
        // hint that is hidden differ.
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        RestClient.apiService()
                .uploadAvatar(requestFile)
                .enqueue(new Callback<UploadAvatarJSON>() {
                    @Override
                    public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                        if (!RestClient.processResponseError(CaptureIdeCompanyActivity.this, response)) {
                            return;
                        }
                        UploadAvatarJSON uploadAvatarJSON = response.body();
                        List<UploadAvatarJSON.ReturnDataBean> listBeanTotals = new ArrayList<>();
                        listBeanTotals.clear();
                        List<UploadAvatarJSON.ReturnDataBean> listQualification = JSONArray.parseArray(JSONArray.toJSONString(uploadAvatarJSON.getReturnData())
                                , UploadAvatarJSON.ReturnDataBean.class);
                        UploadAvatarJSON.ReturnDataBean sponsorEntity = listQualification.get(0);
                        frontImg = sponsorEntity.getFileAllUrl();//头像面
                        iv_delete2.setVisibility(View.VISIBLE);
                        tv_step2_2.setVisibility(View.GONE);
                        if (handImg.isEmpty()) {
                            if (data != null && data.handheldImg != null && !data.handheldImg.isEmpty()) {
                                handImg = data.handheldImg;
                            }
                        }
                        if (backImg.isEmpty()) {
                            if (data != null && data.identityCardBackImg != null && !data.identityCardBackImg.isEmpty()) {
                                backImg = data.identityCardBackImg;
                            }
                        }
                        if (stepSet == 2 && !etName.getText().toString().equals("") && !etId.getText().toString().equals("") && !handImg.isEmpty() && !frontImg.isEmpty() && !backImg.isEmpty()) {
                            btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_logout));
                            btn_sure.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                            btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                        RestClient.processNetworkError(CaptureIdeCompanyActivity.this, t);
                    }
                });
    }

    /**
     * Uploads the ID back photo into backImg. Like the other two ID uploads, its callback refills
     * handImg and frontImg from data before the step-two check.
     */
    protected void uploadAvatar3(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        RestClient.apiService()
                .uploadAvatar(requestFile)
                .enqueue(new Callback<UploadAvatarJSON>() {
                    @Override
                    public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                        if (!RestClient.processResponseError(CaptureIdeCompanyActivity.this, response)) {
                            return;
                        }
                        UploadAvatarJSON uploadAvatarJSON = response.body();
                        List<UploadAvatarJSON.ReturnDataBean> listBeanTotals = new ArrayList<>();
                        listBeanTotals.clear();
                        List<UploadAvatarJSON.ReturnDataBean> listQualification = JSONArray.parseArray(JSONArray.toJSONString(uploadAvatarJSON.getReturnData())
                                , UploadAvatarJSON.ReturnDataBean.class);
                        UploadAvatarJSON.ReturnDataBean sponsorEntity = listQualification.get(0);
                        backImg = sponsorEntity.getFileAllUrl();
                        iv_delete3.setVisibility(View.VISIBLE);
                        tv_step2_3.setVisibility(View.GONE);
                        if (handImg.isEmpty()) {
                            if (data != null && data.handheldImg != null && !data.handheldImg.isEmpty()) {
                                handImg = data.handheldImg;
                            }
                        }
                        if (frontImg.isEmpty()) {
                            if (data != null && data.identityCardFrontImg != null && !data.identityCardFrontImg.isEmpty()) {
                                frontImg = data.identityCardFrontImg;
                            }
                        }
                        if (stepSet == 2 && !etName.getText().toString().equals("") && !etId.getText().toString().equals("") && !handImg.isEmpty() && !frontImg.isEmpty() && !backImg.isEmpty()) {
                            btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_logout));
                            btn_sure.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_set_name));
                            btn_sure.setTextColor(getResources().getColor(R.color.color999999));
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                        RestClient.processNetworkError(CaptureIdeCompanyActivity.this, t);
                    }
                });
    }

    /**
     * Uploads the selected extra images in parallel off the main thread and waits for all of them
     * before refreshing the grid. The latch starts at the number of selected items, and each item
     * counts it down once: when it is skipped, when it fails, or after its URL is stored.
     */
    private void uploadAttachsImage(List<LocalMedia> mediaList) {
        // A separate thread is used because latch.await below blocks until every upload has
        // reported.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final RestClient.ApiService service = ApiManager.getApiService();

                // Up to nine uploads run at once; with two selected images only two pool threads
                // are used.
                ExecutorService threadPoolExecutor = Executors.newFixedThreadPool(9);
                final int count = mediaList.size();
                // Example: two selected images give a latch of 2. One success and one error bring
                // it to 0 and release the wait.
                final CountDownLatch latch = new CountDownLatch(count);

                long startTime = System.currentTimeMillis();

                for (int i = 0; i < count; i++) {
                    LocalMedia file = mediaList.get(i);
                    index = i;
                    // A path that cannot be resolved skips that image but still counts down, so
                    // the wait can finish.
                    final String filePath = Util.getRealPathFromURI(CaptureIdeCompanyActivity.this, file.getPath());

                    if (filePath == null) {
                        latch.countDown();
                        continue;
                    }
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), Util.getFileSize(CaptureIdeCompanyActivity.this, new File(filePath)));
                    // Requests run on the pool and results arrive on the computation scheduler,
                    // not the main thread, so onNext must not touch views.
                    service.uploadAttach(requestFile)
                            .subscribeOn(Schedulers.from(threadPoolExecutor))
                            .observeOn(Schedulers.computation())
                            .subscribe(new Subscriber<UploadAvatarJSON>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed upload is only logged: no URL is added, but the
                                    // wait still ends.
                                    latch.countDown();
                                    Log.e("UPLOAD FAILED -------->", filePath);
                                }

                                @Override
                                public void onNext(UploadAvatarJSON s) {
                                    List<UploadAvatarJSON.ReturnDataBean> listBeanTotals = new ArrayList<>();
                                    listBeanTotals.clear();
                                    List<UploadAvatarJSON.ReturnDataBean> listQualification = JSONArray.parseArray(JSONArray.toJSONString(s.getReturnData())
                                            , UploadAvatarJSON.ReturnDataBean.class);
                                    UploadAvatarJSON.ReturnDataBean sponsorEntity = listQualification.get(0);
                                    Log.e("UPLOADED IMAGE URL -->", sponsorEntity.getFileAllUrl());
                                    // The lock guards arrayList because several results can arrive
                                    // at the same time on computation threads.
                                    synchronized (arrayList) {
                                        arrayList.add(sponsorEntity.getFileAllUrl());
                                        if (arrayList.size() > 0) {
                                            int size = arrayList.size();
                                            // moreImg1 and moreImg2 mirror the first two list
                                            // entries. Entries come in arrival order, so when the
                                            // list starts empty the faster of two uploads becomes
                                            // extUrl.
                                            moreImg1 = arrayList.get(0);
                                            if (size > 1) {
                                                moreImg2 = arrayList.get(1);
                                            }
                                        }
                                    }
                                    latch.countDown();
                                }
                            });
                }
                try {
                    // Blocks only this background thread; the main thread keeps running while
                    // uploads finish.
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Log.e("IMAGE UPLOAD COMPLETED", "" + (System.currentTimeMillis() - startTime));
                // shutdown lets the pool threads end once their queued work is done.
                threadPoolExecutor.shutdown();

                // The adapter is handed the updated list on the main thread, after every upload
                // has reported.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        uploadAdapter.setData(arrayList);
                    }
                });
            }
        }).start();
    }

    /**
     * Builds the submit payload from its arguments plus data and saved preferences, then posts it.
     * On success, the screen switches to step three.
     */
    private void setData(final String serialNumber, final String nickname, final String identityCardFrontImg, String identityCardBackImg, String name, String certificateNum
            , String handheldImg, final String commercialImg, String extUrl, String extTwoUrl) {
        final JsonObject object = new JsonObject();
        if (data != null) {
            // The id is sent, as a string, only for an existing record.
            object.addProperty("id", data.id + "");
        }
        object.addProperty("name", name);
        object.addProperty("serialNumber", serialNumber);
        // certificateType and subType are fixed strings; orgId is read from saved preferences at
        // submit time.
        object.addProperty("certificateType", "1");//证书类型 （1 身份证）
        object.addProperty("identityCardFrontImg", identityCardFrontImg + "");
        object.addProperty("identityCardBackImg", identityCardBackImg + "");
        object.addProperty("nickname", nickname + "");
        object.addProperty("certificateNum", certificateNum + "");
        object.addProperty("handheldImg", handheldImg + "");//手持身份证人
        object.addProperty("commercialImg", commercialImg + "");//营业执照
        object.addProperty("extUrl", extUrl + "");
        object.addProperty("extTwoUrl", extTwoUrl + "");
        object.addProperty("subType", "2");
        object.addProperty("orgId", SPUtil.getString("orgId") + "");
        RestClient.apiService()
                .getUserInfoAuth(object)
                .enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        if (!RestClient.processResponseError(CaptureIdeCompanyActivity.this, response)) {
                            return;
                        }
                        ToastUtils.showToastShort(response.body().getReturnMessage() + "");
                        // With stepSet at 3, the step checks in the watchers and upload callbacks
                        // no longer pass, so later events there can only give the grey look.
                        stepSet = 3;
                        step_line_one.setBackgroundColor(getResources().getColor(R.color.color_fc0f4a));
                        step_two.setBackgroundResource(R.mipmap.iv_capture);
                        step_two.setTextColor(getResources().getColor(R.color.white));
                        step_two.setText("");
                        editSure.setVisibility(View.GONE);
                        step_line_two.setBackgroundColor(getResources().getColor(R.color.color_fc0f4a));
                        step_three.setBackgroundDrawable(getResources().getDrawable(R.drawable.step_read));
                        step_three.setTextColor(getResources().getColor(R.color.white));
                        step_three_tv.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                        nested_first.setVisibility(View.GONE);
                        nested_second.setVisibility(View.GONE);
                        // Both buttons are hidden, so btn_sure's step cases can no longer be
                        // reached from the screen.
                        btn_sure.setVisibility(View.GONE);
                        btnCancel.setVisibility(View.GONE);
                        ll_success.setVisibility(View.VISIBLE);
                        // The timer runs 4000 ms with 1000 ms ticks, while the page closes after
                        // 3000 ms. The close therefore comes before the timer's own end, and
                        // onDestroy cancels the timer.
                        mCountDownTimer = new MyCountDownTimer(4000, 1000);
                        mCountDownTimer.start();
                        if (handlerTime != null && runnable != null) {
                            // handlerTime and runnable are assigned only where they are declared,
                            // so this check passes every time it runs.
                            handlerTime.postDelayed(runnable, 3000);//3秒后关闭页面
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        RestClient.processNetworkError(CaptureIdeCompanyActivity.this, t);
                    }
                });
    }

    /**
     * Returns the fixed screen name text.
     */
    protected String activityName() {
        return "身份证号码认证";
    }

    //选择拍照或相册的底部弹窗
    private void saveBtn(int request, int pictureCode) {
        // A new dialog is built on each tap. Its content is stretched to the screen width, and the
        // window is pinned to the bottom at full width and wrapped height.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentSave = LayoutInflater.from(this).inflate(R.layout.dialog_photo_choice_ide, null);
        bottomDialog.setContentView(contentSave);
        ViewGroup.LayoutParams layoutParams = contentSave.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentSave.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams1 = bottomDialog.getWindow().getAttributes();
        layoutParams1.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(layoutParams1);
        TextView tvMessage = (TextView) bottomDialog.findViewById(R.id.content_tv);
        TextView tvTip = (TextView) bottomDialog.findViewById(R.id.tv_tip);
        TextView tvShowDelete = (TextView) bottomDialog.findViewById(R.id.tv_delete);
        TextView tvMiss = (TextView) bottomDialog.findViewById(R.id.tv_miss);
        // Reuses a general dialog layout: the message is cleared, and the two option texts are set
        // to a camera label and a gallery label.
        tvMessage.setText("");
        tvTip.setText("拍照");
        tvShowDelete.setText("从手机相册选择");
        // The camera option dismisses the dialog and opens the camera with pictureCode; it does
        // not run the permission check used by the gallery option.
        tvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                //拍照
                PictureVideoUtil.setPictureIdeCamera(CaptureIdeCompanyActivity.this, pictureCode);
            }
        });

        tvShowDelete.setOnClickListener(new View.OnClickListener() {//相册
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // The gallery picker opens, with a limit of one image, only when the camera and
                // both storage permissions are granted. Otherwise the three permissions are
                // requested under request, and the picker does not open on this tap.
                if (ContextCompat.checkSelfPermission(CaptureIdeCompanyActivity.this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(CaptureIdeCompanyActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(CaptureIdeCompanyActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //选照片
                    PictureVideoUtil.setPictureIDEChoice(CaptureIdeCompanyActivity.this, 1, false
                            , false, null, pictureCode);
                } else {
                    //再次申请权限
                    ActivityCompat.requestPermissions(CaptureIdeCompanyActivity.this, new String[]{Manifest.permission.CAMERA
                            , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request);
                }
            }
        });
        // Closes the dialog without starting any picker.
        tvMiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }
            }
        });
        bottomDialog.show();
    }

    /**
     * Asks the server for this organisation's audit record. Unless today's count has reached
     * three, it opens ScanIDEGetActivity with the same isFirstCapture flag and closes this page.
     */
    void platformAudit() {
        RestClient.apiService()
                .platformAudit(SPUtil.getString("orgId"))
                .enqueue(new Callback<PlatformAuditEntity>() {
                    @Override
                    public void onResponse(Call<PlatformAuditEntity> call, Response<PlatformAuditEntity> response) {
                        if (!RestClient.processResponseError(CaptureIdeCompanyActivity.this, response)) {
                            return;
                        }
                        PlatformAuditEntity basicJSON = response.body();
                        // A null returnData skips the limit check and lets the user continue.
                        if (basicJSON.getReturnData() != null) {
                            // Example: a dayCount of 2 continues to scanning, while 3 or more
                            // shows the limit toast and stops.
                            if (basicJSON.getReturnData().getDayCount() >= 3) {
                                ToastUtils.showToastShort("今日验证次数超过3次，请明日再试");
                                return;
                            }
                        }
                        Intent intent = new Intent(CaptureIdeCompanyActivity.this, ScanIDEGetActivity.class).putExtra("isFirstCapture", isFirstCapture);
                        startActivityForResult(intent, 111);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<PlatformAuditEntity> call, Throwable t) {
                        RestClient.processNetworkError(CaptureIdeCompanyActivity.this, t);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to tv_home once the page is gone.
        if (mCountDownTimer != null) {//主页面销毁停止timer
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Writes the remaining whole seconds onto tv_home, then the plain label when time runs out.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_home.setText("返回首页");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 2500 ms left shows 2, and a value just under
            // 4000 shows 3.
            tv_home.setText("返回首页" + millisUntilFinished / 1000 + "S");
        }

    }
}
