package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.util.ArrayList;

// A module's setting: a combo (one of its options), a slider (a number between min and max) or a check (on or off)
public class Setting {
    private final String name;
    private final Module parent;
    private final String mode;
    private String sval;
    private ArrayList<String> options;
    private boolean bval;
    private double dval;
    private double min;
    private double max;
    private boolean onlyint;

    public Setting(String name, Module parent, String sval, ArrayList<String> options) {
        this.name = name;
        this.parent = parent;
        this.sval = sval;
        this.options = options;
        this.mode = "Combo";
    }

    public Setting(String name, Module parent, boolean bval) {
        this.name = name;
        this.parent = parent;
        this.bval = bval;
        this.mode = "Check";
    }

    public Setting(String name, Module parent, double dval, double min, double max, boolean onlyint) {
        this.name = name;
        this.parent = parent;
        this.dval = dval;
        this.min = min;
        this.max = max;
        this.onlyint = onlyint;
        this.mode = "Slider";
    }

    public String getName() {
        return this.name;
    }

    public Module getParentMod() {
        return this.parent;
    }

    public String getValString() {
        return this.sval;
    }

    public void setValString(String sval) {
        this.sval = sval;
    }

    public boolean getValBoolean() {
        return this.bval;
    }

    public double getValDouble() {
        return this.onlyint ? (int) this.dval : this.dval;
    }

    public void setValDouble(double dval) {
        this.dval = dval;
    }

    public void setValBoolean(boolean bval) {
        this.bval = bval;
    }

    public ArrayList<String> getOptions() {
        return this.options;
    }

    public double getMin() {
        return this.min;
    }

    public double getMax() {
        return this.max;
    }

    public boolean onlyInt() {
        return this.onlyint;
    }

    public boolean isCombo() {
        return this.mode.equals("Combo");
    }

    public boolean isCheck() {
        return this.mode.equals("Check");
    }

    public boolean isSlider() {
        return this.mode.equals("Slider");
    }
}
