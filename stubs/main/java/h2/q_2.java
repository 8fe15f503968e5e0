// Compile stand-in for a outside library type used by ObjectDispatcher.
package h2;

public interface q_2 {
}
