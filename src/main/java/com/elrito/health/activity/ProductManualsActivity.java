/*
 * Lists product manuals and, on a click, opens ProductIntroduceActivity with a type extra that
 * picks the asset page it loads.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.util.ActivityManager2;

public class ProductManualsActivity extends BaseActivity {

	private TextView titleText;

	/**
	 * Maps each view id to a type: useGuide 0 opens the product page, laserGuide 1 the
	 * android_client page, IOSGuide 2 the ios_client page and AndroidGuide 3 the platform page.
	 * hrInformationGuide only shows a toast, and other ids do nothing.
	 */
	public void doClick(View v) {
		switch (v.getId()) {
		case R.id.useGuide:
			Intent intent;
			intent = new Intent(getApplicationContext(),
					ProductIntroduceActivity.class);
			intent.putExtra("type", 0);
			startAnimated(intent);
			break;
		case R.id.laserGuide:
			intent = new Intent(getApplicationContext(),
					ProductIntroduceActivity.class);
			intent.putExtra("type", 1);
			startAnimated(intent);
			break;
		case R.id.IOSGuide:
			intent = new Intent(getApplicationContext(),
					ProductIntroduceActivity.class);
			intent.putExtra("type", 2);
			startAnimated(intent);
			break;
		case R.id.AndroidGuide:
			intent = new Intent(getApplicationContext(),
					ProductIntroduceActivity.class);
			intent.putExtra("type", 3);
			startAnimated(intent);
			break;
		case R.id.hrInformationGuide:
			showToast("该功能尚未实现，敬请期待");

			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manuals);
		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText(R.string.productManuals);

		ActivityManager2.getInstance().add(this);
	}

}
