/*
 * Gson target for a response whose "result" array is read into TodaysDeal objects from the
 * supermarket modal package; the list is null when the key is absent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.TodaysDeal;

public class TodayDealMain {
    @SerializedName("result")
    @Expose
    private List<TodaysDeal> result;

    public List<TodaysDeal> getResult() {
        return result;
    }
}
