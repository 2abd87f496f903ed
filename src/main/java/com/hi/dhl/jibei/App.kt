package com.hi.dhl.jibei

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$jibei`
import com.hi.dhl.jibei.di.getAppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppHelper.init(this)
        startKoin {
            androidContext(this@App)
            modules(getAppModules())
        }
        ARouter.init(this)
        // init finds the route groups by scanning the dex files; registering the group here also
        // serves a host without them (Robolectric). Registering it twice only reloads it.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$jibei`())
    }

    override fun onTerminate() {
        super.onTerminate()
        // lets a new App (a new test) start Koin again
        stopKoin()
    }
}
