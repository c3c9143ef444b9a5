package com.ralsarex.huijia.api;

import android.os.Handler;
import android.os.Looper;

import com.ralsarex.huijia.constants.ApiEndpoints;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one HuijiaApi once. The base URL is the system property huijia.api, else the main
 * host from ApiEndpoints.
 */
public class ApiClient {

    private static ApiClient instance;

    private final HuijiaApi service;

    private ApiClient() {
        String baseUrl = System.getProperty("huijia.api", ApiEndpoints.mainHttpsHost + "/");
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        // Scalars first, so String replies (openAndConsumeUnionPay) are read as text; RxJava2
        // serves resetToken's Observable. Callbacks run on the main thread.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(new MainThreadExecutor())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ProgressCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(HuijiaApi.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public HuijiaApi getService() {
        return service;
    }

    private static class MainThreadExecutor implements Executor {

        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }

    /**
     * Wraps each Call so that an ApiCallback's progress dialog is dismissed on every outcome, also
     * when a subclass overrides onFailure(Call, Throwable) without calling super.
     */
    private static class ProgressCallAdapterFactory extends CallAdapter.Factory {

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Call.class) {
                return null;
            }
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Call<Object>> delegate = (CallAdapter<Object, Call<Object>>)
                    retrofit.nextCallAdapter(this, returnType, annotations);
            return new CallAdapter<Object, Call<Object>>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public Call<Object> adapt(Call<Object> call) {
                    return new ProgressCall<>(delegate.adapt(call));
                }
            };
        }
    }

    private static class ProgressCall<T> implements Call<T> {

        private final Call<T> delegate;

        ProgressCall(Call<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    dismiss(callback);
                    callback.onResponse(ProgressCall.this, response);
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    dismiss(callback);
                    callback.onFailure(ProgressCall.this, t);
                }
            });
        }

        private void dismiss(Callback<T> callback) {
            if (callback instanceof ApiCallback) {
                ((ApiCallback<T>) callback).dismissProgress();
            }
        }

        @Override
        public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            return new ProgressCall<>(delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
