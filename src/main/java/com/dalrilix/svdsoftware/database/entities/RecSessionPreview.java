package com.dalrilix.svdsoftware.database.entities;

//this class is for remapping the recsession objects for preview data
public class RecSessionPreview {
    public Long sessionId = 0L;
    /**
     * Holds the number of '/' separators in packagenames.
     */
    public Long packagesNumber = 0L;
    /**
     * Kept as "unknown" when launchtimes has no '/'.
     */
    public String startTime = "unknown";
    public String photoFile = "none";


    //Default constructor
    public RecSessionPreview(){}
}
