package com.dalrilix.svdsoftware;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

public class CloseAppActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finish();
    }
}
