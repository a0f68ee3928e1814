/*
 * Shows a screen of four event pairs, each with a venue button and a live button. Click listeners
 * are wired in onCreate after setContentView, because each lookup finds its button in the inflated
 * layout. Venue buttons pass a maps URL to intentActivityCall, and live buttons start
 * PlayLiveStreaming through intentActivity with a string id. Pressing back asks for confirmation
 * before the activity closes.
 */
package com.evvalor.weddingframe.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.evvalor.weddingframe.R

class MainActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The title is blanked so the toolbar shows no text; the !! throws if setSupportActionBar
        // left no action bar.
        supportActionBar!!.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        init()
        onClickButtonListner()

    }

    private fun init() {
        val engVenue: Button = findViewById<Button>(R.id.engVenue);
        val wemRoceVenue: Button = findViewById<Button>(R.id.wemRoceVenue);
        val selRoceVenue: Button = findViewById<Button>(R.id.selRoceVenue);
        val weddingVenue: Button = findViewById<Button>(R.id.weddingVenue);

        val btnLiveEng: Button = findViewById<Button>(R.id.btnLiveEng);
        val btnLiveWRoce: Button = findViewById<Button>(R.id.btnLiveWRoce);
        val btnLiveSRoce: Button = findViewById<Button>(R.id.btnLiveSRoce);
        val btnLiveWedng: Button = findViewById<Button>(R.id.btnLiveWedng);
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Up navigation only shows a long toast and returns true to mark the event handled; it does
     * not close the activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        Toast.makeText(applicationContext, "back button pressed", Toast.LENGTH_LONG).show()
        return true
    }

    private fun onClickButtonListner() {

        // Venue buttons open the location in maps, live buttons open the stream for that event
        findViewById<Button>(R.id.engVenue).setOnClickListener() {
            intentActivityCall(this, "http://maps.google.com/maps?saddr=&daddr=10.0000001,70.0000001")
        }

        findViewById<Button>(R.id.btnLiveEng).setOnClickListener() {
            // Each live button passes a distinct string id to the started PlayLiveStreaming: "1"
            // here, and "2" to "4" below.
            intentActivity(this, PlayLiveStreaming::class.java,"1")

        }

        findViewById<Button>(R.id.wemRoceVenue).setOnClickListener() {
            intentActivityCall(this, "http://maps.google.com/maps?saddr=&daddr=10.0000001,70.0000001")
        }

        findViewById<Button>(R.id.btnLiveWRoce).setOnClickListener() {
            intentActivity(this, PlayLiveStreaming::class.java,"2")

        }

        // Two venue buttons share one destination URL and the other two share another, so changing
        // a place means editing both listeners that use it.
        findViewById<Button>(R.id.selRoceVenue).setOnClickListener() {
            intentActivityCall(this, "http://maps.google.com/maps?saddr=&daddr=10.00002,70.00002")
        }

        findViewById<Button>(R.id.btnLiveSRoce).setOnClickListener() {
            intentActivity(this, PlayLiveStreaming::class.java,"3")

        }

        findViewById<Button>(R.id.weddingVenue).setOnClickListener() {
            intentActivityCall(this, "http://maps.google.com/maps?saddr=&daddr=10.00002,70.00002")
        }

        findViewById<Button>(R.id.btnLiveWedng).setOnClickListener() {
            intentActivity(this, PlayLiveStreaming::class.java,"4")

        }

    }

    /**
     * Back only shows the dialog: the activity closes only when Yes is chosen, while No has a null
     * listener and just dismisses the dialog.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle("Really Exit?")
            .setMessage("Are you sure you want to exit?")
            .setNegativeButton("No", null)
            .setPositiveButton("Yes") { _, _ ->
                super.onBackPressed()
                finish()
            }.create().show()
    }
}
