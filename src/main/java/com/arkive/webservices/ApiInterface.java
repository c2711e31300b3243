/*
 * Declares the form-POST endpoints of the app's web service as Retrofit methods, and
 * Retrofit_Helper.getRetrofitBuilder turns this interface into a client bound to its base URL.
 * Each method only builds a Call<JsonObject>; nothing is sent until the caller runs execute or
 * enqueue. A Call runs once, so a retry needs clone(). Enqueuing with a ResponseHandler passes the
 * status code and Gson body to a ResponseCallback. Every method sends static_key as its first
 * field, and a null argument is left out of the form instead of being sent empty.
 */
package com.arkive.webservices;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

// Every request is a form POST to <base URL><method name>; org.json values are sent as their JSON text.
public interface ApiInterface {

    /**
     * Sends product_id and quantity as Strings, so a count of 3 is passed as "3"; extra1 and
     * extra2 go as two more plain fields.
     */
    @FormUrlEncoded
    @POST("addToCart")
    Call<JsonObject> addToCart(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("product_id") String product_id, @Field("quantity") String quantity, @Field("extra1") String extra1, @Field("extra2") String extra2, @Field("seller_id") String seller_id);

    /**
     * Unlike addToCart, this keys the item by stock_id and sends no extra fields.
     */
    @FormUrlEncoded
    @POST("addToCartqty")
    Call<JsonObject> addToCartqty(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("stock_id") String stock_id, @Field("quantity") String quantity, @Field("seller_id") String seller_id);

    /**
     * Sends cart_item_id with pay_mode; pay_mode is a free String, and no allowed value is checked
     * before sending.
     */
    @FormUrlEncoded
    @POST("changePaymentStatus")
    Call<JsonObject> changePaymentStatus(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("cart_item_id") String cart_item_id, @Field("pay_mode") String pay_mode, @Field("seller_id") String seller_id);

    /**
     * The three JSONArray fields are separate JSON texts, e.g. qtys [2,1] becomes qtys=%5B2%2C1%5D
     * in the body; cart_total is a plain String beside them.
     */
    @FormUrlEncoded
    @POST("checkOut")
    Call<JsonObject> checkOut(@Field("static_key") String static_key, @Field("product_ids") JSONArray product_ids, @Field("user_id") String user_id, @Field("seller_id") String seller_id, @Field("qtys") JSONArray qtys, @Field("subtotals") JSONArray subtotals, @Field("cart_total") String cart_total, @Field("name") String name, @Field("address_id") String address_id);

    /**
     * Sends four arrays (stock_ids, seller_reg_ids, qtys, prices) plus the deal_id and deal_type
     * pair; unlike checkOut it has no name field.
     */
    @FormUrlEncoded
    @POST("checkOutDeal")
    Call<JsonObject> checkOutDeal(@Field("static_key") String static_key, @Field("stock_ids") JSONArray stock_ids, @Field("user_id") String user_id, @Field("seller_reg_ids") JSONArray seller_reg_ids, @Field("qtys") JSONArray qtys, @Field("prices") JSONArray prices, @Field("cart_total") String cart_total, @Field("deal_id") String deal_id, @Field("deal_type") String deal_type, @Field("address_id") String address_id);

    /**
     * Names the entry to drop by address_id, with user_id and seller_id beside it.
     */
    @FormUrlEncoded
    @POST("deleteDeliveryAddressList")
    Call<JsonObject> deleteDeliveryAddressList(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("address_id") String address_id, @Field("seller_id") String seller_id);

    /**
     * Combines lat, lon and radius with a price range and two JSONArray filters; max_price comes
     * before min_price, so positional arguments are easy to swap.
     */
    @FormUrlEncoded
    @POST("filterProduct")
    Call<JsonObject> filterProduct(@Field("static_key") String static_key, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("cat_id") String cat_id, @Field("max_price") String max_price, @Field("min_price") String min_price, @Field("options") JSONArray options, @Field("features") JSONArray features, @Field("seller_id") String seller_id);

    /**
     * Takes both seller_reg_id and seller_id; both are Strings, so the compiler cannot catch one
     * passed for the other.
     */
    @FormUrlEncoded
    @POST("getAboutSeller")
    Call<JsonObject> getAboutSeller(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_reg_id") String seller_reg_id, @Field("seller_id") String seller_id);

    /**
     * Takes no item or paging fields, only user_id and seller_id.
     */
    @FormUrlEncoded
    @POST("getCart")
    Call<JsonObject> getCart(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_id") String seller_id);

    /**
     * Same three fields as getCart, posted to a different path.
     */
    @FormUrlEncoded
    @POST("getCategories")
    Call<JsonObject> getCategories(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_id") String seller_id);

    /**
     * Location query narrowed by cat_id, with no user_id.
     */
    @FormUrlEncoded
    @POST("getCategoryByArea")
    Call<JsonObject> getCategoryByArea(@Field("static_key") String static_key, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("cat_id") String cat_id, @Field("seller_id") String seller_id);

    /**
     * Same fields and order as getAboutSeller.
     */
    @FormUrlEncoded
    @POST("getContactSeller")
    Call<JsonObject> getContactSeller(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_reg_id") String seller_reg_id, @Field("seller_id") String seller_id);

    /**
     * Names one deal by the deal_id and deal_type pair, which checkOutDeal and postDealRating also
     * send.
     */
    @FormUrlEncoded
    @POST("getDeal")
    Call<JsonObject> getDeal(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("deal_id") String deal_id, @Field("deal_type") String deal_type, @Field("seller_id") String seller_id);

    /**
     * Location-only call with no page; loadMoreDeals sends the same fields plus page.
     */
    @FormUrlEncoded
    @POST("getDeals")
    Call<JsonObject> getDeals(@Field("static_key") String static_key, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("seller_id") String seller_id);

    /**
     * Same user_id and seller_id pair as getCart; deleteDeliveryAddressList and
     * saveDeliveryAddress act on single entries by address_id.
     */
    @FormUrlEncoded
    @POST("getDeliveryAddressList")
    Call<JsonObject> getDeliveryAddressList(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_id") String seller_id);

    /**
     * Keyed by seller_reg_id; getFilterSellers is instead a location query with cat_id.
     */
    @FormUrlEncoded
    @POST("getFilterSeller")
    Call<JsonObject> getFilterSeller(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_reg_id") String seller_reg_id, @Field("seller_id") String seller_id);

    /**
     * Paged by page as a String, e.g. page 2 sent as "2"; seller_id comes last here but third in
     * getHomeData1.
     */
    @FormUrlEncoded
    @POST("getHomeData")
    Call<JsonObject> getHomeData(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("page") String page, @Field("seller_id") String seller_id);

    /**
     * getHomeData's fields minus page, reordered so seller_id precedes lat, lon and radius.
     */
    @FormUrlEncoded
    @POST("getHomeData1")
    Call<JsonObject> getHomeData1(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_id") String seller_id, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius);

    /**
     * Takes cat_id and location, with no user_id and no page.
     */
    @FormUrlEncoded
    @POST("getHomeDatas")
    Call<JsonObject> getHomeDatas(@Field("static_key") String static_key, @Field("cat_id") String cat_id, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("seller_id") String seller_id);

    /**
     * Fetches by news_id alone, without user or location fields.
     */
    @FormUrlEncoded
    @POST("getNewsByid")
    Call<JsonObject> getNewsByid(@Field("static_key") String static_key, @Field("news_id") String news_id, @Field("seller_id") String seller_id);

    /**
     * Paged location query carrying user_id; getNewsDetailsbyCategory adds cat_id after page.
     */
    @FormUrlEncoded
    @POST("getNewsDetails")
    Call<JsonObject> getNewsDetails(@Field("static_key") String static_key, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("user_id") String user_id, @Field("page") String page, @Field("seller_id") String seller_id);

    /**
     * getNewsDetails with cat_id inserted between page and seller_id, so seller_id moves one
     * position later.
     */
    @FormUrlEncoded
    @POST("getNewsDetailsbyCategory")
    Call<JsonObject> getNewsDetailsbyCategory(@Field("static_key") String static_key, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("user_id") String user_id, @Field("page") String page, @Field("cat_id") String cat_id, @Field("seller_id") String seller_id);

    /**
     * Only user_id and seller_id besides static_key.
     */
    @FormUrlEncoded
    @POST("getNotification")
    Call<JsonObject> getNotification(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_id") String seller_id);

    /**
     * Carries seller_reg_id and cat_id but no user_id.
     */
    @FormUrlEncoded
    @POST("getOfferCategoryWiseRefresh")
    Call<JsonObject> getOfferCategoryWiseRefresh(@Field("static_key") String static_key, @Field("seller_reg_id") String seller_reg_id, @Field("cat_id") String cat_id, @Field("seller_id") String seller_id);

    /**
     * Same fields as moveToWishList, keyed by product_id.
     */
    @FormUrlEncoded
    @POST("getOfferProduct")
    Call<JsonObject> getOfferProduct(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("product_id") String product_id, @Field("seller_id") String seller_id);

    /**
     * Same fields and order as getAboutSeller.
     */
    @FormUrlEncoded
    @POST("getOfferSeller")
    Call<JsonObject> getOfferSeller(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_reg_id") String seller_reg_id, @Field("seller_id") String seller_id);

    /**
     * Same fields and order as getAboutSeller.
     */
    @FormUrlEncoded
    @POST("getPhotosSeller")
    Call<JsonObject> getPhotosSeller(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_reg_id") String seller_reg_id, @Field("seller_id") String seller_id);

    /**
     * options is a JSONArray sent as JSON text next to product_id and product_parent_id;
     * getProductFromLink adds link to the same fields.
     */
    @FormUrlEncoded
    @POST("getProduct")
    Call<JsonObject> getProduct(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("product_id") String product_id, @Field("product_parent_id") String product_parent_id, @Field("options") JSONArray options, @Field("seller_id") String seller_id);

    /**
     * filter is a JSONObject, so an empty one goes as the text {}; the call is paged and takes
     * sort_type.
     */
    @FormUrlEncoded
    @POST("getProductByArea")
    Call<JsonObject> getProductByArea(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("page") String page, @Field("cat_id") String cat_id, @Field("sort_type") String sort_type, @Field("filter") JSONObject filter, @Field("seller_id") String seller_id);

    /**
     * getProductByArea's fields with home_id in place of cat_id.
     */
    @FormUrlEncoded
    @POST("getProductByAreaFromHome")
    Call<JsonObject> getProductByAreaFromHome(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("page") String page, @Field("home_id") String home_id, @Field("sort_type") String sort_type, @Field("filter") JSONObject filter, @Field("seller_id") String seller_id);

    /**
     * Unpaged location query by cat_id with no user_id; its fields match getHomeDatas in the same
     * order.
     */
    @FormUrlEncoded
    @POST("getProductCategoryWise")
    Call<JsonObject> getProductCategoryWise(@Field("static_key") String static_key, @Field("cat_id") String cat_id, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("seller_id") String seller_id);

    /**
     * getProduct's fields plus link, placed just before seller_id.
     */
    @FormUrlEncoded
    @POST("getProductFromLink")
    Call<JsonObject> getProductFromLink(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("product_id") String product_id, @Field("product_parent_id") String product_parent_id, @Field("options") JSONArray options, @Field("link") String link, @Field("seller_id") String seller_id);

    /**
     * Takes sort_type, a price range and two JSONArray filters; here min_price precedes max_price,
     * the reverse of filterProduct.
     */
    @FormUrlEncoded
    @POST("getProductSeller")
    Call<JsonObject> getProductSeller(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_reg_id") String seller_reg_id, @Field("sort_type") String sort_type, @Field("min_price") String min_price, @Field("max_price") String max_price, @Field("options") JSONArray options, @Field("features") JSONArray features, @Field("seller_id") String seller_id);

    /**
     * Paged, with page as the only field besides the ids: no sort and no filters.
     */
    @FormUrlEncoded
    @POST("getProductSeller1")
    Call<JsonObject> getProductSeller1(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_reg_id") String seller_reg_id, @Field("page") String page, @Field("seller_id") String seller_id);

    /**
     * Only user_id and seller_id.
     */
    @FormUrlEncoded
    @POST("getQutation")
    Call<JsonObject> getQutation(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_id") String seller_id);

    /**
     * Same fields as getQutation; postQutation is the call that carries the request's details.
     */
    @FormUrlEncoded
    @POST("getQutationReplay")
    Call<JsonObject> getQutationReplay(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_id") String seller_id);

    /**
     * Same fields and order as getAboutSeller.
     */
    @FormUrlEncoded
    @POST("getReviewSeller")
    Call<JsonObject> getReviewSeller(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_reg_id") String seller_reg_id, @Field("seller_id") String seller_id);

    /**
     * Paged search with cat_id and brand_id; seller_id sits third, before search_text.
     */
    @FormUrlEncoded
    @POST("getSearchData")
    Call<JsonObject> getSearchData(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_id") String seller_id, @Field("search_text") String search_text, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("cat_id") String cat_id, @Field("brand_id") String brand_id, @Field("page") String page);

    /**
     * Paged search with a type field and no user_id; page comes right after search_text.
     */
    @FormUrlEncoded
    @POST("getSearchResult")
    Call<JsonObject> getSearchResult(@Field("static_key") String static_key, @Field("search_text") String search_text, @Field("page") String page, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("type") String type, @Field("seller_id") String seller_id);

    /**
     * Keyed by seller_id with sort_type, and no seller_reg_id or page.
     */
    @FormUrlEncoded
    @POST("getSellerBestProduct")
    Call<JsonObject> getSellerBestProduct(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_id") String seller_id, @Field("sort_type") String sort_type);

    /**
     * Takes seller_reg_id and page but no seller_id.
     */
    @FormUrlEncoded
    @POST("getSellerBestTopProduct")
    Call<JsonObject> getSellerBestTopProduct(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_reg_id") String seller_reg_id, @Field("page") String page, @Field("sort_type") String sort_type);

    /**
     * Same fields and order as getSellerBestTopProduct.
     */
    @FormUrlEncoded
    @POST("getSellerBestTrendingProduct")
    Call<JsonObject> getSellerBestTrendingProduct(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_reg_id") String seller_reg_id, @Field("page") String page, @Field("sort_type") String sort_type);

    /**
     * Same fields and order as getAboutSeller.
     */
    @FormUrlEncoded
    @POST("getSellerHome")
    Call<JsonObject> getSellerHome(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_reg_id") String seller_reg_id, @Field("seller_id") String seller_id);

    /**
     * Fetches by service_id; postServiceRating sends ratings for the same id.
     */
    @FormUrlEncoded
    @POST("getServiceById")
    Call<JsonObject> getServiceById(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("service_id") String service_id, @Field("seller_id") String seller_id);

    /**
     * Paged, with user_id and cat_id placed before the location fields.
     */
    @FormUrlEncoded
    @POST("getServiceHomeDatas")
    Call<JsonObject> getServiceHomeDatas(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("cat_id") String cat_id, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("page") String page, @Field("seller_id") String seller_id);

    /**
     * Sends both category and cat_id as separate fields and filter as JSONObject text, eleven
     * fields in all.
     */
    @FormUrlEncoded
    @POST("getSpecialProductByArea")
    Call<JsonObject> getSpecialProductByArea(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("page") String page, @Field("category") String category, @Field("sort_type") String sort_type, @Field("filter") JSONObject filter, @Field("cat_id") String cat_id, @Field("seller_id") String seller_id);

    /**
     * Looks up by user_id and mobile together; a null for either drops that field from the form.
     */
    @FormUrlEncoded
    @POST("getUser")
    Call<JsonObject> getUser(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("mobile") String mobile, @Field("seller_id") String seller_id);

    /**
     * Only user_id and seller_id.
     */
    @FormUrlEncoded
    @POST("getWishList")
    Call<JsonObject> getWishList(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_id") String seller_id);

    /**
     * like_flag is a free String; the client puts no limit on its value.
     */
    @FormUrlEncoded
    @POST("likeProduct")
    Call<JsonObject> likeProduct(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("product_id") String product_id, @Field("like_flag") String like_flag, @Field("seller_id") String seller_id);

    /**
     * Has no seller_reg_id, so seller_id is the only seller field sent.
     */
    @FormUrlEncoded
    @POST("likeSeller")
    Call<JsonObject> likeSeller(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("like_flag") String like_flag, @Field("seller_id") String seller_id);

    /**
     * getDeals' fields plus page, placed before seller_id.
     */
    @FormUrlEncoded
    @POST("loadMoreDeals")
    Call<JsonObject> loadMoreDeals(@Field("static_key") String static_key, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("page") String page, @Field("seller_id") String seller_id);

    /**
     * Keyed by product_id alone besides the ids.
     */
    @FormUrlEncoded
    @POST("moveToWishList")
    Call<JsonObject> moveToWishList(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("product_id") String product_id, @Field("seller_id") String seller_id);

    /**
     * Rates a deal by deal_id and deal_type; deal_id comes before user_id here.
     */
    @FormUrlEncoded
    @POST("postDealRating")
    Call<JsonObject> postDealRating(@Field("static_key") String static_key, @Field("deal_id") String deal_id, @Field("user_id") String user_id, @Field("rating") String rating, @Field("comment") String comment, @Field("deal_type") String deal_type, @Field("seller_id") String seller_id);

    /**
     * Sends user_name and seller_reg_id but no seller_id.
     */
    @FormUrlEncoded
    @POST("postProductRating")
    Call<JsonObject> postProductRating(@Field("static_key") String static_key, @Field("product_id") String product_id, @Field("user_id") String user_id, @Field("rating") String rating, @Field("comment") String comment, @Field("user_name") String user_name, @Field("seller_reg_id") String seller_reg_id);

    /**
     * Ten fields; requirement sits between start_price and end_price in the parameter order.
     */
    @FormUrlEncoded
    @POST("postQutation")
    Call<JsonObject> postQutation(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("cat_id") String cat_id, @Field("start_price") String start_price, @Field("requirement") String requirement, @Field("end_price") String end_price, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("seller_id") String seller_id);

    /**
     * seller_reg_id comes before user_id; rating and comment are plain Strings.
     */
    @FormUrlEncoded
    @POST("postSellerRating")
    Call<JsonObject> postSellerRating(@Field("static_key") String static_key, @Field("seller_reg_id") String seller_reg_id, @Field("user_id") String user_id, @Field("rating") String rating, @Field("comment") String comment, @Field("seller_id") String seller_id);

    /**
     * Same layout as postProductRating with service_id in place of product_id, also without
     * seller_id.
     */
    @FormUrlEncoded
    @POST("postServiceRating")
    Call<JsonObject> postServiceRating(@Field("static_key") String static_key, @Field("service_id") String service_id, @Field("user_id") String user_id, @Field("rating") String rating, @Field("comment") String comment, @Field("user_name") String user_name, @Field("seller_reg_id") String seller_reg_id);

    /**
     * data is a JSONObject sent as one JSON-text field, beside address_id.
     */
    @FormUrlEncoded
    @POST("putEnquiry")
    Call<JsonObject> putEnquiry(@Field("static_key") String static_key, @Field("data") JSONObject data, @Field("user_id") String user_id, @Field("seller_id") String seller_id, @Field("address_id") String address_id);

    /**
     * stock_id comes before user_id here, the reverse of addToCartqty.
     */
    @FormUrlEncoded
    @POST("removeFromCart")
    Call<JsonObject> removeFromCart(@Field("static_key") String static_key, @Field("stock_id") String stock_id, @Field("user_id") String user_id, @Field("seller_id") String seller_id);

    /**
     * Sends item_id with no user_id.
     */
    @FormUrlEncoded
    @POST("removeFromWishlist")
    Call<JsonObject> removeFromWishlist(@Field("static_key") String static_key, @Field("item_id") String item_id, @Field("seller_id") String seller_id);

    /**
     * save_flag is sent as given; unsaveProduct has identical fields.
     */
    @FormUrlEncoded
    @POST("saveProduct")
    Call<JsonObject> saveProduct(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("product_id") String product_id, @Field("save_flag") String save_flag, @Field("seller_id") String seller_id);

    /**
     * Ten fields; subject sits between from_date and to_date, and is_update and education_id
     * follow the dates.
     */
    @FormUrlEncoded
    @POST("setEducation")
    Call<JsonObject> setEducation(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("education_type") String education_type, @Field("school_name") String school_name, @Field("from_date") String from_date, @Field("subject") String subject, @Field("to_date") String to_date, @Field("is_update") String is_update, @Field("education_id") String education_id, @Field("seller_id") String seller_id);

    /**
     * Has no seller_id; follow_flag and user_name follow seller_reg_id.
     */
    @FormUrlEncoded
    @POST("setFollow")
    Call<JsonObject> setFollow(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_reg_id") String seller_reg_id, @Field("follow_flag") String follow_flag, @Field("user_name") String user_name);

    /**
     * Thirteen fields, four address lines among them, all plain Strings.
     */
    @FormUrlEncoded
    @POST("setUser_Basic_details")
    Call<JsonObject> setUser_Basic_details(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("user_name") String user_name, @Field("address1") String address1, @Field("address2") String address2, @Field("address3") String address3, @Field("address4") String address4, @Field("gender") String gender, @Field("birth_date") String birth_date, @Field("current_time") String current_time, @Field("marital_status") String marital_status, @Field("bio_quote") String bio_quote, @Field("seller_id") String seller_id);

    /**
     * mobile_numbers is the only JSONArray, sent as JSON text; the social fields before it are
     * plain Strings.
     */
    @FormUrlEncoded
    @POST("setUser_Contact_details")
    Call<JsonObject> setUser_Contact_details(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("facebook") String facebook, @Field("whatsapp") String whatsapp, @Field("youtube") String youtube, @Field("instagram") String instagram, @Field("twitter") String twitter, @Field("linkedin") String linkedin, @Field("mobile_numbers") JSONArray mobile_numbers, @Field("email") String email, @Field("seller_id") String seller_id);

    /**
     * Same filters as filterProduct, with sort_type in place of the price range.
     */
    @FormUrlEncoded
    @POST("sortProduct")
    Call<JsonObject> sortProduct(@Field("static_key") String static_key, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("sort_type") String sort_type, @Field("cat_id") String cat_id, @Field("options") JSONArray options, @Field("features") JSONArray features, @Field("seller_id") String seller_id);

    /**
     * Sends product_id and quantity like addToCart, without extra fields.
     */
    @FormUrlEncoded
    @POST("uncartProduct")
    Call<JsonObject> uncartProduct(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("product_id") String product_id, @Field("quantity") String quantity, @Field("seller_id") String seller_id);

    /**
     * uncartProduct without the quantity field.
     */
    @FormUrlEncoded
    @POST("uncartProducthome")
    Call<JsonObject> uncartProducthome(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("product_id") String product_id, @Field("seller_id") String seller_id);

    /**
     * Same fields and order as saveProduct.
     */
    @FormUrlEncoded
    @POST("unsaveProduct")
    Call<JsonObject> unsaveProduct(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("product_id") String product_id, @Field("save_flag") String save_flag, @Field("seller_id") String seller_id);

    // The two below serve the login screens written later (not in the first commit).
    @FormUrlEncoded
    @POST("login")
    Call<JsonObject> login(@Field("static_key") String static_key, @Field("mobile") String mobile, @Field("seller_id") String seller_id);

    /**
     * image is a single String field, so image data must be turned into text before the call.
     */
    @FormUrlEncoded
    @POST("setProfilePic")
    Call<JsonObject> setProfilePic(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("image") String image, @Field("seller_id") String seller_id);

    /**
     * Only user_id and seller_id; getMyEnquiries and getMyStores take the same three fields.
     */
    @FormUrlEncoded
    @POST("getMyOrders")
    Call<JsonObject> getMyOrders(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_id") String seller_id);

    /**
     * Same fields as getMyOrders.
     */
    @FormUrlEncoded
    @POST("getMyEnquiries")
    Call<JsonObject> getMyEnquiries(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_id") String seller_id);

    /**
     * Same fields as getMyOrders.
     */
    @FormUrlEncoded
    @POST("getMyStores")
    Call<JsonObject> getMyStores(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_id") String seller_id);

    /**
     * One free-text field, feedback, beside the ids.
     */
    @FormUrlEncoded
    @POST("postFeedback")
    Call<JsonObject> postFeedback(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("feedback") String feedback, @Field("seller_id") String seller_id);

    /**
     * Same shape as postFeedback, with issue as the text field.
     */
    @FormUrlEncoded
    @POST("postIssue")
    Call<JsonObject> postIssue(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("issue") String issue, @Field("seller_id") String seller_id);

    /**
     * Carries address_id with the address fields; pincode and phone are Strings, so leading zeros
     * are kept.
     */
    @FormUrlEncoded
    @POST("saveDeliveryAddress")
    Call<JsonObject> saveDeliveryAddress(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("address_id") String address_id, @Field("name") String name, @Field("address") String address, @Field("land_mark") String land_mark, @Field("pincode") String pincode, @Field("phone") String phone, @Field("seller_id") String seller_id);

    /**
     * Location query by cat_id, without user_id.
     */
    @FormUrlEncoded
    @POST("getFilterSellers")
    Call<JsonObject> getFilterSellers(@Field("static_key") String static_key, @Field("lat") String lat, @Field("lon") String lon, @Field("radius") String radius, @Field("cat_id") String cat_id, @Field("seller_id") String seller_id);

    /**
     * Keyed by item_id and item_type, with no user or location fields.
     */
    @FormUrlEncoded
    @POST("getFilterVariants")
    Call<JsonObject> getFilterVariants(@Field("static_key") String static_key, @Field("item_id") String item_id, @Field("item_type") String item_type, @Field("seller_id") String seller_id);

    /**
     * Keyed by user_id and seller_reg_id.
     */
    @FormUrlEncoded
    @POST("getChat")
    Call<JsonObject> getChat(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_reg_id") String seller_reg_id, @Field("seller_id") String seller_id);

    /**
     * getChat's fields plus message, placed before seller_id.
     */
    @FormUrlEncoded
    @POST("sendChat")
    Call<JsonObject> sendChat(@Field("static_key") String static_key, @Field("user_id") String user_id, @Field("seller_reg_id") String seller_reg_id, @Field("message") String message, @Field("seller_id") String seller_id);
}
