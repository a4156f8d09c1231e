/*
 * shouldShowAd may first start a fetch, then checks the current fields in order: enabled, valid
 * hour, today's count, and time since the last show. recordShow and the server callbacks change
 * the fields, and save writes the whole row to AdStrategyProvider, replacing the stored row for
 * this id. A fetch is posted to AsyncHandler as a StragetyUpdateTask. The updating flag, cleared
 * only in onUpdateFinished, keeps a second fetch from starting until that call.
 */
package com.tallalix.admob;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.tallalix.admob.AdstrategySetting.Strategy;
import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.debug.LogNodeUtil;

import java.util.Calendar;

/**
 * The display limits of one ad position: on/off, at most limitCount shows a day, at least
 * adInterval ms between two shows, and only in the valid hours ("8-12,14-22": from hour, to hour
 * exclusive; empty means all day). Kept in AdStrategyProvider; fetched again from the strategy
 * server (StragetyUpdateTask) when older than a day, or when forced.
 */
public class AdStragety {
    /** How long a strategy from the server holds before it is fetched again. */
    static final long UPDATE_PERIOD = 24 * 3600 * 1000L;

    public interface OnUpdateListener {
        void onUpdate();
    }

    private final Context context;
    private int id;
    private boolean enable;
    private long updateTime;
    private int limitCount;
    private long adInterval;
    private String validHours;
    private long lastShowTime;
    private int showCountToday;
    /**
     * Volatile because updateStrategy and onUpdateFinished are not synchronized and may run on
     * different threads; it is set before posting and cleared only by onUpdateFinished.
     */
    private volatile boolean updating;
    /**
     * Volatile so a listener set on one thread is seen by onUpdateFinished on another.
     */
    private volatile OnUpdateListener onUpdateListener;

    public AdStragety(Context context) {
        // Keeps the application context when there is one, so holding this object does not hold an
        // activity; save needs only its ContentResolver.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    /** @param adInterval the least time between two shows, in ms */
    public void setAdInterval(long adInterval) {
        this.adInterval = adInterval;
    }

    public float getAdIntervalInHours() {
        // Turns milliseconds into hours as a float; for example, 5 400 000 ms gives 1.5.
        return adInterval / (3600 * 1000f);
    }

    public String getValidHours() {
        return validHours;
    }

    public void setValidHours(String validHours) {
        this.validHours = validHours;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public int getShowCountToday() {
        // A count from an earlier day reads as 0, while the field keeps the old number until
        // recordShow overwrites it.
        return isToday(lastShowTime) ? showCountToday : 0;
    }

    public void setShowCountToday(int showCountToday) {
        this.showCountToday = showCountToday;
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        this.onUpdateListener = listener;
    }

    public String getDescription() {
        return "Ad position " + id;
    }

    /** Counts one show now (the count starts again on a new day) and stores it. */
    public synchronized void recordShow() {
        // Goes through getShowCountToday so the first show of a new day counts 1, not yesterday's
        // count plus one; for example, after 3 shows yesterday the first show today gives 1.
        showCountToday = getShowCountToday() + 1;
        lastShowTime = System.currentTimeMillis();
        save();
    }

    /** A position not in the store yet: off and never fetched, so the next check fetches it. */
    public synchronized void markAsNewStrategy() {
        // An updateTime of 0 makes the next updateStrategy(false) see the strategy as older than
        // UPDATE_PERIOD, so it fetches.
        enable = false;
        updateTime = 0;
        save();
    }

    public synchronized boolean shouldShowAd() {
        // An unforced call posts a fetch only when the strategy is stale; the checks below read
        // the fields as they are now.
        updateStrategy(false);
        if (!enable) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (!inValidHours(now)) {
            return false;
        }
        // A limitCount of 0 blocks every show.
        if (getShowCountToday() >= limitCount) {
            return false;
        }
        // A lastShowTime of 0 (never shown) makes the gap huge, so the first show passes. For
        // example, with an interval of 600 000 ms and a show 5 minutes ago, 300 000 < 600 000
        // gives false.
        return now - lastShowTime >= adInterval;
    }

    /** Fetches the strategy from the server when it is stale, or always when forced. */
    public void updateStrategy(boolean force) {
        if (updating) {
            return;
        }
        // Unforced and fetched less than a day ago means nothing to do; an updateTime of 0 always
        // counts as stale.
        if (!force && System.currentTimeMillis() - updateTime < UPDATE_PERIOD) {
            return;
        }
        // Set before posting, so calls made during the fetch return at the first check.
        updating = true;
        LogNodeUtil.d("AdStragety", "update strategy " + id + (force ? " (forced)" : ""));
        AsyncHandler.post(new StragetyUpdateTask(context, this));
    }

    /** The server answered: the new values hold from now and are stored. */
    public synchronized void onUpdateFromServer() {
        // The day-long period counts from this answer, not from when the fetch started.
        updateTime = System.currentTimeMillis();
        save();
    }

    /** The fetch ended, with or without an answer. */
    public void onUpdateFinished() {
        updating = false;
        // Read once into a local, so a listener cleared between the check and the call cannot be
        // called as null.
        OnUpdateListener listener = onUpdateListener;
        if (listener != null) {
            listener.onUpdate();
        }
    }

    private boolean inValidHours(long now) {
        // null or an empty text allows every hour.
        if (TextUtils.isEmpty(validHours)) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Each comma-separated "from-to" range matches when from ≤ hour < to, and a single number
        // such as "9" means hour 9 only. For example, "8-12,14-22" at 12:30 (hour 12) fails both
        // ranges and gives false; at 14:05 it gives true.
        for (String range : validHours.split(",")) {
            String[] bounds = range.trim().split("-");
            try {
                int from = Integer.parseInt(bounds[0].trim());
                int to = bounds.length > 1 ? Integer.parseInt(bounds[1].trim()) : from + 1;
                if (hour >= from && hour < to) {
                    return true;
                }
            } catch (NumberFormatException e) {
                // An unreadable range is logged and skipped, and the other ranges are still
                // checked; if every range is unreadable the result is false.
                LogNodeUtil.d("AdStragety", "bad valid hours: " + validHours);
            }
        }
        return false;
    }

    /**
     * Compares year and day of year in the device's time zone, so a lastShowTime of 0 is never
     * today.
     */
    private static boolean isToday(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Writes every field as one row keyed by id. The provider's insert replaces an existing row
     * with the same id, so this both creates and updates. A failure is only logged, leaving the
     * fields in memory different from the stored row.
     */
    private void save() {
        ContentValues values = new ContentValues();
        values.put(Strategy._ID, id);
        values.put(Strategy.AD_ENABLE, enable ? 1 : 0);
        values.put(Strategy.UPDATE_TIME, updateTime);
        values.put(Strategy.LIMIT_COUNT, limitCount);
        values.put(Strategy.AD_INTERVAL, adInterval);
        values.put(Strategy.VALID_HOURS, validHours);
        values.put(Strategy.LAST_SHOW_TIME, lastShowTime);
        values.put(Strategy.SHOW_COUNT_OF_TODAY, showCountToday);
        try {
            context.getContentResolver().insert(Strategy.CONTENT_URI, values);
        } catch (Exception e) {
            LogNodeUtil.e("AdStragety", "save fail", e);
        }
    }
}
