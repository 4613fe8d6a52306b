/*
 * Lets the user enter a place query, lists earlier queries, and returns the chosen text to the
 * calling screen. The history is one comma-joined string in private preferences. Text changes go
 * to a tips watcher and list taps go to an item click listener; both receive this activity. The
 * search button saves the new query at the front of that string and then calls returnResult, which
 * sets result code 1 with the text under extra "key" and closes the screen.
 */
package com.elrito.health.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.util.ActivityManager2;

import java.util.ArrayList;

public class ActivityAMapSearchInput extends BaseActivity {

	ArrayList<String> history = new ArrayList<String>();
	AutoCompleteTextView searchInput;
	ListView listView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_amap_search_input);
		ActivityManager2.getInstance().add(this);
		initViews();
		loadHistory();
	}
	
	private void initViews() {
		listView = (ListView) findViewById(R.id.listView);
		
		listView.setOnItemClickListener(new SearchInputItemClickListener(this));
		searchInput = (AutoCompleteTextView) findViewById(R.id.input_info);
		
		searchInput.addTextChangedListener(new SearchInputTipsWatcher(this));
	}

	/**
	 * 加载历史记录
	 */
	private void loadHistory() {
		SharedPreferences sharedPreferences = getSharedPreferences("amap_search_history", Context.MODE_PRIVATE);
		String json = sharedPreferences.getString("history", null);
		// A missing or empty value leaves the list empty, and empty pieces are skipped; for
		// example "a,,b," loads as [a, b].
		if(!TextUtils.isEmpty(json)) {
			String[] values = json.split(",");
			for(String v : values) {
				if(!TextUtils.isEmpty(v)) {
					history.add(v);
				}
			}
		}
		
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, history);
		listView.setAdapter(arrayAdapter);
	}
	
	/**
	 * 查找
	 */
	public void btn_search_find(View view) {
		String info = searchInput.getText().toString();
		// Empty input does nothing: no history is written and no result is returned.
		if(TextUtils.isEmpty(info)) {
			return;
		}
		SharedPreferences sharedPreferences = getSharedPreferences("amap_search_history", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// The current query is stored first, ahead of the earlier entries.
		editor.putString("history", info + "," + TextUtils.join(",", history));
		editor.commit();
		
		returnResult(info);
	}

	void returnResult(String info) {
		Intent intent = new Intent();
		
		intent.putExtra("key", info);
		
		setResult(1, intent);
		
		finish();
	}
}
