/*
 * Gson model for a category in DataCatMain, carrying its id, name and image name, plus a tree of
 * DataSub children under "data_sub".
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Category1 {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("image_name")
    @Expose
    private String image_name;
    /**
     * Because it is declared as ArrayList, Gson builds an ArrayList here; the list is null when
     * data_sub is missing.
     */
    @SerializedName("data_sub")
    @Expose
    private ArrayList<DataSub> dataSub;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImage_name() {
        return image_name;
    }

    public ArrayList<DataSub> getDataSub() {
        return dataSub;
    }
}
