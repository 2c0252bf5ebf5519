/*
 * Looks up each view of CaptureIdeCompanyActivity's screen under a root view and writes it into
 * the activity's field. For each clickable view it also keeps a private reference and attaches a
 * debounced listener that calls target.onViewClicked with the clicked view. unbind() reverses
 * this: it nulls every activity field it set and detaches every listener it attached. The
 * constructor must run first and unbind only once, because the constructor fills the references
 * that unbind dereferences, and unbind clears target as its first step.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

/**
 * Binds CaptureIdeCompanyActivity's wizard views; the twelve click ids all go to onViewClicked,
 * which switches on the view id.
 */
public class CaptureIdeCompanyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which treats a null here as
   * a sign of a second call.
   */
  private CaptureIdeCompanyActivity target;

  /**
   * Kept so unbind can detach the listener set on btn_sure. Each view field below pairs in the
   * same way with one clickable view wired in the constructor.
   */
  private View view2131296336;

  private View view2131296326;

  private View view2131362097;

  private View view2131362101;

  private View view2131362105;

  private View view2131362109;

  private View view2131362098;

  private View view2131362102;

  private View view2131362106;

  private View view2131362113;

  private View view2131296414;

  private View view2131362095;

  @UiThread
  public CaptureIdeCompanyActivity_ViewBinding(CaptureIdeCompanyActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content is
    // reachable. The activity's content view must already be set, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureIdeCompanyActivity_ViewBinding(final CaptureIdeCompanyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the raw lookup result, which is cast into the
    // activity field and also stored in a private field for unbind.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent under source or the view is not of the given class. A layout missing any of
    // these ids therefore fails here at bind time rather than later with a null, and fields bound
    // before the failure stay set.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView and castView are split so the uncast view can also be kept in
    // view2131296336. The description names both the field and the handler, so a lookup error
    // points at either.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    view2131296336 = view;
    // DebouncingOnClickListener drops further clicks that arrive before its posted re-enable step
    // runs, so a quick double tap on btn_sure reaches onViewClicked once. The handler receives the
    // clicked view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_cancel follows the same three steps as btn_sure: it is cast into btnCancel, kept in
    // view2131296326 and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to etId take no clicks, so only the activity field is set. tvCompany,
    // etSum, etName and etId are typed as EditText.
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", EditText.class);
    target.etSum = Utils.findRequiredViewAsType(source, R.id.et_sum, "field 'etSum'", EditText.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    // The four delete icons, iv_delete to iv_delete3, are ImageViews. Each keeps a private
    // reference and forwards clicks to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view2131362097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'onViewClicked'");
    target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    view2131362101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'onViewClicked'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    view2131362105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete3, "field 'iv_delete3' and method 'onViewClicked'");
    target.iv_delete3 = Utils.castView(view, R.id.iv_delete3, "field 'iv_delete3'", ImageView.class);
    view2131362109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv_photos is stored under the field name recycler_photos. The id and the field need not
    // match; only the description string records the pairing.
    target.recycler_photos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'recycler_photos'", RecyclerView.class);
    target.llCardType = Utils.findRequiredViewAsType(source, R.id.ll_card_type, "field 'llCardType'", LinearLayout.class);
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.ivIdeFace = Utils.findRequiredViewAsType(source, R.id.iv_ide_face, "field 'ivIdeFace'", ImageView.class);
    target.ivIdeFront = Utils.findRequiredViewAsType(source, R.id.iv_ide_front, "field 'ivIdeFront'", ImageView.class);
    target.ivIdeBack = Utils.findRequiredViewAsType(source, R.id.iv_ide_back, "field 'ivIdeBack'", ImageView.class);
    target.ivMiss = Utils.findRequiredViewAsType(source, R.id.iv_miss, "field 'ivMiss'", ImageView.class);
    // The three RelativeLayouts rl_ide_face, rl_ide_front and rl_ide_back are the clickable
    // containers. The ImageViews ivIdeFace, ivIdeFront and ivIdeBack bound just above carry no
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_ide_face, "field 'rlIdeFace' and method 'onViewClicked'");
    target.rlIdeFace = Utils.castView(view, R.id.rl_ide_face, "field 'rlIdeFace'", RelativeLayout.class);
    view2131362098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ide_front, "field 'rlIdeFront' and method 'onViewClicked'");
    target.rlIdeFront = Utils.castView(view, R.id.rl_ide_front, "field 'rlIdeFront'", RelativeLayout.class);
    view2131362102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ide_back, "field 'rlIdeBack' and method 'onViewClicked'");
    target.rlIdeBack = Utils.castView(view, R.id.rl_ide_back, "field 'rlIdeBack'", RelativeLayout.class);
    view2131362106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The step and panel views below are bound without listeners. step_line_one and step_line_two
    // use findRequiredView with no cast, so their fields receive a plain View.
    target.nested_first = Utils.findRequiredViewAsType(source, R.id.nested_first, "field 'nested_first'", LinearLayout.class);
    target.nested_second = Utils.findRequiredViewAsType(source, R.id.nested_second, "field 'nested_second'", LinearLayout.class);
    target.step_one = Utils.findRequiredViewAsType(source, R.id.step_one, "field 'step_one'", TextView.class);
    target.step_two = Utils.findRequiredViewAsType(source, R.id.step_two, "field 'step_two'", TextView.class);
    target.step_three = Utils.findRequiredViewAsType(source, R.id.step_three, "field 'step_three'", TextView.class);
    target.step_two_tv = Utils.findRequiredViewAsType(source, R.id.step_two_tv, "field 'step_two_tv'", TextView.class);
    target.step_three_tv = Utils.findRequiredViewAsType(source, R.id.step_three_tv, "field 'step_three_tv'", TextView.class);
    target.tv_step2_1 = Utils.findRequiredViewAsType(source, R.id.tv_step2_1, "field 'tv_step2_1'", TextView.class);
    target.tv_step2_2 = Utils.findRequiredViewAsType(source, R.id.tv_step2_2, "field 'tv_step2_2'", TextView.class);
    target.tv_step2_3 = Utils.findRequiredViewAsType(source, R.id.tv_step2_3, "field 'tv_step2_3'", TextView.class);
    target.step_line_one = Utils.findRequiredView(source, R.id.step_line_one, "field 'step_line_one'");
    target.step_line_two = Utils.findRequiredView(source, R.id.step_line_two, "field 'step_line_two'");
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    // tv_home is clickable and so gets a private reference, unlike ll_success bound just above it.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tv_home' and method 'onViewClicked'");
    target.tv_home = Utils.castView(view, R.id.tv_home, "field 'tv_home'", TextView.class);
    view2131362113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tool_title is a RelativeLayout, separate from toolbar and toolbarTitle bound at the top.
    // editSure, bound after it, is clickable.
    target.tool_title = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'tool_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_sure, "field 'editSure' and method 'onViewClicked'");
    target.editSure = Utils.castView(view, R.id.edit_sure, "field 'editSure'", TextView.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_photo_business has a click handler but no activity field. The lookup therefore uses
    // findRequiredView alone, and the view is reachable only through view2131362095.
    view = Utils.findRequiredView(source, R.id.rl_photo_business, "method 'onViewClicked'");
    view2131362095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureIdeCompanyActivity target = this.target;
    // A second unbind throws. target is cleared before anything else, so a retry after a failure
    // part-way through also hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of its old layout. Any later
    // use of them in the activity throws NullPointerException.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.btn_sure = null;
    target.btnCancel = null;
    target.typeName = null;
    target.tvCompany = null;
    target.etSum = null;
    target.llCompany = null;
    target.etName = null;
    target.tvCardType = null;
    target.etId = null;
    target.iv_delete = null;
    target.iv_delete1 = null;
    target.iv_delete2 = null;
    target.iv_delete3 = null;
    target.recycler_photos = null;
    target.llCardType = null;
    target.tvBusinessLicense = null;
    target.ivBusinessLicense = null;
    target.ivIdeFace = null;
    target.ivIdeFront = null;
    target.ivIdeBack = null;
    target.ivMiss = null;
    target.rlIdeFace = null;
    target.rlIdeFront = null;
    target.rlIdeBack = null;
    target.nested_first = null;
    target.nested_second = null;
    target.step_one = null;
    target.step_two = null;
    target.step_three = null;
    target.step_two_tv = null;
    target.step_three_tv = null;
    target.tv_step2_1 = null;
    target.tv_step2_2 = null;
    target.tv_step2_3 = null;
    target.step_line_one = null;
    target.step_line_two = null;
    target.ll_success = null;
    target.tv_home = null;
    target.tool_title = null;
    target.editSure = null;

    // Each listener holds target through the captured final parameter, so setting the listener to
    // null breaks that view-to-activity link. The private field is cleared only afterwards, since
    // it is the only path to the view.
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131362097.setOnClickListener(null);
    view2131362097 = null;
    view2131362101.setOnClickListener(null);
    view2131362101 = null;
    view2131362105.setOnClickListener(null);
    view2131362105 = null;
    view2131362109.setOnClickListener(null);
    view2131362109 = null;
    view2131362098.setOnClickListener(null);
    view2131362098 = null;
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
    view2131362106.setOnClickListener(null);
    view2131362106 = null;
    view2131362113.setOnClickListener(null);
    view2131362113 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    // rl_photo_business is detached here as well, although it had no activity field to null above.
    view2131362095.setOnClickListener(null);
    view2131362095 = null;
  }
}
