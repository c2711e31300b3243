/*
 * Holds a name, description and image resource id for one list item, plus a mutable position that
 * callers set after construction.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

public class ModelClass {

    String name;
    int image;
    int position;
    String description;

    public String getDescription() {
        return description;
    }

    /**
     * Arguments come in the order name, description, image, which differs from the field order.
     */
    public ModelClass(String name, String description, int image) {
        this.image = image;
        this.name = name;
        this.description=description;
        // Position always starts at 0 and changes only through setPosition, since the constructor
        // takes no position argument.
        position = 0;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
