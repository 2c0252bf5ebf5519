/*
 * Shows a piece of HTML in a WebView. The HTML comes from the "web" extra when formMain is true,
 * and otherwise from the findRecruitRule request. Both sources pass through getNewContent, which
 * forces every image to full width with automatic height, before loadDataWithBaseURL renders it
 * with a null base URL.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.FindRecruitRuleEntity;
import com.cytatia.goodshop.global.RestClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SixMoreWebActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.web)
    WebView web;
    String webData;
    boolean formMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six_more_web);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        // A missing "formMain" extra counts as false, which triggers the network fetch.
        formMain = getIntent().getBooleanExtra("formMain", false);
        webData = getIntent().getStringExtra("web");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (formMain) {
            web.loadDataWithBaseURL(null, getNewContent(webData), "text/html", "utf-8", null);
        } else {
            initData();
        }
    }

    void initData() {
        Call<FindRecruitRuleEntity> call = RestClient.apiService().findRecruitRule();
        call.enqueue(new Callback<FindRecruitRuleEntity>() {
            @Override
            public void onResponse(Call<FindRecruitRuleEntity> call, Response<FindRecruitRuleEntity> response) {
                // The body is read only when processResponseError returns true. Otherwise that
                // helper deals with the bad response.
                if (RestClient.processResponseError(SixMoreWebActivity.this, response)) {
                    FindRecruitRuleEntity entity = response.body();
                    // getReturnData() is treated as the HTML to render.
                    web.loadDataWithBaseURL(null, getNewContent(entity.getReturnData()), "text/html", "utf-8", null);
                }

            }

            @Override
            public void onFailure(Call<FindRecruitRuleEntity> call, Throwable t) {

                RestClient.processNetworkError(SixMoreWebActivity.this, t);
            }
        });
    }

    /**
     * Example: <img src="a.png"> becomes <img src="a.png" width="100%" height="auto">. The output
     * is the whole Jsoup document, with html, head and body added around a fragment. If parsing
     * throws, the input is returned unchanged.
     */
    public static String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }
}
