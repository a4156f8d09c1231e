/*
 * Performs a blocking GET of the given URL through the shared OKHttpClient and returns the
 * response body as text. It returns the literal "{error}" when the request throws or the status is
 * not successful.
 */
package com.fenvezo.sdk.ecommerce.util;

import com.fenvezo.polyunion.view.PolyLog;
import com.fenvezo.union.util.OKHttpClient;

import okhttp3.Request;
import okhttp3.Response;

public class HttpFetcher {

	public static String fetch(String param) {
		// This fallback is returned for non-2xx responses and for any exception, including a URL
		// that Request.Builder rejects.
		String resp = "{error}";
		Response response = null;
		try {
			Request request = new Request.Builder().url(param).build();
			response = OKHttpClient.getOkHttpClient().newCall(request).execute();
			if (response != null && response.isSuccessful()) {
				resp = response.body().string();
			}
			if (response != null) {
				response.close();
			}
		} catch (Exception e) {
			PolyLog.error(e);
		} finally {
			// Closing in finally also covers the case where reading the body throws after execute
			// has returned.
			if (response != null) {
				response.close();
			}
		}
		return resp;
	}

}
