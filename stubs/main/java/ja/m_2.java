// Compile stand-in for an outside Kotlin type used by InspectorNameSetter.
package ja;

public final class m_2 {
    public static void e(Object value, String name) {
    }
}
