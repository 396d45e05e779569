// Stand-in for the QQ open SDK's constants (com.tencent.connect.common.Constants): the keys and request codes used.
package com.tencent.connect.common;

public class Constants {

    public static final String PARAM_ACCESS_TOKEN = "access_token";
    public static final String PARAM_EXPIRES_IN = "expires_in";
    public static final String PARAM_OPENID = "openid";

    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_APPBAR = 10102;
}
