/*
 * Gson wrapper whose "category" key holds the Category1 list, each item with its own DataSub tree;
 * the list is null when the key is absent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataCatMain {
    @SerializedName("category")
    @Expose
    private List<Category1> category;

    public List<Category1> getCategory() {
        return category;
    }
}
