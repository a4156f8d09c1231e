/*
 * Reports a request's result: raw response text or the I/O failure.
 */
package com.tallalix.freemelite.checkupdate.http;

import java.io.IOException;

public interface DroiCallback {
    void onFailure(IOException e);

    void onResponse(String resp);
}
