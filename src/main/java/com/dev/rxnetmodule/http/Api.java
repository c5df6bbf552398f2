package com.dev.rxnetmodule.http;

import com.dev.rxnetmodule.upload.OkHttpManager;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the ApiService on the shared OkHttp client.
 * <p>
 * The server is the system property {@code api.base.url} (e.g. {@code -Dapi.base.url=http://127.0.0.1:8080/},
 * the backend stand-in of stubs/server); without it the app talks to {@link #DEFAULT_BASE_URL}.
 */
public class Api {
    public static final String DEFAULT_BASE_URL = "https://api.backend.example/";
    private static final String BASE_URL_PROPERTY = "api.base.url";

    private static ApiService apiService;
    private static String builtFor;

    /**
     * The service for the base URL set now; it is built again when the setting has changed.
     */
    public static synchronized ApiService getDefault() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (apiService == null || !baseUrl.equals(builtFor)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OkHttpManager.getInstance())
                    // Scalars first, so that Call<String> reads the plain text; Gson takes the rest.
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
            builtFor = baseUrl;
        }
        return apiService;
    }

    /**
     * A full URL that the code names, moved to the scheme, host and port of the {@code api.base.url}
     * setting when it is given (unchanged otherwise): url("https://upload.example/image/uploadimg")
     * gives "http://127.0.0.1:8080/image/uploadimg" under -Dapi.base.url=http://127.0.0.1:8080/.
     */
    public static String url(String url) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null) {
            return url;
        }
        HttpUrl base = HttpUrl.get(baseUrl);
        return HttpUrl.get(url).newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build()
                .toString();
    }
}
