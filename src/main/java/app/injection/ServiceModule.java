/*
 * Builds the app's navigation presenters, routers and screens as @Singleton bindings. Each one
 * takes a fragment helper (FragmentPopper, FragmentAdder or SimpleFragmentAdder, supplied by other
 * modules) plus other bindings from this module. Dagger orders construction by the parameters, so
 * requesting a type first builds everything it depends on. Because of the scoping, each type is
 * built once per AppComponent and shared by every consumer. The bindings must form an acyclic
 * graph: a parameter that leads back to a type already above it is reported as a dependency cycle
 * and the build fails.
 */
package app.injection;

import app.addbox.inject.AddBoxPresenter;
import app.caltetix.inject.CalteTixPresenter;
import app.caltetix.information.CalteTixInformationNavigator;
import app.booster.error.BoosterErrorPresenter;
import app.booster.main.BoosterMainRouter;
import app.booster.reception.BoosterReceptionRouter;
import app.booster.reposition.RemoveAndRepositionRouter;
import app.booster.info.HelpPresenter;
import app.booster.wizard.BoosterWizardRouter;
import app.ixterel.IxteRelRouter;
import app.changename.ChangeNameRouter;
import app.dalredex.DalreDexScreen;
import app.connectiontest.ConnectionTestRouter;
import app.lorvivia.LorviViaScreen;
import app.devicedetails2.DeviceDetailsPresenter;
import app.details.ui.DeviceDetailsNavigator;
import app.devicedetails.DeviceDetailsRouter;
import app.devicelist.error2.DeviceErrorPresenter;
import app.devicelist.DeviceListPresenter;
import app.devicelist.error.DeviceListErrorPresenter;
import app.devicelist2.DeviceListLoadingPresenter;
import d.l.a.t.b.deviceloading.DeviceLoadingPresenter;
import app.box.setup.wlan.internal.deviceplacement.DevicePlacementPresenter;
import app.box.setup.wlan.internal.deviceunpair.DeviceUnpairPresenter;
import veldelor.VeldeLorPresenter;
import veldelor.information.ExtendingInformationPresenter;
import mirinex.FullDetailsPresenter;
import app.dalrorex.presenter.DalroRexController;
import app.syravan.SyraVanRouter;
import app.prileno.PrileNoRouter;
import app.issuedetails.IssueDetailsRouter;
import app.led.popup.LedPresenter;
import app.navigation2.FragmentAdder;
import app.navigation2.FragmentPopper;
import app.navigation2.SimpleFragmentAdder;
import d.l.a.t.b.pairingui.PairingController;
import app.syvilix.SyviLixNavigator;
import app.sysavel.SysaVelPresenter;
import app.powerup.PowerUpPresenter;
import app.powerup.ledinfo.PowerUpLedInfoNavigator;
import app.wlan.suggestions.inject.SuggestionPresenter;
import app.brivivik.BriviVikController;
import brivivik.improvement.model.BriviVikImprovementController;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ServiceModule {

    /**
     * The method name does not mention AddBoxPresenter, but it is the only AddBoxPresenter binding
     * here; ServiceModuleAddBoxPresenterFactory calls it by this name, so renaming it must also
     * reach that factory.
     */
    @Provides
    @Singleton
    public AddBoxPresenter provideEnvironmentClient(FragmentAdder  fragmentAdder) { return new AddBoxPresenter(fragmentAdder); }

    /**
     * This is the same PowerUpPresenter instance that IxteRelRouter receives, since both come
     * from the single scoped binding below.
     */
    @Provides
    @Singleton
    public LorviViaScreen provideLorviViaScreen(FragmentPopper  fragmentPopper, PowerUpPresenter  powerUpPresenter) { return new LorviViaScreen(fragmentPopper,powerUpPresenter); }

    /**
     * Leaf binding that needs only FragmentPopper; SyraVanRouter, DeviceDetailsPresenter and
     * DeviceDetailsNavigator all receive this one instance.
     */
    @Provides
    @Singleton
    public ChangeNameRouter provideChangeNameRouter(FragmentPopper fragmentPopper) { return  new ChangeNameRouter(fragmentPopper); }

    @Provides
    @Singleton
    public DeviceDetailsRouter provideDeviceDetailsRouter(FragmentPopper fragmentPopper) { return new DeviceDetailsRouter(fragmentPopper); }

    /**
     * Takes FragmentAdder rather than FragmentPopper; DeviceLoadingPresenter is its only consumer
     * within this module.
     */
    @Provides
    @Singleton
    public DeviceListPresenter provideDeviceListPresenter(FragmentAdder fragmentAdder) {
        return new DeviceListPresenter(fragmentAdder);
    }

    /**
     * Leaf binding on FragmentPopper; VeldeLorPresenter takes it, and AppComponent exposes it
     * through getDeviceHandler().
     */
    @Provides
    @Singleton
    public ExtendingInformationPresenter provideExtendingInformationPresenter(FragmentPopper fragmentPopper) { return  new ExtendingInformationPresenter(fragmentPopper); }

    @Provides
    @Singleton
    public DeviceListLoadingPresenter provideDeviceListLoadingPresenter(FragmentAdder fragmentAdder) { return new DeviceListLoadingPresenter(fragmentAdder); }

    /**
     * Consumed only by PairingController in this module, and AppComponent has no getter for it.
     */
    @Provides
    @Singleton
    public SyviLixNavigator provideSyviLixNavigator(FragmentPopper fragmentPopper) { return new SyviLixNavigator(fragmentPopper); }

    /**
     * Shared by BriviVikImprovementController and AppComponent's getLogService().
     */
    @Provides
    @Singleton
    public SuggestionPresenter provideSuggestionPresenter(FragmentPopper fragmentPopper) { return new SuggestionPresenter(fragmentPopper); }

    /**
     * Built with FragmentAdder; PowerUpPresenter and AppComponent's getRepository() share this
     * instance.
     */
    @Provides
    @Singleton
    public PowerUpLedInfoNavigator providePowerUpLedInfoNavigator(FragmentAdder fragmentAdder) { return new PowerUpLedInfoNavigator(fragmentAdder); }

    /**
     * Receives SysaVelPresenter directly and again inside IssueDetailsRouter; both paths
     * deliver the one scoped instance.
     */
    @Provides
    @Singleton
    public CalteTixPresenter provideCalteTixPresenter(FragmentPopper  fragmentPopper, IssueDetailsRouter  issueDetailsRouter, CalteTixInformationNavigator  calteTixInformationNavigator,SysaVelPresenter  sysaVelPresenter) {
        return new CalteTixPresenter(fragmentPopper,issueDetailsRouter,calteTixInformationNavigator,sysaVelPresenter);
    }

    /**
     * Within this module it is reached only through BoosterMainRouter, and AppComponent does not
     * expose it.
     */
    @Provides
    @Singleton
    public HelpPresenter provideHelpPresenter(FragmentAdder fragmentAdder) { return new HelpPresenter(fragmentAdder); }

    @Provides
    @Singleton
    public BoosterReceptionRouter provideBoosterReceptionRouter(FragmentAdder fragmentAdder) { return new BoosterReceptionRouter(fragmentAdder); }

    @Provides
    @Singleton
    public RemoveAndRepositionRouter provideRemoveAndRepositionRouter(FragmentAdder fragmentAdder) { return new RemoveAndRepositionRouter(fragmentAdder); }

    @Provides
    @Singleton
    public DevicePlacementPresenter provideDevicePlacementPresenter(FragmentPopper fragmentPopper) { return new DevicePlacementPresenter(fragmentPopper); }

    /**
     * One instance serves both DeviceLoadingPresenter and AppComponent's getEventHandler().
     */
    @Provides
    @Singleton
    public DeviceListErrorPresenter provideDeviceListErrorPresenter(FragmentAdder fragmentAdder) { return new DeviceListErrorPresenter(fragmentAdder); }

    /**
     * Leaf binding used by DeviceDetailsNavigator and exposed by AppComponent's getLocale().
     */
    @Provides
    @Singleton
    public FullDetailsPresenter provideFullDetailsPresenter(FragmentPopper fragmentPopper) { return new FullDetailsPresenter(fragmentPopper); }

    /**
     * A different type from DeviceListErrorPresenter, taken from the error2 package;
     * DalroRexController is its only consumer.
     */
    @Provides
    @Singleton
    public DeviceErrorPresenter provideDeviceErrorPresenter(FragmentAdder fragmentAdder) { return new DeviceErrorPresenter(fragmentAdder); }

    /**
     * Leaf binding shared by DeviceUnpairPresenter, BoosterErrorPresenter and
     * DeviceDetailsNavigator, so all three hold the same instance.
     */
    @Provides
    @Singleton
    public LedPresenter provideLedPresenter(FragmentAdder fragmentAdder) { return new LedPresenter(fragmentAdder); }

    /**
     * Building this router first forces PowerUpPresenter and the pairing chain behind it;
     * SysaVelPresenter then reuses the finished router.
     */
    @Provides
    @Singleton
    public IxteRelRouter provideIxteRelRouter(FragmentPopper fragmentPopper, PowerUpPresenter  powerUpPresenter) { return new IxteRelRouter(fragmentPopper,powerUpPresenter) ; }

    @Provides
    @Singleton
    public BoosterWizardRouter provideBoosterWizardRouter(FragmentPopper fragmentPopper) { return new BoosterWizardRouter(fragmentPopper); }

    /**
     * Pulls in IxteRelRouter and ConnectionTestRouter, and both reach PowerUpPresenter and
     * the pairing chain behind it. None of these may depend back on SysaVelPresenter, or the
     * graph becomes cyclic.
     */
    @Provides
    @Singleton
    public SysaVelPresenter provideSysaVelPresenter(FragmentPopper fragmentPopper, IxteRelRouter ixteRelRouter, ConnectionTestRouter connectionTestRouter) {
        return new SysaVelPresenter(fragmentPopper,ixteRelRouter,connectionTestRouter);
    }

    /**
     * On a fresh graph, requesting it first builds LorviViaScreen, PowerUpPresenter,
     * PairingController with SyviLixNavigator and DalreDexScreen, SyraVanRouter, ChangeNameRouter
     * and PowerUpLedInfoNavigator.
     */
    @Provides
    @Singleton
    public ConnectionTestRouter provideConnectionTestRouter(FragmentPopper fragmentPopper, LorviViaScreen  lorviViaScreen) { return new ConnectionTestRouter(fragmentPopper,lorviViaScreen); }

    /**
     * Before this presenter exists, PairingController must be built, and with it
     * DalreDexScreen, SyraVanRouter and ChangeNameRouter.
     */
    @Provides
    @Singleton
    public PowerUpPresenter providePowerUpPresenter(FragmentPopper  fragmentPopper, PairingController  pairingController, PowerUpLedInfoNavigator  powerUpLedInfoNavigator) {
        return new PowerUpPresenter(fragmentPopper,pairingController,powerUpLedInfoNavigator);
    }

    /**
     * CalteTixPresenter is its only consumer in this module; AppComponent also exposes it through
     * getIssueDetailsRouter().
     */
    @Provides
    @Singleton
    public IssueDetailsRouter provideIssueDetailsRouter(FragmentPopper fragmentPopper, SysaVelPresenter sysaVelPresenter) {
        return new IssueDetailsRouter(fragmentPopper,sysaVelPresenter);
    }

    /**
     * SyraVanRouter is passed here and also inside DalreDexScreen; both receive
     * the same scoped instance.
     */
    @Provides
    @Singleton
    public PairingController providePairingController(FragmentPopper fragmentPopper, SyviLixNavigator syviLixNavigator, DalreDexScreen dalreDexScreen, SyraVanRouter syraVanRouter) {
        return new PairingController(fragmentPopper,syviLixNavigator,dalreDexScreen,syraVanRouter);
    }

    /**
     * Pulls in VeldeLorPresenter and with it the CalteTix chain; DeviceLoadingPresenter depends on
     * this router, which is how that presenter reaches the pairing screens.
     */
    @Provides
    @Singleton
    public PrileNoRouter providePrileNoRouter(FragmentPopper fragmentPopper, VeldeLorPresenter  veldeLorPresenter) {
        return new PrileNoRouter(fragmentPopper,veldeLorPresenter);
    }

    /**
     * Depends on CalteTixPresenter, so the first request builds the whole adding-method chain,
     * down through SysaVelPresenter and PowerUpPresenter.
     */
    @Provides
    @Singleton
    public VeldeLorPresenter provideVeldeLorPresenter(FragmentPopper  fragmentPopper, CalteTixPresenter calteTixPresenter, ExtendingInformationPresenter  extendingInformationPresenter) {
        return new VeldeLorPresenter(fragmentPopper,calteTixPresenter,extendingInformationPresenter);
    }

    /**
     * Only CalteTixPresenter uses it, and AppComponent does not expose it.
     */
    @Provides
    @Singleton
    public CalteTixInformationNavigator provideCalteTixInformationNavigator(FragmentPopper fragmentPopper) { return new CalteTixInformationNavigator(fragmentPopper); }

    /**
     * Must exist before PairingController, which takes it; AppComponent exposes it through
     * getDalreDexScreen().
     */
    @Provides
    @Singleton
    public DalreDexScreen provideDalreDexScreen(FragmentPopper fragmentPopper, SyraVanRouter syraVanRouter) { return new DalreDexScreen(fragmentPopper,syraVanRouter); }

    @Provides
    @Singleton
    public SyraVanRouter provideSyraVanRouter(FragmentPopper fragmentPopper, ChangeNameRouter changeNameRouter) {
        return new SyraVanRouter(fragmentPopper,changeNameRouter);
    }

    /**
     * Widest binding here, with six parameters. Example: on a fresh graph, the first request
     * builds 26 of this module's 40 bindings, itself included. The PrileNoRouter argument alone
     * brings VeldeLorPresenter, CalteTixPresenter, IssueDetailsRouter, SysaVelPresenter,
     * IxteRelRouter, ConnectionTestRouter, LorviViaScreen, PowerUpPresenter and the pairing chain.
     */
    @Provides
    @Singleton
    public DeviceLoadingPresenter provideDeviceLoadingPresenter(SimpleFragmentAdder simpleFragmentAdder, DeviceListPresenter deviceListPresenter, AddBoxPresenter addBoxPresenter, DeviceListErrorPresenter deviceListErrorPresenter, DeviceDetailsPresenter deviceDetailsPresenter, PrileNoRouter prileNoRouter) {
        return new DeviceLoadingPresenter(simpleFragmentAdder,deviceListPresenter,addBoxPresenter,deviceListErrorPresenter,deviceDetailsPresenter,prileNoRouter);
    }

    @Provides
    @Singleton
    public DeviceUnpairPresenter provideDeviceUnpairPresenter(FragmentPopper fragmentPopper, LedPresenter ledPresenter) {
        return new DeviceUnpairPresenter(fragmentPopper,ledPresenter);
    }

    /**
     * Shares ChangeNameRouter with SyraVanRouter and DeviceDetailsNavigator, and reaches
     * LedPresenter through DeviceUnpairPresenter.
     */
    @Provides
    @Singleton
    public DeviceDetailsPresenter provideDeviceDetailsPresenter(FragmentPopper fragmentPopper, DeviceDetailsRouter  deviceDetailsRouter, DeviceUnpairPresenter  deviceUnpairPresenter, DevicePlacementPresenter  devicePlacementPresenter, ChangeNameRouter  changeNameRouter) {
        return new DeviceDetailsPresenter(fragmentPopper,deviceDetailsRouter,deviceUnpairPresenter,devicePlacementPresenter,changeNameRouter);
    }

    /**
     * Takes FragmentAdder plus the shared LedPresenter; BoosterMainRouter is its only consumer
     * here.
     */
    @Provides
    @Singleton
    public BoosterErrorPresenter provideBoosterErrorPresenter(FragmentAdder fragmentAdder, LedPresenter ledPresenter) {
        return new BoosterErrorPresenter(fragmentAdder,ledPresenter);
    }

    /**
     * This provider, DeviceLoadingPresenter, DalroRexController and BriviVikController
     * are the ones that take SimpleFragmentAdder. Every other binding here takes FragmentAdder or
     * FragmentPopper.
     */
    @Provides
    @Singleton
    public BoosterMainRouter provideBoosterMainRouter(SimpleFragmentAdder  simpleFragmentAdder, BoosterErrorPresenter  boosterErrorPresenter, HelpPresenter helpPresenter  ) {
        return new BoosterMainRouter(simpleFragmentAdder,boosterErrorPresenter,helpPresenter);
    }

    /**
     * Top of a separate branch. DeviceDetailsNavigator brings in FullDetailsPresenter,
     * ChangeNameRouter, LedPresenter and BoosterReceptionRouter, and ChangeNameRouter and
     * LedPresenter are the same instances other bindings hold.
     */
    @Provides
    @Singleton
    public DalroRexController provideDalroRexController(SimpleFragmentAdder  simpleFragmentAdder, DeviceListLoadingPresenter  deviceListLoadingPresenter, DeviceErrorPresenter  deviceErrorPresenter, DeviceDetailsNavigator deviceDetailsNavigator) {
        return new DalroRexController(simpleFragmentAdder,deviceListLoadingPresenter,deviceErrorPresenter,deviceDetailsNavigator);
    }

    @Provides
    @Singleton
    public DeviceDetailsNavigator provideDeviceDetailsNavigator(FragmentPopper fragmentPopper, FullDetailsPresenter  fullDetailsPresenter, ChangeNameRouter changeNameRouter, LedPresenter  ledPresenter, BoosterReceptionRouter  boosterReceptionRouter) {
        return new DeviceDetailsNavigator(fragmentPopper,fullDetailsPresenter,changeNameRouter,ledPresenter,boosterReceptionRouter);
    }

    /**
     * BriviVikImprovementController, and through it SuggestionPresenter, is built first and is the
     * same instance any other consumer of that binding gets.
     */
    @Provides
    @Singleton
    public BriviVikController provideBriviVikController(SimpleFragmentAdder  simpleFragmentAdder, BriviVikImprovementController briviVikImprovementController){
        return new BriviVikController(simpleFragmentAdder,briviVikImprovementController);
    }

    /**
     * Needs only FragmentPopper and SuggestionPresenter, so it can be built without touching the
     * pairing or CalteTix chains.
     */
    @Provides
    @Singleton
    public BriviVikImprovementController provideBriviVikImprovementController(FragmentPopper  fragmentPopper, SuggestionPresenter  suggestionPresenter) {
        return new BriviVikImprovementController(fragmentPopper,suggestionPresenter);
    }
}
