/*
 * Pairs a static getter and setter for each setting over one private SharedPreferences file. Every
 * getter returns a fixed default when its key was never stored: null for Strings, false for most
 * booleans, true for firstEnter, and 0 for ints. The class holds no state of its own and reads the
 * file through the Context it is given. Each key literal appears once in a getter and once in a
 * setter and must match exactly, or the setter writes a key the getter never reads.
 */
package com.evteto.changmao.chebangyang.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的登录状态、用户信息、定位和页面标记（SharedPreferences）
 */
public class SharedPreferencesUtils {

    /**
     * Changing this name points every method at a different, empty file, so all getters fall back
     * to their defaults.
     */
    private static final String FILE_NAME = "chebangyang";

    /**
     * MODE_PRIVATE keeps the file to this app. The framework caches one instance per file name, so
     * calling this on each access still gives every method the same in-memory map.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否已登录
     */
    public static boolean getLogin(Context context) {
        // False until putLogin has stored a value.
        return sp(context).getBoolean("login", false);
    }

    public static void putLogin(Context context, boolean value) {
        // apply() updates the in-memory map at once, so a following getLogin sees the new value.
        // The disk write happens in the background and reports no failure.
        sp(context).edit().putBoolean("login", value).apply();
    }

    /**
     * 登录令牌
     */
    public static String getTokenId(Context context) {
        // Null when no token was stored, so callers must handle null before using it.
        return sp(context).getString("tokenId", null);
    }

    public static void putTokenId(Context context, String value) {
        // Passing null removes the key, after which the getter returns its null default again; the
        // same holds for every String setter here.
        sp(context).edit().putString("tokenId", value).apply();
    }

    /**
     * 登录账号
     */
    public static String getLoginName(Context context) {
        return sp(context).getString("loginName", null);
    }

    public static void putLoginName(Context context, String value) {
        sp(context).edit().putString("loginName", value).apply();
    }

    /**
     * 昵称
     */
    public static String getUserName(Context context) {
        // The nickname and the login account are stored under separate keys and are never read in
        // place of each other.
        return sp(context).getString("userName", null);
    }

    public static void putUserName(Context context, String value) {
        sp(context).edit().putString("userName", value).apply();
    }

    /**
     * 性别 1 男 2 女
     */
    public static String getUserSex(Context context) {
        return sp(context).getString("userSex", null);
    }

    public static void putUserSex(Context context, String value) {
        sp(context).edit().putString("userSex", value).apply();
    }

    /**
     * 头像地址
     */
    public static String getUserPhoto(Context context) {
        return sp(context).getString("userPhoto", null);
    }

    public static void putUserPhoto(Context context, String value) {
        sp(context).edit().putString("userPhoto", value).apply();
    }

    /**
     * 手机号
     */
    public static String getUserPhone(Context context) {
        return sp(context).getString("userPhone", null);
    }

    public static void putUserPhone(Context context, String value) {
        sp(context).edit().putString("userPhone", value).apply();
    }

    /**
     * 是否已设支付密码 0 否 1 是
     */
    public static int getUserPay(Context context) {
        // getInt throws ClassCastException if the key was ever stored as another type, so every
        // write to userPay must go through this int setter.
        return sp(context).getInt("userPay", 0);
    }

    public static void putUserPay(Context context, int value) {
        sp(context).edit().putInt("userPay", value).apply();
    }

    /**
     * 钱包余额
     */
    public static String getUserMoney(Context context) {
        // Wallet values are stored as Strings, matching how the user info reply carries them, and
        // are null until first stored.
        return sp(context).getString("userMoney", null);
    }

    public static void putUserMoney(Context context, String value) {
        sp(context).edit().putString("userMoney", value).apply();
    }

    /**
     * 返现余额
     */
    public static String getUserCashBackMoney(Context context) {
        return sp(context).getString("userCashBackMoney", null);
    }

    public static void putUserCashBackMoney(Context context, String value) {
        sp(context).edit().putString("userCashBackMoney", value).apply();
    }

    /**
     * 最低提现金额
     */
    public static String getCashStartMoney(Context context) {
        return sp(context).getString("cashStartMoney", null);
    }

    public static void putCashStartMoney(Context context, String value) {
        sp(context).edit().putString("cashStartMoney", value).apply();
    }

    /**
     * 最高提现金额
     */
    public static String getCashEndMoney(Context context) {
        return sp(context).getString("cashEndMoney", null);
    }

    public static void putCashEndMoney(Context context, String value) {
        sp(context).edit().putString("cashEndMoney", value).apply();
    }

    /**
     * 提现手续费率
     */
    public static String getCashRate(Context context) {
        return sp(context).getString("cashRate", null);
    }

    public static void putCashRate(Context context, String value) {
        sp(context).edit().putString("cashRate", value).apply();
    }

    /**
     * 是否绑定 QQ
     */
    public static boolean isQQBD(Context context) {
        // The getter is isQQBD but the setter is putQQ; both use the key qqBD, which must stay
        // identical in the two.
        return sp(context).getBoolean("qqBD", false);
    }

    public static void putQQ(Context context, boolean value) {
        sp(context).edit().putBoolean("qqBD", value).apply();
    }

    /**
     * 是否绑定微信
     */
    public static boolean isWXBD(Context context) {
        // Same pairing as the QQ flag: isWXBD and putWX share the key wxBD.
        return sp(context).getBoolean("wxBD", false);
    }

    public static void putWX(Context context, boolean value) {
        sp(context).edit().putBoolean("wxBD", value).apply();
    }

    /**
     * 个人信息有改动，个人中心需刷新
     */
    public static boolean isUserInfoIsRevise(Context context) {
        // Stays true until explicitly put false; reading it does not clear it.
        return sp(context).getBoolean("userInfoIsRevise", false);
    }

    public static void putUserInfoIsRevise(Context context, boolean value) {
        sp(context).edit().putBoolean("userInfoIsRevise", value).apply();
    }

    /**
     * 首页数据需刷新
     */
    public static boolean isHomeIsRevise(Context context) {
        // Like the user-info flag, this is only cleared by putting false.
        return sp(context).getBoolean("homeIsRevise", false);
    }

    public static void putHomeIsRevise(Context context, boolean value) {
        sp(context).edit().putBoolean("homeIsRevise", value).apply();
    }

    /**
     * 默认车辆（品牌 车系 年款）
     */
    public static String getMyCar(Context context) {
        // The whole car description is a single String.
        return sp(context).getString("myCar", null);
    }

    public static void putMyCar(Context context, String value) {
        sp(context).edit().putString("myCar", value).apply();
    }

    /**
     * 所在城市 id
     */
    public static String getAreaId2(Context context) {
        // City id and city name are separate keys written by separate edits, so a reader between
        // two puts can see a new name with an old id.
        return sp(context).getString("areaId2", null);
    }

    public static void putAreaId2(Context context, String value) {
        sp(context).edit().putString("areaId2", value).apply();
    }

    /**
     * 所在城市名
     */
    public static String getCity(Context context) {
        return sp(context).getString("city", null);
    }

    public static void putCity(Context context, String value) {
        sp(context).edit().putString("city", value).apply();
    }

    /**
     * 纬度
     */
    public static String getLatitude(Context context) {
        // Coordinates are Strings; parse them before numeric use, and expect null before the first
        // location is saved.
        return sp(context).getString("latitude", null);
    }

    public static void putLatitude(Context context, String value) {
        sp(context).edit().putString("latitude", value).apply();
    }

    /**
     * 经度
     */
    public static String getLongitude(Context context) {
        return sp(context).getString("longitude", null);
    }

    public static void putLongitude(Context context, String value) {
        sp(context).edit().putString("longitude", value).apply();
    }

    /**
     * 是否首次进入
     */
    public static boolean isFirstEnter(Context context) {
        // Unlike the other booleans, this defaults to true, so a fresh install or cleared data
        // reports a first entry until putFirstEnter(false) is called.
        return sp(context).getBoolean("firstEnter", true);
    }

    public static void putFirstEnter(Context context, boolean value) {
        sp(context).edit().putBoolean("firstEnter", value).apply();
    }

    /**
     * 支付是否成功
     */
    public static boolean isPaySuccess(Context context) {
        // Stays true after a success until putPaySuccess(false) is called.
        return sp(context).getBoolean("paySuccess", false);
    }

    public static void putPaySuccess(Context context, boolean value) {
        sp(context).edit().putBoolean("paySuccess", value).apply();
    }

    /**
     * 首页底部选中的标签
     */
    public static int getMainPosition(Context context) {
        // 0 when never stored.
        return sp(context).getInt("mainPosition", 0);
    }

    public static void putMainPosition(Context context, int value) {
        sp(context).edit().putInt("mainPosition", value).apply();
    }
}
