/*
 * Fetches each request's URL with Jsoup on a shared thread pool and reports the progress and
 * result to an IHttpListener as onResponse codes. sendRequest validates the request, and then a
 * RequestTask runs three steps. onPreExecute sends code 0, plus code 4 when the network is
 * unavailable. doInBackground downloads the page's body text. onPostExecute picks cancel (3),
 * failure (2) or success (1). Each of these final paths releases the listener and the request.
 */
package com.elrilia.net;

import android.os.AsyncTask;

import com.elrilia.net.resp.BaseResponse;
import com.neo.duan.BaseAppApplication;
import com.neo.duan.net.listener.IHttpListener;
import com.neo.duan.net.request.IBaseRequest;
import com.neo.duan.utils.JSONUtils;
import com.neo.duan.utils.NetWorkUtils;
import com.neo.duan.utils.StringUtils;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class JsoupLoader {
    // One pool for every request, with 10 core threads, 50 max, a 10-second idle keep-alive and a
    // queue of 100.
    private final Executor exec = new ThreadPoolExecutor(
            10,
            50,
            10L,
            TimeUnit.SECONDS,
            new LinkedBlockingDeque<>(100)
    );

    private JsoupLoader() {}

    public static JsoupLoader getInstance(){
        return JsoupLoaderHolder.INSTANCE;
    }

    /**
     * Validation runs on the caller's thread and throws before any task exists. When 50 threads
     * are busy and 100 tasks are queued, ThreadPoolExecutor's default policy throws
     * RejectedExecutionException.
     */
    public void sendRequest(IBaseRequest request, IHttpListener listener){
        checkRequest(request);
        final RequestTask task = new RequestTask(request, listener);
        // Runs on the shared pool instead of AsyncTask's default serial executor, so up to ten
        // requests run at once rather than one after another.
        task.executeOnExecutor(exec);
    }

    /**
     * Rejects a null request and a URL that is null or blank with IllegalArgumentException.
     */
    private void checkRequest(IBaseRequest request) {
        if (request == null) {
            throw new IllegalArgumentException("http handler the request object is null");
        }
        String url = request.getApi();
        if (StringUtils.isBlank(url)) {
            throw new IllegalArgumentException("http handler the request api is null");
        }
    }

    /**
     * A static nested class, so the task keeps no reference to the loader. It holds the listener
     * and the request only until one of the final callbacks clears them.
     */
    private static class RequestTask extends AsyncTask<Void, Void, Object> {
        private IHttpListener mListener;
        private IBaseRequest mRequest;

        private RequestTask(IBaseRequest request, IHttpListener listener){
            mListener = listener;
            mRequest = request;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(mListener != null) {
                // Code 0 is always sent first when a listener exists.
                mListener.onResponse(0, null,"");
                // A missing network only adds code 4. The task is not stopped, so the fetch still
                // runs and a later failure or success still follows.
                if (!NetWorkUtils.isAvailable(BaseAppApplication.getInstance())) {
                    mListener.onResponse(4, null, "");
                }
            }
        }

        @Override
        protected Object doInBackground(Void... params) {
            Object result = null;
            if(mRequest != null) {
                try {
                    // Jsoup.connect(...).get() performs an HTTP GET and parses the reply as HTML.
                    // An IOException is printed and leaves the result null.
                    Document doc = Jsoup.connect(mRequest.getApi()).get();
                    // The body's text content is the JSON string when the server sends it as plain
                    // text.
                    result = doc.body().text();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The cancel flag is checked only after the download ends, so a cancelled request is
            // still fetched, but its result is dropped.
            if(mRequest != null && mRequest.isCanceled()){
                onCancel();
                return;
            }
            // The result is null when there is no request or the fetch threw IOException, and both
            // cases report failure.
            if(result == null) {
                onFail();
            } else {
                onSuccess(result.toString());
            }
        }

        private void onSuccess(String jsonText){
            if(mListener != null) {
                // Two-step parse: the whole text goes into the server response class, then its
                // data field goes into the request's response class. A body that is not JSON, or
                // has no data field, is reported as failure.
                Object object;
                try {
                    BaseResponse baseResponse = (BaseResponse) JSONUtils.parseObject(jsonText, mRequest.getServerResponseClazz());
                    // A null data field throws NullPointerException, which is a RuntimeException
                    // and is caught below.
                    object = JSONUtils.parseObject(baseResponse.getData().toString(), mRequest.getResponseClazz());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // onFail clears both fields, so the return keeps the null listener from being
                    // used.
                    onFail();
                    return;
                }
                mListener.onResponse(1, object, "");
            }
            // Clearing the fields stops the task from keeping the listener, and whatever it
            // references, alive after completion.
            mListener = null;
            mRequest = null;
        }

        private void onFail(){
            if(mListener != null) {
                mListener.onResponse(2, null, "");
            }
            mListener = null;
            mRequest = null;
        }

        private void onCancel(){
            if(mListener != null) {
                mListener.onResponse(3, null,"");
            }
            mListener = null;
            mRequest = null;
        }
    }

    /**
     * Loaded on the first getInstance call, and it creates the one loader and its pool.
     */
    private static class JsoupLoaderHolder{
        private static final JsoupLoader INSTANCE = new JsoupLoader();
    }
}
