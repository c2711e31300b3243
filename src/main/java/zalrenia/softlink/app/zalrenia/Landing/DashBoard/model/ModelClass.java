package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

public class ModelClass {

    String animalName;
    int animalImage;
    int position;
    String animaldis;

    public String getAnimaldis() {
        return animaldis;
    }

    /**
     * Arguments come in the order name, animaldis, image, which differs from the field order.
     */
    public ModelClass(String animalName, String animaldis, int animalImage) {
        this.animalImage = animalImage;
        this.animalName = animalName;
        this.animaldis=animaldis;
        // Every new instance starts at position 0. Only setPosition changes it.
        position = 0;
    }

    public String getAnimalName() {
        return animalName;
    }

    public int getAnimalImage() {
        return animalImage;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
