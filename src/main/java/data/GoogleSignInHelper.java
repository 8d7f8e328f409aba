/*
 * Google sign-in for uploading reports to the user's Drive: the account signed in last, the
 * sign-in screen, the result it returns, and signing out.
 */
package data;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class GoogleSignInHelper {

    private final Context context;

    public GoogleSignInHelper(Context context) {
        this.context = context;
    }

    private GoogleSignInClient client() {
        return GoogleSignIn.getClient(context, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.file"))
                .build());
    }

    public GoogleSignInAccount getLastAccount() {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    public Intent getSignInIntent() {
        return client().getSignInIntent();
    }

    public void signOut(OnCompleteListener<Void> listener) {
        client().signOut().addOnCompleteListener(listener);
    }

    public void handleSignInResult(Intent data, OnSuccessListener<GoogleSignInAccount> onSuccess,
                                   OnFailureListener onFailure) {
        GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener(onSuccess)
                .addOnFailureListener(onFailure);
    }
}
