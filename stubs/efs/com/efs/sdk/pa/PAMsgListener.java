/*
 * Stand-in for the performance-analysis part of an analytics SDK (com.efs.sdk.pa), which no
 * registry serves (see README). Told of each slow main-thread message.
 */
package com.efs.sdk.pa;

public interface PAMsgListener {
    void msg(PerfMessage message);
}
