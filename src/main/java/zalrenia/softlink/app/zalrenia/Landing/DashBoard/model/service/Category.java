/*
 * Gson model of a category tree: each node has an id, a name and, under the sub key, a list of
 * child nodes of the same type.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {
    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("cat_name")
    @Expose
    private String catName;
    /**
     * Recursive: Gson fills nested categories to any depth, and the list is null when a node has
     * no sub key.
     */
    @SerializedName("sub")
    @Expose
    private List<Category> sub;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public List<Category> getSub() {
        return sub;
    }
}
