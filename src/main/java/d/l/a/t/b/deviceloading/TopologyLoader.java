/*
 * Fetches the topology through SahWsService and narrows it to the list from getPairedWlanBoxes, as
 * a Single subscribed on the io scheduler.
 */
package d.l.a.t.b.deviceloading;

import app.api.model.SahWsService;
import app.api.model.TopologyInfo;
import app.api.model.TopologyNode;
import app.api.model.TopologyQuery;
import app.ui.text.RxUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TopologyLoader {
    public final SahWsService service;

    public TopologyLoader(SahWsService service) {
        this.service = service;
    }

    public Single<List<TopologyNode>> loadTopology() {
        // A new TopologyQuery is built for every call, so no query object is shared between loads.
        return service.getTopology(new TopologyQuery())
                .compose(RxUtils.defaultDelayTransformer())
                .subscribeOn(Schedulers.io())
                .map(TopologyInfo::getPairedWlanBoxes);
    }
}
