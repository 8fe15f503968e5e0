// Compile stand-in for a outside Firebase type used by ObjectDispatcher.
package m6;

public interface i0_2 {
}
