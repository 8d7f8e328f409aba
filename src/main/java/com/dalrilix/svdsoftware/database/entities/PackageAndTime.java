package com.dalrilix.svdsoftware.database.entities;

//this class represents a make shift database structure for packagenames and start times used in a session
public class PackageAndTime {
    /**
     * Fields default to "none" so unset values are never null.
     */
    public String packagename = "none";
    public String launchtime = "none";

    //Default constructor
    public PackageAndTime(){}
}
