/*
 * Pairs a title with a list of Value5 items, decoded from the title and value5 keys.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Type5 {
    @SerializedName("title")
    @Expose
    private String title;


    /**
     * This list has no initializer, unlike the one in Type6, but the effect is the same: a missing
     * value5 key leaves it null.
     */
    @SerializedName("value5")
    @Expose
    private List<Value5> value5 ;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Value5> getValue5() {
        return value5;
    }

    public void setValue5(List<Value5> value5) {
        this.value5 = value5;
    }






}
