package wellevia.client;

/**
 * One option of a shader pack: its name, description, current and default value, the values it
 * can take and the path of the file it was read from.
 */
public class ShaderOption {
    private String name;
    private String description;
    private String value;
    private String[] values;
    private String valueDefault;
    private String path;
    /**
     * New options start visible.
     */
    private boolean visible = true;

    public ShaderOption(String name, String description, String value, String[] values, String valueDefault, String path) {
        this.name = name;
        this.description = description;
        this.value = value;
        this.values = values;
        this.valueDefault = valueDefault;
        this.path = path;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        // The value is not checked against the list of values.
        return this.value;
    }

    public String getValueDefault() {
        return this.valueDefault;
    }

    /**
     * Returns the raw name, with no language lookup.
     */
    public String getNameText() {
        return this.name;
    }

    /**
     * Returns the description as given, with no language lookup.
     */
    public String getDescriptionText() {
        return this.description;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Whether the option is only kept when a shader file uses it. */
    public boolean checkUsed() {
        // A plain option always counts as used.
        return true;
    }

    /** The line that declares the option in its shader file; a plain option has none. */
    public String getSourceLine() {
        return null;
    }

    /** Whether the shader file line declares this option; a plain option matches no line. */
    public boolean matchesLine(String line) {
        return false;
    }
}
