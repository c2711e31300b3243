/*
 * Gson model wrapping a status flag and a single FilterMain object read from the "filter_main"
 * key; filtermain stays null when that key is absent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterHead
{
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("filter_main")
    @Expose
    private FilterMain filtermain = null;

    public FilterMain getFiltermain() {
        return filtermain;
    }

    public void setFiltermain(FilterMain filtermain) {
        this.filtermain = filtermain;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }


}
