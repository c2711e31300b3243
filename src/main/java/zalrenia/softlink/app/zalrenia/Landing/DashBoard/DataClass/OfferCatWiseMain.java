/*
 * Gson model of an offers response: a status flag and the list under "offer". The fully qualified
 * name selects the Offer class from the SellerProfile data package. The list stays null when the
 * key is absent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

    public class OfferCatWiseMain {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("offer")
    @Expose
    private List<zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.Offer> offer = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.Offer> getOffer() {
        return offer;
    }

    public void setOffer(List<zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.Offer> offer) {
        this.offer = offer;
    }

}
