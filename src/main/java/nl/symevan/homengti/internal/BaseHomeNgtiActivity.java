package nl.symevan.homengti.internal;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseHomeNgtiActivity extends AppCompatActivity {

    private final ActivitiesManager activitiesManager = new ActivitiesManager();

    /**
     * Android calls this overload only for activities declared persistable. It delegates to
     * onCreate(Bundle), where every activity is registered for finishAll.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activitiesManager.register(this);
    }

}
