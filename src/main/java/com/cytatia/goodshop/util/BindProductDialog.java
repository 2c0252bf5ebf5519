/*
 * Shows a centered, 325dp-wide card for one product: a poster loaded with Glide, the name, and the
 * non-member and member prices, all taken from the BindProductBean passed in. When the product is
 * flagged as an activity, a small rounded text badge is drawn in front of the name. Everything is
 * filled in onCreate, so the bean and its return data must be non-null before the dialog is first
 * shown.
 */
package com.cytatia.goodshop.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.BindProductBean;

public class BindProductDialog extends Dialog {

    private ImageView iv_close;
    private TextView tv_product_name, tv_no_vip_chase, tv_vip_chase;
    private RoundedImageView iv_poster;
    private Context context;
    private BindProductBean bindProductBean;
    private Drawable drawable;

    public BindProductDialog(Context context, int themeResId, BindProductBean bindProductBean) {
        super(context, themeResId);
        this.context = context;
        this.bindProductBean = bindProductBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_product);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogStyle);
        //解决Android dialog宽度不能占全屏 默认会有一定的padding
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获取窗口参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //固定宽度 325dp
        lp.width = Util.dip2px(context, 325);
        //高度自适应
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置属性
        dialogWindow.setAttributes(lp);
        // Besides the close icon, a back press or a tap outside also closes the dialog.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        iv_close = findViewById(R.id.iv_close);
        iv_poster = findViewById(R.id.iv_poster);
        tv_product_name = findViewById(R.id.tv_product_name);
        tv_no_vip_chase = findViewById(R.id.tv_no_vip_chase);
        tv_vip_chase = findViewById(R.id.tv_vip_chase);




        // The badge is a rounded rectangle drawn from text, sized 40×18dp with 4dp corners and a
        // 14dp font.
        drawable = TextDrawable.builder()
                .beginConfig()
                .width(Util.dip2px(context,40))
                .height(Util.dip2px(context,18))
                .textColor(context.getResources().getColor(R.color.color_FC8F0F))
                .fontSize(Util.dip2px(context,14)) /* size in px */
                .endConfig()
                .buildRoundRect("活动", Color.parseColor("#FEF3E7"), Util.dip2px(context,4));
        // ImageSpan draws within the drawable's bounds, so without them the badge would take no
        // space.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        // The placeholder shows until the poster has loaded.
        Glide.with(context).load(bindProductBean.getReturnData().getImage()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(iv_poster);

        if (bindProductBean.getReturnData().isIsActivity()) {
            setTextStyle(bindProductBean.getReturnData().getName(), drawable, tv_product_name);
        } else {
            tv_product_name.setText(bindProductBean.getReturnData().getName());
        }

        // Prices are shown as given after a yen sign, with no number formatting.
        tv_no_vip_chase.setText("¥" + bindProductBean.getReturnData().getNoMemberPrice());
        tv_vip_chase.setText("¥" + bindProductBean.getReturnData().getMemberPrice());
    }

    @Override
    public void show() {
        super.show();
    }


    //在商品名前设置drawable
    private void setTextStyle(String string, Drawable draw, TextView tv_name) {
        // Three spaces are prefixed and the span covers only the first, which the badge replaces;
        // the other two leave a gap. For a name "X" the text becomes "   X", and index 0 is drawn
        // as the image.
        string = "   " + string;
        SpannableString spannableString = new SpannableString(string);
        if (draw != null) {
            ImageSpan imageSpan = new ImageSpan(draw);
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan("", 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv_name.setText(spannableString);

    }


}
