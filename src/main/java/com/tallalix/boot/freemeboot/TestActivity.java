/*
 * Test screen where one tap on the layout attaches a TailBall to the window and starts it, then
 * repeats every 300 ms.
 */
package com.tallalix.boot.freemeboot;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.tallalix.boot.freemeboot.widget.TailBall;
import com.tallalix.launcher.R;

public class TestActivity extends Activity{
    private LinearLayout contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        contentLayout = (LinearLayout) this.findViewById(R.id.ll);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click attaches a new TailBall, and no reference to it is kept.
                TailBall.attach2Window(TestActivity.this).start();
                contentLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // performClick re-enters this listener, which posts another click, so the
                        // loop has no stop condition while the view exists.
                        contentLayout.performClick();
                    }
                },300);
            }
        });
    }
}
