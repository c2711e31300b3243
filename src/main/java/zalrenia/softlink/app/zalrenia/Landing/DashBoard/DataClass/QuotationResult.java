/*
 * Read-only record of one quotation entry parsed from JSON by Gson, with every field kept as the
 * raw string the server sent. Nothing here parses created or status, so they stay text wherever
 * they are compared or shown. A key absent from the JSON leaves its getter returning null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuotationResult {
    @SerializedName("reg_id")
    @Expose
    private String reg_id;
    @SerializedName("cat_name")
    @Expose
    private String catName;
    @SerializedName("requirements")
    @Expose
    private String requirements;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("status")
    @Expose
    private String status;

    public String getReg_id() {
        return reg_id;
    }

    public String getCatName() {
        return catName;
    }

    public String getRequirements() {
        return requirements;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated() {
        return created;
    }

    public String getStatus() {
        return status;
    }
}
