/*
 * Top-level wrapper for a quotation response, into which Gson decodes a status flag and the
 * quotation_result list from the JSON body.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QutationMain {

    /**
     * This is a boxed Boolean, so a response without status leaves it null, and unboxing it in a
     * condition would then throw.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * The list is null rather than empty when the key is missing, so check it before iterating.
     */
    @SerializedName("quotation_result")
    @Expose
    private List<QuotationResult> quotationResult = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<QuotationResult> getQuotationResult() {
        return quotationResult;
    }

    public void setQuotationResult(List<QuotationResult> quotationResult) {
        this.quotationResult = quotationResult;
    }

}
