/*
 * Declares the Dagger subcomponent that injects an IssueDetailsView with IssueDetailsModule's
 * bindings; its public nested Builder, an AndroidInjector.Builder, takes the view instance before
 * build().
 */
package app.injection;

import app.issuedetails.IssueDetailsModule;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {IssueDetailsModule.class}
)
public interface IssueDetailsSubcomponent extends AndroidInjector<IssueDetailsView> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<IssueDetailsView> { }
}
