package zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter;

import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Binds one data item of type T to the views of its row.
 */
public interface SlimInjector<T> {
    void onInject(T data, IViewInjector injector, int position);
}
