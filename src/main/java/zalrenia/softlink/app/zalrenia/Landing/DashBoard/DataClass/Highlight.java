/*
 * Gson model wrapping one string from the "highlights" key; Product holds a list of these.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Highlight {
    @SerializedName("highlights")
    @Expose
    private String highlights;

    public String getHighlights() {
        return highlights;
    }
}
