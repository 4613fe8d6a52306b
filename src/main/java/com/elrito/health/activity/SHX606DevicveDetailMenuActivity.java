/*
 * Device menu screen: on create it shows the current device's address and name from
 * AppConfig.mobileDeviceLocation, starts loadTask on a plain thread and registers itself with
 * ActivityManager2. Each button then goes through doClick, which opens another activity with
 * startAnimated, shows a settings dialog held in menuDialog, asks for confirmation in an
 * AlertDialog, or shows a toast. The confirm dialogs pass this activity, and for commands the
 * clicked button id, to their listener objects. doClick ignores every click while
 * AppConfig.mobileDeviceLocation is null, so the load behind loadTask has to fill it first.
 */
package com.elrito.health.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.dialog.ChoiceDialog;
import com.elrito.health.dialog.IntervalDialog;
import com.elrito.health.dialog.ListenSettingDialog;
import com.elrito.health.dialog.MovementAlarmDialog;
import com.elrito.health.dialog.OverSpeedDialog;
import com.elrito.health.dialog.PhoneSettingDialog;
import com.elrito.health.entity.Device;
import com.elrito.health.util.ActivityManager2;

/**
 * 业务功能页面的分支页面，显示所有的业务功能，按钮负责跳转到对应的页面或弹出对应的对话框
 */
public class SHX606DevicveDetailMenuActivity extends BaseActivity {
	private Dialog menuDialog;
	/**
	 * Built once with this activity and started on a new Thread in onCreate, so its work runs off
	 * the UI thread.
	 */
	Runnable loadTask = new DeviceDetailRunnable(this);
	private TextView addressText;
	private TextView deviceNameText;
	public static Device currentDevice;

	/**
	 * 动态显示当前设备的信息,包括地址和名字
	 * 
	 */
	private void showDeviceInfo() {
		// Both views are looked up on every call, so this only works once setContentView has run,
		// as onCreate does before calling it.
		addressText = (TextView) this.findViewById(R.id.device_address_in_detailactivity);
		deviceNameText = (TextView) this.findViewById(R.id.tv_head_common_banner);
		// With no device location yet, both texts keep whatever the layout defines.
		if (AppConfig.mobileDeviceLocation != null) {
			addressText.setText(new StringBuilder(this.getString(R.string.setting_address_head)).append(AppConfig.mobileDeviceLocation.getAddress()).toString());
			// String.valueOf turns a null device name into the visible text "null" instead of
			// throwing.
			deviceNameText.setText(new StringBuilder(String.valueOf(AppConfig.mobileDeviceLocation.getDeviecName())).toString());
		}
	}

	/**
	 * 显示更新确认
	 */
	private void showUpdateConfirm() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定更新数据吗?");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new UpdateDataClickListener(this));
		builder.setNegativeButton("取消", new CloseDialogClickListener(this));
		builder.create().show();
	}

	/**
	 * 显示发送命令确认
	 * 
	 * @param commandId
	 */
	protected void showSendConfirm(int commandId) {

		// 默认
		String confirmMessage = "确定发送路况信息吗?";
		// Only the phone-fee button changes the text; any other id, including the road-info
		// button, keeps the default road message.
		if (commandId == R.id.btn_send_command_to_device_phone)
			confirmMessage = "确定发送话费信息吗？";
		// 显示对话框，等待确认
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(confirmMessage);
		builder.setTitle("提示");
		// The button id travels with the listener, so one dialog serves both the phone-fee and
		// road-info commands.
		builder.setPositiveButton("确认", new SendCommandClickListener(this, commandId));
		builder.setNegativeButton("取消", new CancelDialogClickListener(this));
		builder.create().show();
	}

	/**
	 * 切换设备，返回设备列表
	 * 
	 * @param view
	 */
	public void btn_toggleDevice(View view) {
		Intent i = new Intent();
		i.setClass(this, DeviceListActivity.class);
		startAnimated(i);
		// Finishing after the switch keeps this menu off the back stack, so back from the device
		// list does not return to a menu for the old device.
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fuctionlist_forsh606);
		showDeviceInfo();
		// showDeviceInfo runs first, so the header shows what AppConfig held at creation, not what
		// the background load later brings.
		new Thread(loadTask).start();
		// 添加Activity方便关闭
		ActivityManager2.getInstance().add(this);

	}

	/**
	 * 业务功能按钮点击事件，跳转到不同的业务功能活动
	 * 
	 * @param view
	 */
	public void doClick(View view) {
		Intent i;
		// 检查是否已经获取当前设备，未获取时不做处理
		if (AppConfig.mobileDeviceLocation != null)// 已经获取当前设备
			switch (view.getId()) {
			// 触发先声和用户守护
			case R.id.btn_one_touch_in_detail:
			case R.id.u_earthquake:
			case R.id.u_fall:

				// The one-touch, earthquake and fall buttons all set a pending count of 1 before
				// opening the map screen.
				AppConfig.setPendingCount(1);
				i = new Intent();
				i.setClass(this, GaodeMapActivity.class);
				startAnimated(i);

				break;

			case R.id.btn_base_device_detail:// 终端基本信息
				startAnimated(new Intent(getApplicationContext(), BaseDeviceDetailActivity.class));
				break;

			case R.id.btn_location_device_detail:// 终端定位信息
				startAnimated(new Intent(getApplicationContext(), LocationDeviceDetailActivity.class));
				break;

			case R.id.btn_location_get_in_propertyset://位置请求
				// A new task object is created on every click, because a task instance is run once
				// per execute call here.
				new LocationReportTask(this).execute();
				break;

			case R.id.btn_send_voice_command:// 发送语音指令
				startAnimated(new Intent(getApplicationContext(), DeviceDetailSendVoiceCommandActivity.class));
				break;

			case R.id.btn_location_send_listening_command_in_propertyset:// 发送监听指令
				// The string key passed to the dialog is the same for every click of this button.
				menuDialog = new ListenSettingDialog(this, R.style.dialog, "SHX007SetTelephoneNumberforWiretapping");
				menuDialog.show();
				break;

			case R.id.btn_set_authorized_telephone_number_in_propertyset:// 设置授权手机号
				menuDialog = new PhoneSettingDialog(this, R.style.dialog, "SHX007SetAuthorizedPhoneNumber");
				menuDialog.show();
				break;
			case R.id.btn_send_command_to_device_phone:// 发送话费信息
				// The view id is passed on so showSendConfirm can choose the message and the
				// command for the listener.
				showSendConfirm(view.getId());
				break;
			case R.id.btn_send_command_to_device_road:// 发送路况信息
				showSendConfirm(view.getId());
				break;

			case R.id.btn_update_data_in_propertyset:// 更新位置信息
				showUpdateConfirm();
				break;

			case R.id.btn_set_work_mode_in_propertyset://设置示位模式
				// Each dialog button replaces menuDialog, so the field only refers to the most
				// recently shown dialog.
				menuDialog = new ChoiceDialog(this, R.style.dialog);
				menuDialog.show();
				break;

			case R.id.btn_local_device_detail:// 本地终端详细
				showToast("该功能尚未实现");
				break;

			case R.id.utime_range:// 时间间隔设置

				menuDialog = new IntervalDialog(this, R.style.dialog);
				menuDialog.show();
				break;

			case R.id.u_setOverSpeed:// 设置超速报警

				// The over-speed dialog is shown and the not-implemented toast appears at the same
				// time.
				menuDialog = new OverSpeedDialog(this, R.style.dialog);
				menuDialog.show();
				showToast("该功能尚未实现,请使用守护星查看该功能");

				break;

			case R.id.btn_location_send_remove_command_in_propertyset:
				showToast("该功能尚未实现,请使用守护星查看该功能");
				break;

			case R.id.btn_action_movement:

				// This button and the power-send button below both open a new MovementAlarmDialog.
				menuDialog = new MovementAlarmDialog(this, R.style.dialog);
				menuDialog.show();

				break;

			case R.id.btn_device_power_send_in_propertyset://发送运动闹钟信息
				menuDialog = new MovementAlarmDialog(this, R.style.dialog);
				menuDialog.show();
				break;

			case R.id.btn_device_power_get_in_propertyset://运动提醒时间信息
				showToast("该功能尚未实现,请使用守护星查看该功能");
				break;

			case R.id.btn_btn_plus_protect:// 附加保护
				showToast("该功能尚未实现,请使用守护星查看该功能");
				break;

			case R.id.u_SleepTimeSet:// 设置睡眠时间
				showToast("该功能尚未实现,请使用守护星查看该功能");
				break;

			// Ids not listed here, such as the toggle-device button handled by btn_toggleDevice,
			// fall through with no effect.
			default:
				break;
			}

	}
}
