/*
 * A Runnable that opens the given main tab through TabPageNavigator when it runs.
 */
package app.home.cards.target

import app.navigation.MainTab
import app.navigation.TabPageNavigator

class InternalLinkOpener(val link: MainTab) : Runnable {

    override fun run() {
        TabPageNavigator.navigateToPage(link)
    }
}
