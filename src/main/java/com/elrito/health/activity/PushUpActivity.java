package com.elrito.health.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.util.ActivityManager2;

import java.text.DecimalFormat;

/**
 * Push-up counter driven by the proximity sensor. Each "near" reading counts as one push-up, and a
 * running total grows by a fixed 0.54 per push-up.
 */
public class PushUpActivity extends BaseActivity implements SensorEventListener,ViewSwitcher.ViewFactory{

	Button startButton;
	private TextSwitcher countSwitcher;
	private TextView totalView;
	protected SensorManager sensorManager;
	protected boolean running;
	protected Drawable drawable;
	private View.OnClickListener clickListener = new PushUpToggleClickListener(this);
	private Double total = 0.0;
	private int count;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
       
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pushup);
        ActivityManager2.getInstance().add(this);
        
        // Views must be looked up before listeners are bound, because bindListeners uses
        // startButton.
        initViews();
        bindListeners();
    }

	// Training left running keeps the sensor until the screen goes.
	@Override
	protected void onDestroy() {
		if (sensorManager != null)
			sensorManager.unregisterListener(this);
		super.onDestroy();
	}
	
	/**
	 * Handler built with this activity. It is created during field initialisation, before onCreate
	 * runs.
	 */
	Handler handler=new PushUpHandler(this);

	private void bindListeners() {
		startButton.setOnClickListener(clickListener);
	}
	
	private void initViews(){
		startButton=(Button)findViewById(R.id.startButton);
		countSwitcher = (TextSwitcher) findViewById(R.id.countView);
		countSwitcher.setFactory(this);
		totalView=(TextView)findViewById(R.id.totalView);
	
		totalView.setTypeface(
				Typeface.createFromAsset(getAssets(), "font/arial.ttf"));
		
		// Seeds the switcher so the counter shows 0 before any sensor event.
		countSwitcher.setText("0");
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	protected void onReset() {

	}
	
	private void onIdle(){
		
	}

	/**
	 * Only proximity events count. A reading of exactly 0 (object near) adds one push-up. Any
	 * other reading or sensor type goes to onIdle. Readings while paused are dropped.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (!running)
			return;
		float[] values = event.values;
		if (values != null && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
			if(values[0]==0){
				count++;
				// Fixed 0.54 per push-up. For example, 3 push-ups give 1.62 and 5 give 2.7.
				total=total+0.54;
				Animation inAnim = AnimationUtils.loadAnimation(this,
						R.anim.fade_in);
				Animation outAnim = AnimationUtils.loadAnimation(this,
						R.anim.fade_out);
				countSwitcher.setInAnimation(inAnim);
				countSwitcher.setOutAnimation(outAnim);
				String countText=String.valueOf(count);
				// Sets the same animations a second time, with the same objects as the two lines
				// above.
				countSwitcher.setInAnimation(inAnim);
				countSwitcher.setOutAnimation(outAnim);
				// Font size depends on digit count: 1 or 2 digits use 80, 3 use 70, 4 use 65, and
				// 5 or more fall back to 80. It sizes getNextView, the view that setText is about
				// to show, so the size must be set before setText.
				switch (countText.length()) {

				case 1:
					((TextView) countSwitcher.getNextView()).setTextSize(80);
					break;
				case 2:
					((TextView) countSwitcher.getNextView()).setTextSize(80);
					break;
				case 3:
					((TextView) countSwitcher.getNextView()).setTextSize(70);
					break;
				case 4:
					((TextView) countSwitcher.getNextView()).setTextSize(65);
					break;
				default:
					((TextView) countSwitcher.getNextView()).setTextSize(80);
					break;
				}
				countSwitcher.setText(countText);
				// "#.##" keeps at most two decimals and drops trailing zeros. For example, 2.70
				// shows as "2.7" and 1.0 as "1".
				DecimalFormat format=new DecimalFormat("#.##");
				totalView.setText(format.format(total));
			}else{
				onIdle();
			}
		} else {
			onIdle();
		}
		
	}

	@Override
	public View makeView() {
		TextView t = createCountView();
		t.setTextSize(80);
		return t;
	}

	private TextView createCountView(){
		TextView t=new TextView(this);
		t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
	    t.setTextColor(PushUpActivity.this.getResources().getColor(R.color.bestWatchDarkBackground));
	    t.setTypeface(
				Typeface.createFromAsset(getAssets(), "font/arial.ttf"));
	    return t;
	}
}
