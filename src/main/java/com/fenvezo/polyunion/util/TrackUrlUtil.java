package com.fenvezo.polyunion.util;

import com.fenvezo.polyunion.bean.AdSlotGroup;

/**
 * Builds the monitor (track) URLs of a slot (REQ, RES, HOMEQUIT) and of one channel of a slot
 * (ADREQ, VIEW, CLICK, CLOSE). Each URL carries its type and the macros that the senders fill in:
 * is_return_sub, imei_sub, mac_sub, androidid_sub, chipid_sub. The senders would also put their
 * request parameters (a raw JSON text) in place of req_param_sub; these URLs leave it out, since
 * braces in a query are refused by strict HTTP servers.
 */
public class TrackUrlUtil {
    private static final String DEFAULT_HOST = "https://ads-report.example";

    static String base(String type, String slotId) {
        return System.getProperty("launcher.server", DEFAULT_HOST) + "/track?type=" + type
                + "&appid=" + GlobalConfig.appId + "&slotid=" + slotId
                + "&is_return=is_return_sub"
                + "&imei=imei_sub&mac=mac_sub&androidid=androidid_sub&chipid=chipid_sub";
    }

    public static String buildSlotTrackUrl(String type, String slotId) {
        return base(type, slotId);
    }

    public static String buildTrackUrl(String type, AdSlotGroup.AdChannel channel) {
        return base(type, channel.getPosId()) + "&channel=" + channel.getChannel()
                + "&dsp_appid=" + channel.getAppId() + "&dsp_slotid=" + channel.getSlotId();
    }
}
