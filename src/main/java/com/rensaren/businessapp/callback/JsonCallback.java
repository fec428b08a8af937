/*
 * Network callback base whose convertResponse parses the HTTP response body into T with a default
 * Gson, so JSON keys map to field names unchanged.
 */
package com.rensaren.businessapp.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 把响应体按匿名子类的泛型参数用 Gson 解析。result 非 0 仍交给 onSuccess，由调用方处理。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        // T comes from the subclass's generic superclass, so the callback must be a direct
        // subclass with a concrete type argument, as in new JsonCallback<LoginBean>() { ... };
        // otherwise this cast fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().charStream(), type);
    }
}
