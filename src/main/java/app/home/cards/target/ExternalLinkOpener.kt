/*
 * A Runnable that, when run, asks the NavigationManager instance to navigate to the given app
 * screen.
 */
package app.home.cards.target

import app.navigation.AppScreen
import app.navigation.NavigationManager

class ExternalLinkOpener(val link: AppScreen) : Runnable {

    override fun run() {
        NavigationManager.getInstance().navigateToTarget(link)
    }
}
