// Stand-in for the OkGo HTTP library, which is not served here: a POST request sent through
// okhttp3 on OkGo's client with the common headers. The body is the JSON given to upJson, else a
// multipart form when files were added, else a plain form of the params.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private final String url;
    private final List<String[]> params = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();
    private String json;
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(String key, String value) {
        params.add(new String[]{key, value});
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> upJson(JSONObject jsonObject) {
        json = jsonObject.toString();
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> fileList) {
        for (File file : fileList) {
            files.add(new Object[]{key, file});
        }
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    private RequestBody body() {
        if (json != null) {
            return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        }
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) {
                multipart.addFormDataPart(p[0], p[1]);
            }
            for (Object[] f : files) {
                File file = (File) f[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart((String) f[0], file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (String[] p : params) {
            form.add(p[0], p[1]);
        }
        return form.build();
    }

    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        Request.Builder builder = new Request.Builder().url(url).post(body()).tag(tag);
        for (Map.Entry<String, String> header : okGo.getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        okGo.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException is retried here while retries remain and the call is not
                // cancelled, unlike OkGo, which retries only a socket timeout.
                if (retries++ < okGo.getRetryCount() && !call.isCanceled()) {
                    call.clone().enqueue(this);
                } else {
                    fail(e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Every status outside 2xx fails here, unlike OkGo, which fails only 404 and
                    // codes from 500 up and hands other codes to convertResponse.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + call.request().url());
                    }
                    final T body = callback.convertResponse(response);
                    okGo.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<T>(body, null));
                        }
                    });
                } catch (Throwable t) {
                    fail(t);
                } finally {
                    response.close();
                }
            }

            private void fail(final Throwable t) {
                okGo.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new Response<T>(null, t));
                    }
                });
            }
        });
    }
}
