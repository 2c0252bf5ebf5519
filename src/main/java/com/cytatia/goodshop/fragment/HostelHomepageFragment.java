/*
 * Loads two HTML strings from a shop detail record into stacked WebViews and drives a two-tab
 * header from the scroll position. loadData runs initView, which registers the scroll listener,
 * enables JavaScript and loads the HTML, and then initButton, which sets the default tab. Scroll
 * events go to setColor, and tab taps go through onViewClicked to initCheckScroll. These paths
 * share the ischeck flag and the mTop offsets, and mTop1 and mTop2 stay 0 until initViewHeight is
 * called after layout.
 */
package com.cytatia.goodshop.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.bean.GoodShopDetailEntity;
import com.cytatia.goodshop.util.ScrollViewDIY;

/**
 * Shows two HTML sections of detailShop in WebViews inside a ScrollViewDIY. Two radio buttons act
 * as tabs: the highlighted one follows the scroll position, and tapping one scrolls to its
 * section. If detailShop is null, as after the system recreates the fragment, initView leaves
 * both WebViews empty.
 */
public class HostelHomepageFragment extends BaseFragment {
    /**
     * Top section. Tab 1 scrolls to its top once initViewHeight has stored that value in mTop1.
     */
    @BindView(R.id.view_one)
    WebView viewOne;
    /**
     * Container of the second section. Its top edge is the boundary where the highlight switches
     * from rbAbout to rbPhotos.
     */
    @BindView(R.id.view_two)
    LinearLayout viewTwo;
    /**
     * Receives the special-tip HTML, while viewOne receives the product info.
     */
    @BindView(R.id.view_web)
    WebView view_web;
    @BindView(R.id.scrollView)
    ScrollViewDIY scrollView;

    @BindView(R.id.rb_photos)
    RadioButton rbPhotos;
    @BindView(R.id.rb_about)
    RadioButton rbAbout;

    Unbinder unbinder;

    /**
     * Set when rbPhotos is tapped, so the scroll that tap triggers keeps rbPhotos highlighted even
     * if it stops above viewTwo. Any call to setColor clears it again.
     */
    boolean ischeck=false;

    private GoodShopDetailEntity.Data detailShop;

    public HostelHomepageFragment() {
    }

    public HostelHomepageFragment(GoodShopDetailEntity.Data detailShop) {
        this.detailShop = detailShop;
    }

    @Override
    protected void loadData() {
        initView();
        initButton();
    }

    private void initView() {
        // Picks the tab by comparing the vertical offset y with the second section's top. For
        // example, with the boundary at 900, y = 400 selects tag 1 (rbAbout), and y = 900 or more
        // selects tag 2 (rbPhotos).
        scrollView.setOnScollChangedListener(new ScrollViewDIY.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ScrollViewDIY scrollView, int x, int y, int oldx, int oldy) {
               // mTop2 is positive only after initViewHeight has stored a laid-out top. Until then
               // the boundary is read live from viewTwo.
               if(mTop2>0){
                   if (y < mTop2) {
                       setColor(1);
                   } else if (y >= mTop2) {
                       setColor(2);
                   }
               }else{
                   if (y < viewTwo.getTop()) {
                      // Only this fallback branch looks at ischeck. After an rbPhotos tap the
                      // scroll may stop short of viewTwo, for instance at the end of short
                      // content, and ischeck keeps tag 2 for that event. setColor then clears the
                      // flag, so later scrolls above the boundary return to tag 1.
                      if(ischeck)
                          setColor(2);
                      else
                       setColor(1);
                   } else if (y >= viewTwo.getTop()) {
                       setColor(2);
                   }
               }

            }
        });


        // This is set before the null check, so JavaScript is on even when nothing gets loaded.
        viewOne.getSettings().setJavaScriptEnabled(true);
        view_web.getSettings().setJavaScriptEnabled(true);

        if (detailShop == null)
            return;

        // Fallback pages for null fields: the same stylesheet as the loaded pages with an empty
        // body. The stylesheet stretches images and videos to full width, pads the body 15px at
        // the sides and fixes text size, colour and line height.
        String productInfo = "<html>" +
                "<head><style> body{ margin: 0; padding:0 15px}  img{width: 100%!important;height:auto!important;" +
                "display:block!important;margin: 0.3rem auto!important;border-radius: 0.16rem!important;} " +
                "div{font-size:16!important;color:#555!important;line-height:30px!important;font-family: PingFang SC!important;word-wrap:break-word!important;} " +
                "p span{font-size: 16!important;color:#555!important;line-height:30px!important;font-family: " +
                "PingFang SC!important;word-wrap:break-word!important;} p{font-size: 16!important;color:#555!important;line-height:30px!important;font-family: " +
                "PingFang SC!important;word-wrap:break-word!important;} " +
                "b{ font-size: 16!important; color:#333!important; line-height:30px!important; font-family: PingFang SC!important;word-wrap:break-word!important;} " +
                "video{width: 100%!important;height: auto!important;display: block;border-radius: 0.1rem;}" +
                "</style></head>" +
                "<body></body></html>";
        String presellInfo = "<html>" +
                "<head><style> body{ margin: 0; padding:0 15px}  img{width: 100%!important;height:auto!important;" +
                "display:block!important;margin: 0.3rem auto!important;border-radius: 0.16rem!important;} " +
                "div{font-size:16!important;color:#555!important;line-height:30px!important;font-family: PingFang SC!important;word-wrap:break-word!important;} " +
                "p span{font-size: 16!important;color:#555!important;line-height:30px!important;font-family: " +
                "PingFang SC!important;word-wrap:break-word!important;} p{font-size: 16!important;color:#555!important;line-height:30px!important;font-family: " +
                "PingFang SC!important;word-wrap:break-word!important;} " +
                "b{ font-size: 16!important; color:#333!important; line-height:30px!important; font-family: PingFang SC!important;word-wrap:break-word!important;} " +
                "video{width: 100%!important;height: auto!important;display: block;border-radius: 0.1rem;}" +
                "</style></head>" +
                "<body></body></html>";
        // A non-null field is inserted as raw HTML between the body tags. With a null base URL,
        // relative links inside it have no base to resolve against.
        if (detailShop.getProductInfo()!=null )
            viewOne.loadDataWithBaseURL(null, "<html><head><style> body{ margin: 0; padding:0 15px}  img{width: 100%!important;height:auto!important;" +
                    "display:block!important;margin: 0.3rem auto!important;border-radius: 0.16rem!important;} " +
                    "div{font-size:16!important;color:#555!important;line-height:30px!important;font-family: PingFang SC!important;word-wrap:break-word!important;} " +
                    "p span{font-size: 16!important;color:#555!important;line-height:30px!important;font-family: " +
                    "PingFang SC!important;word-wrap:break-word!important;} p{font-size: 16!important;color:#555!important;line-height:30px!important;font-family: " +
                    "PingFang SC!important;word-wrap:break-word!important;} " +
                    "b{ font-size: 16!important; color:#333!important; line-height:30px!important; font-family: PingFang SC!important;word-wrap:break-word!important;} " +
                    "video{width: 100%!important;height: auto!important;display: block;border-radius: 0.1rem;}" +
                    "</style></head>" +
                    "<body>"+detailShop.getProductInfo()+"</body></html>", "text/html", "utf-8", null);

        else
            viewOne.loadDataWithBaseURL(null, productInfo, "text/html", "utf-8", null);

        // The special tip is wrapped the same way for view_web. An empty string gives the same
        // blank page as the fallback.
        if (detailShop.getSpecialTip()!=null)
            view_web.loadDataWithBaseURL(null,"<html><head><style> body{ margin: 0; padding:0 15px}  img{width: 100%!important;height:auto!important;" +
                    "display:block!important;margin: 0.3rem auto!important;border-radius: 0.16rem!important;} " +
                    "div{font-size:16!important;color:#555!important;line-height:30px!important;font-family: PingFang SC!important;word-wrap:break-word!important;} " +
                    "p span{font-size: 16!important;color:#555!important;line-height:30px!important;font-family: " +
                    "PingFang SC!important;word-wrap:break-word!important;} p{font-size: 16!important;color:#555!important;line-height:30px!important;font-family: " +
                    "PingFang SC!important;word-wrap:break-word!important;} " +
                    "b{ font-size: 16!important; color:#333!important; line-height:30px!important; font-family: PingFang SC!important;word-wrap:break-word!important;} " +
                    "video{width: 100%!important;height: auto!important;display: block;border-radius: 0.1rem;}" +
                    "</style></head>" +
                    "<body>"+detailShop.getSpecialTip()+"</body></html>", "text/html", "utf-8", null);
        else
            view_web.loadDataWithBaseURL(null,presellInfo, "text/html", "utf-8", null);

    }

    /**
     * Checks one tab and makes it bold while the other goes normal: tag 1 selects rbAbout and tag
     * 2 selects rbPhotos. ischeck is reset first, so a stored tap lasts for one scroll event only,
     * and any other tag just clears the flag.
     */
    private void setColor(int tag) {
        ischeck=false;
        switch (tag) {
            case 1:
                rbAbout.setChecked(true);
                rbAbout.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbPhotos.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                break;
            case 2:
                rbPhotos.setChecked(true);
                rbPhotos.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbAbout.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }

    }


    /**
     * Section offsets, all 0 until initViewHeight fills the first two.
     */
    private int mTop1, mTop2, mTop3,mTop4;

    /**
     * getTop is 0 before layout, so this only gives usable values once the views have been laid
     * out. If it is called earlier, mTop2 stays 0 and the listener keeps reading viewTwo live.
     */
    public void initViewHeight() {
        mTop1 = viewOne.getTop();
        mTop2 = viewTwo.getTop();

    }

    /**
     * Tag 1 scrolls to mTop1, which means the very top while it is still 0. Tag 2 reads viewTwo's
     * top at call time rather than using mTop2. Any other tag leaves the scroll position
     * unchanged.
     */
    public void initCheckScroll(int tag) {
        switch (tag) {
            case 1:
                scrollView.scrollTo(0, mTop1);
                break;
            case 2:
                scrollView.scrollTo(0, viewTwo.getTop());
                break;
        }
    }

    /**
     * Default state before any scroll event: rbAbout checked and bold, rbPhotos unchecked and
     * normal.
     */
    private void initButton() {
        rbPhotos.setChecked(false);
        rbAbout.setChecked(true);
        rbPhotos.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rbAbout.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_detail_goods_new;
    }

    /**
     * Each case sets the typefaces directly. The checked state comes from the radio button's own
     * click and later from setColor as the scroll proceeds.
     */
    @OnClick({R.id.rb_photos, R.id.rb_date, R.id.rb_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_photos:
                ischeck=true;
                rbPhotos.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbAbout.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                initCheckScroll(2);
                break;
            case R.id.rb_date:
                ischeck=false;
                rbPhotos.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbAbout.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                initCheckScroll(3);
                break;
            case R.id.rb_about:
                // Clearing ischeck stops an earlier rbPhotos tap from overriding the highlight
                // during this scroll.
                ischeck=false;
                rbPhotos.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbAbout.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                initCheckScroll(1);
                break;
        }
    }
}
