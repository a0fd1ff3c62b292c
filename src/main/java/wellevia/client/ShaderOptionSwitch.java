package wellevia.client;

/**
 * An option that is switched on or off.
 */
public class ShaderOptionSwitch extends ShaderOption {
    public ShaderOptionSwitch(String name, String description, String value, String path) {
        // The values are "false" and "true". The given value is also the default.
        super(name, description, value, new String[] {"false", "true"}, value, path);
    }
}
