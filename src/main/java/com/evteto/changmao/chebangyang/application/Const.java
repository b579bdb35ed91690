/*
 * Groups app-wide string constants: server endpoint URLs for each API area, plus the code values
 * for order sources, task ids, reward events, business categories and review filters. Nothing is
 * computed. Each member is a public static final String, so comparisons against incoming codes
 * need equals rather than ==. Most endpoint URLs stop at a c= controller parameter. API_QRCODE,
 * API_ACTUVITYRUlES and API_SHARED already carry an a= action, and APIPayments uses a path form
 * ending in ?.
 */
package com.evteto.changmao.chebangyang.application;

/**
 * 常量
 **/

public class Const {

    /**
     * 微信登录
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";


    /**
     * app调用接⼜地址公用地址栏
     */
    public static final String API_BASE = "https://api.carapp.example/JSCM/index.php?m=App&c=Base";

    /**
     * 用户相关APIURL
     */
    public static final String API_BASE_USER = "https://api.carapp.example/JSCM/index.php?m=App&c=APIUsers";

    /**
     * 个人中心相关APIURL
     */
    public static final String API_USER_CENTER = "https://api.carapp.example/JSCM/index.php?m=App&c=APIUsersCenter";

    /**
     * 用户首页相关APIURL
     */
    public static final String API_USER_INDEX = "https://api.carapp.example/JSCM/index.php?m=App&c=APIUserIndex";


    /**
     * 用户店铺相关APIURL
     */
    public static final String API_USER_STORE = "https://api.carapp.example/JSCM/index.php?m=App&c=APIUserStore";

    /**
     * 用户订单相关APIURL
     */
    public static final String API_BASE_USERORDER = "https://api.carapp.example/JSCM/index.php?m=App&c=APIUserOrders";
    /**
     * 用户优惠券相关APIURL
     */
    public static final String API_USER_COUPUNS = "https://api.carapp.example/JSCM/index.php?m=App&c=APIUserCoupons";

    /**
     * 用户任务中心APIURL
     */
    public static final String API_USER_TASK = "https://api.carapp.example/JSCM/index.php?m=App&c=APIUserTask";

    /**
     * 首页中心APIURL
     */
    public final static String API_BASE_URL = "https://api.carapp.example/JSCM/index.php?m=App&c=APIShops";

    /**
     * 商城
     */
    public static final String API_MALL = "https://api.carapp.example/JSCM/index.php?m=App&c=APIMall";

    /**
     * 购物车
     */
    public static final String API_USER_GROUPCART = "https://api.carapp.example/JSCM/index.php?m=App&c=APICart";
    /**
     *二维码生成
     */
    public static final String API_QRCODE = "https://api.carapp.example/cby/index.php?m=Website&c=Qrcode&a=qrCode";

    /**
     * 活动规则
     */
    public static final String API_ACTUVITYRUlES = "https://api.carapp.example/JSCM/index.php?m=WeChat&c=WeChatAPPUsersCenter&a=activityRules";
    /**
     * 二手车
     */
    public static final String API_USED_CAR = "https://api.carapp.example/JSCM/index.php?m=App&c=APIUsedCar";
    /**
     * 二手车评估
     */
    public static final String API_USED_CAR_EVALUATE = "https://api.carapp.example/JSCM/index.php?m=App&c=APIUsedCarEvaluate";
    /**
     * 新车
     */
    public static final String API_USER_CAR = "https://api.carapp.example/JSCM/index.php?m=App&c=APIUsersNewCarIntro";

    /**
     * 赏金赏车
     */
    public static final String API_BASE_NEWCAR = "https://api.carapp.example/JSCM/index.php?m=App&c=APIUsersNewCar";

    /**
     * Targets the same APIPayments controller as the path-style APIPayments constant below, but in
     * the query form with c=APIPayments.
     */
    public static final String API_BASE_PAY_MENTS = "https://api.carapp.example/JSCM/index.php?m=App&c=APIPayments";

    /**
     * 支付宝支付
     */
    public static final String APIPayments = "https://api.carapp.example/JSCM/index.php/app/APIPayments/aliPay?";

    /**
     * Endpoint for the APIWallet controller, in the same m=App query form as most URLs above.
     */
    public static final String API_WALLET = "https://api.carapp.example/JSCM/index.php?m=App&c=APIWallet";
    /**
     * 分享
     */

    public static final String API_SHARED = "https://api.carapp.example/CBY/index.php?m=Website&c=Qrcode&a=downloadAndQrcode";

    /**
     * Server-order endpoint, which is a separate controller (APIUserServerOrders) from the
     * APIUserOrders one in API_BASE_USERORDER.
     */
    public static final String API_USER_SERVER_ORDER = "https://api.carapp.example/JSCM/index.php?m=App&c=APIUserServerOrders";


    //图文
    public static final String TASKID_TUWEN = "13";
    //视频
    public static final String TASKID_SHIPIN = "14";
    //邀友
    public static final String TASKID_HAOYOU = "12";



    /***********************************业务范围*********************************/
    //自营
    public static final String ORDERFROM_ZIYING = "1";
    //团购
    public static final String ORDERFROM_TUANGOU = "2";
    //抢购
    public static final String ORDERFROM_QIANGGOU = "3";
    //积分
    public static final String ORDERFROM_JIFEN = "4";
    //到店服务
    public static final String ORDERFROM_FUWU = "5";
    //配件
    public static final String ORDERFROM_PEIJIAN = "6";
    //特惠车
    public static final String ORDERFROM_CHEAP_CAR = "7";

    /**
     * Used car order source. The order-source codes run from "1" to "8" with no gaps.
     */
    public static final String ORDERFROM_USED_CAR  = "8";




    /**
     * 积分赏金明细分类事件
     * 0:通用(领取优惠券，下单,分享店铺商品,帮人砍价,帮人拼团,秒杀购买等等 ) 商品大类为 0
     * 1：美容精洗 商品大类为1
     * 2：美容改装 商品大类为2
     * 3：美容狂喷 商品大类为3
     * 4：美容洗车 商品大类为4
     * 5：美容保养 商品大类为5
     * 6：美容换轮胎 商品大类为6
     * 7：美容换电瓶 商品大类为7
     */

    public static final String EVENT_COMMOM = "0";
    /**
     * Codes 1 to 7 here equal the BUSINESSSCOPE_ code of the same category, as the block comment
     * above states; for example, EVENT_XICHE and BUSINESSSCOPE_XICHE are both "4". Only
     * EVENT_COMMOM ("0") has no category counterpart.
     */
    public static final String  EVENT_MEIRONG = "1";
    /**
     * Category 2, matching BUSINESSSCOPE_GAIZHUANG.
     */
    public static final String  EVENT_GEIZHUANG = "2";
    /**
     * Category 3, matching BUSINESSSCOPE_ZHUANGHUANG.
     */
    public static final String  EVENT_ZHUANGHUANG = "3";
    public static final String  EVENT_XICHE = "4";
    /**
     * Category 5, matching BUSINESSSCOPE_BAOYANG.
     */
    public static final String  EVENT_BAOYANG = "5";
    /**
     * Category 6, matching BUSINESSSCOPE_HUANLUNTAI.
     */
    public static final String  EVENT_HUANLUNTAI = "6";
    /**
     * Category 7, the last one with an event code. The BUSINESSSCOPE_ values 8 to 15 have no
     * EVENT_ counterpart.
     */
    public static final String  EVENT_HUANDIANPING = "7";


    /*****************************积分赏金获取业务范围大类***********************************/
    //美容精洗
    public static final String  BUSINESSSCOPE_MEIRONG = "1";
    //改装
    public static final String  BUSINESSSCOPE_GAIZHUANG = "2";
    //狂喷
    public static final String  BUSINESSSCOPE_ZHUANGHUANG = "3";
    //洗车
    public static final String  BUSINESSSCOPE_XICHE = "4";
    //保养
    public static final String  BUSINESSSCOPE_BAOYANG = "5";
    //轮胎
    public static final String  BUSINESSSCOPE_HUANLUNTAI = "6";
    //电池
    public static final String  BUSINESSSCOPE_HUANDIANPING = "7";


    //酒园
    public static final String  BUSINESSSCOPE_JIUYUAN = "8";

    //汽车配件
    public static final String  BUSINESSSCOPE_QICHEPEIJIAN = "9";

    //二手车
    public static final String  BUSINESSSCOPE_ERSHOUCHE = "10";

    //特惠新车
    public static final String  BUSINESSSCOPE_TEHUIXINCHE = "11";

    //电子产品加装
    public static final String  BUSINESSSCOPE_DIANZICHANPINJIAZHUANG = "12";

    //增压商品
    public static final String  BUSINESSSCOPE_ZINGYINGSHANGPIIN = "13";

    //补胎
    public static final String  BUSINESSSCOPE_BUTAI = "14";

    //换泵厘
    public static final String  BUSINESSSCOPE_HUANBOLI = "15";




    /***************************商家评分**********************************
     *
     */

    //0最新 1:好评 2:中评 3：差评 4：晒图
    public static final String SCORE_ZUIXIN = "0";
    //1:好评
    public static final String SCORE_HAOPING = "1";
    //2:中评
    public static final String SCORE_ZHONGPING = "2";
    //3:差评
    public static final String SCORE_CHAPING = "3";
    //4:晒图
    public static final String SCORE_SHAITU = "4";


    /**
     * Car-type flag with the value "1". It belongs to a different code set from
     * ORDERFROM_CHEAP_CAR, which is "7", so the two are not interchangeable.
     */
    public static final String PREFERENTIALCAR = "1";//优惠车

    /**
     * The value here is "0", while the used-car order source ORDERFROM_USED_CAR is "8" and the
     * business category BUSINESSSCOPE_ERSHOUCHE is "10".
     */
    public static final String USEDCAR = "0";//二手车

}
