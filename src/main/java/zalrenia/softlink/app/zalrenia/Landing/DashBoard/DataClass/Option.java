/*
 * Gson model for one option in a filter response: an option id and a name, both strings, null when
 * their key is missing.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Option {
    @SerializedName("option_id")
    @Expose
    private String optionId;
    @SerializedName("name")
    @Expose
    private String name;

    public String getOptionId() {
        return optionId;
    }

    public String getName() {
        return name;
    }
}
