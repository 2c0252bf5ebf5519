/*
 * Screen for buying an SMS campaign for a live room. It loads the room's SMS templates and splits
 * off the last one as the user-defined template. The user picks either one fixed template from the
 * list or the custom-text row (rt_cb), which switches isCheck. The per-option recipient count,
 * message count and price are shown in shared TextViews, and these values feed the order request.
 * A successful order opens IpPayActivity, and its result code either closes this screen or reloads
 * and resets it.
 */
package com.cytatia.goodshop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.IpMessageAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AvailableSmsTemplateListBean;
import com.cytatia.goodshop.bean.SaveOrderBean;
import com.cytatia.goodshop.bean.UserDefinedTemplateBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IpMessageActivity extends BaseActivity implements IpMessageAdapter.NotifyList {

    /**
     * These view fields stay package-visible and unannotated because IpMessageActivity_ViewBinding
     * assigns them directly by id.
     */
    RecyclerView recyclerView;
    ImageView cb;
    RelativeLayout rt_cb;

    EditText et_content;//输入框

    TextView tv_sure;//确定
    TextView tv_num;//输入多少个

    private IpMessageAdapter adapter;
    /**
     * Holds only the selectable fixed templates. The user-defined template is removed from this
     * list and kept in availableSmsTemplateListBean.
     */
    private List<AvailableSmsTemplateListBean.ReturnDataBean> mData = new ArrayList<>();
    private AvailableSmsTemplateListBean.ReturnDataBean availableSmsTemplateListBean = new AvailableSmsTemplateListBean.ReturnDataBean();
    private int liveId;
    /**
     * True while the custom-text row is selected instead of a list entry. getSaveOrder then
     * switches to the custom quote and ids.
     */
    private boolean isCheck = false;
    NestedScrollView nested_scroll;
    TextView tv_result_str;
    TextView tv_person_num;
    TextView tv_message;
    TextView tv_money;
    TextView tv_pay;


    /**
     * Values of the currently selected list template. getSaveOrder sends them, or overwrites them
     * from the custom quote when isCheck is true.
     */
    private double totalPrice = 0;
    private int templateId;
    private long recordId = 0L;
    /**
     * Custom text last confirmed with tv_sure and quoted. Empty means none, so ordering in user-defined mode
     * is refused.
     */
    private String userDefinedContent = "";
    /**
     * Quote for userDefinedContent from getUserDefinedTemplate, shown and used when isCheck is true.
     */
    private int idtotalUserCount = 0;
    private  int  idtotalCount;
    private  double   idtotalPrice = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_ip_message);
        // Must run before setAdapter, which reads recyclerView and et_content filled in by the
        // binding.
        ButterKnife.bind(this);
        liveId = getIntent().getIntExtra("id", 0);

        setAdapter();
        // Selecting the custom row unchecks every list entry. It shows either placeholders ("--")
        // or the stored custom quote, depending on whether confirmed text exists.
        rt_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to select until the template list has loaded.
                if (mData.size() == 0) {
                    return;
                }
                isCheck = true;
                cb.setImageResource(R.mipmap.iv_reigst_check_red);
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setChecked(false);
                }

                adapter.notifyDataSetChanged();
                if (userDefinedContent.isEmpty()){
                    tv_person_num.setText("--");
                    tv_message.setText("--");
                    tv_money.setText("--");
                    String html = "<font color='#FC0F4A'>" + "您填写的专属文案" + "</font>" + availableSmsTemplateListBean.getContent();
                    tv_result_str.setText(Html.fromHtml(html));
                }else {
                    String html = "<font color='#FC0F4A'>" + userDefinedContent + "</font>" + availableSmsTemplateListBean.getContent();
                    tv_result_str.setText(Html.fromHtml(html));
                    tv_person_num.setText(idtotalUserCount + "");
                    tv_message.setText(idtotalCount + "");
                    tv_money.setText(idtotalPrice + "");
                }

                // Greys the pay button in the same two cases in which getSaveOrder refuses to
                // order: zero recipients, or no confirmed text.
                if (tv_person_num.getText().toString().equals("0") || userDefinedContent.isEmpty()) {
                    tv_pay.setBackgroundResource(R.drawable.bg_addproduct_btn_release_tm);
                } else {
                    tv_pay.setBackgroundResource(R.drawable.bg_addproduct_btn_release);
                }
                // The scroll is posted 100 ms later, so it runs after the list and text changes
                // made in this click, rather than inside the same click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nested_scroll.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                }, 100);
            }
        });
        // Called after setAdapter because it calls adapter.setData straight away.
        MyLiveRoomList();
    }

    /**
     * Binds the adapter to mData, then fetches the templates for liveId. On success the last entry
     * becomes the user-defined template and the first remaining entry is preselected and shown.
     */
    void MyLiveRoomList() {

        adapter.setData(this, mData);
        RestClient.apiService().getAvailableSmsTemplateList(liveId)
                .enqueue(new Callback<AvailableSmsTemplateListBean>() {
                    @Override
                    public void onResponse(Call<AvailableSmsTemplateListBean> call, Response<AvailableSmsTemplateListBean> response) {
                        if (RestClient.processResponseError(IpMessageActivity.this, response)) {
                            AvailableSmsTemplateListBean body = response.body();
                            mData.clear();
                            // At least two entries are needed: one fixed template to preselect
                            // plus the trailing user-defined one. For example, three entries leave
                            // two in the list, with index 0 checked. With fewer, mData stays
                            // cleared and the custom row does nothing.
                            if (body.getReturnData() == null || body.getReturnData().size() < 2) {
                                return;
                            }
                            mData.addAll(body.getReturnData());
                            // the last entry is the user-defined template
                            availableSmsTemplateListBean = mData.get(mData.size() - 1);
                            mData.remove(mData.size() - 1);
                            mData.get(0).setChecked(true);
                            totalPrice = mData.get(0).getTotalPrice();
                            templateId = mData.get(0).getId();
                            recordId = mData.get(0).getRecordId();
                            // These shown values mirror the preselected template's fields stored
                            // just above.
                            tv_person_num.setText(mData.get(0).getTotalUserCount()+"");
                            tv_message.setText(mData.get(0).getTotalCount() +"");
                            tv_money.setText(mData.get(0).getTotalPrice()  +"");
                            String html = "<font color='#FC0F4A'>" + "您填写的专属文案" + "</font>" + availableSmsTemplateListBean.getContent();
                            tv_result_str.setText(Html.fromHtml(html));


                            adapter.setData(IpMessageActivity.this, mData);
                            if (tv_person_num.getText().toString().equals("0")){
                                tv_pay.setBackgroundResource(R.drawable.bg_addproduct_btn_release_tm);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AvailableSmsTemplateListBean> call, Throwable t) {
                        RestClient.processNetworkError(IpMessageActivity.this, t);
                    }
                });
    }

    /**
     * Sets up the list. It also gates the confirm button on non-empty input and keeps the
     * character counter current.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));

        adapter = new IpMessageAdapter(this);
        recyclerView.setAdapter(adapter);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // tv_sure is disabled while empty, so an empty text is never sent for a quote.
                if (s.toString().isEmpty()) {
                    tv_sure.setTextColor(getResources().getColor(R.color.color999999));
                    tv_sure.setEnabled(false);
                } else {
                    tv_sure.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                    tv_sure.setEnabled(true);
                }
                // For example, typing "hello" shows "5/90". This only displays the count and does
                // not cut the input.
                tv_num.setText(s.toString().length() + "/90");
            }
        });
    }

    /**
     * The bound click handler for the back, pay and confirm views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_pay:
                getSaveOrder();
                break;
            case R.id.tv_sure://输入内容点击确定

                //隐藏键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
                //让EditText 失去焦点
                et_content.clearFocus();
                // Hides the keyboard and drops focus first, so the scroll to the preview and price
                // area is not undone by the focused input.
                nested_scroll.fullScroll(NestedScrollView.FOCUS_DOWN);
                // userDefinedContent is cleared inside getUserDefinedTemplate before the request goes out
                // and set only when the quote arrives. The click below therefore shows placeholders
                // until the response fills them in.
                getUserDefinedTemplate();
                // Switches to custom mode through the same path as tapping rt_cb. This runs after
                // the request was sent, with the recordId of the previously selected template.
                rt_cb.performClick();

                break;

        }
    }

    /**
     * Adapter callback when a list entry is tapped. It delegates to getUiData.
     */
    @Override
    public void nofify(int pos, boolean isChecked) {
        getUiData(pos, isChecked);
    }

    /**
     * Enforces single selection. It clears every entry and leaves custom mode, then checks only
     * pos. It copies that template's price, id and record id into the fields getSaveOrder sends,
     * and updates the shown counts.
     */
    public void getUiData(int pos, boolean isChecked) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setChecked(false);
        }
        isCheck = false;
        cb.setImageResource(R.mipmap.iv_reigst_check);
        // Resets the pay button to active first, then greys it again below if the template reaches
        // zero recipients.
        tv_pay.setBackgroundResource(R.drawable.bg_addproduct_btn_release);


        mData.get(pos).setChecked(isChecked);
        adapter.notifyDataSetChanged();
        totalPrice = mData.get(pos).getTotalPrice();
        templateId = mData.get(pos).getId();
        recordId = mData.get(pos).getRecordId();
        tv_person_num.setText(mData.get(pos).getTotalUserCount() + "");
        tv_message.setText(mData.get(pos).getTotalCount() + "");
        tv_money.setText(mData.get(pos).getTotalPrice() + "");
        et_content.clearFocus();
        if (tv_person_num.getText().toString().equals("0")) {
            tv_pay.setBackgroundResource(R.drawable.bg_addproduct_btn_release_tm);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. 1001 closes this screen.
        if (resultCode == 1001) {
            finish();
        }
        // 1002 reloads the templates and resets to the first list entry. It also discards any
        // confirmed custom text and its input.
        if (resultCode == 1002) {
            MyLiveRoomList();
            getUiData(0, true);
            userDefinedContent = "";
            et_content.setText("");
        }
    }

    /**
     * Builds and submits an order of type 18 for liveId. In custom mode it uses the custom quote's
     * price with the user-defined template's id and record id.
     */
    void getSaveOrder() {
        // This text comes from whichever option is shown last, so an option quoted with zero
        // recipients cannot be ordered.
        if (tv_person_num.getText().toString().equals("0")) {
            return;
        }
        JsonObject json  = new JsonObject();
        json.addProperty("orderType", 18);
        json.addProperty("liveId", liveId);
        if (isCheck) {
            if (userDefinedContent.isEmpty()){
                return;
            }
            // These assignments overwrite the list-template fields. They stay overwritten until
            // getUiData copies a list entry's values back.
            totalPrice = idtotalPrice;
            json.addProperty("userDefinedContent", userDefinedContent);
            templateId = availableSmsTemplateListBean.getId();
            recordId = availableSmsTemplateListBean.getRecordId();
        }
        json.addProperty("smsPrice", totalPrice);
        json.addProperty("templateId", templateId);
        json.addProperty("recordId", recordId);
        RestClient.apiService().getSaveOrder(json).enqueue(new Callback<SaveOrderBean>() {
            @Override
            public void onResponse(Call<SaveOrderBean> call, Response<SaveOrderBean> response) {
                if (!RestClient.processResponseError(IpMessageActivity.this, response)) {
                    return;
                }
                // Only return code "0000" opens payment, passing the new orderId with request code
                // 1000. Any other code shows the server's message.
                if (response.body().getReturnCode().equals("0000")) {
                    startActivityForResult(new Intent(IpMessageActivity.this, IpPayActivity.class)
                            .putExtra("orderId", response.body().getReturnData().getOrderId()), 1000);
                } else {
                    ToastUtils.showToastShort(response.body().getReturnMessage());
                }
            }

            @Override
            public void onFailure(Call<SaveOrderBean> call, Throwable t) {
                RestClient.processNetworkError(IpMessageActivity.this, t);

            }
        });
    }

    /**
     * Asks the server to price the typed text for this room and record. On success it stores the
     * text as confirmed and keeps its counts and price for the custom row and for ordering.
     */
    public void getUserDefinedTemplate() {
        userDefinedContent = "";
        // The text is read once before the request, so userDefinedContent holds exactly the text
        // that was quoted.
        final String content = et_content.getText().toString();
        RestClient.apiService().getUserDefinedTemplate(liveId, content, recordId)
                .enqueue(new Callback<UserDefinedTemplateBean>() {
                    @Override
                    public void onResponse(Call<UserDefinedTemplateBean> call, Response<UserDefinedTemplateBean> response) {
                        if (RestClient.processResponseError(IpMessageActivity.this, response)) {
                            UserDefinedTemplateBean body = response.body();
                            userDefinedContent = content;
                            // The preview reads the input field again when the response arrives,
                            // while userDefinedContent keeps the captured text.
                            String html = "<font color='#FC0F4A'>" + et_content.getText().toString()
                                    + "</font>" + availableSmsTemplateListBean.getContent();
                            tv_result_str.setText(Html.fromHtml(html));
                            // These values are stored so that a later tap on rt_cb can redisplay
                            // them without a new request.
                            idtotalCount = body.getReturnData().getTotalCount();
                            idtotalPrice = body.getReturnData().getTotalPrice();
                            idtotalUserCount = body.getReturnData().getTotalUserCount();
                            tv_person_num.setText(idtotalUserCount+"");
                            tv_message.setText(idtotalCount +"");
                            tv_money.setText(idtotalPrice +"");
                            if (tv_person_num.getText().toString().equals("0")) {
                                tv_pay.setBackgroundResource(R.drawable.bg_addproduct_btn_release_tm);
                            } else {
                                tv_pay.setBackgroundResource(R.drawable.bg_addproduct_btn_release);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<UserDefinedTemplateBean> call, Throwable t) {
                        RestClient.processNetworkError(IpMessageActivity.this, t);
                    }
                });
    }

}
