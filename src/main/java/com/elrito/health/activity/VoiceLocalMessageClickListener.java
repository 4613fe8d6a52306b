package com.elrito.health.activity;

import android.content.Intent;
import android.view.View;

import com.elrito.health.R;

class VoiceLocalMessageClickListener implements View.OnClickListener {
    final VoicePushActivity activity;

    VoiceLocalMessageClickListener(VoicePushActivity voicePushActivity) {
        this.activity = voicePushActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the play button reacts; it opens the message screen in local mode and
            // finishes this screen, so back does not return here.
            case R.id.popButtonPlay:
                Intent intent = new Intent(this.activity, PopMessageActivity.class);
                intent.putExtra("isLocalMessage", true);
                this.activity.startAnimated(intent);
                this.activity.finish();
                break;
        }
    }
}
