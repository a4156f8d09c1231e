/*
 * String formatting helpers for update text: changelog lines, progress percentages and project
 * IDs.
 */
package com.tallalix.updateself.helper;

import com.tallalix.updateself.util.StringUtils;

import java.text.NumberFormat;

public class TextHelper {
	private static final String LINE_PREFIX = "";

	/**
	 * After StringUtils.stripToEmpty, an empty result gives ""; otherwise LINE_PREFIX is put in
	 * front and after every newline.
	 */
	public static final String formatChangelog(String changelog) {
		changelog = StringUtils.stripToEmpty(changelog);

		if (StringUtils.isEmpty(changelog)) {
			return "";
		}

		return LINE_PREFIX
				+ StringUtils.replace(changelog, "\n", "\n" + LINE_PREFIX);
	}

	private static final NumberFormat PROGRESS_PERCENT_FORMAT = NumberFormat.getPercentInstance();
	static {
		PROGRESS_PERCENT_FORMAT.setMaximumFractionDigits(0);
	}
	/**
	 * percet is a fraction; the shared format scales by 100 and drops decimals, so 0.25f gives 25%
	 * under an English locale.
	 */
	public static final String formatProgress(float percet) {
		return PROGRESS_PERCENT_FORMAT.format(percet);
	}

	/**
	 * Keeps the part before the first underscore: "app_release_2" gives "app", and an ID with no
	 * underscore is returned whole.
	 */
	public static final String formatProjectId(String projectId) {
		if (StringUtils.isEmpty(projectId)) {
			return "";
		}

		if (projectId.indexOf("_") == -1) {
			return projectId;
		}
		return projectId.substring(0, projectId.indexOf("_"));
	}
}
