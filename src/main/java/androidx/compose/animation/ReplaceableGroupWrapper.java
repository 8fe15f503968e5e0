/*
 * Runs a composable content lambda with the changed flags boxed as an Integer, then opens two
 * replaceable groups on that composer, outer key first.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public final class ReplaceableGroupWrapper {
    public static void invokeWithGroups(int changed, Function3 function3, SkippableUpdater skippableUpdater, Composer composer, int groupKey, int nestedGroupKey) {
        function3.invoke(skippableUpdater, composer, Integer.valueOf(changed));
        composer.startReplaceableGroup(groupKey);
        composer.startReplaceableGroup(nestedGroupKey);
    }
}
