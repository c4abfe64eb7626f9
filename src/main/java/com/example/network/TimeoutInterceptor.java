/*
 * Applies per-endpoint read and write timeouts to OkHttp calls: it finds the Retrofit service
 * method from the request's Invocation tag, reads that method's ReadTimeout and WriteTimeout
 * annotations, and overrides the chain's timeouts before proceeding. Calls without the tag or
 * annotations keep the client defaults.
 */
package com.example.network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

public class TimeoutInterceptor implements Interceptor {

  @NonNull
  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    Request request = chain.request();

    Invocation invocation = request.tag(Invocation.class);
    Method method = null;
    if (invocation != null) {
      method = invocation.method();
    }

    ReadTimeout readTimeout = null;
    if (method != null) {
      readTimeout = method.getAnnotation(ReadTimeout.class);
    }

    if (readTimeout != null) {
      // withReadTimeout returns a new chain, so the reassignment is required for proceed to use
      // the override.
      chain = chain.withReadTimeout(readTimeout.duration(), readTimeout.unit());
    }

    WriteTimeout writeTimeout = null;
    if (method != null) {
      writeTimeout = method.getAnnotation(WriteTimeout.class);
    }

    if (writeTimeout != null) {
      chain = chain.withWriteTimeout(writeTimeout.duration(), writeTimeout.unit());
    }

    Response response = chain.proceed(request);
    return response;
  }

}
