/*
 * Dialog for setting a movement alarm distance chosen from a spinner. Submit starts
 * MovementAlarmTask, which reads lengthSpinner and fills params; cancel and close only dismiss.
 * The views are looked up in onCreate after the layout is set, so the task relies on the dialog
 * having been created.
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

public class MovementAlarmDialog extends Dialog {
    /**
     * The text of its selected item, with every "m" removed, becomes the Length value that is
     * sent.
     */
    Spinner lengthSpinner;
    private Button submitButton;
    private Handler handler;
    Context context;
    private View.OnClickListener submitListener;
    Map<String, String> params = new HashMap<String, String>();

    private TextView titleText;
    private Button cancelButton;
    private ImageView closeButton;

    public MovementAlarmDialog(final Context context, int theme) {
        super(context, theme);
        handler = new MovementAlarmHandler(this);
        submitListener = new MovementAlarmSubmitListener(this);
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
        lengthSpinner = (Spinner) findViewById(R.id.length_spinner);
        submitButton = (Button) findViewById(R.id.movement_btn);
        closeButton = (ImageView) findViewById(R.id.dialog_close);
        titleText = (TextView) findViewById(R.id.dialog_title);
        titleText.setText(context.getString(R.string.movement));
        cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new MovementAlarmCancelListener(this));
        // The listener is built in the constructor, so one instance handles every submit.
        submitButton.setOnClickListener(submitListener);
        closeButton.setOnClickListener(new MovementAlarmCloseListener(this));
    }

    final void showToast(String info) {
        Toast toast = Toast.makeText(context, info, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, which looks up the spinner and the buttons in this layout.
        setContentView(R.layout.movementalarmdialog);
        initViews();
    }
}
