/*
 * Dialog for choosing an over-speed alarm limit from a spinner. Submit starts OverSpeedTask, which
 * reads speedSpinner and fills params; cancel and close only dismiss. The spinner and buttons are
 * found in onCreate right after the layout is set, so nothing may use them before the dialog has
 * been created.
 */
package com.elrito.health.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elrito.health.R;

import java.util.HashMap;
import java.util.Map;

public class OverSpeedDialog extends Dialog {
    /**
     * Its selected text becomes the Speed value: "禁用" maps to 0, and any other text has "KM/H"
     * removed.
     */
    Spinner speedSpinner;
    private TextView titleText;
    private Button submitButton;
    private View.OnClickListener submitListener;
    private Handler handler;
    private Button cancelButton;
    private ImageView closeButton;
    Context context;
    Map<String, String> params = new HashMap<String, String>();

    public OverSpeedDialog(final Context context, int theme) {
        super(context, theme);
        handler = new OverSpeedHandler(this);
        submitListener = new OverSpeedSubmitListener(this);
        this.context = context;
    }

    /**
     * <p>
     * Title: initViews
     * </p>
     * <p>
     * Description: 初始化View
     * </p>
     */
    private void initViews() {
        speedSpinner = (Spinner) findViewById(R.id.speed);
        submitButton = (Button) findViewById(R.id.speed_btn);
        // One listener instance, built in the constructor, handles every submit.
        submitButton.setOnClickListener(submitListener);
        titleText = (TextView) findViewById(R.id.dialog_title);
        titleText.setText(context.getString(R.string.overspeed));
        cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new OverSpeedCancelListener(this));
        closeButton = (ImageView) findViewById(R.id.dialog_close);
        closeButton.setOnClickListener(new OverSpeedCloseListener(this));
    }

    final void showToast(String info) {
        Toast toast = Toast.makeText(context, info, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first so initViews finds its views.
        setContentView(R.layout.overspeeddialog);
        initViews();
    }
}
