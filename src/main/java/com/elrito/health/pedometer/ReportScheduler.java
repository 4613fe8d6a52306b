package com.elrito.health.pedometer;

import java.util.ArrayList;

/**
 * Used by main controller to make display methods fire once per n minutes
 *
 * 
 */
public class ReportScheduler implements StepListener{

    private ArrayList<ReportListener> listeners = new ArrayList<ReportListener>();

    /**
     * The first report comes one interval after construction.
     */
    long lastReportTime = System.currentTimeMillis();

    StepSettings settings;
    PedometerDisplay display;

    boolean enabled;
    float intervalMinutes;

    public ReportScheduler(StepSettings settings, PedometerDisplay display) {
        this.settings = settings;
        this.display = display;
        refreshSettings();
    }

    public void refreshSettings() {
        enabled = settings.isReportEnabled();
        intervalMinutes = settings.getReportInterval();
    }

    public void addListener(ReportListener listener){
        listeners.add(listener);
    }

    @Override
    public void tick() {
        long now = System.currentTimeMillis();
        double elapsedTime = (now - lastReportTime) / 60000.0;
        // Checked only when a step arrives, so no report fires without steps, and only while
        // reports are enabled. An interval of 0 or less fires on every step. For example, 5 minutes
        // means 300000 ms.
        if (enabled && elapsedTime >= intervalMinutes) {
            lastReportTime = now;
            notifyListeners();
        }
    }

    public void notifyListeners() {
        // The display is prepared before the listeners report, and the listeners run in the order
        // they were added.
        display.prepareReport();
        for(ReportListener listener : listeners){
            listener.report();
        }
    }
}
