/*
 * Hosts five WithdrawOrderListFragment pages in a ViewPager with a sliding tab strip, and the
 * first two tab titles carry counts. When the activity is created it requests count statistics.
 * Only on success with needInit does setContent build the pages and the adapter; the counts then
 * go to the adapter and the tabs redraw. upNum repeats the request without rebuilding, so it needs
 * the adapter made by that first successful response, and child pages report sizes back through
 * onFragment.
 */
package com.cytatia.goodshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawOrderFragment extends BaseFragment implements WithdrawOrderListFragment.FragmentListener {

    ViewPager pager;
    SearchPagerSlidingTabStrip tabs;
    /**
     * Pages built in advance, one per title, each created with its index; the adapter returns
     * these instances rather than making new ones.
     */
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private static final int CHOOSE_CITY = 1;

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private WithdrawOrderListFragment myOrderFragment;

    String[] title = {"审核中", "通过", "拒绝", "失效", "全部"};

    List<String> nums = new ArrayList<>();

    /**
     * Index of the selected page, restored by setContent and updated on every page change.
     */
    int page = 0;
    private String hot = "";
    private int cityid;
    private String city;
    NumStatisticsEntity.ReturnData returnData;

    @Override
    protected int setContentViewId() {
        return R.layout.withdraw_order_fragment;
    }

    public void setContent() {
        // Cleared first so a second call does not stack another set of five pages.
        fragmentArrayList.clear();
        for (int i = 0; i < title.length; i++) {
            WithdrawOrderListFragment fragment = new WithdrawOrderListFragment(i,this);
            fragment.setFragmentListener(this::onFragment);
            fragmentArrayList.add(fragment);
        }

        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(mSectionsPagerAdapter);
        pager.setCurrentItem(page);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                myOrderFragment = (WithdrawOrderListFragment) fragmentArrayList.get(position);
                page = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });//设置Page页的改变监听
        tabs.setViewPager(pager);//设置导航和ViewPager联动：
    }

    /**
     * Last size each page reported, keyed by page index and stored as text.
     */
    Map<Integer, String> sizeMap = new HashMap<>();

    @Override
    public void onFragment(int position, int size) {
        sizeMap.put(position, size + "");
        switch (page) {
            case 0:

                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // needInit is true here, so the pager is built only after the first statistics response
        // succeeds; on failure no pages are created.
        getNUm(true);
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                break;
        }
    }

    void getNUm(boolean needInit) {
        RestClient.apiService().numStatistics().enqueue(new Callback<NumStatisticsEntity>() {
            @Override
            public void onResponse(Call<NumStatisticsEntity> call, Response<NumStatisticsEntity> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // Serialises the return data to JSON and parses it back with fastjson to get a
                    // NumStatisticsEntity.ReturnData, whatever type getReturnData() declares.
                    returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), NumStatisticsEntity.ReturnData.class);
                    if (needInit) {
                        setContent();
                        mSectionsPagerAdapter.setData(returnData);
                        tabs.notifyDataSetChanged();
                    } else {
                        mSectionsPagerAdapter.setData(returnData);
                        tabs.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<NumStatisticsEntity> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    /**
     * getNUm runs asynchronously, so the setData below reapplies the counts already held, and the
     * new counts are applied when the response arrives. It throws if called before the first
     * successful load has created mSectionsPagerAdapter.
     */
    public void upNum() {
        getNUm(false);
        mSectionsPagerAdapter.setData(returnData);
        tabs.notifyDataSetChanged();
    }


    class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        NumStatisticsEntity.ReturnData entity;

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands out the page from fragmentArrayList and also records it as myOrderFragment.
            myOrderFragment = (WithdrawOrderListFragment) fragmentArrayList.get(position);
            return myOrderFragment;
        }

        /**
         * notifyDataSetChanged makes the pager re-read its titles; the caller redraws the tab
         * strip separately.
         */
        public void setData(NumStatisticsEntity.ReturnData entity) {
            this.entity = entity;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return title.length;
        }

        /**
         * Positions 0 and 1 add their count after a slash when entity and the count are non-null;
         * for example, an auditing count of 3 gives title[0] + "/3". Positions 2 to 4 always
         * return the plain title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    if (entity != null) {
                        if (entity.getAuditingNum() != null) {
                            return title[position] + "/" + entity.getAuditingNum();
                        }
                    }
                    return title[position];
                case 1:
                    if (entity != null) {
                        if (entity.getPassNum() != null) {
                            return title[position] + "/" + entity.getPassNum();
                        }
                    }
                    return title[position];
                case 2:
                    return title[position];
                case 3:
                    return title[position];
                default:
                    return title[position];
            }
        }
    }
}
