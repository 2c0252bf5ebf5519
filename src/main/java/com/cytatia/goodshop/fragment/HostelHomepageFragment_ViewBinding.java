/*
 * Finds the fragment's views in the given root, stores them in its fields, and routes taps on
 * rb_photos, rb_about and rb_date to onViewClicked; unbind reverses all of this. The three click
 * views are kept in their own fields so that unbind can detach their listeners.
 */
package com.cytatia.goodshop.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.util.ScrollViewDIY;

public class HostelHomepageFragment_ViewBinding implements Unbinder {
  private HostelHomepageFragment target;

  private View viewRbPhotos;

  private View viewRbAbout;

  private View viewRbDate;

  public HostelHomepageFragment_ViewBinding(final HostelHomepageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type. A layout mismatch therefore fails at bind time.
    target.viewOne = Utils.findRequiredViewAsType(source, R.id.view_one, "field 'viewOne'", WebView.class);
    target.viewTwo = Utils.findRequiredViewAsType(source, R.id.view_two, "field 'viewTwo'", LinearLayout.class);
    target.view_web = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'view_web'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollViewDIY.class);
    view = Utils.findRequiredView(source, R.id.rb_photos, "field 'rbPhotos' and method 'onViewClicked'");
    target.rbPhotos = Utils.castView(view, R.id.rb_photos, "field 'rbPhotos'", RadioButton.class);
    viewRbPhotos = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive too close
    // together, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_about, "field 'rbAbout' and method 'onViewClicked'");
    target.rbAbout = Utils.castView(view, R.id.rb_about, "field 'rbAbout'", RadioButton.class);
    viewRbAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rb_date is bound for clicks only; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.rb_date, "method 'onViewClicked'");
    viewRbDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HostelHomepageFragment target = this.target;
    // Clearing target marks this binding as released, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewOne = null;
    target.viewTwo = null;
    target.view_web = null;
    target.scrollView = null;
    target.rbPhotos = null;
    target.rbAbout = null;

    // Listeners are removed and the view references dropped so that neither the fragment nor this
    // binding keeps the old views.
    viewRbPhotos.setOnClickListener(null);
    viewRbPhotos = null;
    viewRbAbout.setOnClickListener(null);
    viewRbAbout = null;
    viewRbDate.setOnClickListener(null);
    viewRbDate = null;
  }
}
