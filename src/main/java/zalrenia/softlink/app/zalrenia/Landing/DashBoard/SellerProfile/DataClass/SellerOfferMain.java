/*
 * Gson root whose "seller" key lists Seller records. Each record holds contact fields, like state,
 * a categoryoffer list of Categoryoffer and an offer list of Offer. Lists with absent keys stay
 * null, and getters return the stored references.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SellerOfferMain {

    @SerializedName("seller")
    @Expose
    private List<Seller> seller = null;

    public List<Seller> getSeller() {
        return seller;
    }

    /**
     * Unlike SellerAboutMain.Seller, this one carries offers and categories rather than about-page
     * text and hours.
     */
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
        @SerializedName("twitter")
        @Expose
        private String twitter;
        @SerializedName("crop_image")
        @Expose
        private String cropImage;
        @SerializedName("liked")
        @Expose
        private String liked;
        @SerializedName("total_likes")
        @Expose
        private String total_likes;
        /**
         * Categories and offers are separate lists. Offer has no cat_id, so this class does not
         * link an offer to a category.
         */
        @SerializedName("categoryoffer")
        @Expose
        private List<Categoryoffer> categoryoffer = null;
        /**
         * Null when the key is absent; check before iterating or sizing an adapter from it.
         */
        @SerializedName("offer")
        @Expose
        private List<Offer> offer = null;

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

        public String getTwitter() {
            return twitter;
        }

        public String getCropImage() {
            return cropImage;
        }

        public String getLiked() {
            return liked;
        }

        public String getTotal_likes() {
            return total_likes;
        }

        public List<Categoryoffer> getCategoryoffer() {
            return categoryoffer;
        }

        public List<Offer> getOffer() {
            return offer;
        }
    }
}
