/*
 * Shows a splash image for three seconds, then opens LogginActivity and finishes. onResume
 * schedules a one-shot Timer task and onPause cancels it, so the full 3000 ms countdown starts
 * over after each return to the screen. The task runs on the Timer's thread and posts to the
 * main-thread handler to start the next activity.
 */
package com.aldetra.provincesdugabon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.aldetra.provincesdugabon.v2.LogginActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {

    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on that thread.
     */
    final Handler handler = new Handler();
    Timer timer;
    TimerTask timerTask;
    ImageView imageView;

    int flags[] = {
            R.drawable.estuaire, R.drawable.ha_og, R.drawable.moy_og, R.drawable.ngounie, R.drawable.nyanga, R.drawable.og_ivi,
            R.drawable.og_lolo, R.drawable.og_mar, R.drawable.wl_ntm};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        imageView = (ImageView)findViewById(R.id.splash_img);
        imageView.setImageResource(R.drawable.screen);


    }

    public  void startTime(){

        timer = new Timer();
        initTimerTask();
        // The delay is in milliseconds, so 3000 gives three seconds.
        timer.schedule(timerTask,3000);

    }

    /**
     * The View parameter is not read, and onPause passes null; setting timer to null makes a
     * repeated call skip the cancel.
     */
    public void stoptimertask(View v) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving, or finishing, cancels the countdown and ends the timer's thread.
        stoptimertask(null);
    }

    public void initTimerTask(){
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SplashActivity.this, LogginActivity.class);
                        startActivity(intent);
                        // Finishing removes the splash from the back stack, so Back from the login
                        // screen does not return to it.
                        finish();

                    }
                });

            }
        };
    }
}
