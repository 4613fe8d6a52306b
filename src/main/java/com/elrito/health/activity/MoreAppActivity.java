/*
 * Opens one of three screens from the more-apps page. doClick builds each intent on the
 * application context and launches it with startAnimated. onCreate sets the title and registers
 * the activity with ActivityManager2.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.util.ActivityManager2;

public class MoreAppActivity extends BaseActivity
{
  TextView titleView;

  public void doClick(View v)
  {
    Intent intent = new Intent();
    // Ids other than the three items fall through, and nothing is started.
    switch (v.getId()) {
    case R.id.more_app_first:
      intent.setClass(getApplicationContext(), GaoDeNavigationActivity.class);
      startAnimated(intent);
      break;
    case R.id.more_app_second:
      intent.setClass(getApplicationContext(), GaoDePOISearchActivity.class);
      startAnimated(intent);
      break;
    case R.id.more_app_third:
      intent.setClass(getApplicationContext(), ProductManualsActivity.class);
      startAnimated(intent);
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_more_app);
    this.titleView = ((TextView)findViewById(R.id.title_text));
    this.titleView.setText(R.string.more_app);

    ActivityManager2.getInstance().add(this);
  }
}
