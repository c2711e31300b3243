/*
 * Holder for a unit's id and name, written only through its two setters.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

public class UnitTemp {
    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
