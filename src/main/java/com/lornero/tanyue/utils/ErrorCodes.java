/*
 * Holds int result codes: 200 is success, 101 and 102 are network-side failures, and 993, 1001 to
 * 1004 and 1008 mark request-level errors.
 */
package com.lornero.tanyue.utils;

public class ErrorCodes {

    public static final int SUCCESS = 200;

    // 网络异常
    public static final int COMMON_HTTP_ERROR = 101;

    public static final int COMMON_ERROR = 1001;

    // 登录失败
    public static final int LOGIN_FAILED = 1002;

    // session 无效
    public static final int SESSION_INVALID = 1003;

    // 参数缺失
    public static final int PARAMS_LOSE = 1004;

    // 自定义错误码
    public static final int CUSTOM_DIFINED = 1008;

    // 需要买章节
    public static final int NEED_BUY = 993;


    // 断网
    public static final int NET_BREAK_OFF = 102;
}
