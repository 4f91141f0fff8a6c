package com.evnevan.restart.app.frame.network.gson;

/**
 * Envelope of every API response: {"code":200,"msg":"…","data":…}; code 200 means success.
 */
public class BaseData<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
