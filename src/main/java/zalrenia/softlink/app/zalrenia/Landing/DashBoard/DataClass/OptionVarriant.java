/*
 * Holds one option variant as Gson decodes it from JSON. Gson fills the private fields straight
 * from the keys named in each @SerializedName, so the setters matter only for code that builds or
 * edits an instance by hand. Every value, ids included, stays a String and is null when its key is
 * absent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionVarriant {
    /**
     * The JSON key opt_var_id lands in var_id, which is read and written through getVarId and
     * setVarId.
     */
    @SerializedName("opt_var_id")
    @Expose
    private String var_id;
    @SerializedName("opt_id")
    @Expose
    private String opt_id;
    @SerializedName("color_name")
    @Expose
    private String color_name;
    @SerializedName("type_name")
    @Expose
    private String typeName;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The key here is comb_status, while the field and its accessors say comp_status, so match
     * payloads by the key.
     */
    @SerializedName("comb_status")
    @Expose
    private String comp_status;

    public String getComp_status() {
        return comp_status;
    }

    public void setComp_status(String comp_status) {
        this.comp_status = comp_status;
    }

    public String getColor_name() {
        return color_name;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public String getOpt_id() {
        return opt_id;
    }

    public void setOpt_id(String opt_id) {
        this.opt_id = opt_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getVarId() {
        return var_id;
    }

    public void setVarId(String varId) {
        this.var_id = varId;
    }

}
