/*
 * Handles the result of one scene request: on success it removes that scene from the presenter's
 * list and moves migration on, and failures go through RetryingObserver.
 */
package app.ui;

import com.weldenor.homeapi.responses.BaseResponse;
import com.dorvovex.internetbox.http.responses.GetMystromScenesResponse;

public class SceneMigrationObserver extends MigrationPresenter.RetryingObserver {

    public final MigrationPresenter owner;
    public final GetMystromScenesResponse.MystromScene scene;

    public SceneMigrationObserver(MigrationPresenter owner, GetMystromScenesResponse.MystromScene scene) {
        // owner.super() binds this inner superclass to the presenter.
        owner.super();
        this.owner = owner;
        this.scene = scene;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        owner.scenes.remove(scene);
        owner.advanceMigration();
    }
}
