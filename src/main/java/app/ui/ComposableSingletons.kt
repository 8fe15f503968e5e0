/*
 * Keeps fixed composable lambdas (text labels, icons and two wrappers) as single values in one
 * object, so a caller can pass the same lambda instance each time instead of building a new one.
 * Lambdas with a RowScope receiver can only be called inside a Row-based slot. The others take no
 * receiver and fit any plain composable slot.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

internal object ComposableSingletons {
  /**
   * Because of the RowScope receiver, OverflowMenu is placed in whatever row calls this, such as
   * an actions area.
   */
  val lambdaTopAppBar: @Composable RowScope.() -> Unit = {
        OverflowMenu()
      }

  /**
   * The Box takes the full available width and centers ContentSwitcher both horizontally and
   * vertically inside it.
   */
  val lambdaBox: @Composable() () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
          ContentSwitcher()
        }
      }

  val lambdaDownload: @Composable RowScope.() -> Unit = {
        Text("Download")
      }

  val lambdaInstallWhatsApp: @Composable() () -> Unit = {
        Text("Install WhatsApp")
      }

  val lambdaNotInstalledText: @Composable() () -> Unit = {
        Text("WhatsApp is not installed. Go to Google Play to Download.")
      }

  val lambdaAuthorize: @Composable RowScope.() -> Unit = {
        Text("Authorize")
      }

  val lambdaAllowPermission: @Composable RowScope.() -> Unit = {
        Text("Allow Permission")
      }

  val lambdaOpenSettings: @Composable RowScope.() -> Unit = {
        Text("Open Settings")
      }

  val lambdaOpenWhatsApp: @Composable RowScope.() -> Unit = {
        Text("Open WhatsApp")
      }

  val lambdaGoInstallNow: @Composable RowScope.() -> Unit = {
        Text("Go Install Now")
      }

  /**
   * The painter is loaded by a raw integer resource id, so the id must match an entry in the app's
   * generated resource table.
   */
  val lambdaFirstIcon: @Composable() () -> Unit = {
        Icon(
          painter = painterResource(2131230965),
          contentDescription = ""
        )
      }

  val lambdaSecondIcon: @Composable() () -> Unit = {
        Icon(
          painter = painterResource(2131230967),
          contentDescription = ""
        )
      }

  val lambdaThirdIcon: @Composable() () -> Unit = {
        Icon(
          painter = painterResource(2131230979),
          contentDescription = ""
        )
      }

  /**
   * This uses the vector from the Material icons library, so it needs no app resource, unlike the
   * three painter-based icons above.
   */
  val lambdaMoreVert: @Composable() () -> Unit = {
        Icon(
          imageVector = Icons.Default.MoreVert,
          contentDescription = "Localized description"
        )
      }

  val lambdaPrivacy: @Composable RowScope.() -> Unit = {
        Text("Privacy")
      }

  val lambdaContactUs: @Composable RowScope.() -> Unit = {
        Text("Contact Us")
      }

  val lambdaAbout: @Composable RowScope.() -> Unit = {
        Text("About")
      }

  val lambdaOk: @Composable RowScope.() -> Unit = {
        Text("Ok")
      }

  /**
   * Unlike the other labels, this one has no RowScope receiver, so it fits slots that provide
   * none.
   */
  val lambdaVersion: @Composable() () -> Unit = {
        Text("Version")
      }
}
