package zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.loadmore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Load-more footer logic. While the footer row is on screen and no load runs, hasMore() is asked;
 * if it answers true, onLoadMore runs on a worker thread and the footer shows a spinner until the
 * handler reports the page loaded. Otherwise the footer shows the no-more hint.
 */
public abstract class SlimMoreLoader {

    public interface Handler {
        void loadCompleted();
    }

    private final SimpleLoadMoreViewCreator viewCreator;
    private View footer;
    private volatile boolean loading;
    private boolean checkPending;

    /**
     * SlimAdapter calls this when a new page of data is shown.
     */
    public final Handler handler = new Handler() {
        @Override
        public void loadCompleted() {
            loading = false;
        }
    };

    public SlimMoreLoader(Context context, SimpleLoadMoreViewCreator viewCreator) {
        this.viewCreator = viewCreator;
    }

    protected abstract void onLoadMore(Handler handler);

    protected abstract boolean hasMore();

    public View createFooter(ViewGroup parent) {
        return viewCreator.create(parent);
    }

    /**
     * The footer now on screen, or null when it left the screen.
     */
    public void setFooter(View footer) {
        this.footer = footer;
        check();
    }

    /**
     * Runs after the current layout pass, since hasMore() may change views.
     */
    public void check() {
        if (footer != null && !checkPending) {
            checkPending = true;
            footer.post(doCheck);
        }
    }

    private final Runnable doCheck = new Runnable() {
        @Override
        public void run() {
            checkPending = false;
            if (footer == null) {
                return;
            }
            if (loading) {
                viewCreator.showLoading(footer);
            } else if (hasMore()) {
                loading = true;
                viewCreator.showLoading(footer);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        onLoadMore(handler);
                    }
                }).start();
            } else {
                viewCreator.showNoMore(footer);
            }
        }
    };
}
