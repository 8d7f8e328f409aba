package com.dalrilix.svdsoftware.util.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.dalrilix.svdsoftware.R;

public class QuestionButton extends AppCompatImageButton implements View.OnClickListener {

    private final SharedPreferences preferences;
    /**
     * The flag is read once and never updated. Every click on this instance repeats the tint reset
     * and the preference write until the button is recreated.
     */
    private final boolean wasShown;

    public QuestionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The parent's setter is called directly because this class's own setOnClickListener
        // ignores every listener.
        super.setOnClickListener(this);
        wasShown = preferences.getBoolean("admin_question_was_shown", false);
        if (!wasShown) {
            // Draw attention to the button until it has been clicked once
            super.setColorFilter(ContextCompat.getColor(context, R.color.accentRed));
            super.setAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));
        }
    }

    @Override
    public void onClick(View v) {
        if (!wasShown) {
            super.setColorFilter(ThemeColors.getIconTint(getContext()));
            // apply() writes the flag asynchronously, so new buttons stop the bounce and red tint
            // once the write lands.
            preferences.edit().putBoolean("admin_question_was_shown", true).apply();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://articles.example/administrator-rights"));

        // Below API 21 the older constant is used in place of FLAG_ACTIVITY_NEW_DOCUMENT.
        // NO_HISTORY keeps the viewer out of the history once the user leaves it.
        intent.addFlags(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT :
                Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        getContext().startActivity(intent);
    }

    /**
     * Do nothing: the button always handles its own clicks.
     *
     * @param l a {@link OnClickListener} object.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
    }
}
