/*
 * Shows one record fetched with the id from the "ipAuthorization" intent extra. onCreate binds the
 * views and calls getLive, whose callback fills the texts and cover image from the server record.
 * On the next pre-draw it then sets the cover height, the category label and the introduction line
 * cap from the live type. The record is kept in liveBean so the "more" dialog can show the full
 * introduction later. The renewal button fetches contact data into kefuInfo and opens a dialog
 * listing phone numbers, where each call goes through the CALL_PHONE permission check, plus a
 * copyable wx contact.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.KefuListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.KefuInfoEntity;
import com.cytatia.goodshop.bean.LiveBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IpAuthorizationActivity extends BaseActivity {


    @BindView(R.id.iv_cover)
    RoundedImageView iv_cover;
    @BindView(R.id.tv_tag)
    TextView         tv_tag;
    @BindView(R.id.tv_introduction)
    TextView         tv_introduction;
    @BindView(R.id.tv_more)
    TextView         tv_more;
    @BindView(R.id.tv_movieName)
    TextView         tv_movieName;
    @BindView(R.id.tv_follow_num)
    TextView         tv_follow_num;
    @BindView(R.id.tv_good_num)
    TextView         tv_good_num;
    @BindView(R.id.tv_start_time)
    TextView         tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView         tv_end_time;
    /**
     * Id sent to getLive; it is 0 when the intent carries no "ipAuthorization" extra.
     */
    private long             ipAuthorization;
    /**
     * Live type from the last successful getLive; only the values 2, 3 and 4 change the layout in
     * onPreDraw.
     */
    private int              type               = 0;
    /**
     * Stays null until getLive succeeds; initDialog reads it without a null check.
     */
    private LiveBean.ReturnDataBean liveBean = null;
    /**
     * The cover's own LayoutParams object, held so onPreDraw can change its height after the data
     * arrives.
     */
    private ViewGroup.LayoutParams layoutParams;

    //电话权限
    private final int REQUEST_CODE_ASK_CALL_PHONE = 1;
    /**
     * Request code passed when the app's system settings page is opened after a CALL_PHONE denial.
     */
    private static final int CHOOSE_LOCATION = 1001; //设置回调
    /**
     * Filled by getKefuInfo before KefuDialog is shown, and read again by the dialog's click
     * handlers.
     */
    KefuInfoEntity.ReturnData kefuInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_authorization);
        ButterKnife.bind(this);
        ipAuthorization = getIntent().getLongExtra("ipAuthorization", 0);
        // Setting the same params object back changes nothing now; the held reference is what
        // onPreDraw later edits.
        layoutParams = iv_cover.getLayoutParams();
        iv_cover.setLayoutParams(layoutParams);
        getLive();
    }

    public void getLive() {
        RestClient.apiService()
                .getLive(ipAuthorization, 0)
                .enqueue(new Callback<LiveBean>() {
                    @Override
                    public void onResponse(Call<LiveBean> call,
                                           Response<LiveBean> response) {
                        // The UI is filled only when processResponseError returns true; otherwise
                        // nothing on the screen changes.
                        if (RestClient.processResponseError(IpAuthorizationActivity.this, response)) {
                            liveBean = response.body().getReturnData();
                            Glide.with(IpAuthorizationActivity.this)
                                    .load(liveBean.getCoverImg())
                                    .skipMemoryCache(false)
                                    .placeholder(R.mipmap.ivoccupation_nor)
                                    .into(iv_cover);
                            type = liveBean.getLiveType();
                            tv_movieName.setText(liveBean.getMovieName());
                            tv_follow_num.setText(liveBean.getFollowNum());
                            tv_good_num.setText(liveBean.getPraiseNum());
                            tv_start_time.setText(liveBean.getGrantStartTime());
                            tv_end_time.setText(liveBean.getGrantEndTime());
                            // The listener is added before the introduction text is set, so the
                            // pre-draw that follows the new text sees its real line count.
                            final ViewTreeObserver observer = tv_introduction.getViewTreeObserver();
                            observer.addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            // Removing itself first makes the check run only once,
                                            // even though setLines below causes another layout
                                            // pass.
                                            tv_introduction.getViewTreeObserver().removeOnPreDrawListener(this);
                                            // The overflow test runs before setLines caps the
                                            // view. For example, type 3 with text wrapping to 5
                                            // lines gives 5 > 3, so "more" is shown, the view is
                                            // capped at 3 lines and the cover becomes 125 dp tall.
                                            // Any other type leaves the layout as it is.
                                            if (type == 2) {
                                                if (tv_introduction.getLineCount() > 6) {
                                                    tv_more.setVisibility(View.VISIBLE);
                                                }
                                                layoutParams.height = Util.dip2px(IpAuthorizationActivity.this, 175);
                                                tv_tag.setText("影视");
                                                tv_introduction.setLines(6);
                                            } else if (type == 3) {
                                                if (tv_introduction.getLineCount() > 3) {
                                                    tv_more.setVisibility(View.VISIBLE);
                                                }
                                                layoutParams.height = Util.dip2px(IpAuthorizationActivity.this, 125);
                                                tv_tag.setText("读书会");
                                                tv_introduction.setLines(3);
                                            } else if (type == 4) {
                                                if (tv_introduction.getLineCount() > 3) {
                                                    tv_more.setVisibility(View.VISIBLE);
                                                }
                                                layoutParams.height = Util.dip2px(IpAuthorizationActivity.this, 125);
                                                tv_tag.setText("音乐");
                                                tv_introduction.setLines(3);
                                            }
                                            // Returning false cancels this draw pass, so the frame
                                            // is not drawn with the old cover height and uncapped
                                            // text.
                                            return false;
                                        }
                                    });
                            tv_introduction.setText(liveBean.getMovieText());
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveBean> call, Throwable t) {
                        RestClient.processNetworkError(IpAuthorizationActivity.this, t);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_more, R.id.tv_renewal})
    public void onViewClicked(View view) {
        // All three click targets share this handler; tv_more is only made visible by onPreDraw
        // once the introduction overflows its cap.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more:
                initDialog();
                break;
                case R.id.tv_renewal:
                    getKefuInfo();
                break;
        }
    }

    /**
     * 介绍弹窗
     */
    void initDialog() {
        // These locals come from the dialog's own layout; this tv_introduction shadows the
        // activity field of the same name.
        final Dialog dialog = new DialogUtil(this).IpIntroductionDialog();
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_introduction = dialog.findViewById(R.id.tv_introduction);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        // Needs liveBean from a successful getLive, or this line throws.
        tv_introduction.setText(liveBean.getMovieText());
        tv_title.setText(liveBean.getMovieName());
        // A scrolling movement method lets the uncapped introduction scroll inside the dialog.
        tv_introduction.setMovementMethod(ScrollingMovementMethod.getInstance());
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
    }

    /**
     * 获取客服信息
     */
    void getKefuInfo(){
        // Each tap on renewal makes a new request, and each successful reply opens a new dialog.
        RestClient.apiService().getKefuInfo()
                .enqueue(new Callback<KefuInfoEntity>() {
                    @Override
                    public void onResponse(Call<KefuInfoEntity> call, Response<KefuInfoEntity> response) {
                        if (RestClient.processResponseError(IpAuthorizationActivity.this, response)) {
                            if (response.body() != null && response.body().getReturnData() != null) {
                                // The return data is written to JSON text and parsed back as
                                // KefuInfoEntity.ReturnData, giving the dialog a typed object.
                                kefuInfo = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), KefuInfoEntity.ReturnData.class);
                                KefuDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<KefuInfoEntity> call, Throwable t) {
                        RestClient.processNetworkError(IpAuthorizationActivity.this, t);
                    }
                });

    }
    /**
     * 客服弹窗
     */
    void KefuDialog(){
        // When kefuInfo is null, no dialog is opened.
        if (kefuInfo != null){
            final Dialog dialog = new DialogUtil(this).KefuDialog();
            ImageView iv_close = dialog.findViewById(R.id.iv_close);
            TextView tv_btn = dialog.findViewById(R.id.tv_btn);
            TextView tv_btnMsg = dialog.findViewById(R.id.tv_btn_msg);
            RecyclerView recyclerView = dialog.findViewById(R.id.rec);
            //设置管理器
            recyclerView.setLayoutManager(new GridLayoutManager(this,1));
            KefuListAdapter adapter = new KefuListAdapter(this);
            recyclerView.setAdapter(adapter);
            adapter.seetData(kefuInfo.getPhoneconfigs());
            adapter.doClick(new KefuListAdapter.doClick() {
                @Override
                public void callPhone(int position) {
                    // Below Android M the permission is granted at install, so the call is placed
                    // directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(IpAuthorizationActivity.this,
                                Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            //返回值是Boolean类型，判断是否拒绝过此权限请求
                            boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(IpAuthorizationActivity.this,
                                    Manifest.permission.CALL_PHONE);
                            // The rationale flag is true after an earlier denial. In that case the
                            // user is sent to the app settings page, and no call is placed.
                            if (shouldShow){
                                //如果权限被拒绝过，就跳转到系统权限设置页面，让用户开启此权限
                                Util.toast(IpAuthorizationActivity.this,"权限被拒绝");
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent.setData(uri);
                                startActivityForResult(intent,CHOOSE_LOCATION);
                            }else{
                                //第一次申请权限
                                //调用申请
                                ActivityCompat.requestPermissions(IpAuthorizationActivity.this,
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        REQUEST_CODE_ASK_CALL_PHONE);
                            }

                        } else {
                            Util.call(IpAuthorizationActivity.this, kefuInfo.getPhoneconfigs().get(position).getPhone());
                        }
                    }else{
                        Util.call(IpAuthorizationActivity.this, kefuInfo.getPhoneconfigs().get(position).getPhone());
                    }
                }
            });
            // Assumes the wx list has at least one entry; only the first one is shown and copied.
            tv_btnMsg.setText("客服微信："+kefuInfo.getWxconfigs().get(0).getWx());
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "copied" toast appears only when Util.copy reports success.
                    if (Util.copy(IpAuthorizationActivity.this,kefuInfo.getWxconfigs().get(0).getWx())){
                        Util.toast(IpAuthorizationActivity.this,"复制成功");
                    }
                }
            });

        }
    }

    //权限返回结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the CALL_PHONE request is handled. An empty grantResults array, as when the request
        // is interrupted, counts as a denial.
        if (requestCode == REQUEST_CODE_ASK_CALL_PHONE) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Util.toast(this,"权限被拒绝");
            }
        }

    }
}
