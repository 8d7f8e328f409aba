/*
 * Stand-in for the device's camera, which is absent here: every picture it "takes" is a solid grey
 * placeholder image of a front-camera photo's size.
 */
package com.dalrilix.core.monitor;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class Camera {

    private Camera() {}

    public static Bitmap takePicture() {
        Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.DKGRAY);
        return picture;
    }
}
