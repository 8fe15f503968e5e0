package io.weltenia.whatsappstatussaver

import device.Device
import device.DeviceTestRunner
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * A test on the emulated device, with its stand-ins registered.
 */
@RunWith(DeviceTestRunner::class)
abstract class DeviceTest {
    @Before
    fun installDevice() = Device.install()

    /**
     * Starts the app's activity and lets its first screen draw.
     */
    protected fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { Screen.idle() }
}
