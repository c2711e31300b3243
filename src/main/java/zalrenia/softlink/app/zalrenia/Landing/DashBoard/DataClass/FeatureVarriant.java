/*
 * Gson model holding one variant name read from the "variants_name" key.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureVarriant {

    public String getVariantsName() {
        return variantsName;
    }

    public void setVariantsName(String variantsName) {
        this.variantsName = variantsName;
    }

    @SerializedName("variants_name")
    @Expose
    private String variantsName;
}
