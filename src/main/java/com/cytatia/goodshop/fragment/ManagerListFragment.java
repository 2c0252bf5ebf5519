/*
 * Shows one paged product list in a pull-to-refresh RecyclerView and connects each row's buttons
 * to server actions. NetworkRequest builds the query from status, and from name as the depot id
 * when status is 0. It fills the shared dataArray and hands it to the adapter. Pull-down, onResume
 * and the load-more helper's onLoad all lead into it, with page_num and total_page tracking how
 * far paging has gone. Row buttons choose, by the item's isEnable and stock, between an action
 * sheet, a confirm dialog, the share flow (getShareData then doShade) and direct calls such as
 * upDataShop or del, which report success through the FragmentListener instead of reloading the
 * list.
 */
package com.cytatia.goodshop.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.ManagerShopListActivity;
import com.cytatia.goodshop.activity.SelectWarehouseActivity;
import com.cytatia.goodshop.activity.ShareIncomeListActivity;
import com.cytatia.goodshop.activity.SharePosterNewActivity;
import com.cytatia.goodshop.activity.ShopAddDetailActivity;
import com.cytatia.goodshop.adapter.ManagerShopListAdapter;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.bean.PageQueryProductEntity;
import com.cytatia.goodshop.bean.RequestSupplierChooseGood;
import com.cytatia.goodshop.bean.SettingSupplierEntity;
import com.cytatia.goodshop.bean.StartUsingEntity;
import com.cytatia.goodshop.bean.SupplierChooseGoodBean;
import com.cytatia.goodshop.bean.UploadAvatarJSON;
import com.cytatia.goodshop.global.ApiManager;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.CompressHelper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.GlideEngine;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ShareDialog;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import butterknife.BindView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.math.BigDecimal;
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
 * LoadMoreListener makes SwipeToLoadHelper call onLoad when the list is scrolled to its end; the
 * openClos callbacks come from the refresh header and do nothing here.
 */
public class ManagerListFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    /**
     * Picks the query in NetworkRequest: 0 sends state 1 plus the depot id, 1 sends state 0, 2
     * sends state 2, and any other value sends no state at all.
     */
    int status = 0;

    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.ll_have)
    LinearLayout ll_have;
    FragmentListener mFragmentListener;

    /**
     * page_num is the next page to ask for, not the last one loaded: NetworkRequest raises it
     * before the call returns and lowers it again when a load-more fails. total_page holds the
     * page count from the latest response. For example, with total_page 2, a refresh sends page 1
     * and leaves page_num at 2; onLoad then sends page 2 and leaves 3; the next onLoad sees 3 > 2
     * and stops.
     */
    private int page_num = 1;
    private int page_size = 10;
    private int total_page = 1;
    private ProgressDialog pd;

    /**
     * Holds every loaded row in order and is the same list the adapter shows, so the click
     * handlers' positions index straight into it.
     */
    protected List<PageQueryProductEntity.Data> dataArray = new ArrayList<>();
    private Activity mContext;

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Becomes true only when the first row is fully visible after a scroll, and stays false until
     * the first onScrolled call; checkCanDoRefresh refuses every pull while it is false.
     */
    private boolean ptrScroll = false;
    ManagerShopListAdapter adapter;
    SupplierChooseGoodBean.DataBean shareBean;
    /**
     * Request code passed with the camera and storage permission requests in saveBtn.
     */
    final int REQUEST_CAMREA_CODE = 10;

    Dialog editDialog;
    /**
     * Written by the upload callback on a background thread and read later on the handler's thread
     * when the picture is shown in the edit dialog.
     */
    private String urlPath = "";

    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment; uploadAttachs uses it to touch views from its worker thread.
     */
    private Handler handler = new Handler();

    String name;

    /**
     * The listener is called after upDataShop, del, addXpk or delXpk succeeds; with none set those
     * calls change the server and nothing else.
     */
    public void setFragmentListener(FragmentListener mFragmentListener) {
        this.mFragmentListener = mFragmentListener;
    }

    public ManagerListFragment() {
    }

    /**
     * status chooses the query in NetworkRequest. name is sent as the depot id when status is 0.
     * The no-argument constructor leaves status 0 and name null; Android recreates fragments
     * through it, so both are also kept in the arguments, which onCreate reads back.
     */
    public ManagerListFragment(int status, String name) {
        this.status = status;
        this.name = name;
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString("name", name);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is absent, so a fragment without arguments queries with
        // status 0.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            name = getArguments().getString("name");
        }
        // Kept for the AdapterWrapper built in setAdapter, which runs after this in
        // onActivityCreated.
        mContext = getActivity();
    }

    /**
     * Left empty because the first load comes from onActivityCreated and onResume instead.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_manager_list;
    }

    /**
     * Only a ManagerShopListActivity host gets upNum called; any other host is skipped. It runs
     * only on pull-to-refresh.
     */
    void request() {
        if (getActivity() instanceof ManagerShopListActivity) {
            ((ManagerShopListActivity) getActivity()).upNum();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before NetworkRequest, which needs mAdapterWrapper at once and adapter when the
        // response arrives.
        setAdapter();
        tv_notfound.setText("空荡荡的,什么也没有");
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
        // On first display both this call and onResume's run, so page 1 is asked for twice; each
        // response clears dataArray before adding, leaving one copy of page 1.
        NetworkRequest(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment comes back into view, which is how changes made
        // in other screens show up in the list.
        NetworkRequest(true);
    }

    protected void setAdapter() {
        // The header is set as the view and also added as a UI handler so it follows the pull
        // progress; it gets this fragment as its openClos callback.
        NewHeaderRefreshView frameHeader = new NewHeaderRefreshView(getActivity(), this);
        ptrMain.setHeaderView(frameHeader);
        ptrMain.addPtrUIHandler(frameHeader);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads page 1 and also asks the host to refresh, through request.
                NetworkRequest(true);
                request();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Blocks the pull gesture unless the list sits at its top, so pulling down
                // mid-list scrolls instead of refreshing.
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
                // Reset on every scroll and set again only when
                // findFirstCompletelyVisibleItemPosition gives 0; the cast needs the manager set
                // just below to be a LinearLayoutManager.
                ptrScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (currentPosition == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new ManagerShopListAdapter(getActivity());
        // The RecyclerView is given the wrapper rather than the adapter, and SwipeToLoadHelper
        // watches both to show the load-more footer and call onLoad.
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.clickItem(new ManagerShopListAdapter.clickItem() {
            @Override
            public void btn2(int position) {
                // Rows with isEnable 1 open the action sheet; all others go straight to the delete
                // confirmation (type 1).
                if (dataArray.get(position).getIsEnable() == 1) {
                    saveBtnManager(position);
                } else {
                    typeDialog(1, position);
                }
            }

            @Override
            public void moreOrDel(int position) {
                if (dataArray.get(position).getIsEnable() == 1) {
                    // The price string is cut down to a whole number toward zero: "12.99" gives
                    // 12. A null or empty price gives 0, and any other non-numeric text makes the
                    // BigDecimal constructor throw.
                    int sharePrice = 0;
                    if (dataArray.get(position).getPrice() != null && !dataArray.get(position).getPrice().equals("")) {
                        BigDecimal b = new BigDecimal(dataArray.get(position).getPrice());
                        sharePrice = b.setScale(0, BigDecimal.ROUND_DOWN).intValue();
                    }
                    getShareData("" + dataArray.get(position).getId(), sharePrice);
                } else {
                    // A row with stock 0 asks for confirmation (type 0) first; any other stock
                    // calls upDataShop at once. Both paths send the same single id.
                    if (dataArray.get(position).getStock() == 0) {
                        //下架
                        typeDialog(0, position);
                    } else {
                        String[] ids = new String[]{dataArray.get(position).getId() + ""};
                        upDataShop(ids);
                    }
                }
            }

            @Override
            public void edit(int position) {
                Intent intent = new Intent(getActivity(), ShopAddDetailActivity.class);
                // The edit screen gets the whole row as "data" and the change flag set to true.
                intent.putExtra("change", true);
                intent.putExtra("data", dataArray.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches share details for one product by putting its id in a page-1 query, then opens the
     * share dialog once they arrive.
     */
    public void getShareData(String id, int sharePrice) {
        RequestSupplierChooseGood good = new RequestSupplierChooseGood();
        good.setPageSize(page_size);
        good.setProductId(id + "");
        good.setPageNum(1);
        RestClient.apiService().getQueryUserAccount(good).enqueue(new Callback<SupplierChooseGoodBean>() {
            @Override
            public void onResponse(Call<SupplierChooseGoodBean> call, Response<SupplierChooseGoodBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    SupplierChooseGoodBean bean = response.body();
                    // The fastjson round trip turns whatever getData returns into a DataBean;
                    // shareBean is a field, so doShare and the dialog callbacks read it later.
                    shareBean = JSONObject.parseObject(JSONObject.toJSONString(bean.getData()), SupplierChooseGoodBean.DataBean.class);
                    doShare(id, sharePrice);
                }
            }

            @Override
            public void onFailure(Call<SupplierChooseGoodBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    void doShare(String id, int sharePrice) {
        // Nothing is shown when no share data has been stored.
        if (shareBean == null) {
            return;
        }
        String shareTitle;
        // An empty share text falls back to the product name; getShareContent must not return
        // null, as equals is called on it.
        if (shareBean.getShareContent().equals("")) {
            shareTitle = shareBean.getProductName();
        } else {
            shareTitle = shareBean.getShareContent();
        }
        // The link joins the SHAREGOODDETAIL prefix, the product id, the orgId from SPUtil and
        // isShare=true; for id 42 the tail reads "id=42&orgId=<orgId>&isShare=true". The same url
        // is copied by urlCopyGet.
        final String url = Constants.SHAREGOODDETAIL + "id=" + id + "&orgId=" + SPUtil.getString("orgId") + "&isShare=true";
        ShareDialog shareDialog = new ShareDialog(getActivity(), shareBean.getCompanyName() + "向你推荐好物", shareTitle, shareBean.getImg(), shareTitle, url, false, "", sharePrice, 1, 0, new ShareDialog.OnClickViewGet() {
            @Override
            public void createPic() {
                // The poster screen gets the product's name, price, market price, distribution
                // price and switch flag, all read from shareBean.
                Intent intent = new Intent(getActivity(), SharePosterNewActivity.class);//海报
                intent.putExtra("productId", "" + id);
                intent.putExtra("goodName", shareBean.getProductName());
                intent.putExtra("goodPrice", "" + shareBean.getPrice());
                intent.putExtra("goodPriceBefore", "" + shareBean.getMarketPrice());
                intent.putExtra("huiyuanPrice", "" + shareBean.getDistributionPrice());
                intent.putExtra("accordingButton", shareBean.isSwitch());
                startActivity(intent);
            }

            @Override
            public void toPyqActivity() {
                Intent intent = new Intent(getActivity(), ShareIncomeListActivity.class);
                intent.putExtra("productId", "" + id);
                startActivity(intent);
            }

            @Override
            public void urlCopyGet() {
                // The toast appears only when Util.copy reports success.
                if (Util.copy(getActivity(), url)) {
                    Util.toast(getActivity(), "复制成功");
                }
            }

            // These callbacks are empty, so choosing any of them in this dialog does nothing.
            @Override
            public void showQrcode() {
            }

            @Override
            public void invitationQrcode() {
            }


            @Override
            public void towxLive() {
            }

            @Override
            public void mainShare() {
            }

            @Override
            public void refreshUrl() {
            }

            @Override
            public void unLock() {
            }
        });
        shareDialog.creat(3).show();
    }

    /**
     * Type 0 asks to take the row off sale and, when confirmed, calls upDataShop; any other type
     * asks to delete it and calls del. The row is read from dataArray at the moment the confirm
     * button is tapped.
     */
    void typeDialog(int type, int position) {
        Dialog dialog_share = new DialogUtil(getActivity()).OneMsgDialogNew();
        TextView tv_title = dialog_share.findViewById(R.id.tv_title);
        TextView tv_msg = dialog_share.findViewById(R.id.tv_msg);
        TextView btn_left = dialog_share.findViewById(R.id.btn_left);
        TextView btn_right = dialog_share.findViewById(R.id.btn_right);
        if (type == 0) {
            tv_title.setText("下架规格");
            tv_msg.setText("规格下架后，将无法购买，是否下架此商品规格。");
        } else {
            tv_title.setText("删除规格");
            tv_msg.setText("规格删除后，将无法恢复，是否删除此商品规格。");
        }
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_share.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches send a one-element id array built from the row at position.
                if (type == 0) {
                    String[] ids = new String[]{dataArray.get(position).getId() + ""};
                    upDataShop(ids);
                } else {
                    String[] ids = new String[]{dataArray.get(position).getId() + ""};
                    del(ids);
                }
                dialog_share.dismiss();
            }
        });
        dialog_share.show();
    }

    /**
     * With isRefresh true it restarts at page 1 and replaces the list; with false it asks for
     * page_num and appends. Either way the next page number is prepared before the reply comes
     * back.
     */
    public void NetworkRequest(final boolean isRefresh) {
        PageQueryProductEntity.UpData upData = new PageQueryProductEntity.UpData();
        // Always 10 per page; page_size is not used here.
        upData.setPageSize(10);
        if (isRefresh) {
            this.page_num = 1;
            upData.setPageNum(page_num);
            // A refresh turns the load-more footer back on, since paging restarts from the first
            // page.
            mAdapterWrapper.setLoadVie(true);
        } else {
            upData.setPageNum(page_num);
        }
        // status 0 is the only case that sends the depot id, taken from name.
        if (status == 0) {
            upData.setState(1);
            upData.setDepotId(name);
        } else if (status == 1) {
            upData.setState(0);
        } else if (status == 2) {
            upData.setState(2);
        }

        // A load-more past the last page known turns the footer off and sends nothing. Refreshes
        // skip this check, so they always go out.
        if (isRefresh == false && page_num > total_page) {
            this.mAdapterWrapper.setLoadVie(false);
            return;
        }
        // Raised before sending, so a second onLoad fired before this reply asks for the following
        // page.
        page_num++;
        RestClient.apiService().pageQueryProduct(upData).enqueue(new Callback<PageQueryProductEntity>() {
            @Override
            public void onResponse(Call<PageQueryProductEntity> call, Response<PageQueryProductEntity> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    PageQueryProductEntity rep = response.body();
                    PageQueryProductEntity.ReturnData returnData = rep.getReturnData();
                    // total_page is updated from every successful reply, so the stop check in
                    // later load-mores uses the newest page count.
                    total_page = returnData.getPages();
                    // A refresh drops old rows only once its reply has arrived, so the list stays
                    // on screen while the request is running.
                    if (isRefresh) {
                        dataArray.clear();
                    }
                    // A null data list adds nothing, and the empty view below then depends on rows
                    // already held.
                    if (returnData.getData() != null) {
                        dataArray.addAll(returnData.getData());
                    }
                    adapter.setData(dataArray);
                    // The empty-state layout shows only when no rows remain, for example after a
                    // refresh returns no data.
                    if (dataArray.size() > 0) {
                        llNone.setVisibility(View.GONE);
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                    onLoadMoreComplete();
                } else if (!isRefresh) {
                    page_num--;
                }
                // Both loaders are finished on every reply, so neither the footer nor the pull
                // header stays spinning.
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<PageQueryProductEntity> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
                if (!isRefresh) {
                    // Same rollback as for an error reply: only a load-more undoes its page step.
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    /**
     * Does nothing until setAdapter has created both the helper and the wrapper.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Bottom action sheet for an enabled row: the first entry adds the product to or removes it
     * from the shared shelf depending on isSharedShelf, then come take off sale, delete, change
     * warehouse and cancel.
     */
    private void saveBtnManager(int position) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_shop_stock, null);
        dialog.setContentView(contentView);
        // Must follow setContentView: the view was inflated with no parent, so it has layout
        // params only after the dialog's window adds it.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getActivity().getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        // Gravity bottom with a full width and wrap-content height pins the sheet to the bottom
        // edge across the whole screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        TextView content_tv = dialog.findViewById(R.id.content_tv);
        TextView tv_out = dialog.findViewById(R.id.tv_out);
        TextView tv_change = dialog.findViewById(R.id.tv_change);
        TextView tv_delete = dialog.findViewById(R.id.tv_delete);
        TextView tv_miss = dialog.findViewById(R.id.tv_miss);
        // The label and the action below both read isSharedShelf, so tapping always does what the
        // label shows at that moment.
        if (dataArray.get(position).isSharedShelf()) {
            content_tv.setText("从选品库下架");
        } else {
            content_tv.setText("放入选品库");
        }
        content_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dataArray.get(position).isSharedShelf()) {
                    // Removal sends the row's sharedShelfId, while adding sends its product id.
                    delXpk(position);
                } else {
                    addXpk(position);
                }
                dialog.dismiss();
            }
        });
        tv_out.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows the take-off-sale confirmation and then closes the sheet; the delete entry
                // below does the same in the other order, and both end with only the confirmation
                // showing.
                typeDialog(0, position);
                dialog.dismiss();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                typeDialog(1, position);
            }
        });
        tv_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //更换仓库
                Intent intent = new Intent(getActivity(), SelectWarehouseActivity.class);
                // The warehouse screen gets the current depot name and id and the row id as
                // strings, and is started with request code 10086.
                intent.putExtra("name", "" + dataArray.get(position).getDepotName());
                intent.putExtra("depotId", "" + dataArray.get(position).getDepotId());
                intent.putExtra("ids", "" + dataArray.get(position).getId());
                intent.putExtra("change", true);
                startActivityForResult(intent,10086);
                dialog.dismiss();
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

    private void editDialog() {
        // Kept in a field so uploadAttachs can later find the dialog, check that it is still
        // showing and put the uploaded picture into it.
        editDialog = new DialogUtil(getActivity()).ManagerEditDialog();
        RelativeLayout rl = editDialog.findViewById(R.id.rl);
        LinearLayout ll_none = editDialog.findViewById(R.id.ll_none);
        final ImageView iv_shop = editDialog.findViewById(R.id.iv_shop);
        ImageView iv_close = editDialog.findViewById(R.id.iv_close);
        EditText et_sxj = editDialog.findViewById(R.id.et_sxj);
        EditText et_scj = editDialog.findViewById(R.id.et_scj);
        EditText et_kc = editDialog.findViewById(R.id.et_kc);

        TextView btn_n = editDialog.findViewById(R.id.btn_n);
        TextView btn = editDialog.findViewById(R.id.btn);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择图片
                // Tapping the image area opens the photo source sheet in saveBtn.
                saveBtn();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//删除图片
                // Hides only the close icon; the image and urlPath keep their values.
                iv_close.setVisibility(View.GONE);
            }
        });
        btn_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                editDialog.dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//保存
                // Save only closes the dialog; nothing is sent from here.
                editDialog.dismiss();
            }
        });
        editDialog.show();
    }

    /**
     * Photo source sheet: one entry opens the camera and the other the gallery, each for exactly
     * one image under request code 909. The cancel entry is hidden.
     */
    private void saveBtn() {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_photo_choice, null);
        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        TextView content_tv = dialog.findViewById(R.id.content_tv);
        TextView tv_tip = dialog.findViewById(R.id.tv_tip);
        TextView tv_delete = dialog.findViewById(R.id.tv_delete);
        TextView tv_miss = dialog.findViewById(R.id.tv_miss);
        content_tv.setText("更换图像");
        tv_tip.setText("拍照");
        tv_delete.setText("从手机相册选择");
        tv_miss.setVisibility(View.GONE);
        tv_tip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //拍照上传
                dialog.dismiss();
                // Without camera permission the fragment only requests it and returns, so the user
                // must tap again once it is granted.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CAMREA_CODE);
                } else {
                    // The picker is created with the host activity, so its result goes back
                    // through that activity with request code 909.
                    PictureSelector.create(getActivity())
                            .openCamera(PictureMimeType.ofImage())//照相
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1).minSelectNum(1).forResult(909);
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //相册表
                dialog.dismiss();
                // The gallery path needs camera, read-storage and write-storage permission all
                // granted; if any is missing, all three are requested together.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMREA_CODE);
                } else {
                    PictureSelector.create(getActivity())//相册
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1).minSelectNum(1).forResult(909);
                }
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

    /**
     * Shows a progress dialog, then on a new thread compresses the picture, uploads it and waits
     * for the answer before posting the result back to the handler's thread.
     */
    public void uploadAttachs(final String path) {
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(true);
        pd.setMessage("正在上传...");
        pd.show();
        new Thread(//压缩图片
                () -> {
                    File file = new File(Util.getRealPathFromURI(getActivity(), path));
                    // 压缩图片
                    File mFile = CompressHelper.getDefault(getActivity()).compressToFile(file);
                    // If the first compression still leaves more than 4096 bytes (1024 * 4), a
                    // second pass writes a JPEG at quality 80 into the public Pictures directory,
                    // keeping the file name.
                    if (mFile.length() > 1024 * 4) {
                        mFile = new CompressHelper.Builder(getActivity())
                                .setQuality(80)
                                .setFileName(mFile.getName())
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                .build()
                                .compressToFile(mFile);
                    }
                    RestClient.ApiService apiService = ApiManager.getApiService();
                    ExecutorService executorService = Executors.newFixedThreadPool(9);
                    // A latch of 1 lets this worker thread block until the upload calls onNext or
                    // onError, both of which count it down.
                    final CountDownLatch finishedLatch = new CountDownLatch(1);
                    long start = System.currentTimeMillis();
                    // With a null path the latch is released up front, so await returns without
                    // waiting for the upload.
                    if (path == null) {
                        finishedLatch.countDown();
                    }
                    RequestBody file1 = RequestBody.create(MediaType.parse("image/*"), mFile);
                    // The upload runs on the nine-thread pool and its callbacks run on the
                    // computation scheduler, which is why the views are only touched through
                    // handler.post.
                    apiService.uploadAttach(file1).subscribeOn(Schedulers.from(executorService)).observeOn(Schedulers.computation()).subscribe(new Subscriber<UploadAvatarJSON>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Counting down on error as well lets await return after a failed
                            // upload, and urlPath then keeps its previous value.
                            finishedLatch.countDown();
                            Log.e("UPLOAD FAILED -------->", path);
                        }

                        @Override
                        public void onNext(UploadAvatarJSON uploadJson) {
                            finishedLatch.countDown();
                            final ArrayList<UploadAvatarJSON.ReturnDataBean> returnData = new ArrayList<>();
                            returnData.clear();
                            returnData.addAll(JSONArray.parseArray(JSONArray.toJSONString(uploadJson.getReturnData()), UploadAvatarJSON.ReturnDataBean.class));
                            // Only the first entry's fileAllUrl is used, so the reply must hold at
                            // least one entry.
                            urlPath = returnData.get(0).getFileAllUrl();
                            Log.i("TAG", ">>>>>>>>>>>>>二维地址" + urlPath);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // After countDown the count is 0, so the text reads "1/1".
                                    pd.setMessage("正在上传...  " + (1 - finishedLatch.getCount()) + "/" + 1);
                                }
                            });
                        }
                    });
                    try {
                        finishedLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Log.e("IMAGE UPLOAD COMPLETED", "" + (System.currentTimeMillis() - start));
                    // The pool is shut down once the single upload has finished with it.
                    executorService.shutdown();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            // The picture is put into the edit dialog only while it is still open,
                            // with Glide's disk and memory caches bypassed so a new upload is
                            // always fetched.
                            if (editDialog != null && editDialog.isShowing()) {
                                LinearLayout ll_none = editDialog.findViewById(R.id.ll_none);
                                ImageView iv_shop = editDialog.findViewById(R.id.iv_shop);
                                ImageView iv_close = editDialog.findViewById(R.id.iv_close);
                                Glide.with(getActivity()).load(urlPath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.iv_no_wechat).into(iv_shop);
                                iv_close.setVisibility(View.VISIBLE);
                                ll_none.setVisibility(View.GONE);
                            }
                        }
                    });
                }).start();
    }


    /**
     * Takes the given rows off sale; on success it only notifies the listener and does not reload
     * the list.
     */
    void upDataShop(String[] ids) {
        final StartUsingEntity.UpData upData = new StartUsingEntity.UpData();
        upData.setId(ids);
        RestClient.apiService().shopStartUsing(upData).enqueue(new Callback<StartUsingEntity>() {
            @Override
            public void onResponse(Call<StartUsingEntity> call, Response<StartUsingEntity> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    if (mFragmentListener != null) {
                        mFragmentListener.onFragment();
                    }
                }
            }

            @Override
            public void onFailure(Call<StartUsingEntity> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    /**
     * 删除
     */
    void del(String[] ids) {
        final StartUsingEntity.UpData upData = new StartUsingEntity.UpData();
        upData.setId(ids);
        // On a successful delete only the listener is notified; the row stays in dataArray until
        // the next refresh.
        RestClient.apiService().deleteProductNew(upData).enqueue(new Callback<StartUsingEntity>() {
            @Override
            public void onResponse(Call<StartUsingEntity> call, Response<StartUsingEntity> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    if (mFragmentListener != null) {
                        mFragmentListener.onFragment();
                    }
                }
            }

            @Override
            public void onFailure(Call<StartUsingEntity> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    //放到选品库
    void addXpk(int position) {
        // Sends a one-item request list holding the row's product id.
        SettingSupplierEntity.UpData upData1 = new SettingSupplierEntity.UpData();
        List<SettingSupplierEntity.UpData.ReqList> reqList = new ArrayList<>();
        reqList.clear();
        SettingSupplierEntity.UpData.ReqList reqList1 = new SettingSupplierEntity.UpData.ReqList();
        reqList1.setProductId(dataArray.get(position).getId() + "");
        reqList.add(reqList1);
        upData1.setReqList(reqList);
        RestClient.apiService().settingSupplierChooseGoods(upData1).enqueue(new Callback<SettingSupplierEntity>() {
            @Override
            public void onResponse(Call<SettingSupplierEntity> call, Response<SettingSupplierEntity> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    if (mFragmentListener != null) {
                        mFragmentListener.onFragment();
                    }
                }
            }

            @Override
            public void onFailure(Call<SettingSupplierEntity> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    void delXpk(int position) {
        SettingSupplierEntity.UpData upData2 = new SettingSupplierEntity.UpData();
        upData2.setId(dataArray.get(position).getSharedShelfId() + "");
        RestClient.apiService().settingSupplierChooseGoodsRemove(upData2).enqueue(new Callback<SettingSupplierEntity>() {
            @Override
            public void onResponse(Call<SettingSupplierEntity> call, Response<SettingSupplierEntity> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    if (mFragmentListener != null) {
                        mFragmentListener.onFragment();
                    }
                }
            }

            @Override
            public void onFailure(Call<SettingSupplierEntity> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    /**
     * The header's open, close and hide callbacks need no work in this fragment.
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

    /**
     * Single callback fired after a successful take-off-sale, delete, shelf add or shelf removal.
     */
    public interface FragmentListener {
        void onFragment();
    }
}
