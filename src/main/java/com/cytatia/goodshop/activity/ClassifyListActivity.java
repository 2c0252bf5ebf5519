/*
 * Two-pane category screen filled with fixed sample data. The left list holds four categories with
 * the first one checked, and the right list holds three product strings. Tapping a left row makes
 * it the only checked entry and redraws the left list. Nothing in this class changes the right
 * list after it is filled.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ClassifyListLeftAdapter;
import com.cytatia.goodshop.adapter.ClassifyListRightAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.ClassifyLeftEntity;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.LastInputEditText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassifyListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.search_tv)
    LastInputEditText searchTv;
    @BindView(R.id.iv_phonemiss)
    ImageView ivPhonemiss;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.iv_notfound)
    ImageView ivNotfound;
    @BindView(R.id.tv_notfound)
    TextView tvNotfound;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    /**
     * Left categories; the click handler flips the isChecked flags on these same Data objects,
     * which are handed to the left adapter below.
     */
    private List<ClassifyLeftEntity.Data> leftList = new ArrayList<>();
    private List<String> rightList = new ArrayList<>();
    private ClassifyListLeftAdapter listLeftAdapter;
    private ClassifyListRightAdapter rightAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_list);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerList.setLayoutManager(Util.getRecyclerViewManager(false, this));
        listLeftAdapter = new ClassifyListLeftAdapter(this);
        recyclerList.setAdapter(listLeftAdapter);
        // Single selection: the entry at position is checked and every other entry is cleared. For
        // example, tapping position 2 of four leaves entry 2 checked and entries 0, 1 and 3
        // unchecked; notifyDataSetChanged then redraws every row.
        listLeftAdapter.OnItemClickListen(new ClassifyListLeftAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(View view, int position) {
                for (int i = 0; i < leftList.size(); i++) {
                    ClassifyLeftEntity.Data data = leftList.get(i);
                    if (i == position) {
                        data.isChecked = true;
                    } else {
                        data.isChecked = false;
                    }
                }
                listLeftAdapter.notifyDataSetChanged();
            }
        });

        // Cleared before seeding so the list holds exactly these four entries. The first starts
        // checked, which matches the one-checked rule the click handler keeps.
        leftList.clear();
        leftList.add(new ClassifyLeftEntity.Data("新鲜果蔬",true));
        leftList.add(new ClassifyLeftEntity.Data("水果肉蛋",false));
        leftList.add(new ClassifyLeftEntity.Data("休闲零食",false));
        leftList.add(new ClassifyLeftEntity.Data("鲜乳制品",false));
        listLeftAdapter.setData(leftList);

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        rightAdapter = new ClassifyListRightAdapter(this);
        recyclerView.setAdapter(rightAdapter);

        // The right pane gets three fixed strings, and no left click changes them.
        rightList.clear();
        rightList.add("北大荒北大荒蜂王浆250g北大荒北大荒蜂王浆250g");
        rightList.add("王浆250g北大荒北大");
        rightList.add("大荒蜂王浆250g北大荒北大荒蜂王浆250g");
        rightAdapter.setData(rightList);


    }
}
