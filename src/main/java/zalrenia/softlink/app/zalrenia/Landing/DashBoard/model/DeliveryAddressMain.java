/*
 * Gson model for a response holding a status flag and a list of delivery addresses, each field
 * bound to its JSON key with @SerializedName.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryAddressMain {
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * The JSON key is "result", not the field name; the list stays null when the response has no
     * such key.
     */
    @SerializedName("result")
    @Expose
    private List<DeliverAddress> deliverAddress = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<DeliverAddress> getDeliverAddress() {
        return deliverAddress;
    }

    public void setDeliverAddress(List<DeliverAddress> deliverAddress) {
        this.deliverAddress = deliverAddress;
    }
}
