// Compile stand-in for an outside library type used by ObjectDispatcher.
package z6;

public class c_2 extends RuntimeException {
}
