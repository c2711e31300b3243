package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of a seller profile. It holds contact and social fields, crop_image, a cover list,
 * lat, lon and location name, like state and total, average and review_status, per-score rating
 * counts and a review list. Every scalar is a String as received. Any list whose key is absent
 * stays null. Getters return the stored references with no defaults.
 */
public class Seller1 {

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
    /**
     * Declared as ArrayList, so Gson fills it with an ArrayList and getCover exposes that concrete
     * type.
     */
    @SerializedName("cover")
    @Expose
    private ArrayList<CoverImage> cover = null;
    /**
     * Coordinates arrive as text; Double.parseDouble throws NumberFormatException on empty or
     * malformed values, so convert with care.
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
     * liked stays a raw string; nothing here turns it into a boolean.
     */
    @SerializedName("liked")
    @Expose
    private String liked;
    @SerializedName("total_likes")
    @Expose
    private String total_likes;
    @SerializedName("average")
    @Expose
    private String average;
    @SerializedName("review_status")
    @Expose
    private String review_status;
    /**
     * One RatingCount per score entry; no check ties these counts to the reviews or to the
     * average.
     */
    @SerializedName("rating_count")
    @Expose
    private List<RatingCount> ratingCount = null;
    /**
     * The elements are this package's Review class, not DataClass.Review.
     */
    @SerializedName("review")
    @Expose
    private List<Review> review = null;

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

    public String getAverage() {
        return average;
    }

    public String getReview_status() {
        return review_status;
    }

    public List<RatingCount> getRatingCount() {
        return ratingCount;
    }

    public List<Review> getReview() {
        return review;
    }
}
