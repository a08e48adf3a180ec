package com.melvitra.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.flow.SplashToMainRunnable;

/**
 * The launcher screen: after a short delay SplashToMainRunnable opens MainActivity and finishes
 * this one.
 */
public final class SplashScreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No layout is set, so until the runnable fires the splash shows only the window's theme.
        super.onCreate(savedInstanceState);
        // 1000 ms on the main looper; the runnable starts MainActivity and finishes the splash.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashToMainRunnable(this), 1000L);
    }
}
