/*
 * Gson model for a product option: its id and name, plus the list of OptionVarriant items under
 * "option_varriant".
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionName {
    @SerializedName("option_id")
    @Expose
    private String optionId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The key string must match the server's exactly; otherwise Gson leaves the list null.
     */
    @SerializedName("option_varriant")
    @Expose
    private List<OptionVarriant> optionVarriant;

    public String getOptionId() {
        return optionId;
    }

    public String getName() {
        return name;
    }

    public List<OptionVarriant> getOptionVarriant() {
        return optionVarriant;
    }
}
