/*
 * Gson model carrying only the opt_var_id value of a selected option, as a String.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedOptionName {
    @SerializedName("opt_var_id")
    @Expose
    private String optVarId;

    public String getOptVarId() {
        return optVarId;
    }
}
