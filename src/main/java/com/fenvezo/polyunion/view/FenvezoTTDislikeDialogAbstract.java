/*
 * Base dialog for a custom dislike window that shows reasons from a FilterWord list and reports
 * the picked reason's name through a ReasonCallback. On creation it finds the one list view named
 * by getTTDislikeListViewIds and requires it to be a FenvezoTTDislikeListView. It then installs an
 * internal item listener that maps the clicked position to a reason and dismisses the dialog. The
 * dialog also closes whenever it loses window focus.
 */
package com.fenvezo.polyunion.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供用户不喜欢广告的原因列表的窗口
 */
public abstract  class FenvezoTTDislikeDialogAbstract extends TTDislikeDialogAbstract {

    /** 不喜欢的原因列表 */
    private List<FilterWord> filterWords = new ArrayList<>();

    public FenvezoTTDislikeDialogAbstract(@NonNull Context context, @NonNull List<FilterWord> filterWords) {
        this(context, filterWords, 0);
    }
    /**
     * 不喜欢窗的代理回调接口
     */
    public interface ReasonCallback {
        void onReasonSelected(String reason);
    }

    private ReasonCallback reasonListener;

    public void setReasonListener(ReasonCallback reasonListener) {
        this.reasonListener = reasonListener;
    }

    public FenvezoTTDislikeDialogAbstract(@NonNull Context context, @NonNull List<FilterWord> filterWords, int themeResId) {
        super(context, themeResId);
        this.filterWords = filterWords;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        //没有不喜欢原因时关闭窗口
        if (filterWords == null || filterWords.isEmpty()) {
            // dismiss() does not end onCreate, so the list view checks below still run and can
            // still throw.
            dismiss();
        }

        //获取不喜欢列表的id数组，一般长度为1
        int[] dislikeLayoutArray = getTTDislikeListViewIds();
        //这里只处理只有一个listview的情况
        if (dislikeLayoutArray == null || dislikeLayoutArray.length != 1) {
            PolyLog.error("自定义Dislike框未配置列表组件");
            // A null array, zero ids, or two or more ids all end creation with this exception
            // after logging it.
            throw new IllegalArgumentException("自定义Dislike框未配置列表组件");
        }
        int listViewId = dislikeLayoutArray[0];
        View dislikeItemLayoutView = findViewById(listViewId);
        // instanceof is also false when findViewById finds nothing, so a missing view throws too.
        if (!(dislikeItemLayoutView instanceof FenvezoTTDislikeListView)) {
            PolyLog.error("自定义Dislike框仅支持AdroiTTDislikeListView列表");
            throw new IllegalArgumentException("自定义Dislike框仅支持AdroiTTDislikeListView列表");
        }
        FenvezoTTDislikeListView dislikeListView = (FenvezoTTDislikeListView) dislikeItemLayoutView;
        dislikeListView.setInternalItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener the click is ignored and the dialog stays open.
                if (reasonListener == null) {
                    return;
                }
                // With two reasons, position 1 reports the second name, while position 5 reports
                // Unknown Reason.
                if (position >= 0 && position < filterWords.size()) {
                    FilterWord filterWord = filterWords.get(position);
                    reasonListener.onReasonSelected(filterWord.getName());
                }else {
                    reasonListener.onReasonSelected("Unknown Reason");
                }
                dismiss();

            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus, for example when another window comes on top, closes the dialog.
        if(!hasFocus) {
            this.dismiss();
        }
    }
}
