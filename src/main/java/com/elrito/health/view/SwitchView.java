package com.elrito.health.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * On/off switch. A tap flips it and tells the listener; setSwitchStatus sets it quietly.
 */
public class SwitchView extends ToggleButton {

	public interface OnSwitchChangeListener {
		void onSwitchChanged(boolean on);
	}

	private OnSwitchChangeListener listener;

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Not focusable, so a list row holding it still gets its item clicks.
		setFocusable(false);
	}

	/**
	 * setChecked does not go through toggle, so the listener is not told.
	 */
	public void setSwitchStatus(boolean on) {
		setChecked(on);
	}

	public boolean getSwitchStatus() {
		return isChecked();
	}

	public void setOnSwitchChangeListener(OnSwitchChangeListener l) {
		listener = l;
	}

	@Override
	public void toggle() {
		super.toggle();
		if (listener != null) {
			listener.onSwitchChanged(isChecked());
		}
	}
}
