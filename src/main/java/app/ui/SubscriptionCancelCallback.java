package app.ui;

import com.afollestad.materialdialogs.MaterialDialog;

import permissions.dispatcher.PermissionRequest;

public final class SubscriptionCancelCallback extends MaterialDialog.ButtonCallback
{
    public final PermissionRequest subscription;

    public SubscriptionCancelCallback(PermissionRequest subscription)
    {
        this.subscription = subscription;
    }

    /**
     * Both overrides run the base behaviour first, then act on subscription: onNegative cancels it, onPositive
     * proceeds with it.
     */
    @Override
    public void onNegative(MaterialDialog dialog)
    {
        super.onNegative(dialog);

        subscription.cancel();
    }

    @Override
    public void onPositive(MaterialDialog dialog)
    {
        super.onPositive(dialog);

        subscription.proceed();
    }
}
