/*
 * Connects EnterpriseMessageCompletionActivity to its layout. The constructor finds each view by
 * id and stores it in the activity's field, and for the six clickable views it attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. The clickable views are also kept in
 * the view7f fields so unbind can remove their listeners. unbind nulls every field and can run
 * only once.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class EnterpriseMessageCompletionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private EnterpriseMessageCompletionActivity target;

    /**
     * Held only so unbind can detach the listeners, one field per clickable view.
     */
    private View view7f09069b;
    private View view7f0904fe;
    private View view7f0904f4;
    private View view7f090154;
    private View view7f0906eb;
    private View view7f0906ec;

    public EnterpriseMessageCompletionActivity_ViewBinding(EnterpriseMessageCompletionActivity target) {
        // Uses the window's decor view as the root to search, so views anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    public EnterpriseMessageCompletionActivity_ViewBinding(final EnterpriseMessageCompletionActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw IllegalStateException naming the field when the id is
        // missing from the layout, and castView does the same when the view has the wrong type.
        target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure_go, "field 'tv_sure_go' and method 'onViewClicked'");
        target.tv_sure_go = Utils.castView(view, R.id.tv_sure_go, "field 'tv_sure_go'", TextView.class);
        view7f09069b = view;
        // DebouncingOnClickListener ignores a second click until the first has been handled. For
        // tv_sure_go and tv_code, onViewClicked adds its own ButtonUtils check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
        target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
        view7f0904fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tv_choose' and method 'onViewClicked'");
        target.tv_choose = Utils.castView(view, R.id.tv_choose, "field 'tv_choose'", ImageView.class);
        view7f0904f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
        target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", EditText.class);
        target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", EditText.class);
        target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
        target.tv_member_global_id = Utils.findRequiredViewAsType(source, R.id.tv_member_global_id, "field 'tv_member_global_id'", TextView.class);
        target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
        // iv_back, tv_xy_two and tv_xy_two2 get listeners but no field in the activity, so only
        // the view7f fields keep them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xy_two, "method 'onViewClicked'");
        view7f0906eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xy_two2, "method 'onViewClicked'");
        view7f0906ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears target before anything else so a repeated unbind throws instead of touching
        // fields that are already null.
        EnterpriseMessageCompletionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_agree = null;
        target.tv_sure_go = null;
        target.tv_code = null;
        target.tv_choose = null;
        target.tv_name = null;
        target.tv_id_card = null;
        target.tv_phone_num = null;
        target.edit_code = null;
        target.tv_member_global_id = null;
        target.tv_member_name = null;

        // Removing each listener drops the reference it holds to the activity through target.
        view7f09069b.setOnClickListener(null);
        view7f09069b = null;
        view7f0904fe.setOnClickListener(null);
        view7f0904fe = null;
        view7f0904f4.setOnClickListener(null);
        view7f0904f4 = null;
        view7f090154.setOnClickListener(null);
        view7f090154 = null;
        view7f0906eb.setOnClickListener(null);
        view7f0906eb = null;
        view7f0906ec.setOnClickListener(null);
        view7f0906ec = null;
    }
}
