// Stand-in for lite-http's LiteHttp: runs a JsonAbsRequest on a worker thread over
// HttpURLConnection and hands the parsed answer to the listener on the main thread.
package com.litesuits.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LiteHttp {
    private final Gson gson = new Gson();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> void executeAsync(final JsonAbsRequest<T> request) {
        executor.execute(() -> {
            Response<T> response = new Response<>();
            HttpException error = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                // Every request is sent as a JSON POST, unlike lite-http, where each request
                // carries its own method.
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                // Timeouts are fixed here rather than taken from lite-http's configuration.
                c.setConnectTimeout(5000);
                c.setReadTimeout(15000);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(gson.toJson(request.getParam()).getBytes("UTF-8"));
                }
                response.code = c.getResponseCode();
                InputStream in = response.code < 400 ? c.getInputStream() : c.getErrorStream();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; in != null && (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                response.body = buf.toString("UTF-8");
                if (response.code >= 400) {
                    throw new IllegalStateException("HTTP " + response.code);
                }
                response.result = gson.fromJson(response.body, request.getResultType());
            } catch (Exception e) {
                error = new HttpException(e.getMessage(), e);
            }
            final HttpException failure = error;
            main.post(() -> {
                HttpListener<T> listener = request.getHttpListener();
                if (listener == null) {
                    return;
                }
                if (failure == null) {
                    listener.onSuccess(response.result, response);
                } else {
                    listener.onFailure(failure, response);
                }
            });
        });
    }
}
