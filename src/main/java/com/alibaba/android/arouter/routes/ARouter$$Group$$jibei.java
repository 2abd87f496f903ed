/*
 * Registers nine fragment destinations under the "jibei" group by filling a caller-supplied map.
 * When loadInto runs, each path string is put as a key mapped to a RouteMeta that holds the
 * fragment class, the FRAGMENT route type, the group name and fixed settings. Because the caller
 * owns the map, any existing entry with the same key is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hi.dhl.jibei.ui.count.EventCountFragment;
import com.hi.dhl.jibei.ui.help.HelperFragment;
import com.hi.dhl.jibei.ui.home.HomeFragment;
import com.hi.dhl.jibei.ui.label.LableMangerAddFragment;
import com.hi.dhl.jibei.ui.label.LableMangerFragment;
import com.hi.dhl.jibei.ui.schedule.ScheduleAddFragment;
import com.hi.dhl.jibei.ui.schedule.ScheduleDetailsFragment;
import com.hi.dhl.jibei.ui.schedule.ScheduleFragment;
import com.hi.dhl.jibei.ui.storage.StorageFragment;

import java.util.Map;

public class ARouter$$Group$$jibei implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps its mixed case, while the path passed to RouteMeta.build is the same string
    // in lowercase; for example, "/jibei/fragment/addSchedule" is stored with the path
    // "/jibei/fragment/addschedule". All nine entries pass "jibei" as the group, which matches the
    // name under which the root class registers this group, and pass the same trailing values:
    // null, -1 and Integer.MIN_VALUE.
    atlas.put("/jibei/fragment/addSchedule", RouteMeta.build(RouteType.FRAGMENT, ScheduleAddFragment.class, "/jibei/fragment/addschedule", "jibei", null, -1, Integer.MIN_VALUE));
    atlas.put("/jibei/fragment/detailsSchedule", RouteMeta.build(RouteType.FRAGMENT, ScheduleDetailsFragment.class, "/jibei/fragment/detailsschedule", "jibei", null, -1, Integer.MIN_VALUE));
    atlas.put("/jibei/fragment/eventCount", RouteMeta.build(RouteType.FRAGMENT, EventCountFragment.class, "/jibei/fragment/eventcount", "jibei", null, -1, Integer.MIN_VALUE));
    atlas.put("/jibei/fragment/helper", RouteMeta.build(RouteType.FRAGMENT, HelperFragment.class, "/jibei/fragment/helper", "jibei", null, -1, Integer.MIN_VALUE));
    atlas.put("/jibei/fragment/home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/jibei/fragment/home", "jibei", null, -1, Integer.MIN_VALUE));
    atlas.put("/jibei/fragment/lableAddManger", RouteMeta.build(RouteType.FRAGMENT, LableMangerAddFragment.class, "/jibei/fragment/lableaddmanger", "jibei", null, -1, Integer.MIN_VALUE));
    atlas.put("/jibei/fragment/lableManger", RouteMeta.build(RouteType.FRAGMENT, LableMangerFragment.class, "/jibei/fragment/lablemanger", "jibei", null, -1, Integer.MIN_VALUE));
    atlas.put("/jibei/fragment/schedule", RouteMeta.build(RouteType.FRAGMENT, ScheduleFragment.class, "/jibei/fragment/schedule", "jibei", null, -1, Integer.MIN_VALUE));
    atlas.put("/jibei/fragment/storgaeFragment", RouteMeta.build(RouteType.FRAGMENT, StorageFragment.class, "/jibei/fragment/storgaefragment", "jibei", null, -1, Integer.MIN_VALUE));
  }
}
