/*
 * Static helpers for the theme club screens: a byte-count formatter, a screen-size string, a
 * random sampler over a list, the styled protocol text built from eight string resources, this
 * app's version name, and a stored flag for that protocol. Every public method first calls
 * PatchProxy.proxy with the shared changeQuickRedirect field and returns the proxied result
 * whenever it reports isSupported. The method's own body runs only when it does not.
 * getFirstProtocolIsOK and setFirstProtocolIsOK share one preference key, which reads as false
 * until something is written to it.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.tallalix.commonxy.XySpanStyle;
import com.tallalix.freemelite.themeclub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ThemeClubUtil {

    /**
     * Passed into every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Picks the largest power of 1024 that the value reaches and cuts the quotient to two
     * decimals, rather than rounding it. For example, 1536 bytes gives 1.5f, whose dot is at index
     * 1; "1.5000" is then cut to its first four characters, giving "1.50KB". Values below 1024,
     * including negatives, are printed whole with "B".
     */
    public static String formatFileSize(long paramLong) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{Long.valueOf(paramLong)}, null, changeQuickRedirect, true, 2353, new Class[]{Long.TYPE}, String.class);
        boolean bool = localPatchProxyResult.isSupported;
        String str = null;
        if (bool) {
            str = (String)localPatchProxyResult.result;
        } else {

            if (paramLong >= 1073741824L) {
                float size;
                size = (float) paramLong / 1.0737418E9F;
                // The dot's index in the unpadded text fixes the cut point, and the appended "000"
                // makes sure two digits follow it, so 2.0 becomes "2.0000" and then "2.00".
                int i = String.valueOf(size).indexOf(".");
                String padded = size + "000";
                str = padded.substring(0, i + 3) + "GB";

            } else if (paramLong >= 1048576L) {
                float size;
                size = (float) paramLong / 1.048576E6F;
                int i = String.valueOf(size).indexOf(".");
                String padded = size + "000";
                str = padded.substring(0, i + 3) + "MB";

            } else if (paramLong >= 1024L) {
                float size;

                size = (float) paramLong / 1024.0F;
                int i = String.valueOf(size).indexOf(".");
                String padded = size + "000";
                str = padded.substring(0, i + 3) + "KB";
            } else if (paramLong < 1024L) {
                str = Long.toString(paramLong) + "B";
            }

        }
        return str;

    }

    /**
     * Reads the flag that setFirstProtocolIsOK stores.
     */
    public static boolean getFirstProtocolIsOK(Context context) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2355, new Class[]{Context.class}, Boolean.TYPE);
        if (localPatchProxyResult.isSupported)
            return ((Boolean)localPatchProxyResult.result).booleanValue();
        return PreferencesUtils.getBoolean(context, "THEME_FIRST_PROTOCOL_OK", false);
    }

    /**
     * Formats height first, then width, joined by "x". Height comes from
     * DisplayUtil.getRealScreenHeightPx and width from the display metrics, and the width is
     * doubled when isPort is false. A screen 1080 wide and 2340 high gives "2340x1080" in portrait
     * mode and "2340x2160" otherwise.
     */
    public static String getLCD(Context context, boolean isPort) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{context, Byte.valueOf(isPort ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2351, new Class[]{Context.class, Boolean.TYPE}, String.class);
        if (localPatchProxyResult.isSupported)
            return (String)localPatchProxyResult.result;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = DisplayUtil.getRealScreenHeightPx(context);
        if (isPort)
            return String.valueOf(height).concat("x").concat(String.valueOf(width));
        return String.valueOf(height).concat("x").concat(String.valueOf(width * 2));
    }

    /**
     * Draws paramInt distinct indices at random and returns the elements at them in draw order. A
     * list shorter than paramInt is returned as the same object, and a zero or negative paramInt
     * yields an empty list. Only indices are kept distinct, so equal elements can repeat in the
     * result. With size 5 and paramInt 3, the draws 2, 2, 4, 0 give the elements at 2, 4 and 0.
     */
    public static List getRandomList(List paramList, int paramInt) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramList, Integer.valueOf(paramInt)}, null, changeQuickRedirect, true, 2354, new Class[]{List.class, Integer.TYPE}, List.class);

        if (localPatchProxyResult.isSupported)
            return (List)localPatchProxyResult.result;
        if (paramList.size() < paramInt)
            return paramList;
        Random random = new Random();
        ArrayList pickedIndices = new ArrayList();
        ArrayList picked = new ArrayList();
        for (int i = 0; i < paramInt; i++) {
            int index = random.nextInt(paramList.size());
            if (pickedIndices.contains(Integer.valueOf(index))) {
                // index already picked, draw again
                i--;
            } else {
                pickedIndices.add(Integer.valueOf(index));
                picked.add(paramList.get(index));
            }
        }

        return picked;
    }

    /**
     * Parts 2, 4 and 6 are bold over their whole length, and part 8 carries a click span built by
     * XySpanStyle.clickSpan. Each span is set on its own piece before appending, so the builder
     * keeps it at the right offset without any position arithmetic.
     */
    public static SpannableStringBuilder getSpannableStringBuilder(Context context) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2357, new Class[]{Context.class}, SpannableStringBuilder.class);
        if (localPatchProxyResult.isSupported)
            return (SpannableStringBuilder)localPatchProxyResult.result;
        SpannableString spannableString1 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_1));
        SpannableString spannableString2 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_2));
        // SPAN_EXCLUSIVE_INCLUSIVE: text inserted right after the span takes on the same style.
        spannableString2.setSpan(XySpanStyle.boldSpan(), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString spannableString3 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_3));
        SpannableString spannableString4 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_4));
        spannableString4.setSpan(XySpanStyle.boldSpan(), 0, spannableString4.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString spannableString5 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_5));
        SpannableString spannableString6 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_6));
        spannableString6.setSpan(XySpanStyle.boldSpan(), 0, spannableString6.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString spannableString7 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_7));
        SpannableString spannableString8 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_8));
        spannableString8.setSpan(XySpanStyle.clickSpan(context, "https://os.example/protocols/theme/Privacy.html"), 0, spannableString8.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(spannableString1);
        spannableStringBuilder.append(spannableString2);
        spannableStringBuilder.append(spannableString3);
        spannableStringBuilder.append(spannableString4);
        spannableStringBuilder.append(spannableString5);
        spannableStringBuilder.append(spannableString6);
        spannableStringBuilder.append(spannableString7);
        spannableStringBuilder.append(spannableString8);
        return spannableStringBuilder;
    }

    /**
     * Returns the versionName of this app's own package. On NameNotFoundException it prints the
     * trace and falls back to the theme_club_version_unknown string resource.
     */
    public static String getVersion(Context context) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2352, new Class[]{Context.class}, String.class);
        if (localPatchProxyResult.isSupported)
            return (String)localPatchProxyResult.result;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            localNameNotFoundException.printStackTrace();
        } return context.getString(R.string.theme_club_version_unknown);
    }

    /**
     * Writes under the same key that getFirstProtocolIsOK reads.
     */
    public static void setFirstProtocolIsOK(Context context, boolean paramBoolean) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{context, Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2356, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
        if (localPatchProxyResult.isSupported)
            return;
        PreferencesUtils.putBoolean(context, "THEME_FIRST_PROTOCOL_OK", paramBoolean);
    }
}
