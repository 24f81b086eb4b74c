/*
 * Wraps each response in a status code, a message and a payload of type T; a raw BaseResult
 * carries an untyped payload.
 */
package com.lornero.tanyue.bean.result;

public class BaseResult<T> {
    int code;
    String message;
    T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
