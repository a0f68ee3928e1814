/*
 * Holds a static reference to the running application, assigned in onCreate so other code can
 * reach it through instance.
 */
package com.evvalor.weddingframe

import android.app.Application

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {

        /**
         * The running application, set in [onCreate].
         */
        lateinit var instance: BaseApplication
            private set

    }
}
