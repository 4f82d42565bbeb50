/*
 * Variant of ReconnectTile that also stays hidden when a Redis client exists but has no path.
 */
package app.devices.requirements;

import app.nas.session.HomeNasController;
import app.redis.client.RedisClient;
import app.ui.AppAccessor;

public class StrictReconnectTile extends ReconnectTile {

    public StrictReconnectTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        // This is false when no client has been created yet, so the check does not block the tile.
        // A created client without a path hides the tile even if every other condition holds.
        boolean missingRedisPath = RedisClient.isCreated() && !RedisClient.getInstance().hasPath();

        HomeNasController repository = AppAccessor.getRepository();
        return AppAccessor.getApp().isPairedWifi() && !missingRedisPath &&
                !repository.isDeviceAvailable() && (repository.hasLastAttemptFailed() || repository.isUnreachable());
    }

}
