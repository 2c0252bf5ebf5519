/*
 * A bottom-anchored dialog where the user picks a promotion count, sees its price and confirms to
 * open PayPromotionActivity. The constructor keeps the unit price, minimum recharge, prompt flag,
 * tips and goods id; onCreate turns them into a minimum count, fills the field and wires the
 * listeners. The field's text watcher and the plus and minus buttons share the times field: the
 * buttons rewrite the text, which makes the watcher recompute times and the total. Confirm checks
 * the count against the minimum before starting the payment screen.
 */
package com.cytatia.goodshop.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.PayPromotionActivity;

import java.math.BigDecimal;

public class PromotionPayDialog extends Dialog {
    private Context context;
    private SetLiveError productAllNum;
    private TextView tv_sure_pay;
    private TextView tv_money;
    private TextView tv_tips;
    private TextView tv_excess;
    private TextView tv_min_recharge;
    private TextView tv_single_money;
    private EditText edit_times;
    private RelativeLayout view_jian;
    private RelativeLayout iv_add;
    private LinearLayout lin_tips;
    /**
     * Current count, set by the watcher to the ceiling of the typed value and by the plus and
     * minus buttons.
     */
    private double times;
    private boolean isExcess = false;
    private boolean prompt;
    private String tips;
    private String goodsId;
    /**
     * firstTimes is the minimum count before rounding up, kept to three decimals for the minus and
     * confirm checks.
     */
    private double singlePrice,minRecharge,firstTimes;


    /**
     * When prompt is true, tips must hold a number, since onCreate parses it with Long.valueOf and
     * throws NumberFormatException otherwise.
     */
    public PromotionPayDialog(Context context, int themeResId,double singlePrice,double minRecharge,boolean prompt,String tips,String goodsId) {
        super(context, themeResId);
        this.context = context;
        this.singlePrice=singlePrice;
        this.minRecharge=minRecharge;
        this.prompt=prompt;
        this.tips=tips;
        this.goodsId=goodsId;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_promotion_pay);
        //点击屏幕空白处关闭自定义view
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogStyle);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);



        iv_add=findViewById(R.id.iv_add);
        view_jian=findViewById(R.id.view_jian);
        edit_times=findViewById(R.id.edit_times);
        tv_sure_pay= findViewById(R.id.tv_sure_pay);
        tv_money=findViewById(R.id.tv_money);
        tv_excess=findViewById(R.id.tv_excess);
        tv_single_money=findViewById(R.id.tv_single_money);
        tv_min_recharge=findViewById(R.id.tv_min_recharge);
        lin_tips=findViewById(R.id.lin_tips);
        tv_tips=findViewById(R.id.tv_tips);
        BigDecimal bigDecimal=new BigDecimal(minRecharge);
        BigDecimal bigDecimal1=new BigDecimal(singlePrice);
        BigDecimal bigDecimal2=new BigDecimal(1000);
        // Minimum count is minRecharge / singlePrice / 1000 at three decimals, e.g. 30 / 0.007 =
        // 4285.714, then 4.286; a zero singlePrice makes divide throw ArithmeticException.
        times=bigDecimal.divide(bigDecimal1,3, BigDecimal.ROUND_HALF_UP).divide(bigDecimal2,3, BigDecimal.ROUND_HALF_UP).doubleValue();
        firstTimes=bigDecimal.divide(bigDecimal1,3, BigDecimal.ROUND_HALF_UP).divide(bigDecimal2,3, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Rounding up gives a whole starting count, 4.286 becoming 5, while firstTimes keeps
        // 4.286.
        times=Math.ceil(times);
        // This runs before the watcher is added, so it does not trigger the watcher; the total is
        // set by hand just below.
        edit_times.setText(""+ (int) times);
        tv_single_money.setText("¥"+singlePrice);
        tv_min_recharge.setText(minRecharge+"元起投");
        BigDecimal charge=new BigDecimal(times);
        BigDecimal bigDecimaltcharge=new BigDecimal(singlePrice);
        BigDecimal bigDecimaltcharge2=new BigDecimal(1000);
        // Total is count × singlePrice × 1000 at one decimal, e.g. 5 × 0.007 × 1000 = 35.0.
        tv_money.setText("¥"+charge.multiply(bigDecimaltcharge).multiply(bigDecimaltcharge2).setScale(1,BigDecimal.ROUND_HALF_UP));
        if (prompt){
            tv_tips.setText("在"+ Util.getMdime(Long.valueOf(tips))+"前未处理，推广将自动失效");
            lin_tips.setVisibility(View.VISIBLE);
        }else {
            lin_tips.setVisibility(View.GONE);
        }

        edit_times.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                Log.e("dsada",s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str;
                // An empty field counts as zero, showing ¥0.0 and setting times to 0.
                if (s.toString().isEmpty()){
                    str="0";
                }else {
                    str=s.toString();
                }
                BigDecimal charge=new BigDecimal(str);
                BigDecimal bigDecimaltcharge=new BigDecimal(singlePrice);
                BigDecimal bigDecimaltcharge2=new BigDecimal(1000);

                // A typed 4.5 sets times to 5 while the shown total still uses 4.5.
                times=Math.ceil(Double.valueOf(str));
                // Above 1000000 the total is capped on screen, pay is disabled and the field's
                // length is fixed to its current text, so no more digits can be typed; e.g. 200 at
                // 5.5 gives 1100000.
                if (charge.multiply(bigDecimaltcharge).multiply(bigDecimaltcharge2).setScale(1,BigDecimal.ROUND_HALF_UP).longValue()>1000000){
                    tv_excess.setVisibility(View.VISIBLE);
                    tv_money.setText("¥1000000.0");
                    tv_sure_pay.setEnabled(false);
                    edit_times.setFilters(new InputFilter[]{new InputFilter.LengthFilter(str.length())});
                }else {
                    tv_excess.setVisibility(View.INVISIBLE);
                    tv_money.setText("¥"+charge.multiply(bigDecimaltcharge).multiply(bigDecimaltcharge2).setScale(1,BigDecimal.ROUND_HALF_UP));
                    tv_sure_pay.setEnabled(true);
                }
            }
        });


        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setText below fires the watcher, which recomputes times from the text and
                // refreshes the total.
                times=times+1;
                edit_times.setText("" + (int) times);
            }
        });
        view_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A step is refused when it would go below firstTimes: with firstTimes 4.286 and
                // times 5, 4 is lower, so the count stays 5.
                if(!(times-1<firstTimes)){
                    times=times-1;
                    edit_times.setText("" + (int) times);
                }
            }
        });

        tv_sure_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count must be a whole number no lower than the computed minimum, so an empty
                // field, a fractional entry such as 4.5 or a smaller count shows the toast.
                String input=edit_times.getText().toString().trim();
                double min=Math.max(times,Math.ceil(firstTimes));
                if (!input.isEmpty()&&!(Double.valueOf(input)<min)){
                    // The count is sent as integral, count × 1000 rounded half-up to a whole
                    // number, so 5 becomes "5000"; the host gets the result under request code
                    // 105.
                    BigDecimal bigDecimal=new BigDecimal(edit_times.getText().toString().trim());
                    BigDecimal bigDecimal1=new BigDecimal(1000);
                    ((Activity) context).startActivityForResult(new Intent(context,PayPromotionActivity.class)
                            .putExtra("orderType","17")
                            .putExtra("goodsId",goodsId)
                            .putExtra("integral",bigDecimal.multiply(bigDecimal1).setScale(0,BigDecimal.ROUND_HALF_UP).toPlainString())
                            ,105);
                    dismiss();
                }else {
                    ToastUtils.showToastShort("最低投放次数为"+(int) min);
                }
            }
        });

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
    }

    public void show() {
        super.show();
    }

    public interface SetLiveError {
        void start();

        void end();
    }

    /**
     * Works only after onCreate has found edit_times, ignores lengths of zero or less, and
     * replaces any filters already set, the cap branch's filter included.
     */
    public void setMaxLenght(int maxLenght){
        if (edit_times!=null&&maxLenght>0){
            edit_times.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLenght)});
        }
    }
}
