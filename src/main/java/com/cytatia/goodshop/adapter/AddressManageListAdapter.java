/*
 * Lists shipping addresses in a RecyclerView, marking the default one and offering edit,
 * default-toggle and delete actions per row. Edit opens AddAddressActivity with the row's bean as
 * an extra. Toggling and deletion are passed by position to SetIsItSelected, so the owning screen
 * makes those changes. The class also holds a confirmation dialog and a request that cancels or
 * deletes a promotion order by ad video id, notifying NotifyList when the server reports success.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.AddAddressActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.RefundRecordAddressBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressManageListAdapter extends RecyclerView.Adapter<AddressManageListAdapter.ViewHolder> {

    /**
     * Empty by default so the list shows no rows until setData supplies one.
     */
    private List<RefundRecordAddressBean.ReturnDataBean> mData=new ArrayList<>();
    private NotifyList notifyList;
    private SetIsItSelected isItSelected;

    private Activity activity;

    public AddressManageListAdapter(Activity activity){
        this.activity=activity;
    }

    /**
     * The listener is set apart from setData. Until it is set, the choose and delete taps do
     * nothing.
     */
    public void setOnisItSelected(SetIsItSelected isItSelected){
        this.isItSelected=isItSelected;
    }

    public void setData(NotifyList notifyList, List<RefundRecordAddressBean.ReturnDataBean> mData){
        this.mData=mData;
        this.notifyList=notifyList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_manage,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        final RefundRecordAddressBean.ReturnDataBean  dataBean=mData.get(position);
        // An isDefault of 1 shows the checked image and any other value the unchecked one. Both
        // branches run so reused holders never keep a previous row's image.
        if (dataBean.getIsDefault() == 1){
            holder.iv_product_choose.setImageResource(R.mipmap.iv_delivery_checked);
        }else {
            holder.iv_product_choose.setImageResource(R.mipmap.iv_delivery_unchecked);
        }
        holder.tv_name.setText(dataBean.getName());
        holder.tv_phone.setText(dataBean.getMobile());
        // Parts are joined with single spaces, e.g. province A, city B, district C and street D
        // display as "A B C D".
        holder.tv_address.setText(dataBean.getProvince()+" "+dataBean.getCity()+" "+dataBean.getDistrict()+" "+dataBean.getAddress());

        holder.tv_address_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, AddAddressActivity.class).putExtra("RefundRecordAddress",dataBean));
            }
        });
        holder.iv_product_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItSelected!=null){
                    // A row with isDefault 0 reports selectedT, and any other value reports
                    // selectedB.
                    if (dataBean.getIsDefault()==0){
                        isItSelected.selectedT(position);
                    }else{
                        isItSelected.selectedB(position);
                    }
                }
            }
        });

        holder.tv_address_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItSelected!=null){
                    isItSelected.selectedD(position);
                }
            }
        });


    }

    /**
     * The status value picks the texts: 0 for a refund confirmation, 1 for cancelling an order,
     * and any other value for deletion. The type value picks which button sends the request: type
     * 0 on the left button, type 1 on the right. For any other type, both buttons only dismiss the
     * dialog.
     */
    private void cancelDialog(int adVideoId, int type, int status) {
        final Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView tv_msg = chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = chooseAskDialog.findViewById(R.id.tv_title);
        TextView btn_left = chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = chooseAskDialog.findViewById(R.id.btn_right);
        if (status == 0){
            tv_msg.setText("退款处理中，今日可能无法创建新\n的广告投放");
            tv_title.setText("提示");
            btn_left.setText("确认退款");
            btn_right.setText("再想想");
        }else if (status == 1){
            tv_msg.setText("确认取消当前推广订单");
            tv_title.setText("确认取消");
            btn_left.setText("确认");
            btn_right.setText("取消");
        }else{
            tv_msg.setText("确认删除该推广订单");
            tv_title.setText("确认删除");
            btn_left.setText("取消");
            btn_right.setText("确认");
        }
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0)
                    cancelOrDelete(adVideoId, type);
                chooseAskDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1)
                    cancelOrDelete(adVideoId, type);
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * Sends the video id and type as string form fields. Only a return code of "0000" counts as
     * success, which triggers NotifyList and a success toast. Other codes produce nothing beyond
     * what processResponseError already handled.
     */
    void cancelOrDelete(int adVideoId, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("adVideoId", adVideoId + "");
        map.put("type", type + "");
        RestClient.apiService().getCancelOrDelete(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (!RestClient.processResponseError(activity, response)) {
                    return;
                }
                BaseJSON bean = response.body();
                if ("0000".equals(bean.getReturnCode())) {
                    if (notifyList != null) {
                        notifyList.nofify();
                    }
                    ToastUtils.showToastShort("操作成功");
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);

            }
        });

    }

    public interface NotifyList {
        void nofify();
    }

    public interface SetIsItSelected{
        void selectedT(int position);
        void selectedB(int position);
        void selectedD(int position);
    }


    /**
     * Fields are package-private so the binding class can assign them. ButterKnife.bind fills them
     * once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_product_choose;
        TextView tv_address_edit;
        TextView tv_address_delete;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_address;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
