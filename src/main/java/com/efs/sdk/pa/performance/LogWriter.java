/*
 * Turns each timed Looper message line into a PerfMessage and passes it on to the log, a file
 * stream and a PAMsgListener. onMessageTimed receives the raw line with its wall and CPU
 * durations, and parseMessage splits the line into text, detail and suffix. The result goes to
 * Log.e when logEnabled is set, to outputStream when filePath is non-null, and then to
 * msgListener. The package-visible fields are set from outside the class. msgListener is
 * dereferenced without a check, and outputStream is written whenever filePath is non-null, so both
 * must be ready before the first message arrives.
 */
package com.efs.sdk.pa.performance;

import android.util.Log;

import com.efs.sdk.pa.PAMsgListener;
import com.efs.sdk.pa.PerfMessage;

import java.io.BufferedOutputStream;

public final class LogWriter implements PerfListener {
    
    PAMsgListener msgListener;
    boolean logEnabled;
    String filePath;
    BufferedOutputStream outputStream;
    
    LogWriter() {
    }
    
    @Override
    public final void onMessageTimed(String msg, long wallTime, long cpuTime) {
        PerfMessage message = parseMessage(msg,wallTime,cpuTime);
        // A null message, from null input or a parse failure, ends the call with nothing logged,
        // written or forwarded.
        if (message!=null) {
            if(logEnabled) {
                Log.e("PerformanceAnalyze", message.toString());
            }
            if (filePath!=null) {
                try {
                    // Each message is written as one newline-terminated line in the platform
                    // default charset; a failed write is ignored, so the listener still receives
                    // the message.
                    outputStream.write((message.toString() + "\n").getBytes());
                } catch (Exception e) {
                }
            }
            msgListener.msg(message);
        }
    }

    // Splits a Looper log line into the text after ":", the part in brackets and the text after the last "}"
    private static PerfMessage parseMessage(String msg, long wallTime, long cpuTime)
    {
        if (msg==null) {
            return null;
        }
        PerfMessage message = new PerfMessage();
        try
        {
            // The text starts two characters past the first colon, skipping ": "; for example "x
            // (H) {1} r: 5" gives text "5", detail "H" and suffix " r: 5".
            int textStart = msg.indexOf(":");
            String s = "";
            if (textStart!=-1 && (textStart += 2)<msg.length()){
                s = msg.substring(textStart, msg.length());
            }
            message.text = s;
            s="";
            if (msg.contains("(") && msg.contains(")")){
                int detailStart = msg.indexOf("(");
                int detailEnd = msg.indexOf(")");
                // Parentheses take priority over braces; the detail stays empty when the closer
                // comes right after the opener, as in "()".
                if (detailStart!=-1 && detailEnd!=-1 && ++detailStart<msg.length() && detailEnd>detailStart){
                    s = msg.substring(detailStart, detailEnd);
                }
            }else if (msg.contains("{") && msg.contains("}")){
                int detailStart = msg.indexOf("{");
                int detailEnd = msg.indexOf("}");
                if (detailStart!=-1 && detailEnd!=-1 && ++detailStart<msg.length() && detailEnd>detailStart){
                    s = msg.substring(detailStart, detailEnd);
                }
            }
            message.detail = s;
            s="";
            // Any line containing "null" gets an empty suffix, even when it has a closing brace.
            if (!msg.contains("null") && msg.contains("}")) {
                int suffixStart = msg.lastIndexOf("}");
                if (suffixStart!=-1 && ++suffixStart<msg.length()){
                    s = msg.substring(suffixStart, msg.length());
                }
            }
            message.suffix = s;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Returning null makes onMessageTimed drop the line.
            return null;
        }
        message.wallTime = wallTime;
        message.cpuTime = cpuTime;
        return message;
    }
}
