package com.dorvovex.internetboxsettingslibrary.http;

import android.os.AsyncTask;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

// Wrapper for executing HttpPost requests in an AsyncTask
public class AsyncHttpPost {

    HttpPost postRequest;

    /**
     * One AsyncTask per wrapper, and an AsyncTask runs only once, so a second execute() or
     * execute(HttpPost) on the same wrapper throws IllegalStateException.
     */
    HttpPoster poster;

    HttpPostResponseListener postExecuteHandler;

    public AsyncHttpPost() {
        postRequest = new HttpPost();
        poster = new HttpPoster(this);
    }

    public AsyncHttpPost(int timeout) {
        postRequest = new HttpPost();
        poster = new HttpPoster(this, timeout);
    }

    public AsyncHttpPost(String url) {
        postRequest = new HttpPost(url);
        poster = new HttpPoster(this);
    }

    public AsyncHttpPost(HttpPost postRequest) {
        this.postRequest = postRequest;
        poster = new HttpPoster(this);
    }

    // set headers for the post request
    public void setHeaders(Map<String, String> headers) {

        for (String name : headers.keySet()) {
            postRequest.setHeader(name, headers.get(name));
        }

    }

    // sets the JSON entity of the post request
    public void setEntity(JSONObject entity) throws UnsupportedEncodingException {

        // Encodes as UTF-8, like the explicit UTF-8 bytes of
        // HttpRequestFactory.getPostWithAuthorization.
        StringEntity jsonEntity = new StringEntity(entity.toString(), "UTF-8");
        postRequest.setEntity(jsonEntity);

    }

    // sets the URI for the post request
    public void setURI(String uri) throws URISyntaxException {
        postRequest.setURI(new URI(uri));
    }

    // execute the post request
    public void execute() {
        // The thread pool lets several posts run in parallel instead of queueing on AsyncTask's
        // serial default.
        poster.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, postRequest);
    }

    // Execute a completely arbitrary post request
    public void execute(HttpPost request) {
        // Sends the given request, not postRequest, so headers and entity set through this wrapper
        // are not applied.
        poster.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }

    // define custom behavior of the actions to do when the post request is completed
    public void setHandler(HttpPostResponseListener handler) {
        postExecuteHandler = handler;
    }

    /**
     * Both callbacks run on the main thread, from onPostExecute.
     */
    public static interface HttpPostResponseListener {

        // called if the POST request returned a response
        public void onResponseReceived(HttpResponse response);

        // called if executing the POST request threw an exception
        public void onException(Exception e);

    }

    // the actual AsyncTask for executing the request
    private static class HttpPoster extends AsyncTask<HttpPost, Void, HttpResponse> {

        // the wrapper
        AsyncHttpPost asyncPost;

        // the thrown exception, if any
        Exception e;

        /**
         * Used unless the timeout constructor is called; differs from
         * HttpClientFactory.DEF_TIMEOUT of 10000.
         */
        int timeout = 15000;

        public HttpPoster(AsyncHttpPost asyncPost) {
            this.asyncPost = asyncPost;
        }

        public HttpPoster(AsyncHttpPost asyncPost, int timeout) {
            this.asyncPost = asyncPost;
            this.timeout = timeout;
        }

        @Override
        protected HttpResponse doInBackground(HttpPost... posts) {

            if (posts.length != 1) {
                // can only handle a single request
                throw new IllegalArgumentException();
            }

            HttpClient client = HttpClientFactory.getDefaultClient(timeout);

            HttpResponse response;
            // Every exception, checked or runtime, is kept for onPostExecute and the response
            // becomes null.
            try {
                response = client.execute(posts[0]);
            } catch (Exception e) {
                this.e = e;
                response = null;
            }

            return response;

        }

        @Override
        protected void onPostExecute(HttpResponse response) {

            // check if the post execute handler was set
            if (asyncPost.postExecuteHandler != null) {
                // A stored exception wins; otherwise the response goes to the listener. With no
                // handler set, the result is dropped.
                if (e == null) {
                    asyncPost.postExecuteHandler.onResponseReceived(response);
                } else {
                    asyncPost.postExecuteHandler.onException(e);
                }
            }

        }

    }

}
