/*
 * Gson model of a category label. The JSON key cat_name maps to catName, and cat_icon maps to
 * imgName, so the icon is read through getImgName.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CatName {
    @SerializedName("cat_name")
    @Expose
    private String catName;
    @SerializedName("cat_icon")
    @Expose
    private String imgName;

    public String getCatName() {
        return catName;
    }

    public String getImgName() {
        return imgName;
    }
}
