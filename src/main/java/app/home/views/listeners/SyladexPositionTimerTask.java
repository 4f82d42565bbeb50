package app.home.views.listeners;

import com.dorvovex.internetbox.views.home.SyladexView;

import java.util.TimerTask;

public class SyladexPositionTimerTask extends TimerTask {

    public final SyladexView view;

    public SyladexPositionTimerTask(SyladexView view) {
        super();
        this.view = view;
    }

    @Override
    public void run() {
        // Advance the elapsed time by one tick and stop once the song is over
        view.elapsedTime = view.elapsedTime + 1L;

        // Elapsed time equal to the duration still counts, so the last tick updates progress
        // before the timer stops.
        if (view.elapsedTime <= view.songDuration) {
            view.updateProgress();
        } else {
            view.stopProgressTimer();
        }
    }

}
