package wellevia.client;

/**
 * A setting that takes one of a fixed list of values. Each value has the text written in a
 * properties file and the text shown to the user; the setting holds the index of its value.
 */
public class Property {
    private String name;
    private String[] propertyValues;
    private String defaultValue;
    private String[] userValues;
    /**
     * This index is used in both propertyValues and userValues, so the two arrays must line up.
     */
    private int value;

    public Property(String name, String[] propertyValues, String defaultValue, String[] userValues, int value) {
        this.name = name;
        this.propertyValues = propertyValues;
        this.defaultValue = defaultValue;
        this.userValues = userValues;
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public String getUserValue() {
        // The index is not checked. Out of range, this throws ArrayIndexOutOfBoundsException.
        return this.userValues[this.value];
    }

    /** Takes the value whose properties file text is the given one; false, and no change, for an unknown text. */
    public boolean setPropertyValue(String propertyValue) {
        for (int i = 0; i < this.propertyValues.length; i++) {
            // Objects.equals lets null match a null entry. With duplicates, the first one wins.
            if (java.util.Objects.equals(this.propertyValues[i], propertyValue)) {
                this.value = i;
                return true;
            }
        }
        return false;
    }
}
