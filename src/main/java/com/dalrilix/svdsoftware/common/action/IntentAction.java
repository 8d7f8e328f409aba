/*
 * A step the user is asked to take: the message explaining it and the screen that takes it.
 */
package com.dalrilix.svdsoftware.common.action;

import android.content.Intent;

public class IntentAction {

    private final String message;
    private final Intent intent;

    public IntentAction(String message, Intent intent) {
        this.message = message;
        this.intent = intent;
    }

    public String getMessage() {
        return message;
    }

    public Intent getIntent() {
        return intent;
    }
}
