/*
 * Binds the music-specific row views of MusicViewHolder by id on top of the base holder's
 * bindings, and clears them again on unbind.
 */
package com.dorvovex.internetbox.activities.media.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DetailItemsAdapter$ViewHolder_ViewBinding;

public class MusicAdapter$MusicViewHolder_ViewBinding extends DetailItemsAdapter$ViewHolder_ViewBinding {
  public MusicAdapter.MusicViewHolder target;

  /**
   * The base constructor binds the inherited fields first; each findRequiredViewAsType fails when
   * the id is missing from the row layout or the view has another type, quoting the field name in
   * its message.
   */
  public MusicAdapter$MusicViewHolder_ViewBinding(MusicAdapter.MusicViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.albumHeader = Utils.findRequiredViewAsType(source, R.id.album_header, "field 'albumHeader'", RelativeLayout.class);
    target.albumThumbnail = Utils.findRequiredViewAsType(source, R.id.album_thumbnail, "field 'albumThumbnail'", ImageView.class);
    target.albumEntryName = Utils.findRequiredViewAsType(source, R.id.album_entry_name, "field 'albumEntryName'", TextView.class);
    target.albumEntryDescription = Utils.findRequiredViewAsType(source, R.id.album_entry_description, "field 'albumEntryDescription'", TextView.class);
    target.shuffle = Utils.findRequiredViewAsType(source, R.id.shuffle, "field 'shuffle'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicAdapter.MusicViewHolder target = this.target;
    // A second unbind throws because the first one clears target; the subclass fields are nulled
    // before super.unbind clears the inherited ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumHeader = null;
    target.albumThumbnail = null;
    target.albumEntryName = null;
    target.albumEntryDescription = null;
    target.shuffle = null;

    super.unbind();
  }
}
