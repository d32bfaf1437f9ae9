/*
 * Runs form-encoded GET and POST requests. requestGet appends the encoded params as a query
 * string, requestPost sends them as the body, and both go through request. request checks
 * connectivity on the caller's thread and then runs send on a thread pool. Results and errors are
 * both posted through a main-looper Handler, so listeners run on the main thread even in the
 * immediate no-network case.
 */
package com.m3839.sdk.common.http;

import android.os.Handler;
import android.os.Looper;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;
import com.m3839.sdk.common.util.NetworkUtils;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests with HttpURLConnection on a background thread and reports on the main thread.
 * -4000: the device has no network and nothing was sent; -4001: the request failed on the way;
 * -4002: the body could not be parsed.
 */
public class HttpManager implements IHttpManager {
    public static final int CODE_NO_NETWORK = -4000;
    public static final int CODE_REQUEST_FAILED = -4001;
    public static final int CODE_PARSE_FAILED = -4002;

    /**
     * Cached pool: each request takes an idle or new thread, so concurrent requests do not queue
     * behind one another.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so posts from pool threads run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void requestGet(String url, Map<String, Object> params, Map<String, String> headers,
                           SimpleHttpRequestListener listener) {
        String query = encode(params);
        // Null or empty params add no '?'; for a map iterating a=1 then b="x y" the url becomes
        // url?a=1&b=x+y.
        request(query.isEmpty() ? url : url + "?" + query, null, headers, listener);
    }

    @Override
    public void requestPost(String url, Map<String, Object> params, Map<String, String> headers,
                            SimpleHttpRequestListener listener) {
        // A non-null body is what makes send use POST; null params encode to an empty string, so
        // the request is still a POST with an empty body.
        request(url, encode(params), headers, listener);
    }

    private void request(final String url, final String body, final Map<String, String> headers,
                         final SimpleHttpRequestListener listener) {
        // Checked before queuing, so an offline call opens no connection; CommonMananger's context
        // must already be set.
        if (!NetworkUtils.isConnected(CommonMananger.getInstance().getContext())) {
            deliverError(listener, CODE_NO_NETWORK, "网络不可用");
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    deliver(listener, send(url, body, headers));
                } catch (IOException e) {
                    deliverError(listener, CODE_REQUEST_FAILED, "网络请求失败");
                }
            }
        });
    }

    private String send(String url, String body, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // Any status other than 200, other 2xx codes included, fails before the body is read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Collects the whole body in 4 KB chunks before decoding it as UTF-8, so a multi-byte
            // character split across chunks stays intact.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private void deliver(final SimpleHttpRequestListener listener, final String json) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // onResult may throw JSONException while parsing; the same listener then gets
                    // CODE_PARSE_FAILED, so it can see onResult begin and then onError.
                    listener.onResult(json);
                } catch (JSONException e) {
                    listener.onError(CODE_PARSE_FAILED, "数据解析异常");
                }
            }
        });
    }

    private void deliverError(final SimpleHttpRequestListener listener, final int code,
                              final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(code, msg);
            }
        });
    }

    private static String encode(Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                // Key and value are encoded separately, with spaces becoming '+'; a null value
                // becomes the text null through String.valueOf.
                builder.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }
}
