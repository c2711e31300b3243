/*
 * Gson target holding only the "value2" array, read as Value2 items; getValue2 is null when the
 * key is absent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Type2 {
    @SerializedName("value2")
    @Expose
    private List<Value2> value2;

    public List<Value2> getValue2() {
        return value2;
    }
}
