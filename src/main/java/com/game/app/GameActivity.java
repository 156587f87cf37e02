package com.game.app;

import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import com.game.ad.AdInterface;
import com.game.vivo.R;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Hosts the Unity player and forwards lifecycle and back-key events to middleClass with one shared
 * callback.
 */
public class GameActivity extends UnityPlayerActivity {
    static final int HANDLER_MSG_CALLJAVA = 1000;
    public static Activity mActivity;
    String number= "1234567890";
    private native void adNative(Activity activity);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to come before super.onCreate, because window features can only be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Set before readAllItem and the native and middleClass calls, because AdInterface and
        // TranslateCH reach the activity through this static field.
        mActivity = this;
        AdInterface.readAllItem();

        adNative(this);
        middleClass.getInstance().init(this, this, true, false);

        // The contact button is skipped for package names containing ".mi".
        if(!getPackageName().contains(".mi")){
            addBtn();
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
        middleClass.getInstance().onResume(this,onCallBack);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        middleClass.getInstance().onPause(this,onCallBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        middleClass.getInstance().onDestroy(onCallBack);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Unity playback follows window focus as well as the lifecycle, so it also pauses
            // while a dialog has focus.
            mUnityPlayer.resume();
        } else {
            mUnityPlayer.pause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed here, and leaving is left to middleClass.
            middleClass.getInstance().otherExit(onCallBack);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    MiddleOnCallBack onCallBack=new MiddleOnCallBack() {
        @Override
        public void FiveOnSet(String name, boolean isOn) {
        }

        @Override
        public void ExitGame(boolean isSure) {
        }
    };

    static {
        // Runs at class initialization, so the library is loaded before onCreate first calls
        // adNative.
        System.loadLibrary("unity-core");
    }

    public void addBtn()
    {
        Button button=new Button(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //button是控件
        button.setBackgroundResource(R.drawable.kefu);
        layoutParams.gravity=Gravity.TOP | Gravity.LEFT;
        layoutParams.leftMargin=10;
        layoutParams.topMargin=10;
        // Sizes and margins are raw pixels, so the button's physical size changes with screen
        // density.
        layoutParams.height=80;
        layoutParams.width=80;
        addContentView(button, layoutParams);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContactDialog();
            }
        });

    }

    void showContactDialog() {
        new AlertDialog.Builder(this)
        .setTitle("客服联系")
        .setMessage("尊敬的玩家，您好，如果您有任何疑问或者投诉，请联系我们，我们将竭诚为您解答和服务。\n 客服QQ："+number+"\n 办公时间：08:00-19:00 (全年)")
        .show();
    }
}
