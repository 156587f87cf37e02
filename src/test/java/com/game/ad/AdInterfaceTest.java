/*
 * Exercises AdInterface's static bridges once GameActivity has been set up. ShowInterstitial
 * reaches the middle layer, and ShowRewardedVideo passes its type to the game through
 * UnitySendMessage. The first-game flag lives in the "data" preferences under "FirstGame".
 * Unlocked items are read as JSON from "itemDate" when the activity starts. Saving one writes the
 * whole object back 100 ms later on the main looper. When nothing was loaded, reads give false and
 * saves are dropped.
 */
package com.game.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.game.app.GameActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdInterfaceTest {
    private SharedPreferences data;

    @Before
    public void forgetLoadedItems() throws Exception {
        // jsonObject is static and outlives a test: each test starts with nothing loaded.
        Field jsonObject = AdInterface.class.getDeclaredField("jsonObject");
        // setAccessible lets the reflective write go through whatever access the field has.
        jsonObject.setAccessible(true);
        // The field is static, so the target object is null.
        jsonObject.set(null, null);
        // This is the same preferences file the code under test uses, so the test can seed it
        // before setup and read it back afterwards.
        data = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /**
     * Returns the newest message for the tag, and fails if that tag has logged nothing.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        return items.get(items.size() - 1).msg;
    }

    @Test
    public void interstitialReachesMiddleClass() {
        Robolectric.setupActivity(GameActivity.class);
        AdInterface.ShowInterstitial();
        // The middle-layer stub logs each call, so this shows that ShowInterstitial calls InsertAD
        // with false.
        assertEquals("InsertAD false", lastLog("middleClass"));
    }

    @Test
    public void rewardedVideoSendsTypeToInitAdsRewarded() {
        Robolectric.setupActivity(GameActivity.class);
        AdInterface.ShowRewardedVideo("gold");
        // The stub prints object, method and message, so the type "gold" must arrive as the
        // message to InitAdsRewarded.
        assertEquals("UnitySendMessage InitAdsRewarded iicifiebiiibfch gold", lastLog("UnityPlayer"));
    }

    @Test
    public void firstGameHoldsUntilSaved() {
        Robolectric.setupActivity(GameActivity.class);
        assertTrue(AdInterface.isFirstGame());
        AdInterface.saveFirstGame();
        assertFalse(AdInterface.isFirstGame());
        // The flag is also persisted, not just kept in memory.
        assertFalse(data.getBoolean("FirstGame", true));
    }

    @Test
    public void storedUnlocksLoadOnStartAndNewOnesAreSavedBesideThem() throws Exception {
        // The JSON is committed before setup so that it is there when the activity loads it on
        // start.
        data.edit().putString("itemDate", "{\"sword\":true,\"shield\":1}").commit();
        Robolectric.setupActivity(GameActivity.class);
        assertTrue(AdInterface.readItem("sword"));
        // "shield" is stored as the number 1, not as true, so only a boolean true counts as
        // unlocked.
        assertFalse(AdInterface.readItem("shield"));
        assertFalse(AdInterface.readItem("bow"));

        AdInterface.saveItemData("bow");
        // At 99 ms the delayed write has not yet happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertFalse(data.getString("itemDate", "").contains("bow"));
        // One more millisecond reaches 100 ms in total, and the write lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        JSONObject stored = new JSONObject(data.getString("itemDate", ""));
        // The earlier key survives because the whole loaded object is written back with the new
        // key added.
        assertTrue(stored.getBoolean("sword") && stored.getBoolean("bow"));
        // The in-memory object holds the new item as well.
        assertTrue(AdInterface.readItem("bow"));
    }

    @Test
    public void nothingLoadedReadsFalseAndDropsSaves() {
        data.edit().putString("itemDate", "{\"sword\":true}").commit();
        // No activity has run yet, so nothing is loaded and the stored unlock is not seen.
        assertFalse(AdInterface.readItem("sword"));

        data.edit().putString("itemDate", "not json").commit();
        // The stored text is not JSON, so starting the activity leaves nothing loaded.
        Robolectric.setupActivity(GameActivity.class);
        assertFalse(AdInterface.readItem("sword"));
        AdInterface.saveItemData("bow");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After the full 100 ms the stored text is untouched, which shows the save was dropped.
        assertEquals("not json", data.getString("itemDate", ""));
    }
}
