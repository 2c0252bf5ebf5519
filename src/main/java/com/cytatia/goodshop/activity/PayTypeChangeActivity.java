/*
 * Runs a screen where a user applies to become a supplier or a distributor, chosen by the launch
 * extra type (2 or 1), and then pays or registers. onCreate copies launch extras into fields, then
 * requests a configuration whose home-page image URLs fill an image list, and whose video URL and
 * thumbnail set up the player. Tapping pay needs a non-empty orgId. Without one, a phone-binding
 * dialog takes a phone number and SMS code, sends the code and logs in. With one, whetherToPay
 * picks the free registration request or a purchase order that opens PayProviderActivity. The
 * fields orgId, mobile, code and myMap carry launch data into those requests and into the next
 * screens.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.marshalchen.ultimaterecyclerview.CustomUltimateRecyclerview;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.R2;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.ConfigurationBean;
import com.cytatia.goodshop.bean.RegisterRedNetBean;
import com.cytatia.goodshop.bean.SendMsgBean;
import com.cytatia.goodshop.bean.SerializableMap;
import com.cytatia.goodshop.bean.ServicePurchaseOrderBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.CountDownButtonHelper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.MyJzvdStd;
import com.cytatia.goodshop.util.RxRegUtils;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 付款方式
 */
public class PayTypeChangeActivity extends BaseActivity {
    @BindView(R2.id.recycler_view)
    CustomUltimateRecyclerview recycler_view;
    @BindView(R2.id.tv_purchasePrice)
    TextView tv_purchasePrice;
    @BindView(R2.id.tv_marketPrice)
    TextView tv_marketPrice;

    @BindView(R2.id.recyclerview_pic)
    RecyclerView recyclerview_pic;
    List<String> initImgList = new ArrayList<>();
    String price;
    int mpos;
    /**
     * Created by BindPhoneDialog and started by sendMobile after a successful send, so the dialog
     * must have been built before a code can be sent.
     */
    private CountDownButtonHelper mCountDownButtonHelper;
    //存储外层订单id
    long orderId = 0;
    /**
     * Starts as the mobile extra and is overwritten with the typed number when the dialog's
     * confirm button is tapped; it is forwarded to PayProviderActivity and PaySuccessActivity.
     */
    String mobile;
    Dialog dialog;
    String channelId;
    String promotionLevelId;
    /**
     * Read from the WxorgId extra. Null or empty means the user still has to bind a phone: the pay
     * button then reopens the dialog instead of sending a request. The 10005 login branch fills
     * it.
     */
    String orgId;

    /**
     * Launch code sent with the purchase order and passed on to PaySuccessActivity;
     * loginRegisterMsg's parameter of the same name hides this field inside that method.
     */
    String code;
    /**
     * Holds the return data of a successful sendMessage call; it is also written to preferences
     * under the key kecode.
     */
    String keycode;
    @BindView(R2.id.video_player)
    MyJzvdStd video_player;
    @BindView(R2.id.iv_video)
    ImageView iv_video;
    @BindView(R2.id.iv_play)
    ImageView iv_play;
    /**
     * The wxInfo extra, forwarded unchanged to both PayProviderActivity and PaySuccessActivity.
     */
    SerializableMap myMap;
    /**
     * 0 sends the free registration request and 1 creates a purchase order; any other value makes
     * the pay button do nothing once orgId is set.
     */
    int whetherToPay;
    /**
     * Added as isActivity to every request built here, but only when non-null and non-empty.
     */
    String isActivity;
    String DistributorId;
    @BindView(R2.id.tv_tile)
    TextView tv_tile;
    PicListAdapter adapter;
    /**
     * 1 or 2 picks the title and configuration type and is also sent as sourceType; any other
     * value leaves the title unchanged and loads no configuration.
     */
    int type;
    /**
     * setData stores this list object itself in the adapter, so URLs added here become the
     * adapter's rows.
     */
    List<String> imageLists = new ArrayList<>();
    int tId;
    PayTypeChangeActivity activity;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type_change);
        ButterKnife.bind(this);
        context = PayTypeChangeActivity.this;
        // Every extra is read before getConfiguration runs, because that request reads isActivity
        // from the field set a few lines below.
        tId = getIntent().getIntExtra("tId", 0);
        promotionLevelId = getIntent().getStringExtra("promotionLevelId");
        channelId = getIntent().getStringExtra("channelId");
        code = getIntent().getStringExtra("code");
        whetherToPay = getIntent().getIntExtra("whetherToPay", 0);
        orgId = getIntent().getStringExtra("WxorgId");
        mobile = getIntent().getStringExtra("mobile");
        isActivity = getIntent().getStringExtra("isActivity");
        DistributorId = getIntent().getStringExtra("DistributorId");
        tv_marketPrice.setText("¥" + getIntent().getStringExtra("marketPrice"));
        tv_marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
        myMap = (SerializableMap) getIntent().getSerializableExtra("wxInfo");
        type = getIntent().getIntExtra("type", 0);
        // One-column grid, so the configuration images stack vertically at full width.
        recyclerview_pic.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerview_pic.setNestedScrollingEnabled(false);//惯性
        // The adapter must exist before the configuration request is sent, since its callback
        // calls setData on it.
        adapter = new PicListAdapter(context);
        // Example: type 2 shows the supplier title and requests configuration type 4, which also
        // loads the supplier video; type 1 requests type 3.
        if (type == 2) {
            tv_tile.setText("申请成为供应商");
            getConfiguration(4);
        } else if (type == 1) {
            tv_tile.setText("申请成为分销商");
            getConfiguration(3);
        }
        price = getIntent().getStringExtra("price");
        tv_purchasePrice.setText(price);
        // Without an orgId the binding dialog opens as soon as the screen starts, not only when
        // pay is tapped.
        if (orgId == null || orgId.equals("")) {
            BindPhoneDialog();
        }
    }


    @Override

    public void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player library reports it handled the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R2.id.iv_back, R2.id.tv_pay, R2.id.iv_play})
    void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_pay) {
            // Pay needs a bound organisation; until the dialog's login fills orgId, tapping pay
            // only reopens the dialog.
            if (orgId == null || orgId.equals("")) {
                BindPhoneDialog();
            } else {
                if (whetherToPay == 0) {
                    // Free path: builds the registration request with fixed source 4 and
                    // sourceType taken from type.
                    Map map = new HashMap();
                    map.put("channelsId", channelId);
                    map.put("orgId", orgId + "");
                    map.put("promotionLevelId", promotionLevelId + "");
                    map.put("source", "4");
                    if (isActivity != null && !isActivity.equals("")) {
                        map.put("isActivity", isActivity);
                    }
                    map.put("sourceType", type + "");
                    free(map);

                } else if (whetherToPay == 1) {
                    getServicePurchaseOrder();
                }


            }
        } else if (i == R.id.iv_play) {
            // Hides the cover image and play icon so the player view underneath is visible while
            // it plays.
            iv_play.setVisibility(View.GONE);
            iv_video.setVisibility(View.GONE);
            video_player.startVideo();
        }
    }

    /**
     * Creates a purchase order and, on return code 0000, opens PayProviderActivity with the new
     * order id. orgId is saved to preferences before the request and again on success, and cleared
     * on any other return code.
     */
    void getServicePurchaseOrder() {
        Map map = new HashMap();
        map.put("id", tId + "");

        SPUtil.saveString("orgId", orgId + "");
        // Only a distributor application (type 1) sends promotionLevelId as supplierId; type 2
        // sends 0.
        if (type == 1)
            map.put("supplierId", promotionLevelId + "");
        else
            map.put("supplierId", "0");
        map.put("channelId", channelId + "");
        map.put("source", "4");
        map.put("sourceType", type + "");
        map.put("code", code + "");
        if (isActivity != null && !isActivity.equals("")) {
            map.put("isActivity", isActivity);
            // distributorId is added only inside the isActivity case and only when DistributorId
            // is not the text 0.
            if (!DistributorId.equals("0"))
                map.put("distributorId", DistributorId + "");
        }
        RestClient.apiService().getServicePurchaseOrder(map).enqueue(new Callback<ServicePurchaseOrderBean>() {
            @Override
            public void onResponse(Call<ServicePurchaseOrderBean> call, retrofit2.Response<ServicePurchaseOrderBean> response) {
                // Only return code 0000 counts as success here; the order id comes from the
                // response's return data.
                if ("0000".equals(response.body().getReturnCode())) {
                    orderId = response.body().getReturnData().getOrderId();//订单号
                    SPUtil.saveString("orgId", orgId);
                    Intent intent = new Intent(context, PayProviderActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("wxInfo", myMap);
                    startActivity(intent);

                } else {
                    // A failed order clears the saved orgId, so preferences do not keep it after a
                    // rejected order.
                    SPUtil.saveString("orgId", "");
                    ToastUtils.showToastShort(response.body().getReturnMessage() + "");
                }
            }

            @Override
            public void onFailure(Call<ServicePurchaseOrderBean> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    /**
     * pos is the configuration type (3 or 4, see onCreate). The callback appends home-page image
     * URLs to imageLists and attaches the adapter. For pos 4 it sets up the supplier video and
     * loads its thumbnail into both the player and the cover image. For pos 3 it sets up the
     * distributor video and loads its thumbnail into the cover image only.
     */
    void getConfiguration(int pos) {
        Map map = new HashMap();
        map.put("type", pos + "");//配置类型 3、分销商 4、供应商
        if (isActivity != null && !isActivity.equals("")) {
            map.put("isActivity", isActivity);
        }
        map.put("source", "1");
        RestClient.apiService().getConfiguration(map).enqueue(new Callback<ConfigurationBean>() {
            @Override
            public void onResponse(Call<ConfigurationBean> call, retrofit2.Response<ConfigurationBean> response) {
                // Nothing is loaded into a screen that is already gone.
                if (Util.isDestroy(PayTypeChangeActivity.this)) {
                    return;
                }
                // Missing return data or a missing home-page list just leaves imageLists as it
                // was.
                if (response.body().getReturnData() != null) {
                    if (response.body().getReturnData().getHomePage() != null) {
                        // URLs are appended rather than replacing the list, so each response adds
                        // its images after any already present.
                        for (int i = 0; i < response.body().getReturnData().getHomePage().size(); i++) {
                            imageLists.add(response.body().getReturnData().getHomePage().get(i));
                        }

                    }
                }
                // Attaching the adapter here, after the data arrives, is what makes the image list
                // appear.
                adapter.setData(imageLists);
                recyclerview_pic.setAdapter(adapter);
                // The player is set up only when the video URL is non-null; the thumbnails are
                // requested either way.
                if (response.body().getReturnData() != null && pos == 4) {
                    if (response.body().getReturnData().getSupplierVideoUrl() != null)
                        video_player.setUp(response.body().getReturnData().getSupplierVideoUrl(), "", 0);
                    Glide
                            .with(PayTypeChangeActivity.this)
                            .setDefaultRequestOptions(
                                    new RequestOptions()
                                            .fitCenter()
                            )

                            .load(response.body().getReturnData().getSupplierThumb())
                            .into(video_player.thumbImageView);
                    Glide.with(PayTypeChangeActivity.this)

                            .asBitmap()
                            .load(response.body().getReturnData().getSupplierThumb())
                            .into(iv_video);
                } else if (response.body().getReturnData() != null && pos == 3) {
                    if (response.body().getReturnData().getDistributorVideoUrl() != null)
                        video_player.setUp(response.body().getReturnData().getDistributorVideoUrl(), "", 0);
                    Glide.with(PayTypeChangeActivity.this)

                            .asBitmap()
                            .load(response.body().getReturnData().getDistributorThumb())
                            .into(iv_video);
                }


                // Copies the first image URL into initImgList and calls setData again, which
                // refreshes every row.
                if (imageLists != null && imageLists.size() > 0) {
                    initImgList.add(imageLists.get(0));
                    adapter.setData(imageLists);

                }
            }

            @Override
            public void onFailure(Call<ConfigurationBean> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    /**
     * 图片列表
     */
    static class PicListAdapter extends RecyclerView.Adapter<PicListAdapter.UnitItemHolder> {
        private Context mContext;
        /**
         * setData replaces this reference with the caller's list, so later changes to that list
         * show up on the next refresh.
         */
        private List<String> picList = new ArrayList<>();
        PicListAdapter.notify notify;

        interface notify {
            void isPos(int pos);
        }

        public void notify(PicListAdapter.notify notify) {
            this.notify = notify;
        }

        public PicListAdapter(Context context) {
            super();
            this.mContext = context;

        }

        /**
         * Keeps the given list object, not a copy, and redraws every row.
         */
        public void setData(List<String> data) {
            this.picList = data;
            notifyDataSetChanged();

        }

        @Override
        public PicListAdapter.UnitItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_register_home_pic, viewGroup, false);

            PicListAdapter.UnitItemHolder itemHolder = new PicListAdapter.UnitItemHolder(view);
            return itemHolder;
        }

        @Override
        public void onBindViewHolder(final PicListAdapter.UnitItemHolder unitItemHolder, final int position) {

            // The Glide load runs only when the list has entries.
            if (picList.size() > 0) {
                // Loads the image as a bitmap first to learn its pixel size, then loads it again
                // into the row with override set to that size. Example: a 750×1200 picture is
                // shown with override(750, 1200), so the row follows the picture's own
                // proportions.
                Glide.with(mContext)
                        .asBitmap()
                        .load(picList.get(position))  //加载图片
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                Log.i("TAG ", ">>>>>>width" + width);
                                Log.i("TAG ", ">>>>>>>>>>height" + height);

                                // The second load uses the application context, and position is
                                // captured as a final parameter so the callback can look up the
                                // same URL.
                                Glide.with(mContext.getApplicationContext())
                                        .load(picList.get(position))
                                        .override(resource.getWidth(), resource.getHeight())
                                        .into(unitItemHolder.image);
                            }

                        });
            }
        }

        @Override
        public int getItemCount() {
            return picList.size();
        }

        class UnitItemHolder extends RecyclerView.ViewHolder {
            ImageView image;


            public UnitItemHolder(final View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.image);


            }
        }

    }

    /**
     * Builds the phone-binding dialog and wires its inputs: watchers that restyle the confirm
     * button, a send-code button, a confirm button that logs in, and a close button. Each call
     * creates a new dialog and a new countdown helper, replacing the ones held in the fields.
     */
    void BindPhoneDialog() {
        dialog = new DialogUtil(context).registerBindDialog();
        ImageView user_head = (ImageView) dialog.findViewById(R.id.user_head);
        TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
        TextView get_code = (TextView) dialog.findViewById(R.id.get_code);//发送验证码
        EditText et_num = (EditText) dialog.findViewById(R.id.et_num);//手机号码
        EditText et_code = (EditText) dialog.findViewById(R.id.et_money);//验证码
        TextView tv_btn = (TextView) dialog.findViewById(R.id.tv_btn);//确定
        // Stored in the field so that sendMobile can start the countdown on this dialog's send
        // button after the server accepts the request.
        mCountDownButtonHelper = new CountDownButtonHelper(get_code, "再次发送", 60, 1);
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The confirm button looks active only while both the phone and code fields are
                // non-empty; both watchers apply the same rule, so it does not matter which field
                // is filled last.
                if (editable.length() > 0 && et_code.getText().toString().length() > 0) {
                    tv_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_btn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_btn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });


        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0 && et_num.getText().toString().length() > 0) {
                    tv_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_btn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_btn.setTextColor(getResources().getColor(R.color.color999999));
                }

            }
        });


        // Validates the number before asking for a code: an empty field and a failed is11 check
        // each show their own toast and stop.
        get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送验证码
                if (et_num.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入手机号码");
                    return;
                } else if (!RxRegUtils.is11(et_num.getText().toString())) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }

                // The trimmed number is sent; the button is passed along so its colour can change
                // once the send succeeds.
                sendMobile(et_num.getText().toString().trim(), get_code);
            }
        });

        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et_num.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入手机号码");
                    return;
                } else if (!RxRegUtils.is11(et_num.getText().toString())) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }
                if (et_code.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入验证码");
                    return;
                }

                // The typed number replaces the mobile field before login, so later requests and
                // screens use it.
                mobile = et_num.getText().toString().trim();

                loginRegisterMsg(et_num.getText().toString().trim(), et_code.getText().toString().trim());

            }
        });
        dialog.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button only dismisses the dialog; orgId stays empty, so pay will
                // reopen it.
                dialog.dismiss();
            }
        });

    }

    void sendMobile(String mobile, TextView get_code) {

        // The parameter mobile hides the field of the same name; the field is not changed here.
        RestClient.apiService().sendMessage(mobile).enqueue(new Callback<SendMsgBean>() {
            @Override
            public void onResponse(Call<SendMsgBean> call, retrofit2.Response<SendMsgBean> response) {
                // Runs the success steps only when processResponseError returns true: toast, start
                // the countdown, grey the button text and keep the returned key.
                if (RestClient.processResponseError(context, response)) {
                    ToastUtils.showToastShort("验证码已发送\n注意查收");
                    mCountDownButtonHelper.start();
                    get_code.setTextColor(getResources().getColor(R.color.color999999));
                    //缓存秘钥
                    keycode = response.body().getReturnData();
                    SPUtil.saveString("kecode", keycode);

                }
            }

            @Override
            public void onFailure(Call<SendMsgBean> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });

    }

    //验证码登录
    public void loginRegisterMsg(String num, String code) {
        // The saved token is cleared before the login request is sent.
        SPUtil.saveString("token", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("userLoginName", num);
        params.put("code", code);
        params.put("type", "1");
        params.put("sourceId", "1");
        params.put("sourceType", "3");
        RestClient.apiService().loginRedNet(params).enqueue(new Callback<RegisterRedNetBean>() {
            @Override
            public void onResponse(Call<RegisterRedNetBean> call, retrofit2.Response<RegisterRedNetBean> response) {
                // A null body is passed to processResponseError and nothing else runs.
                if (response.body() == null) {
                    RestClient.processResponseError(context, response);
                    return;
                }
                if ("0000".equals(response.body().getReturnCode())) {

                    // The return data is written back to JSON and parsed again to turn it into a
                    // typed ReturnDataBean. Its authorization and orgId are saved, and then
                    // MainActivity opens and this screen closes.
                    RegisterRedNetBean.ReturnDataBean returnBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), RegisterRedNetBean.ReturnDataBean.class);
                    SPUtil.saveString("authorization", returnBean.getAuthorization());
                    SPUtil.saveString("orgId", String.valueOf(returnBean.getOrgId()));
                    SPUtil.saveString("sourceId", "3");
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("orgId", String.valueOf(returnBean.getOrgId()));
                    startActivity(intent);
                    finish();

                } else if ("10005".equals(response.body().getReturnCode())) {

                    // For code 10005 the return data is parsed as a plain string orgId. The dialog
                    // closes and the id is saved, so the next pay tap goes on to whetherToPay.
                    orgId = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), String.class);
                    dialog.dismiss();
                    SPUtil.saveString("orgId", orgId);
                } else if ("10001".equals(response.body().getReturnCode())) {
                    //未绑定手机号
                    long orgId = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Long.class);
                    // For code 10001 the return data is parsed as a long, which shadows the field
                    // of the same name. It is handed to BaseMessageActivity and this screen stays
                    // open.
                    Intent intent = new Intent(context, BaseMessageActivity.class);
                    intent.putExtra("orgId", orgId);
                    startActivity(intent);
                } else {
                    // Any other return code shows the server's message and leaves the dialog open.
                    Util.toast(context, response.body().getReturnMessage());
                }


            }

            @Override
            public void onFailure(Call<RegisterRedNetBean> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });

    }

    /**
     * Sends the free registration request built by onClick. When processResponseError returns true
     * it opens PaySuccessActivity with wxInfo, mobile and code, and closes this screen so back
     * does not return here.
     */
    void free(Map map) {
        RestClient.apiService().registrationPaymentCallback(map)
                .enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        if (RestClient.processResponseError(context, response)) {
                            Intent intent = new Intent(context, PaySuccessActivity.class);
                            intent.putExtra("wxInfo", myMap);
                            intent.putExtra("mobile", mobile);
                            intent.putExtra("code", code);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        RestClient.processNetworkError(context, t);
                    }
                });

    }
}
