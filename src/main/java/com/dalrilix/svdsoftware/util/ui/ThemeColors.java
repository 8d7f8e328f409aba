/*
 * Colors of the current theme.
 */
package com.dalrilix.svdsoftware.util.ui;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeColors {

    private ThemeColors() {
    }

    /** The theme's color for icons, colorControlNormal. */
    public static int getIconTint(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorControlNormal, value, true);
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
