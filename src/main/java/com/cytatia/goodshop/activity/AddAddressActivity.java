/*
 * Lets the user create or edit a delivery address and save it to the server. onCreate starts an
 * asynchronous load of the region tree. If an address arrives in the intent, it fills the form
 * from it and switches to edit mode. A three-level dialog picks province, city and district from
 * that tree. Confirming with all three marked stores them in cityOne/cityTwo/cityThree, and in the
 * edited address, and shows them in the region field. The save click checks that all four fields
 * are filled, then sends either the edited address or the new form values with the chosen regions.
 */
package com.cytatia.goodshop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.CityBean;
import com.cytatia.goodshop.bean.RefundRecordAddressBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 *新增地址
 */
public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.iv_address_choose)
    ImageView iv_address_choose;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_address_str)
    EditText et_address_str;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Default flag for a new address, 0 or 1, toggled by the default-address icon. It is not used
     * in edit mode, where dataBean carries the flag.
     */
    private int isItSelected = 0;

    /**
     * Address being edited, taken from the intent extra; null means a new address. The icon click
     * and the region dialog update its default flag and region fields in place, and
     * getSaveOrUpdate sends them back.
     */
    private RefundRecordAddressBean.ReturnDataBean dataBean = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // Starts the region fetch before the form is filled. The result arrives later on the
        // callback, so provinceList is still empty if the region dialog opens first.
        getCity();
        dataBean = (RefundRecordAddressBean.ReturnDataBean) getIntent().getSerializableExtra("RefundRecordAddress");
        // The title defaults to the new-address text and is replaced below only in edit mode.
        tv_title.setText("新建地址");
        if (dataBean != null){
            tv_title.setText("编辑地址");
            et_name.setText(dataBean.getName());
            et_num.setText(dataBean.getMobile());
            // Region field shows the three names joined by slashes, the same format the dialog's
            // confirm writes. For example, province P, city C and district D show as P/C/D.
            et_address.setText(dataBean.getProvince()+"/"+dataBean.getCity()+"/"+dataBean.getDistrict());
            et_address_str.setText(dataBean.getAddress());
            if (dataBean.getIsDefault() == 1){
                iv_address_choose.setImageResource(R.mipmap.iv_delivery_checked);
            }else {
                iv_address_choose.setImageResource(R.mipmap.iv_delivery_unchecked);
            }

        }

    }

    /**
     * Builds the request body from the form and posts it. In edit mode the id and region values
     * come from dataBean, which the dialog has already updated if a new region was picked;
     * otherwise they come from the chosen regions. On success it shows a toast and closes the
     * screen. Network failures go to processNetworkError.
     */
    void getSaveOrUpdate(){
        JsonObject jsonObject = new JsonObject();
        if (dataBean != null){
            // The id is added only in edit mode; it is the only key present in one branch and
            // absent from the other.
            jsonObject.addProperty("id",dataBean.getId());
            jsonObject.addProperty("name",et_name.getText().toString().trim());
            jsonObject.addProperty("mobile",et_num.getText().toString().trim());
            jsonObject.addProperty("provinceId",dataBean.getProvinceId());
            jsonObject.addProperty("province",dataBean.getProvince());
            jsonObject.addProperty("cityId",dataBean.getCityId());
            jsonObject.addProperty("city", dataBean.getCity());
            jsonObject.addProperty("districtId",dataBean.getDistrictId());
            jsonObject.addProperty("district",dataBean.getDistrict());
            jsonObject.addProperty("address",et_address_str.getText().toString().trim());
            jsonObject.addProperty("isDefault",dataBean.getIsDefault());
        }else {
            jsonObject.addProperty("name",et_name.getText().toString().trim());
            jsonObject.addProperty("mobile",et_num.getText().toString().trim());
            // cityOne, cityTwo and cityThree are non-null here. In new mode the region field is
            // set only by the dialog's confirm when all three levels are marked, and the save
            // click requires that field to be non-empty.
            jsonObject.addProperty("provinceId",cityOne.citValue);
            jsonObject.addProperty("province",cityOne.cityName);
            jsonObject.addProperty("cityId",cityTwo.citValue);
            jsonObject.addProperty("city", cityTwo.cityName);
            jsonObject.addProperty("districtId",cityThree.citValue);
            jsonObject.addProperty("district",cityThree.cityName);
            jsonObject.addProperty("address",et_address_str.getText().toString().trim());
            jsonObject.addProperty("isDefault",isItSelected);
        }

        Call<BaseJSON> saveOrUpdateCall = RestClient.apiService().getSaveOrUpdate(jsonObject);
        saveOrUpdateCall.enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // processResponseError returns true when the response is usable, and only then is
                // the screen closed.
                if (RestClient.processResponseError(AddAddressActivity.this, response)) {
                    ToastUtils.showToastShort("保存成功");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(AddAddressActivity.this, t);
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_add_address,R.id.re_address,R.id.iv_address_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_address_choose://设置默认地址
                // Edit mode toggles the flag on dataBean so the save sends it; new mode toggles
                // isItSelected. Both flip between 0 and 1 and swap the icon to match.
                if (dataBean != null ){
                    if (dataBean.getIsDefault() ==0){
                        iv_address_choose.setImageResource(R.mipmap.iv_delivery_checked);
                        dataBean.setIsDefault(1);
                    }else {
                        iv_address_choose.setImageResource(R.mipmap.iv_delivery_unchecked);
                        dataBean.setIsDefault(0);
                    }
                }else {
                    if (isItSelected == 0) {
                        iv_address_choose.setImageResource(R.mipmap.iv_delivery_checked);
                        isItSelected = 1;
                    } else {
                        iv_address_choose.setImageResource(R.mipmap.iv_delivery_unchecked);
                        isItSelected = 0;
                    }
                }
                break;
            case R.id.iv_back:
                // Any non-blank field brings up the leave confirmation; otherwise the screen
                // closes at once. An edited address whose fields were prefilled therefore asks
                // before leaving.
                if (!et_name.getText().toString().trim().isEmpty()||
                    !et_num.getText().toString().trim().isEmpty()||
                    !et_address.getText().toString().trim().isEmpty()||
                    !et_address_str.getText().toString().trim().isEmpty()
                        ){
                    AddressDialog();
                }else {
                    finish();
                }

                break;
            case R.id.re_address:
                CityDialog();
                break;
            case R.id.tv_add_address:
                // Checks run in form order and report only the first missing field. They test the
                // untrimmed text, so a field of only spaces passes here, while getSaveOrUpdate
                // sends it trimmed.
                if (et_name.getText().toString().isEmpty()){
                    ToastUtils.showToastShort("请填写收货人姓名");
                }else if (et_num.getText().toString().isEmpty()){
                    ToastUtils.showToastShort("请输入手机号");
                }else if (et_address.getText().toString().isEmpty()) {
                    ToastUtils.showToastShort("请选择所属区域");
                }else if (et_address_str.getText().toString().isEmpty()) {
                    ToastUtils.showToastShort("请填写详细地址");
                }else {
                    getSaveOrUpdate();
                }
                break;
        }
    }


    /**
     * Rows currently shown in the three dialog levels. The adapters hold these same list objects,
     * so clearing one changes what its adapter sees until setData refreshes it.
     */
    List<ChooseCity> cityList1 = new ArrayList<>();
    List<ChooseCity> cityList2 = new ArrayList<>();
    List<ChooseCity> cityList3 = new ArrayList<>();
    /**
     * Region tree from the server. Each province's getRegions() gives its cities, and each city's
     * getRegions() gives its districts. The dialog indexes into it by row position.
     */
    List<CityBean.ReturnData> provinceList = new ArrayList<>();
    void getCity(){
        Call<CityBean> call = RestClient.apiService().getCityMsg();
        call.enqueue(new Callback<CityBean>() {
            @Override
            public void onResponse(Call<CityBean> call, Response<CityBean> response) {
                if (RestClient.processResponseError(AddAddressActivity.this, response)) {

                    // The old list object is emptied before the response list replaces the
                    // reference.
                    provinceList.clear();
                    provinceList = response.body().getReturnData();
                }
            }

            @Override
            public void onFailure(Call<CityBean> call, Throwable t) {
                RestClient.processNetworkError(AddAddressActivity.this, t);
            }
        });
    }

    /**
     * One row in a dialog level. citValue is the region id as text, cityName is its name,
     * isChecked marks the chosen row, and pos is a row index in the level above (0 for provinces).
     */
    public class ChooseCity{
        public String citValue;
        public String cityName;
        public boolean isChecked;
        public int pos;
    }

    /*
        确定退出
         */
    private void AddressDialog() {
        // Leave-confirmation dialog. The left button dismisses it and closes the screen; the right
        // button only dismisses it.
        AskDialogUtil askDialogUtil = new AskDialogUtil(AddAddressActivity.this);
        Dialog chooseAskDialog = askDialogUtil.addressDialog();
        TextView tv_msg = chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = chooseAskDialog.findViewById(R.id.tv_title);
        TextView tv_confirm = chooseAskDialog.findViewById(R.id.btn_left);
        TextView tv_cancel = chooseAskDialog.findViewById(R.id.btn_right);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
                finish();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
    }


    /**
     * The dialog, its three lists and their adapters are created anew on each CityDialog call.
     */
    Dialog chooseCityDialog;

    /**
     * Last confirmed province, city and district. They are set together only when the dialog is
     * confirmed with all three levels marked, and getSaveOrUpdate reads them in new mode.
     */
    ChooseCity cityOne = null;
    ChooseCity cityTwo = null;
    ChooseCity cityThree = null;

    RecyclerView rec1,rec2,rec3;

    /**
     * Builds and shows the region dialog. A click in each level marks one row. For levels one and
     * two the click also rebuilds the next level from provinceList. Confirm reads the marks back.
     */
    void CityDialog() {
        chooseCityDialog = new DialogUtil(AddAddressActivity.this).CityDialog();
        rec1 = chooseCityDialog.findViewById(R.id.rec1);
        LinearLayout ll = chooseCityDialog.findViewById(R.id.ll);//弹窗高度的布局
        rec2 = chooseCityDialog.findViewById(R.id.rec2);
        rec3 = chooseCityDialog.findViewById(R.id.rec3);

        // Fixes the list area at 35% of the screen height. For example, a 2000-pixel display gives
        // (int)(2000 * 0.35) = 700 pixels.
        Util.setWidthAndHeight(ll, ViewGroup.LayoutParams.MATCH_PARENT, (int) (Util.getDisplay(AddAddressActivity.this).heightPixels * 0.35));
        rec1.setLayoutManager(new LinearLayoutManager(this));
        CityListAdapter adapter1 = new CityListAdapter(AddAddressActivity.this);
        rec1.setAdapter(adapter1);

        rec2.setLayoutManager(new LinearLayoutManager(this));
        CityListAdapter adapter2 = new CityListAdapter(AddAddressActivity.this);
        rec2.setAdapter(adapter2);

        rec3.setLayoutManager(new LinearLayoutManager(this));
        CityListAdapter adapter3 = new CityListAdapter(AddAddressActivity.this);
        rec3.setAdapter(adapter3);

        //第一级
        adapter1.OnItemClickListen(new CityListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int pos) {
                // Marks only the clicked province, then rebuilds cityList2 from its cities. For
                // example, clicking row 2 fills cityList2 from provinceList.get(2).getRegions()
                // with each row's pos set to 2. It also empties cityList3, shows the city list and
                // hides the district list; INVISIBLE keeps the hidden list's space in the layout.
                for (int k = 0; k < cityList1.size(); k++) {
                    //标记是否被选中
                    cityList1.get(k).isChecked = false;
                }
                //选中下级数据
                cityList1.get(pos).isChecked = true;
                adapter1.setData(cityList1);

                // Emptying the district list as well stops a district of another province from
                // staying marked when confirm runs.
                cityList2.clear();
                cityList3.clear();
                for (int k = 0; k < provinceList.get(pos).getRegions().size(); k++) {
                    ChooseCity cc = new ChooseCity();
                    cc.citValue = provinceList.get(pos).getRegions().get(k).getId()+"";
                    cc.cityName = provinceList.get(pos).getRegions().get(k).getName()+"";
                    cc.isChecked = false;//初始为false,第二级全不选中

                    cc.pos = pos;//记录父下标
                    cityList2.add(cc);
                }
                adapter2.setData(cityList2);
                rec2.setVisibility(View.VISIBLE);
                rec3.setVisibility(View.INVISIBLE);



            }
        });

        //第二级
        adapter2.OnItemClickListen(new CityListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int pos) {
                // Marks only the clicked city, then uses its stored parent index to find the
                // districts. For example, clicking row 1 after province 2 gives pos1 = 2 and fills
                // cityList3 from provinceList.get(2).getRegions().get(1).getRegions().
                for (int k = 0; k < cityList2.size(); k++) {
                    //标记是否被选中
                    cityList2.get(k).isChecked = false;
                }
                //选中下级数据
                cityList2.get(pos).isChecked = true;
                adapter2.setData(cityList2);
                //在二级列表选中时，把三级列表也显示出来
                //获取二级对应的父一级下标
                int pos1 = cityList2.get(pos).pos;

                cityList3.clear();
                for (int k = 0; k < provinceList.get(pos1).getRegions().get(pos).getRegions().size(); k++) {
                    ChooseCity cc = new ChooseCity();
                    cc.citValue = provinceList.get(pos1).getRegions().get(pos).getRegions().get(k).getId()+"";
                    cc.cityName = provinceList.get(pos1).getRegions().get(pos).getRegions().get(k).getName()+"";;
                    cc.isChecked = false;//初始为false,第三级全不选中
                    // District rows store the city's row index, not the province's. Nothing in
                    // this class reads it back.
                    cc.pos = pos;//记录父下标
                    cityList3.add(cc);
                }

                adapter3.setData(cityList3);
                rec2.setVisibility(View.VISIBLE);
                rec3.setVisibility(View.VISIBLE);

            }
        });

        adapter3.OnItemClickListen(new CityListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int pos) {
                // Districts have no lower level, so a click here only moves the mark.
                for (int k = 0; k < cityList3.size(); k++) {
                    //标记是否被选中
                    cityList3.get(k).isChecked = false;
                }
                //选中点击项
                cityList3.get(pos).isChecked = true;
                adapter3.setData(cityList3);

            }
        });

        // Only the province list is rebuilt on open. cityList2 and cityList3 keep rows from an
        // earlier opening, but confirm needs a marked province, and marking one clears both lists.
        // An empty provinceList, as before the regions load, gives an empty dialog whose confirm
        // just closes it.
        cityList1.clear();
        for (int k = 0; k < provinceList.size(); k++) {
            ChooseCity cc = new ChooseCity();
            cc.citValue = provinceList.get(k).getId()+"";
            cc.cityName = provinceList.get(k).getName()+"";
            cc.isChecked = false;
            cc.pos = 0;//二级从一级列表上得到，所以使用原始的位置
            cityList1.add(cc);

        }
        //将第一级显示列表
        adapter1.setData(cityList1);

         //确定
                chooseCityDialog.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each level holds its marked row, if any, locally before the next level
                        // is checked. cityOne/Two/Three change only when all three are marked.
                        // Region text and dataBean are updated only when all three are set; every
                        // other path just closes.
                        ChooseCity one = null, two = null, three = null;
                        // Each level is scanned only when the level above it is non-empty. If
                        // several rows were marked, the last one would win, but the click handlers
                        // keep at most one.
                        if (cityList1 != null && cityList1.size() > 0) {
                            for (int k = 0; k < cityList1.size(); k++) {
                                if (cityList1.get(k).isChecked) {
                                    one = cityList1.get(k);
                                }
                            }

                            if (cityList2 != null && cityList2.size() > 0) {
                                for (int k = 0; k < cityList2.size(); k++) {
                                    if (cityList2.get(k).isChecked) {
                                        two = cityList2.get(k);
                                    }
                                }

                                if (cityList3 != null && cityList3.size() > 0) {
                                    for (int k = 0; k < cityList3.size(); k++) {
                                        if (cityList3.get(k).isChecked) {
                                            three = cityList3.get(k);
                                        }
                                    }

                                    // Only a full province/city/district choice is accepted.
                                    // Anything less closes the dialog and leaves the previous
                                    // choice and region text unchanged.
                                    if (one != null && three != null && two != null) {
                                        cityOne = one;
                                        cityTwo = two;
                                        cityThree = three;
                                        if (dataBean != null){
                                            // The ids were built as getId()+"", so Integer.valueOf
                                            // turns them back into the integers stored on the
                                            // edited address.
                                            dataBean.setProvinceId(Integer.valueOf(cityOne.citValue));
                                            dataBean.setProvince(cityOne.cityName);
                                            dataBean.setCityId(Integer.valueOf(cityTwo.citValue));
                                            dataBean.setCity(cityTwo.cityName);
                                            dataBean.setDistrictId(Integer.valueOf(cityThree.citValue));
                                            dataBean.setDistrict(cityThree.cityName);
                                        }
                                        et_address.setText(cityOne.cityName + "/" + cityTwo.cityName + "/" +cityThree.cityName);
                                        chooseCityDialog.dismiss();

                                    } else {
                                        chooseCityDialog.dismiss();
                                    }
                                } else {
                                    chooseCityDialog.dismiss();
                                }
                            } else {
                                chooseCityDialog.dismiss();
                            }
                        } else {
                            chooseCityDialog.dismiss();
                        }
                    }
                });
                //取消
                chooseCityDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseCityDialog.dismiss();
                    }
                });

        chooseCityDialog.show();
    }

    //省市区列表
    static class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {
        Activity mActivity;
        /**
         * Rows to draw. setData replaces this by reference, so the caller's list and this one are
         * the same object.
         */
        List<ChooseCity> mlist = new ArrayList<>();
        public CityListAdapter(Activity mActivity) {
            this.mActivity = mActivity;
        }
        OnItemClickListener onClickListener;
        /**
         * Registers the single row-click listener; a later call replaces it. Rows clicked before
         * any listener is set do nothing.
         */
        public void OnItemClickListen(OnItemClickListener onClickListener){
            this.onClickListener = onClickListener;
        }

        public void setData(List<ChooseCity> mlist){
            this.mlist = mlist;
            notifyDataSetChanged();
        }

        public interface OnItemClickListener {
            void setOnItemClick(int pos);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.only_text, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Marked rows show red text with the icon visible. Unmarked rows use the normal colour
            // with the icon GONE, so a reused holder is reset either way.
            holder.tv.setText(mlist.get(position).cityName);
            //文字，字体颜色区分选中状态
            if (mlist.get(position).isChecked){
                holder.tv.setTextColor(mActivity.getResources().getColor(R.color.new_red));
                holder.iv.setVisibility(View.VISIBLE);
            }else {
                holder.tv.setTextColor(mActivity.getResources().getColor(R.color.color212121));
                holder.iv.setVisibility(View.GONE);
            }

            // The click passes the bound position to the listener, which marks that row in its
            // list and calls setData to redraw.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null){
                        onClickListener.setOnItemClick(position);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv)
            TextView tv;
            @BindView(R.id.iv)
            ImageView iv;

            public ViewHolder(View view) {
                super(view);
                // Looks up tv and iv in the row view and assigns them to this holder.
                ButterKnife.bind(this, view);
            }
        }
    }

}
