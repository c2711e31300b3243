/*
 * Mutable holder for one enquiry line: a name, size, quantity and unit, all plain Strings that are
 * set and read through the accessors. Nothing here converts qty to a number, so callers must parse
 * it and handle null themselves.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.model;

public class EnquiryTemp {
    private String name;
    private String size;
    private String qty;
    private String unit;

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getQty() {
        return qty;
    }

    public String getUnit() {
        return unit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
