/*
 * Immutable holder for one int resource id, set only in the constructor.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

public class Image {

    private int res;

    public Image(int res) {
        this.res = res;
    }

    public int getRes() {
        return res;
    }
}
