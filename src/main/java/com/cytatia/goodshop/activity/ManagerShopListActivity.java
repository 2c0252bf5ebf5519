/*
 * Shows the shop's products in three tabs, each a ManagerListFragment built from its tab index and
 * a warehouse id filter. onCreate starts an asynchronous fetch of the warehouse list into
 * chooseList and builds the pages with an empty filter straight away. Tapping the filter row opens
 * SelectWarehousePop over chooseList; the pick is stored in choose and applied on dismiss by
 * rebuilding all pages through setContent. A fragment can also trigger that rebuild through
 * onFragment, which reuses choose. The field page keeps the selected tab across rebuilds.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.base.NumStatisticsEntity;
import com.cytatia.goodshop.bean.ChoosePopEntity;
import com.cytatia.goodshop.bean.DepotListEntity;
import com.cytatia.goodshop.fragment.ManagerListFragment;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.view.SearchPagerSlidingTabStrip;
import com.cytatia.goodshop.view.SelectWarehousePop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts three product tabs, each a ManagerListFragment, optionally filtered by a warehouse.
 * It implements FragmentListener so a fragment can ask for all pages to be rebuilt.
 */
public class ManagerShopListActivity extends BaseActivity implements ManagerListFragment.FragmentListener {
    /**
     * View fields filled by ManagerShopListActivity_ViewBinding during ButterKnife.bind in
     * onCreate; they are null before that call and after unbind.
     */
    Toolbar toolbar;
    TextView toolbarTitle;
    TextView rightButton;
    LinearLayout layout_c;
    ImageView ivPhonemiss;
    SearchPagerSlidingTabStrip tabs;
    ViewPager pager;
    TextView tv_c;
    ImageView iv_action_c;
    View v_shadow;
    View view_1;

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private Fragment myOrderFragment;
    ArrayList<Fragment> fragmentArrayList;
    String[] title;
    /**
     * Index of the selected tab; only the page listener writes it, so it survives setContent and
     * is restored there.
     */
    int page;
    SelectWarehousePop pop;
    /**
     * Kept so setContent can detach the previous listener before attaching a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Shared with each SelectWarehousePop; it stays empty until the warehouse request succeeds, so
     * a popup opened earlier has no entries.
     */
    List<ChoosePopEntity> chooseList;
    /**
     * Current warehouse pick; null means none has been applied, and onFragment then rebuilds with
     * an empty filter.
     */
    ChoosePopEntity choose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_shop_list);
        // Must run before the toolbar and pager are touched, since those fields are null until
        // bound.
        ButterKnife.bind(this);
        fragmentArrayList = new ArrayList<>();
        // The length of this array fixes both the number of fragments built and the adapter's page
        // count (3).
        title = new String[]{"已上架", "已下架", "已售罄"};
        page = 0;
        chooseList = new ArrayList<>();
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request is asynchronous, so the pages below are built before any warehouse data
        // arrives.
        initChooseList();
        setContent("");
    }

    /**
     * Rebuilds all pages for the given warehouse id. Example: on tab 2 with id "7", it creates
     * fragments (0,"7"), (1,"7"), (2,"7"), sets a fresh adapter and returns the pager to index 2.
     */
    public void setContent(String name) {
        // Cleared and refilled in place, because the adapter and the page listener both read this
        // same list object.
        fragmentArrayList.clear();

        for (int i = 0; i < title.length; i++) {
            ManagerListFragment managerListFragment = new ManagerListFragment(i, name);
            managerListFragment.setFragmentListener(this::onFragment);
            fragmentArrayList.add(managerListFragment);
        }
        // A new adapter rather than notifyDataSetChanged, so the pager drops the old fragments and
        // shows the newly built ones.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        pager.setAdapter(mSectionsPagerAdapter);
        // Restores the tab that was selected before the rebuild.
        pager.setCurrentItem(page);
        // Without this removal, every rebuild would add one more listener to the pager.
        if (pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                myOrderFragment = fragmentArrayList.get(position);
                page = position;
                // The warehouse filter row is shown only while the first tab is selected.
                if (page == 0) {
                    layout_c.setVisibility(View.VISIBLE);
                } else {
                    layout_c.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // Re-binds the strip so its tabs follow the new adapter.
        tabs.setViewPager(pager);
    }

    void initChooseList() {
        DepotListEntity.UpData entity = new DepotListEntity.UpData();
        entity.setPageNum("1");
        entity.setPageSize("300");

        // Only this map is sent: the first page with a page size of 300.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "300");

        RestClient.apiService().depotList(map)
                .enqueue(new Callback<DepotListEntity>() {
                    @Override
                    public void onResponse(Call<DepotListEntity> call,
                                           Response<DepotListEntity> response) {
                        // chooseList is rebuilt only when processResponseError returns true;
                        // otherwise it keeps its previous contents.
                        if (RestClient.processResponseError(ManagerShopListActivity.this, response)) {
                            // Clearing first keeps a repeated response from duplicating entries.
                            chooseList.clear();
                            if (response.body().getReturnData() != null && response.body().getReturnData().size() > 0) {
                                for (int i = 0; i < response.body().getReturnData().size(); i++) {
                                    // The numeric id becomes a String by concatenation with an
                                    // empty string.
                                    chooseList.add(new ChoosePopEntity(response.body().getReturnData().get(i).getName(), "" + response.body().getReturnData().get(i).getId(), false));
                                }
                            }

                            // Added after the loop at index 0, so this checked entry with an empty
                            // id comes first even when no warehouses are returned; picking it
                            // leads to setContent("").
                            chooseList.add(0, new ChoosePopEntity("全部仓库", "", true));
                        }
                    }

                    @Override
                    public void onFailure(Call<DepotListEntity> call, Throwable t) {
                        // On failure chooseList is left unchanged, which means empty on the first
                        // launch.
                        RestClient.processNetworkError(ManagerShopListActivity.this, t);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives clicks from the four views wired in the binding; an id with no case here, such as
     * iv_phonemiss, does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_c:
                iv_action_c.setImageDrawable(getResources().getDrawable(R.mipmap.iv_arr_up_r));
                tv_c.setTextColor(getResources().getColor(R.color.new_red));
                v_shadow.setVisibility(View.VISIBLE);
                // A new popup is built on each click over the current chooseList.
                pop = new SelectWarehousePop(ManagerShopListActivity.this, chooseList, new SelectWarehousePop.successClick() {
                    @Override
                    public void click(ChoosePopEntity entity) {
                        if (entity != null) {
                            for (int i = 0; i < chooseList.size(); i++) {
                                // Compared by reference, so exactly the picked object is checked
                                // and every other entry is unchecked.
                                if (chooseList.get(i) == entity) {
                                    chooseList.get(i).isChecked = true;
                                } else {
                                    chooseList.get(i).isChecked = false;
                                }
                            }
                            choose = entity;
                        } else {
                            // A null pick unchecks every entry and clears choose.
                            for (int i = 0; i < chooseList.size(); i++) {
                                chooseList.get(i).isChecked = false;
                            }
                            choose = null;

                        }
                    }
                });
                pop.showPopupWindow(view_1);
                // With choose null at dismiss, the label and pages stay as they were.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        v_shadow.setVisibility(View.GONE);
                        iv_action_c.setImageDrawable(getResources().getDrawable(R.mipmap.iv_arr_down));
                        tv_c.setTextColor(getResources().getColor(R.color.color212121));
                        // The filter is applied on dismiss, not on click. The chosen entry's msg
                        // is the label; its name (the warehouse id) goes to the fragments.
                        if (choose != null) {
                            tv_c.setText(choose.msg);
                            setContent(choose.name);
                        }
                    }
                });
                break;
            case R.id.ll_search:
                startActivity(new Intent(this, SearchManagerShopActivity.class));
                break;
            case R.id.right_button:
                startActivity(new Intent(this, ShopAddDetailActivity.class));
                break;
        }
    }


    /**
     * Serves the fragments from fragmentArrayList; FragmentStatePagerAdapter may destroy
     * off-screen fragments and ask for them again through getItem.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        NumStatisticsEntity.ReturnData entity;

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // Also records the served fragment in the activity's myOrderFragment.
            myOrderFragment = fragmentArrayList.get(position);
            return myOrderFragment;
        }

        /**
         * Stores the counts and notifies the adapter, so getPageTitle can add them.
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
         * A positive count is appended after a slash. Example: a count of 5 for position 0 gives
         * title[0] + "/5"; a zero count or null entity gives the bare title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                if (entity != null && entity.getPendingPaymentAmount() > 0) {
                    return title[position] + "/" + entity.getPendingPaymentAmount();
                } else {
                    return title[position];
                }
            } else if (1 == position) {
                if (entity != null && entity.getToBeDeliveredAmount() > 0) {
                    return title[position] + "/" + entity.getToBeDeliveredAmount();
                } else {
                    return title[position];
                }
            } else if (2 == position) {
                if (entity != null && entity.getToBeReceivedAmount() > 0) {
                    return title[position] + "/" + entity.getToBeReceivedAmount();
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

    /**
     * Makes the tab strip redraw its tabs from the adapter's current titles.
     */
    public void upNum() {
        tabs.notifyDataSetChanged();
    }

    @Override
    public void onFragment() {
        if (choose != null) {
            setContent(choose.name);
        }else{
            setContent("");
        }
    }
}
