/*
 * Gson model of a seller as wrapped by SellerProductHead. It holds contact fields, crop_image,
 * like data and a seller_product list of SellerProduct.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SellerProductMain {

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
     * liked and total_likes stay strings; the count is not parsed here.
     */
    @SerializedName("liked")
    @Expose
    private String liked;
    @SerializedName("total_likes")
    @Expose
    private String total_likes;
    /**
     * Null when seller_product is missing, so callers check before iterating; the getter returns
     * this same list.
     */
    @SerializedName("seller_product")
    @Expose
    private List<SellerProduct> sellerProduct = null;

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

    public List<SellerProduct> getSellerProduct() {
        return sellerProduct;
    }
}
