/*
 * Gson model of a category response: a status flag plus the list under "cat_name"; the list stays
 * null when that key is absent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatMain {
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    @SerializedName("status")
    @Expose
    private Boolean status;

    public List<CatName> getCatName() {
        return catName;
    }

    public void setCatName(List<CatName> catName) {
        this.catName = catName;
    }

    @SerializedName("cat_name")
    @Expose
    private List<CatName> catName = null;


}
