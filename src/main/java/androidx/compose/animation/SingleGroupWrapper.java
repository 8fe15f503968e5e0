/*
 * Runs a composable content lambda with the changed flags boxed as an Integer, then opens one
 * replaceable group keyed by groupKey.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public final class SingleGroupWrapper {
    public static void invokeWithGroup(int changed, Function3 function3, SkippableUpdater skippableUpdater, Composer composer, int groupKey) {
        function3.invoke(skippableUpdater, composer, Integer.valueOf(changed));
        composer.startReplaceableGroup(groupKey);
    }
}
