/*
 * Two-button dialog whose buttons share one listener, which records the pressed button and starts
 * a serial-open task; a close icon dismisses the dialog. The views are looked up in onCreate after
 * the layout is set. context, params and selectedId are package-visible so that listener and its
 * task can use them.
 */
package com.elrito.health.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.elrito.health.R;

import java.util.HashMap;
import java.util.Map;

public class ChoiceDialog extends Dialog {
    private Button leftButton;
    private Button rightButton;
    private ImageView closeButton;
    Context context;
    Map<String, Object> params = new HashMap<String, Object>();
    int selectedId;
    /**
     * Built in the constructor, so one instance serves both buttons.
     */
    private View.OnClickListener choiceListener;

    public ChoiceDialog(Context context, int theme) {
        super(context, theme);
        choiceListener = new ChoiceClickListener(this);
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
        leftButton = (Button) findViewById(R.id.leftBtn);
        rightButton = (Button) findViewById(R.id.rightBtn);
        rightButton.setOnClickListener(choiceListener);
        leftButton.setOnClickListener(choiceListener);
        closeButton = (ImageView) findViewById(R.id.dialog_close);
        closeButton.setOnClickListener(new ChoiceCloseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, which finds the buttons in this layout.
        setContentView(R.layout.choicedialog);
        initViews();
    }
}
