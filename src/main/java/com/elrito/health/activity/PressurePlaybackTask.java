/*
 * Each timer tick advances the drawer's sample index by one and draws the first column of that
 * row. When the last row is reached, the canvas is cleared and the index and pen position reset.
 */
package com.elrito.health.activity;

import java.util.TimerTask;

class PressurePlaybackTask extends TimerTask {

    final ActivitySurfaceViewDrawer drawer;
    private final Double[][] values;

    PressurePlaybackTask(ActivitySurfaceViewDrawer drawer, Double[][] values) {
        this.drawer = drawer;
        this.values = values;
    }

    public void run() {
        drawer.sampleIndex++;
        drawer.drawLine(drawer.sampleIndex, Float.parseFloat(String.valueOf(values[drawer.sampleIndex][0])));

        // With 5 rows, ticks draw rows 1 to 4; after row 4 the index returns to 0, so the next
        // tick draws row 1 again.
        if (drawer.sampleIndex == values.length - 1) {
            drawer.clearCanvas();
            drawer.sampleIndex = 0;
            drawer.lastX = 0;
            drawer.lastY = drawer.initialY;
        }
    }
}
