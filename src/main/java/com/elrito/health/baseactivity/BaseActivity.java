/*
 * Base Activity with shared helpers: matched pairs of animated activity switches, short and long
 * toasts, screen size lookups and click handlers that finish the activity. onCreate fills context
 * and resources, so subclasses must call super.onCreate before using them. The logger is created
 * during field initialisation, before onCreate runs.
 */
package com.elrito.health.baseactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.elrito.health.R;
import com.elrito.health.util.LogFiles;
import com.elrito.health.util.Logger;

public class BaseActivity extends Activity {
    /** tag 名称 */
    public String name;
    /** 日志操作类 */
    public Logger logger = LogFiles.loggerFor(this);
    /** this */
    public BaseActivity activity = this;
    /** 显示信息参数类 */
    private DisplayMetrics metrics = new DisplayMetrics();
    /** context */
    public Context context;

    /**
     * Null until onCreate runs.
     */
    public Resources resources ;

    /**
     * 界面跳转 动画效果
     */
    public void startAnimated(Intent intent) {
        startActivity(intent);
        // Must come straight after startActivity so the slide-in-from-right pair replaces the
        // default transition.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * 提示信息的toast
     */
    public void showMessage(boolean isTrue, Object obj) {
        // A null obj is replaced by a default text chosen by outcome, so showMessage(false, null)
        // shows the failure string. An Integer is then read as a string resource id, and anything
        // else is shown through toString.
        if (isTrue) {
            if (obj == null) {
                obj = getResources().getString(R.string.success);
            }
        } else {
            if (obj == null) {
                obj = getResources().getString(R.string.failure);
            }
        }
        if (obj instanceof Integer) {
            obj = getResources().getString((Integer) obj);
        }
        Toast.makeText(BaseActivity.this, obj.toString(), Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * 显示长的toast
     * @param text 显示内容的字符串资源
     */
    public void showToast(int text) {
        String str = getString(text);
        // Shows the toast with a long duration, unlike the short one in showMessage.
        Toast toast = Toast.makeText(getApplicationContext(), str,
                Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 退出的动画和 {@link #startAnimated(Intent)} 中的相对应
     */
    public void startAnimatedReverse(Intent intent) {
        startActivity(intent);
        // Reverse of startAnimated: the new screen comes in from the left.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    /**
     * 返回事件
     */
    public void btn_rentun(View view) {
        // Takes a View so it can be bound as a click handler; both of these handlers just finish
        // the activity.
        finish();
    }

    /**
     * 返回事件
     */
    public void btn_return(View view) {
        finish();
    }

    /**
     * 显示长的toast
     * @param str 显示内容
     */
    public void showToast(String str) {
        Toast toast = Toast.makeText(getApplicationContext(), str,
                Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 获取屏幕的宽度
     */
    public int getScreenWidth() {
        // Refreshes the shared metrics on every call, so the result follows the current display,
        // for example after a rotation.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 获取屏幕的高度
     */
    public int getScreenHeight() {
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // Only defers to the platform behaviour.
        super.onBackPressed();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        resources = getResources();
    }
}
