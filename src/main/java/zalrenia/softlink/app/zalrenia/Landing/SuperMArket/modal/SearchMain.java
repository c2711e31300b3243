/*
 * Gson root of a search response: top-search entries under "category" and product rows under
 * "result". Either list stays null when its key is missing.
 */
package zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchMain {

    @SerializedName("category")
    @Expose
    private List<TopSearchProduct> category = null;
    @SerializedName("result")
    @Expose
    private List<Result> result = null;

    public List<TopSearchProduct> getCategory() {
        return category;
    }

    public List<Result> getResult() {
        return result;
    }
}
