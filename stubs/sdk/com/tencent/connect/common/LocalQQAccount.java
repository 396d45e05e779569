// Part of the QQ open SDK stand-in: the one local account that sign-in answers for, named by system properties
// "qq.openid", "qq.nickname", "qq.gender" and "qq.figureurl".
package com.tencent.connect.common;

public final class LocalQQAccount {

    private LocalQQAccount() {
    }

    public static String openId() {
        return System.getProperty("qq.openid", "LOCALQQOPENID0001");
    }

    public static String nickname() {
        return System.getProperty("qq.nickname", "QQ用户");
    }

    public static String gender() {
        return System.getProperty("qq.gender", "男");
    }

    public static String figureUrl() {
        return System.getProperty("qq.figureurl", "");
    }

    /** The access token issued to an openid at sign-in. */
    public static String accessToken(String openId) {
        return "token-" + openId;
    }
}
