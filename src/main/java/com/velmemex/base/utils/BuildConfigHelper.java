package com.velmemex.base.utils;

/**
 * The app's configuration. Every server address is derived from one base URL, which defaults to
 * {@link #DEFAULT_BASE_URL}, can be given by the system property {@value #SERVER_PROPERTY} and can
 * be changed at run time with {@link #setBaseUrl(String)}.
 */
public class BuildConfigHelper {
    public static final String SERVER_PROPERTY = "velmemex.server";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static final String APPLICATION_ID = "com.velmemex.educationapp";
    private static final boolean IS_CUSTOMIZED = true;
    private static final String FROM_APP = "TopEdu";
    private static final int TRAINING_ID = 1;
    private static final String HTTP_TOKEN_STR = "velmemex-sign-key";
    private static final int SDK_APP_ID = 1400000001; // the IM app id of this build (the IM SDK rejects 0)
    private static final String WECHAT_APP_SECRET = "velmemex-wechat-secret"; // with the manifest's WECHAT_APPKEY

    private static volatile String baseUrl;

    private BuildConfigHelper() {
    }

    /**
     * Base URL of the backend API, always ending with '/'.
     */
    public static String getBaseUrl() {
        String url = baseUrl;
        if (url == null) {
            url = normalize(System.getProperty(SERVER_PROPERTY));
            if (url == null) {
                url = DEFAULT_BASE_URL;
            }
        }
        return url;
    }

    /**
     * Points the app at another server, e.g. "http://127.0.0.1:9123". Null restores the default.
     */
    public static void setBaseUrl(String url) {
        baseUrl = normalize(url);
    }

    private static String normalize(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        url = url.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Base of the H5 pages, ending with '/'.
     */
    public static String getH5BaseUrl() {
        return getBaseUrl() + "h5/";
    }

    public static String getClassDetailUrl() {
        return getH5BaseUrl() + "classDetail";
    }

    public static String getClassWithCategory() {
        return getH5BaseUrl() + "classWithCategory";
    }

    public static String getH5MaterialUrl() {
        return getH5BaseUrl() + "materialLibrary";
    }

    public static String getH5NewsUrl() {
        return getH5BaseUrl() + "news";
    }

    public static String getH5SectionExamUrl() {
        return getH5BaseUrl() + "sectionExam";
    }

    public static String getKnowledgeUrl() {
        return getH5BaseUrl() + "knowledge";
    }

    public static String getAgreementUrl() {
        return getH5BaseUrl() + "agreement";
    }

    public static String getPrivacyPolicyUrl() {
        return getH5BaseUrl() + "privacyPolicy";
    }

    /**
     * SignalR hub that checks a student watches only one video at a time.
     */
    public static String getSubmitVodOnlineCheckUrl() {
        return getBaseUrl() + "hubs/vodOnlineCheck";
    }

    /**
     * Base of WeChat's sign-in web API (sns/oauth2/access_token, sns/userinfo), ending with '/'.
     * Derived from the base URL: the backend's WeChat stand-in answers under "wechat/".
     */
    public static String getWeChatApiUrl() {
        return getBaseUrl() + "wechat/";
    }

    /**
     * This app's secret on WeChat's open platform (the app id is the manifest's WECHAT_APPKEY).
     */
    public static String getWeChatAppSecret() {
        return WECHAT_APP_SECRET;
    }

    /**
     * Id of the training institution this app belongs to.
     */
    public static int getTrainingId() {
        return Integer.getInteger("velmemex.trainingId", TRAINING_ID);
    }

    public static String getApplicationId() {
        return APPLICATION_ID;
    }

    public static boolean getIsCustomized() {
        return IS_CUSTOMIZED;
    }

    /**
     * App code the H5 pages receive as "fromApp".
     */
    public static String getFromApp() {
        return FROM_APP;
    }

    /**
     * Shared secret mixed into the request signature (see HttpInterceptor).
     */
    public static String getHttpTokenStr() {
        return System.getProperty("velmemex.httpToken", HTTP_TOKEN_STR);
    }

    /**
     * App id of the instant-messaging SDK used by live chat.
     */
    public static int getSdkAppId() {
        return Integer.getInteger("velmemex.imSdkAppId", SDK_APP_ID);
    }
}
