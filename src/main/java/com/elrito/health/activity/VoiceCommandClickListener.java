/*
 * Handles the send button for voice commands. It passes non-empty input text to a new
 * SoundCommandTask, and otherwise shows a hint toast.
 */
package com.elrito.health.activity;

import android.text.TextUtils;
import android.view.View;

import com.elrito.health.R;

class VoiceCommandClickListener implements View.OnClickListener {
    final SHX007VoiceCommandActivity activity;

    VoiceCommandClickListener(SHX007VoiceCommandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String commandText = this.activity.commandInput.getText().toString();
        // TextUtils.isEmpty is true only for null or zero-length text, so input made only of
        // spaces is still sent.
        if (!TextUtils.isEmpty(commandText)) {
            // A new task is created on every click, because an AsyncTask instance can be executed
            // only once.
            new SoundCommandTask(this.activity).execute(new String[]{commandText});
        } else {
            this.activity.showToast(this.activity.getResources().getString(R.string.tips_input_voice));
        }
    }
}
