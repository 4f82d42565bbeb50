package sdk;

import com.dorvovex.internetbox.ngti.NHClient;

import app.booster.status.BoosterStatusLoader;
import app.network.api.ApiClient;
import app.network.api.TopologyService;

/**
 * Sets the injected fields of NHClient: the topology service it reads the WLAN boxes from, the
 * booster status loader and the gateway API client.
 */
public final class NHClientMembersInjector {

    public static void injectTopologyService(NHClient instance, TopologyService topologyService) {
        instance.nhwlanBoxInfoProvider = topologyService;
    }

    public static void injectBoosterStatusLoader(NHClient instance, BoosterStatusLoader boosterStatusLoader) {
        instance.boosterStatusProvider = boosterStatusLoader;
    }

    public static void injectApiClient(NHClient instance, ApiClient apiClient) {
        instance.nhGatewayConnector = apiClient;
    }
}
