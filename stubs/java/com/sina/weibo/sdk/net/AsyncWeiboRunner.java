// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry serves: runs Weibo API
// requests. The Weibo API server can't be had, so a request goes to the URL's path on the server
// named by the system property weibo.api.url (default http://127.0.0.1:8100, the stub server):
// text values as form fields, a Bitmap as a PNG file part (the body is multipart then). It returns
// the answer's body; an HTTP error status or an I/O failure throws WeiboException. requestAsync
// does the same on a thread of its own and answers its listener on the main thread.
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AsyncWeiboRunner {

    public AsyncWeiboRunner(Context context) {
    }

    public String request(String url, WeiboParameters params, String httpMethod) {
        FormBody.Builder form = new FormBody.Builder();
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean hasBitmap = false;
        for (Map.Entry<String, Object> value : params.values.entrySet()) {
            if (value.getValue() instanceof Bitmap) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ((Bitmap) value.getValue()).compress(Bitmap.CompressFormat.PNG, 100, png);
                multipart.addFormDataPart(value.getKey(), value.getKey() + ".png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()));
                hasBitmap = true;
            } else {
                form.add(value.getKey(), (String) value.getValue());
                multipart.addFormDataPart(value.getKey(), (String) value.getValue());
            }
        }
        String server = System.getProperty("weibo.api.url", "http://127.0.0.1:8100");
        Request request = new Request.Builder().url(server + HttpUrl.get(url).encodedPath())
                .method(httpMethod, hasBitmap ? multipart.build() : form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new WeiboException("HTTP " + response.code() + ": " + httpMethod + " " + url);
            }
            return response.body().string();
        } catch (IOException e) {
            throw new WeiboException(e.getMessage());
        }
    }

    public void requestAsync(final String url, final WeiboParameters params, final String httpMethod, final RequestListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                try {
                    final String response = request(url, params, httpMethod);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(response);
                        }
                    });
                } catch (final WeiboException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onWeiboException(e);
                        }
                    });
                }
            }
        }.start();
    }
}
