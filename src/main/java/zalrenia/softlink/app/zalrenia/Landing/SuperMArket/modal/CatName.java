/*
 * Gson model of one category: id, display name, icon and image file name, all strings. A key
 * absent from the JSON leaves its field null; the tile adapter builds its image URL from img_name.
 */
package zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CatName {

    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("cat_name")
    @Expose
    private String catName;
    @SerializedName("cat_icon")
    @Expose
    private String catIcon;
    @SerializedName("img_name")
    @Expose
    private String imgName;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatIcon() {
        return catIcon;
    }

    public String getImgName() {
        return imgName;
    }
}
