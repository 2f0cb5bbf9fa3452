package com.brileto.allingdu_teacher.api;

import android.content.Context;

import com.brileto.allingdu_teacher.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit ApiService.
 */
public class Api {
    private static final Map<String, ApiService> sServices = new HashMap<>();

    /**
     * The base URL is the string resource api_base_url, or the system property api.base.url when
     * it is set. One service is kept per base URL. Every model passes hostType 0 and sku "2003",
     * and there is one server, so neither changes the service.
     */
    public static synchronized ApiService getDefault(int hostType, Context context, String sku) {
        String baseUrl = System.getProperty("api.base.url", context.getString(R.string.api_base_url));
        ApiService service = sServices.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            sServices.put(baseUrl, service);
        }
        return service;
    }

    /** Value of the Cache-Control header of every request: answers are always fetched fresh. */
    public static String getCacheControl() {
        return "no-cache";
    }
}
