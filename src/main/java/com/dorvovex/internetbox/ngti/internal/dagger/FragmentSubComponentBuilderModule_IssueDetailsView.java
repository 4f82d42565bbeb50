/*
 * Wires injection for IssueDetailsView through a subcomponent built with IssueDetailsModule, with
 * its builder registered in the parent's class-keyed factory map.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsModule;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_IssueDetailsView {
    /**
     * The module holds only abstract bindings and is never instantiated.
     */
    private FragmentSubComponentBuilderModule_IssueDetailsView() {
    }

    @Binds
    @ClassKey(IssueDetailsView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindIssueDetailsViewBuilder(IssueDetailsViewSubcomponent.Builder builder);

    /**
     * Bindings from IssueDetailsModule are visible only inside this subcomponent, while the
     * subcomponent can still use the parent's bindings.
     */
    @Subcomponent(
        modules = IssueDetailsModule.class
    )
    public interface IssueDetailsViewSubcomponent extends AndroidInjector<IssueDetailsView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<IssueDetailsView> {
        }
    }
}
