/*
 * Connects IpPayActivity to its layout: it fills the fields iv_wx, iv_zfb and tv_pay by id and
 * sends clicks on tv_pay, iv_back, ll_zfb and ll_wx to the activity's onClick. Each clickable view
 * is kept in a field so that unbind can detach its listener. The constructor must run after the
 * layout is set, so that every id can be found.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class IpPayActivity_ViewBinding implements Unbinder {
  private IpPayActivity target;

  private View view2131297810;

  private View view2131296596;

  private View view2131297020;

  private View view2131297017;

  public IpPayActivity_ViewBinding(IpPayActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public IpPayActivity_ViewBinding(final IpPayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type, instead of
    // leaving the field null.
    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    target.iv_zfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'iv_zfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view2131297810 = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap on pay does not
    // start two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "method 'onClick'");
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IpPayActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_wx = null;
    target.iv_zfb = null;
    target.tv_pay = null;

    // Removing each listener means the views no longer reach the activity through this binding.
    view2131297810.setOnClickListener(null);
    view2131297810 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
  }
}
