package com.zennorel.dishantsheth.vu;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit behind ApiInterface. The base URL is the setting "vu.api.url" (a system property),
 * by default the server on this machine; callbacks come on the main thread.
 */
public class ApiClient {

    public static final String BASE_URL_SETTING = "vu.api.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    private static Retrofit retrofit;

    /**
     * Builds a new Retrofit only when none exists or the setting differs from the current base
     * URL, so a changed "vu.api.url" applies on the next call. Retrofit rejects a base URL whose
     * path doesn't end in "/".
     */
    public static Retrofit getApiClient() {
        String base_url = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(base_url)) {
            // Callbacks are posted to the main looper, so Callback methods may touch views
            // directly.
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(base_url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build();
        }
        return retrofit;
    }
}
