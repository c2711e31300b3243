/*
 * Gson model of a variants response: a status flag and the list under "variants", which stays null
 * when the key is missing.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterVariantMain {

@SerializedName("status")
@Expose
private Boolean status;
@SerializedName("variants")
@Expose
private List<FilterVariant> variants;

public Boolean getStatus() {
return status;
}

public void setStatus(Boolean status) {
this.status = status;
}

public List<FilterVariant> getVariants() {
return variants;
}

public void setVariants(List<FilterVariant> variants) {
this.variants = variants;
}

}
