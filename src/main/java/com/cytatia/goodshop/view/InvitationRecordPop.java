/*
 * Shows a dropdown filter popup with two four-column grids of options, a type grid and a state
 * grid, each holding at most one checked entry. A tap on a row in SelectAdapter reports its
 * position back here; the listener unchecks every entry of that list, checks the tapped one and
 * hands the list to the adapter again to redraw. The right button collects the checked entry of
 * each list and passes both to the successClick callback, then dismisses. The lists passed in are
 * kept and changed in place, so the caller sees every isChecked change.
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

public class InvitationRecordPop extends PopupWindow {


    private View mContentView;
    RecyclerView rec_type, rec_state;
    SelectAdapter typeAdapter;
    SelectAdapter stateAdapter;
    List<ChoosePopEntity> typelist = new ArrayList<>();

    TextView tv_left, tv_right;
    List<ChoosePopEntity> statelist = new ArrayList<>();
    successClick click;
    Context mContext;
    /**
     * When true, the reset button leaves every state unchecked instead of checking the first
     * state.
     */
    boolean newList;

    /**
     * The views are inflated and wired before the window settings run, because setPopupWindow
     * needs mContentView. The context must be an Activity, since it is cast for both adapters.
     */
    public InvitationRecordPop(Context context,boolean newList, List<ChoosePopEntity> typelist, List<ChoosePopEntity> statelist,  successClick click) {
        this.mContext = context;
        this.typelist = typelist;
        this.statelist = statelist;
        this.click = click;
        this.newList = newList;
        initView(context);
        setPopupWindow();
    }

    /**
     * Receives the checked type and state entries; either one is null when its list has no checked
     * entry.
     */
    public interface successClick {
        public void click(ChoosePopEntity typeEntity,
                          ChoosePopEntity stateEntity);
    }


    private void initView(Context context) {
        mContentView = LayoutInflater.from(context).inflate(
                R.layout.pop_invitation, null);
        init();
    }

    public void init() {
        rec_type = mContentView.findViewById(R.id.rec_type);
        rec_state = mContentView.findViewById(R.id.rec_state);
        tv_left = mContentView.findViewById(R.id.tv_left);
        tv_right = mContentView.findViewById(R.id.tv_right);

        //type
        rec_type.setLayoutManager(new GridLayoutManager(mContext, 4));
        typeAdapter = new SelectAdapter((Activity) mContext);
        rec_type.setAdapter(typeAdapter);
        typeAdapter.setData(typelist);
        typeAdapter.OnItemClickListen(new SelectAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
               // Clearing every flag before setting the tapped one keeps at most one type checked,
               // and tapping an already checked entry leaves it checked, so taps cannot empty the
               // selection.
               for (int i=0;i<typelist.size();i++){
                   typelist.get(i).isChecked=false;
               }
               typelist.get(position).isChecked=true;
               typeAdapter.setData(typelist);

            }
        });
        //state
        rec_state.setLayoutManager(new GridLayoutManager(mContext, 4));
        stateAdapter = new SelectAdapter((Activity) mContext);
        rec_state.setAdapter(stateAdapter);
        stateAdapter.setData(statelist);
        stateAdapter.OnItemClickListen(new SelectAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                for (int i=0;i<statelist.size();i++){
                    statelist.get(i).isChecked=false;
                }
                statelist.get(position).isChecked=true;
                stateAdapter.setData(statelist);
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the button does nothing at all, not even dismiss.
                if (click != null) {
                    ChoosePopEntity typeEntity=null;
                    ChoosePopEntity stateEntity=null;
                    // The loop keeps the last checked entry, which is the only one under the
                    // single-check rule; for types [a, b*, c] it yields b, and with none checked
                    // it yields null.
                    for (int i = 0; i < typelist.size(); i++) {
                        if (typelist.get(i).isChecked){
                            typeEntity=typelist.get(i);
                        }
                    }
                    for (int i = 0; i < statelist.size(); i++) {
                        if (statelist.get(i).isChecked){
                            stateEntity=statelist.get(i);
                        }
                    }

                    click.click(typeEntity,stateEntity);
                    dismiss();
                }
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset: state returns to its first entry checked, or to nothing when newList is
                // true, and type always returns to its first entry; the popup stays open. An empty
                // list makes the index 0 access throw IndexOutOfBoundsException.
                for (int i=0;i<statelist.size();i++){
                    statelist.get(i).isChecked=false;
                }
                if (!newList){
                    statelist.get(0).isChecked=true;
                }

                stateAdapter.setData(statelist);
                for (int i=0;i<typelist.size();i++){
                    typelist.get(i).isChecked=false;
                }
                typelist.get(0).isChecked=true;
                typeAdapter.setData(typelist);
            }
        });
    }


    /**
     * Full width, content height and focusable, so the popup takes key input while it is shown.
     */
    private void setPopupWindow() {
        this.setContentView(this.mContentView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可获取焦点
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);// 设置背景色
        // 内容区域消费所有触摸事件
        this.mContentView.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes touches that reach the content background, while its child
            // buttons and grids still handle their own touches first.
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    /**
     * Works as a toggle: a call while the popup is showing dismisses it; otherwise it drops down
     * below the anchor view.
     */
    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(view);
        } else {
            this.dismiss();
        }
    }

    /**
     * Grid adapter used by both lists; it draws checked rows red and the others gray, and passes
     * tap positions to the listener without changing any state itself.
     */
    static class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {


        Activity mActivity;
        List<ChoosePopEntity> mlist = new ArrayList<>();
        OnItemClickListener onClickListener;

        public void OnItemClickListen(OnItemClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        /**
         * Keeps the caller's list rather than a copy, so changes to its entries show after the
         * next notify.
         */
        public void setData(List<ChoosePopEntity> list) {
            this.mlist = list;
            notifyDataSetChanged();
        }

        public SelectAdapter(Activity activity) {
            this.mActivity = activity;
        }

        public interface OnItemClickListener {
            public void setOnItemClick(int position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_invitation_pop, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Each bind sets both the checked and the unchecked look, so a recycled row never
            // keeps a stale color.
            if (mlist.get(position).isChecked){
                holder.ll.setBackground( mActivity.getResources().getDrawable(R.drawable.bg_commit_btn_red_k));
                holder.tv.setTextColor( mActivity.getResources().getColor(R.color.new_red));
            }else {
                holder.ll.setBackground( mActivity.getResources().getDrawable(R.drawable.bg_commit_btn_eee));
                holder.tv.setTextColor( mActivity.getResources().getColor(R.color.color595959));
            }
            holder.tv.setText(mlist.get(position).msg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ButtonUtils judges a fast double click for this view id are
                    // dropped.
                    if (!ButtonUtils.isFastDoubleClick(holder.itemView.getId())) {
                        if (onClickListener != null) {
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

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv)
            TextView tv;
            @BindView(R.id.ll)
            LinearLayout ll;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }


    }
}
