/*
 * Adapts any no-argument lambda into a class that calls it unchanged.
 */
package app.ui

class ActionWrapper(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action()
    }
}
