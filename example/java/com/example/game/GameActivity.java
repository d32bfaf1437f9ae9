/*
 * Starts the SDK when the game's activity is created and stores the outcome in initResult. The
 * field stays null until one of the listener's two callbacks runs, and GameDriver polls it.
 */
package com.example.game;

import android.app.Activity;
import android.os.Bundle;

import com.m3839.sdk.auxs.HykbAuxSDK;
import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;

/**
 * The game's part: it starts the SDK when it opens.
 */
public class GameActivity extends Activity {
    public static final String GAME_ID = "1001";
    public String initResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation 1 is passed here; the tests show that 0 makes the code field open a floating
        // input instead.
        HykbAuxSDK.init(this, GAME_ID, 1, new HykbV2AuxInitListener() {
            @Override
            public void onSucceed() {
                initResult = "succeeded";
            }

            @Override
            public void onFailed(int code, String msg) {
                initResult = "failed " + code + " " + msg;
            }
        });
    }
}
