// Compile stand-in for a outside library type used by ObjectDispatcher.
package e2;

public interface b_2 {
}
