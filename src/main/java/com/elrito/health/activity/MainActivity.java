/*
 * Builds the home menu and opens other screens from it. onCreate reads the "Device_Id" extra into
 * deviceType and registers the activity with ActivityManager2. initViews then builds either one
 * menu page or two, depending on whether AppConfig.mobileDeviceLocation is set and deviceType is
 * 37. bindClickListeners must run after it, because it attaches the shared listener to the items
 * of whichever layout was built. handleMenuClick maps a view id to a screen, either directly or
 * through openDeviceActivity, openDeviceDetail or toggleGps. The helper objects (loader, handlers,
 * listeners, pager adapter) are each built with this activity and work on its fields.
 */
package com.elrito.health.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrito.health.R;
import com.elrito.health.animation.Flip3dAnimation;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.MobileDevicAndLocationSet;
import com.elrito.health.util.ActivityManager2;

import java.util.ArrayList;

public class MainActivity extends BaseActivity
{
  private ImageButton userButton;
  private ImageView statusImage;
  private ImageButton deviceButton;
  private ImageButton settingButton;
  ImageButton refreshButton;
  private ViewPager viewPager;
  private View pageOneView;
  private View pageTwoView;
  private View singlePageView;
  ArrayList<View> pageViews;
  private LinearLayout mapMenuItem;
  private LinearLayout cardiogramMenuItem;
  private LinearLayout electrocardiogramMenuItem;
  private LinearLayout cardiogramDetailMenuItem;
  private LinearLayout pressureMenuItem;
  private LinearLayout bloodSugarMenuItem;
  private LinearLayout alarmMenuItem;
  private LinearLayout userMenuItem;
  private LinearLayout userListMenuItem;
  private LinearLayout moreAppMenuItem;
  private LinearLayout messageMenuItem;
  private LinearLayout deviceDetailMenuItem;
  private LinearLayout deviceMenuItem;
  private LinearLayout passometerMenuItem;
  protected MobileDevicAndLocationSet deviceInfo;
  TextView titleView;
  TextView subtitleView;
  ViewGroup flipContainer;
  boolean gpsOpen = false;
  /**
   * Set from the "Device_Id" extra in onCreate, and 0 when the extra is absent. 37 picks the
   * single-page menu when a location is also set, and 20 or 25 let openDeviceActivity open the
   * requested screen.
   */
  int deviceType;
  /**
   * Started on its own thread as the last step of onCreate.
   */
  private Runnable loadRunnable = new MainDeviceListLoader(this);

  Handler handler = new MainViewHandler(this);

  Handler reloadHandler = new MainRefreshHandler(this);

  /**
   * The same listener serves both the OK and the Cancel button of the exit dialog built in
   * onKeyDown.
   */
  DialogInterface.OnClickListener dialogListener = new MainDialogListener(this);

  /**
   * One listener instance is shared by every header button and menu item that bindClickListeners
   * binds.
   */
  private View.OnClickListener clickListener = new MainClickListener(this);

  /**
   * Must run after initViews. In the single-page branch the electrocardiogram, detail, pressure,
   * blood sugar, alarm and user items stay null. The title, subtitle, status image and refresh
   * button are also left without a listener. The page-change listener is attached in both
   * branches.
   */
  private void bindClickListeners()
  {
    // The same test as initViews: with type 37 and no location the two-page layout is built and
    // the else branch binds it.
    if ((AppConfig.mobileDeviceLocation != null) && (this.deviceType == 37))
    {
      this.mapMenuItem.setOnClickListener(this.clickListener);
      this.cardiogramMenuItem.setOnClickListener(this.clickListener);
      this.userListMenuItem.setOnClickListener(this.clickListener);
      this.moreAppMenuItem.setOnClickListener(this.clickListener);
      this.messageMenuItem.setOnClickListener(this.clickListener);
      this.deviceDetailMenuItem.setOnClickListener(this.clickListener);
      this.deviceMenuItem.setOnClickListener(this.clickListener);
      this.passometerMenuItem.setOnClickListener(this.clickListener);
      this.userButton.setOnClickListener(this.clickListener);
      this.settingButton.setOnClickListener(this.clickListener);
      this.deviceButton.setOnClickListener(this.clickListener);
    }
    else
    {
      this.titleView.setOnClickListener(this.clickListener);
      this.subtitleView.setOnClickListener(this.clickListener);
      this.userButton.setOnClickListener(this.clickListener);
      this.statusImage.setOnClickListener(this.clickListener);
      this.deviceButton.setOnClickListener(this.clickListener);
      this.refreshButton.setOnClickListener(this.clickListener);
      this.settingButton.setOnClickListener(this.clickListener);
      this.mapMenuItem.setOnClickListener(this.clickListener);
      this.cardiogramMenuItem.setOnClickListener(this.clickListener);
      this.electrocardiogramMenuItem.setOnClickListener(this.clickListener);
      this.cardiogramDetailMenuItem.setOnClickListener(this.clickListener);
      this.pressureMenuItem.setOnClickListener(this.clickListener);
      this.bloodSugarMenuItem.setOnClickListener(this.clickListener);
      this.alarmMenuItem.setOnClickListener(this.clickListener);
      this.userMenuItem.setOnClickListener(this.clickListener);
      this.userListMenuItem.setOnClickListener(this.clickListener);
      this.moreAppMenuItem.setOnClickListener(this.clickListener);
      this.deviceDetailMenuItem.setOnClickListener(this.clickListener);
      this.deviceMenuItem.setOnClickListener(this.clickListener);
      this.passometerMenuItem.setOnClickListener(this.clickListener);
    }
    this.viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
  }

  /**
   * Flips flipContainer about its centre over 250 ms with an accelerating curve. For example, a
   * 400×200 container pivots at (200, 100). The sizes are read when the method is called, so
   * before layout both are 0 and the pivot is the corner.
   */
  final void playRotateAnimation(float fromDegrees, float toDegrees, int position)
  {
    float centerX = this.flipContainer.getWidth() / 2.0F;
    float centerY = this.flipContainer.getHeight() / 2.0F;

    Flip3dAnimation rotation = new Flip3dAnimation(fromDegrees, 
      toDegrees, centerX, 
      centerY, 
      200.0F, 
      true);
    rotation.setDuration(250L);
    rotation.setInterpolator(new AccelerateInterpolator());
    rotation.setAnimationListener(new MainAnimationListener(this));

    this.flipContainer.startAnimation(rotation);
  }

  /**
   * Header buttons and plain menu items start their activity through startAnimated. Device-bound
   * items go through openDeviceActivity or openDeviceDetail, which check the selected device
   * first. The refresh button runs toggleGps, and the user, blood sugar and alarm items only show
   * a toast. Ids not listed here do nothing.
   */
  void handleMenuClick(View view)
  {
    Intent intent = new Intent();
    switch (view.getId())
    {
    case R.id.main_user_button:
      intent.setClass(this, UserInfoActivity.class);
      startAnimated(intent);
      break;
    case R.id.main_device_button:
      intent.setClass(this, AlarmlistActivity.class);
      startAnimated(intent);
      break;
    case R.id.main_refresh_button:
      toggleGps();
      break;
    case R.id.main_setting_button:
      intent.setClass(this, SettingActivity.class);
      startAnimated(intent);
      break;
    case R.id.menu_map:
      intent.setClass(this, GaodeMapActivity.class);
      startAnimated(intent);
      break;
    case R.id.menu_cardiogram:
      // Type 37 with a location opens the 519 cardiogram screen at once. Otherwise
      // openDeviceActivity decides; for type 37 without a location, it shows the select-a-watch
      // message.
      if ((AppConfig.mobileDeviceLocation != null) && (this.deviceType == 37))
      {
        intent.setClass(this, ActivityCardiogram519.class);
        startAnimated(intent);
      }
      else
      {
        openDeviceActivity(ActivityCardiogram1.class);
      }
      break;
    case R.id.menu_electrocardiogram:
      openDeviceActivity(ActivityElectrocarDiogram.class);
      break;
    case R.id.menu_cardiogram_detail:
      openDeviceActivity(ActivityCardiogramMoreInfo1.class);
      break;
    case R.id.menu_pressure:
      openDeviceActivity(ActivityPressure.class);
      break;
    case R.id.menu_device:
      intent.setClass(this, DeviceListActivity.class);
      startAnimated(intent);
      break;
    case R.id.menu_user_list:
      intent.setClass(this, UserListActivity.class);
      startAnimated(intent);
      break;
    case R.id.menu_passometer:
      openDeviceActivity(ActivityPassometer.class);
      break;
    case R.id.menu_more_app:
      intent.setClass(this, MoreAppActivity.class);
      startAnimated(intent);
      break;
    case R.id.menu_device_detail:
      openDeviceDetail();
      break;
    case R.id.menu_user:
      showNotSupportedToast();
      break;
    case R.id.menu_blood_sugar:
      showNotSupportedToast();
      break;
    case R.id.menu_alarm:
      showNotSupportedToast();
      break;
    case R.id.menu_message:
      intent.setClass(this, PopMessageActivity.class);
      intent.putExtra("isLocalMessage", true);
      startAnimated(intent);
    }
  }

  /**
   * Opens cls only when a location is set and deviceType is 20 or 25. Type 37 with a location
   * always opens ActivityPassometer519, whatever cls was asked for. For example, tapping pressure
   * with type 37 lands on ActivityPassometer519. Any other type, or no location, shows the
   * select-a-watch message. This checks the deviceType extra, not the location's own type id that
   * openDeviceDetail uses.
   */
  private void openDeviceActivity(Class<?> cls)
  {
    if (AppConfig.mobileDeviceLocation != null)
    {
      if ((this.deviceType != 20) && (this.deviceType != 25))
      {
        if (this.deviceType == 37)
        {
          Intent intent = new Intent();
          intent.setClass(this, ActivityPassometer519.class);
          startAnimated(intent);
        }
        else {
          showMessage(false, getResources().getString(R.string.select_a_watch));
        }
      }
      else
      {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startAnimated(intent);
      }
    }
    else
      showMessage(false, getResources().getString(R.string.select_a_watch));
  }

  /**
   * Finds the header views first, then fills pageViews with the inflated page or pages before
   * MainPagerAdapter is set. Each menu item is looked up inside the page that holds it. Items that
   * the chosen layout lacks stay null, and the pager starts at page 0.
   */
  private void initViews()
  {
    this.flipContainer = ((ViewGroup)findViewById(R.id.main_flip_container));

    this.titleView = ((TextView)findViewById(R.id.main_title));
    this.subtitleView = ((TextView)findViewById(R.id.main_subtitle));
    // Keeps the drawing cache while animating, which the flip animation on this container
    // can use.
    this.flipContainer.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
    this.userButton = ((ImageButton)findViewById(R.id.main_user_button));
    this.statusImage = ((ImageView)findViewById(R.id.main_status_image));
    this.deviceButton = ((ImageButton)findViewById(R.id.main_device_button));
    this.settingButton = ((ImageButton)findViewById(R.id.main_setting_button));
    this.refreshButton = ((ImageButton)findViewById(R.id.main_refresh_button));

    LayoutInflater inflater = getLayoutInflater();
    this.pageViews = new ArrayList();
    if ((AppConfig.mobileDeviceLocation != null) && (this.deviceType == 37))
    {
      // Inflated with no parent so the pager can attach the page itself; with a null root, the
      // page's root layout params are not applied at inflate time.
      this.singlePageView = inflater.inflate(R.layout.main_menu_single_page, null);
      this.mapMenuItem = ((LinearLayout)this.singlePageView.findViewById(R.id.menu_map));
      this.cardiogramMenuItem = ((LinearLayout)this.singlePageView.findViewById(R.id.menu_cardiogram));
      this.moreAppMenuItem = ((LinearLayout)this.singlePageView.findViewById(R.id.menu_more_app));
      this.messageMenuItem = ((LinearLayout)this.singlePageView.findViewById(R.id.menu_message));
      this.userListMenuItem = ((LinearLayout)this.singlePageView.findViewById(R.id.menu_user_list));
      this.deviceDetailMenuItem = ((LinearLayout)this.singlePageView.findViewById(R.id.menu_device_detail));
      this.deviceMenuItem = ((LinearLayout)this.singlePageView.findViewById(R.id.menu_device));
      this.passometerMenuItem = ((LinearLayout)this.singlePageView.findViewById(R.id.menu_passometer));
      this.pageViews.add(this.singlePageView);
    }
    else
    {
      this.pageOneView = inflater.inflate(R.layout.main_menu_page_one, null);
      this.pageTwoView = inflater.inflate(R.layout.main_menu_page_two, null);
      this.pageViews.add(this.pageOneView);
      this.pageViews.add(this.pageTwoView);
      this.mapMenuItem = ((LinearLayout)this.pageOneView.findViewById(R.id.menu_map));
      this.cardiogramMenuItem = ((LinearLayout)this.pageOneView.findViewById(R.id.menu_cardiogram));
      this.electrocardiogramMenuItem = ((LinearLayout)this.pageOneView.findViewById(R.id.menu_electrocardiogram));
      this.moreAppMenuItem = ((LinearLayout)this.pageTwoView.findViewById(R.id.menu_more_app));
      this.cardiogramDetailMenuItem = ((LinearLayout)this.pageOneView.findViewById(R.id.menu_cardiogram_detail));
      this.pressureMenuItem = ((LinearLayout)this.pageOneView.findViewById(R.id.menu_pressure));
      this.bloodSugarMenuItem = ((LinearLayout)this.pageTwoView.findViewById(R.id.menu_blood_sugar));
      this.alarmMenuItem = ((LinearLayout)this.pageTwoView.findViewById(R.id.menu_alarm));
      this.userMenuItem = ((LinearLayout)this.pageTwoView.findViewById(R.id.menu_user));
      this.userListMenuItem = ((LinearLayout)this.pageOneView.findViewById(R.id.menu_user_list));

      this.deviceDetailMenuItem = ((LinearLayout)this.pageTwoView.findViewById(R.id.menu_device_detail));
      this.deviceMenuItem = ((LinearLayout)this.pageOneView.findViewById(R.id.menu_device));

      this.passometerMenuItem = ((LinearLayout)this.pageOneView.findViewById(R.id.menu_passometer));
    }

    this.viewPager = ((ViewPager)findViewById(R.id.main_viewpager));
    this.viewPager.setAdapter(new MainPagerAdapter(this));
    this.viewPager.setCurrentItem(0);
  }

  private void toggleGps()
  {
    // A new GpsOpenTask is built for each tap and run with no arguments.
    GpsOpenTask t = new GpsOpenTask(this);
    t.execute(new Void[0]);
  }

  private void showNotSupportedToast()
  {
    Toast.makeText(this.context, R.string.being_developing, Toast.LENGTH_LONG).show();
  }

  /**
   * Chooses the detail menu by the selected device's own type id. 20 and 25 go to
   * SHX007DevicveDetailMenuActivity2, and 37 goes to SHX519DevicveDetailMenuActivity. Any other
   * id, 31 to 36 included, goes to BaseSHXDevicveDetailMenuActivity. With no location set it opens
   * DeviceListActivity.
   */
  private void openDeviceDetail() {
    Intent intent = new Intent();
    if (AppConfig.mobileDeviceLocation != null)
    {
      Class cls = null;
      switch (AppConfig.mobileDeviceLocation.getDeviceTypeID()) {
      case 20:
        cls = SHX007DevicveDetailMenuActivity2.class;
        break;
      case 25:
        cls = SHX007DevicveDetailMenuActivity2.class;
        break;
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      default:
        cls = BaseSHXDevicveDetailMenuActivity.class;
        break;
      case 37:
        cls = SHX519DevicveDetailMenuActivity.class;
      }

      if (cls != null)
        intent.setClass(this, cls);
      else
        intent.setClass(this, DeviceListActivity.class);
    }
    else
    {
      intent.setClass(this, DeviceListActivity.class);
    }

    startAnimated(intent);
  }

  /**
   * The public (View) signature is the form an android:onClick layout attribute needs. It opens
   * LoginActivity with plain startActivity, not startAnimated.
   */
  public void doUserClick(View view)
  {
    Intent intent = new Intent(this, LoginActivity.class);
    startActivity(intent);
  }

  /**
   * The order matters. deviceType must be read before initViews and bindClickListeners, which both
   * branch on it, and the views must exist before listeners are bound. The popup message service
   * and the MainDeviceListLoader runnable start last, the runnable on a new thread.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // A missing extra gives 0, which is never 37, so the two-page menu is built.
    this.deviceType = getIntent().getIntExtra("Device_Id", 0);

    ActivityManager2.getInstance().add(this);

    initViews();
    bindClickListeners();

    AppConfig.startPopMessageService(this);
    new Thread(this.loadRunnable).start();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // The confirm dialog is shown and Back is consumed, so the
    // activity stays until the dialog is answered.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      AlertDialog dialog = new AlertDialog.Builder(this).create();
      dialog.setTitle(R.string.sys_tips);
      dialog.setMessage(getResources().getString(R.string.confirm_exit));
      dialog.setButton(getResources().getString(R.string.ok), this.dialogListener);
      dialog.setButton2(getResources().getString(R.string.cancel), this.dialogListener);
      dialog.show();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    getIntent().getIntExtra("Device_Id", 0);
    // The refresh button is hidden for type 37, in either layout.
    if (this.deviceType == 37)
      this.refreshButton.setVisibility(View.GONE);
    // The static flag is cleared before the task starts, so one set of the flag gives one
    // DeviceStatusTask. Later resumes do not run it again until something sets the flag anew.
    if (SHX007DevicveDetailMenuActivity2.enabled) {
      SHX007DevicveDetailMenuActivity2.enabled = false;

      DeviceStatusTask task = new DeviceStatusTask(this);
      task.execute(new Void[0]);
    }
  }
}
