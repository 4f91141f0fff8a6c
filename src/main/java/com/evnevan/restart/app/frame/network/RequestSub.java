/*
 * Turns each response from a request into callbacks on a RequestListener. onNext reads the whole
 * body as text and passes it to onSuccess. onError maps each failure type to a code and message
 * for onFault, except that HTTP statuses other than 500 and 504 that carry an error body are also
 * passed to onSuccess. onCancelProgress lets a progress indicator dispose of the subscription.
 */
package com.evnevan.restart.app.frame.network;

import android.widget.Toast;

import com.evnevan.restart.app.frame.ContextHolder;
import com.evnevan.restart.app.frame.network.iml.ProgressCancelListener;
import com.evnevan.restart.app.frame.network.iml.RequestListener;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class RequestSub extends DisposableObserver<ResponseBody> implements ProgressCancelListener {
    private RequestListener requestListener;
    /**
     * Fallback message used for SSL failures, status 504, unlisted exception types and failures
     * while handling an error.
     */
    private String errTip = "当前服务异常，请稍后重试";


    public RequestSub(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    private void showToast(String text) {
        Toast.makeText(ContextHolder.getInstance().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof SocketTimeoutException) {
                requestListener.onFault("-10", "网络连接超时");
            } else if (e instanceof ConnectException) {
                requestListener.onFault("-11", "网络连接超时");
            } else if (e instanceof SSLHandshakeException) {
                requestListener.onFault("-12", errTip);
            } else if (e instanceof HttpException) {
                final int code = ((HttpException) e).code();
                // Only 504 and 500 get fixed messages; a 401 with a body, for example, reaches
                // onSuccess as text, and one without a body reaches onFault("401", ...).
                if (code == 504) {
                    requestListener.onFault(code + "", errTip);
                } else if (code == 500) {
                    requestListener.onFault(code + "", "服务异常，请稍后重试");
                } else {
                    // Other HTTP errors carry a server payload that callers parse like a normal response
                    if (((HttpException) e).response() != null && null != ((HttpException) e).response().errorBody()) {
                        String serviceString = ((HttpException) e).response().errorBody().string();
                        requestListener.onSuccess(serviceString);
                    } else {
                        requestListener.onFault(code + "", "请求地址不存在");
                    }

                }
            } else if (e instanceof UnknownHostException) {
                requestListener.onFault("-13", "域名解析失败");
            } else {
                requestListener.onFault("-14", errTip);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            // Reached when reading the error body throws, so the listener still gets exactly one
            // fault, with code "-100".
            requestListener.onFault("-100", errTip);
        }
    }


    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            // If reading the body or onSuccess throws, the exception is only printed and the
            // listener gets no callback.
            String result = responseBody.string();
            requestListener.onSuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelProgress() {
        // The check makes repeated cancels do nothing after the first dispose.
        if (!this.isDisposed()) {
            this.dispose();
        }
    }

}
