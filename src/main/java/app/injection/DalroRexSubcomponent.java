package app.injection;

import app.dalrorex.presenter.DalroRexModule;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects DalroRexView from DalroRexModule. The Builder seeds the view before
 * building.
 */
@Subcomponent(modules = DalroRexModule.class)
public interface DalroRexSubcomponent extends AndroidInjector<DalroRexView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DalroRexView>
    {
    }
}
