/*
 * Stand-in for the Google Drive server, which is absent here: the files uploaded for an account are kept in the
 * app's files dir, in drive/<account name>/.
 */
package com.dalrilix.stub;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DriveServer {

    public final File folder;

    public DriveServer(Context context, String accountName) {
        folder = new File(context.getFilesDir(), "drive/" + accountName);
    }

    /** Stores the file under the name, replacing one of that name. */
    public void upload(String name, InputStream content) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = content.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
