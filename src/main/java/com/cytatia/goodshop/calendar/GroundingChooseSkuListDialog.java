/*
 * Shows a bottom-anchored, full-width dialog in which the user picks one entry at each of three
 * levels, and each level has its own RecyclerView adapter. createList builds the shown dialog,
 * wires the cancel and sure buttons, and calls initLists, which sets up the three adapters over
 * firstList, secondList and thirdList. A pick at one level marks only that entry checked, stores
 * it in firstEntity, secondEntity or thirdEntity, and empties every level below it. A pick at the
 * first or second level refills the next level with four fixed entries. Sure passes the three
 * picks to OnClickViewGet only after a confirmation dialog.
 */
package com.cytatia.goodshop.calendar;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.ChoosePopEntity;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

//上架列表选择
public class GroundingChooseSkuListDialog extends Dialog {
    /**
     * Set only by the two-argument constructor; createList and initLists inflate views and build
     * adapters with it.
     */
    Context context;
    FirstAdapter firstAdapter;
    SecondAdapter secondAdapter;
    ThirdAdapter thirdAdapter;
    /**
     * Current pick for each level, where null means nothing is chosen. firstEntity starts as
     * firstList's first element; the other two start null and go back to null whenever a higher
     * level changes.
     */
    ChoosePopEntity firstEntity, secondEntity, thirdEntity;
    private TextView tv_cancel, tv_sure;
    private RecyclerView rec_first, rec_second, rec_third;
    /**
     * The window that createList builds and returns. The instance createList is called on only
     * builds it, and it keeps the lists, adapters and picks that the listeners read.
     */
    GroundingChooseSkuListDialog dialog;
    List<ChoosePopEntity> firstList = new ArrayList<>();
    /**
     * secondList and thirdList are the same list objects the adapters hold, so clear and add here
     * change what those adapters show; setData is still called afterwards to notify them.
     */
    List<ChoosePopEntity> secondList = new ArrayList<>();
    List<ChoosePopEntity> thirdList = new ArrayList<>();

    /**
     * createList uses this to make the shown window with the given theme; an instance built this
     * way keeps a null context and empty lists.
     */
    public GroundingChooseSkuListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * list must be non-empty, since initLists reads its first element. It is held by
     * reference, so its isChecked flags are changed in place.
     */
    public GroundingChooseSkuListDialog(Context context
            , List<ChoosePopEntity> list) {
        super(context);
        this.context = context;
        firstList = list;
    }

    /**
     * Receives the three picks after the user confirms; it is only called when all three are
     * non-null.
     */
    public interface OnClickViewGet {
        void dataGet(ChoosePopEntity firstEntity, ChoosePopEntity secondEntity, ChoosePopEntity thirdEntity);
    }

    private GroundingChooseSkuListDialog.OnClickViewGet onClickViewGet;

    public void setOnClickViewGet(GroundingChooseSkuListDialog.OnClickViewGet onClickViewGet) {
        this.onClickViewGet = onClickViewGet;
    }

    /**
     * Returns the new dialog without showing it. initLists has to run after rec_first, rec_second
     * and rec_third are found, because it sets their layout managers and adapters.
     */
    public GroundingChooseSkuListDialog createList() {
        dialog = new GroundingChooseSkuListDialog(context, R.style.Theme_ShareDialog);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(
                context).inflate(R.layout.dailog_ground_choose_sku, null);
        ButterKnife.bind(this, view);

        // BOTTOM gravity, zero decor padding, MATCH_PARENT width and WRAP_CONTENT height make the
        // dialog span the bottom edge and only grow as tall as its content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // The content goes onto the new dialog's window, not this instance's, so the views below
        // are looked up through view.
        dialog.getWindow().setContentView(view);
        rec_first = view.findViewById(R.id.rec_first);
        rec_second = view.findViewById(R.id.rec_second);
        rec_third = view.findViewById(R.id.rec_third);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);
        initLists();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without reporting anything; the picks stay in the fields.
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any level is unpicked the tap does nothing. For example, after a first-level
                // click, secondEntity and thirdEntity stay null until the user taps a row in both
                // lower lists.
                if (firstEntity != null && secondEntity != null && thirdEntity != null) {
                    if (onClickViewGet != null) {
                        // 先确认提示，确认后再回调选择结果
                                    final Dialog dialog = new DialogUtil(context).OneMsgDialogNew();
                                    TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                                    TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
                                    TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
                                    TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);

                                    tv_title.setText("提示");
                                    tv_msg.setText("规格参数将全部更新,是否操作");

                                    btn_left.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {

                                            dialog.dismiss();
                                        }
                                    });

                                    btn_right.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            dialog.dismiss();
                                            // The fields are read at this point, so the callback
                                            // gets whatever is picked when the right button is
                                            // tapped.
                                            onClickViewGet.dataGet(firstEntity, secondEntity, thirdEntity);

                                        }
                                    });

                                    dialog.show();
                    }
                }

            }
        });
        return dialog;

    }


    /**
     * The first adapter's listener uses secondAdapter and thirdAdapter, which are only created
     * further down. No tap can reach that listener earlier, because createList has not yet
     * returned the dialog to be shown.
     */
    private void initLists() {
        // isChecked is not touched here, so the first row counts as picked but is drawn unchecked
        // unless the caller's list already flags it.
        firstEntity = firstList.get(0);
        rec_first.setLayoutManager(Util.getRecyclerViewManager(false, context));
        firstAdapter = new FirstAdapter(context);
        rec_first.setAdapter(firstAdapter);
        firstAdapter.OnItemClickListen(new FirstAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                // Single choice: tapping position 2 of four rows sets isChecked true on index 2
                // only, false on 0, 1 and 3, and firstEntity becomes index 2.
                for (int i = 0; i < firstList.size(); i++) {
                    ChoosePopEntity entity = firstList.get(i);
                    if (i == position) {
                        entity.isChecked = true;
                        firstEntity = firstList.get(i);
                    } else {
                        entity.isChecked = false;
                    }
                }
                // Rebinding every row also replaces each row's click listener with one for its
                // current position.
                firstAdapter.notifyDataSetChanged();
                // 初始化二级
                secondEntity = null;
                thirdEntity = null;
                secondList.clear();
                thirdList.clear();
                secondList.add(new ChoosePopEntity("新鲜果蔬", false));
                secondList.add(new ChoosePopEntity("水果肉蛋", false));
                secondList.add(new ChoosePopEntity("休闲零食", false));
                secondList.add(new ChoosePopEntity("鲜乳制品", false));
                secondAdapter.setData(secondList);
                // thirdList was just cleared, so the third column shows nothing until there is a
                // second-level pick.
                thirdAdapter.setData(thirdList);
            }
        });
        firstAdapter.setData(firstList);

        // 初始化二级
        rec_second.setLayoutManager(Util.getRecyclerViewManager(false, context));
        secondAdapter = new SecondAdapter(context);
        rec_second.setAdapter(secondAdapter);
        secondAdapter.OnItemClickListen(new SecondAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                // Same single-choice loop as the first level, over secondList.
                for (int i = 0; i < secondList.size(); i++) {
                    ChoosePopEntity entity = secondList.get(i);
                    if (i == position) {
                        entity.isChecked = true;
                        secondEntity = secondList.get(i);
                    } else {
                        entity.isChecked = false;
                    }
                }
                secondAdapter.notifyDataSetChanged();
                // 初始化三级
                thirdEntity = null;
                thirdList.clear();
                thirdList.add(new ChoosePopEntity("新鲜2果蔬", false));
                thirdList.add(new ChoosePopEntity("水果3肉蛋", false));
                thirdList.add(new ChoosePopEntity("休闲3零食", false));
                thirdList.add(new ChoosePopEntity("鲜乳3制品", false));
                thirdAdapter.setData(thirdList);
            }
        });
        // secondList and thirdList are still empty here, so both lower columns start blank until a
        // first-level tap fills them.
        secondAdapter.setData(secondList);
        // 初始化三级
        rec_third.setLayoutManager(Util.getRecyclerViewManager(false, context));
        thirdAdapter = new ThirdAdapter(context);
        rec_third.setAdapter(thirdAdapter);
        thirdAdapter.OnItemClickListen(new ThirdAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                // Last level: it only marks and stores the pick, because there is nothing below it
                // to reset.
                for (int i = 0; i < thirdList.size(); i++) {
                    ChoosePopEntity entity = thirdList.get(i);
                    if (i == position) {
                        entity.isChecked = true;
                        thirdEntity = thirdList.get(i);
                    } else {
                        entity.isChecked = false;
                    }
                }
                thirdAdapter.notifyDataSetChanged();
            }
        });
        thirdAdapter.setData(thirdList);
    }


    static class FirstAdapter extends RecyclerView.Adapter<FirstAdapter.ViewHolder> {
        List<ChoosePopEntity> mlist = new ArrayList<>();
        Context mActivity;
        /**
         * Set by the dialog through OnItemClickListen; while it is null, row taps do nothing.
         */
        public GroundingChooseSkuListDialog.FirstAdapter.OnItemClickListener onClickListener;

        public void OnItemClickListen(GroundingChooseSkuListDialog.FirstAdapter.OnItemClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public interface OnItemClickListener {
            void setOnItemClick(int position);
        }

        public FirstAdapter(Context mActivity) {
            this.mActivity = mActivity;
        }

        /**
         * Keeps the given list by reference, so the dialog's later clear and add calls change this
         * adapter's rows directly.
         */
        public void setData(List<ChoosePopEntity> list) {
            mlist = list;
            notifyDataSetChanged();
        }

        @Override
        public GroundingChooseSkuListDialog.FirstAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_ground_first, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GroundingChooseSkuListDialog.FirstAdapter.ViewHolder holder, final int position) {
            // position is the index at bind time. Every data change in the dialog ends in
            // notifyDataSetChanged, which rebinds the rows so the click below reports the current
            // index.
            ChoosePopEntity entity = mlist.get(position);
            holder.tv.setText(entity.msg);
            // The checked row shows its indicator view on color_fafafa. Other rows hide the
            // indicator with INVISIBLE, which keeps its space, on color_f5f5f5.
            if (entity.isChecked) {
                holder.view.setVisibility(View.VISIBLE);
                holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.color_fafafa));
            } else {
                holder.view.setVisibility(View.INVISIBLE);
                holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.color_f5f5f5));
            }
            // A new listener replaces the old one on each bind, because holders are reused for
            // other positions.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.setOnItemClick(position);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ll)
            LinearLayout ll;
            @BindView(R.id.view)
            View view;
            @BindView(R.id.tv)
            TextView tv;

            public ViewHolder(View view) {
                super(view);
                // Fills ll, view and tv from the row layout by id, so they can be used once the
                // constructor returns.
                ButterKnife.bind(this, view);

            }
        }
    }

    static class SecondAdapter extends RecyclerView.Adapter<SecondAdapter.ViewHolder> {
        List<ChoosePopEntity> mlist = new ArrayList<>();
        Context mActivity;
        /**
         * Set by the dialog; while it is null, taps on second-level rows do nothing.
         */
        public GroundingChooseSkuListDialog.SecondAdapter.OnItemClickListener onClickListener;

        public void OnItemClickListen(GroundingChooseSkuListDialog.SecondAdapter.OnItemClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public interface OnItemClickListener {
            void setOnItemClick(int position);
        }

        public SecondAdapter(Context mActivity) {
            this.mActivity = mActivity;
        }

        public void setData(List<ChoosePopEntity> list) {
            // Keeps the dialog's list by reference, the same as FirstAdapter.
            mlist = list;
            notifyDataSetChanged();
        }

        @Override
        public GroundingChooseSkuListDialog.SecondAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_ground_second, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GroundingChooseSkuListDialog.SecondAdapter.ViewHolder holder, final int position) {
            ChoosePopEntity entity = mlist.get(position);
            holder.tv.setText(entity.msg);
            // Unlike the first level, the indicator stays hidden in both states. A pick shows as
            // c_56ADF8 text on white instead of color212121 text on color_f5f5f5.
            if (entity.isChecked) {
                holder.view.setVisibility(View.INVISIBLE);
                holder.tv.setTextColor(mActivity.getResources().getColor(R.color.c_56ADF8));
                holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            } else {
                holder.view.setVisibility(View.INVISIBLE);
                holder.tv.setTextColor(mActivity.getResources().getColor(R.color.color212121));
                holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.color_f5f5f5));
            }
            // Reports the bind-time position; the dialog's notifyDataSetChanged after every change
            // keeps it current.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.setOnItemClick(position);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ll)
            LinearLayout ll;
            @BindView(R.id.view)
            View view;
            @BindView(R.id.tv)
            TextView tv;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }
        }
    }

    static class ThirdAdapter extends RecyclerView.Adapter<ThirdAdapter.ViewHolder> {
        List<ChoosePopEntity> mlist = new ArrayList<>();
        Context mActivity;
        /**
         * Set by the dialog; while it is null, taps on third-level rows do nothing.
         */
        public GroundingChooseSkuListDialog.ThirdAdapter.OnItemClickListener onClickListener;

        public void OnItemClickListen(GroundingChooseSkuListDialog.ThirdAdapter.OnItemClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public interface OnItemClickListener {
            void setOnItemClick(int position);
        }

        public ThirdAdapter(Context mActivity) {
            this.mActivity = mActivity;
        }

        public void setData(List<ChoosePopEntity> list) {
            // Holds thirdList itself, which the dialog clears and refills on every second-level
            // pick.
            mlist = list;
            notifyDataSetChanged();
        }

        @Override
        public GroundingChooseSkuListDialog.ThirdAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the first level's row layout, which FirstAdapter's binding already requires
            // to contain ll, view and tv.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_ground_first, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GroundingChooseSkuListDialog.ThirdAdapter.ViewHolder holder, final int position) {
            ChoosePopEntity entity = mlist.get(position);
            holder.tv.setText(entity.msg);
            // The background is white in both states; a pick shows as a visible indicator and
            // color595959 text instead of color212121.
            if (entity.isChecked) {
                holder.view.setVisibility(View.VISIBLE);
                holder.tv.setTextColor(mActivity.getResources().getColor(R.color.color595959));
                holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            } else {
                holder.view.setVisibility(View.INVISIBLE);
                holder.tv.setTextColor(mActivity.getResources().getColor(R.color.color212121));
                holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            }
            // Passes the bind-time position to the dialog, which uses it to index thirdList.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.setOnItemClick(position);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Zero until a second-level pick fills thirdList.
            return mlist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ll)
            LinearLayout ll;
            @BindView(R.id.view)
            View view;
            @BindView(R.id.tv)
            TextView tv;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }
        }
    }


}
