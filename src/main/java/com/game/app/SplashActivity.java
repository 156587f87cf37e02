package com.game.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.game.vivo.R;

/**
 * Shows a full-screen image for 3 seconds, then opens GameActivity and finishes itself so that
 * Back does not return here.
 */
public class SplashActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        hideNavigationBar();
        FrameLayout frameLayout=new   FrameLayout(this);
        FrameLayout.LayoutParams layoutParams=new   FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setBackgroundResource(R.drawable.sp);
        addContentView(frameLayout,layoutParams);
        // Nothing cancels this post, so it still opens the game if the user leaves during the
        // delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoGameActivity();
            }
        }, 3000);
    }

    private void gotoGameActivity()
    {
        Intent intent = new Intent(this,GameActivity.class);
        startActivity(intent);
        this.finish();
    }

    public void hideNavigationBar() {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Sticky immersive mode exists from API 19. Older versions only dim the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        SplashActivity.this.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }
}
