/*
 * Receives the AMap input-tip suggestions for the typed text and shows them as the drop-down
 * choices of the activity's startInput field.
 */
package com.elrito.health.activity;

import android.widget.ArrayAdapter;

import com.amap.api.search.core.Inputtips;
import com.elrito.health.R;

import java.util.ArrayList;
import java.util.List;

class InputTipsResultListener implements Inputtips.InputtipsListener {

	final InputTipsWatcher parent;
	
	InputTipsResultListener(InputTipsWatcher parent) {
		this.parent = parent;
	}
	
	@Override
	public void onGetInputtips(List<String> list) {
		// The tips are copied into a new list, which becomes the data of a fresh adapter built on
		// every callback.
		List<String> subList = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			subList.add(list.get(i));
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				parent.activity.getApplicationContext(),
				R.layout.search_list_item, subList);
		parent.activity.startInput.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

}
