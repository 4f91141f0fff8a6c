/*
 * Wraps the default EventBus so that registering and unregistering can be called repeatedly
 * without error, and posts MsgEvent objects to subscribers.
 */
package com.evnevan.restart.app.business.utils

import com.evnevan.restart.app.business.bean.MsgEvent
import org.greenrobot.eventbus.EventBus

object EventUtils {

    /**
     * The isRegistered check is needed because EventBus throws if the same subscriber is
     * registered twice, which could otherwise happen when a page registers on every create.
     */
    fun register(clz: Any) {
        if (!EventBus.getDefault().isRegistered(clz)) {
            EventBus.getDefault().register(clz)
        }
    }

    fun unRegister(clz: Any) {
        if (EventBus.getDefault().isRegistered(clz)) {
            EventBus.getDefault().unregister(clz)
        }
    }

    fun postEvent(msg: MsgEvent) {
        EventBus.getDefault().post(msg)
    }
}
