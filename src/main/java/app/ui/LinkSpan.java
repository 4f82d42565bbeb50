/*
 * Clickable text span that opens its stored link target through NavigationUtils.openUrl when
 * tapped.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan
{
    public final String linkTarget;

    public LinkSpan(final String linkTarget)
    {
        super();
        this.linkTarget = linkTarget;
    }

    @Override
    public void onClick(final View widget)
    {
        NavigationUtils.openUrl(linkTarget);
    }
}
