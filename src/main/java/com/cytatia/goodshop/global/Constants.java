/*
 * Holds shared preference keys, request and status codes, and the server base URLs. A static block
 * picks the API, admin and mobile web bases from TYPE. Only the API base can then be replaced by a
 * system property. The page and endpoint constants below are built once, by concatenating these
 * bases during class initialization.
 */
package com.cytatia.goodshop.global;

public class Constants {
    public static final String INTENT_URL_PUSH = "intent_url_push";
    public static final String USER_DATA = "user_data";
    public static final String USER_TYPE = "user_type";
    public static final String USER_ID = "userId";
    public static final String NAME_ID = "userName";
    public static final String USER_NO = "token";
    public final static String PER_TYPE = "per_type";
    public final static String VIP_TYPE = "vip_type";
    public final static String INTROSTATUS = "status_type";
    /**
     * 0x101 is 257. An activity result must return this same code to be matched.
     */
    public static final int REQUEST_CODE_TAKE_IMAGE = 0x101;

    /**
     * Zero means success and negative values mean failures. There is no constant for -2.
     */
    public static final int PLAY_STATUS_SUCCESS = 0;
    public static final int PLAY_STATUS_INVALID_URL = -1;
    public static final int PLAY_STATUS_INVALID_PLAY_TYPE = -3;
    public static final int PLAY_STATUS_INVALID_RTMP_URL = -4;
    public static final int PLAY_STATUS_LICENSE_ERROR = -5;

    //微信登录返回的code
    public static final int wxSuccess = 1;
    public static final int wxFailure = 2;
    public static final int wxCancel = 3;

    /**
     * Stays empty unless a TYPE branch or the system property sets it.
     */
    public static String APIURL = "";

    /**
     * TYPE  1 测试  2 预发布  3 线上
     */
    public static int TYPE = 3;

    public static String MAIN_URL = "";
    public static String C_URL = "";
    static {
        // With TYPE set to 3, the third branch runs. A value outside 1 to 3 matches no case and
        // leaves all three bases empty. APIURL can still be set afterwards by the property.
        switch (TYPE) {
            case 1:
                APIURL = "http://api.staging.example/";
                MAIN_URL = "http://admin.staging.example";
                C_URL = "http://m.staging.example";
                break;

            case 2:
                APIURL = "https://api.shop.example/";
                MAIN_URL = "http://admin.staging.example";
                C_URL = "http://m.staging.example";
                break;

            case 3:
                APIURL = "https://api.shop.example/";
                MAIN_URL = "https://admin.shop.example";
                C_URL = "https://m.shop.example";
                break;


        }
        // the API server can be pointed elsewhere (the stand-in on this machine) by a setting
        APIURL = System.getProperty("goodshop.apiurl", APIURL);
    }

    /**
     * This static final is computed after the static block, because it comes later in the file. It
     * therefore sees the chosen or overridden APIURL, but later changes to APIURL do not update
     * it.
     */
    public static final String H5_SHOPSHOWDE = APIURL + "/vowDetail?id=";


    public static final String APP_ID = "YOUR_APP_ID";//开放平台小程序id请替换自己小程序对应的ID

    /**
     * Every branch ends APIURL with a slash, so the path is appended directly, for example base
     * plus "login.do".
     */
    public static final String LOGIN_REQUEST = APIURL+"login.do";
    public static final String LOGOUT_REQUEST = APIURL+"logout.do";
    /**
     * The query marks the request as coming from the Android app. It is added to the admin base
     * chosen by TYPE.
     */
    public static final String SHOWAGREEMENT =MAIN_URL+"/pages/readMe/one?app=1&isapp=1&plat=Android";
    public static final String PRIVACYAGREEMENT =MAIN_URL+"/pages/readMe/two?app=1&isapp=1&plat=Android";

    public static final String AGREEMENTONE =MAIN_URL+"/pages/user/system/fen_agreement/fen_agreement?app=1&isapp=1&plat=Android";
    public static final String AGREEMENTTWO =MAIN_URL+"/pages/user/system/gongying_agreement/gongying_agreement?isapp=1";
    /**
     * These end in "?" so that callers can append their own query parameters.
     */
    public static final String INVITATIONINCOME = MAIN_URL+"/pages/changeFeatureNew/index/index?";
    public static final String WEBSHOPPAGE = MAIN_URL+"/pages/selectionLibrary/index/index?";
    public static final String SHAREGOODDETAIL = C_URL+"/pages/goods/goodDetail/goodDetail?";
    public static final String SHARELIVEROOM = C_URL+"/pages/playLive/live/playDetail?";
    public static final String HFLIVEROOM = C_URL+"/pages/playLive/live/playBack?";
    public static final String HFSHARELIVEROOM = C_URL+"/pages/playLive/live/H5Player?";
    /**
     * This is a fixed absolute URL. TYPE and the API override do not affect it.
     */
    public static final String BANKCARDD = "https://auth.orangebank.com.cn/#/m/cDealOne";

    /**
     * This also uses the possibly overridden APIURL, with no file extension.
     */
    public static final String GETCODE =  APIURL+"getCode";

}
