/*
 * Shows a drop-down popup with a four-column grid of ChoosePopEntity options and lets the user
 * pick exactly one. The constructor inflates pop_warehouse, connects the adapter to the caller's
 * list and configures the window. A tap on an item clears every isChecked flag, marks the tapped
 * one, redraws the grid, passes the entity to the successClick callback and closes the popup.
 */
package com.cytatia.goodshop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.ChoosePopEntity;
import com.cytatia.goodshop.util.ButtonUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectWarehousePop extends PopupWindow {

    private View mContentView;

    /**
     * The adapter gets this same list object through setData, so flag changes made here show up on
     * the next rebind without any copying.
     */
    List<ChoosePopEntity> typelist= new ArrayList<>();
    RecyclerView rec;
    SelectAdapter typeAdapter;

    Context mContext;

    /**
     * typelist must not be null, because the adapter calls size on it in getItemCount.
     */
    public SelectWarehousePop(Context context, List<ChoosePopEntity> typelist,successClick click) {
        mContext = context;
        this.typelist = typelist;
        this.click=click;
        initView(context);
        setPopupWindow();
    }

    public interface successClick{
        void click(ChoosePopEntity c);
    }
    successClick click;
    private void initView(Context context) {
        mContentView = LayoutInflater.from(context).inflate(R.layout.pop_warehouse, null);

        init();
    }


    public void init(){
        rec=(RecyclerView) mContentView.findViewById(R.id.rec);
        rec.setLayoutManager(new GridLayoutManager(mContext,4));
        // The context must be an Activity, or this cast throws a ClassCastException.
        typeAdapter=new SelectAdapter((Activity) mContext);
        rec.setAdapter(typeAdapter);
        typeAdapter.setData(typelist);
        typeAdapter.OnItemClickListen(new SelectAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int p) {
                // Single selection: with three items and p = 1, items 0 and 2 become unchecked and
                // item 1 checked. setData then rebinds all rows, so only item 1 is drawn red.
                for (int i=0;i<typelist.size();i++) {
                    typelist.get(i).isChecked=false;
                }
                typelist.get(p).isChecked=true;
                typeAdapter.setData(typelist);
                // The callback is optional; with a null click the popup still marks the choice and
                // closes.
                if (click!=null){
                    click.click(typelist.get(p));
                }
                dismiss();
            }
        });
    }

    private void setPopupWindow() {
        this.setContentView(mContentView);
        // 宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background drawable so that a touch outside or the back key can dismiss
        // the popup, which some Android versions require a background for.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 触摸事件
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Works as a toggle: a call while the popup is showing closes it instead of showing it again.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }


    static class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder>{
       List<ChoosePopEntity> mlist=new ArrayList<>();
        Activity mActivity;
        public SelectAdapter(Activity c){
            mActivity=c;
        }
        OnItemClickListener onClickListener;

        public void OnItemClickListen(OnItemClickListener onClickListener){
            this.onClickListener=onClickListener;
        }

        public interface OnItemClickListener{
            void setOnItemClick(int position);
        }

        /**
         * Keeps the given list itself, not a copy, and redraws every row.
         */
        public void setData(List<ChoosePopEntity> list){
            mlist=list;
            notifyDataSetChanged();
        }

        @Override
        public SelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SelectAdapter.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_warehouse_pop, parent, false));

        }

        @Override
        public void onBindViewHolder(SelectAdapter.ViewHolder holder, final int position) {
            // The checked flag picks the red background and red text, and otherwise the grey pair.
            // Both branches set both values, so a recycled view never keeps an earlier row's look.
            if (mlist.get(position).isChecked){
                holder.ll.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_commit_btn_red_f7));
                holder.tv.setTextColor(mActivity.getResources().getColor(R.color.new_red));
            }else {
                holder.ll.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_commit_btn_f7));
                holder.tv.setTextColor(mActivity.getResources().getColor(R.color.color595959));
            }
            holder.tv.setText(mlist.get(position).msg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the one captured at bind time. Taps that
                    // ButtonUtils.isFastDoubleClick reports as repeats for this view id are
                    // dropped.
                    if (!ButtonUtils.isFastDoubleClick(holder.itemView.getId())){
                        if (onClickListener!=null){
                            onClickListener.setOnItemClick(position);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.tv)
            TextView tv;
            @BindView(R.id.ll)
            LinearLayout ll;
            public ViewHolder(View itemView) {
                super(itemView);
                // Fills tv and ll from the inflated item_warehouse_pop view through the matching
                // ViewBinding class.
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
