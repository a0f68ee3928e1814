/*
 * Drives MainActivity under Robolectric and checks its toolbar, its eight labelled buttons, the
 * intents those buttons start, the toast from the up arrow and the confirmation dialog shown on
 * back. Each button goes through the click helper, which performs the click and reads the intent
 * the activity recorded as started, so the checks work on intents and never on a second activity.
 */
package com.evvalor.weddingframe.view

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.evvalor.weddingframe.BaseApplication
import com.evvalor.weddingframe.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit makes a new instance of this class for each test method, so every test gets its own
     * activity, already taken through setup() to the resumed, visible state.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun click(id: Int): Intent {
        activity.findViewById<Button>(id).performClick()
        // The shadow queues started intents, and reading nextStartedActivity takes one off, so
        // each click's intent is read once.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun startShowsToolbarAndEightLabelledButtons() {
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.instance)
        // The action bar title is expected to be the empty string, not null.
        assertEquals("", activity.supportActionBar!!.title)
        assertNotNull(activity.findViewById<Toolbar>(R.id.toolbar).navigationIcon)
        for (id in listOf(R.id.engVenue, R.id.btnLiveEng, R.id.wemRoceVenue, R.id.btnLiveWRoce,
                R.id.selRoceVenue, R.id.btnLiveSRoce, R.id.weddingVenue, R.id.btnLiveWedng)) {
            val button = activity.findViewById<Button>(id)
            // getGlobalVisibleRect returns true only when part of the button is on screen, which
            // relies on setup() having made the window visible.
            assertTrue(button.getGlobalVisibleRect(Rect()) && button.text.isNotBlank())
        }
    }

    @Test
    fun venueButtonsOpenTheirMapsUrl() {
        val first = "http://maps.google.com/maps?saddr=&daddr=10.0000001,70.0000001"
        val second = "http://maps.google.com/maps?saddr=&daddr=10.00002,70.00002"
        // The first two venue buttons share one destination and the last two share the other; the
        // whole URL string is compared exactly.
        for ((id, url) in listOf(R.id.engVenue to first, R.id.wemRoceVenue to first,
                R.id.selRoceVenue to second, R.id.weddingVenue to second)) {
            val intent = click(id)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }

    @Test
    fun liveButtonsStartPlayLiveStreamingWithTheirFlag() {
        // The flags run "1" to "4" in button order and are compared as strings.
        for ((id, flag) in listOf(R.id.btnLiveEng to "1", R.id.btnLiveWRoce to "2",
                R.id.btnLiveSRoce to "3", R.id.btnLiveWedng to "4")) {
            val intent = click(id)
            assertEquals(PlayLiveStreaming::class.java.name, intent.component!!.className)
            assertEquals(flag, intent.getStringExtra("flag"))
        }
    }

    @Test
    fun upArrowShowsToastAndStays() {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        assertEquals("back button pressed", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backAsksBeforeExit() {
        activity.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Really Exit?", shadowOf(dialog).title)
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling the main looper runs the posted dismissal before isShowing is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing || activity.isFinishing)
        // A second back press builds a new dialog, so the latest one is fetched again.
        activity.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
