/*
 * The contract that asks for several runtime permissions (ActivityResultContracts.RequestMultiplePermissions).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

public final class RequestMultiplePermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {

    private final ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
    public final byte tag;

    public RequestMultiplePermissionsContract(byte tag) {
        this.tag = tag;
    }

    @Override
    public Intent createIntent(Context context, String[] input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        return contract.getSynchronousResult(context, input);
    }
}
