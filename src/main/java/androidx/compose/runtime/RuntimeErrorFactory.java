package androidx.compose.runtime;

public final class RuntimeErrorFactory {
    /**
     * A null message throws NullPointerException at toString; the new x9.b_2 is returned only if
     * composeRuntimeError returns normally.
     */
    public static x9.b_2 createRuntimeError(String message) {
        ComposerKt.composeRuntimeError(message.toString());
        return new x9.b_2();
    }
}
