/*
 * Binds SearchProviderOrderActivity's annotated fields to views in its layout, using ButterKnife's
 * Utils, and attaches click handlers. The one-argument constructor searches from the window's
 * decor view. Each view is required, and its description string names the field or method in the
 * error raised when it is missing or of the wrong type. Clicks go through
 * DebouncingOnClickListener to del, miss or onClick. unbind reverses all of this once.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SearchProviderOrderActivity_ViewBinding implements Unbinder{
    private SearchProviderOrderActivity target;

    /**
     * These five fields keep the clickable views so that unbind can remove their listeners. The
     * activity has no field for iv_back or tv_search.
     */
    private View view2131296621;
    private View view2131296662;
    private View view2131296689;
    private View view2131296596;
    private View view2131297894;

    @UiThread
    public SearchProviderOrderActivity_ViewBinding(SearchProviderOrderActivity target) {
        // Uses the activity's decor view as the root, so all IDs are looked up in the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchProviderOrderActivity_ViewBinding(final SearchProviderOrderActivity target, View source) {
        this.target = target;

        View view;
        target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", EditText.class);
        // The view is found first and then cast, because the same view is needed both for the
        // field and for its click listener.
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'del'");
        target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
        view2131296621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.del();
            }
        });
        target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
        target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'iv_phonemiss' and method 'miss'");
        target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'iv_phonemiss'", ImageView.class);
        view2131296662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.miss();
            }
        });
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
        target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
        target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
        target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
        view2131296689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // iv_back is found only to attach its listener. The same onClick method handles it,
        // iv_search and tv_search, and tells them apart by view ID.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view2131297894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchProviderOrderActivity target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind is detected.
        this.target = null;

        target.search_tv = null;
        target.iv_del = null;
        target.ll_history = null;
        target.flow = null;
        target.iv_phonemiss = null;
        target.llNone = null;
        target.iv_notfound = null;
        target.tv_notfound = null;
        target.recyclerView = null;
        target.ptrMain = null;
        target.iv_search = null;
        target.toolbar = null;

        // Removing each listener drops the references that would otherwise keep the activity
        // reachable from its views.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131296662.setOnClickListener(null);
        view2131296662 = null;
        view2131296689.setOnClickListener(null);
        view2131296689 = null;
        view2131296596.setOnClickListener(null);
        view2131296596 = null;
        view2131297894.setOnClickListener(null);
        view2131297894 = null;
    }
}
