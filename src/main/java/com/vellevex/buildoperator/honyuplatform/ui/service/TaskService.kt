package com.vellevex.buildoperator.honyuplatform.ui.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * 后台任务服务，由首页启动。It holds no task of its own, so it stops itself once started and is
 * not restarted by the system.
 */
class TaskService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
