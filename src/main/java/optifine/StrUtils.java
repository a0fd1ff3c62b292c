package optifine;

/**
 * String helpers of the package.
 */
public class StrUtils
{
    public static boolean startsWith(String str, String[] prefixes) {
        // An empty prefix array gives false.
        for (String prefix : prefixes) {
            if (str.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean endsWith(String str, String[] suffixes) {
        // An empty suffix array gives false.
        for (String suffix : suffixes) {
            if (str.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /** The string without the prefix when it starts with it (a null prefix removes nothing). */
    public static String removePrefix(String str, String prefix) {
        return org.apache.commons.lang3.StringUtils.removeStart(str, prefix);
    }

    /** The part of the string from the first start mark to the next end mark, both included, or null. */
    public static String getSegment(String str, String start, String end) {
        int posStart = str.indexOf(start);
        // The end mark is searched from the start mark itself. "a{b}c" gives "{b}"; with "|" as
        // both marks, "a|b|" gives "|".
        int posEnd = posStart < 0 ? -1 : str.indexOf(end, posStart);
        return posEnd < 0 ? null : str.substring(posStart, posEnd + end.length());
    }
}
