/*
 * Builds the main Compose screens for statuses and the helpers that open outside pages.
 * StoragePermissionGate decides whether statuses can be read, creates a MediaViewModel and hands
 * it to its content. MediaTabsScreen pages over three tabs filled by StatusListContent, StatusGrid
 * lays one tab out through LazyTabItemContent, and StatusItemCard draws one item. Dialog, menu and
 * grant flags live in remembered MutableState owned by the composable that shows them, so they
 * reset when it leaves composition.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.GridCells
import androidx.compose.foundation.lazy.LazyVerticalGrid
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import coil.compose.rememberImagePainter
import io.weltenia.whatsappstatussaver.DocumentTreeContract
import io.weltenia.whatsappstatussaver.R
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.permissions.PermissionRequired
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.AppLogger

/**
 * With no provider, the value is false, so screens read the app as not installed.
 */
val LocalWhatsAppInstalled = compositionLocalOf { false }

/**
 * Asks the user to install the messaging app when whatsAppInstalled is false, and renders nothing
 * otherwise. The Install button opens a store search page and then hides the dialog.
 */
@Composable
fun PermissionNoticeDialog(whatsAppInstalled: Boolean) {
    val context = LocalContext.current
    // Remembered per call site, so each placement keeps its own dismissal flag; it starts true, so
    // the prompt shows on the first composition where the app is missing.
    val dialogShown = remember { mutableStateOf(true) }
    // The dialog shows only while the app is missing and the dialog has not been dismissed. Once
    // dismissed, it stays hidden until this composable leaves the composition.
    if (!whatsAppInstalled && dialogShown.value) {
        AlertDialog(
            confirmButton = {
                Column(Modifier.padding(16.dp)) {
                    // startActivity runs before the flag is cleared, so the dialog hides only
                    // after the intent was handed off without throwing.
                    Button(onClick = {
                        val downloadIntent = Intent(Intent.ACTION_VIEW, "https://play.google.com/store/search?q=whatsApp&c=apps".toUri().buildUpon().build())
                        ContextCompat.startActivity(context, downloadIntent, null)
                        dialogShown.value = false
                    }, content = { Text(text = "Install") })
                }
                    },
                    onDismissRequest = { dialogShown.value = false },
                    title = { Text(text = "Install whatsApp") },
                    text = { Text(text = "WhatsApp not found in your device.\nMake sure whatsApp is installed.") }


            )
    }

}

/**
 * Overflow menu with three entries: privacy opens the policy link from string resources, contact
 * goes through openPlayStore, and about raises a version dialog. The menu flag and the dialog flag
 * are separate states, so the dialog stays up after the menu closes.
 */
@Composable
fun OverflowMenu() {
    val expanded = remember { mutableStateOf(false) }
    val showAppDialog = remember { mutableStateOf(false) }
    // Captured here because the click lambdas that use it for string lookups and for starting
    // activities cannot read composition locals.
    val app = LocalContext.current
    // wrapContentSize with TopStart shrinks the Box to the icon button, so the DropdownMenu opens
    // anchored to that button.
    Box(modifier = Modifier.wrapContentSize(Alignment.TopStart)) {
        IconButton(onClick = { expanded.value = true }, content = { Icon(Icons.Default.MoreVert, contentDescription = "") })
        DropdownMenu(
            expanded = expanded.value, onDismissRequest = { expanded.value = false })
        {
            // Each menu item closes the menu before acting, so the menu is not left open behind
            // the page or dialog it starts.
            DropdownMenuItem(onClick = {
                expanded.value = false
               openUrl(app, app.getString(R.string.privacy_policy_link))
            }, content = { Text("Privacy") })
            // Contact opens the store app and, when it is absent, falls back to the download link
            // in a browser, as openPlayStore does.
            DropdownMenuItem(onClick = {
                expanded.value = false
                openPlayStore(app)
            }, content = {Text("Contact us")})
            // Both writes happen in one click handler, so the next recomposition hides the menu
            // and shows the dialog together.
            DropdownMenuItem(onClick = {
                 expanded.value = false
                showAppDialog.value = true

            }, content = {Text("About")})
        }

    if (showAppDialog.value){
        // Ok and dismissal clear the same flag, so either route closes the dialog and a later
        // About tap opens it again.
        AlertDialog(
            confirmButton = {
                Button(onClick = {
                    showAppDialog.value = false
                }, content = {Text("Ok")})
            },
            onDismissRequest = { showAppDialog.value = false },
            title = {Text("Version")},
            text = {Column(content = { Text(app.getString(R.string.app_version_name))})}
        )
    }}
}

/**
 * Card for one status: a thumbnail that Coil loads from the item's uri, then a row of icon
 * buttons. Only the image takes onItemClick, so taps on the button row never open the item.
 */
@Composable
fun StatusItemCard(item: StatusItem, onItemClick: () -> Unit, onSaveClick: (() -> Unit)? = null, onActionClick: (()->Unit)? = null) {
    Card(
        content = {
        Column {
            // aspectRatio(1f) makes height equal width and Crop fills that square, so a 9:16 video
            // frame and a wide photo show as equal squares.
            Image(
                painter = rememberImagePainter(item.uri),
                contentDescription = "",
                modifier = Modifier
                    .aspectRatio(1f)
                    .clickable(onClick = onItemClick),
                contentScale = ContentScale.Crop
            )
                // The second positional argument is the horizontal arrangement. With all three
                // icons, close sits left, save in the middle and share right; with share alone it
                // sits at the start.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                     Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // conditionally display buttons for lone iteem
                    if (onActionClick != null) {
                        IconButton(onClick = onActionClick, content = {
                            Icon(
                                Icons.Default.Close,
                                contentDescription = ""
                            )
                        })
                    }

                    // Each action icon appears only when its callback is given. The share icon is
                    // always present, and SpaceBetween spreads whichever icons exist.
                    if (onSaveClick != null){
                        IconButton(onClick = onSaveClick, content = {
                            Icon(Icons.Default.Save, contentDescription = "")
                        })
                    }

                    // Read during composition because ShareStatusAction needs a Context and the
                    // click function runs outside composition.
                    val ctx = LocalContext.current
                    IconButton(
                        onClick = ShareStatusAction(item, ctx), content = {
                            Icon(Icons.Filled.Share, contentDescription = "")
                        })
                    }
            }
        })
}


/**
 * Lays one tab's statuses in a lazy grid and delegates each cell to LazyTabItemContent, passing
 * the tab type, the shared preview index, the view model, the scaffold state and the coroutine
 * scope.
 */
@ExperimentalFoundationApi
@Composable
fun StatusGrid(items: List<StatusItem>, tabType: Int, previewIndex: MutableState<Int?>, viewModel: MediaViewModel, scaffoldState: ScaffoldState, coroutineScope: CoroutineScope) {
    // The grid uses a fixed three columns. Each image below is forced square and cropped.
    LazyVerticalGrid(cells = GridCells.Fixed(3), modifier = Modifier.fillMaxHeight()) {
        // Cells come from the count alone with no key, so each is identified by its position;
        // LazyTabItemContent returns a function of the item scope and index, called here with
        // both.
        items(items.size) { index ->
            LazyTabItemContent(items, tabType, previewIndex, coroutineScope, viewModel, scaffoldState)(this, index)
        }
    }
}

/**
 * Tabbed screen over three pages of statuses. One pager state drives both the tab row and the
 * pager, so a swipe moves the highlighted tab and a tab tap animates the pager. Each page wraps
 * its content in pull-to-refresh.
 */
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@ExperimentalFoundationApi
@Composable
fun MediaTabsScreen(mediaViewModel: MediaViewModel, scaffoldState: ScaffoldState) {
    val pagerState = rememberPagerState()
    // The list order fixes page numbers and its size is the pager count: page 0 is Images, 1
    // Videos and 2 Saved Files, and StatusListContent receives that number.
    val tabTitles = listOf("Images", "Videos", "Saved Files")
    val coroutines = rememberCoroutineScope()
    // This second scope serves only the lifecycle refresh action, while tab animation and pull
    // refreshes use the first; both are cancelled when the screen leaves composition.
    val refreshCoroutine = rememberCoroutineScope()
    // The lambda is remembered once, so ActionWrapper receives the same instance on every
    // recomposition.
    val action: () -> Unit = remember { RefreshStatusesAction(refreshCoroutine, mediaViewModel) }
    rememberLifecycleAware(ActionWrapper(action))

    Column( verticalArrangement = Arrangement.Top) {
        // The indicator offset is computed from the pager state, so it slides with the pager
        // during a swipe.
        TabRow(selectedTabIndex = pagerState.currentPage, indicator = @Composable { tabPositions ->
            TabRowDefaults.Indicator(Modifier.pagerTabIndicatorOffset(pagerState, tabPositions))
        }, tabs = {
            tabTitles.forEachIndexed { index, title ->
                Tab(selected = pagerState.currentPage == index, onClick = { coroutines.launch { pagerState.animateScrollToPage(index) } }, text = {Text(text = title)})
            }
        })

        // Top alignment keeps a page with little content pinned under the tabs instead of centred.
        HorizontalPager(count = tabTitles.size, verticalAlignment = Alignment.Top, state = pagerState,  modifier = Modifier.fillMaxHeight()) {
            page ->
            val isRefreshing = rememberSwipeRefreshState(isRefreshing = false)

            // Pull-to-refresh reloads the statuses of every page, not just the visible one.
            SwipeRefresh(state = isRefreshing, modifier = Modifier.fillMaxHeight(), onRefresh = RefreshStatusesAction(coroutines, mediaViewModel)) {
                // Each page shows its tab's statuses: the grid, the empty screen and the preview.
                StatusListContent(page, mediaViewModel, scaffoldState, coroutines)()
            }
        }
    }
}

/**
 * Gates the content lambda behind storage access and builds the MediaViewModel it receives. On
 * Android 11 and up it looks for a persisted document-tree grant on the statuses folder and,
 * without one, shows an explanation with a folder picker. Below 11 it requests a runtime storage
 * permission and builds the view model with no tree; opener runs from the permission-unavailable
 * state.
 */
@Composable
fun StoragePermissionGate(
    opener: () -> Unit,
    content: @Composable (MediaViewModel) -> Unit
) {
    val context = LocalContext.current

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // folder has already been accessed once
        val persistedUri =
            context.contentResolver.persistedUriPermissions.firstOrNull { permission ->
                val fullPath =
                    permission.uri?.lastPathSegment?.let { Uri.decode(it) }?.split(":")?.lastOrNull()
                // A tree uri's last segment decodes to a volume and a path joined by a colon, for
                // example primary:Android/media/x; splitting on ':' and taking the last part
                // leaves Android/media/x. A null uri or segment fails the match, and firstOrNull
                // returns the first grant that passes.
                if (fullPath != null) {
                    AppLogger.log("status uri", fullPath)
                    //  statuses are at Android/media/com.whatsapp/WhatsApp/Media/.Statuses in android 11
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // This is an exact string match, so a trailing slash, a subfolder or a
                        // different case does not count as the statuses folder.
                        fullPath == "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
                    } else {
                        fullPath == "WhatsApp/Media/.Statuses"
                    }
                } else false
            }


        // realUri is null when no grant matched. The view model and the granted flag are
        // remembered without keys, so both come from the first composition's lookup; a folder
        // picked later reaches them only through FolderPickedHandler, which receives both.
        val realUri = persistedUri?.uri
        // create view model
        val mediaViewModel = remember { MediaViewModel(context, realUri) }

        // if uri found means wa read before + permission granted
        val permissionGranted = remember { mutableStateOf(realUri != null) }

        // Once permissionGranted turns true, the next recomposition drops the explanation and
        // shows content with the same view model.
        if (permissionGranted.value) {
            content(mediaViewModel) // whatsapp statuses
        } else {
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 50.dp, vertical = 0.dp), contentAlignment = Alignment.Center) {
                // IntrinsicSize.Max sizes the column to its widest child, so the full-width
                // Authorize button matches the text above it rather than the whole padded Box.
                Column(
                    modifier = Modifier.width(IntrinsicSize.Max),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                    Icon(Icons.Default.Info, "", Modifier.size(60.dp))
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = "Grant permission", fontWeight = FontWeight.SemiBold, fontSize = 20.sp
                    )
                    Spacer(Modifier.height(20.dp))
                    // The path shown is the same string the grant lookup compares against, so the
                    // user sees which folder will count as a match.
                    Column(content = {
                        Text(text = "To read WhatsApp statuses we need access to")
                        Spacer(Modifier.height(10.dp))
                        Text(
                            text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
                            } else {
                                "WhatsApp/Media/.Statuses"
                            },
                                  Modifier
                                    .background(Color.LightGray)
                                       .padding(10.dp), fontStyle = FontStyle.Italic
                        )})
                    Spacer(Modifier.height(20.dp))
                    // The launcher must be registered during composition, so it is created here
                    // and only launched from the button; the picked tree goes to
                    // FolderPickedHandler with the Context, view model and granted flag.
                    val launchFolderPicker =
                        rememberLauncherForActivityResult(DocumentTreeContract(), FolderPickedHandler(context, mediaViewModel, permissionGranted))

                    // RequestFolderAccessAction receives the launcher and the view model and
                    // serves as the click function that starts the picker.
                    Button(
                        onClick = RequestFolderAccessAction(launchFolderPicker, mediaViewModel)
                    , Modifier.fillMaxWidth(), content = {Text("Authorize")})
                   }
            }
        }


    }else {
        // below r, permission support is normal
        val permissionState = when {
            // WRITE_EXTERNAL_STORAGE also grants read access, so below Q a single request covers
            // both.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> rememberPermissionState(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // On Q exactly, only read access is requested.
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ->  rememberPermissionState(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> {
                return
            }
        }

        // Built with treeUri null because this branch has no document tree; like the Android 11
        // branch, it is remembered once.
        val mediaViewModel = remember { MediaViewModel(applicationContext = context, treeUri = null) }

        // PermissionRequired picks one of three slots from the permission state: not yet granted
        // shows a request button, not available after denial shows the settings route through
        // opener, and granted shows content.
        PermissionRequired(
            permissionState,
            permissionNotGrantedContent = {
                Button(onClick = { permissionState.launchPermissionRequest() }) {
                    Text(text = "Grant permission")
                }
            },
            permissionNotAvailableContent = {
                Text(text = "Permission denied :(")
                Button(onClick = opener) {
                    Text(text = "Open app info settings")
                }
            },
            content = {content(mediaViewModel)

            }
        )

    }

}

/**
 * Empty-state screen that reads LocalWhatsAppInstalled. When the app is missing it offers this
 * app's settings page; otherwise it shows the no-statuses help with steps and a button that opens
 * a store details page.
 */
@Composable
fun WhatsAppMissingScreen() {
    val installed = LocalWhatsAppInstalled.current
    val ctx = LocalContext.current
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The missing-app message and the empty-statuses help share one layout. Only the text and
        // the button target differ.
        if (!installed) {
            Column(
                modifier = Modifier.width(IntrinsicSize.Max),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(Icons.Default.Info, "", Modifier.size(60.dp))
                Column(verticalArrangement = Arrangement.Top, content = {
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = "WhatsApp not found", fontWeight = FontWeight.SemiBold, fontSize = 20.sp
                    )
                })
                Spacer(Modifier.height(35.dp))
                Button(
                    onClick = {
                        ctx.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply{
                            // The "package" scheme with this app's own package name opens this
                            // app's details page in system settings.
                            data = Uri.fromParts("package", ctx.packageName, null)
                        })
                              }, content = {Text("Go, Install Now")})
            }
        } else {
            // IntrinsicSize.Max widens the column only to its widest text, so the full-width
            // button below matches the step lines.
            Column(
                modifier = Modifier.width(IntrinsicSize.Max),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(Icons.Default.Info, "", Modifier.size(60.dp))
                Column(verticalArrangement = Arrangement.Top, content = {
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = "No statuses available now", fontWeight = FontWeight.SemiBold, fontSize = 20.sp
                    )
                    Spacer(Modifier.height(10.dp))
                    Text(text = "1. Open WhatsApp, and view some statuses",)
                    Spacer(Modifier.height(10.dp))
                    Text(text = "2. Open this App to save statuses",)

                })
                Spacer(Modifier.height(35.dp))
                // The intent carries only a web link with no target package, so whichever app
                // claims that link handles it.
                Button(
                    onClick = {
                        val downloadIntent = Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=com.whatsapp&hl=en_IN&gl=US"
                            .toUri())
                        ContextCompat.startActivity(ctx, downloadIntent, null)
                    },Modifier.fillMaxWidth(), content = {Text("Open WhatsApp")}) }

        }
    }
}

/**
 * Tries the store app first, then a browser. Both links come from string resources, and only
 * ActivityNotFoundException triggers the fallback; any other exception from startActivity reaches
 * the caller.
 */
fun openPlayStore(appContext: Context) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(appContext.getString(R.string.play_store_root_link))
        // Restricting the intent to the Play Store package makes startActivity throw
        // ActivityNotFoundException when that app is absent. The catch below relies on this.
        setPackage("com.android.vending")
    }
    try {
        ContextCompat.startActivity(appContext, intent, null)
    } catch (e: ActivityNotFoundException) {
        // Fallback to browser: this is ok for devices which do not have
        // Play Store
        val webUrl = appContext.getString(R.string.whatsapp_apk_download_url)
        // The fallback opens a plain web link through any browser.
        openUrl(appContext, webUrl)
    }
}

fun openUrl(appContext: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // No handler is caught here. If nothing can view the url, ActivityNotFoundException reaches
    // the caller.
    ContextCompat.startActivity(appContext, intent, null)
}
