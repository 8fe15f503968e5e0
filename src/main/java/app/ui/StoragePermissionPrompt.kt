/*
 * Centered prompt explaining why storage access is needed, with a button that asks the system for
 * the permission through the given Accompanist PermissionState; the outcome shows up in that
 * state, not as a return value here.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun StoragePermissionPrompt(permissionState: PermissionState) {
    // Same padded, centered layout as the denied-permission screen.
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
            Text("Dear User. You'll need to allow the storage permission in order to save statuses")
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = remember(permissionState) { { permissionState.launchPermissionRequest() } },
                content = { Text("Allow permission") }
            )
        }
    }
}
