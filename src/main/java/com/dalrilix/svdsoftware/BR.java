/*
 * Ids of the data-binding variables, as the data-binding compiler numbers them (_all is 0).
 */
package com.dalrilix.svdsoftware;

public final class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
