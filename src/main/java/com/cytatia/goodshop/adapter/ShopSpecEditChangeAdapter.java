/*
 * Shows one editable row for each spec entry in mData. Each row holds the spec names, a
 * default-switch image, an enable/disable label, a product image or an empty placeholder, and six
 * price, stock, weight and volume fields. Taps and edits are not written to the data here. They
 * are reported by row position to the optional clickItem callback. Edited text is sent only when
 * the soft keyboard appears to close: each field's watcher records which field changed last, and
 * one global layout listener forwards that field's text. Rows are recycled, so each bind first
 * detaches the previous bind's watchers and layout listener.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.UpDateBead;

import java.util.ArrayList;
import java.util.List;

public class ShopSpecEditChangeAdapter extends RecyclerView.Adapter<ShopSpecEditChangeAdapter.ViewHolder> {


    /**
     * Replaced wholesale by setData without copying. getItemCount reads its size directly, so it
     * must not be null.
     */
    public List<UpDateBead.Data> mData = new ArrayList<>();
    /**
     * Stays null until clickItem(...) is called, and every callback checks it first, so events are
     * dropped while it is unset.
     */
    ShopSpecEditChangeAdapter.clickItem clickItem;
    /**
     * Used only as the Glide context for loading the switch and product images.
     */
    Activity activity;

    /**
     * Every method receives the adapter position of the row where the event happened.
     */
    public interface clickItem {
        //启用/禁用
        void setOpen(int position);
        //默认开关
        void setCb(int position);

        //删除
        void remove(int position);

        //选择图片
        void setImg(int position);
        /**
         * The six setters get the row position and the full text of one field. Each is called once
         * the keyboard is seen as hidden after that field was the last one edited.
         */
        void setXsj(int posit,String str);
        void setScj(int posit,String str);
        void setCbj(int posit,String str);
        void setKc(int posit,String str);
        void setKg(int posit,String str);
        /**
         * Receives the text of etTg, the volume field.
         */
        void setTj(int posit,String str);
    }

    public interface NotifyList {
        //刷新页面数据
        void nofify();
    }

    public ShopSpecEditChangeAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickItem(ShopSpecEditChangeAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show up only after the
     * next notify.
     */
    public void setData(List<UpDateBead.Data> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ShopSpecEditChangeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot is required, because RecyclerView attaches the row view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spec_shop_edit, parent, false);
        ShopSpecEditChangeAdapter.ViewHolder vh = new ShopSpecEditChangeAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ShopSpecEditChangeAdapter.ViewHolder holder, final int position) {


        holder.tvSpec.setText(mData.get(position).getRealSpecificationNames());
        // isDefault picks which switch image the cb view shows.
        if (mData.get(position).isDefault()) {
            Glide.with(activity).load(R.mipmap.ic_switch_open).into(holder.cb);
        } else {
            Glide.with(activity).load(R.mipmap.ic_switch_off).into(holder.cb);
        }

        // isDelete true shows 禁用 and false shows 启用; tapping the label only calls setOpen.
        if (mData.get(position).isDelete()) {
            holder.tvOpen.setText("禁用");
        } else {
            holder.tvOpen.setText("启用");
        }
        // A null or empty image string shows the llNone placeholder, whose tap calls setImg.
        // Otherwise the image container is shown and the URL is loaded into ivShop.
        if (mData.get(position).getImage() != null && !mData.get(position).getImage().equals("")) {
            holder.llNone.setVisibility(View.GONE);
            holder.rlIv.setVisibility(View.VISIBLE);
            Glide.with(activity).load(mData.get(position).getImage()).into(holder.ivShop);
        } else {
            holder.llNone.setVisibility(View.VISIBLE);
            holder.rlIv.setVisibility(View.GONE);
        }
        // Detaches the listener from this holder's previous bind, if there was one. Without this,
        // listeners would pile up on the view tree and keep capturing stale positions.
        if (holder.layoutListener != null) {
            holder.etScj.getViewTreeObserver().removeGlobalOnLayoutListener(holder.layoutListener);
        }
        // All watchers are removed before the fields are filled below. Otherwise the setText calls
        // would fire the old watchers as if the user had typed.
        holder.etXsj.removeTextChangedListener(holder.wXsj);
        holder.etScj.removeTextChangedListener(holder.wScj);
        holder.etCbj.removeTextChangedListener(holder.wCbj);
        holder.etKc.removeTextChangedListener(holder.wKc);
        holder.etKg.removeTextChangedListener(holder.wKg);
        holder.etTg.removeTextChangedListener(holder.wTg);
        // The six fields are set while no watcher is attached, so loading data never marks a field
        // as edited.
        holder.etTg.setText(mData.get(position).getVolume());
        holder.etScj.setText(mData.get(position).getMarketPrice());
        holder.etCbj.setText(mData.get(position).getCostPrice());
        holder.etKc.setText(mData.get(position).getStock());
        holder.etXsj.setText(mData.get(position).getPrice());
        holder.etKg.setText(mData.get(position).getWeight());
        // A one-element array lets the anonymous watchers write a value the layout listener reads.
        // It holds the code of the last edited field, from 1 to 6. The start value 10 matches no
        // switch case, so nothing is sent before an edit.
        int[] edit = new int[]{10};
        // The click listeners capture this bind's position and are replaced on each bind, so a
        // recycled row reports its new position.
        holder.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.setOpen(position);
                }
            }
        });
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.setCb(position);
                }
            }
        });

        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.remove(position);
                }
            }
        });

        holder.llNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.setImg(position);
                }
            }
        });

        // Each bind gets its own flag, shared by its six watchers and its one layout listener. A
        // watcher sets it to true, and the listener clears it after sending.
        boolean[] isEdit = new boolean[]{false};
        // Storing the watcher in the holder lets the next bind remove exactly this instance.
        holder.etXsj.addTextChangedListener(holder.wXsj = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEdit[0] = true;
                edit[0] = 1;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        holder.etScj.addTextChangedListener(holder.wScj = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEdit[0] = true;
                edit[0] = 2;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        // One listener on etScj serves all six fields, because the keyboard check measures the
        // whole window rather than this field.
        holder.etScj.getViewTreeObserver().addOnGlobalLayoutListener(holder.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // If the holder has been rebound, this older listener removes itself and does
                // nothing. Only the newest bind can send text, with the correct position.
                if (holder.layoutListener != this) {
                    holder.etScj.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    return;
                }
                final Rect rect = new Rect();
                holder.etScj.getWindowVisibleDisplayFrame(rect);
                // Example: with a 1920 px root and the keyboard up, rect.bottom might be 1100, so
                // heightDiff is 820 and the keyboard counts as shown. With the keyboard down,
                // rect.bottom is 1920 and heightDiff is 0.
                final int heightDiff = holder.etScj.getRootView().getHeight() - rect.bottom;//根布局高度-当前窗口可视区域   获得当前键盘的高度

                // Nothing happens until a field has been edited during this bind.
                if (isEdit[0]) {
                    if (heightDiff > 200) {//高度大于200认为是键盘显示

                    } else {//高度不大于200认为是键盘隐藏，提交最后编辑的输入框内容
                        // Cleared before sending, so one keyboard hide sends the text once even
                        // though layout passes repeat.
                        isEdit[0] = false;
                        // Only the last edited field is sent. If etCbj and then etKc are edited
                        // before the keyboard closes, edit[0] is 4 and only setKc is called.
                        switch (edit[0]) {
                            case 1:
                                if (clickItem != null) {
                                    clickItem.setXsj(position, holder.etXsj.getText().toString());
                                }
                                break;
                            case 2:
                                if (clickItem != null) {
                                    clickItem.setScj(position, holder.etScj.getText().toString());
                                }
                                break;
                            case 3:
                                if (clickItem != null) {
                                    clickItem.setCbj(position, holder.etCbj.getText().toString());
                                }
                                break;
                            case 4:
                                if (clickItem != null) {
                                    clickItem.setKc(position, holder.etKc.getText().toString());
                                }
                                break;
                            case 5:
                                if (clickItem != null) {
                                    clickItem.setKg(position, holder.etKg.getText().toString());
                                }
                                break;
                            case 6:
                                if (clickItem != null) {
                                    clickItem.setTj(position, holder.etTg.getText().toString());
                                }
                                break;
                        }
                    }
                }

            }
        });

        // Marks the cost price field (etCbj) as the last edited one, code 3.
        holder.etCbj.addTextChangedListener(holder.wCbj = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEdit[0] = true;
                edit[0] = 3;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        // Code 4 routes the stock field (etKc) to setKc.
        holder.etKc.addTextChangedListener(holder.wKc = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEdit[0] = true;
                edit[0] = 4;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        // Code 5 routes the weight field (etKg) to setKg.
        holder.etKg.addTextChangedListener(holder.wKg = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEdit[0] = true;
                edit[0] = 5;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        // Code 6 routes the volume field (etTg) to setTj.
        holder.etTg.addTextChangedListener(holder.wTg = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEdit[0] = true;
                edit[0] = 6;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    /**
     * Alongside the bound views, the holder keeps the listeners from its latest bind so the next
     * bind can detach them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_open)
        TextView tvOpen;
        @BindView(R.id.cb)
        ImageView cb;//默认开关
        @BindView(R.id.et_xsj)
        EditText etXsj;//销售价
        @BindView(R.id.et_scj)
        EditText etScj;//市场价
        @BindView(R.id.et_cbj)
        EditText etCbj;//成本价
        @BindView(R.id.et_kc)
        EditText etKc;//库存
        @BindView(R.id.et_kg)
        EditText etKg;//重量
        @BindView(R.id.et_tg)
        EditText etTg;//体积
        @BindView(R.id.iv_close)
        ImageView ivClose;//删除

        @BindView(R.id.iv_shop)
        ImageView ivShop;
        @BindView(R.id.rl_iv)
        RelativeLayout rlIv;
        @BindView(R.id.ll_none)
        LinearLayout llNone;

        @BindView(R.id.tv_spec)
        TextView tvSpec;

        /**
         * The watchers attached in the latest bind; all six are null until the first bind.
         */
        TextWatcher wXsj, wScj, wCbj, wKc, wKg, wTg;
        /**
         * The layout listener of the latest bind. Older listeners compare themselves with it to
         * know they are out of date.
         */
        ViewTreeObserver.OnGlobalLayoutListener layoutListener;




        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
