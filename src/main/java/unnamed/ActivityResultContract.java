/*
 * The activity-result contracts, chosen by tag: 1 starts an activity for its result (StartActivityForResult), 2 sends
 * an intent sender for its result (StartIntentSenderForResult).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;

public class ActivityResultContract extends androidx.activity.result.contract.ActivityResultContract<Object, ActivityResult> {

    public final byte tag;
    @SuppressWarnings("rawtypes")
    private final androidx.activity.result.contract.ActivityResultContract contract;

    public ActivityResultContract(byte tag) {
        this.tag = tag;
        contract = tag == 2 ? new ActivityResultContracts.StartIntentSenderForResult()
                : new ActivityResultContracts.StartActivityForResult();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input instanceof SenderRequest ? ((SenderRequest) input).toRequest() : input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return (ActivityResult) contract.parseResult(resultCode, intent);
    }
}
