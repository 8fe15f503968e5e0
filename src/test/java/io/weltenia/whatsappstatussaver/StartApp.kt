package io.weltenia.whatsappstatussaver

import org.junit.Test

/**
 * The start: does the host's part on the emulated device, with a few sample statuses, starts the
 * app and prints the texts of its first screen. Left out of the plain test run.
 */
class StartApp : DeviceTest() {
    @Test
    fun startApp() {
        Samples.image("sample-1.jpg", 40, 80)
        Samples.image("sample-2.jpg", 60, 60)
        Samples.video("sample-3.mp4")
        start()
        println("Screen texts:")
        Screen.texts().forEach { println("  $it") }
    }
}
