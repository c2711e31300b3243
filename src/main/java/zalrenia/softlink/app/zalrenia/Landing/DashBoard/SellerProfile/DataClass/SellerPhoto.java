/*
 * Gson model for one seller photos record inside SellerPhotosMAin. It holds contact fields, with
 * instagram where the other seller models have twitter, a cover list, coordinates, location name,
 * like data and a product_pic list of ProductPic.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SellerPhoto {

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
    /**
     * Present here only; Seller1 and SellerOfferMain.Seller have twitter instead.
     */
    @SerializedName("instagram")
    @Expose
    private String instagram;
    @SerializedName("crop_image")
    @Expose
    private String cropImage;
    @SerializedName("cover")
    @Expose
    private ArrayList<CoverImage> cover = null;
    /**
     * The keys are loc_latitude and loc_longitude here, unlike lat and lon in Seller1, so read
     * them with the matching getter.
     */
    @SerializedName("loc_latitude")
    @Expose
    private String locLatitude;
    @SerializedName("loc_longitude")
    @Expose
    private String locLongitude;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    @SerializedName("liked")
    @Expose
    private String liked;
    @SerializedName("total_likes")
    @Expose
    private String total_likes;
    /**
     * Null if product_pic is missing; returned without copying.
     */
    @SerializedName("product_pic")
    @Expose
    private List<ProductPic> productPic = null;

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

    public String getLocLatitude() {
        return locLatitude;
    }

    public String getLocLongitude() {
        return locLongitude;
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

    public List<ProductPic> getProductPic() {
        return productPic;
    }
}
