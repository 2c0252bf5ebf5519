/*
 * Shows picked image paths as cells of a fixed size followed by an "add" tile, with at most two
 * cells in all, and reports taps through OnItemClickListener. setData swaps in the caller's list
 * and redraws. onBindViewHolder sizes each cell from the screen width, loads either the path or
 * the add icon with Glide, and wires the click handlers. Tapping a cell's delete icon tells the
 * listener at once and opens a confirm dialog. On confirm, the dialog removes that path from
 * mlist, which is the caller's own list object, and redraws.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ImageMoreAdapter extends RecyclerView.Adapter<ImageMoreAdapter.ViewHolder> {
    Activity mActivity;
    /**
     * After setData this is the caller's list itself, not a copy, so the remove in deleteDialog
     * changes the caller's list too.
     */
    List<String> mlist = new ArrayList<>();
    /**
     * Private and never assigned in this class, so deleteDialog always receives 0 and shows the
     * picture wording.
     */
    private int type = 0;
    private OnItemClickListener onItemClickListener;

    public ImageMoreAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * The list must be non-null, because getItemCount and onBindViewHolder call size() on it.
     */
    public void setData(List<String> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    //设置回调监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ImageMoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_aks_aman, parent, false);
        return new ImageMoreAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageMoreAdapter.ViewHolder holder, int position) {
        // The add-picture icon, used for the trailing add tile and for the lone tile shown when
        // the list is empty.
        Integer drawable0 = R.mipmap.list_icon_add_pictures;
        if (mlist.size() > 0) {
            // Integer division spreads the width left after the margin over four columns. For
            // example, with widthPixels 1080 and dip2px returning 225, rlsize = (1080 - 225) / 4 =
            // 213. The image uses the larger 105 margin, so it sits inside its container.
            int rlsize = (Util.getDisplay(mActivity).widthPixels - Util.dip2px(mActivity, 75)) / 4;
            int isize = (Util.getDisplay(mActivity).widthPixels - Util.dip2px(mActivity, 105)) / 4;
            // Because getItemCount caps at two, this holds only when the list has exactly one
            // path: position 1 is then the add tile. With two or more paths, positions 0 and 1 are
            // both images.
            if (position == mlist.size()) {
                Util.setWidthAndHeight(holder.perform_iv, isize, isize);
                Util.setWidthAndHeight(holder.rl, rlsize, rlsize);
                Glide.with(mActivity).load(drawable0).into(holder.perform_iv);
                holder.iv_del_thumb.setVisibility(View.GONE);
            } else {
                Util.setWidthAndHeight(holder.perform_iv, isize, isize);
                Util.setWidthAndHeight(holder.rl, rlsize, rlsize);
                holder.iv_del_thumb.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(mlist.get(position)).into(holder.perform_iv);
            }

            // The position is captured at bind time. notifyDataSetChanged after a delete rebinds
            // every row, which refreshes these handlers.
            holder.perform_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        if (position == mlist.size()) {//添加
                            onItemClickListener.setOnItemAdd(holder.itemView, position);
                        } else {
                            onItemClickListener.setOnItem(mlist.get(position));
                        }

                    }
                }
            });
            // The listener fires before the user confirms. The path is only removed later, inside
            // the dialog's confirm handler.
            holder.iv_del_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog(mlist.get(position), type);
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemDeleteClick(holder.itemView, position);
                    }

                }
            });
        } else {
            // Empty list: a single add tile. No size is applied here, so it keeps the layout's own
            // dimensions, and the listener gets perform_iv rather than itemView.
            Glide.with(mActivity).load(drawable0).into(holder.perform_iv);
            holder.iv_del_thumb.setVisibility(View.GONE);
            holder.perform_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemAdd(holder.perform_iv, position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // 0 paths gives 1 (the add tile), 1 path gives 2 (the image plus the add tile), and 2 or
        // more gives 2 (the first two images, with no add tile).
        return mlist.size() < 2 ? mlist.size() + 1 : 2;
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated
     * ImageMoreAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        RoundedImageView perform_iv;
        @BindView(R.id.iv_del_thumb)
        ImageView iv_del_thumb;
        @BindView(R.id.rl)
        RelativeLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 回调 是否删除
     */
    public interface OnItemClickListener {
        void setOnItemDeleteClick(View view, int postion);

        void setOnItem(String path);

        void setOnItemAdd(View view, int postion);
    }

    /**
     * Builds a bottom dialog that only its two buttons can close, since outside touches and back
     * presses are both disabled. The right button confirms the delete and the left one cancels.
     */
    private void deleteDialog(String path, int type) {
        Dialog dialog = new Dialog(mActivity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_onemsg, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false); //true 为可点击外部取消
        dialog.show();
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_title.setText("删除");
        // A type of 2 picks the video wording; any other value picks the picture wording.
        if (type == 2) {
            tv_msg.setText("是否删除该视频\n删除后将无法恢复");
        } else {
            tv_msg.setText("是否删除该图片\n删除后将无法恢复");
        }

        btn_left.setText("取消");
        btn_left.setTextColor(mActivity.getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(mActivity.getResources().getColor(R.color.color_fc0f4a));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // List.remove(Object) removes the first element equal to path. With duplicate
                // paths, the earliest copy goes, even if a later cell was tapped.
                mlist.remove(path);
                notifyDataSetChanged();
            }
        });
    }

}
