/*
 * Lists shared videos with name, cover image, tags, view and use counts, update time and an
 * approval state, and lets each row trigger a server action. setData supplies both the list and a
 * NotifyList listener. onBindViewHolder fills the row and picks labels and visibility by approval
 * status. A detail or delete tap either calls deleteLive at once or opens one of two dialogs that
 * call it. deleteLive sends the id and a type code through RestClient, and when the reply code is
 * "0000" it tells the listener and shows a toast.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.SharedVideoBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareVideoLibraryListAdapter extends RecyclerView.Adapter<ShareVideoLibraryListAdapter.ViewHolder> {
    private Activity activity;
    /**
     * setData replaces this with the caller's own list, and it must not be null since getItemCount
     * calls size(). Click handlers read it again at click time.
     */
    private List<SharedVideoBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * May stay null; deleteLive checks it before calling.
     */
    private NotifyList notifyList;


    public ShareVideoLibraryListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * List and listener are set together, so the listener passed here is told after each
     * successful server action from any row.
     */
    public void setData(ShareVideoLibraryListAdapter.NotifyList notifyList, List<SharedVideoBean.ReturnDataBean> data) {
        this.mData = data;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }

    @Override
    public ShareVideoLibraryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_share_video_library, parent, false);
        return new ShareVideoLibraryListAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final ShareVideoLibraryListAdapter.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.tv_detail_video_good_name.setText(mData.get(position).getVideoName());
        // The counts are turned into strings before formatting, then wrapped in fixed prefix and
        // suffix text.
        holder.tv_ll.setText("浏览：" + Util.formatNum("" + mData.get(position).getHits(), false) + "次");
        holder.tv_use.setText("使用：" + Util.formatNum("" + mData.get(position).getNum(), false) + "次");
        holder.tv_updateTime.setText("更新：" + mData.get(position).getUpdateTime());
        Glide.with(activity)
                .load(mData.get(position).getShareImg())
                .skipMemoryCache(false)
                .placeholder(R.mipmap.ivoccupation_nor)
                .into(holder.iv_detail_video_good);
        // A null or empty tag string is replaced by an empty string on the item itself, so the
        // split below never sees null, and the tag layout is hidden.
        if (mData.get(position).getTagName() != null && !mData.get(position).getTagName().isEmpty()) {
            holder.fl_keyword.setVisibility(View.VISIBLE);
        } else {
            mData.get(position).setTagName("");
            holder.fl_keyword.setVisibility(View.GONE);
        }
        // Tags are comma-separated and each gets a leading #, so "a,b" becomes [#a, #b]. An empty
        // string splits into one empty element and gives [#], which goes to the hidden layout.
        String tagName[] = mData.get(position).getTagName().split(",");
        for (int i = 0; i < tagName.length; i++) {
            tagName[i] = "#" + tagName[i];
        }
        List<String> list = Arrays.asList(tagName);
        holder.fl_keyword.setViews(list, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String keyword) {

            }
        });
        // These three views are made visible first because an earlier status may have hidden them
        // on a recycled holder. Each case then hides what it does not use.
        holder.tv_ll.setVisibility(View.VISIBLE);
        holder.tv_use.setVisibility(View.VISIBLE);
        holder.tv_detail.setVisibility(View.VISIBLE);
        // Statuses 1, 2 and 4 show a state badge and hide the view and use counts, while status 3
        // hides the badge and the detail button. Any other status matches no case, so the badge,
        // texts and delete label stay as the holder last had them.
        switch (mData.get(position).getApprovalStatus()) {
            case 1:
                holder.share_video_state.setVisibility(View.VISIBLE);
                holder.share_video_state.setText("审核中");
                holder.share_video_state.setBackground(activity.getResources().getDrawable(R.drawable.bg_orange_4_round));
                holder.tv_detail.setText("取消审核");
                holder.tv_delete_video.setText("");
                holder.tv_ll.setVisibility(View.GONE);
                holder.tv_use.setVisibility(View.GONE);
                break;
            case 2:
                holder.share_video_state.setVisibility(View.VISIBLE);
                holder.share_video_state.setText("已拒绝");
                holder.share_video_state.setBackground(activity.getResources().getDrawable(R.drawable.bg_red_4_round));
                holder.tv_detail.setText("详情");
                holder.tv_delete_video.setText("删除");
                holder.tv_ll.setVisibility(View.GONE);
                holder.tv_use.setVisibility(View.GONE);
                break;
            case 3:
                holder.share_video_state.setVisibility(View.GONE);
                holder.tv_detail.setVisibility(View.GONE);
                holder.tv_delete_video.setText("删除");
                break;
            case 4:
                holder.share_video_state.setVisibility(View.VISIBLE);
                holder.share_video_state.setText("已退回");
                holder.share_video_state.setBackground(activity.getResources().getDrawable(R.drawable.bg_red_4_round));
                holder.tv_detail.setText("详情");
                holder.tv_delete_video.setText("删除");
                holder.tv_ll.setVisibility(View.GONE);
                holder.tv_use.setVisibility(View.GONE);
                break;
        }
        // The action follows the status read at click time. Status 1 calls deleteLive straight
        // away, 2 opens the two-button dialog and 4 the one-button dialog, both showing the
        // approval remark. Status 3 has no branch, and its button is hidden anyway.
        holder.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.get(position).getApprovalStatus() == 1) {
                    deleteLive(mData.get(position).getId(), 0);
                } else if (mData.get(position).getApprovalStatus() == 2) {
                    deleteDialog(mData.get(position).getId(), "视频审核不通过", "审核不通过原因：" + mData.get(position).getApprovalRemake());
                } else if (mData.get(position).getApprovalStatus() == 4) {
                    deleteDialog2(mData.get(position).getId(), "视频退回反馈", "审核不通过原因：" + mData.get(position).getApprovalRemake());
                }
            }
        });
        // Calls deleteLive with type 0 without asking first, whatever the status.
        holder.tv_delete_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteLive(mData.get(position).getId(), 0);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_keyword)
        FlowLayout fl_keyword;
        @BindView(R.id.tv_delete_video)
        TextView tv_delete_video;
        @BindView(R.id.tv_detail_video_good_name)
        TextView tv_detail_video_good_name;
        @BindView(R.id.iv_detail_video_good)
        RoundedImageView iv_detail_video_good;
        @BindView(R.id.tv_ll)
        TextView tv_ll;
        @BindView(R.id.tv_use)
        TextView tv_use;
        @BindView(R.id.tv_updateTime)
        TextView tv_updateTime;
        @BindView(R.id.share_video_state)
        TextView share_video_state;
        @BindView(R.id.tv_detail)
        TextView tv_detail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a dialog through AskDialogUtil and fills the title and message views found in it by
     * id. The left button calls deleteLive with type 0, the right button with type 1, and the
     * close icon only dismisses. Each button dismisses the dialog right after starting the
     * request, without waiting for the reply.
     */
    private void deleteDialog(int id, String title, String msg) {
        final Dialog chooseAskDialog = new AskDialogUtil(activity).DelShareVideoHis();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView btn_left = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        ImageView iv_close = (ImageView) chooseAskDialog.findViewById(R.id.iv_close);
        tv_title.setText(title);
        tv_msg.setText(msg);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteLive(id, 0);
                chooseAskDialog.dismiss();
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteLive(id, 1);
                chooseAskDialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * Works like deleteDialog, but its dialog has no left button: the right button calls
     * deleteLive with type 0, and the close icon only dismisses.
     */
    private void deleteDialog2(int id, String title, String msg) {
        final Dialog chooseAskDialog = new AskDialogUtil(activity).DelShareVideoHis2();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView btn_right = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        ImageView iv_close = (ImageView) chooseAskDialog.findViewById(R.id.iv_close);
        tv_title.setText(title);
        tv_msg.setText(msg);

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteLive(id, 0);
                chooseAskDialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * Sends the request asynchronously. When RestClient.processResponseError returns false, the
     * response goes no further here. A return code other than "0000" is dropped without a message,
     * and network failures go to RestClient.processNetworkError.
     */
    void deleteLive(int id, int type) {
        RestClient.apiService().getEditSharedVideo(id, type).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (!RestClient.processResponseError(activity, response)) return;
                if ("0000".equals(response.body().getReturnCode())) {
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

    /**
     * Implemented by the owner of the list. nofify is called after each request that returns
     * "0000", so the owner can refresh the data and call setData again.
     */
    public interface NotifyList {
        void nofify();
    }

}
