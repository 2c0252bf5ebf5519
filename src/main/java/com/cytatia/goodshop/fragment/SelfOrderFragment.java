/*
 * Hosts a four-tab pager of order lists for the organisation stored under "orgId", with each tab
 * title showing a count fetched from the server. getNUm requests the counts. On the first load it
 * builds the tab fragments and the adapter through setContent. On later calls it only pushes the
 * new counts into the adapter, redraws the tab strip and ends the caller's pull-to-refresh. The
 * page field holds the selected tab and is read by NetworkRequest and onFragment.
 */
package com.cytatia.goodshop.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.bean.QuerySelfOrderCountBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.view.SearchPagerSlidingTabStrip;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfOrderFragment extends BaseFragment implements SelfOrderListFragment.FragmentListener {

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_provider_order;
    }

    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * The array length fixes the tab count: getCount returns it, and setContent builds one list
     * fragment per entry, passing the entry's index as that list's status.
     */
    String[] title = {"待支付", "待发货", "待收货", "全部",};
    /**
     * Index of the selected tab. The constructor sets it as the tab to open first, and each page
     * selection updates it.
     */
    int page = 0;
    private Fragment myOrderFragment;
    /**
     * Latest item count reported by each tab, keyed by tab index and stored as text.
     */
    private Map<Integer, String> sizeMap = new HashMap<>();
    QuerySelfOrderCountBean.ReturnDataBean returnData;

    @BindView(R.id.tabs)
    SearchPagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    PtrClassicFrameLayout ptrMain;

    public SelfOrderFragment() {
    }

    /**
     * ptrMain can be null, as it is with the no-argument constructor, and getNUm checks for that
     * before ending a refresh.
     */
    public SelfOrderFragment(int page, PtrClassicFrameLayout ptrMain) {
        this.page = page;
        this.ptrMain = ptrMain;
    }

    @Override
    protected void loadData() {
        getNUm(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes true, so each resume refetches the counts and rebuilds the tab fragments and the
        // adapter through setContent.
        getNUm(true);
    }

    /**
     * isInit chooses between building the pager (true) and only refreshing the titles of the
     * existing one (false).
     */
    void getNUm(boolean isInit) {
        String orgId = SPUtil.getString("orgId");
        RestClient.apiService().querySelfOrderCount(orgId).enqueue(new Callback<QuerySelfOrderCountBean>() {
            @Override
            public void onResponse(Call<QuerySelfOrderCountBean> call, Response<QuerySelfOrderCountBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // Runs only when processResponseError accepts the response. The body's return
                    // data is serialised to JSON and parsed back, which turns it into a
                    // ReturnDataBean whatever its declared type.
                    returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), QuerySelfOrderCountBean.ReturnDataBean.class);
                    if (isInit)
                        setContent();
                    else {
                        // The adapter stays null until setContent has run, so a count refresh
                        // before the first build only stores returnData.
                        if (mSectionsPagerAdapter != null) {
                            mSectionsPagerAdapter.setData(returnData);
                            tabs.notifyDataSetChanged();
                        }
                        if (ptrMain != null)
                            ptrMain.refreshComplete();
                    }
                }
            }

            @Override
            public void onFailure(Call<QuerySelfOrderCountBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    public void setContent() {
        // Cleared first, so a rebuild replaces the four fragments instead of appending four more.
        fragmentArrayList.clear();
        for (int i = 0; i < title.length; i++) {
            SelfOrderListFragment fragment = new SelfOrderListFragment(i, this);
            fragment.setFragmentListener((page, size) -> this.onFragment(page, size));
            fragmentArrayList.add(fragment);
        }
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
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
                page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabs.setViewPager(pager);
    }

    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Refreshes the counts without rebuilding, then forwards the load to the list fragment of the
     * selected tab. The size check skips that step until setContent has filled the list.
     */
    public void NetworkRequest(boolean isRefresh) {
        getNUm(false);
        if (fragmentArrayList.size() > 0) {
            Fragment cuurentFragment = fragmentArrayList.get(page);
            if (cuurentFragment instanceof SelfOrderListFragment) {
                ((SelfOrderListFragment) cuurentFragment).NetworkRequest(isRefresh);
            }
        }
    }

    @Override
    public void onFragment(int page, int size) {
        sizeMap.put(page, "" + size);
        if (this.page == page) {
        }
    }

    class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        QuerySelfOrderCountBean.ReturnDataBean returnEntity;

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setData(QuerySelfOrderCountBean.ReturnDataBean returnEntity) {
            this.returnEntity = returnEntity;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment already prepared for that position rather than creating a new
            // one, and records it as myOrderFragment.
            myOrderFragment = fragmentArrayList.get(position);
            return myOrderFragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tabs 0, 1 and 2 append "/" and the matching count. For example, a getWaitPayCount()
            // of 3 gives the first title followed by "/3". Without counts, and for tab 3, the bare
            // title is used.
            if (position == 0) {
                if (returnEntity != null) {
                    return title[position] + "/" + returnEntity.getWaitPayCount();
                } else {
                    return title[position];
                }
            } else if (1 == position) {
                if (returnEntity != null) {
                    return title[position] + "/" + returnEntity.getWaitSendCount();
                } else {
                    return title[position];
                }
            } else if (2 == position) {
                if (returnEntity != null) {
                    return title[position] + "/" + returnEntity.getWaitReceiptCount();
                } else {
                    return title[position];
                }
            } else if (3 == position) {
                return title[position];
            } else {
                return title[position];
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Refreshes only the tab counts; a child list calls this after its data changes.
     */
    public void upNum() {
        getNUm(false);
    }
}
