/*
 * Wraps one Picasso instance, backed by an OkHttp client, for loading URLs into ImageViews. Most
 * public load overloads fill in defaults (NORMAL priority, no center crop) and fall through to the
 * six-argument load or the sized load. Both of those start from the private load, which cancels
 * the view's pending request, parses the URL and sets the priority. The Target overload goes
 * straight to picasso, with no cancel, priority or sizing.
 */
package com.weldenor.commonutilityandroid.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.net.Proxy;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Holds one Picasso instance. init must run before any load or cancel, because picasso stays null until
 * then and every call goes through it.
 */
public class PicassoManager {

    public Picasso picasso;

    /**
     * Cancels any request still bound to this view before starting a new one, so a reused view
     * does not receive a late image from an earlier URL.
     */
    private RequestCreator load(String url, ImageView imageView) {
        picasso.cancelRequest(imageView);
        return picasso.load(Uri.parse(url));
    }

    public void cancel(ImageView imageView) {
        picasso.cancelRequest(imageView);
    }

    public void init(Context ctx, Interceptor interceptor){
        // Proxy.NO_PROXY makes downloads connect directly, ignoring any system proxy; the
        // interceptor sees each image request OkHttp sends.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
                .addInterceptor(interceptor)
                .build();

        Picasso.Builder builder = new Picasso.Builder(ctx);
        // Every failed load prints its stack trace here, apart from whatever the per-load Callback
        // does.
        builder.listener((picasso, uri, exception) -> {
            exception.printStackTrace();
        });
        builder.downloader(new OkHttp3Downloader(okHttpClient));
        this.picasso = builder.build();
    }

    public void loadAndCenterCrop(String url, ImageView imageView, Integer placeholderDrawable, Callback onLoadCallback) {

        load(url, imageView,
                placeholderDrawable, onLoadCallback, Picasso.Priority.NORMAL,true);
    }

    /**
     * Only the cancel from the private load and the given transformation apply here: no priority,
     * placeholder or fit.
     */
    public void load(String url, Transformation transformation, ImageView imageView, Callback callback) {
        load(url, imageView).transform(transformation).into(imageView, callback);
    }

    private RequestCreator load(String url, ImageView imageView, Picasso.Priority size) {
        RequestCreator request = load(url, imageView).priority(size);

        return request;
    }

    /**
     * Same as the interceptor variant, but with a default OkHttpClient and a listener that ignores
     * failures.
     */
    public void init(Context ctx){

        OkHttpClient okHttpClient = new OkHttpClient();
        Picasso.Builder builder = new Picasso.Builder(ctx);
        builder.listener((picasso, uri, exception) -> {});
        builder.downloader(new OkHttp3Downloader(okHttpClient));
        this.picasso = builder.build();

    }

    public void load(String url, ImageView imageView,
                     Integer placeholderDrawable, Callback onLoadCallback) {

        load(url, imageView, placeholderDrawable, onLoadCallback, Picasso.Priority.NORMAL);
    }

    public void load(String url, ImageView imageView,
                     Integer placeholderDrawable, Callback onLoadCallback, Picasso.Priority size) {

        load(url, imageView,
                placeholderDrawable, onLoadCallback, size,false);
    }

    public void load(String url, ImageView imageView,
                     Integer placeholderDrawable, Callback onLoadCallback,
                     Picasso.Priority size, boolean centerCrop) {

        RequestCreator request = load(url, imageView, size);
        // fit() waits until the view has been measured and scales the image to its bounds, so it
        // cannot be combined with resize.
        request.fit();

        if(centerCrop)
            request.centerCrop();

        // The resource id is resolved through AppCompatResources with the view's own context; a
        // null id means no placeholder is set.
        if (placeholderDrawable != null) {
            request.placeholder(AppCompatResources.getDrawable(imageView.getContext(), placeholderDrawable));
        }

        request.into(imageView, onLoadCallback);
    }

    public void load(String url, ImageView imageView, int width, int height,
                     Integer placeholderDrawable, Callback onLoadCallback, Picasso.Priority size) {

        RequestCreator request = load(url, imageView, size);
        // centerInside with onlyScaleDown keeps the aspect ratio inside width by height but never
        // enlarges: a 2000x1000 image into 500x500 becomes 500x250, while a 200x100 image stays
        // 200x100.
        request
                .resize(width, height)
                .centerInside().onlyScaleDown();

        if (placeholderDrawable != null) {
            request.placeholder(AppCompatResources.getDrawable(imageView.getContext(), placeholderDrawable));
        }

        request.into(imageView, onLoadCallback);
    }

    public void load(String url, ImageView imageView, int width, int height,
                     Integer placeholderDrawable, Callback onLoadCallback) {
        load(url,imageView,width,height,placeholderDrawable,onLoadCallback,Picasso.Priority.NORMAL);
    }

    /**
     * Picasso keeps only a weak reference to a Target, so the caller must hold it strongly until
     * it is called back.
     */
    public void load(String url, Target callback) {
        picasso.load(Uri.parse(url)).into(callback);
    }
}
