// Compile stand-in for an outside library type used by ObjectDispatcher.
package e2;

public interface b_2 {
}
