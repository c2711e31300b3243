/*
 * Gson model for a filter response that groups price ranges, options, filters and filter
 * categories. FilterCategory comes from the model package, while the other element types sit
 * beside this class.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.FilterCategory;

public class FilterMain {
    @SerializedName("price")
    @Expose
    private List<Price> price;
    @SerializedName("option")
    @Expose
    private List<Option> option;
    @SerializedName("filter")
    @Expose
    private List<Filter> filter;
    /**
     * Each list is null when its key is absent from the JSON.
     */
    @SerializedName("filter_categories")
    @Expose
    private List<FilterCategory> filterCategories;

    public List<Price> getPrice() {
        return price;
    }

    public List<Option> getOption() {
        return option;
    }

    public List<Filter> getFilter() {
        return filter;
    }

    public List<FilterCategory> getFilterCategories() {
        return filterCategories;
    }
}
