/*
 * Gson root of the supermarket home response, holding lists of user details, seller banners,
 * category names, categories and titled sections. Each list is null when its key is absent. Only
 * the category list has a setter, so a caller can replace it after parsing.
 */
package zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Category;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.SellerBanner;

public class SuperMArketMain {

    @SerializedName("user")
    @Expose
    private List<User> user = null;
    @SerializedName("seller_banner")
    @Expose
    private List<SellerBanner> sellerBanner = null;
    @SerializedName("cat_name")
    @Expose
    private List<CatName> catName = null;
    @SerializedName("category")
    @Expose
    private List<Category> category = null;
    @SerializedName("type1")
    @Expose
    private List<Type1> type1 = null;

    public List<User> getUser() {
        return user;
    }

    public List<SellerBanner> getSellerBanner() {
        return sellerBanner;
    }

    public List<CatName> getCatName() {
        return catName;
    }

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public List<Type1> getType1() {
        return type1;
    }

    /**
     * Static so Gson can build it without an enclosing SuperMArketMain instance. It holds the
     * name, phone and profile image strings of each "user" entry.
     */
    public static class User {

        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("prof_image")
        @Expose
        private String profImage;

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getProfImage() {
            return profImage;
        }
    }
}
