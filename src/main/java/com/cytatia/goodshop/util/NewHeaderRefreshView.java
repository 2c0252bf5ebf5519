/*
 * A pull-to-refresh header for PtrFrameLayout that inflates a layout holding one ImageView and, on
 * the prepare, begin and complete callbacks, loads the head_load image into it through Glide with
 * resource disk caching. An optional openClos listener is called at three points of the refresh
 * cycle: missTop when a pull is prepared, cloase when refresh completes and open when the header
 * resets. The context passed to the two working constructors must be an Activity, because they
 * cast it and the loads check whether it is finishing.
 */
package com.cytatia.goodshop.util;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class NewHeaderRefreshView extends LinearLayout implements PtrUIHandler {
    private Context context;
    private Activity activity;
    private ImageView iv;
    openClos clos;
    /**
     * Use this constructor to receive refresh callbacks; a non-Activity context fails the cast
     * with ClassCastException.
     */
    public NewHeaderRefreshView(Context context,openClos clos) {
        super(context);
        this.context = context;
        this.activity= (Activity) context;
        this.clos=clos;
        initView();
    }

    /**
     * Same setup without a listener, so every clos call below is skipped by its null check.
     */
    public NewHeaderRefreshView(Context context) {
        super(context);
        this.context = context;
        this.activity= (Activity) context;
        initView();
    }

    /**
     * Inflating with this as parent puts the layout inside this view, which is why findViewById
     * can find the image view right after; any image load depends on iv set here.
     */
    private void initView() {
        View.inflate(context, R.layout.item_gifimage, this);
        iv= (ImageView) findViewById(R.id.imageView);
    }

    /**
     * These two constructors leave context null, so the context null check makes each refresh
     * callback return before loading an image.
     */
    public NewHeaderRefreshView(Context context, AttributeSet attrs, RecyclerView recyclerView) {
        super(context, attrs);
    }
    public NewHeaderRefreshView(Context context, AttributeSet attrs, int defStyleAttr, RecyclerView recyclerView) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if (null!=clos){
            clos.open();
        }

    }

    /**
     * The listener is told before the finishing check, so missTop still fires when no image can be
     * loaded.
     */
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if (null!=clos){
            clos.missTop();
        }
        // Skipping the load for a finishing activity keeps Glide from starting a request bound to
        // an activity that is going away.
        if (context==null||activity.isFinishing()){
            return;
        }else {
            Glide.with(context)
                    .load(R.mipmap.head_load)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(iv);
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (context==null||activity.isFinishing()){
            return;
        }else {
            Glide.with(context)
                    .load(R.mipmap.head_load)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(iv);
        }
    }

    /**
     * cloase is likewise called before the finishing check, so the listener hears of completion
     * even when the image load is skipped.
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (null!=clos){
            clos.cloase();
        }
        if (context==null||activity.isFinishing()){
            return;
        }else {
            Glide.with(context)
                    .load(R.mipmap.head_load)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(iv);
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
                                   PtrIndicator ptrIndicator) {
        ptrIndicator.getOffsetToRefresh();
        ptrIndicator.getCurrentPosY();
    }

    /**
     * 显示图片
     * @param resId 显示图片的资源Id
     *
     */
    private void setImageAndText(int resId) {
        iv.setImageResource(resId);
    }
    public interface openClos{
        void open();
        void cloase();
        void missTop();
    }
}
