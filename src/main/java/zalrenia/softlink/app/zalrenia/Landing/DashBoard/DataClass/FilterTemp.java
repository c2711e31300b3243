/*
 * Plain holder of four strings with getters and setters and no Gson annotations. Every field
 * starts null until its setter is called, and each setter simply replaces the stored value.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass;

public class FilterTemp {
    private String id;
    private String name;
    private String type;
    private String sub;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSub() {
        return sub;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }
}
