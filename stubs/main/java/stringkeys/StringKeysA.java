// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package stringkeys;

public class StringKeysA {
    public static String decode(String s) {
        return s;
    }
}
