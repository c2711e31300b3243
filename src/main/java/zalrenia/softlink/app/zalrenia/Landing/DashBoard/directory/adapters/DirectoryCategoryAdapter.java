package zalrenia.softlink.app.zalrenia.Landing.DashBoard.directory.adapters;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ServiceCategoryAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Category;

/**
 * The directory's categories (the service categories of ServiceMain), shown as name chips in the
 * top row's grid; a null list shows no rows.
 */
public class DirectoryCategoryAdapter extends ServiceCategoryAdapter {

    public DirectoryCategoryAdapter(Context mContext, Activity activity, List<Category> itemList) {
        super(mContext, activity, itemList);
    }
}
