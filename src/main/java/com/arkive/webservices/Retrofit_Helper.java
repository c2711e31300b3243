/*
 * Builds the Retrofit client for ApiInterface and holds the image folder URLs taken from the same
 * base URL. The base URL property is read each time getRetrofitBuilder runs, but the image URLs
 * are fixed once when the class loads. Changing the property later therefore moves API calls while
 * the image links stay on the old server.
 */
package com.arkive.webservices;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// The server is a setting: system property zalrenia.base_url (ending in "/"), by default this machine.
public class Retrofit_Helper {
    private static final String DEFAULT_URL = "http://127.0.0.1:8080/";
    /**
     * Every interface built here shares this one client and reuses its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final String images = baseUrl() + "images/";

    public static String image_url_product = images + "image_url_product/";
    public static String image_url_prof = images + "image_url_prof/";
    public static String image_url_banner = images + "image_url_banner/";
    public static String news_image_url = images + "news_image_url/";
    public static String deals_image_url = images + "deals_image_url/";
    public static String image_url_cat_icon = images + "image_url_cat_icon/";
    public static String image_url_cat = images + "image_url_cat/";
    public static String image_seller_cover = images + "image_seller_cover/";
    public static String cat_image = images + "cat_image/";
    public static String image_url_general_banner = images + "image_url_general_banner/";
    public static String image_url_sellercover = images + "image_url_sellercover/";
    public static String image_url_user = images + "image_url_user/";
    public static String service_image_url = images + "service_image_url/";
    public static String image_url_home_banner = images + "image_url_home_banner/";
    public static String image_url_brand = images + "image_url_brand/";
    public static String image_url_banner_seller = images + "image_url_banner_seller/";
    public static String image_url_home_banner_seller = images + "image_url_home_banner_seller/";

    private static String baseUrl() {
        return System.getProperty("zalrenia.base_url", DEFAULT_URL);
    }

    public ApiInterface getRetrofitBuilder() {
        // Each call builds a new Retrofit, and the builder throws if the base URL does not parse
        // or lacks a trailing "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
