// Stand-in for the QQ wallet SDK's BaseResponse.
package com.tencent.mobileqq.openpay.data.base;

/**
 * Empty in this stub; the SDK's BaseResponse carries the return code and message.
 */
public abstract class BaseResponse {
}
