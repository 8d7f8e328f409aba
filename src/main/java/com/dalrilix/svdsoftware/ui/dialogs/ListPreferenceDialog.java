/*
 * Dialog of the old screens that chooses one value of a list preference: it shows the labels with
 * the stored value checked, stores the chosen value and tells the listener.
 */
package com.dalrilix.svdsoftware.ui.dialogs;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import java.util.Arrays;

public class ListPreferenceDialog extends DialogFragment {

    public interface OnValueSelectedListener {
        void onValueSelected(String value);
    }

    private OnValueSelectedListener listener;

    public static ListPreferenceDialog newInstance(String title, String key, String defaultValue,
                                                   String[] labels, String[] values) {
        ListPreferenceDialog dialog = new ListPreferenceDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("key", key);
        args.putString("default", defaultValue);
        args.putStringArray("labels", labels);
        args.putStringArray("values", values);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String key = args.getString("key");
        String[] values = args.getStringArray("values");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        int checked = Arrays.asList(values).indexOf(preferences.getString(key, args.getString("default")));
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setSingleChoiceItems(args.getStringArray("labels"), checked, (dialog, which) -> {
                    preferences.edit().putString(key, values[which]).apply();
                    if (listener != null) {
                        listener.onValueSelected(values[which]);
                    }
                    dialog.dismiss();
                })
                .create();
    }
}
