/*
 * Hosts a shop web page in a WebView and lets that page drive native screens through a JavaScript
 * bridge registered as "JSInterface". Each call to hello(String) is matched by substring in a
 * fixed order: Back, Login, callPhone:, goProductDetail:, goFissionDetail:, goFissionInvite,
 * goFissionPremium, cartIds:, haveAccount. The first match wins, and for prefixed commands the
 * JSON after the prefix supplies the arguments. A phone number that must wait for the CALL_PHONE
 * permission is kept in pendingPhone until onRequestPermissionsResult reports the outcome. Back
 * presses and the toolbar button step through WebView history before closing the screen.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.cytatia.goodshop.MyApplication;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.Util;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopWebActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView webView;
    WebSettings settings;

    String url;
    /**
     * Request code passed when the user is sent to this app's settings page after an earlier
     * refusal of CALL_PHONE.
     */
    private static final int CHOOSE_LOCATION = 1001;
    /**
     * Request code for the CALL_PHONE prompt; onRequestPermissionsResult acts only on this code.
     */
    private final int REQUEST_CODE_ASK_CALL_PHONE = 1;
    /**
     * Number waiting for the CALL_PHONE grant. It is set just before the prompt and cleared once
     * the call is placed, so a later grant cannot dial it again.
     */
    private String pendingPhone;
    /**
     * Only whether this is null is ever checked. When the "isClose" extra was supplied, the
     * navigation commands finish this screen after starting the next one.
     */
    String isClose = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_web);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        isClose = getIntent().getStringExtra("isClose");
        MyApplication.getInstance().addShopActivity(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        // From KitKat up the WebView draws on a hardware layer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop up, HTTPS pages may still load some plain-HTTP resources instead of
            // having them all blocked.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links to the hosts of MAIN_URL or C_URL stay in this WebView. A URI with no
                // host, such as about:blank, gets a null host and skips this check.
                String host = Uri.parse(url).getHost();
                if (host != null && (host.equals(Uri.parse(Constants.MAIN_URL).getHost()) || host.equals(Uri.parse(Constants.C_URL).getHost()))) {
                    view.loadUrl(url);
                    return true;
                }
                // Other sites open in the browser, away from this page's JSInterface.
                if (url.startsWith("http")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Non-http schemes get the default result of false, so the WebView tries to handle
                // them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On DNS, connection or timeout failures the failing page is replaced with
                // about:blank. Other error codes keep the default error page.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT ||
                        errorCode == WebViewClient.ERROR_TIMEOUT) {
                    view.loadUrl("about:blank");
                }
            }

        });
        // The same settings object is read back here to turn on zoom support, which the earlier
        // built-in zoom controls rely on.
        settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        webView.loadUrl(url);
        // Page scripts reach the bridge as window.JSInterface and call JSInterface.hello(msg).
        webView.addJavascriptInterface(new hello(), "JSInterface");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_ASK_CALL_PHONE) {
            // Only one permission is requested, so only the first result is checked. Denial shows
            // a toast, and a grant dials the stored number and then clears it.
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Util.toast(this, "权限被拒绝");
            } else if (pendingPhone != null) {
                Util.call(this, pendingPhone);
                pendingPhone = null;
            }
        }
    }

    /**
     * Bridge object exposed to the page. Its single method dispatches every command the page
     * sends.
     */
    public class hello {
        @JavascriptInterface
        public void hello(String msg) {
            Log.e("shopWeb", msg);
            // Matching uses contains, not equals or startsWith, so any message containing "Back"
            // anywhere closes the screen before any later branch is tried.
            if (msg != null && msg.contains("Back")) {
                finish();
            } else if (msg != null && msg.contains("Login")) {

            } else if (msg != null && msg.contains("callPhone:")) {
                // replace removes every occurrence of the prefix. The rest must be a JSON object
                // with a "phone" string, otherwise the JSONException is printed and no call is
                // made.
                msg = msg.replace("callPhone:", "");
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String phone = jsonObject.getString("phone");
                    // Runtime permissions exist only from Marshmallow on, so older devices dial
                    // straight away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int permission = ContextCompat.checkSelfPermission(ShopWebActivity.this, "android.permission.CALL_PHONE");
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            // A rationale flag of true means the user has refused before. Instead
                            // of prompting again, the app's settings page is opened.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(ShopWebActivity.this, "android.permission.CALL_PHONE")) {
                                Util.toast(ShopWebActivity.this, "权限被拒绝");
                                //跳到应用授权页面
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:"+getPackageName()));
                                startActivityForResult(intent, CHOOSE_LOCATION);
                            } else {
                                // The number is stored before the prompt so the result callback
                                // can dial it.
                                pendingPhone = phone;
                                ActivityCompat.requestPermissions(ShopWebActivity.this, new String[]{"android.permission.CALL_PHONE"}, REQUEST_CODE_ASK_CALL_PHONE);
                            }
                            return;
                        } else {
                            Util.call(ShopWebActivity.this, phone);
                        }
                    } else {
                        Util.call(ShopWebActivity.this, phone);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (msg != null && msg.contains("goProductDetail:")) {
                // Example: a message of goProductDetail:{"orgId":"7","productId":"42"} becomes the
                // JSON object, and DetailGoodsActivity receives the extras orgId "7" and productId
                // "42". A missing key throws JSONException, and nothing is opened.
                msg = msg.replace("goProductDetail:", "");
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String orgId = jsonObject.getString("orgId");
                    String productId = jsonObject.getString("productId");
                    Intent intent = new Intent(ShopWebActivity.this, DetailGoodsActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("orgId", orgId);
                    startActivity(intent);
                    if (isClose != null) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (msg != null && msg.contains("goFissionDetail:")) {
                // Same shape as goProductDetail:, but the target is DetailGoodsActivity2.
                msg = msg.replace("goFissionDetail:", "");
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String orgId = jsonObject.getString("orgId");
                    String productId = jsonObject.getString("productId");
                    Intent intent = new Intent(ShopWebActivity.this, DetailGoodsActivity2.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("orgId", orgId);
                    startActivity(intent);
                    if (isClose != null) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (msg != null && msg.contains("goFissionInvite")) {
                Intent intent = new Intent(ShopWebActivity.this, FissionInviteActivity.class);
                startActivity(intent);
                if (isClose != null) {
                    finish();
                }
            } else if (msg != null && msg.contains("goFissionPremium")) {
                Intent intent = new Intent(ShopWebActivity.this, FissionPremiumActivity.class);
                startActivity(intent);
                if (isClose != null) {
                    finish();
                }
            } else if (msg != null && msg.contains("cartIds:")) {
                // Whatever follows the prefix is used as is for the cartIds value, with no JSON
                // parsing.
                msg = msg.replace("cartIds:", "");
                String token = SPUtil.getString("authorization");
                // Without a usable WeChat client, the user is offered the H5 mall instead of the
                // mini program.
                if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    // The page calls in on the bridge's thread; the dialog is made on the UI thread.
                    String cartIds = msg;
                    runOnUiThread(() -> noWeChat(cartIds));
                    return;
                }
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(ShopWebActivity.this, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                req.userName = "YOUR_MINI_PROGRAM_ID";
                // Example: cartIds "1,2" gives pages/index/index?cartIds=1,2&orgId=<saved
                // orgId>&fromB=true&token=<saved authorization>&type=2.
                req.path = "pages/index/index?" + "cartIds=" + msg + "&orgId=" + SPUtil.getString("orgId") + "&fromB=" + true + "&token=" + token + "&type=" + 2;
                req.miniprogramType = RestClient.TYPEWX;
                iwxapi.sendReq(req);
            } else if (msg != null && msg.contains("haveAccount")) {
                // Unlike the other navigation commands, this one never finishes the current
                // screen.
                Intent intent = new Intent(ShopWebActivity.this, BindLoginCActivity.class);
                startActivity(intent);
            }
        }
    }

    @OnClick({R.id.btn_img})
    void back() {
        if (!webView.canGoBack()) {
            finish();
        } else {
            webView.goBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        webView.destroy();
    }

    @Override
    public void onBackPressed() {
        if (!webView.canGoBack()) {
            finish();
        } else {
            webView.goBack();
        }
    }

    /**
     * Called on the UI thread with the raw cartIds text. The dialog layout must contain tv_title,
     * tv_msg, btn_left and btn_right, or findViewById returns null and the setText calls fail.
     */
    void noWeChat(String msg) {

        Dialog dialog = new DialogUtil(this).OneMsgDialog();
        TextView title = dialog.findViewById(R.id.tv_title);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_left = dialog.findViewById(R.id.btn_left);
        TextView tv_right = dialog.findViewById(R.id.btn_right);
        title.setText("提示");
        tv_right.setText("确认");
        tv_msg.setText("未安装微信,点击前往H5商城");

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                String token = SPUtil.getString("authorization");
                // Uses the same query as the mini-program path, prefixed with C_URL, so the
                // browser page receives the same cartIds, orgId, fromB, token and type values.
                Uri content_url = Uri.parse(Constants.C_URL + "/pages/index/index?" + "cartIds=" + msg + "&orgId=" + SPUtil.getString("orgId") + "&fromB=" + true + "&token=" + token + "&type=" + 2);
                intent.setData(content_url);
                startActivity(intent);
            }
        });

        dialog.show();
    }
}
