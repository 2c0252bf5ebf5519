/*
 * Fetches an HTML text through getCommissionRule, uses Jsoup to stretch every img to full width,
 * and shows the result in a WebView. The request starts in onCreate, and the page appears only if
 * the response passes RestClient's checks; the back icon simply closes the screen.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.StringEntity;
import com.cytatia.goodshop.global.RestClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SySmActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sysm);
        ButterKnife.bind(this);
        getCommissionRule();//获取收益说明
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //    获取收益说明
    public void getCommissionRule() {
        RestClient.apiService().getCommissionRule().enqueue(new Callback<StringEntity>() {
            @Override
            public void onResponse(Call<StringEntity> call, Response<StringEntity> response) {
                // A false result means the response was rejected and already handled, so nothing
                // is loaded.
                if (!RestClient.processResponseError(SySmActivity.this, response)) {
                    return;
                }
                // The payload is cast straight to String; any other body type throws
                // ClassCastException here.
                String valuees = (String) response.body().getReturnData();
                initWebView(valuees);
            }

            @Override
            public void onFailure(Call<StringEntity> call, Throwable t) {
                RestClient.processNetworkError(SySmActivity.this, t);
            }
        });
    }

    public void initWebView(String str) {
        String content = getNewContent(str);
        // A null base URL means relative links and image paths in the HTML have nothing to resolve
        // against.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    /**
     * 将html的宽度和视口调整为手机的宽度
     */
    public static String getNewContent(String htmltext) {
        try {
            // Jsoup wraps a fragment in html, head and body, so doc.toString returns a full
            // document; any exception returns the input unchanged.
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                // For example <img src="a" width="800"> becomes width="100%" height="auto", so the
                // image scales to the WebView width.
                element.attr("width", "100%").attr("height", "auto");
            }

            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }
}
