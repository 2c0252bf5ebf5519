/*
 * Connects BaseMessageActivity to its layout: the constructor finds each required view under the
 * source view, assigns the ones the activity uses to its fields, and attaches debouncing click
 * listeners to five views, all of which call the activity's onClick(View). unbind reverses this
 * once: it clears the fields, removes those listeners and drops the held views, and a second call
 * throws.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class BaseMessageActivity_ViewBinding implements Unbinder {
    private BaseMessageActivity target;

    /**
     * The five click targets, kept so unbind can remove their listeners; the last three have no
     * activity field and are reachable only through these.
     */
    private View view21541;
    private View view21582;
    private View view21950;
    private View view21055;
    private View view21052;

    /**
     * Uses the window's decor view, so the activity's layout must already be set when this runs.
     */
    public BaseMessageActivity_ViewBinding(BaseMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id, or a view whose class differs from the requested type (company_head must be a
     * RoundedImageView, layout_industry a RelativeLayout), makes this constructor throw
     * IllegalStateException, so layout edits show up at bind time.
     */
    public BaseMessageActivity_ViewBinding(final BaseMessageActivity target, View source) {
        this.target = target;

        view21541 = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
        target.tv_commit = Utils.castView(view21541, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        // Every listener forwards to target.onClick, so the activity distinguishes sources by the
        // passed view's id. A click is dropped if it arrives before the previous debounced click's
        // re-enable step has run on the main thread, and that gate is shared across views.
        view21541.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_info_num = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'tv_info_num'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.company_head = Utils.findRequiredViewAsType(source, R.id.company_head, "field 'company_head'", RoundedImageView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.et_company_home = Utils.findRequiredViewAsType(source, R.id.et_company_home, "field 'et_company_home'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.tv_platform_name = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'tv_platform_name'", TextView.class);
        view21582 = Utils.findRequiredView(source, R.id.layout_industry, "field 'layout_industry' and method 'onClick'");
        target.layout_industry = Utils.castView(view21582, R.id.layout_industry, "field 'layout_industry'", RelativeLayout.class);
        view21582.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for clicks only: the activity keeps no field for ll_address, user_head_cell or
        // user_bg_cell, and the description names only the method.
        view21950 = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        view21950.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view21055 = Utils.findRequiredView(source, R.id.user_head_cell, "method 'onClick'");
        view21055.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view21052 = Utils.findRequiredView(source, R.id.user_bg_cell, "method 'onClick'");
        view21052.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling this.target first means a repeated unbind sees null and throws
        // IllegalStateException rather than clearing again.
        BaseMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_commit = null;
        target.tv_info_num = null;
        target.et_content = null;
        target.toolbar = null;
        target.company_head = null;
        target.rl_title = null;
        target.tv_address = null;
        target.et_company_home = null;
        target.et_name = null;
        target.tv_platform_name = null;
        target.layout_industry = null;

        // The anonymous listeners capture target, so removing them breaks the link from each view
        // back to the activity.
        view21541.setOnClickListener(null);
        view21541 = null;
        view21582.setOnClickListener(null);
        view21582 = null;
        view21950.setOnClickListener(null);
        view21950 = null;
        view21055.setOnClickListener(null);
        view21055 = null;
        view21052.setOnClickListener(null);
        view21052 = null;

    }
}
