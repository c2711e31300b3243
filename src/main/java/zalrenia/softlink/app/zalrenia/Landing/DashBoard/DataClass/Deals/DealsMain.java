/*
 * Gson wrapper for a deals response: "todays_deal" maps to TodaysDeal items from the SuperMArket
 * package, and "value" maps to titled groups of Result entries.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.TodaysDeal;

public class DealsMain {
    @SerializedName("todays_deal")
    @Expose
    private List<TodaysDeal> todaysDeal;
    @SerializedName("value")
    @Expose
    private List<Value> value;

    public List<TodaysDeal> getTodaysDeal() {
        return todaysDeal;
    }

    public List<Value> getValue() {
        return value;
    }
}
