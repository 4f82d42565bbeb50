/*
 * Assembles a DeviceDetailsHolderCoordinator from five dependencies: a PopRender plus the
 * device-details, unpair, placement and change-name coordinators. provide() fetches each one from
 * its own provider on every call, forwards all five to
 * CoordinatorsModule.provideDeviceDetailsHolderCoordinator, then rejects a null result. The four
 * child coordinator types have factories in this package that each request a PopRender of their
 * own. If those factories back these providers, one holder build asks for several renders: one per
 * child factory, and for the unpair child also a LedBehaviourCoordinator, plus one here.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesDeviceDetailsHolderCoordinatorFactory
        implements Factory {
    private final CoordinatorsModule module;

    private final Provider<PopRender> renderProvider;

    /**
     * Each child provider is queried once per provide(), and nothing in this class memoizes what
     * it returns.
     */
    private final Provider<DeviceDetailsCoordinator> deviceDetailsCoordinatorProvider;

    private final Provider<DeviceUnpairCoordinator> deviceUnpairCoordinatorProvider;

    private final Provider<DevicePlacementCoordinator> devicePlacementCoordinatorProvider;

    private final Provider<ChangeNameCoordinator> changeNameCoordinatorProvider;

    public CoordinatorsModule_ProvidesDeviceDetailsHolderCoordinatorFactory(
            CoordinatorsModule module,
            Provider<PopRender> renderProvider,
            Provider<DeviceDetailsCoordinator> deviceDetailsCoordinatorProvider,
            Provider<DeviceUnpairCoordinator> deviceUnpairCoordinatorProvider,
            Provider<DevicePlacementCoordinator> devicePlacementCoordinatorProvider,
            Provider<ChangeNameCoordinator> changeNameCoordinatorProvider) {
        // Fields mirror the constructor parameters one to one. Nothing is validated, so a null
        // provider shows up only as a NullPointerException inside provide().
        this.module = module;
        this.renderProvider = renderProvider;
        this.deviceDetailsCoordinatorProvider = deviceDetailsCoordinatorProvider;
        this.deviceUnpairCoordinatorProvider = deviceUnpairCoordinatorProvider;
        this.devicePlacementCoordinatorProvider = devicePlacementCoordinatorProvider;
        this.changeNameCoordinatorProvider = changeNameCoordinatorProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public DeviceDetailsHolderCoordinator provide() {
        // Arguments are evaluated left to right: render, details, unpair, placement, then
        // change-name. If the unpair provider throws, the render and details coordinator already
        // obtained are simply dropped, and the placement and change-name providers are never
        // called.
        return proxyProvideDeviceDetailsHolderCoordinator(
                module,
                renderProvider.get(),
                deviceDetailsCoordinatorProvider.get(),
                deviceUnpairCoordinatorProvider.get(),
                devicePlacementCoordinatorProvider.get(),
                changeNameCoordinatorProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor. Every parameter has a distinct Provider
     * type, so passing them in the wrong order fails to compile rather than miswiring.
     */
    public static CoordinatorsModule_ProvidesDeviceDetailsHolderCoordinatorFactory create(
            CoordinatorsModule module,
            Provider<PopRender> renderProvider,
            Provider<DeviceDetailsCoordinator> deviceDetailsCoordinatorProvider,
            Provider<DeviceUnpairCoordinator> deviceUnpairCoordinatorProvider,
            Provider<DevicePlacementCoordinator> devicePlacementCoordinatorProvider,
            Provider<ChangeNameCoordinator> changeNameCoordinatorProvider) {
        return new CoordinatorsModule_ProvidesDeviceDetailsHolderCoordinatorFactory(
                module,
                renderProvider,
                deviceDetailsCoordinatorProvider,
                deviceUnpairCoordinatorProvider,
                devicePlacementCoordinatorProvider,
                changeNameCoordinatorProvider);
    }

    /** Proxies {@link CoordinatorsModule#provideDeviceDetailsHolderCoordinator(PopRender, DeviceDetailsCoordinator, DeviceUnpairCoordinator, DevicePlacementCoordinator, ChangeNameCoordinator)}. */
    public static DeviceDetailsHolderCoordinator proxyProvideDeviceDetailsHolderCoordinator(
            CoordinatorsModule instance,
            PopRender render,
            DeviceDetailsCoordinator deviceDetailsCoordinator,
            DeviceUnpairCoordinator deviceUnpairCoordinator,
            DevicePlacementCoordinator devicePlacementCoordinator,
            ChangeNameCoordinator changeNameCoordinator) {
        // The module method receives the five objects exactly as fetched. A null return is turned
        // into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideDeviceDetailsHolderCoordinator(
                        render,
                        deviceDetailsCoordinator,
                        deviceUnpairCoordinator,
                        devicePlacementCoordinator,
                        changeNameCoordinator),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
