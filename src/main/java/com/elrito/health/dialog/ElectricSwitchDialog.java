/*
 * Password dialog for one electric switch action. The action name both picks the title and is
 * posted as the request name by ElectricSwitchTask. Submit starts that task, which reads the
 * password field and fills params; cancel and close only dismiss. input is assigned only in
 * onCreate, so it exists only once the dialog has been created.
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

public class ElectricSwitchDialog extends Dialog {
    EditText input;
    private Handler handler;
    Context context;
    private Button submitButton;
    private View.OnClickListener submitListener;
    /**
     * Must be non-null, because initViews calls equals on it.
     */
    String action;
    Map<String, String> params = new HashMap<String, String>();
    private Button cancelButton;
    private TextView titleText;
    private ImageView closeButton;

    public ElectricSwitchDialog(final Context context, int theme, String action) {
        super(context, theme);
        handler = new ElectricSwitchHandler(this);
        submitListener = new ElectricSwitchSubmitListener(this);
        this.context = context;
        this.action = action;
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
        input = (EditText) findViewById(R.id.password);
        submitButton = (Button) findViewById(R.id.electric_btn);
        submitButton.setOnClickListener(submitListener);
        titleText = (TextView) findViewById(R.id.dialog_title);
        // Only this exact name gets the close title; every other action shows the open title.
        if (action.equals("SHX008ElectricClose")) {
            titleText.setText(context.getString(R.string.electricclose));
        } else {
            titleText.setText(context.getString(R.string.electricopen));
        }
        cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new ElectricSwitchCancelListener(this));
        closeButton = (ImageView) findViewById(R.id.dialog_close);
        closeButton.setOnClickListener(new ElectricSwitchCloseListener(this));
    }

    /**
     * Package-visible so the handler and the task can report results through it.
     */
    final void showToast(String info) {
        Toast toast = Toast.makeText(context, info, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first so the lookups in initViews find their views.
        setContentView(R.layout.electricswitchdialog);
        initViews();
    }
}
