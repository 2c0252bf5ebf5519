/*
 * Butter Knife view binding for PromotionProfitFragment. The constructor looks up four views in
 * the inflated layout and writes them into the fragment's package-private fields.
 * findRequiredViewAsType throws if an id is absent or has a different type. unbind nulls those
 * fields.
 */
package com.cytatia.goodshop.fragment;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class PromotionProfitFragment_ViewBinding implements Unbinder {
    private PromotionProfitFragment target;

    public PromotionProfitFragment_ViewBinding(PromotionProfitFragment target, View source) {
        this.target = target;

        // The list field is bound from the view with id lrv.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
        target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
        target.tv_sbp = Utils.findRequiredViewAsType(source, R.id.tv_sbp, "field 'tv_sbp'", LinearLayout.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionProfitFragment target = this.target;
        // Clears only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ll_none = null;
        target.tv_sbp = null;
        target.tv_content = null;
    }
}
