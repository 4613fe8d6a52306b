/*
 * Drives a pedometer screen. onCreate inflates the layout, binds the image and its two buttons,
 * gives the reset button a click listener, sets the back icon and title, and registers the
 * activity with ActivityManager2. Each onResume starts a new PedometerConfigLoadTask, and both
 * onPause and onStop cancel the timer through stopTimer. doReset spins the given view and hands
 * the end of the spin to PedometerRefreshListener. The listener, handler, runnable and task
 * classes all receive this activity in their constructors, and several fields are package-private.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.entity.SHX520Device_Config;
import com.elrito.health.util.ActivityManager2;

import java.util.Timer;

public class ActivityPassometer519 extends BaseActivity
{
  ImageView passometerImage;
  Button leftButton;
  Button rightButton;

  public ProgressDialog progressDialog;

  private ImageView backIcon;
  private TextView titleView;

  private void bindButtons()
  {
    this.passometerImage = ((ImageView)findViewById(R.id.passometer_image));
    this.leftButton = ((Button)findViewById(R.id.reset));
    this.rightButton = ((Button)findViewById(R.id.start));
  }

  private void setupListeners()
  {
    this.leftButton.setOnClickListener(new Passometer519NoopClickListener(this));
  }

  private void bindBackAndTitle() {
    this.backIcon = ((ImageView)findViewById(R.id.left_back));
    this.titleView = ((TextView)findViewById(R.id.title_text));
    this.backIcon.setImageResource(R.drawable.btn_back);
    this.titleView.setText(R.string.title_009_name);
  }

  private Timer timer;
  private double stepFactor = 0.05D;

  int stepCount = 1;
  boolean running = false;
  private Handler uiHandler = new PassometerRunningHandler(this);

  /**
   * Nulls the timer after cancelling it, so the second call in the onPause then onStop sequence
   * finds null and does nothing. Any exception thrown by cancel is swallowed.
   */
  void stopTimer()
  {
    try {
      if (this.timer != null) {
        this.timer.cancel();
        this.timer = null;
      }
    }catch (Exception ignored){

    }
  }

  Handler refreshHandler = new Passometer519MessageHandler(this);

  Runnable refreshTask = new StepCountRefreshRunnable(this);

  SHX520Device_Config deviceConfig;
  public void doReset(View view)
  {
    // Rotating from 0 to 720 degrees makes two full turns. Over the 2000 ms duration set below,
    // that is 360 degrees per second.
    com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "rotation", new float[] { 0.0F, 720.0F });
    animator.setDuration(2000L);
    animator.addListener(new PedometerRefreshListener(this));
    animator.start();
  }

  PedometerConfigLoadTask syncTask;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_passometer_519);

    bindButtons();

    setupListeners();

    bindBackAndTitle();

    ActivityManager2.getInstance().add(this);
  }

  @Override
  protected void onPause()
  {
    stopTimer();
    super.onPause();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // A fresh task is built on every resume rather than kept and reused, so each return to the
    // screen starts its own load.
    this.syncTask = new PedometerConfigLoadTask(this);
    this.syncTask.execute(new String[0]);
  }

  @Override
  protected void onStop()
  {
    stopTimer();
    super.onStop();
  }
}
