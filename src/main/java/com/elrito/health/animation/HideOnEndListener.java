package com.elrito.health.animation;

import android.view.View;

class HideOnEndListener implements com.b.a.b {

    final CircleMenuLayout circleMenuLayout;

    /** 操作view */
    private View view;

    public HideOnEndListener(CircleMenuLayout circleMenuLayout, View view) {
        this.circleMenuLayout = circleMenuLayout;
        this.view = view;
    }

    @Override
    public void c(com.b.a.a_2 animation) {
        // hide the view at the end of its animation
        if (!circleMenuLayout.expanded)
            view.setVisibility(View.INVISIBLE);

    }

    @Override
    public void a(com.b.a.a_2 animation) {

    }

    @Override
    public void b(com.b.a.a_2 animation) {

    }

}
