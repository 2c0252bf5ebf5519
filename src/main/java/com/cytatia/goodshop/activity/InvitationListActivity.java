/*
 * Shows the promotion entries returned for the stored organisation id and the "type" intent extra,
 * and lets the user share each entry. onCreate sets up pull-to-refresh and load-more around the
 * list adapter, then starts two independent requests: one for the list and one for the share
 * points reward. The list callback refills dataArray, which the share dialog, the QR dialog, the
 * invite-code dialog and the poster screen all index by the tapped adapter position. A scroll
 * listener sets a flag that allows the pull-to-refresh gesture only while the first item is fully
 * visible.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.InvitationListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.ChannelPromotionQRCodeBean;
import com.cytatia.goodshop.bean.CheckProductPointsRewardEntity;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.DownloadUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.QRCodeUtil;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ShareDialog;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvitationListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rec)
    RecyclerView recyclerView;

    /**
     * Together with total_page, this gates NetworkRequest when it is not a refresh: once page_num
     * exceeds total_page, the load-more footer is hidden and no call is made. Both start at 1, so
     * the check passes at first.
     */
    int page_num = 1;
    private int total_page = 1;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    String orgId;
    InvitationListAdapter adapter;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Written by the scroll listener and read by checkCanDoRefresh. It starts false, so the
     * refresh gesture stays blocked until onScrolled has run while item 0 is fully visible.
     */
    private boolean ptrScroll = false;
    /**
     * Shared by the adapter, which receives this same list through setData, and by every dialog;
     * the positions the adapter passes back index into it.
     */
    protected List<ChannelPromotionQRCodeBean.ReturnDataBean> dataArray = new ArrayList<>();
    String type;
    /**
     * Points passed to the share dialog. It stays 0 until getSharePrice succeeds, and is set to 0
     * when the reply is null or empty.
     */
    int sharePrice = 0;//分享积分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_list);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both values are sent with the list request, so they must be read before NetworkRequest
        // runs.
        type = getIntent().getStringExtra("type");
        orgId = SPUtil.getString("orgId");
        setAdapter();
        NetworkRequest(true);
        getSharePrice();
    }

    /**
     * Asks for the points reward with the argument "0" and keeps only the whole-number part of the
     * returned decimal string.
     */
    void getSharePrice() {//获取分享所得积分
        RestClient.apiService().checkProductPointsReward("0").enqueue(new Callback<CheckProductPointsRewardEntity>() {
            @Override
            public void onResponse(Call<CheckProductPointsRewardEntity> call, Response<CheckProductPointsRewardEntity> response) {
                // The body is read only when processResponseError returns true; otherwise
                // sharePrice keeps its earlier value.
                if (RestClient.processResponseError(InvitationListActivity.this, response)) {
                    String data = response.body().getReturnData();
                    if (data == null || data.equals("")) {
                        sharePrice = 0;
                    } else {
                        BigDecimal iData = new BigDecimal(data);
                        // ROUND_DOWN truncates toward zero, so "12.9" becomes 12 and "-3.7"
                        // becomes -3, before intValue narrows it to an int.
                        BigDecimal roundPrice = iData.setScale(0, BigDecimal.ROUND_DOWN);
                        sharePrice = roundPrice.intValue();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckProductPointsRewardEntity> call, Throwable t) {
                RestClient.processNetworkError(InvitationListActivity.this, t);
            }
        });
    }

    protected void setAdapter() {
        // The header is registered both as the header view and as a UI handler, so it receives
        // pull progress. The activity is passed in as its openClos listener.
        NewHeaderRefreshView headerView = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(headerView);
        ptrMain.addPtrUIHandler(headerView);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //处理刷新操作
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // Returning false cancels the pull gesture; otherwise the library's default check
                // decides.
                if (!ptrScroll) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Reset on every scroll event so the flag reflects only the latest position.
                // findFirstCompletelyVisibleItemPosition returns 0 only when the top row is fully
                // shown.
                ptrScroll = false;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //列表顶部完全可见时才允许下拉刷新
                int firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItem == 0) ptrScroll = true;

            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new InvitationListAdapter(this);
        // The RecyclerView shows the wrapper, not the adapter itself. SwipeToLoadHelper attaches
        // to the list and the wrapper and reports load-more to this activity through onLoad.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.clickItem(new InvitationListAdapter.clickItem() {
            @Override
            public void getId(int pos) {
                // For example, an entry with id 7 yields INVITATIONINCOME followed by
                // "promoteId=7".
                String shareUrl = Constants.INVITATIONINCOME + "promoteId=" + dataArray.get(pos).getId();
                // sharePrice is read when the item is tapped, so the dialog gets 0 if the reward
                // request has not yet returned. creat(2) must be called before show.
                new ShareDialog(InvitationListActivity.this, dataArray.get(pos).getDrainageName() + "邀请你加入独角秀好店", "独角秀好店，让你躺在家里也能赚钱",
                        "", "微博文案", shareUrl, false, "", sharePrice, 1, 0, new ShareDialog.OnClickViewGet() {
                    @Override
                    public void mainShare() {

                    }

                    @Override
                    public void unLock() {

                    }

                    @Override
                    public void refreshUrl() {

                    }

                    @Override
                    public void urlCopyGet() {//复制连接
                        // The toast appears only when Util.copy reports success.
                        if (Util.copy(InvitationListActivity.this, dataArray.get(pos).getChannelAddress()))
                            Util.toast(InvitationListActivity.this, "复制成功");
                    }

                    @Override
                    public void showQrcode() {//粉丝二维码
                        QcodeDialog(pos);
                    }

                    @Override
                    public void invitationQrcode() {//邀请码
                        IcodeDialog(pos);
                    }

                    @Override
                    public void createPic() {//分享图
                        picDialog(pos);
                    }

                    @Override
                    public void toPyqActivity() {
                    }

                    @Override
                    public void towxLive() {
                    }
                }).creat(2).show();
            }
        });
    }

    /**
     * With refresh true, the reply replaces dataArray; with refresh false, it is appended.
     */
    private void NetworkRequest(boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        if (!refresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        RestClient.apiService().channelPromotionQRCode(orgId, type).enqueue(new Callback<ChannelPromotionQRCodeBean>() {
            @Override
            public void onResponse(Call<ChannelPromotionQRCodeBean> call, Response<ChannelPromotionQRCodeBean> response) {
                if (RestClient.processResponseError(InvitationListActivity.this, response)) {
                    // The list is cleared inside the callback rather than before the call, so the
                    // old rows stay on screen until new data arrives.
                    if (refresh) dataArray.clear();
                    dataArray.addAll(response.body().getReturnData());
                    adapter.setData(dataArray);
                    // The empty-state layout is toggled from the merged list size, so an empty
                    // reply on a refresh shows it.
                    if (dataArray.size() > 0) ll_none.setVisibility(View.GONE);
                    else ll_none.setVisibility(View.VISIBLE);
                    // Both branches end the load-more and refresh indicators, so a server-side
                    // error does not leave them running; onFailure ends only the refresh
                    // indicator.
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else {
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<ChannelPromotionQRCodeBean> call, Throwable t) {
                RestClient.processNetworkError(InvitationListActivity.this, t);
                ptrMain.refreshComplete();
            }
        });
    }

    public void onLoadMoreComplete() {
        // Returns early if setAdapter has not yet created the helper and the wrapper.
        if (mLoadMoreHelper == null || mAdapterWrapper == null) {
            return;
        }
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onLoad() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
        onLoadMoreComplete();
        ptrMain.refreshComplete();
    }


    /**
     * Encodes the entry's channel address as a QR bitmap. The save button writes that same bitmap,
     * shows whether the save worked, and closes the dialog in either case.
     */
    void QcodeDialog(int pos) {
        DialogUtil dialogUtil = new DialogUtil(this);
        Dialog codeDialog = dialogUtil.codeDialog();
        ImageView iv_close = (ImageView) codeDialog.findViewById(R.id.iv_close);
        ImageView iv_qr = (ImageView) codeDialog.findViewById(R.id.iv_qr);
        TextView tv_btn = (TextView) codeDialog.findViewById(R.id.tv_btn);
        Bitmap bitmap = QRCodeUtil.createQRCode(dataArray.get(pos).getChannelAddress());
        iv_qr.setImageBitmap(bitmap);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeDialog.dismiss();
            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DownloadUtil.saveImageToLoad(InvitationListActivity.this, bitmap)) {
                    Util.toast(InvitationListActivity.this, "保存成功");
                } else {
                    Util.toast(InvitationListActivity.this, "保存失败");
                }
                codeDialog.dismiss();
            }
        });
    }

    /**
     * Shows the entry's invite code as text. The copy button closes the dialog only when the copy
     * succeeds; otherwise the dialog stays open.
     */
    void IcodeDialog(int pos) {
        DialogUtil dialogUtil = new DialogUtil(this);
        Dialog codeDialog = dialogUtil.invitationCodeDialog();
        ImageView iv_close = (ImageView) codeDialog.findViewById(R.id.iv_close);
        TextView tv_msg = (TextView) codeDialog.findViewById(R.id.tv_msg);
        TextView tv_btn = (TextView) codeDialog.findViewById(R.id.tv_btn);
        tv_msg.setText("" + dataArray.get(pos).getInviteCode());
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeDialog.dismiss();
            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.copy(InvitationListActivity.this, "" + dataArray.get(pos).getInviteCode())) {
                    Util.toast(InvitationListActivity.this, "复制成功");
                    codeDialog.dismiss();
                }
            }
        });
    }

    /**
     * Hands the entry's home address as "img" and its channel address as "qrcode" to
     * SharePosterActivity. The "" prefix sends each value as a String extra.
     */
    void picDialog(int pos) {
        Intent intent = new Intent(this, SharePosterActivity.class);
        intent.putExtra("img", "" + dataArray.get(pos).getHomeAddress());
        intent.putExtra("qrcode", "" + dataArray.get(pos).getChannelAddress());
        startActivity(intent);
    }


    /**
     * These are the openClos callbacks required by NewHeaderRefreshView, and they are left empty.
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
}
