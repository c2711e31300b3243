/*
 * Holds a name and a url, both fixed once the constructor sets them.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

public class ChildItem {
    private final String name;
    private final String url;

    public ChildItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
