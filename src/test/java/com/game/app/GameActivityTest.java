/*
 * Checks GameActivity as the host of the Unity player and the middle layer. Setup stores the
 * activity in the static mActivity and puts the UnityPlayer first in the content view, with a
 * contact button after it. Setup also logs the middle layer's init call with true and false. The
 * lifecycle forwards resume, pause and destroy to the middle layer, always with the activity's
 * single onCallBack object. Window focus alone pauses and resumes the player. Back is consumed and
 * handed to the middle layer's otherExit, whose stub finishes the activity.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.game.vivo.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Gathers every message logged under the tag, oldest first, so tests can look for one anywhere
     * in the list.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void hostsUnityPlayerAndAddsContactButton() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        assertSame(activity, GameActivity.mActivity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The player is set as the content view by the activity's superclass, and the button is
        // added afterwards at index 1.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        Button button = (Button) content.getChildAt(1);
        // getCreatedFromResId tells which drawable resource built the background.
        assertEquals(R.drawable.kefu, shadowOf(button.getBackground()).getCreatedFromResId());
        // This is the raw layout width, in pixels, that the button was given.
        assertEquals(80, button.getLayoutParams().width);
        assertTrue(logs("middleClass").contains("init true false"));
    }

    @Test
    public void contactButtonOpensDialogWithQqNumberAndHours() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Clicking the contact button at index 1 is what opens the dialog.
        content.getChildAt(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("客服联系", shadowOf(dialog).getTitle().toString());
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message.contains("客服QQ：1234567890"));
        assertTrue(message.contains("办公时间：08:00-19:00"));
    }

    @Test
    public void lifecycleReachesMiddleClassWithOneCallbackAndFocusDrivesPlayer() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        // The callback's toString is compared across the logs, which proves one and the same
        // object reaches every middle-layer call.
        String callBack = controller.get().onCallBack.toString();
        // Focus is lost and regained, and then the activity is paused and destroyed.
        controller.windowFocusChanged(false).windowFocusChanged(true).pause().destroy();
        List<String> middle = logs("middleClass");
        assertTrue(middle.contains("onResume " + callBack));
        assertTrue(middle.contains("onPause " + callBack));
        assertTrue(middle.contains("onDestroy " + callBack));
        List<String> player = logs("UnityPlayer");
        assertEquals("resume", player.get(player.size() - 1));
        // The last two player messages are the focus-driven pause and resume, so the later pause
        // and destroy of the activity do not reach the player.
        assertEquals("pause", player.get(player.size() - 2));
    }

    @Test
    public void backIsConsumedAndMiddleClassLeavesTheGame() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        // dispatchKeyEvent returns true, which means the back key was consumed.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(logs("middleClass").contains("otherExit " + activity.onCallBack));
        // The stub's otherExit calls finish on the activity it got in init.
        assertTrue(activity.isFinishing());
    }
}
