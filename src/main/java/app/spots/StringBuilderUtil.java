/*
 * Appends a string and then one character to the builder, and returns the builder's entire text.
 */
package app.spots;

public final class StringBuilderUtil {
    public static String append(StringBuilder sb, String str, char delimiter) {
        sb.append(str);
        sb.append(delimiter);
        return sb.toString();
    }
}
