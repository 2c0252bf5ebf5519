/*
 * Screen where the user fills in shop details (industry category, shop name, logo, optional phone,
 * address and a note) and submits them to register the organisation. onCreate starts two network
 * loads that fill returnDataList (categories) and provinceList (the province/city/district tree);
 * the picker dialogs read those lists when opened, so a dialog opened before its request returns
 * shows no entries. Dialog selections and the logo upload write shared fields (ParentId, imgUrl,
 * the region names and codes), and every such change calls changeBtn to restyle the commit button.
 * The commit click validates the same fields, builds an UpData request and, on success, stores the
 * returned values and opens MainActivity.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.CityBean;
import com.cytatia.goodshop.bean.ParentEntity;
import com.cytatia.goodshop.bean.RegisterOrgInfoEntity;
import com.cytatia.goodshop.bean.UploadAvatarJSON;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.PictureVideoUtil;
import com.cytatia.goodshop.util.RxRegUtils;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseMessageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Bound to R.id.ll_address; shows the chosen address as province/city/district, and the commit
     * check treats empty text here as no address chosen.
     */
    @BindView(R.id.ll_address)
    TextView tv_address;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_name)
    EditText et_name;
    /**
     * Optional phone input: commit accepts it empty, otherwise the text must pass
     * RxRegUtils.isMobilePone.
     */
    @BindView(R.id.et_company_home)//电话
            EditText et_company_home;
    @BindView(R.id.layout_industry)
    RelativeLayout layout_industry;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.company_head)
    RoundedImageView company_head;
    @BindView(R.id.tv_platform_name)
    TextView tv_platform_name;
    @BindView(R.id.tv_info_num)
    TextView tv_info_num;

    /**
     * Columns of the address dialog, reassigned each time CityDialog builds a new dialog.
     */
    RecyclerView rec1, rec2, rec3;

    /**
     * Region tree from getCity: each province's getRegions() holds its cities and each city's
     * getRegions() holds its districts. Empty until the request succeeds.
     */
    List<CityBean.ReturnData> provinceList = new ArrayList<>();
    /**
     * Row models for the three dialog columns; the city and district lists are rebuilt each time a
     * row in the column above is tapped.
     */
    List<ChooseCity> provinceChoices = new ArrayList<>();
    List<ChooseCity> cityChoices = new ArrayList<>();
    List<ChooseCity> districtChoices = new ArrayList<>();
    String ProvinceName;
    String CityName;
    String DistrictName;
    /**
     * 0 means not chosen; changeBtn keeps the inactive button style while any code is 0. Only the
     * CityDialog confirm button sets them.
     */
    int ProvinceCode = 0, CityCode = 0, DistrictCode = 0;

    /**
     * Industry categories from getParentById, shown by name in AddressDialog; the chosen entry's
     * id becomes ParentId.
     */
    List<ParentEntity.ReturnData> returnDataList = new ArrayList<>();

    /**
     * imgUrl is the logo URL returned by uploadAvatar and ParentId the chosen category id as text;
     * both stay null until set, and changeBtn and commit treat null or empty as missing.
     */
    String imgUrl, ParentId;


    ProgressDialog headprogressDialog;
    NumberPicker expressPicker;
    /**
     * Photo-source sheet built by saveBtn, kept in a field so its click handlers can dismiss it.
     */
    Dialog bottomDialog = null;
    private static final String TEMP_PHOTO_FILE = "temporary_avatarm.jpg";
    /**
     * Request code passed with every permission request made from saveBtn.
     */
    final int REQUEST_CAMREA_CODE = 10;
    RelativeLayout rl_title;
    /**
     * Org id from the launching intent's long extra, 0 when absent; sent as text in the commit
     * request.
     */
    long orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_message);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        orgId = getIntent().getLongExtra("orgId", 0);

        // Both loads run asynchronously; the dialogs read whatever the lists hold when they are
        // opened.
        getParentById();
        getCity();
        initView();
    }

    /**
     * Loads categories. On a response that processResponseError accepts, the body's return data is
     * round-tripped through fastjson into typed ParentEntity.ReturnData items; on network failure
     * processNetworkError reports it and the list is left as it was.
     */
    public void getParentById() {
        RestClient.apiService().getParentById().enqueue(new Callback<ParentEntity>() {
            @Override
            public void onResponse(Call<ParentEntity> call, Response<ParentEntity> response) {
                boolean isOk = RestClient.processResponseError(BaseMessageActivity.this, response);
                if (isOk) {
                    returnDataList.clear();
                    // Serialising then parsing turns whatever getReturnData returns into a new
                    // typed list, which replaces returnDataList.
                    String str1 = JSONArray.toJSONString(response.body().getReturnData());
                    returnDataList = JSONArray.parseArray(str1, ParentEntity.ReturnData.class);
                }
            }

            @Override
            public void onFailure(Call<ParentEntity> call, Throwable t) {
                RestClient.processNetworkError(BaseMessageActivity.this, t);
            }
        });
    }

    /**
     * Loads the region tree; clear() empties the old list object before the field is pointed at
     * the response's list.
     */
    void getCity() {
        RestClient.apiService().getCityMsg().enqueue(new Callback<CityBean>() {
            @Override
            public void onResponse(Call<CityBean> call, Response<CityBean> response) {
                boolean isOk = RestClient.processResponseError(BaseMessageActivity.this, response);
                if (isOk) {
                    provinceList.clear();
                    provinceList = response.body().getReturnData();
                }
            }

            @Override
            public void onFailure(Call<CityBean> call, Throwable t) {
                RestClient.processNetworkError(BaseMessageActivity.this, t);
            }
        });
    }

    /**
     * Builds a three-column province/city/district chooser from provinceList, each column with its
     * own CityListAdapter. Tapping a row checks only that row, then fills the next column from
     * that entry's sub-regions and resets the columns below; confirm copies the three checked rows
     * into the name and code fields.
     */
    void CityDialog() {
        DialogUtil mDialogUtil = new DialogUtil(this);
        Dialog cityChooser = mDialogUtil.CityDialog();
        rec1 = cityChooser.findViewById(R.id.rec1);
        LinearLayout ll = cityChooser.findViewById(R.id.ll);
        rec2 = cityChooser.findViewById(R.id.rec2);
        rec3 = cityChooser.findViewById(R.id.rec3);

        // Height is 35% of the screen height, e.g. a 2000 px tall screen gives 700 px.
        Util.setWidthAndHeight(ll, -1, (int) (Util.getDisplay(BaseMessageActivity.this).heightPixels * 0.35));
        rec1.setLayoutManager(new LinearLayoutManager(BaseMessageActivity.this));
        CityListAdapter adapter1 = new CityListAdapter(BaseMessageActivity.this);
        rec1.setAdapter(adapter1);

        rec2.setLayoutManager(new LinearLayoutManager(BaseMessageActivity.this));
        CityListAdapter adapter2 = new CityListAdapter(BaseMessageActivity.this);
        rec2.setAdapter(adapter2);

        rec3.setLayoutManager(new LinearLayoutManager(BaseMessageActivity.this));
        CityListAdapter adapter3 = new CityListAdapter(BaseMessageActivity.this);
        rec3.setAdapter(adapter3);
        adapter1.OnItemClickListen(new CityListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int pos) {
                // Single selection: clear every flag, check the tapped row, then setData redraws
                // so the highlight moves.
                for (int i = 0; i < provinceChoices.size(); i++) {
                    provinceChoices.get(i).isChecked = false;
                }
                provinceChoices.get(pos).isChecked = true;
                adapter1.setData(provinceChoices);

                // A new province invalidates both lower levels. pos is the tapped row index, which
                // is also the provinceList index because provinceChoices is built from
                // provinceList in the same order.
                cityChoices.clear();
                districtChoices.clear();
                for (int i = 0; i < provinceList.get(pos).getRegions().size(); i++) {
                    ChooseCity mChooseCity = new ChooseCity();
                    mChooseCity.citValue = provinceList.get(pos).getRegions().get(i).getId() + "";
                    mChooseCity.cityName = provinceList.get(pos).getRegions().get(i).getName() + "";
                    mChooseCity.isChecked = false;
                    // Each city row records its province's index so the city click can find that
                    // province's districts.
                    mChooseCity.pos = pos;
                    cityChoices.add(mChooseCity);
                }
                adapter2.setData(cityChoices);
                rec2.setVisibility(View.VISIBLE);
                // INVISIBLE hides the district column but keeps its space until a city is tapped.
                rec3.setVisibility(View.INVISIBLE);
            }
        });

        adapter2.OnItemClickListen(new CityListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int pos) {
                for (int i = 0; i < cityChoices.size(); i++) {
                    cityChoices.get(i).isChecked = false;
                }
                cityChoices.get(pos).isChecked = true;
                adapter2.setData(cityChoices);

                // Districts come from provinceList[provincePos].regions[pos].regions; e.g. tapping
                // the third city of the province at index 5 reads
                // provinceList.get(5).getRegions().get(2).getRegions().
                int provincePos = cityChoices.get(pos).pos;
                districtChoices.clear();
                for (int i = 0; i < provinceList.get(provincePos).getRegions().get(pos).getRegions().size(); i++) {
                    ChooseCity mChooseCity = new ChooseCity();
                    mChooseCity.citValue = provinceList.get(provincePos).getRegions().get(pos).getRegions().get(i).getId() + "";
                    mChooseCity.cityName = provinceList.get(provincePos).getRegions().get(pos).getRegions().get(i).getName() + "";
                    mChooseCity.isChecked = false;
                    mChooseCity.pos = pos;
                    districtChoices.add(mChooseCity);
                }
                adapter3.setData(districtChoices);
                rec2.setVisibility(View.VISIBLE);
                rec3.setVisibility(View.VISIBLE);
            }
        });

        adapter3.OnItemClickListen(new CityListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int pos) {
                // Districts are the last level, so a tap only moves the check mark.
                for (int i = 0; i < districtChoices.size(); i++) {
                    districtChoices.get(i).isChecked = false;
                }
                districtChoices.get(pos).isChecked = true;
                adapter3.setData(districtChoices);
            }
        });
        // The province column is rebuilt unchecked on every open, but cityChoices and
        // districtChoices keep the rows from the previous dialog until a province is tapped.
        provinceChoices.clear();
        //默认列表
        for (int i = 0; i < provinceList.size(); i++) {
            ChooseCity mChooseCity = new ChooseCity();
            mChooseCity.citValue = provinceList.get(i).getId() + "";
            mChooseCity.cityName = provinceList.get(i).getName() + "";
            mChooseCity.isChecked = false;
            mChooseCity.pos = 0;
            provinceChoices.add(mChooseCity);
        }
        adapter1.setData(provinceChoices);

        TextView tv_success = cityChooser.findViewById(R.id.tv_success);
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm dismisses without changing anything unless all three levels have a
                // checked row; an empty list or no checked row at any level leaves the previous
                // address, names and codes in place.
                if (provinceChoices == null || provinceChoices.size() <= 0) {
                    cityChooser.dismiss();
                    return;
                }
                ChooseCity provinceBean = null;
                ChooseCity cityBean = null;
                ChooseCity districtBean = null;
                // If several rows were checked the last one wins, though the click handlers keep
                // at most one checked.
                for (int i = 0; i < provinceChoices.size(); i++) {
                    if (provinceChoices.get(i).isChecked) {
                        provinceBean = provinceChoices.get(i);
                    }
                }
                if (cityChoices == null || cityChoices.size() <= 0) {
                    cityChooser.dismiss();
                    return;
                }
                for (int i = 0; i < cityChoices.size(); i++) {
                    if (cityChoices.get(i).isChecked) {
                        cityBean = cityChoices.get(i);
                    }
                }
                if (districtChoices == null || districtChoices.size() <= 0) {
                    cityChooser.dismiss();
                    return;
                }
                for (int i = 0; i < districtChoices.size(); i++) {
                    if (districtChoices.get(i).isChecked) {
                        districtBean = districtChoices.get(i);
                    }
                }
                if (provinceBean == null || districtBean == null || cityBean == null) {
                    cityChooser.dismiss();
                    return;
                }
                tv_address.setText(provinceBean.cityName + "/" + cityBean.cityName + "/" + districtBean.cityName);

                ProvinceName = provinceBean.cityName;
                // citValue holds the region id converted to text when the row was built; parseInt
                // turns it back into the int code that changeBtn tests against 0.
                ProvinceCode = Integer.parseInt(provinceBean.citValue);
                CityName = cityBean.cityName;
                CityCode = Integer.parseInt(cityBean.citValue);
                DistrictName = districtBean.cityName;
                DistrictCode = Integer.parseInt(districtBean.citValue);
                changeBtn();
                cityChooser.dismiss();
            }
        });

        TextView tv_cancel = cityChooser.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityChooser.dismiss();
            }
        });

        cityChooser.show();
    }

    /**
     * Row model for one chooser column: citValue is the region id as text, cityName the label,
     * isChecked drives the highlight in CityListAdapter, and pos points into the parent level
     * (city rows store their province index).
     */
    public class ChooseCity {
        public String citValue;
        public String cityName;
        public boolean isChecked;
        public int pos;
    }

    /**
     * Shows a one-column NumberPicker of category names from returnDataList; confirm writes the
     * selected name to tv_platform_name and stores the matching category's id in ParentId.
     */
    void AddressDialog() {
        DialogUtil mDialogUtil = new DialogUtil(this);
        Dialog expressPickerDialog = mDialogUtil.ExpressDialog();
        expressPicker = expressPickerDialog.findViewById(R.id.numberPicker1);

        setNumberPickerDividerColor(expressPicker);
        // 不可编辑
        expressPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // With an empty returnDataList no displayed values are set, so getDisplayedValues returns
        // null and confirm only dismisses.
        setPickerValues1(expressPicker, returnDataList);
        expressPicker.setWrapSelectorWheel(false);
        //success
        TextView tv_success = expressPickerDialog.findViewById(R.id.tv_success);
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expressPicker.getDisplayedValues() == null) {
                    expressPickerDialog.dismiss();
                    return;
                }
                // getValue() is the picker index and indexes the displayed names directly, e.g.
                // value 2 selects the third category name.
                tv_platform_name.setText(expressPicker.getDisplayedValues()[expressPicker.getValue()]);
                // ParentId is found by matching names, not by index; with duplicate names the id
                // of the last match is kept.
                for (int i = 0; i < returnDataList.size(); i++) {
                    if (returnDataList.get(i).getName().equals(expressPicker.getDisplayedValues()[expressPicker.getValue()])) {
                        ParentId = returnDataList.get(i).getId() + "";
                    }
                }
                changeBtn();
                expressPickerDialog.dismiss();
            }
        });
        //cancel
        TextView tv_cancel = expressPickerDialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                expressPickerDialog.dismiss();
            }
        });

        expressPickerDialog.show();
    }


    /**
     * Each text change in the note, name and phone fields re-runs changeBtn; the note field also
     * refreshes its counter.
     */
    private void initView() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the trimmed length out of 140, e.g. "  hi  " shows 2/140.
                tv_info_num.setText(et_content.getText().toString().trim().length() + "/140");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeBtn();
            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeBtn();
            }
        });
        et_company_home.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeBtn();
            }
        });
    }

    /**
     * Gives the commit button its active style only when category, logo, a non-blank name and all
     * three region codes are set; the first missing item returns with the inactive style. Only
     * colours change, so the click handler still runs its own checks, and the phone and note
     * fields are not checked here.
     */
    void changeBtn() {
        if (ParentId == null || ParentId.equals("")) {
            tv_commit.setTextColor(getResources().getColor(R.color.color999999));
            tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
            return;
        }
        if (imgUrl == null || imgUrl.equals("")) {
            tv_commit.setTextColor(getResources().getColor(R.color.color999999));
            tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
            return;
        }
        if (et_name.getText().toString().trim().equals("")) {
            tv_commit.setTextColor(getResources().getColor(R.color.color999999));
            tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
            return;
        }
        if (ProvinceCode == 0 || CityCode == 0 || DistrictCode == 0) {
            tv_commit.setTextColor(getResources().getColor(R.color.color999999));
            tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
            return;
        }
        tv_commit.setTextColor(getResources().getColor(R.color.white));
        tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_pre));
    }

    @OnClick({R.id.layout_industry, R.id.tv_commit, R.id.user_head_cell, R.id.ll_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_industry:// 平台
                AddressDialog();
                break;
            case R.id.ll_address:
                CityDialog();
                break;
            case R.id.tv_commit:
                String base_name = et_name.getText().toString().trim();
                // Commit checks run in the order category, shop name, logo, phone, address, and
                // stop at the first failure with a toast. An empty phone passes; non-empty text
                // must satisfy RxRegUtils.isMobilePone.
                if (ParentId == null || ParentId.equals("")) {
                    ToastUtils.showToastShort("请选择行业");
                    return;
                }
                if ("".equals(base_name)) {
                    ToastUtils.showToastShort("请填写店铺名");
                    return;
                }
                if (imgUrl == null || "".equals(imgUrl)) {
                    ToastUtils.showToastShort("请选LOGO");
                    return;
                }
                if (!"".equals(et_company_home.getText().toString()) && !RxRegUtils.isMobilePone(et_company_home.getText().toString())) {
                    ToastUtils.showToastShort("请输入正确的座机号");
                    return;
                }
                // Address presence is judged from the label text, which CityDialog's confirm sets
                // together with the region names and codes.
                if ("".equals(tv_address.getText().toString())) {
                    ToastUtils.showToastShort("请选择地址");
                    return;
                }
                RegisterOrgInfoEntity.UpData data = new RegisterOrgInfoEntity.UpData();
                // + "" converts each value to a String; a null field would be sent as the text
                // "null".
                data.setCategoryId(ParentId + "");
                data.setProvinceName(ProvinceName + "");
                data.setProvinceCode(ProvinceCode + "");
                data.setCityName(CityName + "");
                data.setCityCode(CityCode + "");
                data.setDistrictName(DistrictName + "");
                data.setDistrictCode(DistrictCode + "");
                data.setLogoUrl(imgUrl + "");
                data.setNickname(base_name + "");
                data.setNote(et_content.getText().toString().trim());
                // Sent as text; "0" when the screen was opened without an orgId extra.
                data.setOrgId(String.valueOf(orgId));
                data.setTelephone(et_company_home.getText().toString().trim());

                upDataInfo(data);

                break;
            case R.id.user_head_cell:
                saveBtn();
                break;
        }
    }

    /**
     * Submits the form. On an accepted response it saves the returned message under authorization,
     * the returned org id, and sourceId "3" via SPUtil, then starts MainActivity with that org id;
     * this activity is not finished here.
     */
    private void upDataInfo(RegisterOrgInfoEntity.UpData data) {
        RestClient.apiService().registerOrgInfo(data).enqueue(new Callback<RegisterOrgInfoEntity>() {
            @Override
            public void onResponse(Call<RegisterOrgInfoEntity> call, Response<RegisterOrgInfoEntity> response) {
                boolean isOK = RestClient.processResponseError(BaseMessageActivity.this, response);
                if (isOK) {
                    String authorization = response.body().getReturnMessage();
                    String str = JSONObject.toJSONString(response.body().getReturnData());
                    // This local orgId shadows the long field; the return data is round-tripped
                    // through fastjson to read it as a String.
                    String orgId = JSONObject.parseObject(str, String.class);
                    SPUtil.saveString("authorization", authorization + "");
                    SPUtil.saveString("orgId", orgId + "");
                    SPUtil.saveString("sourceId", 3 + "");
                    Intent GoodShopIntent = new Intent(BaseMessageActivity.this, MainActivity.class);
                    GoodShopIntent.putExtra("orgId", orgId + "");
                    startActivity(GoodShopIntent);
                }
            }

            @Override
            public void onFailure(Call<RegisterOrgInfoEntity> call, Throwable t) {
                RestClient.processNetworkError(BaseMessageActivity.this, t);
            }
        });
    }


    /**
     * Opens a bottom sheet with two photo sources, each dismissing the sheet first. Camera needs
     * CAMERA; the album needs CAMERA plus both storage permissions. When any is not granted, that
     * tap only issues the request with REQUEST_CAMREA_CODE and opens no picker.
     */
    private void saveBtn() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_photo_choice, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The sheet is stretched to screen width through both the content view and the window
        // attributes, and pinned to the bottom.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = bottomDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(lp);
        TextView tv_content = bottomDialog.findViewById(R.id.content_tv);
        TextView tv_camera = bottomDialog.findViewById(R.id.tv_tip);
        TextView tv_choice = bottomDialog.findViewById(R.id.tv_delete);
        TextView tv_cancel = bottomDialog.findViewById(R.id.tv_miss);

        tv_content.setText("更换图像");
        tv_camera.setText("拍照");
        tv_choice.setText("从手机相册选择");
        // The fourth text view is hidden, so the sheet shows a title and two options and closes by
        // touching outside it.
        tv_cancel.setVisibility(View.GONE);

        tv_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                bottomDialog.dismiss();
                int permission = ContextCompat.checkSelfPermission(BaseMessageActivity.this,
                        Manifest.permission.CAMERA);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BaseMessageActivity.this,
                            new String[]{Manifest.permission.CAMERA}, REQUEST_CAMREA_CODE);
                } else {
                    PictureVideoUtil.setPictureCamera(BaseMessageActivity.this);
                }

            }
        });
        tv_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (ContextCompat.checkSelfPermission(BaseMessageActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(BaseMessageActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(BaseMessageActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BaseMessageActivity.this, new String[]{
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMREA_CODE);
                } else {
                    // Request code 188 matches the case onActivityResult handles to receive the
                    // chosen image.
                    PictureVideoUtil.setPictureChoice(BaseMessageActivity.this, 1, false, true, null, 188);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }

            }
        });
        bottomDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 188 are handled; the first selected item's
        // compressed path is uploaded, and a null path skips the upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    if (data == null) {
                        return;
                    }
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String picturePath = selectList.get(0).getCompressPath();
                    if (picturePath != null)
                        uploadAvatar(picturePath);
                    break;
            }
        }
    }


    /**
     * 上传头像
     */
    protected void uploadAvatar(String image) {

        // The progress dialog stays up until the callback, and both branches of onResponse as well
        // as onFailure cancel it.
        headprogressDialog = Util.progressDialog(BaseMessageActivity.this, "上传中...");
        File file = new File(image);
        RequestBody reqBody = RequestBody.create(MediaType.parse("image/*"), file);// form参数
        RestClient.apiService().uploadAvatar(reqBody).enqueue(new Callback<UploadAvatarJSON>() {
            @Override
            public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                boolean isOK = RestClient.processResponseError(BaseMessageActivity.this, response);
                if (isOK) {
                    List<UploadAvatarJSON.ReturnDataBean> list = new ArrayList<>();
                    list.clear();
                    String str = JSONArray.toJSONString(response.body().getReturnData());
                    list = JSONArray.parseArray(str, UploadAvatarJSON.ReturnDataBean.class);
                    // Only the first returned file's full URL is kept; setting it before changeBtn
                    // lets the button turn active if the other fields are already filled.
                    imgUrl = list.get(0).getFileAllUrl();
                    changeBtn();
                    // Glide skips both disk and memory cache, so the picture is fetched from
                    // imgUrl again instead of being served from a cached copy.
                    Glide.with(BaseMessageActivity.this).load(imgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .placeholder(R.mipmap.list_icon_add_pictures)
                            .into(company_head);
                    headprogressDialog.cancel();

                } else {
                    headprogressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                headprogressDialog.cancel();
                // On network failure the temporary avatar files are removed as well; the success
                // path does not remove them.
                cleanTmpImages();
                RestClient.processNetworkError(BaseMessageActivity.this, t);

            }
        });
    }

    /**
     * Deletes the two temporary avatar files under Util.basePath(); File.delete returns false
     * without throwing for a missing file, and the result is ignored.
     */
    protected void cleanTmpImages() {
        File mFile = new File(Util.basePath(), TEMP_PHOTO_FILE);
        mFile.delete();
        File croppedFile = new File(Util.basePath(), "cropped_avatar.jpg");
        croppedFile.delete();
    }

    /**
     * Recolours the picker's selection divider by writing NumberPicker's private mSelectionDivider
     * field through reflection. If no field has that name nothing changes; if the write fails the
     * exception is printed and the divider keeps its look. The loop stops at the first match.
     */
    private void setNumberPickerDividerColor(NumberPicker picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(BaseMessageActivity.this, R.color.color_eeeeee));
                    pf.set(picker, colorDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Loads category names into the picker and returns them. The maximum is reset to 0 before
     * setDisplayedValues because NumberPicker rejects a names array shorter than its current
     * range, then raised to size-1, e.g. 4 names give range 0..3. An empty list leaves range 0..0
     * and no names.
     */
    protected String[] setPickerValues1(NumberPicker picker, List<ParentEntity.ReturnData> vals) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < vals.size(); i++) {
            list.add(vals.get(i).getName());
        }

        String[] values = list.toArray(new String[list.size()]);

        picker.setMinValue(0);
        picker.setMaxValue(0);
        picker.setValue(1);

        picker.setWrapSelectorWheel(false);
        if (values.length > 0)
            picker.setDisplayedValues(values);
        if (list.size() > 0) {
            picker.setMaxValue(list.size() - 1);
        }
        return values;
    }

    /**
     * Adapter for one chooser column: shows each ChooseCity's name, highlights checked rows with
     * new_red text and the visible iv marker, and reports taps by row position to the listener set
     * through OnItemClickListen.
     */
    static class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {

        List<BaseMessageActivity.ChooseCity> mlist = new ArrayList<>();
        Activity mActivity;
        OnItemClickListener onClickListener;

        public CityListAdapter(Activity mActivity) {
            this.mActivity = mActivity;
        }

        // 点击事件
        public void OnItemClickListen(OnItemClickListener _listener) {
            onClickListener = _listener;
        }

        public interface OnItemClickListener {
            void setOnItemClick(int pos);
        }

        /**
         * Keeps the caller's list object itself, so the activity's later clear and add calls on
         * that list change what the adapter shows; notifyDataSetChanged makes the view catch up.
         */
        public void setData(List<BaseMessageActivity.ChooseCity> mlist) {
            this.mlist = mlist;
            notifyDataSetChanged();
        }

        @Override
        public CityListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CityListAdapter.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.only_text, parent, false));
        }

        @Override
        public void onBindViewHolder(CityListAdapter.ViewHolder holder, final int position) {
            holder.tv.setText(mlist.get(position).cityName);
            if (mlist.get(position).isChecked) {
                holder.tv.setTextColor(mActivity.getResources().getColor(R.color.new_red));
                holder.iv.setVisibility(View.VISIBLE);
            } else {
                holder.tv.setTextColor(mActivity.getResources().getColor(R.color.color212121));
                holder.iv.setVisibility(View.GONE);
            }
            // position is captured at bind time; each setData redraw rebinds every row and
            // refreshes it. No tap is reported while no listener is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.setOnItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        /**
         * Holds the row's label and check marker, bound from the row layout in the constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv)
            TextView tv;
            @BindView(R.id.iv)
            ImageView iv;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
