// Stand-in for the ad middle layer: shows no ad, writes each call to the log, and on otherExit
// leaves the game.
package a.b.c;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class middleClass {
    private static final String TAG = "middleClass";
    private static final middleClass instance = new middleClass();
    private Activity activity;

    public static middleClass getInstance() {
        return instance;
    }

    public void init(Activity activity, Context context, boolean b1, boolean b2) {
        Log.i(TAG, "init " + b1 + " " + b2);
        this.activity = activity;
    }

    public void onResume(Activity activity, MiddleOnCallBack callBack) {
        Log.i(TAG, "onResume " + callBack);
    }

    public void onPause(Activity activity, MiddleOnCallBack callBack) {
        Log.i(TAG, "onPause " + callBack);
    }

    public void onDestroy(MiddleOnCallBack callBack) {
        Log.i(TAG, "onDestroy " + callBack);
    }

    public void InsertAD(boolean b) {
        Log.i(TAG, "InsertAD " + b);
    }

    public void otherExit(MiddleOnCallBack callBack) {
        Log.i(TAG, "otherExit " + callBack);
        callBack.ExitGame(true);
        activity.finish();
    }
}
