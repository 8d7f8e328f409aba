/*
 * Asks the user to pick one of a setting's values: a dialog with the choices, the current one
 * checked; picking one closes it and hands its index on.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ChoiceDialog {

    private ChoiceDialog() {}

    public static void show(Context context, int title, CharSequence[] labels, int checked,
            DialogInterface.OnClickListener onChosen) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    dialog.dismiss();
                    onChosen.onClick(dialog, which);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The labels of int values, each formatted by a string resource. */
    public static CharSequence[] labels(Context context, int format, int[] values) {
        CharSequence[] labels = new CharSequence[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = context.getString(format, values[i]);
        }
        return labels;
    }

    /** The index of a value among the choices, or -1 when it is none of them. */
    public static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }
}
