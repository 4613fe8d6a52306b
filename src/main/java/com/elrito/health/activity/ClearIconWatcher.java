package com.elrito.health.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 查询条件输入事件监听器。
 *
 */
class ClearIconWatcher implements TextWatcher {
    /**
     * Swaps the right-hand drawable of the input being typed into, the focused view: startIcon
     * while the text is empty, endIcon once it has text.
     */
    final GaoDeNavigationActivity activity;
    /**
     * 图标是否正显示
     */
    private boolean iconShown;

    /**
     * 构造方法。
     * 
     * @param activity 宿主 Activity
     */
    ClearIconWatcher(GaoDeNavigationActivity activity) {
        this.activity = activity;
        // Starts as true, so empty text changes nothing at first and the first typed character
        // switches to endIcon.
        this.iconShown = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            // The flag limits drawable changes to moments when the text flips between empty and
            // non-empty, not every keystroke.
            if (!iconShown) {
                ((TextView) activity.getCurrentFocus()).setCompoundDrawablesWithIntrinsicBounds(null, null, activity.startIcon, null);
                iconShown = true;
            }
        } else {
            if (iconShown) {
                ((TextView) activity.getCurrentFocus()).setCompoundDrawablesWithIntrinsicBounds(null, null, activity.endIcon, null);
                iconShown = false;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
