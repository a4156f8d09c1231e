/*
 * Maps string keys to ViewRecord entries, each pairing a View with a start time, a draw counter
 * and a pre-draw listener that increments that counter. The flag enabled starts as false.
 */
package com.efs.sdk.pa.performance;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public final class ViewTracker {

    public static final class ViewRecord {

        View view;
        long startTime;
        long drawCount;
        ViewTreeObserver.OnPreDrawListener listener;

        private ViewRecord() {
            // Counts how many times the tracked view is about to be drawn
            listener = new ViewTreeObserver.OnPreDrawListener() {
                final ViewRecord record;

                @Override
                public final boolean onPreDraw() {
                    record.drawCount += 1L;
                    // Returning true lets the pending draw proceed.
                    return true;
                }

                {
                    record = ViewRecord.this;
                }
            };
        }
    }

    HashMap<String, ViewRecord> records;
    boolean enabled;

    ViewTracker() {
        records = new HashMap<>();
        enabled = false;
    }
}
