/*
 * Lists SMS templates from AvailableSmsTemplateListBean, numbering the rows 模板1, 模板2 and so on.
 * Each row shows its template content and a red check image when the bean is checked. setData
 * supplies the list and the NotifyList callback together. Tapping a row reports its position with
 * click=true to that callback. The adapter never changes isChecked itself, so the check image
 * changes only after the caller updates the beans and notifies the adapter again.
 */
package com.cytatia.goodshop.adapter;

import android.annotation.SuppressLint;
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
import com.cytatia.goodshop.bean.AvailableSmsTemplateListBean;

import java.util.ArrayList;
import java.util.List;

public class IpMessageAdapter extends RecyclerView.Adapter<IpMessageAdapter.ViewHolder> {
    private NotifyList notifyList;
    private Activity activity;
    /**
     * Starts empty so getItemCount is 0 before setData; setData must not store null here, because
     * getItemCount calls size on it.
     */
    private List<AvailableSmsTemplateListBean.ReturnDataBean> mData=new ArrayList<>();
    public IpMessageAdapter(Activity activity) {
        this.activity=activity;
    }

    /**
     * The list and callback are stored before notifyDataSetChanged, so the redraw and any later
     * tap use the new pair.
     */
    public void setData(NotifyList notifyList, List<AvailableSmsTemplateListBean.ReturnDataBean> data){
        this.mData=data;
        this.notifyList=notifyList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ip_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The position is captured when the row is bound and passed as-is to the callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(notifyList!=null){
                    notifyList.nofify(position,true);
                }
            }
        });
        // Labels are derived from the row index, not from the data: position 0 shows "模板1" and
        // position 2 shows "模板3".
        holder.tv_template.setText("模板"+(position+1));
        holder.tv_template_content.setText(mData.get(position).getContent());
        // Both branches set an image because holders are reused; a checked row's red image would
        // otherwise remain on a recycled unchecked row.
        if(mData.get(position).isChecked()){
            holder.cb.setImageResource(R.mipmap.iv_reigst_check_red);
        }else {
            holder.cb.setImageResource(R.mipmap.iv_reigst_check);
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_template)
        TextView tv_template;
        @BindView(R.id.tv_template_content)
        TextView tv_template_content;
        @BindView(R.id.cb)
        ImageView cb;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * The adapter always passes true for click when a row is tapped.
     */
    public interface NotifyList{
        void nofify(int position,boolean click);
    }
}
