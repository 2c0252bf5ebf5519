/*
 * Lists bank cards in a RecyclerView, one row per BankInfoEntity.ReturnData entry. setData swaps
 * in a new list together with an AdapterWrapper and redraws everything. onBindViewHolder copies
 * the bank name, the account number text and the bank type string of the record at that position
 * into the row.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.BankInfoEntity;
import com.cytatia.goodshop.util.AdapterWrapper;

import java.util.ArrayList;
import java.util.List;

public class BankcardListAdapter extends RecyclerView.Adapter<BankcardListAdapter.ViewHolder> {
    List<BankInfoEntity.ReturnData> mlist = new ArrayList<>();
    Activity mActivity;
    OnItemClickListener onClickListener;
    private AdapterWrapper mAdapterWrapper;
    public BankcardListAdapter(Activity mActivity){
        this.mActivity = mActivity;
    }
    public interface OnItemClickListener{
        void setOnItemClick(View view, int position);
    }
    /**
     * Stores a single click listener, and a new call replaces the earlier one.
     */
    public void OnItemClickListen(OnItemClickListener listener){
        onClickListener = listener;
    }
    /**
     * The list is kept by reference, not copied, and the wrapper is only stored here. A null list
     * makes getItemCount throw.
     */
    public void setData(List<BankInfoEntity.ReturnData> list, AdapterWrapper mAdapterWrapper){
        mlist = list;
        this.mAdapterWrapper = mAdapterWrapper;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself. parent is
        // still passed so that the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_bankcard_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BankInfoEntity.ReturnData returnData = mlist.get(position);
        holder.tv_bank_name.setText(returnData.getBankName());
        holder.tv_bank_id.setText(returnData.getLikeMemberAcctNo());
        // iv_bank is not set during bind, so it keeps whatever the layout defines.
        holder.tv_bank_loc.setText(returnData.getBankTypeStr());
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_bank)
        ImageView iv_bank;
        @BindView(R.id.tv_bank_name)
        TextView tv_bank_name;
        @BindView(R.id.tv_bank_loc)
        TextView tv_bank_loc;
        @BindView(R.id.tv_bank_id)
        TextView tv_bank_id;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
