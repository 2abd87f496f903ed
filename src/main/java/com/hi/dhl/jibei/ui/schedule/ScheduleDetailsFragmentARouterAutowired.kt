/*
 * Fills a ScheduleDetailsFragment's mScheduleModel from its "scheduleModelData" argument. inject
 * casts the target, so any other type throws. A missing arguments bundle or entry throws through
 * !!. First it looks up ARouter's SerializationService.
 */
package com.hi.dhl.jibei.ui.schedule

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.hi.dhl.jibei.model.data.ScheduleModel

/**
* 统一注入接口实现类，这个类是编译器生成的，这只是为了记录；
*/


class ScheduleDetailsFragmentARouterAutowired: ISyringe {
    override fun inject(target: Any?) {
        //声明注入服务
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as ScheduleDetailsFragment

        t.mScheduleModel = t.arguments!!.getParcelable<ScheduleModel>("scheduleModelData")!!
    }

    private var serializationService: SerializationService? = null
}
