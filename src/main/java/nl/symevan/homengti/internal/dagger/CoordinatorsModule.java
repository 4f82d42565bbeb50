/*
 * Dagger module that builds one instance per component of each screen coordinator, wiring it with
 * a render and the coordinators it hands control to. Four coordinators take MainRender
 * (DeviceLoading, BoosterLoading, DalroRex, BriviVik), nine take DetailsRender, and the other
 * twenty-five take PopRender. Because every method is @Singleton, a coordinator reached along
 * several routes is one shared object; for example, DeviceUnpair and FullDetailsList hold the same
 * LedBehaviourCoordinator. Dagger builds the parameters before calling a method, so the graph must
 * stay acyclic: a parameter that led back to its own coordinator would fail at compile time.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Provides;

import javax.inject.Singleton;

import nl.symevan.homengti.internal.addbox.AddBoxCoordinator;
import nl.symevan.homengti.internal.caltetix.CalteTixCoordinator;
import nl.symevan.homengti.internal.caltetix.addingmethodinformation.CalteTixInformationCoordinator;
import nl.symevan.homengti.internal.booster.error.BoosterErrorCoordinator;
import nl.symevan.homengti.internal.booster.info.BoosterInfoCoordinator;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingCoordinator;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardCoordinator;
import nl.symevan.homengti.internal.ixterel.IxteRelCoordinator;
import nl.symevan.homengti.internal.changename.ChangeNameCoordinator;
import nl.symevan.homengti.internal.connectiontest.ConnectionTestCoordinator;
import nl.symevan.homengti.internal.lorvivia.LorviViaCoordinator;
import nl.symevan.homengti.internal.dalredex.DalreDexCoordinator;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsCoordinator;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderCoordinator;
import nl.symevan.homengti.internal.devicelist.DeviceListCoordinator;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorCoordinator;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingCoordinator;
import nl.symevan.homengti.internal.deviceplacement.DevicePlacementCoordinator;
import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairCoordinator;
import nl.symevan.homengti.internal.veldelor.VeldeLorCoordinator;
import nl.symevan.homengti.internal.veldelor.extendinginformation.ExtendingInformationCoordinator;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListCoordinator;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListCoordinator;
import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorCoordinator;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListCoordinator;
import nl.symevan.homengti.internal.dalrorex.DalroRexCoordinator;
import nl.symevan.homengti.internal.syravan.SyraVanCoordinator;
import nl.symevan.homengti.internal.prileno.PrileNoCoordinator;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsCoordinator;
import nl.symevan.homengti.internal.ledbehaviour.LedBehaviourCoordinator;
import nl.symevan.homengti.internal.pairing.PairingCoordinator;
import nl.symevan.homengti.internal.pairing.syvilix.SyviLixCoordinator;
import nl.symevan.homengti.internal.sysavel.SysaVelCoordinator;
import nl.symevan.homengti.internal.powerup.PowerUpCoordinator;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import nl.symevan.homengti.internal.render.DetailsRender;
import nl.symevan.homengti.internal.render.MainRender;
import nl.symevan.homengti.internal.render.PopRender;
import nl.symevan.homengti.internal.brivivik.BriviVikCoordinator;
import nl.symevan.homengti.internal.wlantestimprovement.BriviVikImprovementCoordinator;
import nl.symevan.homengti.internal.wlantestsuggestions.BriviVikSuggestionsCoordinator;

/**
 * The provider methods are instance methods, so the factories hold a module instance; each return
 * type may be bound only once within a component.
 */
@dagger.Module
public class CoordinatorsModule {

    /**
     * Leaf coordinator: it needs only a DetailsRender, so building it never pulls in another
     * coordinator.
     */
    @Provides
    @Singleton
    AddBoxCoordinator provideAddBoxCoordinator(DetailsRender render) {
        // Each provider constructs with new; it is the @Singleton scope, not this method, that
        // keeps the result to one instance.
        return new AddBoxCoordinator(render);
    }

    /**
     * CalteTix reaches SysaVel both directly and through IssueDetails; both paths share
     * the same singleton instance.
     */
    @Provides
    @Singleton
    CalteTixCoordinator provideCalteTixCoordinator(PopRender render, IssueDetailsCoordinator issueDetailsCoordinator, CalteTixInformationCoordinator calteTixInformationCoordinator, SysaVelCoordinator sysaVelCoordinator) {
        return new CalteTixCoordinator(render, issueDetailsCoordinator, calteTixInformationCoordinator, sysaVelCoordinator);
    }

    /**
     * Requesting IxteRel first builds PowerUp, which in turn builds Pairing, SyviLix, DalreDex,
     * SyraVan, ChangeName and PowerUpLedInfo, unless those singletons already exist.
     */
    @Provides
    @Singleton
    IxteRelCoordinator provideIxteRelCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
        return new IxteRelCoordinator(render, powerUpCoordinator);
    }

    /**
     * SysaVel branches to cable connect or to the connection test, and both branches end up in
     * the shared PowerUp coordinator.
     */
    @Provides
    @Singleton
    SysaVelCoordinator provideSysaVelCoordinator(PopRender render, IxteRelCoordinator ixteRelCoordinator, ConnectionTestCoordinator connectionTestCoordinator) {
        return new SysaVelCoordinator(render, ixteRelCoordinator, connectionTestCoordinator);
    }

    /**
     * The LorviVia dependency is named detailsCoordinator here; through it the connection test
     * reaches PowerUp.
     */
    @Provides
    @Singleton
    ConnectionTestCoordinator provideConnectionTestCoordinator(PopRender render, LorviViaCoordinator detailsCoordinator) {
        return new ConnectionTestCoordinator(render, detailsCoordinator);
    }

    /**
     * PowerUp is shared by IxteRel and LorviVia, so both routes continue into
     * the same pairing flow.
     */
    @Provides
    @Singleton
    PowerUpCoordinator providePowerUpCoordinator(PopRender render, PairingCoordinator pairingCoordinator, PowerUpLedInfoCoordinator ledInfoCoordinator) {
        return new PowerUpCoordinator(render, pairingCoordinator, ledInfoCoordinator);
    }

    /**
     * It draws with DetailsRender, unlike the PowerUp coordinator that holds it.
     */
    @Provides
    @Singleton
    PowerUpLedInfoCoordinator providePowerUpLedInfoCoordinator(DetailsRender render) {
        return new PowerUpLedInfoCoordinator(render);
    }

    /**
     * Sits between ConnectionTest and PowerUp: ConnectionTest holds it, and it holds PowerUp.
     */
    @Provides
    @Singleton
    LorviViaCoordinator provideLorviViaCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
        return new LorviViaCoordinator(render, powerUpCoordinator);
    }

    /**
     * SysaVel's dependencies never lead back to IssueDetails or CalteTix, which keeps this edge
     * free of a dependency cycle.
     */
    @Provides
    @Singleton
    IssueDetailsCoordinator provideIssueDetailsCoordinator(PopRender render, SysaVelCoordinator sysaVelCoordinator) {
        return new IssueDetailsCoordinator(render, sysaVelCoordinator);
    }

    /**
     * Pairing can go to the TV box step or straight to installation complete. DalreDex holds
     * the same SyraVan instance, so both routes end in one coordinator.
     */
    @Provides
    @Singleton
    PairingCoordinator providePairingCoordinator(PopRender render, SyviLixCoordinator syviLixCoordinator, DalreDexCoordinator dalreDexCoordinator, SyraVanCoordinator syraVanCoordinator) {
        return new PairingCoordinator(render, syviLixCoordinator, dalreDexCoordinator, syraVanCoordinator);
    }

    /**
     * SyviLix is a leaf that needs only a PopRender.
     */
    @Provides
    @Singleton
    SyviLixCoordinator provideSyviLixCoordinator(PopRender render) {
        return new SyviLixCoordinator(render);
    }

    /**
     * Head of the chain PrileNo, VeldeLor, CalteTix, which continues through IssueDetails and
     * SysaVel into PowerUp and Pairing; DeviceLoading is the only coordinator here that takes
     * PrileNo.
     */
    @Provides
    @Singleton
    PrileNoCoordinator providePrileNoCoordinator(PopRender render, VeldeLorCoordinator veldeLorCoordinator) {
        return new PrileNoCoordinator(render, veldeLorCoordinator);
    }

    /**
     * VeldeLor is the only coordinator in this module that takes CalteTix, alongside the leaf
     * ExtendingInformation.
     */
    @Provides
    @Singleton
    VeldeLorCoordinator provideVeldeLorCoordinator(PopRender render, CalteTixCoordinator calteTixCoordinator, ExtendingInformationCoordinator extendingInformationCoordinator) {
        return new VeldeLorCoordinator(render, calteTixCoordinator, extendingInformationCoordinator);
    }

    /**
     * Leaf held only by VeldeLorCoordinator.
     */
    @Provides
    @Singleton
    ExtendingInformationCoordinator provideExtendingInformationCoordinator(PopRender render) {
        return new ExtendingInformationCoordinator(render);
    }

    /**
     * Leaf held only by CalteTixCoordinator.
     */
    @Provides
    @Singleton
    CalteTixInformationCoordinator provideCalteTixInformationCoordinator(PopRender render) {
        return new CalteTixInformationCoordinator(render);
    }

    /**
     * Its SyraVan parameter feeds DalreDexCoordinator.showSyraVan, which only forwards the
     * FragmentManager to that coordinator.
     */
    @Provides
    @Singleton
    DalreDexCoordinator provideDalreDexCoordinator(PopRender render, SyraVanCoordinator syraVanCoordinator) {
        return new DalreDexCoordinator(render, syraVanCoordinator);
    }

    /**
     * ChangeName is a PopRender leaf, so SyraVan's branch ends there.
     */
    @Provides
    @Singleton
    SyraVanCoordinator provideSyraVanCoordinator(PopRender render, ChangeNameCoordinator changeNameCoordinator) {
        return new SyraVanCoordinator(render, changeNameCoordinator);
    }

    /**
     * DeviceList, DeviceListError and AddBox are DetailsRender leaves that DeviceLoading receives.
     */
    @Provides
    @Singleton
    DeviceListCoordinator provideDeviceListCoordinator(DetailsRender render) {
        return new DeviceListCoordinator(render);
    }

    /**
     * DeviceLoading has the widest fan-out here, taking a MainRender plus five coordinators.
     * Requesting it first builds, through PrileNo and DeviceDetailsHolder, 20 of the 25 PopRender
     * coordinators, along with the DetailsRender leaves DeviceList, AddBox, DeviceListError,
     * PowerUpLedInfo and LedBehaviour.
     */
    @Provides
    @Singleton
    DeviceLoadingCoordinator provideDeviceLoadingCoordinator(MainRender render, DeviceListCoordinator deviceListCoordinator, AddBoxCoordinator addBoxCoordinator, DeviceListErrorCoordinator errorCoordinator, DeviceDetailsHolderCoordinator detailsHolderCoordinator, PrileNoCoordinator prileNoCoordinator) {
        return new DeviceLoadingCoordinator(render, deviceListCoordinator, addBoxCoordinator, errorCoordinator, detailsHolderCoordinator, prileNoCoordinator);
    }

    /**
     * Held only by DeviceLoading.
     */
    @Provides
    @Singleton
    DeviceListErrorCoordinator provideDeviceListErrorCoordinator(DetailsRender render) {
        return new DeviceListErrorCoordinator(render);
    }

    /**
     * DeviceDetails and DevicePlacement are PopRender leaves held only by DeviceDetailsHolder.
     */
    @Provides
    @Singleton
    DeviceDetailsCoordinator provideDeviceDetailsCoordinator(PopRender render) {
        return new DeviceDetailsCoordinator(render);
    }

    /**
     * DeviceUnpair depends only on a PopRender and LedBehaviour, so building it never reaches the
     * installation chain.
     */
    @Provides
    @Singleton
    DeviceUnpairCoordinator provideDeviceUnpairCoordinator(PopRender render, LedBehaviourCoordinator ledBehaviourCoordinator) {
        return new DeviceUnpairCoordinator(render, ledBehaviourCoordinator);
    }

    /**
     * Takes four coordinators after the render; its DeviceUnpair argument brings in LedBehaviour,
     * the only DetailsRender coordinator on this branch.
     */
    @Provides
    @Singleton
    DeviceDetailsHolderCoordinator provideDeviceDetailsHolderCoordinator(PopRender render, DeviceDetailsCoordinator deviceDetailsCoordinator, DeviceUnpairCoordinator deviceUnpairCoordinator, DevicePlacementCoordinator devicePlacementCoordinator, ChangeNameCoordinator changeNameCoordinator) {
        return new DeviceDetailsHolderCoordinator(render, deviceDetailsCoordinator, deviceUnpairCoordinator, devicePlacementCoordinator, changeNameCoordinator);
    }

    @Provides
    @Singleton
    DevicePlacementCoordinator provideDevicePlacementCoordinator(PopRender render) {
        return new DevicePlacementCoordinator(render);
    }

    /**
     * BoosterError and BoosterInfo are DetailsRender leaves used only by BoosterLoading.
     */
    @Provides
    @Singleton
    BoosterErrorCoordinator provideBoosterErrorCoordinator(DetailsRender render) {
        return new BoosterErrorCoordinator(render);
    }

    @Provides
    @Singleton
    BoosterInfoCoordinator provideBoosterInfoCoordinator(DetailsRender render) {
        return new BoosterInfoCoordinator(render);
    }

    /**
     * BoosterLoading pairs a MainRender with its error and info coordinators; nothing in this
     * module depends on it.
     */
    @Provides
    @Singleton
    BoosterLoadingCoordinator provideBoosterLoadingCoordinator(MainRender render, BoosterErrorCoordinator errorCoordinator, BoosterInfoCoordinator infoCoordinator) {
        return new BoosterLoadingCoordinator(render, errorCoordinator, infoCoordinator);
    }

    /**
     * BoosterWizard is a PopRender leaf that no other coordinator in this module takes.
     */
    @Provides
    @Singleton
    BoosterWizardCoordinator provideBoosterWizardCoordinator(PopRender render) {
        return new BoosterWizardCoordinator(render);
    }

    /**
     * Like DeviceLoading, DalroRex takes a MainRender plus list and error coordinators that draw
     * with DetailsRender; its third coordinator, FullDetailsList, brings in FullDetailsIconList,
     * ChangeName and LedBehaviour.
     */
    @Provides
    @Singleton
    DalroRexCoordinator provideDalroRexCoordinator(MainRender render, FullDeviceListCoordinator fullDeviceListCoordinator, FullDeviceListErrorCoordinator fullDeviceListErrorCoordinator, FullDetailsListCoordinator fullDetailsListCoordinator) {
        return new DalroRexCoordinator(render, fullDeviceListCoordinator, fullDeviceListErrorCoordinator, fullDetailsListCoordinator);
    }

    /**
     * FullDeviceList and FullDeviceListError are DetailsRender leaves held only by DalroRex.
     */
    @Provides
    @Singleton
    FullDeviceListCoordinator provideFullDeviceListCoordinator(DetailsRender render) {
        return new FullDeviceListCoordinator(render);
    }

    @Provides
    @Singleton
    FullDeviceListErrorCoordinator provideFullDeviceListErrorCoordinator(DetailsRender render) {
        return new FullDeviceListErrorCoordinator(render);
    }

    @Provides
    @Singleton
    FullDetailsListCoordinator provideFullDetailsListCoordinator(PopRender render, FullDetailsIconListCoordinator fullDetailsIconListCoordinator, ChangeNameCoordinator changeNameCoordinator, LedBehaviourCoordinator ledBehaviourCoordinator) {
        return new FullDetailsListCoordinator(render, fullDetailsIconListCoordinator, changeNameCoordinator, ledBehaviourCoordinator);
    }

    /**
     * Leaf held only by FullDetailsList.
     */
    @Provides
    @Singleton
    FullDetailsIconListCoordinator provideFullDetailsIconListCoordinator(PopRender render) {
        return new FullDetailsIconListCoordinator(render);
    }

    /**
     * Leaf that needs only a PopRender; whichever of SyraVan, DeviceDetailsHolder or
     * FullDetailsList is built first triggers its creation, and the others receive that same
     * object.
     */
    @Provides
    @Singleton
    ChangeNameCoordinator provideChangeNameCoordinator(PopRender render) {
        return new ChangeNameCoordinator(render);
    }

    /**
     * BriviVik chains to Improvement and then to Suggestions, one coordinator per step, and only
     * the first uses MainRender.
     */
    @Provides
    @Singleton
    BriviVikCoordinator provideBriviVikCoordinator(MainRender render, BriviVikImprovementCoordinator briviVikImprovementCoordinator) {
        return new BriviVikCoordinator(render, briviVikImprovementCoordinator);
    }

    @Provides
    @Singleton
    BriviVikImprovementCoordinator provideBriviVikImprovementCoordinator(PopRender render, BriviVikSuggestionsCoordinator briviVikSuggestionsCoordinator) {
        return new BriviVikImprovementCoordinator(render, briviVikSuggestionsCoordinator);
    }

    /**
     * Leaf that ends the BriviVik chain.
     */
    @Provides
    @Singleton
    BriviVikSuggestionsCoordinator provideBriviVikSuggestionsCoordinator(PopRender render) {
        return new BriviVikSuggestionsCoordinator(render);
    }

    /**
     * LedBehaviour draws with DetailsRender even though both coordinators holding it use
     * PopRender.
     */
    @Provides
    @Singleton
    LedBehaviourCoordinator provideLedBehaviourCoordinator(DetailsRender render) {
        return new LedBehaviourCoordinator(render);
    }

}
