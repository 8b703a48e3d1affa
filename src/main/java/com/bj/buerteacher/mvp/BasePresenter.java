package com.bj.buerteacher.mvp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bj.buerteacher.api.Constant;
import com.bj.buerteacher.utils.T;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP work every presenter shares: a request is a form POST to a path below
 * Constant.SERVER_URL, sent off the main thread. The raw response body is handed to the callback on
 * the main thread. A failed request shows a short toast and hands the callback FAILED, an answer
 * whose ret is not "1", so that the view ends the refresh or load more that started it. After
 * onDestory() no callback runs.
 */
public class BasePresenter<V> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final String FAILED = "{\"ret\":\"0\"}";

    protected final Context context;
    protected final V view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean destroyed = false;

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    protected interface Callback {
        void onResult(String result);
    }

    /**
     * params are name and value pairs; a null value is sent as an empty one.
     */
    protected void post(final String path, final Callback callback, final Object... params) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    body = request(path, params);
                } catch (IOException e) {
                    body = null;
                }
                final String result = body;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (destroyed) {
                            return;
                        }
                        if (result == null) {
                            T.showShort(context, "网络连接失败，请稍后重试");
                        }
                        callback.onResult(result == null ? FAILED : result);
                    }
                });
            }
        });
    }

    private static String request(String path, Object... params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (form.length() > 0) {
                form.append('&');
            }
            String value = params[i + 1] == null ? "" : String.valueOf(params[i + 1]);
            form.append(URLEncoder.encode(String.valueOf(params[i]), "UTF-8")).append('=')
                    .append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(Constant.SERVER_URL + path).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    public void onDestory() {
        destroyed = true;
    }
}
