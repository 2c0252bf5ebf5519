/*
 * Lists stores with a name, phone, opening time and two amounts, and sends the tapped row's
 * position to the registered clickItem. setData takes the caller's list by reference and redraws
 * it. onBindViewHolder copies the fields of each ListBean straight into the row. Amounts are
 * printed as given, with "元" appended and no number formatting.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.InactivePeriodEntity;

import java.util.ArrayList;
import java.util.List;

public class InvitationIncomeOthserAdapter extends RecyclerView.Adapter<InvitationIncomeOthserAdapter.ViewHolder> {
    public List<InactivePeriodEntity.ReturnDataBean.ListBean> mData = new ArrayList<>();
    Activity activity;
    clickItem clickItem;
    private NotifyList notifyList;

    public InvitationIncomeOthserAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sets the tap callback. With none set, row taps are ignored.
     */
    public void clickItem(InvitationIncomeOthserAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Stores the list itself rather than a copy, so later changes to the caller's list show up on
     * the next redraw. The list must be non-null.
     */
    public void setData(NotifyList notifyList, List<InactivePeriodEntity.ReturnDataBean.ListBean> mData) {
        this.mData = mData;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }


    @Override
    public InvitationIncomeOthserAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invitation_income0, viewGroup, false);
        return new InvitationIncomeOthserAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(InvitationIncomeOthserAdapter.ViewHolder holder, int position) {
        if (mData.size() > 0) {

            InactivePeriodEntity.ReturnDataBean.ListBean listBean = mData.get(position);
            // Amounts are concatenated unformatted, so a null amount prints as "null元".
            holder.tv_gxsy.setText(listBean.getTargetAmount() + "元");
            holder.tv_jrsx.setText(listBean.getTurnoverAmount() + "元");
            holder.tv_time.setText("开店时间：" + listBean.getRegistrationTime() + "");
            holder.tv_phone.setText(listBean.getPhone() + "");
            // The trailing "" turns a null name or phone into the text "null".
            holder.tv_name.setText(listBean.getStoreName() + "");
            // The bind-time position is captured for the click, and rebinding replaces the
            // listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickItem != null) {
                        clickItem.getItemClick(position);
                    }
                }
            });
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_gxsy)
        TextView tv_gxsy;
        @BindView(R.id.tv_jrsx)
        TextView tv_jrsx;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface NotifyList {
        void nofify();
    }


    /**
     * Called with the adapter position of a tapped row.
     */
    public interface clickItem {
        void getItemClick(int position);
    }

}
