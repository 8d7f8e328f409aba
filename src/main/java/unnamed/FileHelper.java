/*
 * File helpers of the app.
 */
package unnamed;

import java.io.File;

public final class FileHelper {

    private FileHelper() {}

    /** Deletes a directory with everything inside it; returns whether it is gone. */
    public static boolean deleteDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return directory.delete() || !directory.exists();
    }
}
