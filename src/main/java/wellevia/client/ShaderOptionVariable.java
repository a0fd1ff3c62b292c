package wellevia.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An option that takes one of a list of values.
 */
public class ShaderOptionVariable extends ShaderOption {
    public ShaderOptionVariable(String name, String description, String value, String[] values, String path) {
        // The starting value is also the default.
        super(name, description, value, values, value, path);
    }

    /**
     * Reads the values listed in brackets, separated by spaces, for example "[1 2 4]". The current
     * value comes first when the list does not hold it; with no list it is the only value.
     */
    public static String[] parseValues(String value, String valuesStr) {
        // With no list, the only value is the current one.
        if (valuesStr == null) {
            return new String[] {value};
        }
        String list = valuesStr.trim();
        // Brackets are optional: "1 2 4" reads the same as "[1 2 4]".
        if (list.startsWith("[")) {
            list = list.substring(1);
        }
        if (list.endsWith("]")) {
            list = list.substring(0, list.length() - 1);
        }
        List<String> values = new ArrayList<>();
        // Splits on runs of whitespace. For "[]", the split gives one empty part, which is
        // dropped.
        for (String part : list.trim().split("\\s+")) {
            if (!part.isEmpty()) {
                values.add(part);
            }
        }
        // "3" with "[1 2 4]" gives {"3", "1", "2", "4"}. Duplicates in the list are kept.
        if (!values.contains(value)) {
            values.add(0, value);
        }
        return values.toArray(new String[0]);
    }
}
