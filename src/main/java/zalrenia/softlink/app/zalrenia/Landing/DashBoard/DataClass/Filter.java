/*
 * Gson model of one filter entry. Three separate JSON keys feed three id fields: "filter_id" goes
 * to filterId, "id" to fId and "fil_id" to filId, so they must not be mixed up. Status is a string
 * here, not a Boolean.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Filter
{
    @SerializedName("filter_id")
    @Expose
    private String filterId;
    /**
     * The JSON key "id" maps to fId, not to filterId.
     */
    @SerializedName("id")
    @Expose
    private String fId;
    @SerializedName("name")
    @Expose
    private String filterName;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("fil_id")
    @Expose
    private String filId;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    @SerializedName("cat_id")
    @Expose
    private String catId;

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getFId() {
        return fId;
    }

    public void setFId(String Id) {
        this.fId = Id;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String name) {
        this.filterName = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFilId() {
        return filId;
    }

    public void setFilId(String filId) {
        this.filId = filId;
    }
}
