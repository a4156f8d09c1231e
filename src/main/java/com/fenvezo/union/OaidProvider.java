package com.fenvezo.union;

/** Gives the device's OAID (open anonymous device id), which the host app reads from its OAID SDK. */
public interface OaidProvider {
    String getOaid();
}
