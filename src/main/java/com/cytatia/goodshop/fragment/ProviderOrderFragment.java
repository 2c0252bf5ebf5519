/*
 * Holds a supplier's orders in four status tabs (to ship, to receive, done, all) built on a
 * ViewPager with a sliding tab strip. Each fetch of the per-status counts can rebuild the tabs and
 * then refreshes the titles, so the first two tabs show their counts. A pull-to-refresh from
 * outside calls NetworkRequest, which refreshes the counts and reloads only the visible tab. Child
 * lists call upNum after they change so the counts stay current.
 */
package com.cytatia.goodshop.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.base.NumStatisticsEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.view.SearchPagerSlidingTabStrip;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProviderOrderFragment extends BaseFragment implements ProviderOrderListFragment.FragmentListener {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Titles are indexed by tab position, and that same index is passed to each child as its
     * status, so their order must match the child's status-to-state mapping.
     */
    String[] title = new String[]{"待发货", "待收货", "已完成", "全部"};

    SearchPagerSlidingTabStrip tabs;
    ViewPager pager;
    /**
     * Selected tab index: the starting page for setContent and the tab that NetworkRequest
     * reloads.
     */
    int page = 0;
    private Fragment myOrderFragment;
    /**
     * Latest count per status from the children, stored as text.
     */
    private Map<Integer, String> sizeMap = new HashMap<>();
    PtrClassicFrameLayout ptrMain;
    NumStatisticsEntity.ReturnData returnData;

    /**
     * Android recreates fragments through this constructor: page 0 and no ptrMain.
     */
    public ProviderOrderFragment() {
    }

    @SuppressLint("ValidFragment")
    public ProviderOrderFragment(int page, PtrClassicFrameLayout ptrMain) {
        this.page = page;
        this.ptrMain = ptrMain;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_provider_order;
    }

    @Override
    protected void loadData() {
        // Both loadData and onResume pass true, so each call rebuilds the children and the adapter
        // when its reply arrives.
        getNUm(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        getNUm(true);
    }

    /**
     * With isContent true the pager is rebuilt through setContent; with false only the counts and
     * titles are updated, unless no adapter exists yet, in which case it is built anyway. A failed
     * call only reports the error.
     */
    void getNUm(boolean isContent) {
        RestClient.apiService()
                .supplierShipmentStatusCount()
                .enqueue(new Callback<NumStatisticsEntity>() {
                    @Override
                    public void onResponse(Call<NumStatisticsEntity> call, Response<NumStatisticsEntity> response) {
                        if (RestClient.processResponseError(getActivity(), response)) {
                            Object numStatisticsEntity = response.body().getReturnData();
                            // The generic return data is serialised to JSON and parsed back to get
                            // a typed ReturnData.
                            returnData = JSONObject.parseObject(JSONObject.toJSONString(numStatisticsEntity), NumStatisticsEntity.ReturnData.class);
                            if (isContent || mSectionsPagerAdapter == null)
                                setContent();
                            mSectionsPagerAdapter.setData(returnData);
                            // Redraws the tab strip so getPageTitle is asked again with the new
                            // counts.
                            tabs.notifyDataSetChanged();
                            if (ptrMain != null)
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
     * Creates one ProviderOrderListFragment per title, passing the index as status and this
     * fragment as parent. It then attaches a new adapter from the child manager, so the children
     * are the parent's child fragments, and reselects the saved page. Each call adds another
     * page-change listener to the pager.
     */
    public void setContent() {
        fragmentArrayList.clear();
        for (int i = 0; i < title.length; i++) {
            ProviderOrderListFragment providerOrderListFragment = new ProviderOrderListFragment(i, this);
            providerOrderListFragment.setFragmentListener(this::onFragment);
            fragmentArrayList.add(providerOrderListFragment);
        }
        // Create the adapter that returns a fragment for each tab.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        // Set up the ViewPager with the sections adapter.
        pager.setAdapter(mSectionsPagerAdapter);
        mSectionsPagerAdapter.setData(returnData);
        pager.setCurrentItem(page);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                myOrderFragment = fragmentArrayList.get(position);
                // Tracks the visible tab so NetworkRequest reloads the right child.
                page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabs.setViewPager(pager);
    }

    /**
     * Refreshes the counts without rebuilding, then forwards the refresh to the current tab. It
     * returns early when the children have not been created yet.
     */
    public void NetworkRequest(boolean isRefresh) {
        getNUm(false);
        if (fragmentArrayList.size() <= 0) {
            return;
        }
        Fragment fragment = fragmentArrayList.get(page);
        if (fragment instanceof ProviderOrderListFragment) {
            ((ProviderOrderListFragment) fragment).NetworkRequest(isRefresh);
        }
    }

    @Override
    public void onFragment(int state, int size) {
        sizeMap.put(state, size + "");
        if (state == page) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called by a child after its list changes, to update the count titles without rebuilding the
     * tabs.
     */
    public void upNum() {
        getNUm(false);
    }

    class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        NumStatisticsEntity.ReturnData returnEntity;

        public SectionsPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        /**
         * Stores the counts and notifies the pager.
         */
        public void setData(NumStatisticsEntity.ReturnData returnData) {
            returnEntity = returnData;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt child for the position rather than creating one.
            myOrderFragment = fragmentArrayList.get(position);
            return myOrderFragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only the first two tabs carry counts; with 3 orders to ship, tab 0 reads "待发货/3". A
            // count of zero or no data yet gives the bare title.
            if (0 == position) {
                if (returnEntity != null && returnEntity.getToBeDelivered() > 0) {
                    return title[position] + "/" + returnEntity.getToBeDelivered();
                } else {
                    return title[position];
                }
            } else if (1 == position) {
                if (returnEntity != null && returnEntity.getToBeReceived() > 0) {
                    return title[position] + "/" + returnEntity.getToBeReceived();
                } else {
                    return title[position];
                }
            } else if (2 == position) {
                return title[position];
            } else if (3 == position) {
                return title[position];
            } else {
                return title[position];
            }
        }
    }
}
