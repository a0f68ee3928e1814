package com.evvalor.weddingframe.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    /**
     * Opens [url] with an ACTION_VIEW intent, such as a venue in a maps app.
     */
    fun intentActivityCall(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Starts [activityClass] with [flag] as the string extra "flag".
     */
    fun intentActivity(context: Context, activityClass: Class<*>, flag: String) {
        context.startActivity(Intent(context, activityClass).putExtra("flag", flag))
    }
}
