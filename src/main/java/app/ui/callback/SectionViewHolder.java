package app.ui.callback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

public class SectionViewHolder {

    public LinearLayout sectionLine;
    public TextView sectionText;

    /**
     * Looks up both views once. Either field is null if the layout lacks that id.
     */
    public SectionViewHolder(View sectionView){
        sectionLine =  sectionView.findViewById(R.id.section_line);
        sectionText =   sectionView.findViewById(R.id.section);
    }
}
