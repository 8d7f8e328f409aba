/*
 * Intents for files of the app, shared with other apps through the app's FileProvider.
 */
package com.dalrilix.svdsoftware.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class IntentHelper {

    private IntentHelper() {
    }

    /** Views the file in another app; throws when the file is not one the provider shares. */
    public static Intent getOpenFileIntent(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, context.getContentResolver().getType(uri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
