package app.actions;

import com.dorvovex.internetbox.InternetBoxApplication;

import d.b.a.m;

public class ContextCallback extends m.b_2 {

    public final InternetBoxApplication application;

    public ContextCallback(InternetBoxApplication application) {
        this.application = application;
    }

    @Override
    public void d(m dialog) {
        // Uses the application's current context rather than anything from the dialog argument.
        application.openDeleteOldAccounts(application.getCurrentContext());
    }
}
