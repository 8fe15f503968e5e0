// Compile stand-in for an outside library type used by ObjectDispatcher.
package h2;

public interface q_2 {
}
