/*
 * Gson model for a response holding a status flag, a category list, four Type1 lists keyed type1
 * to type4, and a result list, each bound by its SerializedName key.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Category;

public class NewsMain {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("category")
    @Expose
    private List<Category> category = null;
    /**
     * type1 through type4 share the element type Type1 and differ only by their JSON key.
     */
    @SerializedName("type1")
    @Expose
    private List<Type1> type1 = null;
    @SerializedName("type2")
    @Expose
    private List<Type1> type2 = null;
    @SerializedName("type3")
    @Expose
    private List<Type1> type3 = null;
    @SerializedName("type4")
    @Expose
    private List<Type1> type4 = null;
    @SerializedName("result")
    @Expose
    private List<Result> result = null;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }


    public List<Type1> getType2() {
        return type2;
    }

    public void setType2(List<Type1> type2) {
        this.type2 = type2;
    }

    public List<Type1> getType3() {
        return type3;
    }

    public void setType3(List<Type1> type3) {
        this.type3 = type3;
    }

    public List<Type1> getType4() {
        return type4;
    }

    public void setType4(List<Type1> type4) {
        this.type4 = type4;
    }

    /**
     * status is a boxed Boolean, so a missing key gives null rather than false.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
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

    public void setType1(List<Type1> type1) {
        this.type1 = type1;
    }

}
