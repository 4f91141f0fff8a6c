package com.evnevan.restart.app.frame.network;

import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.frame.network.gson.converter.ResponseBodyInterceptor;
import com.evnevan.restart.app.frame.network.iml.DaoRequestListener;
import com.evnevan.restart.app.frame.tools.MLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client on the base URL of URLConstant (read once; a mode change restarts
 * the app). The logged-in user's open_id goes out as header "token". Envelopes with a code other
 * than 200 are left to DaoRequestListener, so callers get the server's code and msg.
 */
public class RequestUtils {

    private final HttpApi httpApi;

    private RequestUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    if (UserHelper.INSTANCE.hasLogin()) {
                        request = request.newBuilder().header("token", UserHelper.INSTANCE.getOpenid()).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(new ResponseBodyInterceptor() {
                    @Override
                    public Response intercept(Response response, String url, String body) {
                        MLog.d(url + " -> " + body);
                        return response;
                    }
                })
                .build();
        httpApi = new Retrofit.Builder()
                .baseUrl(URLConstant.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    public static RequestUtils getInstance() {
        return Holder.INSTANCE;
    }

    public HttpApi getHttpApi() {
        return httpApi;
    }

    /**
     * Runs the call on the io scheduler and reports to the listener on the main thread.
     */
    @SuppressWarnings("unchecked")
    public <T> void toRequest(Observable<?> observable, DaoRequestListener<T> listener) {
        ((Observable<ResponseBody>) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestSub(listener));
    }

    private static class Holder {
        static final RequestUtils INSTANCE = new RequestUtils();
    }
}
