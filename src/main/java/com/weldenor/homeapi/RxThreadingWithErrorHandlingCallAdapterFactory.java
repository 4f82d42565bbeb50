/*
 * Wraps Retrofit's RxJava 2 call adapter so that every Rx-typed service method runs its call on
 * the io scheduler, delivers results on the Android main thread, and fails only with a
 * RetrofitException. get accepts the five Rx return types and builds the stock adapter for them
 * through the inner factory. The wrapper then takes each stream the stock adapter produced and
 * adds an error mapping followed by observeOn. Errors are therefore turned into RetrofitException
 * before they switch threads.
 */
package com.weldenor.homeapi;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Rx calls run on the io scheduler, deliver on the main thread and fail with RetrofitException.
 */
public class RxThreadingWithErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * The stock factory already subscribes each call on Schedulers.io(), so the wrapper only adds
     * the delivery thread and the error mapping.
     */
    private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

    public static CallAdapter.Factory create() {
        return new RxThreadingWithErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType != Flowable.class && rawType != Single.class && rawType != Maybe.class
                && rawType != Observable.class && rawType != Completable.class) {
            // Returning null lets Retrofit try its other factories for non-Rx return types such as
            // Call.
            return null;
        }
        return new RxCallAdapterWrapper<>(retrofit, original.get(returnType, annotations, retrofit));
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        @Override
        public Object adapt(Call<R> call) {
            // The stock adapter does the actual type work; this method only decorates the result
            // it returns.
            Object adapted = wrapped.adapt(call);
            if (adapted instanceof Flowable) {
                return ((Flowable) adapted)
                        .onErrorResumeNext((Function<Throwable, Flowable>) throwable -> Flowable.error(asRetrofitException(throwable)))
                        .observeOn(AndroidSchedulers.mainThread());
            } else if (adapted instanceof Single) {
                return ((Single) adapted)
                        .onErrorResumeNext((Function<Throwable, Single>) throwable -> Single.error(asRetrofitException(throwable)))
                        .observeOn(AndroidSchedulers.mainThread());
            } else if (adapted instanceof Maybe) {
                return ((Maybe) adapted)
                        .onErrorResumeNext((Function<Throwable, Maybe>) throwable -> Maybe.error(asRetrofitException(throwable)))
                        .observeOn(AndroidSchedulers.mainThread());
            } else if (adapted instanceof Completable) {
                return ((Completable) adapted)
                        .onErrorResumeNext(throwable -> Completable.error(asRetrofitException(throwable)))
                        .observeOn(AndroidSchedulers.mainThread());
            }
            // get admits only five types and four are handled above, so whatever reaches here is
            // an Observable.
            return ((Observable) adapted)
                    .onErrorResumeNext((Function<Throwable, Observable>) throwable -> Observable.error(asRetrofitException(throwable)))
                    .observeOn(AndroidSchedulers.mainThread());
        }

        /**
         * The check order matters: HttpException carries a response and is tested first. Network
         * IOExceptions come next, and any other throwable falls through to the unexpected case.
         */
        private RetrofitException asRetrofitException(Throwable throwable) {
            if (throwable instanceof HttpException) {
                Response<?> response = ((HttpException) throwable).response();
                // The URL is read from the request behind the raw OkHttp response, so it is the
                // address the call actually reached.
                return RetrofitException.fromHttpResponse(response.raw().request().url().toString(), response, retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.fromNetworkError((IOException) throwable);
            }
            return RetrofitException.fromUnexpected(throwable);
        }
    }
}
