/*
 * Connects a MainActivity to the views of its layout, routes their clicks to it, and undoes both
 * on request. The constructor looks up each view by resource id under a root view, stores 52 of
 * them in the activity's fields, and attaches a debouncing click listener to 45 views, each of
 * which calls the activity's single onClick(View). Eleven views are both stored in an activity
 * field and clickable. The other clickable views are held only in this object's own fields, so
 * that unbind can later detach their listeners. unbind must run exactly once after binding; it
 * nulls the activity fields, removes every listener and drops the activity reference.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * An instance binds exactly one activity and supports exactly one unbind call; it keeps the
 * activity and the clickable views from construction until that call.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set non-null by the constructor and set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * Each field below keeps one clickable view so unbind can clear its listener. They are written
   * only in the constructor and read only in unbind, and the activity never reaches a view through
   * them.
   */
  private View tvMoneyTipsView;
  private View llManageView;
  private View tvZj1View;
  private View tvZj2View;
  private View tvSetView;
  private View ivNoviciateView;
  private View llBzjView;
  private View tvMainShareView;
  private View ivHuiyuanView;
  private View linerSyView;
  private View tvZj3View;
  private View tvLogoutView;
  private View ivYqzyView;
  private View v1View;
  private View layoutUserMessageView;
  private View llCopyView;
  private View tvGoShopView;
  private View llWebView;
  private View llMinipView;
  private View llKefuView;
  private View tvKtxView;
  private View tvGoWemView;
  private View ivSettingView;
  private View llG1View;
  private View llG2View;
  private View llG3View;
  private View llG4View;
  private View llG5View;
  private View llF1View;
  private View llF2View;
  private View llF3View;
  private View llF4View;
  private View tvQpsyView;
  private View layoutZyTopayView;
  private View layoutZySendView;
  private View layoutZyReceiveView;
  private View layoutAfterReceiveView;
  private View ivZyMoreView;
  private View ivWfxMoreView;
  private View ivLlGMoreView;
  private View layoutWfx1View;
  private View layoutWfx2View;
  private View layoutWfx3View;
  private View tvTodayTipsView;
  private View rliView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the first required lookup finds nothing and binding fails.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If the layout lacks any of these ids, or holds one with an
   * incompatible class, binding stops with an IllegalStateException whose message includes the
   * quoted description string. Views found before the failure stay assigned to the activity.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // Stored so unbind can reach the activity. The listeners below capture the final parameter,
    // not this field, so they keep calling the activity until unbind removes them from their
    // views.
    this.target = target;

    // Scratch reference reused by each lookup that also attaches a listener; after the constructor
    // it holds only the last view looked up.
    View view;
    // A plain lookup finds and casts in one step. The field name in the description is what the
    // error message shows, so user_head must be a RoundedImageView in the layout.
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundedImageView.class);
    target.ll_gg = Utils.findRequiredViewAsType(source, R.id.ll_gg, "field 'll_gg'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.tv_num_g = Utils.findRequiredViewAsType(source, R.id.tv_num_g, "field 'tv_num_g'", TextView.class);
    target.tv_num_gs = Utils.findRequiredViewAsType(source, R.id.tv_num_gs, "field 'tv_num_gs'", TextView.class);
    target.tv_num_after_fx = Utils.findRequiredViewAsType(source, R.id.tv_num_after_fx, "field 'tv_num_after_fx'", TextView.class);
    // Field name and resource id differ here: tv_num_f is bound to id tv_num, and on the next line
    // tv_num_f1 is bound to id tv_num1. Renaming either side must keep this pairing.
    target.tv_num_f = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num_f'", TextView.class);
    target.tv_num_f1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num_f1'", TextView.class);
    target.tv_num_df = Utils.findRequiredViewAsType(source, R.id.tv_num_df, "field 'tv_num_df'", TextView.class);
    target.tv_num_df1 = Utils.findRequiredViewAsType(source, R.id.tv_num_df1, "field 'tv_num_df1'", TextView.class);
    target.tv_num_ds = Utils.findRequiredViewAsType(source, R.id.tv_num_ds, "field 'tv_num_ds'", TextView.class);
    target.tv_num_ds1 = Utils.findRequiredViewAsType(source, R.id.tv_num_ds1, "field 'tv_num_ds1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_num_ds_zy = Utils.findRequiredViewAsType(source, R.id.tv_num_ds_zy, "field 'tv_num_ds_zy'", TextView.class);
    target.tv_num_df_zy = Utils.findRequiredViewAsType(source, R.id.tv_num_df_zy, "field 'tv_num_df_zy'", TextView.class);
    target.tv_num_zy = Utils.findRequiredViewAsType(source, R.id.tv_num_zy, "field 'tv_num_zy'", TextView.class);
    target.tv_num_after_zy = Utils.findRequiredViewAsType(source, R.id.tv_num_after_zy, "field 'tv_num_after_zy'", TextView.class);
    // view_line is taken as a plain View, so no class check applies to it; any widget with that id
    // is accepted.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.rl_fx_text = Utils.findRequiredViewAsType(source, R.id.rl_fx_text, "field 'rl_fx_text'", LinearLayout.class);
    target.rl_glht = Utils.findRequiredViewAsType(source, R.id.rl_glht, "field 'rl_glht'", LinearLayout.class);
    // hsc must be a HorizontalScrollView or a subclass of it; a plain ScrollView with this id
    // fails the class check.
    target.hsc = Utils.findRequiredViewAsType(source, R.id.hsc, "field 'hsc'", HorizontalScrollView.class);
    target.layout_p_order = Utils.findRequiredViewAsType(source, R.id.layout_p_order, "field 'layout_p_order'", RelativeLayout.class);
    target.layout_cose_order = Utils.findRequiredViewAsType(source, R.id.layout_cose_order, "field 'layout_cose_order'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    // A view that is both a field and a click target is looked up once as a View, then cast into
    // the activity field and also kept in this object's field for unbind. The description names
    // both uses, so an error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_money_tips, "field 'tv_money_tips' and method 'onClick'");
    // castView throws IllegalStateException if the found view is not a TextView; the id and
    // description are passed so that message can name the view.
    target.tv_money_tips = Utils.castView(view, R.id.tv_money_tips, "field 'tv_money_tips'", TextView.class);
    tvMoneyTipsView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // dispatched, so a fast double tap reaches onClick once. doClick runs only for the accepted
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to this one onClick and passes the clicked view itself, so the
        // activity tells sources apart by v.getId().
        target.onClick(v);
      }
    });
    target.rl_gxsp = Utils.findRequiredViewAsType(source, R.id.rl_gxsp, "field 'rl_gxsp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_manage, "field 'll_manage' and method 'onClick'");
    target.ll_manage = Utils.castView(view, R.id.ll_manage, "field 'll_manage'", LinearLayout.class);
    llManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_zj1, tv_zj2 and later tv_zj3 each get their own listener object and their own stored
    // view, although all three forward in the same way.
    view = Utils.findRequiredView(source, R.id.tv_zj1, "field 'tv_zj1' and method 'onClick'");
    target.tv_zj1 = Utils.castView(view, R.id.tv_zj1, "field 'tv_zj1'", TextView.class);
    tvZj1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zj2, "field 'tv_zj2' and method 'onClick'");
    target.tv_zj2 = Utils.castView(view, R.id.tv_zj2, "field 'tv_zj2'", TextView.class);
    tvZj2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_team_money = Utils.findRequiredViewAsType(source, R.id.layout_team_money, "field 'layout_team_money'", LinearLayout.class);
    // sc and the other plain lookups in this stretch carry no listener, so unbind only nulls their
    // activity fields.
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    // Must be the support-library RecyclerView imported above; a RecyclerView of another package
    // with this id fails the class check.
    target.recycler_base_view = Utils.findRequiredViewAsType(source, R.id.recycler_base_view, "field 'recycler_base_view'", RecyclerView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tv_set' and method 'onClick'");
    target.tv_set = Utils.castView(view, R.id.tv_set, "field 'tv_set'", TextView.class);
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.get_title = Utils.findRequiredViewAsType(source, R.id.get_title, "field 'get_title'", RelativeLayout.class);
    target.tv_ljzy = Utils.findRequiredViewAsType(source, R.id.tv_ljzy, "field 'tv_ljzy'", TextView.class);
    target.tv_yqsy = Utils.findRequiredViewAsType(source, R.id.tv_yqsy, "field 'tv_yqsy'", TextView.class);
    target.tv_dqtx = Utils.findRequiredViewAsType(source, R.id.tv_dqtx, "field 'tv_dqtx'", TextView.class);
    // iv_noviciate must be an ImageView or a subclass in the layout; a different widget class
    // fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_noviciate, "field 'iv_noviciate' and method 'onClick'");
    target.iv_noviciate = Utils.castView(view, R.id.iv_noviciate, "field 'iv_noviciate'", ImageView.class);
    ivNoviciateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_noviciate = Utils.findRequiredViewAsType(source, R.id.rl_noviciate, "field 'rl_noviciate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bzj, "field 'll_bzj' and method 'onClick'");
    target.ll_bzj = Utils.castView(view, R.id.ll_bzj, "field 'll_bzj'", LinearLayout.class);
    llBzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_bzj_msg = Utils.findRequiredViewAsType(source, R.id.tv_bzj_msg, "field 'tv_bzj_msg'", TextView.class);
    target.tv_success_today = Utils.findRequiredViewAsType(source, R.id.tv_success_today, "field 'tv_success_today'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_main_share, "field 'tv_main_share' and method 'onClick'");
    target.tv_main_share = Utils.castView(view, R.id.tv_main_share, "field 'tv_main_share'", TextView.class);
    tvMainShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_today_btips = Utils.findRequiredViewAsType(source, R.id.tv_today_btips, "field 'tv_today_btips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_huiyuan, "field 'iv_huiyuan' and method 'onClick'");
    target.iv_huiyuan = Utils.castView(view, R.id.iv_huiyuan, "field 'iv_huiyuan'", ImageView.class);
    ivHuiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_yq_b = Utils.findRequiredViewAsType(source, R.id.layout_yq_b, "field 'layout_yq_b'", LinearLayout.class);
    // liner_sy is cast to LinearLayout, so swapping its layout container for another type breaks
    // binding here.
    view = Utils.findRequiredView(source, R.id.liner_sy, "field 'liner_sy' and method 'onClick'");
    target.liner_sy = Utils.castView(view, R.id.liner_sy, "field 'liner_sy'", LinearLayout.class);
    linerSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zj3, "field 'tv_zj3' and method 'onClick'");
    target.tv_zj3 = Utils.castView(view, R.id.tv_zj3, "field 'tv_zj3'", TextView.class);
    tvZj3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    // ptrMain is the last activity field assigned; it is bound to id ptr_main and must be the
    // pull-to-refresh library's PtrClassicFrameLayout.
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    // From here on, views get only a listener. The description names just the method, the activity
    // has no field for these views, and the reference stored in this object is the only handle
    // unbind has to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yqzy, "method 'onClick'");
    ivYqzyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Id v1 is bound like the others; its view goes into v1View in this object, not into a field
    // of the activity.
    view = Utils.findRequiredView(source, R.id.v1, "method 'onClick'");
    v1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_message, "method 'onClick'");
    layoutUserMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onClick'");
    llCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shop, "method 'onClick'");
    tvGoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_web, "method 'onClick'");
    llWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_minip, "method 'onClick'");
    llMinipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onClick'");
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ktx, "method 'onClick'");
    tvKtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_wem, "method 'onClick'");
    tvGoWemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The five ll_g_ ids and the four ll_f_ ids that follow are separate views with separate
    // listeners; onClick receives each as a distinct v.
    view = Utils.findRequiredView(source, R.id.ll_g_1, "method 'onClick'");
    llG1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_g_2, "method 'onClick'");
    llG2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_g_3, "method 'onClick'");
    llG3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_g_4, "method 'onClick'");
    llG4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_g_5, "method 'onClick'");
    llG5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_f_1, "method 'onClick'");
    llF1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_f_2, "method 'onClick'");
    llF2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_f_3, "method 'onClick'");
    llF3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_f_4, "method 'onClick'");
    llF4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qpsy, "method 'onClick'");
    tvQpsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The order of these lookups only decides which missing id is reported first; no lookup
    // depends on an earlier one.
    view = Utils.findRequiredView(source, R.id.layout_zy_topay, "method 'onClick'");
    layoutZyTopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zy_send, "method 'onClick'");
    layoutZySendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zy_receive, "method 'onClick'");
    layoutZyReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_after_receive, "method 'onClick'");
    layoutAfterReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three *_more views are clickable only. Like the others, they must exist in the layout
    // even if hidden, since the lookup is required.
    view = Utils.findRequiredView(source, R.id.iv_zy_more, "method 'onClick'");
    ivZyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wfx_more, "method 'onClick'");
    ivWfxMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ll_g_more, "method 'onClick'");
    ivLlGMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wfx_1, "method 'onClick'");
    layoutWfx1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wfx_2, "method 'onClick'");
    layoutWfx2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wfx_3, "method 'onClick'");
    layoutWfx3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today_tips, "method 'onClick'");
    tvTodayTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Id rili is stored under rliView, and unbind clears its listener through that field, so a
    // rename must change both places.
    view = Utils.findRequiredView(source, R.id.rili, "method 'onClick'");
    rliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases what the constructor set up in three steps: check and clear the activity reference,
   * null each activity field, then remove and drop each listener.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so a retry after any later step throws reports bindings
    // already cleared instead of running again.
    this.target = null;

    // After nulling, the activity no longer references these views; any later access to one of
    // these fields in the activity sees null.
    target.user_head = null;
    target.ll_gg = null;
    target.userName = null;
    target.tv_num_g = null;
    target.tv_num_gs = null;
    target.tv_num_after_fx = null;
    target.tv_num_f = null;
    target.tv_num_f1 = null;
    target.tv_num_df = null;
    target.tv_num_df1 = null;
    target.tv_num_ds = null;
    target.tv_num_ds1 = null;
    target.tv_2 = null;
    target.tv_num_ds_zy = null;
    target.tv_num_df_zy = null;
    target.tv_num_zy = null;
    target.tv_num_after_zy = null;
    target.view_line = null;
    target.rl_fx_text = null;
    target.rl_glht = null;
    target.hsc = null;
    target.layout_p_order = null;
    target.layout_cose_order = null;
    target.ll_bottom = null;
    target.tv_note = null;
    // Fields for views that are also click targets are nulled here too; their listeners are
    // removed separately below through this object's own references.
    target.tv_money_tips = null;
    target.rl_gxsp = null;
    target.ll_manage = null;
    target.tv_zj1 = null;
    target.tv_zj2 = null;
    target.layout_team_money = null;
    target.sc = null;
    target.recycler_base_view = null;
    target.title_tv = null;
    target.tv_set = null;
    target.get_title = null;
    target.tv_ljzy = null;
    target.tv_yqsy = null;
    target.tv_dqtx = null;
    target.iv_noviciate = null;
    target.rl_noviciate = null;
    target.ll_bzj = null;
    target.tv_bzj_msg = null;
    target.tv_success_today = null;
    target.tv_main_share = null;
    target.tv_today_btips = null;
    target.iv_huiyuan = null;
    target.layout_yq_b = null;
    target.liner_sy = null;
    target.tv_zj3 = null;
    target.tv_income = null;
    target.ptrMain = null;

    // Removing the listener drops the anonymous listener, which holds the activity through the
    // captured target. The view then no longer calls back into the activity or keeps it reachable,
    // and the stored reference is cleared next.
    tvMoneyTipsView.setOnClickListener(null);
    tvMoneyTipsView = null;
    llManageView.setOnClickListener(null);
    llManageView = null;
    tvZj1View.setOnClickListener(null);
    tvZj1View = null;
    tvZj2View.setOnClickListener(null);
    tvZj2View = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    ivNoviciateView.setOnClickListener(null);
    ivNoviciateView = null;
    llBzjView.setOnClickListener(null);
    llBzjView = null;
    tvMainShareView.setOnClickListener(null);
    tvMainShareView = null;
    ivHuiyuanView.setOnClickListener(null);
    ivHuiyuanView = null;
    linerSyView.setOnClickListener(null);
    linerSyView = null;
    tvZj3View.setOnClickListener(null);
    tvZj3View = null;
    // tvLogoutView and the fields after it have no activity counterpart, so this is the only place
    // their click bindings are undone.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    ivYqzyView.setOnClickListener(null);
    ivYqzyView = null;
    v1View.setOnClickListener(null);
    v1View = null;
    layoutUserMessageView.setOnClickListener(null);
    layoutUserMessageView = null;
    llCopyView.setOnClickListener(null);
    llCopyView = null;
    tvGoShopView.setOnClickListener(null);
    tvGoShopView = null;
    llWebView.setOnClickListener(null);
    llWebView = null;
    llMinipView.setOnClickListener(null);
    llMinipView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    tvKtxView.setOnClickListener(null);
    tvKtxView = null;
    tvGoWemView.setOnClickListener(null);
    tvGoWemView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llG1View.setOnClickListener(null);
    llG1View = null;
    llG2View.setOnClickListener(null);
    llG2View = null;
    llG3View.setOnClickListener(null);
    llG3View = null;
    llG4View.setOnClickListener(null);
    llG4View = null;
    llG5View.setOnClickListener(null);
    llG5View = null;
    llF1View.setOnClickListener(null);
    llF1View = null;
    llF2View.setOnClickListener(null);
    llF2View = null;
    llF3View.setOnClickListener(null);
    llF3View = null;
    llF4View.setOnClickListener(null);
    llF4View = null;
    tvQpsyView.setOnClickListener(null);
    tvQpsyView = null;
    layoutZyTopayView.setOnClickListener(null);
    layoutZyTopayView = null;
    layoutZySendView.setOnClickListener(null);
    layoutZySendView = null;
    layoutZyReceiveView.setOnClickListener(null);
    layoutZyReceiveView = null;
    layoutAfterReceiveView.setOnClickListener(null);
    layoutAfterReceiveView = null;
    ivZyMoreView.setOnClickListener(null);
    ivZyMoreView = null;
    ivWfxMoreView.setOnClickListener(null);
    ivWfxMoreView = null;
    ivLlGMoreView.setOnClickListener(null);
    ivLlGMoreView = null;
    layoutWfx1View.setOnClickListener(null);
    layoutWfx1View = null;
    layoutWfx2View.setOnClickListener(null);
    layoutWfx2View = null;
    layoutWfx3View.setOnClickListener(null);
    layoutWfx3View = null;
    tvTodayTipsView.setOnClickListener(null);
    tvTodayTipsView = null;
    // Last pair: after this, no view bound by the constructor holds a listener from this object,
    // and this object holds no views or activity.
    rliView.setOnClickListener(null);
    rliView = null;
  }
}
