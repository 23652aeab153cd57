/*
 * Lazily builds one shared Retrofit instance, with a default OkHttp client and Gson for JSON, and
 * returns it on later calls.
 */
package com.app.dailyhajiri.util;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClient {

    private static Retrofit finalretrofit;

    public static Retrofit getRetrofitFinalClient(Context context) {

        if(finalretrofit == null){


            OkHttpClient okHttpClient = new OkHttpClient.Builder().build();


            // Retrofit requires a base URL ending in a slash, so one is appended.
            finalretrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(constants.ROOT_URL + "/").client(okHttpClient)
                    .build();
        }

        return finalretrofit;

    }




}
