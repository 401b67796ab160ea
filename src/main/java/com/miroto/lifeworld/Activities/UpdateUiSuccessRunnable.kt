package com.miroto.lifeworld.Activities

/**
 * A Runnable singleton whose run does nothing, so posting it has no effect.
 */
object UpdateUiSuccessRunnable: Runnable {
    override fun run() {
    }
}
