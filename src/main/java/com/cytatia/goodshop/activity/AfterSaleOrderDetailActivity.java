/*
 * Shows the detail screen of one after-sale (refund) order, whose ID arrives in the "tkOrderId"
 * intent extra. onCreate binds the views, sets up a four-column product grid and then requests the
 * detail asynchronously. The callback maps the server's refund state to a local state code. From
 * that code it fills the status and deadline text, refund amount, payment row, product area,
 * source and action rows. The response is kept in dataBean, which the click handler later reads to
 * open the logistics and return-address screens. list holds every product and ViceList the first
 * four, and the expand button swaps the adapter between them.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.AfterSaleOrderDetailAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AfterSaleOrderDetailBean;
import com.cytatia.goodshop.global.RestClient;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AfterSaleOrderDetailActivity extends BaseActivity {
    @BindView(R.id.rt_pay_name)
    RelativeLayout rt_pay_name;
    @BindView(R.id.return_goods)
    RelativeLayout return_goods;
    @BindView(R.id.up_and)
    TextView up_and;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_refund_amount)
    TextView tv_refund_amount;
    @BindView(R.id.tv_refund_amount2)
    TextView tv_refund_amount2;
    @BindView(R.id.tv_total_num2)
    TextView tv_total_num2;
    @BindView(R.id.singleShop)
    RelativeLayout singleShop;
    @BindView(R.id.otherShop)
    LinearLayout otherShop;
    @BindView(R.id.liner_num)
    LinearLayout liner_num;
    @BindView(R.id.iv_after_sale_detail)
    ImageView iv_after_sale_detail;
    @BindView(R.id.iv_shop)
    RoundedImageView iv_shop;
    @BindView(R.id.tv_pay_name)
    TextView tv_pay_name;
    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_refund_state)
    TextView tv_refund_state;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_tk_orderId)
    TextView tv_tk_orderId;
    @BindView(R.id.tv_description_str)
    TextView tv_description_str;
    @BindView(R.id.tv_over_time)
    TextView tv_over_time;
    @BindView(R.id.tv_ck_name)
    TextView tv_ck_name;
    @BindView(R.id.tv_depot_name)
    TextView tv_depot_name;
    @BindView(R.id.rt_view_logistics)
    RelativeLayout rt_view_logistics;

    /**
     * True while the grid shows the collapsed four-item preview, so the next tap on up_and expands
     * it.
     */
    private boolean is_up_and=true;
    private AfterSaleOrderDetailAdapter adapter;
    /**
     * All products from the latest response; refilled on each successful response.
     */
    private List<AfterSaleOrderDetailBean.ReturnDataBean.ListBean> list=new ArrayList<>();
    /**
     * First four products, filled only when there are more than four.
     */
    private List<AfterSaleOrderDetailBean.ReturnDataBean.ListBean> ViceList=new ArrayList<>();
    private String tkOrderId = "";
    /**
     * Local status code: 1 processing, 2 closed, 3 rejected and awaiting the user, 4 refunded, 5
     * closed by staff. It stays 0 if the server's refund state is not one of 0 to 5, and then no
     * status branch below runs.
     */
    private int state = 0;
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_detail_after_sale_order);
        ButterKnife.bind(this);
        tkOrderId = getIntent().getStringExtra("tkOrderId");
        // Four columns match the four-item collapsed preview, so the preview fills exactly one
        // row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        // Keeps the grid out of nested scrolling, so it does not scroll on its own inside the
        // page.
        recyclerview.setNestedScrollingEnabled(false);
        adapter=new AfterSaleOrderDetailAdapter(this);
        recyclerview.setAdapter(adapter);
        // The detail is requested only here, once per creation of the screen.
        CallAfterSaleOrderDetail();
    }

    /**
     * Null until a response is processed; the logistics and return-goods clicks dereference it.
     */
    AfterSaleOrderDetailBean.ReturnDataBean dataBean = null;

    void CallAfterSaleOrderDetail() {
        Call<AfterSaleOrderDetailBean> call = RestClient.apiService().getAfterSaleOrderDetail(tkOrderId);
        call.enqueue(new Callback<AfterSaleOrderDetailBean>() {
            @Override
            public void onResponse(Call<AfterSaleOrderDetailBean> call, final Response<AfterSaleOrderDetailBean> response) {
                // Nothing on screen is updated unless this check accepts the response.
                if (RestClient.processResponseError(AfterSaleOrderDetailActivity.this, response)) {
                    dataBean = response.body().getReturnData();
                    // Server refund states 0 and 4 both map to state 1, 1 to 2, 2 to 3, 3 to 4 and
                    // 5 to 5.
                    if (dataBean.getRefundState() == 0 || dataBean.getRefundState() == 4) {//平台处理中
                        tv_refund_state.setText("平台处理中");
                        state = 1;
                    } else if (dataBean.getRefundState() == 1) {//已关闭
                        tv_refund_state.setText("已关闭");
                        state = 2;
                    } else if (dataBean.getRefundState() == 2) {//待用户处理
                        tv_refund_state.setText("待用户处理，平台已拒绝");
                        state = 3;
                    } else if (dataBean.getRefundState() == 3) {//已退款
                        tv_refund_state.setText("已退款");
                        state = 4;
                    } else if (dataBean.getRefundState() == 5) {//已关闭
                        tv_refund_state.setText("已关闭");
                        state = 5;
                    }

                    // Last update time, shown for closed and refunded orders.
                    String updata_time = dataBean.getLatestTime();
                    if (state == 1) {//平台处理中
                        tv_description_str.setVisibility(View.GONE);
                        // With a deadline such as "X", the line reads "X，未处理将自动同意". Without one,
                        // the status is replaced by "正在处理中…" and the deadline line is cleared.
                        if (dataBean.getOverTime() != null && !dataBean.getOverTime().isEmpty()) {
                            tv_over_time.setText(dataBean.getOverTime() + "，未处理将自动同意");
                        } else {//没有时间
                            tv_description_str.setVisibility(View.GONE);
                            tv_refund_state.setText("正在处理中…");
                            tv_over_time.setText("");
                        }

                        // For return-and-refund orders, the goods sub-state (1 waiting for the
                        // user's shipping info, 2 waiting for the platform) overrides the status
                        // and description. The deadline line is then set to the bare overTime,
                        // replacing the text set just above.
                        if(dataBean.getRefundType()==1){//退货退款
                            if(dataBean.getRefundStateGoods()==1){//待用户处理 填写物流信息
                                tv_refund_state.setText("待用户处理  填写物流信息");
                                tv_description_str.setText("未及时处理，会自动取消当前售后订单");
                                tv_description_str.setVisibility(View.VISIBLE);
                            }else if(dataBean.getRefundStateGoods()==2){//待平台处理
                                tv_refund_state.setText("待平台处理");
                                tv_description_str.setText("未及时处理，会自动同意当前售后订单");
                                tv_description_str.setVisibility(View.VISIBLE);
                            }
                            tv_over_time.setText(dataBean.getOverTime());
                        }

                    } else if (state == 2) {   //已关闭
                        tv_description_str.setVisibility(View.GONE);
                        tv_over_time.setText("退款已关闭 " + updata_time);
                    } else if (state == 3) { //待用户处理
                        tv_description_str.setVisibility(View.VISIBLE);
                        tv_description_str.setText("未及时处理，会自动取消当前售后订单");
                        // Same deadline test as state 1, but the time is shown without the
                        // auto-agree suffix.
                        if (dataBean.getOverTime() != null && !dataBean.getOverTime().isEmpty()) {
                            tv_over_time.setText(dataBean.getOverTime());
                        } else {//没有时间
                            tv_description_str.setVisibility(View.GONE);
                            tv_refund_state.setText("正在处理中…");
                            tv_over_time.setText("");
                        }
                    } else if (state == 4) { //已退款
                        tv_over_time.setText(updata_time);
                        tv_description_str.setVisibility(View.GONE);
                    } else if (state == 5) { //已关闭  小二关闭
                        tv_over_time.setText(updata_time);
                        tv_description_str.setVisibility(View.VISIBLE);
                        tv_description_str.setText("退款已关闭（小二关闭订单）");
                    }

                    // Refund type 0 is refund only and 1 is return and refund; any other type
                    // leaves the image unchanged.
                    if (dataBean.getRefundType() == 0) {//仅退款
                        iv_after_sale_detail.setImageResource(R.mipmap.img_after_sale_detail2);
                    } else if (dataBean.getRefundType() == 1) {//退货退款
                        iv_after_sale_detail.setImageResource(R.mipmap.img_after_sale_detail);
                    }

                    //退款金额
                    DecimalFormat decimalFormat = new DecimalFormat();
                    decimalFormat.applyPattern("0.00");
                    // The amount is formatted to two decimals, e.g. 12.5 becomes "12.50".
                    SpannableString spannableStringRMB = new SpannableString(decimalFormat.format(new BigDecimal(dataBean.getRefundAmount())));
                    // The span enlarges the integer part. The end index comes from the raw amount
                    // text: for 12.5, "12.5".lastIndexOf(".") is 2, so "12" in "12.50" is drawn at
                    // 1.27 times the size.
                    spannableStringRMB.setSpan(new RelativeSizeSpan(1.27f), 0, String.valueOf(dataBean.getRefundAmount()).lastIndexOf("."), 0);
                    tv_refund_amount.setText(spannableStringRMB);
                    tv_refund_amount2.setText(spannableStringRMB);
                    //支付方式
                    if (state == 4) {//已退款
                        tv_pay_name.setText("退回" + dataBean.getPayName() + ":");
                        rt_pay_name.setVisibility(View.VISIBLE);
                        tv_pay_amount.setText(spannableStringRMB);
                    } else {
                        rt_pay_name.setVisibility(View.GONE);
                    }

                    //设置图片
                    if (dataBean.getList() != null && dataBean.getList().size() != 0) {
                        Glide.with(AfterSaleOrderDetailActivity.this).load(dataBean.getList().get(0).getProductImage())
                                .skipMemoryCache(true).placeholder(R.mipmap.ivoccupation_nor).into(iv_shop);
                    } else {
                        Glide.with(AfterSaleOrderDetailActivity.this).load(dataBean.getRefundImages().get(0))
                                .skipMemoryCache(true).placeholder(R.mipmap.ivoccupation_nor).into(iv_shop);
                    }

                    //商品集合
                    list.clear();
                    ViceList.clear();
                    if (dataBean.getList() != null) {
                        list.addAll( dataBean.getList());
                    }
                    // More than four products shows a preview of the first four plus the toggle.
                    // Exactly one product shows the single-product row with its name and item and
                    // leaves the adapter untouched. Zero or two to four products shows the full
                    // grid without the toggle.
                    if (list.size() > 4) {
                        ViceList.add(list.get(0));
                        ViceList.add(list.get(1));
                        ViceList.add(list.get(2));
                        ViceList.add(list.get(3));
                        adapter.setData(ViceList);
                        up_and.setVisibility(View.VISIBLE);
                        singleShop.setVisibility(View.GONE);
                        liner_num.setVisibility(View.GONE);
                        otherShop.setVisibility(View.VISIBLE);
                    } else if (list.size() == 1) {
                        // Read from the response list, which holds the same single item as list.
                        tv_product_name.setText(dataBean.getList().get(0).getProductName());
                        tv_item_name.setText(dataBean.getList().get(0).getItemName());
                        singleShop.setVisibility(View.VISIBLE);
                        liner_num.setVisibility(View.VISIBLE);
                        otherShop.setVisibility(View.GONE);
                    } else {
                        adapter.setData(list);
                        up_and.setVisibility(View.GONE);
                        singleShop.setVisibility(View.GONE);
                        liner_num.setVisibility(View.GONE);
                        otherShop.setVisibility(View.VISIBLE);
                    }
                    //详情
                    tv_total_num.setText("共" + dataBean.getTotalNum() + "件商品");
                    // The count is concatenated with an empty string so that setText gets text and
                    // not an int.
                    tv_total_num2.setText(dataBean.getTotalNum() + "");
                    tv_reason.setText(dataBean.getReason());
                    tv_create_time.setText(dataBean.getCreateTime());
                    tv_tk_orderId.setText(dataBean.getTkOrderId());
                    // A supplier ID of "0" labels the source as a warehouse and shows the depot
                    // name; any other ID labels it as a distributor and shows the shop name.
                    if(dataBean.getSupplierId().equals("0")){
                        tv_ck_name.setText("仓库：");
                        tv_depot_name.setText(dataBean.getDepotName());
                    }else{
                        tv_ck_name.setText("分销商：");
                        tv_depot_name.setText(dataBean.getShopName());
                    }
                   // 退货物流单号  退货退款
                    if(dataBean.getRefundType()==1&&dataBean.getRefundStateGoods()>0){
                        return_goods.setVisibility(View.VISIBLE);
                    }else{
                        return_goods.setVisibility(View.GONE);
                    }
                    // The logistics row follows the isLogistics flag first.
                    if(dataBean.getIsLogistics()==1){
                        rt_view_logistics.setVisibility(View.VISIBLE);
                    }else{
                        rt_view_logistics.setVisibility(View.GONE);
                    }

                    // This check runs after the flag, so closed or refunded orders (server states
                    // 1, 3, 5) hide the logistics row even when isLogistics is 1.
                    if(dataBean.getRefundState()==1||dataBean.getRefundState()==3||dataBean.getRefundState()==5){//已关闭或已退款
                        rt_view_logistics.setVisibility(View.GONE);
                    }


                }

            }
            @Override
            public void onFailure(Call<AfterSaleOrderDetailBean> call, Throwable t) {
                // On a network failure the views keep their layout defaults and dataBean stays
                // null.
                RestClient.processNetworkError(AfterSaleOrderDetailActivity.this,t);
            }
        });

    }

    /**
     * The five clickable views share one handler, which dispatches on the view ID.
     */
    @OnClick({R.id.iv_back,R.id.up_and,R.id.negotiation_history,R.id.return_goods,R.id.rt_view_logistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rt_view_logistics:
                // Passes the carrier name and shipment number taken from the loaded detail.
                startActivity(new Intent(this,RefundLogisticsActivity.class)
                        .putExtra("logisticsCompanyName",dataBean.getLogisticsCompanyName())
                        .putExtra("shipmentNumber",dataBean.getShipmentNumber()));
                break;
            case R.id.return_goods:
                // The whole detail object goes as an extra, which this putExtra overload allows
                // only for Serializable or Parcelable values.
                startActivity(new Intent(this,ReturnAddressActivity.class).putExtra("dataBean",dataBean));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.up_and:
                // Toggles the grid between all products ("收起" shown) and the four-item preview
                // ("查看全部" shown). The button is visible only when there are more than four
                // products.
                if(is_up_and) {
                    is_up_and=false;
                    up_and.setText("收起");
                    adapter.setData(list);
                }else{
                    up_and.setText("查看全部");
                    is_up_and=true;
                    adapter.setData(ViceList);
                }
                break;
            case R.id.negotiation_history://协商历史
                // The history screen is keyed by the same order ID this screen was opened with.
                startActivity(new Intent(this,NegotiationHistoryActivity.class).putExtra("tkOrderId",tkOrderId));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
