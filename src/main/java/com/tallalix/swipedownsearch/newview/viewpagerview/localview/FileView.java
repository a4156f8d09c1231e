/*
 * Builds the rows of the local-files search card. For each index, getView inflates a row and takes
 * the LocalFile from mDataList. It highlights the first case-insensitive match of mKeyword in the
 * file name and shows the file's icon. A tap counts the click and asks the system to open the
 * file's uri with its mime type. The card header label is set once in initView, and the list,
 * keyword and container come from the base class.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.LocalFile;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.FileItemViewBinding;

/** The files card: one row per file, the keyword highlighted; a tap opens the file. */
public class FileView extends CommonSearchItemView {

    public FileView(BaseNewCardBinding binding) {
        super(binding);
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after the base initView, then fills in the header's left label with this card's
        // title.
        mBinding.baseCardTop.leftText.setText(mContext.getResources().getString(R.string.local_file));
    }

    @Override
    public View getView(int index) {
        // The row is inflated with attach set to false, so it comes back unattached and whoever
        // calls getView must add the returned root.
        FileItemViewBinding fileBinding = DataBindingUtil.inflate(
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.file_item_view, mContainer, false);
        final LocalFile file = (LocalFile) mDataList.get(index);
        // A null file name becomes an empty string, so the span and indexOf below never see null.
        String name = file.getFileName() == null ? "" : file.getFileName();
        SpannableString text = new SpannableString(name);
        // Both sides are lowercased before the search, and only the first match is coloured. For
        // example, the name "Report.PDF" with keyword "pdf" gives start 7, and the span 7..10
        // covers "PDF".
        int start = name.toLowerCase().indexOf(mKeyword.toLowerCase());
        // indexOf of an empty keyword returns 0, so the isEmpty check is what keeps an empty
        // keyword from adding a zero-length span.
        if (start != -1 && !mKeyword.isEmpty()) {
            text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.keyword_text_color)),
                    start, start + mKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        fileBinding.text.setText(text);
        fileBinding.icon.setImageDrawable(file.getIcon());
        fileBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickForAnalytics(file.getFileName());
                // NEW_TASK lets a non-activity context start the viewer, and
                // GRANT_READ_URI_PERMISSION gives the receiving app read access to the file's uri.
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(file.getUri(), file.getMimeType())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    android.util.Log.w("FileView", "nothing opens " + file.getPath());
                }
            }
        });
        return fileBinding.getRoot();
    }
}
