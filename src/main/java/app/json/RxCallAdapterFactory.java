/*
 * Plugs into Retrofit so that RxJava service methods report failures as ApiException and deliver
 * on the Android main thread. get accepts only Flowable, Single, Maybe, Observable and Completable
 * return types, builds the standard RxJava2 adapter for them, and wraps it in RxCallAdapter. adapt
 * keeps the delegate's stream, maps any error through toApiException and then switches delivery to
 * the main thread, so subscribers receive both results and mapped errors there.
 */
package app.json;

import com.weldenor.commonutilityandroid.log.Log;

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

public class RxCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Created with Schedulers.io, so calls are subscribed on the IO scheduler before the
     * main-thread switch in adapt.
     */
    public final RxJava2CallAdapterFactory rxAdapterFactory =
            RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

    public static CallAdapter.Factory create() {
        return new RxCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(type);

        boolean isFlowable = rawType == Flowable.class;
        boolean isSingle = rawType == Single.class;
        boolean isMaybe = rawType == Maybe.class;
        boolean isObservable = rawType == Observable.class;
        boolean isCompletable = rawType == Completable.class;

        // Null tells Retrofit that this factory does not handle the type, so Retrofit moves on to
        // other factories.
        if (!isFlowable && !isSingle && !isMaybe && !isObservable && !isCompletable) {
            return null;
        }

        // The delegate resolves the response type and whether the body, the Response or a Result
        // is emitted.
        return new RxCallAdapter<>(retrofit, rxAdapterFactory.get(type, annotations, retrofit));
    }

    private static class RxCallAdapter<R> implements CallAdapter<R, Object> {
        public final Retrofit retrofit;
        public final CallAdapter<R, ?> delegate;

        public RxCallAdapter(Retrofit retrofit, CallAdapter<R, ?> wrapped) {
            this.retrofit = retrofit;
            this.delegate = wrapped;
        }

        @Override
        public Type responseType() {
            // Retrofit converts the body using the delegate's type, e.g. User for Single<User>.
            return delegate.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            // The instanceof chain picks the matching operator set; after get's filter, the final
            // branch covers Observable.
            Object adapted = delegate.adapt(call);
            if (adapted instanceof Flowable) {
                return ((Flowable) delegate.adapt(call))
                        .onErrorResumeNext((Function<Throwable, Flowable>) throwable -> Flowable.error(toApiException(throwable)))
                        .observeOn(AndroidSchedulers.mainThread());
            } else if (adapted instanceof Single) {
                return ((Single) delegate.adapt(call))
                        .onErrorResumeNext((Function<Throwable, Single>) throwable -> Single.error(toApiException(throwable)))
                        .observeOn(AndroidSchedulers.mainThread());
            } else if (adapted instanceof Maybe) {
                return ((Maybe) delegate.adapt(call))
                        .onErrorResumeNext((Function<Throwable, Maybe>) throwable -> Maybe.error(toApiException(throwable)))
                        .observeOn(AndroidSchedulers.mainThread());
            } else if (adapted instanceof Completable) {
                // Completable's onErrorResumeNext takes a function returning a CompletableSource,
                // so no cast is needed here.
                return ((Completable) delegate.adapt(call))
                        .onErrorResumeNext(throwable -> Completable.error(toApiException(throwable)))
                        .observeOn(AndroidSchedulers.mainThread());
            } else {
                return ((Observable) delegate.adapt(call))
                        .onErrorResumeNext((Function<Throwable, Observable>) throwable -> Observable.error(toApiException(throwable)))
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }

        /**
         * HttpException becomes Kind.HTTP with the URL of the request that got the response. An
         * IOException, such as a timeout, becomes Kind.NETWORK after a debug log of its message.
         * Anything else becomes Kind.UNEXPECTED.
         */
        public final ApiException toApiException(Throwable throwable) {
            if (throwable instanceof HttpException) {
                Response response = ((HttpException) throwable).response();
                return ApiException.http(response.raw().request().url().toString(), response, retrofit);
            } else if (throwable instanceof IOException) {
                Log.d(this, "<ENCODED>yHsACyGcEuJGRzCj12DeUWeeu5GK0n8RUP9GQp7g5XFaOBDquIg4mVN8GVIo/OZK</ENCODED>", throwable.getMessage());
                return ApiException.network((IOException) throwable);
            } else {
                return ApiException.unexpected(throwable);
            }
        }

    }
}
