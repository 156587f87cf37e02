package com.game.ad;

import a.b.c.middleClass;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.game.app.GameActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static bridge called from the game. Ads go through middleClass, and unlocked item names are kept
 * as one JSON object under the "itemDate" key of the "data" preferences.
 */
public class AdInterface {
    private static final String TAG = "AdInterface";
    private static JSONObject jsonObject;
    /**
     * Starts true and nothing here changes it, so readItem never triggers the load. The
     * readAllItem call in GameActivity.onCreate is what fills jsonObject.
     */
    private static boolean unLockAll = true;
    /**
     * Bound to the looper of the thread that loads this class, so that thread must have a looper.
     */
    private static Handler mHandler = new Handler(Looper.myLooper());

    public static boolean isUnLockAll() {
        return unLockAll;
    }

    public static void ShowInterstitial() {
        Log.i(TAG,"ShowInterstitial");
        middleClass.getInstance().InsertAD(false);
    }

    public static void ShowRewardedVideo(final String type) {
        Log.i(TAG,"ShowRewardedVideo "+type);
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The type argument is passed through unchanged as the message parameter.
                UnityPlayer.UnitySendMessage("InitAdsRewarded", "iicifiebiiibfch", type);
            }
        });

    }


    public static void saveFirstGame() {
        SharedPreferences preferences = GameActivity.mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FirstGame", false);
        editor.commit();
    }

    public static boolean isFirstGame() {
        SharedPreferences preferences = GameActivity.mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
        return preferences.getBoolean("FirstGame", true);
    }

    public static void saveItemData(final String name) {
        Log.i(TAG,"saveItemData name: "+name);
        // The write runs 100 ms later. If jsonObject is still null then, the name is dropped and
        // not saved.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (jsonObject != null) {
                        jsonObject.put(name, true);
                        SharedPreferences preferences = GameActivity.mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // The whole object is rewritten each time, so every earlier unlock stays
                        // stored.
                        editor.putString("itemDate", jsonObject.toString());
                        editor.commit();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },100);

    }

    public static void readAllItem() {
        SharedPreferences preferences = GameActivity.mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
        String itemData = preferences.getString("itemDate", "");
        Log.i(TAG,"readAllItem itemData: "+itemData);
        // Loads only once, and later calls keep the in-memory object. If parsing fails, jsonObject
        // stays null.
        if (jsonObject == null) {
            try {
                if ("".equals(itemData) || itemData.isEmpty()) {
                    jsonObject = new JSONObject();
                } else {
                    jsonObject = new JSONObject(itemData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean readItem(String name) {
        Log.i(TAG,"readItem name: "+name);
        if (jsonObject == null) {
            if (!unLockAll) {
                readAllItem();
            }
            // Reports false while nothing is loaded, even right after starting the load.
            return false;
        } else {
            if (!jsonObject.has(name)) return false;
            // A stored value that is not a boolean reads as false.
            return jsonObject.optBoolean(name);
        }
    }


}
