/*
 * Draws a red trace on a SurfaceView. onCreate gets the surface holder and, when a device location
 * is known, starts SurfaceDataLoadTask with the serial number and "true". buildPoints turns
 * samples into (value, index) pairs. startDrawing resets the pen to (0, initialY) and schedules
 * PressurePlaybackTask every 100 ms. drawLine draws each segment on from the last point.
 * clearCanvas fills the whole surface black.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.util.ActivityManager2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActivitySurfaceViewDrawer extends BaseActivity
{
  public ProgressDialog progressDialog;
  private SurfaceHolder surfaceHolder;
  private SurfaceView surfaceView;
  int lastX;
  float lastY;
  int initialY;
  int sampleIndex;
  List<Double> samples = new ArrayList();
  private Timer timer;
  private TimerTask timerTask;

  /**
   * Only the strip from lastX to x, at full display height, is locked, so only that part is
   * redrawn. The rectangle expects x not less than lastX. lastX and lastY are updated before
   * posting, so the next call continues from this point.
   */
  void drawLine(int x, float y)
  {
    Rect dirty = new Rect(this.lastX, 0, x, getWindowManager().getDefaultDisplay().getHeight());
    Canvas canvas = this.surfaceHolder.lockCanvas(dirty);

    Paint paint = new Paint();
    paint.setColor(Color.RED);
    paint.setStrokeWidth(1.0F);

    canvas.drawLine(this.lastX, this.lastY, x, y, paint);

    this.lastX = x;
    this.lastY = y;

    this.surfaceHolder.unlockCanvasAndPost(canvas);
  }

  void startDrawing(Double[][] points) {
    // The pen and sampleIndex are reset together, so every call starts from the left edge at
    // initialY.
    this.lastX = 0;
    this.lastY = this.initialY;
    this.sampleIndex = 0;
    this.timer = new Timer();
    this.timerTask = new PressurePlaybackTask(this,points);
    // A delay of 0 and a period of 100 ms mean the first tick runs at once, then ten per second on
    // the timer's own thread.
    this.timer.schedule(this.timerTask, 0L, 100L);
  }

  /**
   * Column 0 holds the sample value and column 1 its index. For example, samples [3.0, 5.0] give
   * {{3.0, 0.0}, {5.0, 1.0}}, and an empty list gives an empty array.
   */
  final Double[][] buildPoints()
  {
    Double[][] points = new Double[this.samples.size()][2];

    if (this.samples != null)
    {
      for (int i = 0; i < this.samples.size(); i++) {
        points[i][1] = Double.valueOf(i);
        points[i][0] = this.samples.get(i);
      }
    }
    return points;
  }

  void clearCanvas()
  {
    Canvas canvas = this.surfaceHolder.lockCanvas(null);
    canvas.drawColor(Color.BLACK);
    this.surfaceHolder.unlockCanvasAndPost(canvas);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pressure_draw_surface);

    this.surfaceView = ((SurfaceView)findViewById(R.id.bottom_surface));
    this.surfaceHolder = this.surfaceView.getHolder();

    if (AppConfig.mobileDeviceLocation != null)
    {
      SurfaceDataLoadTask task = new SurfaceDataLoadTask(this);

      task.execute(new String[] { AppConfig.mobileDeviceLocation.getSerialnumber(), "true" });
    }

    ActivityManager2.getInstance().add(this);
  }
}
