// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package eventkeys;

public class StringKeys {
    public static String decode(String s) {
        return s;
    }
}
