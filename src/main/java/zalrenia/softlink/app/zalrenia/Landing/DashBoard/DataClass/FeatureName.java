/*
 * Gson model for a named feature in a product response, with its group name and a
 * "feature_varriant" list of FeatureVarriant items.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeatureName {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    /**
     * The annotation string must match the server's key exactly, spelling included, or the list
     * stays null.
     */
    @SerializedName("feature_varriant")
    @Expose
    private List<FeatureVarriant> featureVarriant;

    public String getName() {
        return name;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<FeatureVarriant> getFeatureVarriant() {
        return featureVarriant;
    }
}
