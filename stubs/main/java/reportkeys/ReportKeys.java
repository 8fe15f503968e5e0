// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package reportkeys;

public class ReportKeys {
    public static String decode(String s) {
        return s;
    }
}
