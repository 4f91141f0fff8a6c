package com.evnevan.restart.app.frame.network.iml;

import androidx.annotation.NonNull;

import com.evnevan.restart.app.frame.network.gson.BaseData;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Parses the raw body as BaseData of the given type: code 200 with data gives onSuccess(data),
 * anything else onFail(code, msg). A DaoRequestListener<String> whose onSuccess(String) is
 * overridden also overrides onSuccess(String result) here, so it receives the raw body instead.
 */
public abstract class DaoRequestListener<T> implements RequestListener {
    private static final String ERR_TIP = "当前服务异常，请稍后重试";
    private final Type type;

    public DaoRequestListener(Type type) {
        this.type = type;
    }

    public abstract void onSuccess(@NonNull T data);

    public abstract void onFail(@NonNull String code, @NonNull String msg);

    @Override
    public void onSuccess(String result) {
        BaseData<T> base;
        try {
            base = new Gson().fromJson(result, type);
        } catch (RuntimeException e) {
            onFail("-100", ERR_TIP);
            return;
        }
        if (base == null) {
            onFail("-100", ERR_TIP);
        } else if (base.getCode() != 200 || base.getData() == null) {
            // A success without data is a failure too: every onSuccess takes non-null data.
            onFail(String.valueOf(base.getCode()), base.getMsg() == null ? ERR_TIP : base.getMsg());
        } else {
            onSuccess(base.getData());
        }
    }

    @Override
    public void onFault(String code, String msg) {
        onFail(code == null ? "-14" : code, msg == null ? ERR_TIP : msg);
    }
}
