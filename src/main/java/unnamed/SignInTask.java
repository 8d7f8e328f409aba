/*
 * The sign-in activity's work (tag 4): the user picks the account, which is then asked for Drive access; with no
 * account picked the activity finishes without a result.
 */
package unnamed;

import com.dalrilix.ui.GoogleSignInActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class SignInTask implements Function2<Object, Continuation<? super Unit>, Object> {

    public final GoogleSignInActivity activity;
    public final byte tag;

    public SignInTask(GoogleSignInActivity activity, Continuation<?> completion, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        activity.getHelper().pickAccount(activity, account -> {
            Object result = Unit.INSTANCE;
            if (account == null) {
                activity.finish();
            } else {
                activity.setSelectedAccountName(account.name);
                result = activity.requestAuthorization(account, continuation);
            }
            // The task ends here unless the request is still waiting; then the request resumes it.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                continuation.resumeWith(Unit.INSTANCE);
            }
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
