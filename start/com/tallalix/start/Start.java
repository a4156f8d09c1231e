package com.tallalix.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the program under Robolectric, its host here (see README).
 * Arguments (one argument split at blanks, or several): [component class] then actions:
 * extra:KEY=VALUE (a string extra of the start intent), app:PACKAGE=LABEL (an installed app),
 * file:NAME (a document in MediaStore), fill:STAND_IN_CLASS (an ad network stand-in that fills),
 * log:stdout (the program's log printed), theme:PACKAGE=TITLE (an installed theme package),
 * remove:PACKAGE (uninstalls it), grant:PERMISSION (allowed), sysapp:PACKAGE=VERSION_CODE (a system app),
 * system:KEY=INT (a Settings.System value), net:change (a connectivity change), camera:TEXT (a QR code
 * in front of the camera),
 * tap:ID_NAME_OR_TEXT, type:ID_NAME=TEXT,
 * start:ACTIVITY_CLASS (opened over the shown one), clip:TEXT (the clipboard), swipe:down, back,
 * wait:MILLIS, shot:FILE.png (default start-screenshot.png).
 */
public class Start {
    public static void main(String[] args) {
        if (args.length == 1) {
            args = args[0].trim().split("\\s+");
        }
        // -Dlauncher.server=URL on the Maven command line points the program at the stand-in server.
        if (System.getProperty("launcher.server", "").isEmpty()) {
            System.clearProperty("launcher.server");
        }
        System.setProperty(StartRun.ARGS, String.join("\u0000", args));
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
