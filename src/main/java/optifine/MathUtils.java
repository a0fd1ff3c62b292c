package optifine;

/**
 * Number helpers.
 */
public class MathUtils
{
    // Integer average, 0 for an empty array
    public static int getAverage(int[] values) {
        if (values.length <= 0) {
            return 0;
        }
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        // Integer division truncates: {1, 2} gives 1.
        return sum / values.length;
    }
}
