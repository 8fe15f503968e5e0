// Compile stand-in for an outside Firebase type used by ObjectDispatcher.
package m6;

public interface i0_2 {
}
