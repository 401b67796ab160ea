/*
 * A Runnable whose run does nothing, so posting or running it has no effect.
 */
package com.miroto.lifeworld.Activities

object ConnectProgressRunnable : Runnable {
    override fun run() {
    }
}
