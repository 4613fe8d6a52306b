package com.elrito.health.pedometer;

/**
 * This interface should be implemented by objects that wish to receive messages 
 * from the report scheduler, which hooks together the various parts of the pedometer
 * that want to display information periodically.
 */
public interface ReportListener {

    /**
     * Called once per report, after the display's prepareReport.
     */
    public void report();
}
