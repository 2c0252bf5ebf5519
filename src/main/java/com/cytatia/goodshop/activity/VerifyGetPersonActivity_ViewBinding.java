/*
 * Fills the fields of a VerifyGetPersonActivity with views found in a layout tree, and attaches
 * click listeners that call the activity's handlers. The second constructor does all the work: it
 * looks up each view by id, casts it to the field's type, and stores every clickable view in its
 * own private field. unbind later uses those stored views to detach the listeners. Binding has to
 * finish before the activity reads any of these fields. unbind works once; a second call throws.
 */
package com.cytatia.goodshop.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class VerifyGetPersonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null here is the marker that the bindings are already
   * cleared.
   */
  private VerifyGetPersonActivity target;

  /**
   * This field and the six like it keep each view that got a listener, so unbind can detach it
   * without searching the tree again.
   */
  private View view2131297641;

  private View view2131297766;

  private View view2131296414;

  private View view2131297008;

  private View view2131297004;

  private View view2131297642;

  private View view2131297519;

  /**
   * Searches the whole window's decor view, so the activity must already have set its content
   * view, or the required lookups fail.
   */
  public VerifyGetPersonActivity_ViewBinding(VerifyGetPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The string passed with each lookup names the field and, where there is one, the method, so a
   * missing or wrongly typed view fails with a message that points at what could not be bound.
   */
  public VerifyGetPersonActivity_ViewBinding(final VerifyGetPersonActivity target, View source) {
    this.target = target;

    View view;
    target.tool_title = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'tool_title'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_go_btn, "field 'tv_go_btn' and method 'onViewClicked'");
    target.tv_go_btn = Utils.castView(view, R.id.tv_go_btn, "field 'tv_go_btn'", TextView.class);
    view2131297641 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a fast
    // double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, while the other clickable views call the overload
        // that takes the view. The target therefore needs both methods.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notfound, "field 'tv_notfound' and method 'onDelClicked'");
    target.tv_notfound = Utils.castView(view, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    view2131297766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only tv_notfound goes to onDelClicked.
        target.onDelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sure, "field 'editSure' and method 'onViewClicked'");
    target.editSure = Utils.castView(view, R.id.edit_sure, "field 'editSure'", TextView.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the target tell edit_sure, ll_verify_personal,
        // ll_verify_business, tv_go_cancel and tv_change apart by id.
        target.onViewClicked(p0);
      }
    });
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llVerifyGo = Utils.findRequiredViewAsType(source, R.id.ll_verify_go, "field 'llVerifyGo'", LinearLayout.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.llCardType = Utils.findRequiredViewAsType(source, R.id.ll_card_type, "field 'llCardType'", LinearLayout.class);
    target.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tvCardDetail = Utils.findRequiredViewAsType(source, R.id.tv_card_detail, "field 'tvCardDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_verify_personal, "field 'llVerifyPersonal' and method 'onViewClicked'");
    target.llVerifyPersonal = Utils.castView(view, R.id.ll_verify_personal, "field 'llVerifyPersonal'", LinearLayout.class);
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVerifyFirst = Utils.findRequiredViewAsType(source, R.id.ll_verify_first, "field 'llVerifyFirst'", LinearLayout.class);
    target.tvCardType1 = Utils.findRequiredViewAsType(source, R.id.tv_card_type1, "field 'tvCardType1'", TextView.class);
    target.llCardType1 = Utils.findRequiredViewAsType(source, R.id.ll_card_type1, "field 'llCardType1'", LinearLayout.class);
    target.tvCardName1 = Utils.findRequiredViewAsType(source, R.id.tv_card_name1, "field 'tvCardName1'", TextView.class);
    target.tvVerifyStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_verify_status1, "field 'tvVerifyStatus1'", TextView.class);
    target.tvCardDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_card_detail1, "field 'tvCardDetail1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_verify_business, "field 'llVerifyBusiness' and method 'onViewClicked'");
    target.llVerifyBusiness = Utils.castView(view, R.id.ll_verify_business, "field 'llVerifyBusiness'", LinearLayout.class);
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    target.tv_problem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tv_problem'", TextView.class);
    target.llVerifySecond = Utils.findRequiredViewAsType(source, R.id.ll_verify_second, "field 'llVerifySecond'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_cancel, "field 'tvGoCancel' and method 'onViewClicked'");
    target.tvGoCancel = Utils.castView(view, R.id.tv_go_cancel, "field 'tvGoCancel'", TextView.class);
    view2131297642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVerifyMsg = Utils.findRequiredViewAsType(source, R.id.ll_verify_msg, "field 'llVerifyMsg'", NestedScrollView.class);
    target.ll_feedback1 = Utils.findRequiredViewAsType(source, R.id.ll_feedback1, "field 'll_feedback1'", RelativeLayout.class);
    target.tv_problem1 = Utils.findRequiredViewAsType(source, R.id.tv_problem1, "field 'tv_problem1'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is nulled before any clearing, so a repeated
    // unbind hits the exception instead of clearing twice.
    VerifyGetPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the old view tree once
    // unbinding has run.
    target.tool_title = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tv_go_btn = null;
    target.tv_notfound = null;
    target.editSure = null;
    target.ivState = null;
    target.tvState = null;
    target.llVerifyGo = null;
    target.tvCardType = null;
    target.llCardType = null;
    target.tvVerifyStatus = null;
    target.tvCardName = null;
    target.tv_type = null;
    target.tvCardDetail = null;
    target.llVerifyPersonal = null;
    target.llVerifyFirst = null;
    target.tvCardType1 = null;
    target.llCardType1 = null;
    target.tvCardName1 = null;
    target.tvVerifyStatus1 = null;
    target.tvCardDetail1 = null;
    target.llVerifyBusiness = null;
    target.llFeedback = null;
    target.tv_problem = null;
    target.llVerifySecond = null;
    target.tvGoCancel = null;
    target.tvChange = null;
    target.llVerifyMsg = null;
    target.ll_feedback1 = null;
    target.tv_problem1 = null;

    // Each anonymous listener captures target, so it must be removed. Otherwise a view that
    // outlives this binding would keep the activity reachable and could still call its handlers.
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131297642.setOnClickListener(null);
    view2131297642 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
  }
}
