/*
 * Gson model of one category: id, distance, name and icon, all kept as strings. The icon file name
 * is read from the "cat_icon" key into imgName, and distance is left as text for callers to
 * convert.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CatName {
    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }



    @SerializedName("cat_id")
    @Expose
    private String catId;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    @SerializedName("distance")
    @Expose
    private String distance;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    @SerializedName("cat_name")
    @Expose
    private String catName;

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    @SerializedName("cat_icon")
    @Expose
    private String  imgName;

}
