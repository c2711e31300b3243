/*
 * Immutable section title, fixed at construction and read back through getTitle.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

public class SectionHeader {
    private final String title;

    public SectionHeader(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
