/*
 * Shows the splash layout and loads the Gujarati font into a shared static for Home to use. A
 * background thread waits two seconds, then opens Home and closes this screen.
 */
package com.obmeno.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;

import com.sudokutech.obmeno.R;
import com.obmeno.classes.Consts;

public class Splash1 extends Activity
{
    protected boolean _active = true;
    protected int _splashTime = 3000;

    @Override
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        Consts.typeface_guj = Typeface.createFromAsset(getAssets(), "shruti.ttf");

        // The pause runs off the main thread so the splash layout can draw while it waits.
        Thread splashTread = new Thread()
        {

            public void run() {
                try {

                    sleep(2000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(Splash1.this, Home.class));
                // Finishing here means that pressing back on Home does not return to the splash.
                finish();

            }
        };
        splashTread.start();
    }
    public boolean onTouchEvent(MotionEvent evt)
    {
        // A touch only clears _active and is always reported as consumed.
        if(evt.getAction() == MotionEvent.ACTION_DOWN)
        {
            _active = false;
        }
        return true;
    }

    /**
     * Left empty so the back button does nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }

}
