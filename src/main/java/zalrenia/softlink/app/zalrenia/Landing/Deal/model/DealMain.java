/*
 * Gson root of a deal response: the deal_result array becomes DealResult entries, or stays null
 * when the key is missing.
 */
package zalrenia.softlink.app.zalrenia.Landing.Deal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealMain {

    @SerializedName("deal_result")
    @Expose
    private List<DealResult> dealResult = null;

    public List<DealResult> getDealResult() {
        return dealResult;
    }
}
