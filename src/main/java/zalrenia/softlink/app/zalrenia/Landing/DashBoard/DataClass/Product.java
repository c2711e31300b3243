/*
 * Gson model for a full product response: scalar details such as price, stock and seller name,
 * plus nested lists for images, highlights, features, options, selected options and ratings. Each
 * field takes the value of the key in its @SerializedName. There are no setters, so Gson alone
 * fills the object and any missing key leaves its field null. The nested types come from this
 * package, the model package and Login.DataClass.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.SelectedOptionName;
import zalrenia.softlink.app.zalrenia.Landing.Login.DataClass.FeatureTxt;

public class Product {
    /**
     * id and product_id are read under separate keys and kept apart.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("product_id")
    @Expose
    private String product_id;
    @SerializedName("reg_id")
    @Expose
    private String regId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * price, list_price, discount, stock, likes and cart_count all arrive as strings and should be
     * parsed before arithmetic, since as strings "100" sorts before "20".
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("list_price")
    @Expose
    private String listPrice;
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * The JSON key is spelled "warrenty", and the annotation must keep that spelling for the value
     * to load.
     */
    @SerializedName("warrenty")
    @Expose
    private String warrenty;
    @SerializedName("stock")
    @Expose
    private String stock;
    @SerializedName("likes")
    @Expose
    private String likes;
    @SerializedName("bus_name")
    @Expose
    private String busName;
    @SerializedName("crop_image")
    @Expose
    private String crop_image;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * user_name and location are read for each product from this response and are separate from
     * Utility.user_name.
     */
    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("cart_count")
    @Expose
    private String cart_count;
    /**
     * issaved and the three payment fields are raw strings; their accepted values come from the
     * server and are not checked here.
     */
    @SerializedName("issaved")
    @Expose
    private String issaved;
    @SerializedName("pay_in_store")
    @Expose
    private String pay_in_store;
    @SerializedName("cash_on_del")
    @Expose
    private String cash_on_del;
    @SerializedName("online_pay")
    @Expose
    private String online_pay;
    /**
     * Each list is null, not empty, when its key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("image_name")
    @Expose
    private List<ImageName> imageName;
    @SerializedName("highlights")
    @Expose
    private List<Highlight> highlights;
    @SerializedName("feature_name")
    @Expose
    private List<FeatureName> featureName;
    @SerializedName("feature_txt")
    @Expose
    private List<FeatureTxt> featureTxt;
    @SerializedName("option_name")
    @Expose
    private List<OptionName> optionName;
    /**
     * selected_option_name is a separate key from option_name, with its own element type from the
     * model package.
     */
    @SerializedName("selected_option_name")
    @Expose
    private List<SelectedOptionName> selectedOptionName;
    @SerializedName("rate")
    @Expose
    private List<Rate> rate;
    @SerializedName("rating_product")
    @Expose
    private List<RatingProduct> ratingProduct;

    public String getId() {
        return id;
    }

    /**
     * Getter names keep each field's spelling, such as getProduct_id beside getRegId.
     */
    public String getProduct_id() {
        return product_id;
    }

    public String getRegId() {
        return regId;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public String getWarrenty() {
        return warrenty;
    }

    public String getStock() {
        return stock;
    }

    public String getLikes() {
        return likes;
    }

    public String getBusName() {
        return busName;
    }

    public String getCrop_image() {
        return crop_image;
    }

    public String getLocation() {
        return location;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getCart_count() {
        return cart_count;
    }

    public String getIssaved() {
        return issaved;
    }

    public String getPay_in_store() {
        return pay_in_store;
    }

    public String getCash_on_del() {
        return cash_on_del;
    }

    public String getOnline_pay() {
        return online_pay;
    }

    public List<ImageName> getImageName() {
        return imageName;
    }

    public List<Highlight> getHighlights() {
        return highlights;
    }

    public List<FeatureName> getFeatureName() {
        return featureName;
    }

    public List<FeatureTxt> getFeatureTxt() {
        return featureTxt;
    }

    public List<OptionName> getOptionName() {
        return optionName;
    }

    public List<SelectedOptionName> getSelectedOptionName() {
        return selectedOptionName;
    }

    public List<Rate> getRate() {
        return rate;
    }

    public List<RatingProduct> getRatingProduct() {
        return ratingProduct;
    }
}
