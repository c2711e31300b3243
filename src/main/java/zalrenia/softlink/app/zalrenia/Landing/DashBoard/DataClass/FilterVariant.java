/*
 * Gson model for one filter variant: an id, a name and the string under "variants_name", all kept
 * as strings that stay null when their key is missing.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterVariant {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("variants_name")
    @Expose
    private String variantsName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVariantsName() {
        return variantsName;
    }
}
