/*
 * Holds the endpoint addresses the app calls, as public static final strings. Most are formed by
 * appending a bare path to SERVICE, which ends in app/. Three (RZ_CHANGDI, YEWU, querySite) append
 * an af/ path to SERVICE_ONLINE, which is the same root without app/. Three more (DownloadAPK,
 * UPDATE_APK, UNIFIEDORDER) are complete strings on other ports and follow neither base. Each
 * value is a constant expression, so the compiler copies it into every class that reads it;
 * editing a base means those classes must be recompiled too.
 */
package com.rensaren.businessapp.net;

/**
 * 网络请求
 */

public class Urls {

    // 域名
    public static final String SERVICE = "https://www.service.example:8893/app/";              //crm        线上

    /**
     * Root without the app/ segment. Only RZ_CHANGDI, YEWU and querySite build on it, and each
     * adds af/ itself, so this value must keep its trailing slash.
     */
    public static final String SERVICE_ONLINE = "https://www.service.example:8893/";           //crm-dealer-service     线上

    /**
     * Each derived URL is SERVICE plus a path with no leading slash, so SERVICE must end in a
     * slash. For example, CONFIRM resolves to the SERVICE text followed by confirm.
     */
    public static final String CONFIRM = SERVICE + "confirm";
    /**
     * The short Chinese notes in this class sit on the line after the constant they describe, so
     * the note below BINNER belongs to it.
     */
    public static final String BINNER = SERVICE + "getStartPageImgePath";
    //广告接口

    public static final String SUBSCHEME = SERVICE + "subScheme";

    /**
     * Same pattern as the others: LOGIN is SERVICE followed by login, so it lands under the app/
     * path rather than af/.
     */
    public static final String LOGIN = SERVICE + "login";
    // 登录接口

    public static final String GETTOBECONFIRMED = SERVICE + "getTobeconfirmed";
    // 首页动态消息

    public static final String JIEDAN = SERVICE + "receiveOrder";
    // 接单

    public static final String CUIDAN = SERVICE + "reminder";
    // 催单

    public static final String DIDAXIANCHANG = SERVICE + "arrivalSiteTime";
    // 到场接口

    public static final String CONTINUEPROCESS = SERVICE + "continueProcess";
    //    继续处理接单订单

    public static final String MYSHOUYI = SERVICE + "getMyIncome";
    //获取我的收益

    public static final String MINGXI = SERVICE + "getDetailList";
    //我的明细

    public static final String FEEDBACK = SERVICE + "helpOrBack";
    //意见反馈

    public static final String RZ_CHANGDI = SERVICE_ONLINE + "af/siteCertification";
    //添加认证场地

    public static final String BAOXIU = SERVICE + "getRepairList";
    //保修列表

    public static final String WEIXIU = SERVICE + "getAfterSaleServiceList";
    //维修列表

    public static final String GET_CODE = SERVICE + "appRegSms";
    //获取验证码

    public static final String WEIXIUJINDU = SERVICE + "maintenanceProcess";
    //添加维修接口

    public static final String YEWU = SERVICE_ONLINE + "af/getIndustryType";
    //行业类型

    public static final String GUZHANGBAOXIU = SERVICE + "toFaultRepair";
    //跳转故障保修

    public static final String UPLOADIMAGE = SERVICE + "faultRepair";
    //故障保修提交

    public static final String SITE = SERVICE + "propertyCertification";
    //性质认证

    public static final String querySite = SERVICE_ONLINE + "af/getSiteCertificationInformation";

    /**
     * Built on SERVICE, unlike querySite above, which uses SERVICE_ONLINE, so the two lookups go
     * to different path roots.
     */
    public static final String queryPartner = SERVICE + "queryPartner";

    public static final String BINDALIPAY = SERVICE + "bindAlipay";
    //绑定支付宝

    public static final String GET_ALI = SERVICE + "alipayEnchashmentView";
    //获取支付宝信息

    public static final String GET_BANK = SERVICE + "bankEnchashmentView";
    //获取银行卡信息

    public static final String BINDBANK = SERVICE + "bindBank";
    //绑定银行卡

    public static final String APPLYFORCASH = SERVICE + "applyForCash";
    //申请提现

    public static final String SCORE = SERVICE + "afterSalesScore";
    //售后提交打分

    public static final String UNBUNDLING = SERVICE + "unbundling";
    //解除绑定

    public static final String PARTNER = SERVICE + "cityPartnerCertification";
    //市级合伙人认证

    public static final String SUBFEEDBACKINFO = SERVICE + "subFeedbackInfo";
    //上传图文反馈信息

    public static final String FAULTSOLVE = SERVICE + "faultSolve";
    //故障解决

    public static final String CONTINUEORDERS = SERVICE + "continueOrders";
    //继续处理曾放弃订单

    public static final String REPAIR_DETAIL = SERVICE + "getRepairDetail";
    //保修详情

    public static final String SCREENINFOBYID = SERVICE + "screenInfoById";
    //大屏详情

    public static final String DownloadAPK = "https://open.service.example:8890/app/downloadApk?appId=4";
    //下载新版本APP


    public static final String HANDLE_ONLINE = SERVICE + "getHandleType";
    //抄牌

    public static final String OnlineCity = SERVICE + "getSite";
    //获取城市

    public static final String OnlineCommit = SERVICE + "onlineApplication";
    //抄牌提交

    public static final String JIEJUEBANFA = SERVICE + "cloudRepairInfo";
    //解决办法

    public static final String UPDATE_APK = "https://open.service.example:8890/app/checkForUpdate";
    //检查更新 APK

    public static final String UNIFIEDORDER = "https://open.service.example:8892/openapi/unifiedOrder";
    //微信支付相关

    public static final String GETCITYPERSON = SERVICE + "getCityPerson";
    //获取城市人员

    public static final String GETDYNAMICMESSAGE = SERVICE + "getDynamicMessage";
    //删除动态消息

    public static final String GETPLAYINFO = SERVICE + "getPlayInfo";
    //获取打分信息

}
