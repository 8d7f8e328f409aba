/*
 * A request to send an intent sender for its result (IntentSenderRequest): the sender, the intent filled in, and the
 * flags mask and values.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;

public final class SenderRequest {

    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public SenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    public final IntentSenderRequest toRequest() {
        return new IntentSenderRequest.Builder(intentSender).setFillInIntent(fillInIntent)
                .setFlags(flagsValues, flagsMask).build();
    }
}
