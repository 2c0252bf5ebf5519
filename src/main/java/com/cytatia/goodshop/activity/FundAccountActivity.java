/*
 * Shows a user's fund account: available balance, withdrawable cash and whether a bank card is
 * bound, and sends taps to the withdrawal, bank card, record and margin-payment screens. Each
 * onResume starts two independent requests. The margin check fills whetherToPayMarginBean. A
 * three-step chain, getUserAccount then getQueryCash then getBankInfo, fills the amounts and sets
 * haveCard, each step keying the next with values from the first list entry of its reply. The
 * withdraw button reads both fields, so what it does depends on which replies have already
 * arrived. Every callback passes the response through RestClient's error helpers before reading
 * it.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BankInfoEntity;
import com.cytatia.goodshop.bean.MarginOrderBean;
import com.cytatia.goodshop.bean.UserAccountEntity;
import com.cytatia.goodshop.bean.WhetherToPayMarginBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.DownloadUtil;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.Util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundAccountActivity extends BaseActivity {

        /**
         * Set when ButterKnife.bind runs in onCreate. tv_money and tv_money_t receive the
         * formatted amounts, and tv_msg receives the card-binding notice.
         */
        TextView tv_msg,tv_money_t,tv_money;

        /**
         * Set only by getBankInfo: true for return code 0000 and false for any other code. A null
         * body or a network failure leaves it unchanged, and it starts as false.
         */
        boolean haveCard;

        /**
         * Read from the launching intent, defaulting to 1 when the extra is absent. It is sent as
         * a string to createMarginOrder and passed to MyRecordActivity.
         */
        int isSupplier;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_fund_account);
                // Must follow setContentView, because binding looks the views up in the inflated
                // layout and fails on a missing required view.
                ButterKnife.bind(this);

                isSupplier=getIntent().getIntExtra("isSupplier",1);



        }

        @Override
        public void onResume() {
                super.onResume();

                // Both requests run again on every resume, so coming back from the card or payment
                // screens refreshes the margin state, the amounts and haveCard.
                whetherToPayMargin();
                getUserAccount();
        }

        public void onClick(View view) {
                switch (view.getId()) {
                        case R.id.btn_img:
                                finish();
                                break;
                        case R.id.rl_tx:


                                startActivity(new Intent(FundAccountActivity.this, WithdrrawOrderActivity.class));


                                break;
                        case R.id.rl_bankcard:

                                startActivity(new Intent(FundAccountActivity.this, BankcardActivity.class));


                                break;
                        case R.id.tv_apply_withdraw:


                                // The margin reply has not arrived or has failed. This tap only
                                // requests it again and opens nothing, so the user has to tap once
                                // more after it lands.
                                if (whetherToPayMarginBean==null){

                                        whetherToPayMargin();

                                }else if (whetherToPayMarginBean.getWhetherPaid()==0){

                                        // A whetherPaid of 0 means the margin is still owed, so
                                        // the payment dialog comes before any card check.
                                        bjzDialog();

                                }else if (haveCard){
                                        // Reached only when the margin counts as paid and
                                        // getBankInfo has confirmed a card.
                                        startActivity(new Intent(FundAccountActivity.this, WithdrawActivity.class));

                                }else{


                                        // Also reached while getBankInfo has not replied or has
                                        // failed, since haveCard is still false then.
                                        Util.toast(this,"请先绑定银行卡");

                                }


                                break;
                        case R.id.layout_withdraw_record:


                                startActivity(new Intent(FundAccountActivity.this, WithdrrawRecordActivity.class));


                                break;
                        case R.id.tv_ye_tips:

                                showTips("订单不可退货后到账");
                                break;
                        case R.id.tv_tx_tips:

                                showTips("确认收货后,约T+1日进入可提现余额");
                                break;
                }
        }



        /**
         * Builds the margin dialog from DialogUtil's layout and wires its three controls. tv_1
         * opens the record screen, tv_2 creates a margin order, and iv_close only closes; each
         * action dismisses the dialog.
         */
        void bjzDialog(){



             Dialog dialog=new DialogUtil(this).paybzjDialog();

            TextView tv_price=(TextView) dialog.findViewById(R.id.tv_price);
            ImageView iv_close=(ImageView) dialog.findViewById(R.id.iv_close);
            TextView tv_1=(TextView) dialog.findViewById(R.id.tv_1);
            TextView tv_2=(TextView) dialog.findViewById(R.id.tv_2);

            // Without a margin reply the price keeps the layout's own text. Otherwise the amount
            // is shown as returned, with a currency suffix.
            if (whetherToPayMarginBean!=null){
                tv_price.setText(whetherToPayMarginBean.getAmount()+"元");
            }

                tv_1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {


                                        Intent intent=new Intent(FundAccountActivity.this, MyRecordActivity.class);

                                        // The extra key here is supplier, not the isSupplier key
                                        // this activity reads from its own intent.
                                        intent.putExtra("supplier",isSupplier);

                                        startActivity(intent);

                                        dialog.dismiss();


                                }
                        }
                );

                tv_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                        // createOrder is asynchronous, so the dialog closes at
                                        // once. The payment screen opens later from the order
                                        // reply.
                                        createOrder();

                                        dialog.dismiss();

                                }
                        }
                );



                iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                        dialog.dismiss();

                                }
                        }

                );



        }



        /**
         * Requests a margin order for the current isSupplier value with a second, fixed argument.
         * On success it opens PayBzjActivity with the returned data and the mobile number stored
         * through SPUtil.
         */
        void createOrder(){


                RestClient.apiService().createMarginOrder(isSupplier+"","4").enqueue(new Callback<MarginOrderBean>() {
                        @Override
                        public void onResponse(Call<MarginOrderBean> call, Response<MarginOrderBean> response) {

                                // processResponseError returns false for an unusable response and
                                // does the reporting itself, so the payment screen opens only on
                                // success.
                                if (!RestClient.processResponseError(FundAccountActivity.this, response))
                                        return;


                                Intent intent=new Intent(FundAccountActivity.this, PayBzjActivity.class);

                                intent.putExtra("data", response.body().getReturnData() );

                                intent.putExtra("mobile", SPUtil.getString("mobile"));

                                startActivity(intent);


                        }

                        @Override
                        public void onFailure(Call<MarginOrderBean> call, Throwable t) {

                                RestClient.processNetworkError(FundAccountActivity.this, t);

                        }
                });


        }



        WhetherToPayMarginBean.ReturnData whetherToPayMarginBean;
        /**
         * Fetches the margin status with a fixed argument and stores the return data for the
         * withdraw button. A failed call keeps the previous value, which stays null until the
         * first success.
         */
        void whetherToPayMargin(){

                RestClient.apiService().whetherToPayMargin("1").enqueue(new Callback<WhetherToPayMarginBean>() {
                        @Override
                        public void onResponse(Call<WhetherToPayMarginBean> call, Response<WhetherToPayMarginBean> response) {

                                if (!RestClient.processResponseError(FundAccountActivity.this, response))
                                        return;


                                whetherToPayMarginBean=response.body().getReturnData();

                                // An unpaid account flagged especially is treated as paid on the
                                // device, so the withdraw tap skips the margin dialog. For
                                // example, whetherPaid 0 with especially true becomes 1, while
                                // whetherPaid 0 with especially false stays 0.
                                if (whetherToPayMarginBean.getWhetherPaid()==0&&whetherToPayMarginBean.isEspecially()){


                                        whetherToPayMarginBean.setWhetherPaid(1);

                                }


                        }

                        @Override
                        public void onFailure(Call<WhetherToPayMarginBean> call, Throwable t) {

                                RestClient.processNetworkError(FundAccountActivity.this, t);

                        }
                });

        }




        /**
         * Shows a dialog holding the ic_qr_code image. Tapping the outer layout closes it. A long
         * press saves the same drawable's bitmap through DownloadUtil, shows a toast saying
         * whether saving worked, and closes the dialog.
         */
        void showMiniImg(){



                // The bitmap is taken once here and reused by the long-press handler.
                Bitmap bitmap= ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_qr_code)).getBitmap();

                Dialog dialog=new DialogUtil(this).miniPDialog2();

                ImageView iv=(ImageView) dialog.findViewById(R.id.iv);

                LinearLayout ll=(LinearLayout) dialog.findViewById(R.id.ll);

                iv.setBackgroundResource(R.drawable.ic_qr_code);

                ll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                        dialog.dismiss();

                                }
                        }
                );

                iv.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {

                                if (DownloadUtil.saveImageToLoad2(FundAccountActivity.this, bitmap)){

                                        Util.toast(FundAccountActivity.this,"保存成功");

                                }else{

                                        Util.toast(FundAccountActivity.this,"保存失败");

                                }

                                dialog.dismiss();

                                return false;
                        }
                });



        }


        /**
         * 进出账户信息
         */
        void getUserAccount(){
                final List<UserAccountEntity.ReturnData> mStudentList =new ArrayList<>();

                // First step of the balance chain: query with accountStatue 1, then use the member
                // code of the first returned entry to query cash with accountStatue 2.
                UserAccountEntity.UpData upData =new UserAccountEntity.UpData();
                upData.setAccountStatue(1);
                upData.setTranNetMemberCode("");
                RestClient.apiService(). queryUserAccount(upData).
                        enqueue(new Callback<UserAccountEntity>() {
                                        @Override
                                        public void onResponse(Call<UserAccountEntity> call, Response<UserAccountEntity> response) {

                                                if (!RestClient.processResponseError(FundAccountActivity.this, response))
                                                        return;



                                                mStudentList.clear();
                                                // Round-trips the return data through fastjson to
                                                // get a typed list of ReturnData. A null or empty
                                                // list ends the chain and leaves the amounts and
                                                // haveCard as they were.
                                                String returnJSONStr = JSONArray.toJSONString(response.body().getReturnData());
                                                List<UserAccountEntity.ReturnData> nameObjectlist = JSONArray.parseArray(returnJSONStr, UserAccountEntity.ReturnData.class);
                                                if (nameObjectlist == null || nameObjectlist.isEmpty())
                                                        return;


                                                UserAccountEntity.UpData upData2 =new UserAccountEntity.UpData();
                                                upData2.setAccountStatue(2);
                                                // Only the first entry is used; its member code keys
                                                // the cash query.
                                                upData2.setTranNetMemberCode(nameObjectlist.get(0).getTranNetMemberCode());

                                                getQueryCash(upData2);
                                        }

                                        @Override
                                        public void onFailure(Call<UserAccountEntity> call, Throwable t) {
                                                RestClient.processNetworkError(FundAccountActivity.this, t);
                                        }
                                }

                        );

        }

        /**
         * 余额查询
         */
        void getQueryCash(UserAccountEntity.UpData upData){

                final List<UserAccountEntity.ReturnData> mStudentList =new ArrayList<>();

                RestClient.apiService(). queryCash(upData).
                        enqueue(new Callback<UserAccountEntity>() {
                                        @Override
                                        public void onResponse(Call<UserAccountEntity> call, Response<UserAccountEntity> response) {
                                                // On an error response both amounts are reset to
                                                // 0.00 and getBankInfo is not called. The empty-list
                                                // case below instead keeps whatever was already
                                                // shown.
                                                if (!RestClient.processResponseError(FundAccountActivity.this, response)) {
                                                        tv_money.setText("0.00");
                                                        tv_money_t.setText("0.00");
                                                        return;
                                                }



                                                mStudentList.clear();
                                                String returnJSONStr = JSONArray.toJSONString(response.body().getReturnData());
                                                List<UserAccountEntity.ReturnData> nameObjectlist = JSONArray.parseArray(returnJSONStr, UserAccountEntity.ReturnData.class);
                                                if (nameObjectlist == null || nameObjectlist.isEmpty())
                                                        return;


                                                DecimalFormat decimalFormat=new DecimalFormat();
                                                decimalFormat.applyPattern("0.00");

                                                // BigDecimal parses the balance text exactly, and
                                                // the 0.00 pattern fixes two decimals without
                                                // grouping, so 1234.5 becomes 1234.50. The separator
                                                // comes from the default locale, which is why the
                                                // span end below is found through
                                                // getDecimalFormatSymbols rather than a literal dot.
                                                String ms=decimalFormat.format(new BigDecimal(nameObjectlist.get(0).getAcctAvailBal()));

                                                // enlarge the integer part of the formatted amount
                                                SpannableString string = new SpannableString(ms);
                                                // Only the characters before the decimal separator are
                                                // enlarged: "1234" is drawn 2.06 times larger and
                                                // ".50" stays normal size.
                                                string.setSpan(new RelativeSizeSpan(2.06f), 0, ms.lastIndexOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()), 0);
                                                tv_money.setText(string);

                                                String ms2=decimalFormat.format(new BigDecimal(nameObjectlist.get(0).getCashAmt()));

                                                SpannableString string2 = new SpannableString(ms2);
                                                // Withdrawable cash gets the same split at 1.29
                                                // times: a cashAmt of 8 formats to 8.00, and only
                                                // the 8 is enlarged.
                                                string2.setSpan(new RelativeSizeSpan(1.29f), 0, ms2.lastIndexOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()), 0);
                                                tv_money_t.setText(string2);






                                                // Third step: the first entry's sub-account number
                                                // and member code, turned into strings by
                                                // concatenation, key the bank-info query.
                                                BankInfoEntity.UpData upData3 =new BankInfoEntity.UpData();
                                                upData3.setSubAcctNo(nameObjectlist.get(0).getSubAcctNo()+"");
                                                upData3.setTranNetMemberCode(nameObjectlist.get(0).getTranNetMemberCode()+"");

                                                getBankInfo(upData3);


                                        }

                                        @Override
                                        public void onFailure(Call<UserAccountEntity> call, Throwable t) {

                                                RestClient.processNetworkError(FundAccountActivity.this, t);

                                        }
                                }

                        );
        }



        /**
         * 用户银行卡卡号的查询
         */
        void getBankInfo(BankInfoEntity.UpData upData){

                // Decides haveCard and the notice under the balance from the bank-info reply.
                RestClient.apiService(). getBankInfo(upData).
                        enqueue(new Callback<BankInfoEntity>() {
                                        @Override
                                        public void onResponse(Call<BankInfoEntity> call, Response<BankInfoEntity> response) {
                                                // A missing body is reported through
                                                // processResponseError, and haveCard is left as it
                                                // was.
                                                if (response.body() == null) {
                                                        RestClient.processResponseError(FundAccountActivity.this, response);
                                                        return;
                                                }
                                                // Only return code 0000 counts as a bound card. Any
                                                // other code clears haveCard and shows the notice in
                                                // red.
                                                if ("0000".equals(response.body().getReturnCode())){

                                                        tv_msg.setText("");

                                                        haveCard=true;

                                                }else{

                                                        haveCard=false;

                                                        tv_msg.setText("未绑定账户无法提现");
                                                        tv_msg.setTextColor(getResources().getColor(R.color.new_red));

                                                }


                                        }

                                        @Override
                                        public void onFailure(Call<BankInfoEntity> call, Throwable t) {

                                                RestClient.processNetworkError(FundAccountActivity.this, t);

                                        }
                                }

                        );


        }


}
