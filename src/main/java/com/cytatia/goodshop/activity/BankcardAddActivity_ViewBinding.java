/*
 * Connects BankcardAddActivity to its layout. The constructor looks up each required view under
 * the source view, stores most of them into the activity's fields, and attaches a debouncing click
 * listener to twelve views that all call the activity's single click(View) handler. Six of those
 * twelve click targets have no activity field and are held only by this object, so that unbind can
 * detach them later. The constructor must run after the activity's layout is installed, because
 * every lookup is required. unbind may run once, after which the bound fields are null and those
 * twelve views have no listener.
 */
package com.cytatia.goodshop.activity;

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

public class BankcardAddActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private BankcardAddActivity target;

    /**
     * Each view that received a click listener is kept here so unbind can remove exactly those
     * listeners; the last six declared are click-only views with no matching field on the
     * activity.
     */
    private View view21202;
    private View view21197;
    private View view21198;
    private View view21210;
    private View view21211;
    private View view21199;
    private View view21218;
    private View view21219;
    private View view21209;
    private View view21208;
    private View view21196;
    private View view21195;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required lookups below throw.
     */
    public BankcardAddActivity_ViewBinding(BankcardAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup throws IllegalStateException naming its description string when the id is
     * absent from source, and the typed variants also throw when the view's class does not match;
     * a layout change that drops or retypes any of these views therefore fails here at bind time
     * instead of surfacing later as a null field.
     */
    public BankcardAddActivity_ViewBinding(final BankcardAddActivity target, View source) {
        this.target = target;

        // Plain field bindings need no listener, so unbind only has to null them on the activity.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
        target.ll_bank_pa = Utils.findRequiredViewAsType(source, R.id.ll_bank_pa, "field 'll_bank_pa'", LinearLayout.class);
        target.ll_bank_other = Utils.findRequiredViewAsType(source, R.id.ll_bank_other, "field 'll_bank_other'", LinearLayout.class);
        target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
        target.tv_pa_state = Utils.findRequiredViewAsType(source, R.id.tv_pa_state, "field 'tv_pa_state'", TextView.class);
        target.ll_pa_business = Utils.findRequiredViewAsType(source, R.id.ll_pa_business, "field 'll_pa_business'", LinearLayout.class);
        target.et_pa_business_id = Utils.findRequiredViewAsType(source, R.id.et_pa_business_id, "field 'et_pa_business_id'", EditText.class);
        target.et_pa_business_bank_name = Utils.findRequiredViewAsType(source, R.id.et_pa_business_bank_name, "field 'et_pa_business_bank_name'", EditText.class);
        target.et_pa_business_bank_id = Utils.findRequiredViewAsType(source, R.id.et_pa_business_bank_id, "field 'et_pa_business_bank_id'", EditText.class);
        target.et_pa_business_phone_num = Utils.findRequiredViewAsType(source, R.id.et_pa_business_phone_num, "field 'et_pa_business_phone_num'", EditText.class);
        target.ll_pa_id = Utils.findRequiredViewAsType(source, R.id.ll_pa_id, "field 'll_pa_id'", LinearLayout.class);
        target.et_pa_id = Utils.findRequiredViewAsType(source, R.id.et_pa_id, "field 'et_pa_id'", EditText.class);
        target.et_pa_bank_name = Utils.findRequiredViewAsType(source, R.id.et_pa_bank_name, "field 'et_pa_bank_name'", EditText.class);
        target.et_pa_bank_id = Utils.findRequiredViewAsType(source, R.id.et_pa_bank_id, "field 'et_pa_bank_id'", EditText.class);
        target.tv_other_bank_address = Utils.findRequiredViewAsType(source, R.id.tv_other_bank_address, "field 'tv_other_bank_address'", TextView.class);
        target.tv_other_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_other_bank_name, "field 'tv_other_bank_name'", TextView.class);
        // For views that are both a field and a click target, the raw View is found first and kept
        // for unbind, then cast into the field, so the listener and the field refer to the same
        // instance.
        view21202 = Utils.findRequiredView(source, R.id.tv_one_btn, "field 'tv_one_btn' and method 'click'");
        target.tv_one_btn = Utils.castView(view21202, R.id.tv_one_btn, "field 'tv_one_btn'", TextView.class);
        // Every listener forwards to target.click, so the activity must tell sources apart by the
        // passed view's id. A debounced click is dropped if it arrives before the main thread has
        // run the re-enable step posted by the previous one, and that flag is shared by all such
        // listeners rather than kept per view.
        view21202.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The second group of inputs mirrors the pa inputs above (business and id variants), each
        // bound as a required EditText, so all of them must exist in the layout even when a
        // container is hidden.
        target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
        target.ll_two_business = Utils.findRequiredViewAsType(source, R.id.ll_two_business, "field 'll_two_business'", LinearLayout.class);
        target.et_business_id = Utils.findRequiredViewAsType(source, R.id.et_business_id, "field 'et_business_id'", EditText.class);
        target.et_business_bank_name = Utils.findRequiredViewAsType(source, R.id.et_business_bank_name, "field 'et_business_bank_name'", EditText.class);
        target.et_business_bank_id = Utils.findRequiredViewAsType(source, R.id.et_business_bank_id, "field 'et_business_bank_id'", EditText.class);
        target.et_business_phone_num = Utils.findRequiredViewAsType(source, R.id.et_business_phone_num, "field 'et_business_phone_num'", EditText.class);
        target.ll_two_id = Utils.findRequiredViewAsType(source, R.id.ll_two_id, "field 'll_two_id'", LinearLayout.class);
        target.et_id_id = Utils.findRequiredViewAsType(source, R.id.et_id_id, "field 'et_id_id'", EditText.class);
        target.et_id_bank_name = Utils.findRequiredViewAsType(source, R.id.et_id_bank_name, "field 'et_id_bank_name'", EditText.class);
        target.et_id_bank_id = Utils.findRequiredViewAsType(source, R.id.et_id_bank_id, "field 'et_id_bank_id'", EditText.class);
        // The description says tv_two_savebtn while the id is tv_two_save_btn; the string only
        // feeds error messages, and the lookup and cast both use R.id.tv_two_save_btn, whose view
        // lands in the tv_two_savebtn field.
        view21197 = Utils.findRequiredView(source, R.id.tv_two_save_btn, "field 'tv_two_savebtn' and method 'click'");
        target.tv_two_savebtn = Utils.castView(view21197, R.id.tv_two_save_btn, "field 'tv_two_savebtn'", TextView.class);
        view21197.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view21198 = Utils.findRequiredView(source, R.id.tv_two_before_btn, "field 'tv_two_before_btn' and method 'click'");
        target.tv_two_before_btn = Utils.castView(view21198, R.id.tv_two_before_btn, "field 'tv_two_before_btn'", TextView.class);
        view21198.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view21210 = Utils.findRequiredView(source, R.id.tv_choose_one, "field 'tv_choose_one' and method 'click'");
        // Despite the tv_ prefix, tv_choose_one and tv_choose_two are cast to ImageView, so the
        // layout must declare them as ImageView or a subclass or this cast throws.
        target.tv_choose_one = Utils.castView(view21210, R.id.tv_choose_one, "field 'tv_choose_one'", ImageView.class);
        view21210.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view21211 = Utils.findRequiredView(source, R.id.tv_choose_two, "field 'tv_choose_two' and method 'click'");
        target.tv_choose_two = Utils.castView(view21211, R.id.tv_choose_two, "field 'tv_choose_two'", ImageView.class);
        view21211.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // tv_xy_one is both a field and a click target, while tv_xy_two, tv_xy_one2 and tv_xy_two2
        // further down are click-only.
        view21199 = Utils.findRequiredView(source, R.id.tv_xy_one, "field 'tv_xy_one' and method 'click'");
        target.tv_xy_one = Utils.castView(view21199, R.id.tv_xy_one, "field 'tv_xy_one'", TextView.class);
        view21199.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These four inputs belong to the business sections but are bound after the buttons; order
        // does not matter because every lookup reads the same already-built source hierarchy.
        target.et_pa_business_fr_name = Utils.findRequiredViewAsType(source, R.id.et_pa_business_fr_name, "field 'et_pa_business_fr_name'", EditText.class);
        target.et_pa_business_fr_idcard = Utils.findRequiredViewAsType(source, R.id.et_pa_business_fr_idcard, "field 'et_pa_business_fr_idcard'", EditText.class);
        target.et_business_fr_name = Utils.findRequiredViewAsType(source, R.id.et_business_fr_name, "field 'et_business_fr_name'", EditText.class);
        target.et_business_fr_idcard = Utils.findRequiredViewAsType(source, R.id.et_business_fr_idcard, "field 'et_business_fr_idcard'", EditText.class);
        // From here on, views are bound only for clicks: the activity holds no reference to them,
        // and the description mentions just the method, so a missing id reports only that click
        // could not be bound.
        view21218 = Utils.findRequiredView(source, R.id.ll_bank_name, "method 'click'");
        view21218.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // ll_bank_name, ll_other_bank_address and ll_other_bank_name are clickable rows, while the
        // text shown in them sits in the bank_name, tv_other_bank_address and tv_other_bank_name
        // fields bound earlier.
        view21219 = Utils.findRequiredView(source, R.id.ll_other_bank_address, "method 'click'");
        view21219.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view21209 = Utils.findRequiredView(source, R.id.ll_other_bank_name, "method 'click'");
        view21209.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view21208 = Utils.findRequiredView(source, R.id.tv_xy_two, "method 'click'");
        view21208.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view21196 = Utils.findRequiredView(source, R.id.tv_xy_one2, "method 'click'");
        view21196.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view21195 = Utils.findRequiredView(source, R.id.tv_xy_two2, "method 'click'");
        view21195.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The reference is copied locally and the field nulled before any clearing, so a second
        // call finds null and throws instead of clearing twice.
        BankcardAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled, so after unbinding the activity holds
        // no references to its views and any later access to them throws NullPointerException.
        target.toolbar = null;
        target.toolbar_title = null;
        target.ll_one = null;
        target.ll_bank_pa = null;
        target.ll_bank_other = null;
        target.bank_name = null;
        target.tv_pa_state = null;
        target.ll_pa_business = null;
        target.et_pa_business_id = null;
        target.et_pa_business_bank_name = null;
        target.et_pa_business_bank_id = null;
        target.et_pa_business_phone_num = null;
        target.ll_pa_id = null;
        target.et_pa_id = null;
        target.et_pa_bank_name = null;
        target.et_pa_bank_id = null;
        target.tv_other_bank_address = null;
        target.tv_other_bank_name = null;
        target.tv_one_btn = null;
        target.ll_two = null;
        target.ll_two_business = null;
        target.et_business_id = null;
        target.et_business_bank_name = null;
        target.et_business_bank_id = null;
        target.et_business_phone_num = null;
        target.ll_two_id = null;
        target.et_id_id = null;
        target.et_id_bank_name = null;
        target.et_id_bank_id = null;
        target.tv_two_savebtn = null;
        target.tv_two_before_btn = null;
        target.tv_choose_one = null;
        target.tv_choose_two = null;
        target.tv_xy_one = null;
        target.et_pa_business_fr_name = null;
        target.et_pa_business_fr_idcard = null;
        target.et_business_fr_name = null;
        target.et_business_fr_idcard = null;

        // Each anonymous listener captures target, so leaving one on a view would keep the
        // activity reachable from that view; removing it and dropping the held view releases both
        // links.
        view21202.setOnClickListener(null);
        view21202 = null;
        view21197.setOnClickListener(null);
        view21197 = null;
        view21198.setOnClickListener(null);
        view21198 = null;
        view21210.setOnClickListener(null);
        view21210 = null;
        view21211.setOnClickListener(null);
        view21211 = null;
        view21199.setOnClickListener(null);
        view21199 = null;
        view21218.setOnClickListener(null);
        view21218 = null;
        view21219.setOnClickListener(null);
        view21219 = null;
        view21209.setOnClickListener(null);
        view21209 = null;
        view21208.setOnClickListener(null);
        view21208 = null;
        view21196.setOnClickListener(null);
        view21196 = null;
        view21195.setOnClickListener(null);
        view21195 = null;

    }
}
