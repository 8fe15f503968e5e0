/*
 * Full-screen notice shown after storage permission is denied; its single button hands clicks
 * straight to the caller's onRetry, and the text asks the user to grant access on the Settings
 * screen.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PermissionDeniedScreen(onRetry: () -> Unit) {
    // The 50dp padding keeps the centered column off the screen edges, so the long message wraps
    // inside it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(50.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Permission denied. You'll need to allow the storage permission in order to save statuses. Please, grant us access on the Settings screen.")
            // A 16dp gap separates the message from the button.
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = onRetry,
                content = { Text("Open settings") }
            )
        }
    }
}
