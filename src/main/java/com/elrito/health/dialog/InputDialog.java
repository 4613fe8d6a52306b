/*
 * Input dialog with a fixed prompt title, a text field, and submit, cancel and close controls.
 * Submit runs StartTaskClickListener, cancel and close use the popup listeners, and onCreate also
 * starts a LoadPhoneTask as soon as the views have been found. The type string and the
 * package-visible input, context and params fields are available to those helpers.
 */
package com.elrito.health.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrito.health.R;

import java.util.HashMap;
import java.util.Map;

public class InputDialog extends Dialog {
    EditText input;
    private Handler handler;
    private TextView titleText;
    private ImageView closeButton;
    private Button submitButton;
    private Button cancelButton;
    Context context;
    Map<String, String> params = new HashMap<String, String>();
    private View.OnClickListener submitListener;
    String type;

    public InputDialog(final Context context, int theme, String type) {
        super(context, theme);
        handler = new ResultHandler(this);
        submitListener = new StartTaskClickListener(this);
        this.context = context;
        this.type = type;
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
        input = (EditText) findViewById(R.id.input);
        submitButton = (Button) findViewById(R.id.btn);
        submitButton.setOnClickListener(submitListener);
        closeButton = (ImageView) findViewById(R.id.dialog_close);
        titleText = (TextView) findViewById(R.id.dialog_title);
        // The same prompt text is shown whatever the type.
        titleText.setText(context.getResources().getString(R.string.inputtoast));
        cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new PopupCancelListener(this));
        // Both listeners receive this dialog, so they act on it directly.
        closeButton.setOnClickListener(new PopupCloseListener(this));
    }

    final void showToast(String info) {
        Toast toast = Toast.makeText(context, info, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inputdialog);
        initViews();
        // Started after initViews, so input and the other views have already been looked up when
        // it begins.
        new LoadPhoneTask(this).execute();
    }

}
