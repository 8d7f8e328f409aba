package com.dalrilix.svdsoftware.database.entities;

import android.graphics.drawable.Drawable;

//Human-readable app name & icon looked up for an app package name
public class NameAndIcon {
    public String appname;
    public Drawable appicon;

    /**
     * default constructor
     */
    public NameAndIcon(){
        // "none" is the placeholder when no lookup has filled the name.
        appname = "none";
        appicon = null;
    }
}
