/*
 * Butter Knife view binding for ProviderOrderFragment: the constructor finds the tab strip and the
 * pager by id and assigns them to the fragment, throwing if either is missing or of another type.
 * unbind nulls them.
 */
package com.cytatia.goodshop.fragment;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.SearchPagerSlidingTabStrip;

public class ProviderOrderFragment_ViewBinding implements Unbinder {
    private ProviderOrderFragment target;

    public ProviderOrderFragment_ViewBinding(ProviderOrderFragment target, View source) {
        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SearchPagerSlidingTabStrip.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProviderOrderFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.pager = null;
    }
}
