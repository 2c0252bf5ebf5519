/*
 * Shows a paged list of invitation income records filtered by the status given at construction,
 * with pull-to-refresh and load-more, and opens a detail dialog when a row is tapped.
 * onActivityCreated builds the header, scroll listener and adapter chain through setAdapter, and
 * then NetworkRequest loads page 1. A resume, a pull and the adapter's nofify callback also reload
 * page 1, while the load-more helper calls onLoad for the next page. Responses fill dataArray,
 * which both the adapter and the dialog read, and page_num and total_page carry the paging
 * position between calls.
 */
package com.cytatia.goodshop.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.InvitationIncomeActivity;
import com.cytatia.goodshop.adapter.InvitationIncomeAdapter;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.bean.InvitationIncomeListEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.seekbar.IndicatorSeekBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 邀请收入列表页面
 */
public class InvitationIncomeFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos,
        InvitationIncomeAdapter.NotifyList {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.ptrMain)
    PtrClassicFrameLayout ptrMain;
    @Override
    protected int setContentViewId() {
        return R.layout.fragment_invitation_income;
    }
    /**
     * The activity captured in onCreate, used as the context for AdapterWrapper.
     */
    private Activity mContext;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;


    /**
     * Number of the next page to request, starting at 1. NetworkRequest advances it as soon as the
     * request parameters are built.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Page count from the last successful response. Load-more stops once the requested page number
     * exceeds it.
     */
    private int total_page = 1;

    /**
     * All rows loaded so far, in page order. Row positions reported by the adapter index into this
     * list.
     */
    protected List<InvitationIncomeListEntity.ReturnData> dataArray = new ArrayList<>();
    /**
     * True only after a scroll that leaves the first row fully visible, so a pull starts a refresh
     * only at the top of the list.
     */
    private boolean ptrScroll = false;
    /**
     * Filter chosen at construction. 0 sends status "0", 1 sends "2", 2 sends an empty status, and
     * any other value sends no status parameter.
     */
    int status = 0;
    InvitationIncomeAdapter adapter;

    public interface FragmentListener {
        void onFragment(int index, int flag);
    }

    public void setFragmentListener(FragmentListener listener) {
        this.mFragmentListener = listener;
    }

    FragmentListener mFragmentListener;

    public InvitationIncomeFragment() {
    }

    public InvitationIncomeFragment(int i) {
        status = i;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = getActivity();
    }
    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume. On first display this follows the load already started
        // in onActivityCreated.
        NetworkRequest(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before NetworkRequest, which calls setLoadVie on the wrapper that setAdapter
        // creates.
        setAdapter();
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
        NetworkRequest(true);
    }

    protected void setAdapter() {
        NewHeaderRefreshView headerView = new NewHeaderRefreshView(getActivity(), this);
        ptrMain.setHeaderView(headerView);
        ptrMain.addPtrUIHandler(headerView);
        //下拉刷新的监听
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads page 1 and calls request(), which passes the change on to an
                // InvitationIncomeActivity host through upNum.
                NetworkRequest(true);
                request();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (!ptrScroll) return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reset on every scroll and set again only when position 0 is fully visible, so
                // the flag reflects the latest scroll.
                ptrScroll = false;
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }

            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new InvitationIncomeAdapter(getActivity());
        // The adapter is wrapped by AdapterWrapper, and the helper watches the RecyclerView for
        // load-more. This fragment is registered so that the helper's onLoad requests the next
        // page.
        this.mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        this.mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        this.mLoadMoreHelper.setLoadMoreListener(this);
        this.recyclerView.setAdapter(this.mAdapterWrapper);
        adapter.clickItem(new InvitationIncomeAdapter.clickItem() {
            @Override
            public void getItemClick(int position) {
                // position is used as an index into dataArray, the same list handed to the adapter
                // in setData.
                MsgDialog(dataArray.get(position));
            }
        });
    }

    /**
     * isFrist true restarts at page 1. Trace with total_page 2: a refresh sends pageNum 1 and
     * leaves page_num at 2, and a load-more sends 2 and leaves 3. The next load-more advances
     * page_num to 4, finds 4 - 1 = 3 > 2, turns setLoadVie off and returns without a request.
     */
    public void NetworkRequest(boolean isFrist) {
        Map<String, String> params = new HashMap<>();
        if (isFrist) {
            page_num = 1;
            params.put("pageNum", page_num + "");
            // setLoadVie is turned back on for a fresh load, since the past-the-last-page branch
            // turns it off.
            mAdapterWrapper.setLoadVie(true);
        } else {
            params.put("pageNum", page_num + "");
        }
        params.put("pageSize", page_size + "");
        page_num++;
        if (status==0) {
            params.put("status", "0");
        } else if (status==1){
            params.put("status", "2");
        }else if (status==2){
            params.put("status", "");
        }
        // page_num already points past the requested page here
        if (!isFrist && page_num - 1 > total_page) {
            // page_num is not stepped back here, so further load-more calls keep moving it past
            // total_page until a refresh resets it.
            mAdapterWrapper.setLoadVie(false);
            return;
        } else {
            RestClient.apiService().invitationIncomeList(params).enqueue(new Callback<InvitationIncomeListEntity>() {
                @Override
                public void onResponse(Call<InvitationIncomeListEntity> call, Response<InvitationIncomeListEntity> response) {
                    // When this returns false, the refresh and load-more are finished before
                    // returning, and a failed load-more asks for the same page again.
                    if (!RestClient.processResponseError(getActivity(), response)) {
                        if (!isFrist) {
                            page_num--;
                        }
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                        return;
                    }
                    // Refreshed on each successful response, so a change in the server's page
                    // count applies from the next load-more.
                    total_page=response.body().getPages();
                    if (isFrist) { //刷新时删除之前的列表数据
                        dataArray.clear();
                    }
                    // Rows are appended after the existing ones. A refresh cleared the list first,
                    // so page 1 lands at index 0.
                    dataArray.addAll(response.body().getReturnData());
                    // The whole list is handed over each time, with this fragment as the
                    // NotifyList callback.
                    adapter.setData(InvitationIncomeFragment.this, dataArray);

                     // llNone is visible only when no rows have been loaded.
                     if (dataArray.size()>0)
                         llNone.setVisibility(View.GONE);
                     else
                         llNone.setVisibility(View.VISIBLE);
                    // Both completion calls end whichever of refresh or load-more started this
                    // request.
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();

                }

                @Override
                public void onFailure(Call<InvitationIncomeListEntity> call, Throwable t) {
                    // A transport failure is reported through RestClient. A failed load-more steps
                    // page_num back so the next attempt asks for the same page.
                    RestClient.processNetworkError(getActivity(), t);
                    if (!isFrist) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            });
        }
    }

    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    /**
     * The null checks make this a no-op until setAdapter has created the helper and wrapper. The
     * notify goes to the wrapper, which is the adapter set on the RecyclerView.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void missTop() {

    }

    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }

    /**
     * Called by the adapter through NotifyList. Like a pull-to-refresh, it reloads page 1 and
     * notifies the host activity.
     */
    @Override
    public void nofify() {
        NetworkRequest(true);
        request();
    }
    /**
     * Acts only when hosted by InvitationIncomeActivity. Under any other activity, or when
     * detached and getActivity returns null, nothing happens.
     */
    void request(){
        if(getActivity() instanceof InvitationIncomeActivity)
            ((InvitationIncomeActivity) getActivity()).upNum();
    }

    /**
     * Fills the invitation dialog for one record. The US symbols keep a dot as the decimal
     * separator, which Float.parseFloat requires. The pattern 0.## keeps at most two decimals and
     * drops trailing zeros, so 12.50 becomes "12.5".
     */
    void MsgDialog(InvitationIncomeListEntity.ReturnData returnData) {
        DecimalFormat df = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        String style = "0.##";//定义要显示的数字的格式
        df.applyPattern(style);// 将格式应用于格式化器
        Dialog dialog = new DialogUtil(getActivity()).invitationDialog();
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        LinearLayout ll_head = dialog.findViewById(R.id.ll_head);
        View view = dialog.findViewById(R.id.view);
        ImageView user_head = dialog.findViewById(R.id.user_head);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView tv_phone = dialog.findViewById(R.id.tv_phone);
        TextView tv_state = dialog.findViewById(R.id.tv_state);
        LinearLayout ll_state_going = dialog.findViewById(R.id.ll_state_going);
        IndicatorSeekBar percent_indicator = dialog.findViewById(R.id.percent_indicator);
        TextView tv_max = dialog.findViewById(R.id.tv_max);
        LinearLayout ll_state_other = dialog.findViewById(R.id.ll_state_other);
        ImageView iv_state = dialog.findViewById(R.id.iv_state);
        TextView tv_state_msg = dialog.findViewById(R.id.tv_state_msg);
        TextView tv_register_time = dialog.findViewById(R.id.tv_register_time);
        TextView tv_reach_time = dialog.findViewById(R.id.tv_reach_time);

        Glide.with(getActivity()).load(returnData.getLogoUrl()).into(user_head);
        tv_name.setText(returnData.getCompanyName() + "");
        tv_phone.setText(returnData.getUsername() + "");
        tv_register_time.setText("注册时间：" + returnData.getRegistDate());
        // Status 0 shows the progress bar, 2 the reached state with its time, and 3 the expired
        // state. Any other value leaves the dialog's views as inflated apart from the head fields
        // set above.
        switch (returnData.getStatus()) {
            case 0:
                tv_state.setText("进行中");
                ll_head.setBackground(getResources().getDrawable(R.mipmap.bg_invitation_state_r));
                ll_state_going.setVisibility(View.VISIBLE);
                ll_state_other.setVisibility(View.GONE);

                tv_reach_time.setVisibility(View.GONE);

                // Price becomes the bar's maximum and total amount its progress, each rounded
                // through df, so 100.456 becomes 100.46. tv_max shows the price unrounded.
                percent_indicator.setMax(Float.parseFloat(df.format(new BigDecimal(returnData.getPrice()))));
                percent_indicator.setMin(0);
                percent_indicator.setProgress(Float.parseFloat(df.format(new BigDecimal(returnData.getTotalAmount())).toString()));
                tv_max.setText("目标:"+returnData.getPrice()+"元");
                break;
            case 2:
                tv_state.setText("已达成");
                tv_state_msg.setText("目标已达成");
                iv_state.setImageDrawable(getResources().getDrawable(R.mipmap.iv_invitation_state_b));
                tv_state_msg.setTextColor(getResources().getColor(R.color.c_56ADF8));
                ll_head.setBackground(getResources().getDrawable(R.mipmap.bg_invitation_state_b));
                ll_state_going.setVisibility(View.GONE);
                ll_state_other.setVisibility(View.VISIBLE);

                tv_reach_time.setVisibility(View.VISIBLE);
                tv_reach_time.setText("达成时间：" + returnData.getActivationTime());
                break;
            case 3:
                tv_state.setText("未达成");
                tv_state_msg.setText("活动已失效");
                tv_state_msg.setTextColor(getResources().getColor(R.color.color999999));
                ll_head.setBackground(getResources().getDrawable(R.mipmap.bg_invitation_state_g));
                iv_state.setImageDrawable(getResources().getDrawable(R.mipmap.iv_invitation_state_g));
                ll_state_going.setVisibility(View.GONE);
                ll_state_other.setVisibility(View.VISIBLE);
                tv_reach_time.setVisibility(View.GONE);
                break;
        }

        // An empty listener still makes the view clickable, so taps on it are consumed instead of
        // reaching views behind it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
