/*
 * Sets equal left and right padding on a measured view from its text size, per-character padding
 * and width; views not yet measured (width 0) are skipped.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.view.View;

public class CalculatePaddingUtil {
    //显示10个文字需多预留的padding数，并TextView宽度
    public static void calculatePadding(float textSize, float padding, View view, int maxLength){
        if(view.getMeasuredWidth() != 0f){
            int p = (int)((textSize*10 +maxLength*padding - view.getMeasuredWidth())/8);
            view.setPadding(p,0,p,0);
        }
    }
}
