package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Category;

/**
 * The subcategories of the chosen service category, shown as the same name chips.
 */
public class ServiceSubCategoryAdapter extends ServiceCategoryAdapter {

    public ServiceSubCategoryAdapter(Context mContext, Activity activity, List<Category> itemList) {
        super(mContext, activity, itemList);
    }
}
