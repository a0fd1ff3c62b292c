package wellevia.client;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A profile of a shader pack: a value for each option it names.
 */
public class ShaderProfile {
    /**
     * Keeps options in the order first added. Adding an option again replaces its value but keeps
     * its place.
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    public void addOptionValue(String option, String value) {
        this.values.put(option, value);
    }

    public String[] getOptions() {
        return this.values.keySet().toArray(new String[0]);
    }

    public String getValue(String option) {
        // Null for an option the profile does not name.
        return this.values.get(option);
    }
}
