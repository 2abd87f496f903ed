/*
 * Puts one entry into the given map, linking the group name "jibei" to the class whose loadInto
 * fills that group's fragment routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("jibei", ARouter$$Group$$jibei.class);
  }
}
