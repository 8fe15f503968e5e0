// Compile stand-in for an outside Firebase type used by ObjectDispatcher.
package j6;

public interface a_2 {
}
