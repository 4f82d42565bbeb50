/*
 * Debounced click listener, built from a view binding and a mini player, that forwards each
 * accepted click to the player's onPlayClicked. The base class filters rapid repeated clicks, and
 * the binding is only stored.
 */
package app.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.SyladexMiniPlayer;
import com.dorvovex.internetbox.views.SyladexMiniPlayer_ViewBinding;

public class SyladexMiniPlayClick extends DebouncingOnClickListener {

    public final SyladexMiniPlayer_ViewBinding binding;
    public final SyladexMiniPlayer player;

    public SyladexMiniPlayClick(SyladexMiniPlayer_ViewBinding binding, SyladexMiniPlayer player2) {
        this.binding = binding;
        this.player = player2;
    }

    @Override
    public void doClick(View view) {
        player.onPlayClicked();
    }
}
