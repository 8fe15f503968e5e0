package androidx.compose.runtime;

import kotlin.KotlinNothingValueException;

public final class RuntimeErrorFactory {
    /**
     * A null message throws NullPointerException at toString; the new KotlinNothingValueException
     * is returned only if composeRuntimeError returns normally.
     */
    public static KotlinNothingValueException createRuntimeError(String message) {
        ComposerKt.composeRuntimeError(message.toString());
        return new KotlinNothingValueException();
    }
}
