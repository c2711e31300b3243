/*
 * Gson model of one titled section of the home response: a title plus its value1 list of Value1
 * items, which stays null when the key is absent.
 */
package zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Value1;

public class Type1 {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value1")
    @Expose
    private List<Value1> value1 = null;

    public String getTitle() {
        return title;
    }

    public List<Value1> getValue1() {
        return value1;
    }
}
