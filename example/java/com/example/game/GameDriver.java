/*
 * Drives the example game end to end under Robolectric. It launches GameActivity, waits for init,
 * enters a gift code and then an activation code in the SDK's dialogs, opens a page, and prints
 * each outcome. The codes and the page id come from the system properties giftCode, activationCode
 * and pageId. Every step waits through await, which idles the main looper until a supplier yields
 * non-null, so no step acts before the previous callback or dialog has arrived.
 */
package com.example.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.m3839.sdk.auxs.HykbAuxSDK;
import com.m3839.sdk.auxs.R;
import com.m3839.sdk.auxs.listener.HykbV2AuxActivationListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxGiftListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

/**
 * Plays the example game on Robolectric as a player would: example/run starts it with the codes
 * and page to try, and the SDK pointed at the API server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDriver {
    /**
     * Last listener outcome; submit clears it before each click so an earlier answer is not read
     * twice.
     */
    String answer;

    @Test
    public void play() throws Exception {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        System.out.println("init: " + await(() -> game.initResult));

        HykbAuxSDK.checkGiftCode("player-device", new HykbV2AuxGiftListener() {
            @Override
            public void onSucceed(String giftName) {
                answer = "succeeded, gift " + giftName;
            }

            @Override
            public void onFailed(int code, String msg) {
                answer = "failed " + code + " " + msg;
            }
        });
        System.out.println("gift code: " + submit(System.getProperty("giftCode")));
        // Kept so the activation step can tell when a newer dialog has replaced this one.
        Dialog giftDialog = ShadowDialog.getLatestDialog();
        giftDialog.findViewById(R.id.hykb_iv_close).performClick();

        HykbAuxSDK.checkActivationCode("player-device", new HykbV2AuxActivationListener() {
            @Override
            public void onSucceed() {
                answer = "succeeded";
            }

            @Override
            public void onFailed(int code, String msg) {
                answer = "failed " + code + " " + msg;
            }
        });
        // This device is not activated, so the activation dialog asks for the code.
        await(() -> ShadowDialog.getLatestDialog() != giftDialog ? "" : null);
        System.out.println("activation code: " + submit(System.getProperty("activationCode")));

        HykbAuxSDK.openPageDetail(Integer.parseInt(System.getProperty("pageId")));
        // Yields the link of a started activity or, when none was started, the latest toast text;
        // while both are null the wait goes on.
        System.out.println("page: " + await(() -> {
            Intent opened = shadowOf(game).peekNextStartedActivity();
            return opened != null ? "opened " + opened.getDataString()
                    : ShadowToast.getTextOfLatestToast();
        }));
    }

    /**
     * Types the code into the open dialog, taps its button and returns the listener's answer or
     * the dialog's tip.
     */
    String submit(String code) throws InterruptedException {
        answer = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Looked up before the click so the supplier below reads the tip of this same dialog.
        TextView tip = (TextView) dialog.findViewById(R.id.hykb_tv_tip);
        ((TextView) dialog.findViewById(R.id.hykb_edit_code)).setText(code);
        dialog.findViewById(R.id.hykb_btn_submit).performClick();
        // The first available of the listener's answer or the text of a now-visible tip ends the
        // wait.
        return await(() -> answer != null ? answer
                : tip.getVisibility() == View.VISIBLE ? "dialog says " + tip.getText() : null);
    }

    /**
     * Polls up to 1000 rounds of idling plus a 10 ms sleep, about ten seconds, then returns
     * whatever the supplier yields, which may still be null.
     */
    static String await(Supplier<String> result) throws InterruptedException {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }
}
