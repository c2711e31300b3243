/*
 * One product row of a seller's product list as Gson reads it: id, stock name, image name and two
 * prices, all kept as the JSON's strings. price and listPrice stay unparsed, so comparing or
 * formatting them needs a conversion that copes with null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sellerproduct {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("stock_name")
    @Expose
    private String stockName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("list_price")
    @Expose
    private String listPrice;

    public String getId() {
        return id;
    }

    public String getStockName() {
        return stockName;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getListPrice() {
        return listPrice;
    }
}
