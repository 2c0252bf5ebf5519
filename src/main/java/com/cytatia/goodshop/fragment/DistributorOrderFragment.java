/*
 * Shows a distributor's orders as four tabbed pages in a ViewPager, each page being a list
 * fragment. Tab titles carry the count of orders in each state. getNUm fetches those counts; on a
 * first load, or when no adapter exists yet, it builds the pages and adapter, then pushes the
 * counts into the adapter and redraws the tab strip. The selected page index is tracked so that
 * refresh requests go to the visible list, and an optional pull-to-refresh layout is told when the
 * counts have arrived.
 */
package com.cytatia.goodshop.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.base.NumStatisticsEntity;
import com.cytatia.goodshop.bean.DistributorHomepageBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.view.SearchPagerSlidingTabStrip;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistributorOrderFragment extends BaseFragment implements DistributorOrderListFragment.FragmentListener {
    private Fragment myOrderFragment;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    SearchPagerSlidingTabStrip tabs;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    NumStatisticsEntity.ReturnData returnData;
    /**
     * Tab titles in order: pending payment, to be shipped, to be received, all. Their count sets
     * the number of pages, and their index is the tab number given to each list fragment.
     */
    String[] title = {"待支付",
            "待发货", "待收货", "全部"
    };
    /**
     * Index of the selected tab. It is the starting page given to setContent, and onPageSelected
     * keeps it up to date.
     */
    int page = 0;
    /**
     * Maps a tab index to an item count stored as text; onFragment and getDetailOrder both write
     * to it.
     */
    Map<Integer, String> sizeMap = new HashMap<>();
    PtrClassicFrameLayout ptrMain;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public DistributorOrderFragment() {
    }

    /**
     * page chooses the tab shown first. ptrMain, if given, is completed after each successful
     * count fetch.
     */
    public  DistributorOrderFragment(int page, PtrClassicFrameLayout ptrMain) {
        this.page = page;
        this.ptrMain=ptrMain;
    }

    @Override
    protected void loadData() {
        // loadData and onResume both pass true, so each of them rebuilds the pages once the counts
        // arrive.
        getNUm(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        getNUm(true);
    }

    void getNUm(boolean isFirst){
        RestClient.apiService().distributorHomepage("1").enqueue(new Callback<NumStatisticsEntity>() {
            @Override
            public void onResponse(Call<NumStatisticsEntity> call, Response<NumStatisticsEntity> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // Converts the response's return data to JSON text with fastjson and parses it
                    // back as a ReturnData.
                    returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), NumStatisticsEntity.ReturnData.class);
                    // Pages are built only on a first load or when none exist yet; a later refresh
                    // only updates the counts shown in the titles.
                    if (isFirst || mSectionsPagerAdapter == null) {
                        setContent();
                    }
                    mSectionsPagerAdapter.setData(returnData);
                    // Redraws the tab strip so titles from getPageTitle pick up the new counts.
                    tabs.notifyDataSetChanged();
                    if (ptrMain!=null)
                        ptrMain.refreshComplete();
                }
            }
            @Override
            public void onFailure(Call<NumStatisticsEntity> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    /**
     * Replaces every page with a new list fragment and a new adapter, restores the saved page and
     * attaches a single page-change listener.
     */
    public void setContent() {
        fragmentArrayList.clear();
        for (int i = 0; i < title.length; i++) {
            DistributorOrderListFragment distributorOrderListFragment = new DistributorOrderListFragment(i, this);
            distributorOrderListFragment.setFragmentListener(this::onFragment);
            fragmentArrayList.add(distributorOrderListFragment);
        }
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(mSectionsPagerAdapter);
        pager.setCurrentItem(page);
        mSectionsPagerAdapter.setData(returnData);
        // Drops the previous listener so that rebuilding does not leave several listeners attached
        // to the pager.
        if (pageChangeListener != null)
            pager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                myOrderFragment = fragmentArrayList.get(i);
                page = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        tabs.setViewPager(pager);
    }

    public void NetworkRequest(boolean refresh) {
        getNUm(false);
        if (fragmentArrayList.size() > 0) {
            // Forwards the refresh to the fragment of the selected tab, whose index is kept in
            // page.
            Fragment fragment = fragmentArrayList.get(page);
            if (fragment instanceof DistributorOrderListFragment) {
                ((DistributorOrderListFragment) fragment).NetworkRequest(refresh);
            }
        }
    }


    @Override
    protected int setContentViewId() {
        return R.layout.fragment_provider_order;
    }

    @Override
    public void onFragment(int tab, int size) {
        // Records the count reported by a list fragment for its tab.
        sizeMap.put(tab, "" + size);
    }

    /**
     * Fetches the counts for a given id and stores them in sizeMap: tabs 0 to 2 get
     * pending-payment, to-be-delivered and to-be-received amounts, and tab 3 gets "0".
     */
    public void getDetailOrder(String detailId) {
        RestClient.apiService().getDistributorHomepage(detailId).enqueue(new Callback<DistributorHomepageBean>() {
            @Override
            public void onResponse(Call<DistributorHomepageBean> call, Response<DistributorHomepageBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    DistributorHomepageBean.ReturnDataBean returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), DistributorHomepageBean.ReturnDataBean.class);
                    sizeMap.put(0, "" + returnData.getPendingPaymentAmount());
                    sizeMap.put(1, "" + returnData.getToBeDeliveredAmount());
                    sizeMap.put(2, "" + returnData.getToBeReceivedAmount());
                    sizeMap.put(3, "0");
                    for (int i = 0; i < sizeMap.size(); i++) {
                    }
                }
            }

            @Override
            public void onFailure(Call<DistributorHomepageBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });

    }

    /**
     * 更新各种状态的商品数量
     */
    public void upNum() {
        getNUm(false);
    }

    /**
     * Serves the prebuilt fragments from fragmentArrayList and builds each tab title from the
     * latest counts.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        NumStatisticsEntity.ReturnData returnData;
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Also records the fragment returned here as myOrderFragment.
            myOrderFragment = fragmentArrayList.get(position);
            return myOrderFragment;
        }

        public void setData(NumStatisticsEntity.ReturnData returnData) {
            this.returnData = returnData;
            // Notifying makes the pager, and through it the tab strip, read the titles again.
            this.notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return title.length;
        }

        /**
         * Tabs 0 to 2 append their count only when it is above zero, and tab 3 never does. For
         * example, 3 pending payments gives "待支付/3", while 0 gives "待支付" alone.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0){
                if (returnData != null && returnData.getPendingPaymentAmount() > 0){
                    return title[position] + "/" + returnData.getPendingPaymentAmount();
                }
                return title[position];
            } else if (1 == position){
                if (returnData != null && returnData.getToBeDeliveredAmount() > 0){
                    return title[position] + "/" + returnData.getToBeDeliveredAmount();
                }
                return title[position];
            } else if (2 == position){
                if (returnData != null && returnData.getToBeReceivedAmount() > 0){
                    return title[position] + "/" + returnData.getToBeReceivedAmount();
                }
                return title[position];
            } else if (3 == position) {
                return title[position];
            }
            return title[position];
        }
    }
}
