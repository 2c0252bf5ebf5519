/*
 * Sets up one shared Retrofit client for the app's backend, declares its HTTP endpoints, and turns
 * failed calls and error responses into toasts. retrofit() builds an OkHttpClient the first time
 * it is called. The client's second interceptor adds headers read from SPUtil to every request. It
 * also repeats those values as URL query parameters or appends them to the form body, depending on
 * the verb and on whether an authorization value is stored. apiService() creates the ApiService
 * proxy from that Retrofit, and both are cached in static fields and reused. processNetworkError
 * handles a Throwable from a failed call, and processResponseError checks a received response; on
 * session errors it clears stored login keys, which changes how the interceptor treats later
 * requests.
 */
package com.cytatia.goodshop.global;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.cytatia.goodshop.MyApplication;
import com.cytatia.goodshop.activity.LoginActivity;
import com.cytatia.goodshop.adapter.banner.ProductUpdateEntity;
import com.cytatia.goodshop.base.AccountIncomeDetail;
import com.cytatia.goodshop.base.NumStatisticsEntity;
import com.cytatia.goodshop.base.QueryOrderForPageEntity;
import com.cytatia.goodshop.base.RegisterAuthenticateEntity;
import com.cytatia.goodshop.base.UnBindBank;
import com.cytatia.goodshop.bean.ActivityChannelBean;
import com.cytatia.goodshop.bean.AddProductBean;
import com.cytatia.goodshop.bean.AfterSaleOrderDetailBean;
import com.cytatia.goodshop.bean.AfterSaleOrderListBean;
import com.cytatia.goodshop.bean.AlreadyProductListBean;
import com.cytatia.goodshop.bean.AppVersionAndDescribeBean;
import com.cytatia.goodshop.bean.ApplyWithdrawCashEntity;
import com.cytatia.goodshop.bean.AuthenticationStatusEntity;
import com.cytatia.goodshop.bean.AvailableSmsTemplateListBean;
import com.cytatia.goodshop.bean.BankInfoEntity;
import com.cytatia.goodshop.bean.BaseIsEntity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.BigInsertChangeEntity;
import com.cytatia.goodshop.bean.BindPhoneEntity;
import com.cytatia.goodshop.bean.BindProductBean;
import com.cytatia.goodshop.bean.BindReUnionPayEntity;
import com.cytatia.goodshop.bean.BindUnionPayEntity;
import com.cytatia.goodshop.bean.BrowseDetailBean;
import com.cytatia.goodshop.bean.ChannelDetailListBean;
import com.cytatia.goodshop.bean.ChannelDistributorViewBean;
import com.cytatia.goodshop.bean.ChannelPromotionQRCodeBean;
import com.cytatia.goodshop.bean.CheckProductPointsRewardEntity;
import com.cytatia.goodshop.bean.CityBean;
import com.cytatia.goodshop.bean.ConfigurationBean;
import com.cytatia.goodshop.bean.ConfigurationNewBean;
import com.cytatia.goodshop.bean.CorpInfoSendMsgCodeBean;
import com.cytatia.goodshop.bean.CountInvalidVideoBean;
import com.cytatia.goodshop.bean.CreateLiveRoomBean;
import com.cytatia.goodshop.bean.DeleteOrderBean;
import com.cytatia.goodshop.bean.DepotListEntity;
import com.cytatia.goodshop.bean.DetailChooseProductBean;
import com.cytatia.goodshop.bean.DetailOrderBean;
import com.cytatia.goodshop.bean.DistributionBean;
import com.cytatia.goodshop.bean.DistributionChooseBean;
import com.cytatia.goodshop.bean.DistributorChooseProductBean;
import com.cytatia.goodshop.bean.DistributorHomepageBean;
import com.cytatia.goodshop.bean.DistributorOrderListBean;
import com.cytatia.goodshop.bean.ExchangeCoinListBean;
import com.cytatia.goodshop.bean.ExpressEntity;
import com.cytatia.goodshop.bean.FindParentIdEntity;
import com.cytatia.goodshop.bean.FindProfitEntity;
import com.cytatia.goodshop.bean.FindRecruitRuleEntity;
import com.cytatia.goodshop.bean.FindRecruitSwitchByIdBean;
import com.cytatia.goodshop.bean.FissionProductBean;
import com.cytatia.goodshop.bean.FourrZerOneEntity;
import com.cytatia.goodshop.bean.GetGoodGroupEntity;
import com.cytatia.goodshop.bean.GetGoodGroupTwoEntity;
import com.cytatia.goodshop.bean.GoodShopCheckEntity;
import com.cytatia.goodshop.bean.GoodShopDetailEntity;
import com.cytatia.goodshop.bean.GoodsFromWarehouseEntity;
import com.cytatia.goodshop.bean.ImageListProductByIdEntity;
import com.cytatia.goodshop.bean.InPageGetMsgEntity;
import com.cytatia.goodshop.bean.InactivePeriodEntity;
import com.cytatia.goodshop.bean.InsertBatchEntity;
import com.cytatia.goodshop.bean.InsertProductFirst;
import com.cytatia.goodshop.bean.InvitationCodeVerificationBean;
import com.cytatia.goodshop.bean.InvitationGuanggaoEntity;
import com.cytatia.goodshop.bean.InvitationIncomeListEntity;
import com.cytatia.goodshop.bean.InvitationIncomeValueEntity;
import com.cytatia.goodshop.bean.InvitationTaskBean;
import com.cytatia.goodshop.bean.IsSupplierBean;
import com.cytatia.goodshop.bean.JudgeNewChannelButtonBean;
import com.cytatia.goodshop.bean.KefuInfoEntity;
import com.cytatia.goodshop.bean.LittleInsertChangeEntity;
import com.cytatia.goodshop.bean.LiveBean;
import com.cytatia.goodshop.bean.LiveOnLineEndBean;
import com.cytatia.goodshop.bean.LiveOrderBean;
import com.cytatia.goodshop.bean.LiveProductTjBean;
import com.cytatia.goodshop.bean.LiveRoomInfoBean;
import com.cytatia.goodshop.bean.LiveVideoListBean;
import com.cytatia.goodshop.bean.LiveVideoSelectedBean;
import com.cytatia.goodshop.bean.LiveVideoTagBean;
import com.cytatia.goodshop.bean.LogisticBean;
import com.cytatia.goodshop.bean.MallDepotListEntity;
import com.cytatia.goodshop.bean.MarginOrderBean;
import com.cytatia.goodshop.bean.MiniAppInfoEntity;
import com.cytatia.goodshop.bean.ModifyCourierEntity;
import com.cytatia.goodshop.bean.MyIncomeStaticsBean;
import com.cytatia.goodshop.bean.MyLiveRoomBean;
import com.cytatia.goodshop.bean.NegotiationHistoryBean;
import com.cytatia.goodshop.bean.NewBuildLiveRoomBean;
import com.cytatia.goodshop.bean.NewBuildVideoRoomBean;
import com.cytatia.goodshop.bean.OrderStatisticsBean;
import com.cytatia.goodshop.bean.PageQueryProductEntity;
import com.cytatia.goodshop.bean.PaidGoodsMsgListBean;
import com.cytatia.goodshop.bean.ParentEntity;
import com.cytatia.goodshop.bean.PayEntity;
import com.cytatia.goodshop.bean.PayMargin;
import com.cytatia.goodshop.bean.PerformerInfoBean;
import com.cytatia.goodshop.bean.PlatformAuditEntity;
import com.cytatia.goodshop.bean.ProSpeItems;
import com.cytatia.goodshop.bean.ProductFreightSelectEntity;
import com.cytatia.goodshop.bean.ProductTypeBean;
import com.cytatia.goodshop.bean.PromotionListBean;
import com.cytatia.goodshop.bean.ProviderBean;
import com.cytatia.goodshop.bean.ProviderChooseProductBean;
import com.cytatia.goodshop.bean.ProviderOrderListBean;
import com.cytatia.goodshop.bean.PrudouctListBean;
import com.cytatia.goodshop.bean.PushGoodsBean;
import com.cytatia.goodshop.bean.QueryBankEntity;
import com.cytatia.goodshop.bean.QueryCashBean;
import com.cytatia.goodshop.bean.QueryCategoryDefaultEntity;
import com.cytatia.goodshop.bean.QueryChannelByOrgIdBean;
import com.cytatia.goodshop.bean.QueryGroupingBean;
import com.cytatia.goodshop.bean.QueryInvitationRecordBean;
import com.cytatia.goodshop.bean.QueryLogisticInfoEntity;
import com.cytatia.goodshop.bean.QueryNodeCode;
import com.cytatia.goodshop.bean.QueryOrgStatusBean;
import com.cytatia.goodshop.bean.QuerySelfOrderCountBean;
import com.cytatia.goodshop.bean.QuerySpecificationsProductIdEntity;
import com.cytatia.goodshop.bean.QueryWaitSendGoodsEntity;
import com.cytatia.goodshop.bean.RefundRecordAddressBean;
import com.cytatia.goodshop.bean.RefundViewLogisticsBean;
import com.cytatia.goodshop.bean.RegisterOrgInfoBean;
import com.cytatia.goodshop.bean.RegisterOrgInfoEntity;
import com.cytatia.goodshop.bean.RegisterRedNetBean;
import com.cytatia.goodshop.bean.RequestOrderStatisticsBean;
import com.cytatia.goodshop.bean.RequestQueryCashBean;
import com.cytatia.goodshop.bean.RequestSupplierChooseGood;
import com.cytatia.goodshop.bean.RequestToPayPurchaseBean;
import com.cytatia.goodshop.bean.RequestUserAccountBean;
import com.cytatia.goodshop.bean.SaveOrderBean;
import com.cytatia.goodshop.bean.SaveOrderEntity;
import com.cytatia.goodshop.bean.ScrollMessageBean;
import com.cytatia.goodshop.bean.SeeDetailsBean;
import com.cytatia.goodshop.bean.SelfProductBean;
import com.cytatia.goodshop.bean.SendApplyMsgEntity;
import com.cytatia.goodshop.bean.SendMsgBean;
import com.cytatia.goodshop.bean.ServicePurchaseOrderBean;
import com.cytatia.goodshop.bean.SettingSupplierEntity;
import com.cytatia.goodshop.bean.SettleementListBean;
import com.cytatia.goodshop.bean.ShareHfBean;
import com.cytatia.goodshop.bean.ShareList;
import com.cytatia.goodshop.bean.SharedVideoBean;
import com.cytatia.goodshop.bean.ShunfengEntity;
import com.cytatia.goodshop.bean.StartLiveRoomBean;
import com.cytatia.goodshop.bean.StartUsingEntity;
import com.cytatia.goodshop.bean.StatisticsDistributionOfGoodsEntity;
import com.cytatia.goodshop.bean.StringEntity;
import com.cytatia.goodshop.bean.SupplierChooseGoodBean;
import com.cytatia.goodshop.bean.TPunchClockDto;
import com.cytatia.goodshop.bean.TeamMoneyListEntity;
import com.cytatia.goodshop.bean.TeamMoneyValueEntity;
import com.cytatia.goodshop.bean.TheCurrentUserIsAnOldUser;
import com.cytatia.goodshop.bean.TheNumberAndLikesBean;
import com.cytatia.goodshop.bean.TransactionRecordBean;
import com.cytatia.goodshop.bean.UpdateItemBean;
import com.cytatia.goodshop.bean.UpdateOrgStatusBean;
import com.cytatia.goodshop.bean.UpdateProductEntity;
import com.cytatia.goodshop.bean.UpdateProductSpecItemNewEntity;
import com.cytatia.goodshop.bean.UpdateProfitMarginEntity;
import com.cytatia.goodshop.bean.UploadAvatarJSON;
import com.cytatia.goodshop.bean.UserAccountBean;
import com.cytatia.goodshop.bean.UserAccountEntity;
import com.cytatia.goodshop.bean.UserDefinedTemplateBean;
import com.cytatia.goodshop.bean.UserSigBean;
import com.cytatia.goodshop.bean.VerifyDetailListBean;
import com.cytatia.goodshop.bean.VideoByOrgIdBean;
import com.cytatia.goodshop.bean.VideoPosterBean;
import com.cytatia.goodshop.bean.VideoSortBean;
import com.cytatia.goodshop.bean.WeChatLoginEntity;
import com.cytatia.goodshop.bean.WhetherToPayMarginBean;
import com.cytatia.goodshop.bean.WithdrrawRecordEntity;
import com.cytatia.goodshop.bean.performerIncomeBean;
import com.cytatia.goodshop.bean.selectfindTScreenBena;
import com.cytatia.goodshop.bean.updateChangeItem;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.SystemUtil;
import com.cytatia.goodshop.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public class RestClient {

    public static int TYPEWX;
    /**
     * Cached Retrofit instance. It is null until the first retrofit() call builds it, and that
     * same instance, with its client and interceptors, serves every later call.
     */
    static Retrofit mRetrofit;
    /**
     * Cached ApiService proxy built by apiService() from mRetrofit. Both are built from the same
     * cached Retrofit, so all endpoints share one OkHttpClient and its connection pool.
     */
    static ApiService mApiService;

    /**
     * Builds the Retrofit instance on the first call and returns the cached one afterwards. Its
     * configuration, including the interceptors, is fixed at that moment. Per-request values such
     * as tokens can still change, because the interceptor reads them from SPUtil on each request
     * instead of capturing them here.
     */
    public static Retrofit retrofit() {
        if (mRetrofit == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BASIC level logs only request lines and response status codes to logcat, without
            // headers or bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            // Each of the three timeouts is 60 * 1000 = 60000 ms, that is 60 seconds. A stalled
            // read, connect or write fails after a minute, and processNetworkError reports it in
            // its SocketTimeoutException branch unless the message contains Failed to connect to.
            httpClientBuilder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
            httpClientBuilder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
            httpClientBuilder.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);
            // Application interceptors run in the order they are added. This logger therefore sees
            // each request before the next interceptor adds headers and parameters, so the logged
            // request line shows the URL without them.
            httpClientBuilder.addInterceptor(loggingInterceptor);
            // Stamps every outgoing request with client identity and session values. On each call
            // it reads them fresh from SPUtil and the package manager and adds them as headers.
            // Depending on the verb and on whether an authorization value is stored, it then
            // repeats them as query parameters or as extra form fields before passing the request
            // on.
            httpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    // The app's own package name is used to look up its installed versionName,
                    // which is sent as vno.
                    String packageName = MyApplication.getInstance().getPackageName();
                    // mobileVno carries the device system version from SystemUtil. It is sent only
                    // as a header and is never added to the URL or the body.
                    String systemVersion = SystemUtil.getSystemVersion();
                    // 创建一个新的Request
                    String vno = "";
                    // These four keys are read on every request. Saving or clearing them, as
                    // processResponseError does for authorization and orgId on a 401, changes the
                    // very next request without rebuilding the client.
                    String orgId = SPUtil.getString("orgId");
                    String kecode = SPUtil.getString("kecode");
                    String authorization = SPUtil.getString("authorization");
                    String sourceId = SPUtil.getString("sourceId");
                    try {
                        PackageManager manager = MyApplication.getInstance().getPackageManager();
                        PackageInfo info = null;
                        // Flag 0 asks for no extra package details; only versionName is used from
                        // the result.
                        info = manager.getPackageInfo(packageName, 0);
                        // vno keeps its initial empty value if the lookup throws. The request then
                        // carries an empty vno header and parameter instead of failing.
                        vno = info.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        // A missing package only prints the stack trace, and the request still
                        // proceeds.
                        e.printStackTrace();
                    }

                    // addHeader appends instead of replacing, so a header of the same name already
                    // on the request would be sent twice. The source and sourceType headers are
                    // the fixed texts android and 3. Concatenating the token with an empty string
                    // turns a null token into the text null instead of passing null to addHeader.
                    Request.Builder newRequest = original.newBuilder()
                            .addHeader("sourceId", sourceId)
                            .addHeader("source", "android")
                            .addHeader("vno", vno + "")
                            .addHeader("mobileVno", systemVersion)
                            .addHeader("Authorization", authorization)
                            .addHeader("orgId", orgId)
                            .addHeader("sourceType", "3")
                            .addHeader("kecode", kecode)
                            .addHeader("token", SPUtil.getString("token")+"");

                    // Rebuilds the request with the original verb and body so the builder that
                    // gained headers produces an equivalent request. Every branch below starts
                    // from this request, so every variant keeps the added headers.
                    Request request = newRequest.method(original.method(), original.body()).build();
                    // Read again for the query and body copies below; the header above used its
                    // own read of the same key.
                    String token = SPUtil.getString("token");
                    // A non-empty stored authorization selects the logged-in set of extra values:
                    // token, kecode, source, vno, Authorization, sourceType and orgId. Otherwise
                    // only source, vno and kecode are added.
                    if (authorization.length() > 0) {
                        // In this branch the seven values become query parameters.
                        // HttpUrl.Builder.addQueryParameter percent-encodes each value and appends
                        // it even when a parameter of that name already exists, so existing
                        // parameters stay in front.
                        if (original.method() == "GET") {
                            HttpUrl httpUrl = request.url().newBuilder()
                                    .addQueryParameter("token", token)
                                    .addQueryParameter("kecode", kecode)
                                    .addQueryParameter("source", "android")
                                    .addQueryParameter("vno", vno)
                                    .addQueryParameter("Authorization", authorization)
                                    .addQueryParameter("sourceType", "3")
                                    .addQueryParameter("orgId", orgId)
                                    .build();
                            // newBuilder copies the headers and body, so only the URL changes
                            // here.
                            Request request1 = request.newBuilder().url(httpUrl).build();
                            return chain.proceed(request1);
                        } else if (original.method() == "POST") {
                            // The test is a substring match on the whole URL string, including
                            // host and query. The multipart endpoints uploadImgActivity and
                            // uploadVideoByPath match it, so their bodies are left untouched and
                            // the values go into the query instead. Text appended after a
                            // multipart body's closing boundary would sit outside any part.
                            if (request.url().toString().contains("upload")) {
                                HttpUrl httpUrl = request.url().newBuilder()
                                        .addQueryParameter("token", token)
                                        .addQueryParameter("source", "android")
                                        .addQueryParameter("kecode", kecode)
                                        .addQueryParameter("vno", vno)
                                        .addQueryParameter("Authorization", authorization)
                                        .addQueryParameter("sourceType", "3")
                                        .addQueryParameter("orgId", orgId)
                                        .build();
                                Request request1 = request.newBuilder().url(httpUrl).build();
                                return chain.proceed(request1);
                            } else {
                                // Other POSTs get the values appended to the body text by
                                // interceptRequest. Here the values are concatenated as stored,
                                // without the percent-encoding the query path applies. For
                                // example, a form body orderId=9 becomes
                                // orderId=9&token=T&source=android&vno=V&Authorization=A&sourceType=3&orgId=O&kecode=K.
                                return chain.proceed(interceptRequest(request, "&token=" + token + "&source=android&vno=" + vno + "&Authorization=" + authorization
                                        + "&sourceType=3"
                                        + "&orgId=" + orgId + "&kecode=" + kecode
                                ));
                            }
                        }
                    } else {
                        // Without authorization, a GET gains only source, kecode and vno. For
                        // getCityMsg() the URL becomes
                        // app/regionInfoList?source=android&kecode=K&vno=V on the base URL.
                        if (original.method() == "GET") {
                            HttpUrl httpUrl = request.url().newBuilder()
                                    .addQueryParameter("source", "android")
                                    .addQueryParameter("kecode", kecode)
                                    .addQueryParameter("vno", vno)
                                    .build();
                            Request request1 = request.newBuilder().url(httpUrl).build();
                            return chain.proceed(request1);
                        } else if (original.method() == "POST") {
                            // Uses the same upload test as the logged-in branch, adding only the
                            // three anonymous values to the query.
                            if (request.url().toString().contains("upload")) {
                                HttpUrl httpUrl = request.url().newBuilder()
                                        .addQueryParameter("source", "android")
                                        .addQueryParameter("vno", vno)
                                        .addQueryParameter("kecode", kecode)
                                        .build();
                                Request request1 = request.newBuilder().url(httpUrl).build();
                                return chain.proceed(request1);
                            } else {
                                // The anonymous suffix has three fields, so a form body a=1 ends
                                // as a=1&source=android&vno=V&kecode=K.
                                return chain.proceed(interceptRequest(request, "&source=android" + "&vno=" + vno + "&kecode=" + kecode));
                            }
                        }
                    }

                    // Reached for any verb other than GET or POST, and whenever neither verb test
                    // matches. Such requests carry the headers but no extra query or body values.
                    return chain.proceed(request);
                }
            });
            // Relative paths in ApiService resolve against Constants.APIURL. Gson turns @Body
            // objects into JSON and response bodies into the declared bean types. The RxJava
            // adapter is what lets uploadAttach return an Observable instead of a Call.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Constants.APIURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(httpClientBuilder.build())
                    .build();
        }
        return mRetrofit;
    }

    /**
     * Returns a copy of original whose body is the original body bytes followed by the suffix
     * text, a whole "&a=b&c=d" suffix. The suffix starts with '&' so that it continues an existing
     * form-encoded field list.
     */
    public static Request interceptRequest(Request original, String suffix) throws IOException {
        // The sink wraps a throwaway ByteArrayOutputStream. The bytes are read back from the
        // BufferedSink's own buffer, which still holds them because nothing flushes or closes the
        // sink before readUtf8.
        Sink buf = Okio.sink(new ByteArrayOutputStream());
        BufferedSink bufferedSink = Okio.buffer(buf);
        // Writes the current body bytes into the buffer first, so the suffix lands after them.
        // This requires the request to have a body; the original body is not reused afterwards.
        original.body().writeTo(bufferedSink);
        // The suffix is encoded with the platform default charset but read back as UTF-8. On
        // Android the default charset is UTF-8, so the two steps agree.
        bufferedSink.writeString(suffix, Charset.defaultCharset());   //add new UrlEncoded

        // Keeps the original content type, so a form body stays application/x-www-form-urlencoded.
        // readUtf8 drains the buffer into a string, and the new body is built from that string.
        RequestBody body = RequestBody.create(original.body().contentType(), bufferedSink.buffer().readUtf8());
        // Logs only the header names, at error level, each time a POST body is rewritten.
        Log.e("head", original.headers().names().toString());
        // post() swaps in the new body while newBuilder keeps the URL and headers. It forces the
        // method to POST, which matches the only path that calls this helper.
        Request request2 = original.newBuilder().post(body).build();
        return request2;
    }

    /**
     * Creates the ApiService proxy on first use. It calls retrofit(), so the client is built at
     * the same time if needed, and later calls return the cached proxy.
     */
    public static ApiService apiService() {
        if (mApiService == null) {
            mApiService = retrofit().create(ApiService.class);
        }
        return mApiService;
    }

    /**
     * Retrofit turns each annotated method into an HTTP call. The annotation gives the verb and
     * relative path, the parameter annotations say where each argument goes, and the return type
     * names the bean Gson fills. Methods return a Call to be executed or enqueued, except
     * uploadAttach, which returns an Observable. The interceptor adds session values to all of
     * these requests, so no signature here takes a token.
     */
    public interface ApiService {
        /**
         * The request bean is written as JSON by the Gson converter, and the response is parsed
         * into OrderStatisticsBean.
         */
        @POST("mgt/order/statistics/orderStatistics")
        Call<OrderStatisticsBean> getOrderStatistics(@Body RequestOrderStatisticsBean requestBody);

        @GET("api/page")
        Call<GoodsFromWarehouseEntity> GoodsFromWarehouseList(@QueryMap Map<String, String> paramsA);

        @GET("api/queryRecommendatioList")
        Call<GoodsFromWarehouseEntity> QueryRecommendatioList(@QueryMap Map<String, String> params);

        /**
         * A JsonObject body is written out by Gson as it stands, so the caller controls the exact
         * field names.
         */
        @POST("api/saveToCart")
        Call<GoodShopCheckEntity> addShopCarGet(@Body JsonObject body);

        @POST("api/queryShopCartProductDetails")
        Call<GoodShopCheckEntity> addShopSelect(@Body JsonObject body);

        /**
         * Takes no arguments, so apart from the path the request carries only what the interceptor
         * adds.
         */
        @GET("app/regionInfoList")
        Call<CityBean> getCityMsg();


        @GET("findParentId")
        Call<ParentEntity> getParentById();

        @GET("mgt/admin_user/miniAppInfo")
        Call<MiniAppInfoEntity> getMiniAppInfo();

        /**
         * Query values are converted with toString. A null productItemId is left out of the URL
         * entirely, while the int activityProductId is always present.
         */
        @GET("api/inviteNow")
        Call<BaseJSON> getInviteNow(@Query("activityProductId") int activityProductId, @Query("productItemId") String productItemId);

        @GET("api/determineWhetherThereIsAnInvitationTask")
        Call<InvitationTaskBean> getInvitationTask();

        @GET("weChatAuthorizedLogin")
        Call<WeChatLoginEntity> weChatAuthorizedLogin(@QueryMap Map<String, String> params);

        @GET("bindPhone")
        Call<BindPhoneEntity> bindPhone(@QueryMap Map<String, String> params);

        /**
         * Sends the caller's orgId as a query value. In the logged-in GET branch the interceptor
         * appends the stored orgId under the same name, so untieWeChat("12") yields orgId=12
         * followed later by orgId=O.
         */
        @GET("untieWeChat")
        Call<BaseJSON> untieWeChat(@Query("orgId") String orgId);

        @FormUrlEncoded
        @POST("ABCList")
        Call<ActivityChannelBean> getActivityChannel(@FieldMap Map<String, String> params);

        @GET("appVersion/getAppVersionAndDescribe")
        Call<AppVersionAndDescribeBean> getAppVersionAndDescribe();

        @GET("api/queryChannelByOrgId")
        Call<QueryChannelByOrgIdBean> queryChannelByOrgId(@Query("channelOrgId") String channelOrgId);

        @GET("kefu/getKefuInfo")
        Call<KefuInfoEntity> getKefuInfo();

        /**
         * PayMargin.UpData, a type nested inside the response bean, is the JSON body. The same
         * pairing of a bean with its nested UpData recurs in many endpoints below.
         */
        @POST("api/payMargin")
        Call<PayMargin> payMargin(@Body PayMargin.UpData upData);

        /**
         * source here is a form field set by the caller. The non-upload POST path also appends
         * source=android, so the body ends up with two source fields, the caller's first.
         */
        @FormUrlEncoded
        @POST("api/marginOrder")
        Call<MarginOrderBean> createMarginOrder(@Field("type") String type,@Field("source") String source);

        @FormUrlEncoded
        @POST("api/servicePurchaseOrder")
        Call<ServicePurchaseOrderBean> getServicePurchaseOrder(@FieldMap Map<String, String> params);

        /**
         * Map values are Objects and are converted with toString, so numbers and strings both
         * work. The form fields follow the map's iteration order.
         */
        @FormUrlEncoded
        @POST("mgt/adVideo/list")
        Call<PromotionListBean> getPromotionList(@FieldMap Map<String, Object> params);
        @FormUrlEncoded
        @POST("mgt/order_goods/queryAllById")
        Call<DetailOrderBean> getDetailOrder(@Field("orderId") String orderId);

        /**
         * Uses the same single-field form as getDetailOrder on a different path.
         */
        @FormUrlEncoded
        @POST("mgt/order_goods/outTimeLimitOrder")
        Call<BaseJSON> outTimeLimitOrder(@Field("orderId") String orderId);
        @FormUrlEncoded
        @POST("mgt/mall/distributionApplication/pageQueryInfo")
        Call<DetailChooseProductBean> getDetailChooseProduct(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/save")
        Call<BaseJSON> mainShare(@Field("id") String id);

        @GET("api/queryAllByMonth")
        Call<ShareList> mainShareList();

        @FormUrlEncoded
        @POST("mgt/adVideo/settlementList")
        Call<SettleementListBean> getSettlementList(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("mgt/adVideo/transactionRecord")
        Call<TransactionRecordBean> getTransactionRecord(@FieldMap Map<String, Object> params);


        /**
         * liveId and recordId are primitive longs, so both always appear in the query.
         * userDefinedContent is percent-encoded by Retrofit and left out when null.
         */
        @GET("sms/userDefinedTemplate")
        Call<UserDefinedTemplateBean> getUserDefinedTemplate(@Query("liveId") long liveId, @Query("userDefinedContent") String userDefinedContent,@Query("recordId") long recordId);

        /**
         * Uses the same path and form field as getDistributorHomepage below. The two differ only
         * in the bean type Gson parses the response into.
         */
        @FormUrlEncoded
        @POST("mgt/order_goods/distributorHomepage")
        Call<NumStatisticsEntity> distributorHomepage(@Field("type")String type);

        /**
         * A GET performs this deletion, identified by the tkOrderId query value, and the
         * interceptor treats it like any other GET.
         */
        @GET("mgt/order_goods/refundRecord/delRefundRecord")
        Call<BaseJSON> getAfterSaleOrderDelete(@Query("tkOrderId") String tkOrderId);

        @GET("mgt/order_goods/refundRecord/getRefundRecord")
        Call<AfterSaleOrderDetailBean> getAfterSaleOrderDetail(@Query("tkOrderId") String tkOrderId);

        @POST("mgt/order/afterSaleOrderLists")
        Call<AfterSaleOrderListBean> getAfterSaleOrderList(@Body AfterSaleOrderListBean.UpData upData);

        @FormUrlEncoded
        @POST("mgt/order_goods/distributorHomepage")
        Call<DistributorHomepageBean> getDistributorHomepage(@Field("type")String type);

        /**
         * The form fields come from the map. Which values the interceptor appends depends on
         * whether an authorization value is already stored; the anonymous suffix adds only source,
         * vno and kecode.
         */
        @FormUrlEncoded
        @POST("login")
        Call<RegisterRedNetBean> loginRedNet(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/bindingAccount")
        Call<RegisterRedNetBean> loginNetBind(@FieldMap Map<String, Object> params);

        @POST("api/clientRegistration")
        Call<RegisterRedNetBean> registerNetBind(@Body JsonObject body);

        /**
         * mobile is sent as a query parameter of a GET, so it appears in the request URL.
         */
        @GET("sendMsgLogin")
        Call<SendMsgBean> sendMessage(@Query("mobile")String mobile);

        @GET("sendBindPhoneMsg")
        Call<SendMsgBean> sendBindPhoneMsg(@Query("mobile") String mobile);

        /**
         * Unlike sendMessage, this variant posts mobile as a form field.
         */
        @FormUrlEncoded
        @POST("api/sendCode")
        Call<SendMsgBean> sendMessageBind(@Field("mobile")String mobile);

        @GET("isSupplier/{orgId}")
        Call<IsSupplierBean> getIsSupplier(@Path("orgId") String orgId);

        @FormUrlEncoded
        @POST("mgt/mall/specificationValues/product/queryAll")
        Call<GetGoodGroupTwoEntity> getGoodGroupSecond(@FieldMap Map<String, String> paramsA);

        @FormUrlEncoded
        @POST("mgt/mall/product/freightSelect")
        Call<ProductFreightSelectEntity> productFreightSelect(@Field("name") String name);

        @GET("api/live/queryGrouping")
        Call<QueryGroupingBean> getQueryGrouping();

        @GET("channelPromotionQRCode")
        Call<ChannelPromotionQRCodeBean> channelPromotionQRCode(@Query("orgId") String orgId,@Query("type") String type);


        @FormUrlEncoded
        @POST("channelDistributorView")
        Call<ChannelDistributorViewBean> getChannelDistributorView(@FieldMap Map<String, String> paramsA);
        @GET("judgeNewChannelButton")
        Call<JudgeNewChannelButtonBean> judgeNewChannelButton(@Query("orgId") String orgId);
        /**
         * A statistics GET with a String map. The interceptor's query values come after the map's
         * entries in the URL, because addQueryParameter appends.
         */
        @GET("mgt/order/statistics/selectOrderByOrganizerIds")
        Call<TeamMoneyListEntity> getTeamMoneyList(@QueryMap Map<String, String> params);
        @GET("api/statisticsDistributionOfGoods")
        Call<StatisticsDistributionOfGoodsEntity> statisticsDistributionOfGoods();

        @GET("api/info")
        Call<GoodShopDetailEntity> queryShopDetail(@Query("productId") String productId);

        @GET("mgt/order_goods/queryWaitSendGoods")
        Call<QueryWaitSendGoodsEntity> queryWaitSendGoods(@Query("primaryKeyOrder") String primaryKeyOrder);

        @FormUrlEncoded
        @POST("mgt/mall/specificationValues/product/querySpecificationsProductId")
        Call<QuerySpecificationsProductIdEntity> querySpecificationsProductId(@Field("productId") String productId);

        @GET("mgt/applyForWithdraw/numStatistics")
        Call<NumStatisticsEntity> numStatistics();
        @GET("sponsor/organizer/findRecruitRule")
        Call<FindRecruitRuleEntity> findRecruitRule();
        @GET("sponsor/organizer/findRecruitSwitchById")
        Call<FindRecruitSwitchByIdBean> findRecruitSwitchById(@Query("orgId") String orgId);

        @POST("mgt/order_goods/logistics")
        Call<ExpressEntity> getLogistics();

        /**
         * Object-valued map: each value's toString becomes the query text, so an Integer 2 is sent
         * as 2.
         */
        @GET("api/live/liveList")
        Call<MyLiveRoomBean> getLiveList(@QueryMap Map<String,Object> params);
        @GET("api/live/getAdLiveMessage")
        Call<LiveRoomInfoBean> getLiveRoom(@Query("id") int id);

        @GET("api/live/getLiveStatus")
        Call<BaseJSON> getLiveStatus(@Query("roomId") int id);
        @GET("api/live/video/liveVideoDelete")
        Call<BaseJSON> getLiveVideoDelete(@Query("id")int liveId);
        @GET("api/live/video/liveUpload")
        Call<BaseJSON> getLiveUpload(@Query("liveId")int liveId);
        @FormUrlEncoded
        @POST("mgt/adVideo/cancelOrDelete")
        Call<BaseJSON> getCancelOrDelete(@FieldMap Map<String, String> params);
        @GET("api/live/video/getBrowseDetail")
        Call<BrowseDetailBean> getBrowseDetail(@QueryMap Map<String,Object> params);


        @GET("api/live/delLiveProduct")
        Call<BaseJSON> getdelLiveProduct(@Query("liveId") int liveId,@Query("id") int id);

        /**
         * groupId is a boxed Long, so passing null drops that parameter from the URL. liveId, an
         * int, is always sent.
         */
        @GET("api/live/getLiveProductCount")
        Call<LiveProductTjBean> getdelLiveProductTj(@Query("liveId") int liveId, @Query("groupId") Long groupId);


        @GET("api/live/video/getMyIncomeStatics")
        Call<MyIncomeStaticsBean> getMyIncomeStatics(@Query("orgId") String orgId);

        /**
         * Shares its path and parameters with getLiveOnlineEnd. The two differ only in the
         * response bean, so the caller picks the method matching the type value it sends.
         */
        @GET("api/live/liveOnline")
        Call<StartLiveRoomBean> getLiveOnlineStart(@Query("type") int type, @Query("roomId") int roomId);

        @GET("api/live/liveOnline")
        Call<LiveOnLineEndBean> getLiveOnlineEnd(@Query("type") int type, @Query("roomId") int roomId);
        @GET("performer/videoByOrgId")
        Call<VideoByOrgIdBean> getVideoByOrgId(@Query("orgId") String orgId);
        /**
         * Both editTLive methods post to one path with different body beans, and Gson serializes
         * whichever bean is passed.
         */
        @POST("api/live/editTLive")
        Call<CreateLiveRoomBean> getNewBuildVideoRoom(@Body NewBuildVideoRoomBean newBuildVideoRoomBean);

        @POST("api/live/editTLive")
        Call<CreateLiveRoomBean> getNewBuildLiveRoom(@Body NewBuildLiveRoomBean newBuildVideoRoomBean);

        @GET("api/live/getTheNumberAndLikesOfTheLiveRoom")
        Call<TheNumberAndLikesBean> getTheNumberAndLikes(@Query("id") int id);

        @GET("api/live/isSelfOperatedShop")
        Call<StringEntity> getIsSelfOperatedShop();
        @GET("api/live/isEspecially")
        Call<StringEntity> getIsEspecially();

        @GET("api/live/selfSupportProductList")
        Call<SelfProductBean> getSelfSupportProductList(@QueryMap Map<String, Object> paramsA);

        @GET("api/live/pushGoods")
        Call<PushGoodsBean> getPushGoods(@QueryMap Map<String, Object> paramsA);

        @FormUrlEncoded
        @POST("mgt/order_goods/courierInfo")
        Call<ShunfengEntity> getCourierInfo(@Field("orderId") String orderId);

        @FormUrlEncoded
        @POST("mgt/mall/productSpecItem/queryProSpeItems")
        Call<ProSpeItems> getProSpeItems(@FieldMap Map<String, String> paramsA);
        @GET("api/live/video/queryAdVideoByLiveId")
        Call<LiveVideoSelectedBean> getLiveVideoSelected(@QueryMap Map<String,Object> paramsA);
        @POST("api/live/video/liveAdVideoList")
        Call<LiveVideoListBean> getLiveVideoList(@Body LiveVideoListBean.UpData upData);
        @POST("api/live/video/livePosterList")
        Call<VideoPosterBean> getLivePosterList(@Body VideoPosterBean.UpData upData);
        @GET("api/live/video/livePosterTag")
        Call<LiveVideoTagBean> getLivePosterTag();
        @GET("api/live/video/editSharedVideo")
        Call<BaseJSON> getEditSharedVideo(@Query("liveId") int liveId,@Query("type") int type);
        @POST("api/live/video/getLiveIncome")
        Call<StringEntity> getLiveIncome();
        @GET("api/live/queryCountInvalidVideos")
        Call<CountInvalidVideoBean> getQueryCountInvalidVideos(@Query("liveId") int liveId);
        @GET("api/live/new/getLiveProductList")
        Call<AlreadyProductListBean> getLiveProductList(@QueryMap Map<String,Object> paramsA);
        @GET("api/live/getLiveProductList")
        Call<AlreadyProductListBean> getAlreadyProductList(@QueryMap Map<String,Object> paramsA);
        @GET("api/fanFissionList")
        Call<FissionProductBean> getFanFissionList(@QueryMap Map<String,Object> paramsA);
        @GET("api/live/video/getBrowseDetailList")
        Call<BrowseDetailBean> getBrowseDetailList(@QueryMap Map<String,Object> paramsA);
        /**
         * AddProductBean.UpData is the JSON body for this endpoint and the next three; only the
         * path differs.
         */
        @POST("api/live/commoditySorting")
        Call<BaseJSON> getCommoditySorting(@Body AddProductBean.UpData upData);
        @POST("api/live/video/commoditySorting")
        Call<BaseJSON> getVideoCommoditySorting(@Body AddProductBean.UpData upData);
        @POST("api/live/insertLiveProduct")
        Call<BaseJSON> getAddProduct(@Body AddProductBean.UpData upData);
        @POST("api/live/video/liveAdVideoAdd")
        Call<BaseJSON> getAddVideo(@Body AddProductBean.UpData upData);
        @GET("api/live/new/queryAdVideoByLiveId")
        Call<VideoSortBean> getQueryAdVideoByLiveId(@QueryMap Map<String,Object> paramsA);
        @GET("api/live/video/getLookDetailList")
        Call<BrowseDetailBean> getLookDetailList(@QueryMap Map<String,Object> paramsA);
        @GET("api/live/video/getchannelDetailList")
        Call<ChannelDetailListBean> getchannelDetailList(@QueryMap Map<String,Object> paramsA);
        @GET("api/live/setPrice")
        Call<BaseJSON> getSetPrice(@QueryMap Map<String,Object> paramsA);

        @POST("api/live/video/exchangeCoin")
        Call<StringEntity> getExchangeCoin();
        @GET("api/live/video/exchangeCoinList")
        Call<ExchangeCoinListBean> getExchangeCoinList(@QueryMap Map<String,Object> paramsA);

        @GET("api/live/getLive")
        Call<LiveBean> getLive(@Query("id") long id,@Query("type") int type);
        @GET("sponsor/organizer/queryOrgStatus")
        Call<QueryOrgStatusBean> queryOrgStatus(@Query("orgId") String orgId);

        @GET("performer/performerInfo")
        Call<PerformerInfoBean> getPerformerInfo(@QueryMap Map<String,Object> paramsA);

        @GET("performer/commissionRule")
        Call<StringEntity> getCommissionRule();
        @GET("mgt/order/statistics/querySelfOrderCount")
        Call<QuerySelfOrderCountBean> querySelfOrderCount(@Query("orgId") String orgId);

        @GET("mgt/order/statistics/selectOrderByOrganizerCount")
        Call<TeamMoneyValueEntity> getTeamMoneyValue();

        @GET("info")
        Call<MiniAppInfoEntity> getinfo(@Query("orgId") String orgId);

        @GET("inactivePeriod")
        Call<InactivePeriodEntity> inactivePeriod(@QueryMap Map<String, String> paramsA);

        @GET("mgt/order/statistics/selectOrganizerHead")
        Call<NumStatisticsEntity> invitationIncomeHead();

        @GET("mgt/order/statistics/selectOrganizerRelation")
        Call<InvitationIncomeListEntity> invitationIncomeList(@QueryMap Map<String, String> paramsA);

        @GET("mgt/order/statistics/findRuleByDistributorId")
        Call<InvitationGuanggaoEntity> findRuleByDistributorId(@Query("type") int type);

        @GET("mgt/order/statistics/selectOrderRewardRulesByOrgId")
        Call<InvitationIncomeValueEntity> invitationIncomeValue();

        @GET("mgt/order/statistics/findProfit")
        Call<FindProfitEntity> findProfit();

        @FormUrlEncoded
        @POST("mgt/mall/category/findParentId")
        Call<FindParentIdEntity> findParentId(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("mgt/order_goods/orderDel")
        Call<DeleteOrderBean> deleteOrder(@Field("orderId") String orderId);

        @GET("mgt/order_goods/queryLogisticInfo")
        Call<QueryLogisticInfoEntity> queryLogisticInfo(@Query("orderId") String orderId);

        @GET("mgt/order/statistics/supplierShipmentStatusCount")
        Call<NumStatisticsEntity> supplierShipmentStatusCount();

        @POST("mgt/mall/product/insertProduct")
        Call<InsertProductFirst> insertProductFirst(@Body InsertProductFirst.UpData upData);
        /**
         * A List body is serialized as a JSON array of UpData objects.
         */
        @POST("mgt/mall/specificationValues/product/insertBatch")
        Call<InsertBatchEntity> insertBatch(@Body List<InsertBatchEntity.UpData> upData);

        @POST("mgt/mall/productSpecItem/updateProductSpecItem")
        Call<UpdateProductSpecItemNewEntity> updateProductSpecItemNew(@Body List<UpdateProductSpecItemNewEntity.UpData> upData);
        //更新
        @POST("mgt/mall/product/updateProduct")
        Call<UpdateProductEntity> updateProduct(@Body UpdateProductEntity.UpData upData);

        @POST("mgt/mall/product/updateItem")
        Call<UpdateItemBean> updateItem(@Body UpdateItemBean.UpData upData);
        @GET("mgt/mall/product/selectImageListProductById")
        Call<ImageListProductByIdEntity> selectImageListProductById(@Query("productId") String productId);

        /**
         * Retrofit writes the part name into Content-Disposition as name="...". The embedded
         * quotes close the name after file and add filename="file.jpeg", so the server sees a file
         * part named file. The path contains upload, so the interceptor leaves this body
         * unmodified.
         */
        @Multipart
        @POST("uploadImgActivity")
        Observable<UploadAvatarJSON> uploadAttach(@Part("file\"; filename=\"file.jpeg") RequestBody file);

        /**
         * Same endpoint and part as uploadAttach, returned as a Call instead of an Observable.
         */
        @Multipart
        @POST("uploadImgActivity")
        Call<UploadAvatarJSON> uploadAvatar(@Part("file\"; filename=\"file.jpeg") RequestBody file);


        /**
         * Uses the same part-name technique with the filename file.mp4. The path contains upload,
         * so the interceptor adds the session values to the query instead of the body.
         */
        @Multipart
        @POST("uploadVideoByPath")
        Call<UploadAvatarJSON> uploadVideo(@Part("file\"; filename=\"file.mp4") RequestBody file);

        /**
         * modifyCourier and updateOrderLogistic share ModifyCourierEntity.UpData as the body and
         * ModifyCourierEntity as the response type; only the path differs.
         */
        @POST("mgt/order_goods/modifyCourier")
        Call<ModifyCourierEntity> modifyCourier(@Body ModifyCourierEntity.UpData upData);

        @POST("mgt/order_goods/updateOrderLogistic")
        Call<ModifyCourierEntity> updateOrderLogistic(@Body ModifyCourierEntity.UpData upData);

        //获取运费模板
        @GET("mgt/freight/findById")
        Call<LogisticBean> logisticTemplate(@Query("id") String id);

        /**
         * Different path from bindPhone above (app/bindPhone versus bindPhone), with a plain
         * BaseJSON result.
         */
        @GET("app/bindPhone")
        Call<BaseJSON> LogBindPhone(@QueryMap Map<String, String> params);

        @POST("mgt/applyForWithdraw/withdrawCash")
        Call<SendApplyMsgEntity> applyWithdrawCash(@Body ApplyWithdrawCashEntity.UpData upData);

        @POST("mgt/bank/bindCardSmallAmount")
        Call<BindUnionPayEntity> bindCardSmallAmount(@Body BindUnionPayEntity.UpData upData);

        @POST("mgt/bank/bindReUnionPay")
        Call<BindReUnionPayEntity> bindReUnionPay(@Body BindReUnionPayEntity.UpData upData);

        @POST("mgt/bank/bindUnionPay")
        Call<BindUnionPayEntity> bindUnionPay(@Body BindUnionPayEntity.UpData upData);

        @POST("mgt/bank/checkAmount")
        Call<BindReUnionPayEntity> checkAmount(@Body BindReUnionPayEntity.UpData upData);

        @GET("api/checkProductPointsReward")
        Call<CheckProductPointsRewardEntity> checkProductPointsReward(@Query("productId") String productId);

        @POST("mgt/mall/product/deleteProductNew")
        Call<StartUsingEntity> deleteProductNew(@Body StartUsingEntity.UpData upData);

        /**
         * Overloaded with the next method; both post to mgt/mall/depot/list. This one sends a
         * single keyWord field and the other an arbitrary field map, and each parses into its own
         * entity.
         */
        @FormUrlEncoded
        @POST("mgt/mall/depot/list")
        Call<MallDepotListEntity> depotList(@Field("keyWord") String keyWord);

        @FormUrlEncoded
        @POST("mgt/mall/depot/list")
        Call<DepotListEntity> depotList(@FieldMap Map<String, String> params);

        @GET("mgt/bindPayLog/effectiveBindPayLog")
        Call<StringEntity> effectiveBindPayLog();

        @POST("mgt/mall/supplier/chooseGood/relations/pageQuery")
        Call<ProviderChooseProductBean> geProviderChoose(@Body DistributionChooseBean body);

        @GET("mgt/bindPayLog/getAuthenticationStatus")
        Call<AuthenticationStatusEntity> getAuthenticationStatus();

        @GET("sms/availableSmsTemplateList")
        Call<AvailableSmsTemplateListBean> getAvailableSmsTemplateList(@Query("liveId") int liveId);

        @POST("biz/common/queryBankForPage")
        Call<QueryBankEntity> getBankAndCode(@Body QueryBankEntity.UpData upData);

        @POST("mgt/bank/getBankInfo")
        Call<BankInfoEntity> getBankInfo(@Body BankInfoEntity.UpData upData);

        @POST("mgt/bank/getBankSimpleInfo")
        Call<BankInfoEntity> getBankSimpleInfo();

        /**
         * Same path as getVerifyListDetail; this one sends desensitization where the other sends
         * isEdit.
         */
        @GET("mgt/orgInfo/getRegisterAuthenticate")
        Call<VerifyDetailListBean> getBankVerifyListDetail(@Query("orgId") String orgId, @Query("desensitization") String desensitization);

        @GET("mgt/orgInfo/cancelAuthenticate")
        Call<BaseJSON> getCancelUser(@Query("orgId") String orgId);

        @GET("mgt/bank/checkIfTheCurrentUserIsAnOldUser")
        Call<TheCurrentUserIsAnOldUser> getCheckIfTheCurrentUserIsAnOldUser();

        @GET("api/live/checkLive")
        Call<BaseJSON> getCheckLive();

        @GET("api/queryClassification")
        Call<ProductTypeBean> getClassification();

        @POST("mgt/bank/clearingCorpInfoCheckMsgCode")
        Call<StringEntity> getClearingCorpInfoCheckMsgCode(@Body JsonObject body);

        @POST("mgt/bank/clearingCorpInfoSendMsgCode")
        Call<CorpInfoSendMsgCodeBean> getClearingCorpInfoSendMsgCode(@Body JsonObject body);

        @FormUrlEncoded
        @POST("api/getConfiguration")
        Call<ConfigurationBean> getConfiguration(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/getConfiguration")
        Call<ConfigurationNewBean> getConfigurationNew(@FieldMap Map<String, String> params);

        @GET("api/live/delLive")
        Call<BaseJSON> getDelLiveRoon(@Query("id") int id);

        @POST("mgt/mall/distributionApplication/pageQuerySelection")
        Call<DistributorChooseProductBean> getDistributorChoose(@Body DistributionChooseBean body);

        @POST("mgt/order_goods/distributionOrderList")
        Call<DistributorOrderListBean> getDistributorOrder(@Body DistributionBean body);

        @GET("api/live/employeeQRCodeLogin")
        Call<StringEntity> getEmployeeQRCodeLogin(@Query("type") int type, @Query("id") String id);

        @FormUrlEncoded
        @POST("mgt/mall/specificationProduct/pageQuery")
        Call<GetGoodGroupEntity> getGoodGroup(@Field("productId") String productId);

        @POST("api/live/video/liveDropOff")
        Call<BaseJSON> getLiveDropOff(@Body JsonObject body);

        @GET("api/live/video/liveVideoProductInfo")
        Call<BindProductBean> getLiveVideoProductInfo(@Query("videoId") int videoId);

        @GET("api/live/video/videoTag")
        Call<LiveVideoTagBean> getLiveVideoTag(@Query("liveId") long liveId, @Query("orgId") String orgId);

        /**
         * Shares its name with the no-argument getMiniAppInfo but targets biz/miniAppInfo, a
         * different path. Its three int query values are always present.
         */
        @GET("biz/miniAppInfo")
        Call<ShareHfBean> getMiniAppInfo(@Query("roomId") int roomId, @Query("type") int type, @Query("privatelyOwned") int privatelyOwned);

        @GET("biz/order/refundRecordAddress/modifyStatus")
        Call<BaseJSON> getModifyStatus(@Query("id") int id, @Query("type") int type);

        @GET("mgt/order_goods/refundRecord/getRefundRecordList")
        Call<NegotiationHistoryBean> getNegotiationHistory(@Query("tkOrderId") String tkOrderId);

        @GET("api/live/paidGoodsMsgList")
        Call<PaidGoodsMsgListBean> getPaidGoodsMsgList(@QueryMap Map<String, Object> paramsA);

        @GET("api/live/paidGoodsPage")
        Call<LiveOrderBean> getPaidGoodsPage(@QueryMap Map<String, Object> paramsA);

        @GET("api/live/livePage")
        Call<PrudouctListBean> getProductList(@QueryMap Map<String, Object> paramsA);

        @POST("mgt/order_goods/orderLists")
        Call<ProviderOrderListBean> getProviderOrder(@Body ProviderBean body);

        @POST("mgt/mall/supplier/chooseGood/relations/item/pageQuery")
        Call<SupplierChooseGoodBean> getQueryUserAccount(@Body RequestSupplierChooseGood body);

        @GET("biz/order/refundRecordAddress/list")
        Call<RefundRecordAddressBean> getRefundRecordAddress();

        @GET("biz/order/refundRecordAddress/getOne")
        Call<BaseJSON> getRefundRecordDetail(@Query("id") String id);

        @GET("getRegisterAuthenticate")
        Call<RegisterAuthenticateEntity> getRegisterAuthenticate(@Query("orgId") String orgId);

        @POST("mgt/bank/registerBehaviorRecord")
        Call<StringEntity> getRegisterBehaviorRecord(@Body JsonObject body);

        /**
         * The caller sets sourceType here. In the logged-in GET branch the interceptor also
         * appends sourceType=3, so the query then holds two sourceType values.
         */
        @GET("invitationCodeVerification")
        Call<InvitationCodeVerificationBean> getRegisterCodeAuth(@Query("code") String code, @Query("sourceType") int sourceType);

        @GET("getRegisterOrgInfo")
        Call<RegisterOrgInfoBean> getRegisterOrgInfo(@Query("orgId") String orgId);

        @POST("biz/order/refundRecordAddress/saveOrUpdate")
        Call<BaseJSON> getSaveOrUpdate(@Body JsonObject body);

        @POST("mgt/pabank/saveOrder")
        Call<SaveOrderBean> getSaveOrder(@Body JsonObject body);

        @GET("api/scrollMessage")
        Call<ScrollMessageBean> getScrollMessage();

        @GET("api/live/selfSupportClassification")
        Call<ProductTypeBean> getSelfSupportClassification();

        @POST("api/live/video/sharedVideo")
        Call<SharedVideoBean> getSharedVideo(@Body JsonObject body);

        @GET("api/getTPunchClockDto")
        Call<TPunchClockDto> getTPunchClockDto();

        @POST("mgt/pabank/toPay")
        Call<StringEntity> getToPay(@Body JsonObject body);

        @POST("mgt/orgInfo/registerAuthenticate")
        Call<BaseJSON> getUserInfoAuth(@Body JsonObject body);

        @GET("im/getUserSign")
        Call<UserSigBean> getUserSig(@Query("mobile") String mobile);

        @GET("mgt/orgInfo/getRegisterAuthenticate")
        Call<VerifyDetailListBean> getVerifyListDetail(@Query("orgId") String orgId, @Query("isEdit") String isEdit);

        /**
         * The two form fields build the body logisticsCompanyName=...&shipmentNumber=..., each
         * value percent-encoded by Retrofit.
         */
        @FormUrlEncoded
        @POST("biz/order/refundRecord/viewLogisticsInformation")
        Call<RefundViewLogisticsBean> getViewLogisticsInformation(@Field("logisticsCompanyName") String logisticsCompanyName, @Field("shipmentNumber") String shipmentNumber);

        @GET("performer/performerIncomeList")
        Call<performerIncomeBean> getperformerIncomeList(@QueryMap Map<String, Object> paramsA);

        @FormUrlEncoded
        @POST("api/haveAccount")
        Call<BaseIsEntity> haveAccount(@Field("type") String type);

        @FormUrlEncoded
        @POST("mgt/mall/specificationValues/product/querySpecificationsProductId")
        Call<InPageGetMsgEntity> inPageGetMsg(@Field("productId") String productId);

        @POST("mgt/mall/specificationProduct/insert")
        Call<BigInsertChangeEntity> insertAdd(@Body BigInsertChangeEntity.UpData upData);

        @POST("mgt/mall/specificationValues/product/insert")
        Call<LittleInsertChangeEntity> insertAdds(@Body LittleInsertChangeEntity.UpData upData);

        @FormUrlEncoded
        @POST("mgt/mall/specificationProduct/del/Specification")
        Call<BigInsertChangeEntity> insertDel(@FieldMap Map<String, String> params);

        /**
         * Posts to the same insertBatch path as insertBatch above, with a JSON array of
         * LittleInsertChangeEntity items instead.
         */
        @POST("mgt/mall/specificationValues/product/insertBatch")
        Call<LittleInsertChangeEntity> insertDels(@Body List<LittleInsertChangeEntity.UpData> upData);

        @POST("mgt/mall/productSpecItem/operateItem")
        Call<StartUsingEntity> operateItem(@Body StartUsingEntity.UpData upData);

        @POST("mgt/mall/product/pageQueryProduct")
        Call<PageQueryProductEntity> pageQueryProduct(@Body PageQueryProductEntity.UpData upData);

        @GET("mgt/orgInfo/platformAudit")
        Call<PlatformAuditEntity> platformAudit(@Query("orgId") String orgId);

        @POST("mgt/mall/productSpec/productUpdate")
        Call<ProductUpdateEntity> productUpdateChange(@Body ProductUpdateEntity.UpData upData);

        @GET("api/queryAccountIncomeDetails")
        Call<AccountIncomeDetail> queryAccountIncomeDetails(@QueryMap Map<String, String> params);

        @POST("mgt/bank/queryBindByMemberAcctNo")
        Call<StringEntity> queryBindByMemberAcctNo(@Body JsonObject body);

        /**
         * Overloaded with the next method on the same path. Java picks the overload from the body
         * argument's type, which also fixes the response bean.
         */
        @POST("mgt/useraccount/queryCash")
        Call<QueryCashBean> queryCash(@Body RequestQueryCashBean body);

        @POST("mgt/useraccount/queryCash")
        Call<UserAccountEntity> queryCash(@Body UserAccountEntity.UpData upData);

        @GET("mgt/mall/category/queryCategoryDefault")
        Call<QueryCategoryDefaultEntity> queryCategoryDefault();

        @FormUrlEncoded
        @POST("api/queryInvitationRecord")
        Call<QueryInvitationRecordBean> queryInvitationRecord(@FieldMap Map<String, String> params);

        @POST("biz/common/queryNodeCodeAndCity")
        Call<QueryNodeCode> queryNodeCodeAndCity(@Body QueryNodeCode.UpData upData);

        @POST("mgt/pay/bill/queryOrderForPage")
        Call<QueryOrderForPageEntity> queryOrderForPage(@Body QueryOrderForPageEntity.UpData upData);

        /**
         * Same overload pattern as queryCash: the body type chooses between UserAccountBean and
         * UserAccountEntity responses.
         */
        @POST("mgt/useraccount/queryUserAccount")
        Call<UserAccountBean> queryUserAccount(@Body RequestUserAccountBean body);

        @POST("mgt/useraccount/queryUserAccount")
        Call<UserAccountEntity> queryUserAccount(@Body UserAccountEntity.UpData upData);

        /**
         * Same overload pattern: a RegisterOrgInfoBean.ReturnDataBean body yields BaseJSON, and a
         * RegisterOrgInfoEntity.UpData body yields RegisterOrgInfoEntity.
         */
        @POST("h5/registerOrgInfo")
        Call<BaseJSON> registerOrgInfo(@Body RegisterOrgInfoBean.ReturnDataBean body);

        @POST("h5/registerOrgInfo")
        Call<RegisterOrgInfoEntity> registerOrgInfo(@Body RegisterOrgInfoEntity.UpData upData);

        /**
         * Integer map values are written with toString, so 5 becomes the field text 5.
         */
        @FormUrlEncoded
        @POST("registrationPaymentCallback")
        Call<BaseJSON> registrationPaymentCallback(@FieldMap Map<String, Integer> params);

        @POST("mgt/pabank/saveOrder")
        Call<SaveOrderEntity> saveOrder(@Body SaveOrderEntity.UpData upData);

        @GET("mgt/adVideo/seeDetails")
        Call<SeeDetailsBean> seeDetails(@Query("adVideoId") int adVideoId);

        @GET("tScreen/selectfindTScreen")
        Call<selectfindTScreenBena> selectfindTScreen();

        @GET("mgt/applyForWithdraw/sendApplyMsg")
        Call<SendApplyMsgEntity> sendApplyMsg(@Query("applicationNumber") String applicationNumber);

        @POST("mgt/mall/supplier/chooseGood/relations/settingSupplierChooseGoods")
        Call<SettingSupplierEntity> settingSupplierChooseGoods(@Body SettingSupplierEntity.UpData upData);

        @POST("mgt/mall/supplier/chooseGood/relations/deleteById")
        Call<SettingSupplierEntity> settingSupplierChooseGoodsRemove(@Body SettingSupplierEntity.UpData upData);

        @POST("mgt/mall/product/startUsingMove")
        Call<StartUsingEntity> shopStartUsing(@Body StartUsingEntity.UpData upData);

        /**
         * Mixes a query parameter with a form field: id goes into the URL, and storeRecruitSwitch
         * goes into the body as true or false.
         */
        @FormUrlEncoded
        @POST("sponsor/organizer/switchRecruit")
        Call<UpdateOrgStatusBean> switchRecruit(@Query("id") String id, @Field("storeRecruitSwitch") boolean storeRecruitSwitch);

        /**
         * The varargs array is sent as one repeated field per element, after the map's fields. For
         * example, ids "3" and "7" add ids%5B%5D=3&ids%5B%5D=7, and with no ids the body holds
         * only the map entries.
         */
        @FormUrlEncoded
        @POST("mgt/mall/depot/switchWarehouse")
        Call<BaseJSON> switchWarehouse(@FieldMap Map<String, Object> params, @Field("ids[]") String... ids);

        @POST("mgt/pabank/toPay")
        Call<PayEntity> toPay(@Body PayEntity.UpData upData);

        @POST("api/toPayPurchase")
        Call<PayEntity> toPayPurchase(@Body RequestToPayPurchaseBean body);

        @POST("mgt/bank/unBindBank")
        Call<UnBindBank> unBindBank(@Body UnBindBank.UpData upData);

        @POST("mgt/mall/productSpec/productUpdateItem")
        Call<updateChangeItem> updateChangeItem(@Body updateChangeItem.UpData upData);

        /**
         * The booleans become the texts true or false in the form body.
         */
        @FormUrlEncoded
        @POST("sponsor/organizer/updateOrgStatus")
        Call<UpdateOrgStatusBean> updateOrgStatus(@Field("orderId") String orderId, @Field("buyOpen") boolean buyOpen, @Field("leadOpen") boolean leadOpen);

        @POST("mgt/mall/supplier/chooseGood/relations/item/updateProfitMargin")
        Call<UpdateProfitMarginEntity> updateProfitMargin(@Body UpdateProfitMarginEntity.UpData upData);

        @FormUrlEncoded
        @POST("api/whetherToPayMargin")
        Call<WhetherToPayMarginBean> whetherToPayMargin(@Field("source") String source);

        /**
         * String-valued QueryMap; the next method calls a different path with Integer values.
         */
        @GET("mgt/applyForWithdraw/queryWithdrawCashForPage")
        Call<WithdrrawRecordEntity> withdrawCash(@QueryMap Map<String, String> params);

        @GET("mgt/applyForWithdraw/queryForPage")
        Call<WithdrrawRecordEntity> withdrawCashForPage(@QueryMap Map<String, Integer> params);

        /**
         * A GET carries the amount as the query value applyAmount.
         */
        @GET("mgt/applyForWithdraw/save")
        Call<BaseJSON> withdrawSave(@Query("applyAmount") String applyAmount);
    }

    /**
     * Turns the Throwable of a failed call into a toast. The checks run in order and the first
     * match wins. For example, a failure whose message contains Unable to resolve host falls
     * through to the message checks and shows the seems-disconnected-from-internet toast.
     */
    public static void processNetworkError(Context context, Throwable throwable) {
        // A throwable without a message is ignored silently, which also keeps the contains() calls
        // below from running on null.
        if (throwable == null || throwable.getLocalizedMessage() == null) {
            return;
        }
        // Checked before the exception type, so a ConnectException with this text shows the
        // service-connection-error toast instead of the network-interrupted one.
        if (throwable.getLocalizedMessage().contains("Failed to connect to")) {
            ToastUtils.showToastShort("服务连接异常，请稍后再试");
        } else if (throwable instanceof SocketTimeoutException ||
                throwable instanceof ConnectException) {
            // Timeouts and other connection exceptions are logged and reported as a network
            // interruption, asking the user to check the connection.
            Log.e("api", "接口调用失败: ---> [" + throwable.getMessage() + "]");

            ToastUtils.showToastShort("网络中断，请检查您的网络状态");
        } else {
            // Every remaining failure is logged, then matched on its message text.
            Log.e("api", "接口调用失败: ---> [" + throwable.getMessage() + "]");
            if (throwable.getMessage().contains("Failed to connect to")) {
                ToastUtils.showToastShort("似乎已断开与互联网的连接");
            } else if (throwable.getMessage().contains("Unable to resolve host")) {
                // Unresolvable host names get the same seems-disconnected-from-internet toast as
                // the failed-connect text above.
                ToastUtils.showToastShort("似乎已断开与互联网的连接");
            } else if (throwable.getMessage().contains("Use JsonReader.setLenient(true)")) {
                // malformed JSON is not shown to the user
            } else if (throwable.getMessage().contains("CertPathValidatorException")) {
                // Certificate path failures are reported as a generic service error asking the
                // user to try later.
                ToastUtils.showToastShort("服务异常，请稍后再试");
            } else {
                // Any message that matches none of the checks is shown to the user as is.
                ToastUtils.showToastShort(throwable.getMessage());
            }
        }
    }

    /**
     * Checks a Retrofit response and shows any error to the user. The return value is true only
     * when the HTTP call succeeded and the body's return code is "0000"; every other path returns
     * false.
     */
    public static Boolean processResponseError(Context context, retrofit2.Response baseJSONResponse) {
        // Without a usable context nothing is shown, and the method falls through to return false.
        if (context != null && context.getResources() != null) {
            // isSuccessful covers HTTP codes 200 to 299. Even then the body can report a business
            // failure through its return code.
            if (baseJSONResponse.isSuccessful()) {
                // The body is cast to BaseJSON, so the declared response type must be BaseJSON or
                // a subtype. An empty body or a missing return code counts as failure.
                if (baseJSONResponse.body() != null && ((BaseJSON) baseJSONResponse.body()).getReturnCode() != null &&
                        ((BaseJSON) baseJSONResponse.body()).getReturnCode().equals("0000")) {
                    return true;
                } else {
                    // Only a body with a return message is acted on; otherwise just a log line is
                    // written.
                    if (baseJSONResponse.body() != null && ((BaseJSON) baseJSONResponse.body()).getReturnMessage() != null) {
                        // Return code 10007 ends the session locally. It asks the user to log in
                        // again, writes blank values to the login keys below and closes the
                        // activities through exitAll.
                        if ("10007".equals(((BaseJSON) baseJSONResponse.body()).getReturnCode())) {
                            ToastUtils.showToastShort("请重新登录");
                            // The values written back are islog false, empty strings and user_type
                            // 0. The 401 path below clears a different pair of keys, authorization
                            // and orgId.
                            SPUtil.saveboolean("islog", false);
                            SPUtil.saveString("userId", "");
                            SPUtil.saveObjectToShare("user_data", "");
                            SPUtil.saveString("token", "");
                            SPUtil.saveString("userName", "");

                            SPUtil.saveString("per_type", "");
                            SPUtil.saveString("vip_type", "");
                            SPUtil.saveString("status_type", "");
                            SPUtil.saveInt("user_type", 0);
                            MyApplication.getInstance().exitAll();
                        } else {
                            // Any other business failure shows the server's own return message.
                            ToastUtils.showToastShort(((BaseJSON) baseJSONResponse.body()).getReturnMessage());

                            Log.i("TAG", ">>>>>>>>>>>>>>>>" + "baseJSONResponse.body().getReturnMessage()" + "  " + ((BaseJSON) baseJSONResponse.body()).getReturnMessage());
                        }
                    }else
                    {
                        // A failed body with no message gets only an error log entry, with no
                        // toast.
                        Log.e("Stareal","缺少错误信息");
                    }
                }
            } else {
                // Only HTTP 401 gets special parsing; every other non-2xx status shows the generic
                // service-error toast.
                if (baseJSONResponse.code() == 401) {
                    if (baseJSONResponse.errorBody() != null) {
                        try {
                            // errorBody().string() reads the one-shot body, so it can be read only
                            // once. The text is parsed into FourrZerOneEntity here.
                            String bodyStr = baseJSONResponse.errorBody().string();
                            FourrZerOneEntity fourAll = new Gson().fromJson(bodyStr, FourrZerOneEntity.class);
                            // The parsed status must equal the text 401 for the session to be
                            // dropped. A 401 whose JSON lacks that status shows the generic
                            // service error instead.
                            if (fourAll != null && fourAll.getStatus() != null && "401".equals(fourAll.getStatus())) {
                                ToastUtils.showToastShort(fourAll.getMessage());
                                // Blanking authorization sends later requests through the
                                // interceptor's anonymous branch, and blanking orgId empties the
                                // orgId header. Then all activities are closed and the login
                                // screen is started from the given context.
                                SPUtil.saveString("authorization", "");
                                SPUtil.saveString("orgId", "");
                                MyApplication.getInstance().exitAll();
                                context.startActivity(new Intent(context, LoginActivity.class));
                            } else {
                                ToastUtils.showToastShort("服务异常");
                            }

                        } catch (IOException e) {
                            // A read failure only prints the stack trace; no toast is shown.
                            e.printStackTrace();
                        } catch (JsonSyntaxException e) {
                            // Error text that is not valid JSON fails parsing and is reported as a
                            // generic service error.
                            ToastUtils.showToastShort("服务异常");
                        }
                    } else {
                        ToastUtils.showToastShort("服务异常");
                    }
                } else {

                    ToastUtils.showToastShort("服务异常");
                }
            }
        }
        // Reached by every path except the success case, including the 10007 and 401 logouts.
        return false;

    }
}
