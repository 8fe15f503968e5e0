// Compile stand-in for a outside Firebase type used by ObjectDispatcher.
package j6;

public interface a_2 {
}
