/*
 * Builds PlayLiveStreaming from intents and inspects its WebView through the shadow: the last
 * loaded URL, the settings, the attached clients and any toast. Flag "1" loads a stream, flags "2"
 * to "4" show a toast and load nothing, and flag "5" does neither.
 */
package com.evvalor.weddingframe.view

import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import com.evvalor.weddingframe.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlayLiveStreamingTest {

    /**
     * setup() runs onCreate, so the flag is already read and the WebView configured when it is
     * looked up.
     */
    private fun play(intent: Intent): WebView =
        Robolectric.buildActivity(PlayLiveStreaming::class.java, intent).setup().get().findViewById(R.id.videoView)

    /** Starts PlayLiveStreaming with the intent that MainActivity's live button starts. */
    private fun playFrom(button: Int): WebView {
        // Starting from MainActivity's real click uses its actual extra name and value instead of
        // repeating them here.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<Button>(button).performClick()
        return play(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun engagementLoadsTheStream() {
        val webView = playFrom(R.id.btnLiveEng)
        assertEquals("https://youtu.be/oV8QSWiknhU", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertFalse(webView.settings.mediaPlaybackRequiresUserGesture)
        assertTrue(webView.webChromeClient is PlayLiveStreaming.ChromeClient)
        // The check is on the exact class, so a subclass of WebViewClient would fail it.
        assertEquals(WebViewClient::class.java, webView.webViewClient.javaClass)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherEventsAskForAnUpdateAndLoadNothing() {
        for (button in listOf(R.id.btnLiveWRoce, R.id.btnLiveSRoce, R.id.btnLiveWedng)) {
            // Clearing toasts each pass makes the checked message come from this pass's activity.
            ShadowToast.reset()
            assertNull(shadowOf(playFrom(button)).lastLoadedUrl)
            assertEquals("Please do update app on event day", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun otherFlagLeavesTheWebViewBlank() {
        // "5" matches none of MainActivity's buttons.
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayLiveStreaming::class.java)
        assertNull(shadowOf(play(intent.putExtra("flag", "5"))).lastLoadedUrl)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
