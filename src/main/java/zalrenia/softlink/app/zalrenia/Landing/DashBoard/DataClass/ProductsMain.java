/*
 * Gson target for a response whose "category" array becomes a list of AreaCategory; getCategory
 * returns that list itself, or null when the key is missing.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsMain {
    @SerializedName("category")
    @Expose
    private List<AreaCategory> category;

    public List<AreaCategory> getCategory() {
        return category;
    }
}
