package app.ui.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

public class SectionViewHolder {

    public View itemView;
    public LinearLayout sectionLine;
    public TextView title;
    public ImageView icon;

    /**
     * Looks up the views once. A field is null if the layout lacks that id.
     */
    public SectionViewHolder(View sectionView){
        // The header the adapters show, hide and space out: the section line, not the whole row.
        itemView = sectionView.findViewById(R.id.section_line);
        sectionLine =  sectionView.findViewById(R.id.section_line);
        title =   sectionView.findViewById(R.id.section);
        icon = sectionView.findViewById(R.id.thumb);
    }
}
