/*
 * Click handler that forwards to c() on the held e_2 instance.
 */
package app.ui

import a2.e_2

class RefreshAction(
    private val refresher: e_2
) : () -> Unit {

    override fun invoke() {
        refresher.c()
    }
}
