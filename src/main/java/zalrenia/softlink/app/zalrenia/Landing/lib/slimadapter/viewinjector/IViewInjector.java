package zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.viewinjector;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Access to the views of one adapter row, looked up by id.
 */
public interface IViewInjector {

    interface Action<V extends View> {
        void action(V view);
    }

    View findViewById(int id);

    void text(int id, CharSequence text);

    void background(int id, Drawable drawable);

    void clicked(int id, View.OnClickListener listener);

    <V extends View> void with(int id, Action<V> action);
}
