// Compile stand-in for an outside library type used by RuntimeErrorFactory.
package x9;

public class b_2 {
}
