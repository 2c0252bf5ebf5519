/*
 * Connects InvitationIncomeSearchActivity's annotated fields and click handlers to the views found
 * under a source view, and undoes this in unbind. Each field's view is looked up by id and cast to
 * the field's type. Five views get click listeners: iv_del calls del, iv_phonemiss calls miss, and
 * iv_search, iv_back and tv_search call onClick. Those five views are kept in fields so unbind can
 * remove their listeners.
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

public class InvitationIncomeSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A second unbind then finds it null and throws.
     */
    private InvitationIncomeSearchActivity target;

    private View view2131296689;
    private View view2131296596;
    private View view2131296621;
    private View view2131296662;
    private View view2131297894;

    @UiThread
    public InvitationIncomeSearchActivity_ViewBinding(InvitationIncomeSearchActivity target) {
        // The one-argument form searches the whole window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationIncomeSearchActivity_ViewBinding(final InvitationIncomeSearchActivity target,
                                                      View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing, using the given field description
        // in the message.
        target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'del'");
        target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
        view2131296621 = view;
        // DebouncingOnClickListener filters out repeated clicks before doClick runs, and doClick
        // calls the activity's del.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.del();
            }
        });
        target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field " +
                        "'ll_history'",
                LinearLayout.class);
        target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'",
                TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'iv_phonemiss' and method " +
                "'miss'");
        target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'iv_phonemiss'",
                ImageView.class);
        view2131296662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.miss();
            }
        });
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'",
                LinearLayout.class);
        target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field " +
                        "'iv_notfound'",
                ImageView.class);
        target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field " +
                        "'tv_notfound'",
                TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field " +
                        "'recyclerView'",
                RecyclerView.class);
        target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'",
                PtrClassicFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method " +
                "'onClick'");
        target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'",
                ImageView.class);
        view2131296689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the id switch in onClick picks the branch.
                target.onClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        // iv_back and tv_search have no field in the activity. Only their listener and this held
        // view exist.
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

    /**
     * Clears target first, so a repeated call throws. It then sets the bound fields to null and
     * removes all five click listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        InvitationIncomeSearchActivity target = this.target;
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
        target.iv_search = null;
        target.toolbar = null;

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
