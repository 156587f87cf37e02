/*
 * Walks the app through splash, game, dialog, bridge calls, translations and back. It prints each
 * step to standard output instead of asserting, so the run fails only if a call throws. Each stage
 * feeds the next: the intent the splash started builds GameActivity, and the bridges are called
 * only after the activity is set up. The main looper is advanced by hand wherever the code posts
 * delayed work.
 */
package com.game.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.game.ad.AdInterface;
import com.game.ch.TranslateCH;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app as Android's launcher would, then plays the Unity game's part by calling the
 * bridges. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Prints each top-level child of the content view with its class, size and background.
     */
    private static void printViews(String screen, ViewGroup content) {
        System.out.println("== " + screen);
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            System.out.println("  " + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight()
                    + " background " + view.getBackground());
        }
    }

    @Test
    public void start() {
        // Android log output, including the stubs' and the app's own messages, is sent to standard
        // output so that it interleaves with the printed steps.
        ShadowLog.stream = System.out;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        printViews("SplashActivity", (ViewGroup) splash.findViewById(android.R.id.content));

        // Three seconds is the splash delay, so the splash's start of the game runs here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash started " + next + ", finishing: " + splash.isFinishing());
        // GameActivity is built from the intent the splash actually started.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        printViews("GameActivity", content);

        // Child 1 is the contact button, and clicking it opens the dialog.
        content.getChildAt(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("== dialog " + shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
        dialog.dismiss();

        System.out.println("== the game calls the bridges");
        System.out.println("isFirstGame: " + AdInterface.isFirstGame());
        AdInterface.saveFirstGame();
        System.out.println("isFirstGame after saveFirstGame: " + AdInterface.isFirstGame());
        AdInterface.saveItemData("sword");
        // The item save is written 100 ms later, so the looper is advanced before the read is
        // printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("readItem sword: " + AdInterface.readItem("sword") + ", shield: " + AdInterface.readItem("shield"));
        AdInterface.ShowRewardedVideo("gold");
        AdInterface.ShowInterstitial();
        // The inputs cover the game name, a partly replaced phrase, a tagged level number, an
        // exact phrase and one more line.
        String[] texts = {"Worldbox x", "android Create Tiles", "<b>Finish Level 3</b>", "Memory of Sadness", "Join our Discord"};
        for (String text : texts) {
            System.out.println("getText(\"" + text + "\") = " + TranslateCH.getText(text));
        }

        System.out.println("== Back");
        // Back goes to the middle layer's otherExit, and the stub then finishes the activity.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        System.out.println("game finishing: " + game.isFinishing());
    }
}
