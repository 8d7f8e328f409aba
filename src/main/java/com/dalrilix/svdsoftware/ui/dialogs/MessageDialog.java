/*
 * Dialog of the old screens showing a text: with OK and Cancel, where OK runs the positive click
 * listener, or as a plain message with OK alone.
 */
package com.dalrilix.svdsoftware.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class MessageDialog extends DialogFragment {

    public View.OnClickListener positiveClickListener;

    public static MessageDialog newInstance(String text) {
        return newMessageInstance(text, false);
    }

    public static MessageDialog newMessageInstance(String text, boolean messageOnly) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString("text", text);
        args.putBoolean("message_only", messageOnly);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString("text"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (positiveClickListener != null) {
                        positiveClickListener.onClick(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
                    }
                });
        if (!requireArguments().getBoolean("message_only")) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        return builder.create();
    }
}
