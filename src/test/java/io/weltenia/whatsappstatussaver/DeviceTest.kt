package io.weltenia.whatsappstatussaver

import device.Device
import device.DeviceTestRunner
import org.junit.Before
import org.junit.runner.RunWith

/**
 * A test on the emulated device, with its stand-ins registered.
 */
@RunWith(DeviceTestRunner::class)
abstract class DeviceTest {
    @Before
    fun installDevice() = Device.install()
}
