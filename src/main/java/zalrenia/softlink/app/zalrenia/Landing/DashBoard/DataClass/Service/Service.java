/*
 * Describes one service listing as Gson decodes it: identity, prices, category, seller, location,
 * payment options, images, ratings, a share link, likes, a saved flag and a cart count. Gson
 * writes the private fields by reflection from each @SerializedName key, so a field reaches
 * callers even without a setter. Every scalar stays a String, and each missing key leaves its
 * field null. The nested lists use ImageName from the model package and RatingService and Rate
 * from this package.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.ImageName;

public class Service {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * price and list_price are both Strings, so compare them only after parsing, because string
     * order differs from numeric order: "90" sorts after "100".
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("list_price")
    @Expose
    private String listPrice;
    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("cat_name")
    @Expose
    private String catName;
    @SerializedName("reg_id")
    @Expose
    private String regId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("bus_name")
    @Expose
    private String busName;





    @SerializedName("crop_image")
    @Expose
    private String cropImage;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    /**
     * The three payment flags stay raw Strings, and nothing here converts them to booleans, so
     * their meaning is whatever values the response carries.
     */
    @SerializedName("pay_in_store")
    @Expose
    private String payInStore;
    @SerializedName("cash_on_del")
    @Expose
    private String cashOnDel;
    @SerializedName("online_pay")
    @Expose
    private String onlinePay;
    /**
     * cart_count is only copied from the response, and nothing in this class updates it when the
     * cart changes.
     */
    @SerializedName("cart_count")
    @Expose
    private String cartCount;


    @SerializedName("share_link")
    @Expose
    private String share_link;


    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    /**
     * likes has a getter but no setter, so only Gson's reflective decoding or code inside this
     * class can set it.
     */
    @SerializedName("likes")
    @Expose
    private String likes;

    public String getLikes() {
        return likes;
    }


    @SerializedName("image_name")
    @Expose
    private List<ImageName> imageName = null;

    /**
     * RatingService is not imported, so it resolves to the class of that name in this package.
     */
    @SerializedName("rating_service")
    @Expose
    private List<RatingService> ratingService = null;
    /**
     * This Rate is the Service-package Rate, not DataClass.Rate; the two are different types even
     * though their fields are identical.
     */
    @SerializedName("rate")
    @Expose
    private List<Rate> rate = null;

    /**
     * The saved key lands in a field named getIssaved, which is why its accessors are named
     * getGetIssaved and setGetIssaved.
     */
    @SerializedName("saved")
    @Expose
    private String getIssaved;

    public String getGetIssaved() {
        return getIssaved;
    }

    public void setGetIssaved(String getIssaved) {
        this.getIssaved = getIssaved;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public String getCropImage() {
        return cropImage;
    }

    public void setCropImage(String cropImage) {
        this.cropImage = cropImage;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getPayInStore() {
        return payInStore;
    }

    public void setPayInStore(String payInStore) {
        this.payInStore = payInStore;
    }

    public String getCashOnDel() {
        return cashOnDel;
    }

    public void setCashOnDel(String cashOnDel) {
        this.cashOnDel = cashOnDel;
    }

    public String getOnlinePay() {
        return onlinePay;
    }

    public void setOnlinePay(String onlinePay) {
        this.onlinePay = onlinePay;
    }

    public List<ImageName> getImageName() {
        return imageName;
    }

    public void setImageName(List<ImageName> imageName) {
        this.imageName = imageName;
    }

    public List<RatingService> getRatingService() {
        return ratingService;
    }

    public void setRatingService(List<RatingService> ratingService) {
        this.ratingService = ratingService;
    }

    public List<Rate> getRate() {
        return rate;
    }

    public void setRate(List<Rate> rate) {
        this.rate = rate;
    }

    public String getCartCount() {
        return cartCount;
    }

    public void setCartCount(String cartCount) {
        this.cartCount = cartCount;
    }
}
