package com.fenvezo.polyunion.view;

/** The mediation's log (PolyLog) in the form InterstitialPopup calls. */
public final class AdLog {
    private AdLog() {
    }

    public static void debug(String msg) {
        PolyLog.debug(msg);
    }

    public static void info(String msg) {
        PolyLog.info(msg);
    }

    public static void error(String msg) {
        PolyLog.error(msg);
    }

    public static void printException(Throwable e) {
        PolyLog.error(e);
    }
}
