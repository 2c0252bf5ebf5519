/*
 * Looks up each child view of a transaction list row by its resource id and stores it in the
 * matching field of the given TransactionListAdapter.ViewHolder. It can later clear those fields
 * again. The constructor does every lookup at once. unbind may run only once after that, because
 * it drops its reference to the holder and a second call finds it null. Each lookup goes through
 * Butter Knife's required-view helpers, which fail when the id is absent from the row layout; the
 * quoted field name is what the failure message reports.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class TransactionListAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Holder whose fields are filled; unbind sets this to null, and that null is how a repeated
	 * unbind is detected.
	 */
	private TransactionListAdapter.ViewHolder target;

	public TransactionListAdapter$ViewHolder_ViewBinding(TransactionListAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tv_name_tv = Utils.findRequiredViewAsType(source, R.id.tv_name_tv, "field 'tv_name_tv'", TextView.class);
		target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
		// Looked up as a plain View with no type cast, matching the field's declared type.
		target.view_line_flag = Utils.findRequiredView(source, R.id.view_line_flag, "field 'view_line_flag'");
		target.liner_open = Utils.findRequiredViewAsType(source, R.id.liner_open, "field 'liner_open'", LinearLayout.class);
		target.liner_detail = Utils.findRequiredViewAsType(source, R.id.liner_detail, "field 'liner_detail'", LinearLayout.class);
		target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
		target.tv_total_ticket_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_ticket_amount, "field 'tv_total_ticket_amount'", TextView.class);
		target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
		target.iv_state_iv = Utils.findRequiredViewAsType(source, R.id.iv_state_iv, "field 'iv_state_iv'", ImageView.class);
		target.tv_goods_id = Utils.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tv_goods_id'", TextView.class);
		target.tv_pay_time2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_time2, "field 'tv_pay_time2'", TextView.class);
		target.tv_pay_type_str = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_str, "field 'tv_pay_type_str'", TextView.class);
		target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
		target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
		target.liner_remark = Utils.findRequiredViewAsType(source, R.id.liner_remark, "field 'liner_remark'", LinearLayout.class);
		target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
	}

	@Override
	public void unbind() {
		TransactionListAdapter.ViewHolder target = this.target;
		// Copying to a local first lets the fields be cleared after the member reference is
		// dropped.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulls every field that the constructor assigned, so the holder no longer keeps the row's
		// views.
		target.tv_name_tv = null;
		target.tv_goods_name = null;
		target.view_line_flag = null;
		target.liner_open = null;
		target.liner_detail = null;
		target.tv_open = null;
		target.tv_total_ticket_amount = null;
		target.tv_pay_time = null;
		target.iv_state_iv = null;
		target.tv_goods_id = null;
		target.tv_pay_time2 = null;
		target.tv_pay_type_str = null;
		target.tv_pay_type = null;
		target.tv_order_id = null;
		target.liner_remark = null;
		target.tv_remark = null;
	}
}
