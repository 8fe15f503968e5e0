/*
 * Shows a fullscreen dialog that pages horizontally through status items, with StatusImage and
 * VideoPlayer rendering single items. FullscreenPreview builds one ExoPlayer for the dialog,
 * releases it on dispose, and passes it with the pager state to HorizontalPagerContent for every
 * page. The dialog stays open while currentPreviewIndex holds a number, and closing sets it to
 * null. VideoPlayer loads an item into the player only while its launched flag is true, and draws
 * the item's image until the player reports ready.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.rememberImagePainter
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import util.AppLogger

@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
fun FullscreenPreview(data: List<StatusItem>, currentPreviewIndex: MutableState<Int?>) {
    // Dismissing by back press or outside tap clears the index, which closes the dialog;
    // usePlatformDefaultWidth = false lets the content span the full screen width.
    Dialog(onDismissRequest = {
        currentPreviewIndex.value = null
    }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        val context = LocalContext.current
        // remember keeps a single player across recompositions of the dialog content, so every
        // page receives the same instance.
        val exoPlayer = remember {
            ExoPlayer.Builder(context)
                .build()
        }

        // Keyed on the player, so the release runs when the dialog content leaves composition.
        DisposableEffect(exoPlayer) {
            onDispose {
                exoPlayer.release()
            }
        }

        // Opens on the selected item, and a null index falls back to page 0. The initial page is
        // read only when the state is first created, so later index changes do not move the pager.
        val pagerState = rememberPagerState(initialPage = currentPreviewIndex.value ?: 0)

        Box(Modifier.fillMaxSize()) {
            // HorizontalPagerContent returns a function that is then called with the pager scope
            // and page index to draw that page.
            HorizontalPager(
                count = data.size,
                modifier = Modifier.fillMaxSize(),
                state = pagerState,
                verticalAlignment = Alignment.CenterVertically
            ) { page ->
                HorizontalPagerContent(data, pagerState, exoPlayer)(this, page)
            }
            // Declared after the pager inside the Box, so it is drawn on top, at the top-left
            // corner, as a round close button.
            Surface(
                onClick = { currentPreviewIndex.value = null },
                modifier = Modifier.padding(20.dp),
                shape = CircleShape,
                color = Color.Black,
                contentColor = Color.White,
                content = CloseIconHolder.closeIcon
            )

        }
    }
}

@Composable
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
fun StatusImage(
    status: StatusItem
) {
    // The vertical scroll lets images taller than the screen be scrolled, while the Box centres
    // shorter ones.
    val scrollState = rememberScrollState()
    Box(Modifier
        .fillMaxSize()
        .verticalScroll(scrollState), contentAlignment = Alignment.Center) {
        AppLogger.log(status.uri)
        val painter =
            rememberImagePainter(data = status.uri)
        AppLogger.log(status.aspectRatio)
        // Height follows from width divided by aspect ratio, so a ratio of 0.5 on a 1080-px-wide
        // screen gives a 2160-px-tall image.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(status.aspectRatio.toFloat()),
            contentScale = ContentScale.FillWidth
        )
    }
}


/**
 * Draws the item's image until the shared player, loaded only while launched is true, reports
 * STATE_READY, and then swaps in a PlayerView bound to that player and starts playback.
 */
@Composable
fun VideoPlayer(
    exoPlayer: ExoPlayer,
    status: StatusItem,
    modifier: Modifier = Modifier,
    launched: Boolean
) {
    val context = LocalContext.current

    // becomes true once the player reports it is ready
    val played = remember {
        mutableStateOf(false)
    }

    // Remembered so the same listener instance that is added is the one later removed.
    val listener = remember {
        object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    played.value = true
                }
            }
        }
    }

    // Re-runs when the player, the uri or launched changes. Before each re-run, the previous run's
    // onDispose removes the listener and clears the ready flag, so a new item starts out not
    // ready.
    DisposableEffect(exoPlayer,status.uri,launched) {
        if (launched) {
            AppLogger.log("launched")
            val mediaItem = MediaItem.fromUri(status.uri)
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
            exoPlayer.addListener(listener)
        }
        onDispose {
            exoPlayer.removeListener(listener)
            // The media is set again on the next launch, so it is not ready until the player says so.
            played.value = false
        }
    }

    AppLogger.log(launched)
    // Both conditions must hold. A page that is not launched, or is still loading, falls through
    // to the image branch.
    if (launched && played.value.also { AppLogger.log(it) }) {
        AndroidView(
            factory = {
                PlayerView(context)
            },
            modifier = modifier,
            update = {
                if (launched) {
                    it.showController()
                    it.player = exoPlayer
                    exoPlayer.play()
                } else {
                    // not launched: reset the ready flag and detach the player
                    played.value = false
                    it.player = null
                }
            }
        )
    } else {

        // Until playback is ready, the uri is drawn through the image loader at the item's aspect
        // ratio, the same layout StatusImage uses.
        val painter =
            rememberImagePainter(data = status.uri)
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(status.aspectRatio.toFloat()),
            contentScale = ContentScale.FillWidth
        )
    }
}
