package androidx.compose.animation;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import kotlin.jvm.internal.Intrinsics;

public final class InspectorNameSetter {
    /**
     * Sets the inspector name after the null check of inspectorInfo and returns the info's properties so callers
     * can append values.
     */
    public static ValueElementSequence setNameAndGetProperties(InspectorInfo inspectorInfo, String paramName, String name) {
        Intrinsics.checkNotNullParameter(inspectorInfo, paramName);
        inspectorInfo.setName(name);
        return inspectorInfo.getProperties();
    }
}
