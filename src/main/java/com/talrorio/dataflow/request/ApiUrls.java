/*
 * Holds the server endpoint URLs that each request class sets on its parameters, along with title
 * and web page URL pairs. Every API URL is the base URL plus a fixed path ending in a slash.
 */
package com.talrorio.dataflow.request;

public class ApiUrls {

    /**
     * This value is read from the dataflow.api system property when the class loads. The property
     * must therefore be set before first use. Assigning baseUrl later leaves the URLs below
     * unchanged, because they were already concatenated at load time.
     */
    public static String baseUrl = System.getProperty("dataflow.api", "http://api.example");


    public static String loginUrl = baseUrl + "/api/login/";

    public static String sendCaptchaUrl = baseUrl + "/api/send_captcha/";

    public static String exchangeUrl = baseUrl + "/api/exchange_dataflow/";

    public static String exchangeRecordsUrl = baseUrl + "/api/get_exchange_records/";

    public static String signinUrl = baseUrl + "/api/signin/";

    public static String signinListUrl = baseUrl + "/api/get_signin_list/";

    public static String signinRankUrl = baseUrl + "/api/get_signin_rank/";

    public static String cardPasswordInfoUrl = baseUrl + "/api/get_card_pwd_info/";

    public static String softwareUpdateUrl= baseUrl+"/api/software_update/";

    public static String serviceRulesTitle = "服务条款";
    public static String serviceRulesUrl = "http://web.example/web/pages/desc-service-rules";

    public static String rewardRulesTitle = "奖励规则";
    public static String rewardRulesUrl = "http://web.example/web/pages/desc-reward-rules";

    public static String faqTitle = "常见问题";
    public static String faqUrl = "http://web.example/web/pages/desc-questions";

    public static String exchangeRulesTitle = "流量兑换规则";
    public static String exchangeRulesUrl = "http://web.example/web/pages/desc-exchange-rules";

    public static String rechargeNotesTitle = "流量充值说明";
    public static String dataDescUrl = "http://web.example/web/pages/desc-data";
}
