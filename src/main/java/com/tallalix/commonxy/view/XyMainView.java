/*
 * Agreement view inflated into itself by every constructor, then filled by init from an
 * XyMainUtil. The styled text gets LinkMovementMethod so its ClickableSpans respond to taps. The
 * agree button stores true in XySharePreference and then calls the callback; cancel only calls the
 * callback. Null or empty inputs keep the layout's defaults.
 */
package com.tallalix.commonxy.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tallalix.commonxy.R;
import com.tallalix.commonxy.XyMainUtil;
import com.tallalix.commonxy.XySharePreference;

public class XyMainView extends LinearLayout {

    /**
     * With attachToRoot true, inflate returns this view, so lookups search its inflated children.
     */
    private View rootView;

    public XyMainView(Context context) {
        super(context);
        initView();
    }

    public XyMainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public XyMainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public XyMainView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.xy_main_view, this, true);
        TextView tv = rootView.findViewById(R.id.content);
        // A transparent highlight hides the colored box drawn over a link while it is pressed.
        tv.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    private void setSpan(SpannableStringBuilder spann) {
        if (null != spann) {
            TextView tv = rootView.findViewById(R.id.content);
            tv.setText(spann);
            // Without a movement method, ClickableSpans in a TextView get no clicks.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void setViewInterface(XyMainViewInterface viewInterface) {
        // With no callback, neither button gets a listener, so taps do nothing.
        if (null != viewInterface) {
            rootView.findViewById(R.id.agree).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored (synchronously) before agree() runs, so the callback and later
                    // readers already see true.
                    XySharePreference.getINSTANCE(getContext()).setValue(true);
                    viewInterface.agree();
                }
            });
            rootView.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewInterface.cancel();
                }
            });
        }
    }

    /**
     * Call after construction with a non-null util; calling again overwrites texts and listeners
     * but doesn't clear values for fields now null or empty.
     */
    public void init(XyMainUtil util) {
        setSpan(util.getSpann());
        setViewInterface(util.getViewInterface());
        if (null != util.getIcon()) {
            ImageView iv = rootView.findViewById(R.id.icon);
            iv.setImageDrawable(util.getIcon());
        }
        if(!TextUtils.isEmpty(util.getContent1())){
            TextView tv = rootView.findViewById(R.id.text1);
            tv.setText(util.getContent1());
        }
        if(!TextUtils.isEmpty(util.getContent2())){
            TextView tv = rootView.findViewById(R.id.text2);
            tv.setText(util.getContent2());
        }
        if(!TextUtils.isEmpty(util.getContent3())){
            TextView tv = rootView.findViewById(R.id.text3);
            tv.setText(util.getContent3());
        }
    }

    /**
     * Callbacks for the two buttons; agree runs after the flag is stored, cancel stores nothing.
     */
    public interface XyMainViewInterface{
        void agree();
        void cancel();
    }
}
