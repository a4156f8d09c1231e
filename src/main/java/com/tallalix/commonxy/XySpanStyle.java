/*
 * Span factories for the agreement text: bold style, and a link that opens XyDetailActivity with a
 * URL and tip text as extras. The link is drawn in a fixed green without underline.
 */
package com.tallalix.commonxy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.tallalix.commonxy.activity.XyDetailActivity;

public class XySpanStyle {

    public static StyleSpan boldSpan() {
        return new StyleSpan(Typeface.BOLD);
    }

    /**
     * Empty tip text makes XyDissAgreeBottomView keep its layout's default message.
     */
    public static Object clickSpan(Context context, final String url) {
        return clickSpan(context, url, "");
    }

    public static Object clickSpan(Context context, final String url,
                                   final String tipText) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The context captured when the span is made is the one used to start the activity
                // at click time.
                Intent intent = new Intent(context, XyDetailActivity.class);
                intent.putExtra(XyDetailActivity.XY_URL, url);
                intent.putExtra(XyDetailActivity.TIP_TEXT, tipText);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces ClickableSpan's default underline and link color.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#22C580"));
            }
        };
    }
}
