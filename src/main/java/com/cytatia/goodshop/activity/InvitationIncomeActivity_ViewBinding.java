/*
 * Binds the views of an invitation-income screen to fields of an InvitationIncomeActivity and
 * routes taps on seven of them to that activity's single onClick method, using ButterKnife's
 * lookup helpers. The constructor does all lookups at once, so every listed view must exist in the
 * layout with the expected type or binding fails. It also keeps each clickable view in its own
 * field, because unbind later needs those views to detach their listeners. unbind must be called
 * at most once, after which the activity's view fields are null.
 */
package com.cytatia.goodshop.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.SearchPagerSlidingTabStrip;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Holds the bound activity until unbind, plus one reference per view that has a click listener
 * attached.
 */
public class InvitationIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the guard that rejects a second
   * unbind.
   */
  private InvitationIncomeActivity target;

  /**
   * This and the six fields below keep each clicked view so unbind can remove its listener; views
   * bound only for clicks are stored nowhere else.
   */
  private View view2131296604;

  private View view2131296796;

  private View view2131296797;

  private View view2131296798;

  private View view2131296689;

  private View view2131297907;

  private View view2131297550;

  public InvitationIncomeActivity_ViewBinding(InvitationIncomeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, so a caller can search a subtree instead of the whole window.
   */
  public InvitationIncomeActivity_ViewBinding(final InvitationIncomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type,
    // and the quoted string names the binding in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SearchPagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // Looked up untyped first so the same View object can be both cast into the field and kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.iv_big, "field 'iv_big' and method 'onClick'");
    target.iv_big = Utils.castView(view, R.id.iv_big, "field 'iv_big'", ImageView.class);
    view2131296604 = view;
    // The debouncing listener ignores a tap that arrives before its posted re-enable has run on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same method, so onClick has to tell them apart by the view
        // it is passed.
        target.onClick(clickedView);
      }
    });
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_need = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tv_need'", TextView.class);
    target.tv_get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tv_get'", TextView.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_2_b = Utils.findRequiredViewAsType(source, R.id.ll_2_b, "field 'll_2_b'", LinearLayout.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.ll_other_b = Utils.findRequiredViewAsType(source, R.id.ll_other_b, "field 'll_other_b'", LinearLayout.class);
    target.ll_other_3 = Utils.findRequiredViewAsType(source, R.id.ll_other_3, "field 'll_other_3'", LinearLayout.class);
    target.rec_other = Utils.findRequiredViewAsType(source, R.id.rec_other, "field 'rec_other'", RecyclerView.class);
    target.tv_sort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort2, "field 'tv_sort2'", TextView.class);
    target.tv_sort3 = Utils.findRequiredViewAsType(source, R.id.tv_sort3, "field 'tv_sort3'", TextView.class);
    target.tv_sort4 = Utils.findRequiredViewAsType(source, R.id.tv_sort4, "field 'tv_sort4'", TextView.class);
    target.iv_action_up_2 = Utils.findRequiredViewAsType(source, R.id.iv_action_up_2, "field 'iv_action_up_2'", ImageView.class);
    target.iv_action_up_3 = Utils.findRequiredViewAsType(source, R.id.iv_action_up_3, "field 'iv_action_up_3'", ImageView.class);
    target.iv_action_up_4 = Utils.findRequiredViewAsType(source, R.id.iv_action_up_4, "field 'iv_action_up_4'", ImageView.class);
    target.iv_action_down_2 = Utils.findRequiredViewAsType(source, R.id.iv_action_down_2, "field 'iv_action_down_2'", ImageView.class);
    target.iv_action_down_3 = Utils.findRequiredViewAsType(source, R.id.iv_action_down_3, "field 'iv_action_down_3'", ImageView.class);
    target.iv_action_down_4 = Utils.findRequiredViewAsType(source, R.id.iv_action_down_4, "field 'iv_action_down_4'", ImageView.class);
    // Typed lookups cover the pull-to-refresh container and library widgets too, so a layout that
    // swaps one of these for another class fails here rather than later.
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.tv_other_num = Utils.findRequiredViewAsType(source, R.id.tv_other_num, "field 'tv_other_num'", TextView.class);
    target.tv_other_all = Utils.findRequiredViewAsType(source, R.id.tv_other_all, "field 'tv_other_all'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tv_dz_money = Utils.findRequiredViewAsType(source, R.id.tv_dz_money, "field 'tv_dz_money'", TextView.class);
    target.tv_pt_money = Utils.findRequiredViewAsType(source, R.id.tv_pt_money, "field 'tv_pt_money'", TextView.class);
    target.tv_other_all3 = Utils.findRequiredViewAsType(source, R.id.tv_other_all3, "field 'tv_other_all3'", TextView.class);
    // The sort layouts, search icon, share and create views are bound only for clicks; the
    // activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.layout_sort_2, "method 'onClick'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sort_3, "method 'onClick'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sort_4, "method 'onClick'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131297907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the activity's fields are reset.
    InvitationIncomeActivity target = this.target;
    // A second unbind finds null here and fails loudly instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its view references once the views are no
    // longer in use.
    target.toolbar = null;
    target.tabs = null;
    target.pager = null;
    target.iv_big = null;
    target.tv_all = null;
    target.tv_num = null;
    target.tv_need = null;
    target.tv_get = null;
    target.ll_2 = null;
    target.ll_2_b = null;
    target.ll_other = null;
    target.ll_other_b = null;
    target.ll_other_3 = null;
    target.rec_other = null;
    target.tv_sort2 = null;
    target.tv_sort3 = null;
    target.tv_sort4 = null;
    target.iv_action_up_2 = null;
    target.iv_action_up_3 = null;
    target.iv_action_up_4 = null;
    target.iv_action_down_2 = null;
    target.iv_action_down_3 = null;
    target.iv_action_down_4 = null;
    target.ptrMain = null;
    target.llNone = null;
    target.tv_other_num = null;
    target.tv_other_all = null;
    target.ll1 = null;
    target.ll2 = null;
    target.tv_dz_money = null;
    target.tv_pt_money = null;
    target.tv_other_all3 = null;

    // Each listener captures the activity, so removing it cuts the path from a view back to the
    // activity; every stored view is non-null here because the constructor set all seven.
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297907.setOnClickListener(null);
    view2131297907 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
  }
}
