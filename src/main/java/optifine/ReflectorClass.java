package optifine;

/**
 * A class looked up by name once; null when it is not there.
 */
public class ReflectorClass
{
    private String targetClassName;
    private boolean checked = false;
    private Class targetClass = null;

    public ReflectorClass(String targetClassName) {
        this.targetClassName = targetClassName;
    }

    public Class getTargetClass() {
        // The lookup runs once, so a missing class is logged only once and stays null.
        if (!this.checked) {
            this.checked = true;
            try {
                // Class.forName also initializes the class.
                this.targetClass = Class.forName(this.targetClassName);
            }
            catch (ClassNotFoundException e) {
                // Only ClassNotFoundException is caught. Other errors reach the caller with
                // checked already set.
                Config.log("Class not present: " + this.targetClassName);
            }
        }
        return this.targetClass;
    }
}
