package com.game.app;

import android.util.Log;

/**
 * Writes the game's text messages to Android's log under one tag.
 */
public class Logger {
    private static final String TAG = "GameApp";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
