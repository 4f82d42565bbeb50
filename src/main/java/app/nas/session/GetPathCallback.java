/*
 * Consumer for path requests: each successful GetPathResponse goes to the owning
 * StorageCacheManager, while the Callback2 is handed to ErrorConsumer.
 */
package app.nas.session;

import com.dorvovex.internetbox.http.responses.GetPathResponse;

import app.json.ErrorConsumer;

public class GetPathCallback extends ErrorConsumer<GetPathResponse> {
    public final StorageCacheManager owner;

    public GetPathCallback(StorageCacheManager owner, ErrorConsumer.Callback2 callback2) {
        super(callback2);
        this.owner = owner;
    }

    @Override
    public void onSuccess(GetPathResponse value) {
        owner.handlePathResponse(value);
    }
}
