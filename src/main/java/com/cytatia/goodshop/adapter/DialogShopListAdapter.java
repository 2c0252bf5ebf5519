/*
 * Each bind empties the row's value container and builds one chip per value from scratch, so chips
 * never carry over between recycled rows. createChip picks the style from isSelect first and from
 * stock second, and dp turns the fixed sizes into pixels for the screen density. After the
 * listener has run, the adapter redraws every row, so select flags the listener changed show at
 * once.
 */
package com.cytatia.goodshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.GoodShopCheckEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The spec sheet of a product: one row per specification (such as colour or size) with its
 * values as wrapping chips. A selected value is a red outlined chip, a value out of stock is
 * greyed. Tapping a value reports (value name, row position, value position); choosing and
 * redrawing are left to the listener.
 */
public class DialogShopListAdapter extends RecyclerView.Adapter<DialogShopListAdapter.ViewHolder> {
    Context context;
    List<GoodShopCheckEntity.Good> mData = new ArrayList<>();
    onClic onClic;

    public DialogShopListAdapter(Context context) {
        this.context = context;
    }

    public void clickItem(onClic onClic) {
        this.onClic = onClic;
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void setData(List<GoodShopCheckEntity.Good> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_shop_spec, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GoodShopCheckEntity.Good good = mData.get(position);
        holder.tv_spec_name.setText(good.getSpecificationName());
        // The container is emptied before the null check, so a specification without values shows
        // its name and no leftover chips.
        holder.fl_spec_values.removeAllViews();
        List<GoodShopCheckEntity.GoodValue> values = good.getSpecificationValues();
        if (values == null) {
            return;
        }
        for (int i = 0; i < values.size(); i++) {
            final GoodShopCheckEntity.GoodValue value = values.get(i);
            // The index is copied into a final local so each chip's listener keeps its own value;
            // the loop variable i cannot be captured.
            final int selPos = i;
            TextView chip = createChip(value);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClic != null) {
                        onClic.getId(value.getSpecificationValueName(), position, selPos);
                        // The redraw follows the callback, so flags the listener changed are
                        // drawn; with no listener there is neither a callback nor a redraw.
                        notifyDataSetChanged();
                    }
                }
            });
            // Each chip gets a fixed 30dp height and a width that fits its text; the 15dp corner
            // radius set in createChip is half of that height, which makes the ends fully round.
            holder.fl_spec_values.addView(chip, new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, dp(30)));
        }
    }

    private TextView createChip(GoodShopCheckEntity.GoodValue value) {
        TextView chip = new TextView(context);
        chip.setText(value.getSpecificationValueName());
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        chip.setPadding(dp(14), 0, dp(14), 0);
        chip.setMinWidth(dp(56));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(15));
        // Selection is checked before stock, so a selected value with stock 0 still shows as
        // selected. A stock of 0 or below only greys the text; the chip keeps its click listener.
        if (value.isSelect()) {
            background.setColor(Color.parseColor("#FFE5EC"));
            background.setStroke(dp(1), context.getResources().getColor(R.color.color_fc0f4a));
            chip.setTextColor(context.getResources().getColor(R.color.color_fc0f4a));
        } else if (value.getStock() <= 0) {
            background.setColor(context.getResources().getColor(R.color.color_f5f5f5));
            chip.setTextColor(context.getResources().getColor(R.color.colorA3A3A3));
        } else {
            background.setColor(context.getResources().getColor(R.color.color_f5f5f5));
            chip.setTextColor(context.getResources().getColor(R.color.color212121));
        }
        chip.setBackground(background);
        return chip;
    }

    /**
     * Converts dp to pixels and truncates; on a screen of density 3, dp(14) is 42, dp(15) is 45
     * and dp(30) is 90.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemCount() {
        // A null list, which setData can store, counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_spec_name;
        ViewGroup fl_spec_values;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_spec_name = itemView.findViewById(R.id.tv_spec_name);
            fl_spec_values = itemView.findViewById(R.id.fl_spec_values);
        }
    }

    public interface onClic {
        void getId(String valueName, int pos, int selPos);
    }
}
