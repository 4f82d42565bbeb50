package com.weldenor.commonutilityandroid.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import b.a.b.a.a_2;

import d.k.b.B;
import d.k.b.D;
import d.k.b.K;
import d.k.b.Q;
import d.k.b.T;
import d.k.b.l_2;

import java.net.Proxy;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Holds one D instance. init must run before any load or cancel, because picasso stays null until
 * then and every call goes through it.
 */
public class PicassoManager {

    public D picasso;

    /**
     * Runs the same call as cancel on the view before building a request from the parsed url, so
     * every view-based load goes through this first.
     */
    private K load(String url, ImageView imageView) {
        picasso.a(imageView);
        return picasso.a(Uri.parse(url));
    }

    public void cancel(ImageView imageView) {
        picasso.a(imageView);
    }

    public void init(Context ctx, Interceptor interceptor){
        // Proxy.NO_PROXY makes image fetches ignore any system proxy, and the caller's interceptor
        // is added to every request.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
                .addInterceptor(interceptor)
                .build();

        D.a_2 builder = new D.a_2(ctx);
        // With this init, a failed load only prints its stack trace through this listener.
        builder.a((picasso, uri, exception) -> {
            exception.printStackTrace();
        });
        builder.a(new B(okHttpClient));
        this.picasso = builder.a();
    }

    public void loadAndCenterCrop(String url, ImageView imageView, Integer placeholderDrawable, l_2 onLoadCallback) {

        load(url, imageView,
                placeholderDrawable, onLoadCallback, D.e_2.NORMAL,true);
    }

    public void load(String url, T transformation, ImageView imageView, l_2 callback) {
        load(url, imageView).a(transformation).a(imageView, callback);
    }

    private K load(String url, ImageView imageView, D.e_2 size) {
        K request = load(url, imageView).a(size);

        return request;
    }

    public void init(Context ctx){

        OkHttpClient okHttpClient = new OkHttpClient();
        D.a_2 builder = new D.a_2(ctx);
        // Unlike the other init, failures are silently ignored here and the client uses OkHttp's
        // default settings.
        builder.a((picasso, uri, exception) -> {});
        builder.a(new B(okHttpClient));
        this.picasso = builder.a();

    }

    public void load(String url, ImageView imageView,
                     Integer placeholderDrawable, l_2 onLoadCallback) {

        load(url, imageView, placeholderDrawable, onLoadCallback, D.e_2.NORMAL);
    }

    public void load(String url, ImageView imageView,
                     Integer placeholderDrawable, l_2 onLoadCallback, D.e_2 size) {

        load(url, imageView,
                placeholderDrawable, onLoadCallback, size,false);
    }

    public void load(String url, ImageView imageView,
                     Integer placeholderDrawable, l_2 onLoadCallback,
                     D.e_2 size, boolean centerCrop) {

        K request = load(url, imageView, size);
        request.d();

        if(centerCrop)
            request.a();

        // A null placeholder means none is set. Otherwise the value is resolved against the view's
        // own context.
        if (placeholderDrawable != null) {
            request.a(a_2.c(imageView.getContext(), placeholderDrawable));
        }

        request.a(imageView, onLoadCallback);
    }

    public void load(String url, ImageView imageView, int width, int height,
                     Integer placeholderDrawable, l_2 onLoadCallback, D.e_2 size) {

        K request = load(url, imageView, size);
        request
                .a(width, height)
                .b().f();

        if (placeholderDrawable != null) {
            request.a(a_2.c(imageView.getContext(), placeholderDrawable));
        }

        request.a(imageView, onLoadCallback);
    }

    public void load(String url, ImageView imageView, int width, int height,
                     Integer placeholderDrawable, l_2 onLoadCallback) {
        load(url,imageView,width,height,placeholderDrawable,onLoadCallback,D.e_2.NORMAL);
    }

    /**
     * No view is involved, so nothing is cancelled first and the result goes only to the callback.
     */
    public void load(String url, Q callback) {
        picasso.a(Uri.parse(url)).a(callback);
    }
}
