package zalrenia.softlink.app.zalrenia.Landing.Search.ModelClass;

/**
 * One search filter chip: the type code sent with the search request and the text shown.
 */
public class TypeClass {

    private String type;
    private String string;

    public TypeClass(String type, String string) {
        this.type = type;
        this.string = string;
    }

    public String getType() {
        return type;
    }

    public String getString() {
        return string;
    }
}
