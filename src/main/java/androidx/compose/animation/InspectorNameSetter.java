package androidx.compose.animation;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import ja.m_2;

public final class InspectorNameSetter {
    /**
     * Sets the inspector name after the m_2.e call and returns the info's properties so callers
     * can append values.
     */
    public static ValueElementSequence setNameAndGetProperties(InspectorInfo inspectorInfo, String paramName, String name) {
        m_2.e(inspectorInfo, paramName);
        inspectorInfo.setName(name);
        return inspectorInfo.getProperties();
    }
}
