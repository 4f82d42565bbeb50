/*
 * Document preview screen: gives PreviewActivity the activity_document layout and the id of its
 * preview view.
 */
package com.dorvovex.internetbox.activities.dirlist;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.PreviewActivity;

public class DocumentActivity extends PreviewActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_document;
    }

    @Override
    public int getPreviewViewId() {
        return R.id.document_view;
    }
}
