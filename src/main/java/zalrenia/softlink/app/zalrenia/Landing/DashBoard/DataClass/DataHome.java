/*
 * Gson model of the home response root: a status flag, seller banners, categories, category names,
 * five lists type1 to type5 and one type6 object. Each list starts null and stays null when its
 * key is absent, so callers must check before use. @Expose only takes effect when Gson is built
 * with excludeFieldsWithoutExposeAnnotation; otherwise every field is mapped by its
 * @SerializedName.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.SellerBanner;

public class DataHome {
    public List<SellerBanner> getSellerBanner() {
        return sellerBanner;
    }

    public void setSellerBanner(List<SellerBanner> sellerBanner) {
        this.sellerBanner = sellerBanner;
    }

    @SerializedName("seller_banner")
    @Expose
    private List<SellerBanner> sellerBanner = null;

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    @SerializedName("category")
    @Expose
    private List<Category> category = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<Type1> getType1() {
        return type1;
    }

    public void setType1(List<Type1> type1) {
        this.type1 = type1;
    }

    public List<Type2> getType2() {
        return type2;
    }

    public void setType2(List<Type2> type2) {
        this.type2 = type2;
    }

    public List<Type3> getType3() {
        return type3;
    }

    public void setType3(List<Type3> type3) {
        this.type3 = type3;
    }

    public List<Type4> getType4() {
        return type4;
    }

    public void setType4(List<Type4> type4) {
        this.type4 = type4;
    }


    public List<Type5> getType5() {
        return type5;
    }

    public void setType5(List<Type5> type5) {
        this.type5 = type5;
    }

    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * type6 is a single object, not a list, so a JSON array under "type6" makes Gson throw a
     * JsonSyntaxException.
     */
    @SerializedName("type6")
    @Expose
    private Type6 type6;
    @SerializedName("type1")
    @Expose
    private List<Type1> type1 = null;
    @SerializedName("type2")
    @Expose
    private List<Type2> type2 = null;
    @SerializedName("type3")
    @Expose
    private List<Type3> type3 = null;
    @SerializedName("type4")
    @Expose
    private List<Type4> type4 = null;
    @SerializedName("type5")
    @Expose
    private List<Type5> type5 = null;

    public List<CatName> getCatName() {
        return catName;
    }

    public void setCatName(List<CatName> catName) {
        this.catName = catName;
    }

    @SerializedName("cat_name")
    @Expose
    private List<CatName> catName = null;

    public Type6 getType6() {
        return type6;
    }

    public void setType6(Type6 type6) {
        this.type6 = type6;
    }
}
