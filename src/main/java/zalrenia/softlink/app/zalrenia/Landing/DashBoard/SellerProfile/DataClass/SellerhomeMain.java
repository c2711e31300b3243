/*
 * Gson maps a seller-home response onto these classes. The top-level "seller" array becomes Seller
 * objects, each holding the shop's contact fields, image names, location and like state, plus
 * nested lists of cover images, best products, deals and banners. Gson fills the fields by
 * reflection from the JSON keys named in the annotations, and there are no setters, so values come
 * only from parsing. Any key missing from the JSON leaves its field null, lists included, so
 * readers check before iterating.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SellerhomeMain {

    /**
     * The outer array; getSeller hands back this same list, so callers share it and any change
     * they make shows up for every other reader.
     */
    @SerializedName("seller")
    @Expose
    private List<Seller> seller = null;

    public List<Seller> getSeller() {
        return seller;
    }

    public static class Seller {

        @SerializedName("seller_name")
        @Expose
        private String sellerName;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("whatsapp")
        @Expose
        private String whatsapp;
        @SerializedName("facebook")
        @Expose
        private String facebook;
        @SerializedName("instagram")
        @Expose
        private String instagram;
        @SerializedName("crop_image")
        @Expose
        private String cropImage;
        /**
         * Declared as ArrayList, unlike the other lists, so Gson builds an ArrayList to fill it
         * and getCover returns that concrete type.
         */
        @SerializedName("cover")
        @Expose
        private ArrayList<CoverImage> cover = null;
        /**
         * lat and lon arrive as Strings; turning them into coordinates needs parsing, and a null
         * or non-numeric value must be handled at that point.
         */
        @SerializedName("lat")
        @Expose
        private String lat;
        @SerializedName("lon")
        @Expose
        private String lon;
        @SerializedName("location_name")
        @Expose
        private String locationName;
        /**
         * liked and total_likes are also kept as the raw JSON strings, not as a boolean and a
         * number.
         */
        @SerializedName("liked")
        @Expose
        private String liked;
        @SerializedName("total_likes")
        @Expose
        private String total_likes;
        @SerializedName("top_best_product")
        @Expose
        private List<TopBestProduct> topBestProduct = null;
        @SerializedName("best_deal")
        @Expose
        private List<BestDeal> bestDeal = null;
        @SerializedName("top_banner")
        @Expose
        private List<TopBanner> topBanner = null;

        public String getSellerName() {
            return sellerName;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getWhatsapp() {
            return whatsapp;
        }

        public String getFacebook() {
            return facebook;
        }

        public String getInstagram() {
            return instagram;
        }

        public String getCropImage() {
            return cropImage;
        }

        public ArrayList<CoverImage> getCover() {
            return cover;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getLiked() {
            return liked;
        }

        public String getTotal_likes() {
            return total_likes;
        }

        public List<TopBestProduct> getTopBestProduct() {
            return topBestProduct;
        }

        public List<BestDeal> getBestDeal() {
            return bestDeal;
        }

        public List<TopBanner> getTopBanner() {
            return topBanner;
        }
    }
}
