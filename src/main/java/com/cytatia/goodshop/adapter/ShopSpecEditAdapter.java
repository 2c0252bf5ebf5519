/*
 * Shows an editable list of product specification rows, each with a default switch, a status
 * label, an optional image and six text fields. setData replaces the backing list and redraws;
 * onBindViewHolder fills each row, then wires click and text listeners that report through the
 * clickItem callback installed by clickItem(...). Typed text is not sent on every keystroke: a
 * global layout listener per row waits until the soft keyboard appears closed and then sends only
 * the last edited field. The attach and detach callbacks add and remove that layout listener, and
 * the holder's listening flag tracks whether it is registered.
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
import com.cytatia.goodshop.bean.ProSpeItems;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class ShopSpecEditAdapter extends RecyclerView.Adapter<ShopSpecEditAdapter.ViewHolder> {
    private IWXAPI api;
    clickItem clickItem;
    private NotifyList notifyList;
    /**
     * Rows shown by the adapter; setData swaps in the caller's list by reference, so item count
     * and binding read that list directly.
     */
    public List<ProSpeItems.Data> mData = new ArrayList<>();
    public List<String> mDataItem = new ArrayList<>();
    Activity activity;
    private int status;

    public ShopSpecEditAdapter(Activity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }

    public void NotifyList(NotifyList notifyList) {
        this.notifyList = notifyList;
    }

    /**
     * Takes the caller's list without copying and redraws every row; a null list would make
     * getItemCount throw a NullPointerException.
     */
    public void setData(List<ProSpeItems.Data> shopList) {
        mData = shopList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spec_shop_edit, parent, false);
        ShopSpecEditAdapter.ViewHolder viewHolder = new ShopSpecEditAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Registers the row's layout listener only when a bind has already created one and it is not
     * registered yet, so reattaching a holder never adds it twice.
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        if (!holder.listening && holder.layoutListener != null) {
            holder.etScj.getViewTreeObserver().addOnGlobalLayoutListener(holder.layoutListener);
            holder.listening = true;
        }
    }

    /**
     * Unregisters on detach so an off-screen row stops reacting to layout changes; clearing the
     * flag lets the next attach register it again.
     */
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        if (holder.listening) {
            holder.etScj.getViewTreeObserver().removeGlobalOnLayoutListener(holder.layoutListener);
            holder.listening = false;
        }
    }

    /**
     * Detaches the watchers and layout listener installed by the previous bind of this holder, so
     * a recycled holder stops reporting edits for its old position. The listening flag is left
     * unchanged; onBindViewHolder reads it afterwards to decide whether to register the
     * replacement listener.
     */
    private void removeListeners(ViewHolder holder) {
        holder.etXsj.removeTextChangedListener(holder.wXsj);
        holder.etScj.removeTextChangedListener(holder.wScj);
        holder.etCbj.removeTextChangedListener(holder.wCbj);
        holder.etKc.removeTextChangedListener(holder.wKc);
        holder.etKg.removeTextChangedListener(holder.wKg);
        holder.etTg.removeTextChangedListener(holder.wTg);
        if (holder.listening) {
            holder.etScj.getViewTreeObserver().removeGlobalOnLayoutListener(holder.layoutListener);
        }
    }

    @Override
    public void onBindViewHolder(ShopSpecEditAdapter.ViewHolder holder, final int position) {
        holder.tvSpec.setText(mData.get(position).getRealSpecificationNames());
        // The switch image follows isDefault, while the label below shows one of two fixed texts
        // chosen by isDelete.
        if (mData.get(position).isDefault()) {
            Glide.with(activity).load(R.mipmap.ic_switch_open).into(holder.cb);
        } else {
            Glide.with(activity).load(R.mipmap.ic_switch_off).into(holder.cb);
        }
        if (mData.get(position).isDelete()) {
            holder.tvOpen.setText("禁用");
        } else {
            holder.tvOpen.setText("启用");
        }
        // A null or empty image string shows the placeholder layout, whose click asks the callback
        // for an image, and hides the image frame; any other string is loaded into ivShop by
        // Glide.
        if (mData.get(position).getImage() == null || mData.get(position).getImage().equals("")) {
            holder.llNone.setVisibility(View.VISIBLE);
            holder.rlIv.setVisibility(View.GONE);
        } else {
            holder.llNone.setVisibility(View.GONE);
            holder.rlIv.setVisibility(View.VISIBLE);
            Glide.with(activity).load(mData.get(position).getImage())
                    .into(holder.ivShop);
        }
        // Old watchers are removed before the fields are filled, so the setText calls below
        // neither fire them nor mark the row as edited.
        removeListeners(holder);
        holder.etTg.setText(mData.get(position).getVolume());
        holder.etScj.setText(mData.get(position).getMarketPrice());
        holder.etCbj.setText(mData.get(position).getCostPrice());
        holder.etKc.setText(mData.get(position).getStock());
        holder.etXsj.setText(mData.get(position).getPrice());
        holder.etKg.setText(mData.get(position).getWeight());

        // Records which field was typed in last, 1 to 6 in the order the watchers below set it;
        // the start value 10 matches no case in the layout listener. A one-element array lets the
        // anonymous listeners of this bind share a writable value.
        final int[] edit = {10};
        // Each click listener passes the position captured at bind time to the callback and does
        // nothing while no callback is set.
        holder.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.setOpen(position);
                }
            }
        });
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.setCb(position);
                }
            }
        });
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.remove(position);
                }
            }
        });
        holder.llNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.setImg(position);
                }
            }
        });

        // Becomes true when any field's text changes after this bind and is reset once the
        // keyboard is found closed, so one edit session is reported once.
        final boolean[] isEdit = {false};
        // Each watcher only records that an edit happened and in which field; the text itself is
        // read later in onGlobalLayout. Storing the watcher in the holder lets removeListeners
        // detach it at the next bind.
        holder.etXsj.addTextChangedListener(holder.wXsj = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isEdit[0] = true;
                edit[0] = 1;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        holder.etScj.addTextChangedListener(holder.wScj = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isEdit[0] = true;
                edit[0] = 2;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //添加软件盘布局变化监听事件
        holder.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取View可见区域的bottom
                Rect rect = new Rect();
                holder.etScj.getWindowVisibleDisplayFrame(rect);
                //获取屏幕的高度
                int screenHeight = holder.etScj.getRootView().getHeight();
                //计算被键盘遮挡的高度
                int heightDifference = screenHeight - rect.bottom;
                // Example: root height 1920 with visible bottom 1100 gives 820, read as keyboard
                // open, so nothing is sent; visible bottom 1900 gives 20, which is at most 200 and
                // read as closed, so the current text of the last edited field goes to clickItem.
                if (isEdit[0]) {
                    if (heightDifference <= 200) {
                        //软件盘已经收回
                        isEdit[0] = false;
                        // Only the field named by edit[0] is reported, so when several fields were
                        // typed in before the keyboard closed, only the text of the last one
                        // reaches the callback.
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
        };
        // On a rebind of a holder that is already attached, listening is still true, so the new
        // listener is registered here; on a first bind it is false and onViewAttachedToWindow
        // registers it instead.
        if (holder.listening) {
            holder.etScj.getViewTreeObserver().addOnGlobalLayoutListener(holder.layoutListener);
        }
        holder.etCbj.addTextChangedListener(holder.wCbj = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isEdit[0] = true;
                edit[0] = 3;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        holder.etKc.addTextChangedListener(holder.wKc = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isEdit[0] = true;
                edit[0] = 4;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        holder.etKg.addTextChangedListener(holder.wKg = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isEdit[0] = true;
                edit[0] = 5;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        holder.etTg.addTextChangedListener(holder.wTg = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isEdit[0] = true;
                edit[0] = 6;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public interface NotifyList {
        void nofify();
    }

    /**
     * ButterKnife fills the view fields in the constructor. The six watcher fields and
     * layoutListener keep the listeners of the latest bind so they can be removed, and listening
     * records whether layoutListener is currently registered with the view tree observer.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_open)
        TextView tvOpen;
        @BindView(R.id.cb)
        ImageView cb;
        @BindView(R.id.et_xsj)
        EditText etXsj;
        @BindView(R.id.et_scj)
        EditText etScj;
        @BindView(R.id.et_cbj)
        EditText etCbj;
        @BindView(R.id.et_kc)
        EditText etKc;
        @BindView(R.id.et_kg)
        EditText etKg;
        @BindView(R.id.et_tg)
        EditText etTg;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.iv_shop)
        ImageView ivShop;
        @BindView(R.id.rl_iv)
        RelativeLayout rlIv;
        @BindView(R.id.ll_none)
        LinearLayout llNone;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        TextWatcher wXsj, wScj, wCbj, wKc, wKg, wTg;
        ViewTreeObserver.OnGlobalLayoutListener layoutListener;
        boolean listening;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback installed through clickItem(...); every method receives the row position captured
     * at bind time, and the String methods get a field's full text once the keyboard is seen
     * closed.
     */
    public interface clickItem {
        void setOpen(int position);

        void setCb(int position);

        void setXsj(int position, String xsj);

        void setScj(int position, String scj);

        void setCbj(int position, String cbj);

        void setKc(int position, String kc);

        void setKg(int position, String kg);

        void setTj(int position, String tj);

        void remove(int position);

        void setImg(int position);
    }
}
