package com.dalrilix.svdsoftware.database.entities;

//This will serve as the primary session object that will be saved to the phone
//It has a preset internal _id autoincrement field
public class RecSession {

    /**
     * Left null for new entries so the database assigns the next id on insert.
     */
    public Long _id; //Autoincrement - so needs no input

    //All the following can be stored as '/'-separated strings
    public String packagenames = "none";
    /**
     * The text before the first '/' is read as the session's start time.
     */
    public String launchtimes = "none";
    public String photofile = "none";


    //Default constructor
    public RecSession(){}
}
