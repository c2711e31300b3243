/*
 * Gson model that pairs a name with its feature text, read from the keys "name" and "feature_txt"
 * and exposed read-only.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureTxt {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("feature_txt")
    @Expose
    private String featureTxt;

    public String getName() {
        return name;
    }

    public String getFeatureTxt() {
        return featureTxt;
    }
}
