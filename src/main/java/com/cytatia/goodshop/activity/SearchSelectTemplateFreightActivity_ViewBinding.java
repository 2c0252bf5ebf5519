/*
 * Fills SearchSelectTemplateFreightActivity's view fields with views found by id under a source
 * view, which defaults to the window's decor view. It attaches debounced click listeners: iv_del
 * to del, iv_phonemiss to miss, and iv_back and tv_search to onClick. The four clicked views are
 * kept in fields so that unbind can detach their listeners. unbind nulls every bound field and
 * those four listeners, and a second call throws.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class SearchSelectTemplateFreightActivity_ViewBinding implements Unbinder {
    private SearchSelectTemplateFreightActivity target;

    /**
     * Each of these holds a view that received a click listener, kept only so that unbind can
     * remove it.
     */
    private View view2131296621;
    private View view2131296662;
    private View view2131296596;
    private View view2131297894;

    @UiThread
    public SearchSelectTemplateFreightActivity_ViewBinding(SearchSelectTemplateFreightActivity target) {
        // Lookups start at the decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchSelectTemplateFreightActivity_ViewBinding(final SearchSelectTemplateFreightActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", EditText.class);
        // iv_del is both stored in a field and used as the click source for del.
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'del'");
        target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
        view2131296621 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled.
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
        // iv_back and tv_search get no fields. Both go to onClick, which tells them apart by id.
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
    public void unbind() {
        SearchSelectTemplateFreightActivity target = this.target;
        // target is set to null below, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Each stored view loses its listener before the reference is dropped.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131296662.setOnClickListener(null);
        view2131296662 = null;
        view2131296596.setOnClickListener(null);
        view2131296596 = null;
        view2131297894.setOnClickListener(null);
        view2131297894 = null;
    }
}
