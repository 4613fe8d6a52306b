/*
 * Shows saved alarm messages in a list and lets the user delete one through a long-press context
 * menu. Loading runs off the UI thread in a DeviceListLoader built around this activity, and
 * handler wraps an AlarmListHandlerCallback that also receives the activity, so both can reach
 * shared fields such as cursor, alarmDao and progressDialog. projection and viewIds describe which
 * record column belongs to which row view. A delete removes the record through alarmDao and then
 * opens MainActivity, and onDestroy closes alarmDao.
 */
package com.elrito.health.activity;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.database.DeviceMessageDao;
import com.elrito.health.entity.MobileDevicAndLocationSet;
import com.elrito.health.util.ActivityManager2;

public class AlarmlistActivity extends ListActivity {
	
	static final String TAG = AlarmlistActivity.class.getName();
	
	ProgressDialog progressDialog;
	
	MobileDevicAndLocationSet deviceLocationSet = null;
	Handler handler = new Handler(new AlarmListHandlerCallback(this));
	
	Cursor cursor;
	DeviceMessageDao alarmDao = new DeviceMessageDao(this);
	
	
	
	/**
	 * The two arrays line up by index (for example "receive_date" at 3 and item_alarm_receive_date
	 * at 3), so adding or reordering a column means changing both in the same way.
	 */
	String[] projection = new String[] {
    		"_id",
    		"serial_number",
    		"title",
    		"receive_date",
    		"context",
    	};
	
	int[] viewIds = new int[] {
			R.id.item_alarm_id,
			R.id.item_alarm_device,
			R.id.item_alarm_title,
			R.id.item_alarm_receive_date,
			R.id.item_alarm_content
	};

	/*-------------------------监听器方法-------------------------*/
	
	/* 显示退出确认对话框 */
    protected void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.text_confirm_logout);
		builder.setTitle(R.string.dialog_title);
		//设置确定按钮
		builder.setPositiveButton(R.string.dialog_confirm, new LoginDialogClickListener(this));
		//设置取消按钮
		builder.setNegativeButton(R.string.dialog_cancel, new DismissClickListener(this));
		//生成对话框
		builder.create().show();   	
	}
    
    void showToast(String text){
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
    
	/**返回按钮，结束当前activity,后退*/
	public void btn_return(View v) {
		finish();
	};
	
    public void btn_logout(View v) {
    	showLogoutDialog();
    }
    
	public void btn_rentun(View v){
    	finish();
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	
    	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
    	TextView textView = (TextView) info.targetView.findViewById(R.id.item_alarm_id);
    	// The record id is read back from the text of the row's item_alarm_id view, so that view
    	// must hold the plain integer _id; any other text makes parseInt throw
    	// NumberFormatException.
    	int id = Integer.parseInt(textView.getText().toString());
    		
        // The item is recognised by its title, not its id, because onCreateContextMenu gives it
        // the long-pressed view's id; both sides use the same text_delete string.
        if(getResources().getString(R.string.text_delete).equals(item.getTitle())) {
        	
        	Log.i(TAG, "Delete alert id : " + id);
        	alarmDao.deleteById(id);
        	
        	Intent intent = new Intent(AlarmlistActivity.this, MainActivity.class);
    		AppConfig.setPendingCount(3);
    		
    		startActivity(intent);
        }
    	
    	// Returns true for every item, so a title that does not match is also reported as handled.
    	return true;
    }    

    @Override
	public void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before any content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_list);
		
		//设置标题
        TextView titleView = (TextView) findViewById(R.id.text_top_bar_title);
        titleView.setText(getString(R.string.title_alarmlist));
        
		//显示执行中
        progressDialog = ProgressDialog.show(this, 
        		getResources().getString(R.string.text_please_wait), 
        		getResources().getString(R.string.text_wait_content), true);
        progressDialog.setCancelable(true);
		
		if(alarmDao.isOpen())
			alarmDao.close();
		
		// loadTask is assigned by its field initializer when the activity is constructed, so it is
		// already set here although it is declared at the end of the class.
		new Thread(loadTask).start();
		
		ActivityManager2.getInstance().add(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

    @Override
	protected void onResume() {
		super.onResume();
	}
    
    @Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		
		//删除
		String header = getResources().getString(R.string.menu_alert_title);
		String deleteText = getResources().getString(R.string.text_delete);
		
		menu.setHeaderTitle(header);
		menu.add(0, v.getId(), 0, deleteText);
	}
    
	protected void onDestroy() {
		super.onDestroy();
		// alarmDao is closed here without checking isOpen, whereas onCreate only closes it when
		// isOpen reports true.
		alarmDao.close();
	}

    /*---------------异步任务---------------*/
    
    Runnable loadTask = new DeviceListLoader(this);

}
