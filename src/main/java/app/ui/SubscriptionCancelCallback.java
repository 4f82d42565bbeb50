package app.ui;

import d.b.a.m;

import j.a.b_2;

public final class SubscriptionCancelCallback extends m.b_2
{
    public final b_2 subscription;

    public SubscriptionCancelCallback(b_2 subscription)
    {
        this.subscription = subscription;
    }

    /**
     * Both overrides run the base behaviour first, then act on subscription: b cancels it, d calls
     * its b.
     */
    @Override
    public void b(m dialog)
    {
        super.b(dialog);

        subscription.cancel();
    }

    @Override
    public void d(m dialog)
    {
        super.d(dialog);

        subscription.b();
    }
}
