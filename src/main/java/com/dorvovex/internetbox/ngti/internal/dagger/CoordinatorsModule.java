/*
 * Wires the screen coordinators into a Dagger dependency graph. Each @Provides method builds one
 * coordinator from a render and the child coordinators it hands off to, and @Singleton keeps one
 * instance per component, so a child reached by several parents is built once and shared. No
 * provider here takes DeviceLoadingCoordinator, BoosterLoadingCoordinator,
 * BoosterWizardCoordinator, DalroRexCoordinator or BriviVikCoordinator, so those five are the
 * roots requested from outside and everything else is pulled in beneath them. The graph must stay
 * acyclic, because Dagger refuses cycles of direct dependencies. Each coordinator gets exactly one
 * of MainRender, DetailsRender or PopRender.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixCoordinator;
import com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelCoordinator;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestCoordinator;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaCoordinator;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairCoordinator;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorCoordinator;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexCoordinator;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanCoordinator;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoCoordinator;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingCoordinator;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixCoordinator;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionsCoordinator;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The class keeps no fields and every provider is an instance method, so the factories call these
 * methods on whatever module object they were handed, and any instance yields the same wiring.
 */
@dagger.Module
public class CoordinatorsModule {

    /**
     * Leaf on DetailsRender; within this module only DeviceLoadingCoordinator takes it.
     */
    @Provides
    @Singleton
    AddBoxCoordinator provideAddBoxCoordinator(DetailsRender render) {
        // A null returned here would be rejected by the factory's checkNotNull with a
        // NullPointerException, so each provider must return a real object.
        return new AddBoxCoordinator(render);
    }

    /**
     * Also receives SysaVelCoordinator, which IssueDetailsCoordinator gets as well. Both
     * therefore hand off to the same instance.
     */
    @Provides
    @Singleton
    CalteTixCoordinator provideCalteTixCoordinator(PopRender render, IssueDetailsCoordinator issueDetailsCoordinator,
            CalteTixInformationCoordinator calteTixInformationCoordinator, SysaVelCoordinator sysaVelCoordinator) {

        return new CalteTixCoordinator(render, issueDetailsCoordinator, calteTixInformationCoordinator,
                sysaVelCoordinator);
    }

    /**
     * PowerUpCoordinator is also given to LorviViaCoordinator. Both routes into
     * powering up reach one shared instance.
     */
    @Provides
    @Singleton
    IxteRelCoordinator provideIxteRelCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
        // IxteRel sits under SysaVel, and LorviVia also sits under SysaVel by way of
        // ConnectionTest, so one SysaVel request reaches PowerUp along two paths and still builds
        // it only once.
        return new IxteRelCoordinator(render, powerUpCoordinator);
    }

    /**
     * Reached from both CalteTixCoordinator and IssueDetailsCoordinator. A dependency from
     * here back onto either of them would close a cycle.
     */
    @Provides
    @Singleton
    SysaVelCoordinator provideSysaVelCoordinator(PopRender render, IxteRelCoordinator ixteRelCoordinator,
            ConnectionTestCoordinator connectionTestCoordinator) {

        return new SysaVelCoordinator(render, ixteRelCoordinator, connectionTestCoordinator);
    }

    /**
     * Among the providers here only SysaVelCoordinator takes this; its child LorviViaCoordinator
     * is the second path into PowerUpCoordinator.
     */
    @Provides
    @Singleton
    ConnectionTestCoordinator provideConnectionTestCoordinator(PopRender render,
            LorviViaCoordinator lorviViaCoordinator) {

        return new ConnectionTestCoordinator(render, lorviViaCoordinator);
    }

    /**
     * Leads to PairingCoordinator, which reaches SyraVanCoordinator both directly and
     * through DalreDexCoordinator. Both paths get the same singleton.
     */
    @Provides
    @Singleton
    PowerUpCoordinator providePowerUpCoordinator(PopRender render, PairingCoordinator pairingCoordinator,
            PowerUpLedInfoCoordinator powerUpLedInfoCoordinator) {

        return new PowerUpCoordinator(render, pairingCoordinator, powerUpLedInfoCoordinator);
    }

    /**
     * Leaf on DetailsRender taken only by PowerUpCoordinator here; it is the only DetailsRender
     * user in the adding flow below PrileNoCoordinator.
     */
    @Provides
    @Singleton
    PowerUpLedInfoCoordinator providePowerUpLedInfoCoordinator(DetailsRender render) {
        return new PowerUpLedInfoCoordinator(render);
    }

    /**
     * Sits between ConnectionTestCoordinator and PowerUpCoordinator; a dependency from here back
     * to ConnectionTest or SysaVel would form a cycle.
     */
    @Provides
    @Singleton
    LorviViaCoordinator provideLorviViaCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
        return new LorviViaCoordinator(render, powerUpCoordinator);
    }

    /**
     * Taken only by CalteTixCoordinator here. Because it also needs SysaVel, a request for
     * CalteTix builds SysaVel while building this, before CalteTix's own SysaVel argument is
     * resolved.
     */
    @Provides
    @Singleton
    IssueDetailsCoordinator provideIssueDetailsCoordinator(PopRender render, SysaVelCoordinator sysaVelCoordinator) {
        return new IssueDetailsCoordinator(render, sysaVelCoordinator);
    }

    /**
     * Three children, all on PopRender: SyviLix is a leaf, while DalreDex and SyraVan both lead
     * down to ChangeNameCoordinator.
     */
    @Provides
    @Singleton
    PairingCoordinator providePairingCoordinator(PopRender render, SyviLixCoordinator syviLixCoordinator,
            DalreDexCoordinator dalreDexCoordinator, SyraVanCoordinator syraVanCoordinator) {

        return new PairingCoordinator(render, syviLixCoordinator, dalreDexCoordinator, syraVanCoordinator);
    }

    @Provides
    @Singleton
    SyviLixCoordinator provideSyviLixCoordinator(PopRender render) {
        return new SyviLixCoordinator(render);
    }

    /**
     * Entry point of the adding flow. Building it first builds VeldeLor, CalteTix,
     * SysaVel, IxteRel, ConnectionTest, PowerUp and Pairing, down to
     * ChangeNameCoordinator.
     */
    @Provides
    @Singleton
    PrileNoCoordinator providePrileNoCoordinator(PopRender render,
            VeldeLorCoordinator veldeLorCoordinator) {

        return new PrileNoCoordinator(render, veldeLorCoordinator);
    }

    /**
     * Only PrileNoCoordinator takes it; from here the flow fans out to CalteTix and, beyond it, to
     * the issue, test and power-up coordinators.
     */
    @Provides
    @Singleton
    VeldeLorCoordinator provideVeldeLorCoordinator(PopRender render, CalteTixCoordinator calteTixCoordinator,
            ExtendingInformationCoordinator extendingInformationCoordinator) {
        return new VeldeLorCoordinator(render, calteTixCoordinator, extendingInformationCoordinator);
    }

    /**
     * Leaf on PopRender, taken only by VeldeLorCoordinator here.
     */
    @Provides
    @Singleton
    ExtendingInformationCoordinator provideExtendingInformationCoordinator(PopRender render) {
        return new ExtendingInformationCoordinator(render);
    }

    /**
     * Leaf on PopRender, taken only by CalteTixCoordinator here.
     */
    @Provides
    @Singleton
    CalteTixInformationCoordinator provideCalteTixInformationCoordinator(PopRender render) {
        return new CalteTixInformationCoordinator(render);
    }

    @Provides
    @Singleton
    DalreDexCoordinator provideDalreDexCoordinator(PopRender render, SyraVanCoordinator syraVanCoordinator) {
        return new DalreDexCoordinator(render, syraVanCoordinator);
    }

    /**
     * SyraVan links the adding flow to ChangeNameCoordinator, the leaf it shares with the
     * device-details side.
     */
    @Provides
    @Singleton
    SyraVanCoordinator provideSyraVanCoordinator(PopRender render, ChangeNameCoordinator changeNameCoordinator) {
        return new SyraVanCoordinator(render, changeNameCoordinator);
    }

    /**
     * Leaf on DetailsRender. Of DeviceLoading's five children, the list, error and add-box ones
     * use DetailsRender, while DeviceDetailsHolder and PrileNo use PopRender.
     */
    @Provides
    @Singleton
    DeviceListCoordinator provideDeviceListCoordinator(DetailsRender render) {
        return new DeviceListCoordinator(render);
    }

    /**
     * Takes MainRender while its five children take DetailsRender or PopRender. The first request
     * builds all five and, through PrileNoCoordinator, most of the flow coordinators
     * above.
     */
    @Provides
    @Singleton
    DeviceLoadingCoordinator provideDeviceLoadingCoordinator(MainRender render, DeviceListCoordinator deviceListCoordinator,
            AddBoxCoordinator addBoxCoordinator, DeviceListErrorCoordinator deviceListErrorCoordinator,
            DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator,
            PrileNoCoordinator prileNoCoordinator) {

        return new DeviceLoadingCoordinator(render, deviceListCoordinator, addBoxCoordinator, deviceListErrorCoordinator,
                deviceDetailsHolderCoordinator, prileNoCoordinator);
    }

    /**
     * Leaf on DetailsRender; only DeviceLoadingCoordinator takes it here.
     */
    @Provides
    @Singleton
    DeviceListErrorCoordinator provideDeviceListErrorCoordinator(DetailsRender render) {
        return new DeviceListErrorCoordinator(render);
    }

    /**
     * Leaf on PopRender and one of DeviceDetailsHolder's four children.
     */
    @Provides
    @Singleton
    DeviceDetailsCoordinator provideDeviceDetailsCoordinator(PopRender render) {
        return new DeviceDetailsCoordinator(render);
    }

    /**
     * Shares LedBehaviourCoordinator with FullDetailsListCoordinator, so the device-details side
     * and the full-details side hold one instance between them.
     */
    @Provides
    @Singleton
    DeviceUnpairCoordinator provideDeviceUnpairCoordinator(PopRender render, LedBehaviourCoordinator ledBehaviourCoordinator) {
        return new DeviceUnpairCoordinator(render, ledBehaviourCoordinator);
    }

    /**
     * The ChangeNameCoordinator passed here is the same instance given to
     * SyraVanCoordinator and FullDetailsListCoordinator.
     */
    @Provides
    @Singleton
    DeviceDetailsHolderCoordinator provideDeviceDetailsHolderCoordinator(PopRender render,
            DeviceDetailsCoordinator deviceDetailsCoordinator, DeviceUnpairCoordinator deviceUnpairCoordinator,
            DevicePlacementCoordinator devicePlacementCoordinator, ChangeNameCoordinator changeNameCoordinator) {

        return new DeviceDetailsHolderCoordinator(render, deviceDetailsCoordinator, deviceUnpairCoordinator, devicePlacementCoordinator,
                changeNameCoordinator);
    }

    /**
     * Leaf on PopRender, used only by DeviceDetailsHolder here.
     */
    @Provides
    @Singleton
    DevicePlacementCoordinator provideDevicePlacementCoordinator(PopRender render) {
        return new DevicePlacementCoordinator(render);
    }

    /**
     * Leaf on DetailsRender; BoosterLoadingCoordinator is its only dependent here.
     */
    @Provides
    @Singleton
    BoosterErrorCoordinator provideBoosterErrorCoordinator(DetailsRender render) {
        return new BoosterErrorCoordinator(render);
    }

    /**
     * Leaf on DetailsRender; BoosterLoadingCoordinator is its only dependent here.
     */
    @Provides
    @Singleton
    BoosterInfoCoordinator provideBoosterInfoCoordinator(DetailsRender render) {
        return new BoosterInfoCoordinator(render);
    }

    /**
     * Like the other loading coordinators and BriviVikCoordinator, this one takes MainRender. Its
     * two children take DetailsRender.
     */
    @Provides
    @Singleton
    BoosterLoadingCoordinator provideBoosterLoadingCoordinator(MainRender render, BoosterErrorCoordinator boosterErrorCoordinator,
            BoosterInfoCoordinator boosterInfoCoordinator) {

        return new BoosterLoadingCoordinator(render, boosterErrorCoordinator, boosterInfoCoordinator);
    }

    /**
     * No provider here takes it, so it is a root, and it uses PopRender where the loading roots
     * take MainRender.
     */
    @Provides
    @Singleton
    BoosterWizardCoordinator provideBoosterWizardCoordinator(PopRender render) {
        return new BoosterWizardCoordinator(render);
    }

    /**
     * Root on MainRender. Its FullDetailsList child pulls in ChangeName and LedBehaviour, so
     * building this root also creates those shared leaves if no other root has built them first.
     */
    @Provides
    @Singleton
    DalroRexCoordinator provideDalroRexCoordinator(MainRender render, FullDeviceListCoordinator fullDeviceListCoordinator,
            FullDeviceListErrorCoordinator fullDeviceListErrorCoordinator, FullDetailsListCoordinator fullDetailsListCoordinator) {

        return new DalroRexCoordinator(render, fullDeviceListCoordinator, fullDeviceListErrorCoordinator, fullDetailsListCoordinator);
    }

    /**
     * Leaf on DetailsRender, under DalroRexCoordinator only.
     */
    @Provides
    @Singleton
    FullDeviceListCoordinator provideFullDeviceListCoordinator(DetailsRender render) {
        return new FullDeviceListCoordinator(render);
    }

    /**
     * Leaf on DetailsRender, under DalroRexCoordinator only.
     */
    @Provides
    @Singleton
    FullDeviceListErrorCoordinator provideFullDeviceListErrorCoordinator(DetailsRender render) {
        return new FullDeviceListErrorCoordinator(render);
    }

    /**
     * Besides its icon list, it takes the two shared leaves, ChangeName and LedBehaviour.
     */
    @Provides
    @Singleton
    FullDetailsListCoordinator provideFullDetailsListCoordinator(PopRender render, FullDetailsIconListCoordinator fullDetailsIconListCoordinator,
            ChangeNameCoordinator changeNameCoordinator, LedBehaviourCoordinator ledBehaviourCoordinator) {

        return new FullDetailsListCoordinator(render, fullDetailsIconListCoordinator, changeNameCoordinator, ledBehaviourCoordinator);
    }

    /**
     * Leaf on PopRender, used only by FullDetailsListCoordinator.
     */
    @Provides
    @Singleton
    FullDetailsIconListCoordinator provideFullDetailsIconListCoordinator(PopRender render) {
        return new FullDetailsIconListCoordinator(render);
    }

    /**
     * Leaf with three dependents: SyraVan, DeviceDetailsHolder and FullDetailsList.
     * Giving it a dependency on any of them would create a cycle.
     */
    @Provides
    @Singleton
    ChangeNameCoordinator provideChangeNameCoordinator(PopRender render) {
        return new ChangeNameCoordinator(render);
    }

    /**
     * Root of a three-step chain running from BriviVik to Improvement to Suggestions; the order of
     * the two annotations has no effect.
     */
    @Singleton
    @Provides
    BriviVikCoordinator provideBriviVikCoordinator(MainRender render, BriviVikImprovementCoordinator briviVikImprovementCoordinator) {
        return new BriviVikCoordinator(render, briviVikImprovementCoordinator);
    }

    @Singleton
    @Provides
    BriviVikImprovementCoordinator provideBriviVikImprovementCoordinator(PopRender render,
            BriviVikSuggestionsCoordinator briviVikSuggestionsCoordinator) {

        return new BriviVikImprovementCoordinator(render, briviVikSuggestionsCoordinator);
    }

    @Singleton
    @Provides
    BriviVikSuggestionsCoordinator provideBriviVikSuggestionsCoordinator(PopRender render) {
        return new BriviVikSuggestionsCoordinator(render);
    }
    /**
     * Leaf on DetailsRender with two dependents, DeviceUnpair and FullDetailsList; like
     * ChangeName, it must not take either of them.
     */
    @Singleton
    @Provides
    LedBehaviourCoordinator provideLedBehaviourCoordinator(DetailsRender render) {
        return new LedBehaviourCoordinator(render);
    }
}
