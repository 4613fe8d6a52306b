package com.elrito.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.util.ActivityManager2;

public class MoreAppActivity extends BaseActivity
{
  TextView titleView;

  /**
   * Opens a tool screen by button id; other ids do nothing. The screens are started with the
   * application context.
   */
  public void doClick(View v)
  {
    Intent intent = new Intent();
    switch (v.getId()) {
    case 2131427949:
      intent.setClass(getApplicationContext(), GaoDeNavigationActivity.class);
      startAnimated(intent);
      break;
    case 2131427946:
      intent.setClass(getApplicationContext(), GaoDePOISearchActivity.class);
      startAnimated(intent);
      break;
    case 2131427948:
      intent.setClass(getApplicationContext(), ProductManualsActivity.class);
      startAnimated(intent);
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903061);
    this.titleView = ((TextView)findViewById(2131427855));
    this.titleView.setText(2131493096);

    // Registered with the shared activity list once the layout is ready.
    ActivityManager2.getInstance().add(this);
  }
}
