package com.alipay.sdk.app;

import android.app.Activity;

import com.cytatia.goodshop.AppHost;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Tests only: stands in for the Alipay SDK's PayTask (which Robolectric cannot instrument to
 * shadow), ahead of it on the tests' class path, with the members the app calls. payV2 answers
 * what a test sets in {@link #answer}: unpaid (6001, cancelled) unless a test makes it paid
 * (9000), and then it first sends the pay service's notice of the order to the stand-in server,
 * as Alipay's server would.
 */
public class PayTask {
    public static String answer = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> order = new HashMap<>();
        for (String field : orderInfo.split("&")) order.put(field.split("=")[0], field.split("=")[1]);
        if ("9000".equals(answer)) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().url() + "pay/notify").openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream o = c.getOutputStream()) {
                    o.write(("out_trade_no=" + order.get("out_trade_no") + "&total_amount=" + order.get("total_amount")
                            + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
                }
                c.getInputStream().close();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answer);
        result.put("result", "");
        return result;
    }
}
