/*
 * The arguments of the old photo screen: the path of the photo shown.
 */
package com.dalrilix.svdsoftware.ui.view;

import android.os.Bundle;

public final class ViewPhotoFragmentArgs {

    private final String path;

    private ViewPhotoFragmentArgs(String path) {
        this.path = path;
    }

    public static ViewPhotoFragmentArgs fromBundle(Bundle bundle) {
        String path = bundle.getString("path");
        if (path == null) {
            throw new IllegalArgumentException("Required argument \"path\" is missing");
        }
        return new ViewPhotoFragmentArgs(path);
    }

    public String getPath() {
        return path;
    }
}
