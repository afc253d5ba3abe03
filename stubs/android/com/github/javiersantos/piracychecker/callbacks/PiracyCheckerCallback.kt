// Stand-in for the PiracyChecker library's callback (not served by the Maven registry), written from its callers.
package com.github.javiersantos.piracychecker.callbacks

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.javiersantos.piracychecker.enums.PirateApp

abstract class PiracyCheckerCallback {
    abstract fun allow()
    abstract fun doNotAllow(error: PiracyCheckerError, app: PirateApp?)
}
