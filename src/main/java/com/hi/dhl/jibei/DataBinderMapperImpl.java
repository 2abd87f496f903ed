/*
 * Resolves Android data binding objects for this module's layouts: given an inflated root view and
 * a layout resource id, it picks the matching binding class and constructs it. A resource id is
 * first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * is then checked against that layout's exact tag string before the binding is built. The reverse
 * tag-to-resource-id table and the variable id-to-name table live in nested holder classes that
 * fill themselves on first use. Layouts not listed here yield null or 0, and collectDependencies
 * names two other mappers where such lookups can also be tried.
 */
package com.hi.dhl.jibei;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hi.dhl.jibei.databinding.ActivityMainBindingImpl;
import com.hi.dhl.jibei.databinding.ActivityScheduleCategoryBindingImpl;
import com.hi.dhl.jibei.databinding.FragmentAboutBindingImpl;
import com.hi.dhl.jibei.databinding.FragmentCountBindingImpl;
import com.hi.dhl.jibei.databinding.FragmentDayTemplateBindingImpl;
import com.hi.dhl.jibei.databinding.FragmentHelperBindingImpl;
import com.hi.dhl.jibei.databinding.FragmentHomeBindingImpl;
import com.hi.dhl.jibei.databinding.FragmentLableMangerAddBindingImpl;
import com.hi.dhl.jibei.databinding.FragmentLableMangerBindingImpl;
import com.hi.dhl.jibei.databinding.HelperRecycleItemBindingImpl;
import com.hi.dhl.jibei.databinding.HomeTimeScheduleHeaderItemBindingImpl;
import com.hi.dhl.jibei.databinding.LableMangerAddRecyclerItemBindingImpl;
import com.hi.dhl.jibei.databinding.LableMangerAddRecyclerItemHeaderBindingImpl;
import com.hi.dhl.jibei.databinding.LayoutCalendarScheduleBindingImpl;
import com.hi.dhl.jibei.databinding.LayoutEventCountAdapterItemBindingImpl;
import com.hi.dhl.jibei.databinding.LayoutLableMangerRecyclerAdapterItemBindingImpl;
import com.hi.dhl.jibei.databinding.LayoutLableRecyclerAdapterItemBindingImpl;
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterItemBindingImpl;
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterMoreItem2BindingImpl;
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterMoreItem3BindingImpl;
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterMoreItem4BindingImpl;
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterMoreItemBindingImpl;
import com.hi.dhl.jibei.databinding.RecycleItemCategoryListBindingImpl;
import com.hi.dhl.jibei.databinding.RecyclerItemTime24HourBindingImpl;
import com.hi.dhl.jibei.databinding.RecyclerItemTimeBlockBindingImpl;
import com.hi.dhl.jibei.databinding.ScheduleActivityBindingImpl;
import com.hi.dhl.jibei.databinding.ScheduleAddFragmentBindingImpl;
import com.hi.dhl.jibei.databinding.ScheduleCategoryMoreRecycleItemBindingImpl;
import com.hi.dhl.jibei.databinding.ScheduleCategoryRecycleItemBindingImpl;
import com.hi.dhl.jibei.databinding.ScheduleDeatilsProgrsssBindingImpl;
import com.hi.dhl.jibei.databinding.ScheduleDetailsFragmentBindingImpl;
import com.hi.dhl.jibei.databinding.ScheduleFragmentBindingImpl;
import com.hi.dhl.jibei.databinding.ScheduleHeaderRecycleItemBindingImpl;
import com.hi.dhl.jibei.databinding.ScheduleRecycleItemBindingImpl;
import com.hi.dhl.jibei.databinding.ScheduleSelectCategoryDialogBindingImpl;
import com.hi.dhl.jibei.databinding.ScheduleSelectCategoryNameDialogBindingImpl;
import com.hi.dhl.jibei.databinding.ScheduleSelectDateDialogBindingImpl;
import com.hi.dhl.jibei.databinding.StorageFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run densely from 1 to 38. The value 0 is never used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder relies on that to tell
   * unknown layouts apart from known ones. Each constant must be unique and must appear both in
   * the static block below and in the switch in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSCHEDULECATEGORY = 2;

  private static final int LAYOUT_FRAGMENTABOUT = 3;

  private static final int LAYOUT_FRAGMENTCOUNT = 4;

  private static final int LAYOUT_FRAGMENTDAYTEMPLATE = 5;

  private static final int LAYOUT_FRAGMENTHELPER = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTLABLEMANGER = 8;

  private static final int LAYOUT_FRAGMENTLABLEMANGERADD = 9;

  private static final int LAYOUT_HELPERRECYCLEITEM = 10;

  private static final int LAYOUT_HOMETIMESCHEDULEHEADERITEM = 11;

  private static final int LAYOUT_LABLEMANGERADDRECYCLERITEM = 12;

  private static final int LAYOUT_LABLEMANGERADDRECYCLERITEMHEADER = 13;

  private static final int LAYOUT_LAYOUTCALENDARSCHEDULE = 14;

  private static final int LAYOUT_LAYOUTEVENTCOUNTADAPTERITEM = 15;

  private static final int LAYOUT_LAYOUTLABLEMANGERRECYCLERADAPTERITEM = 16;

  private static final int LAYOUT_LAYOUTLABLERECYCLERADAPTERITEM = 17;

  /**
   * Values follow the alphabetical order of the layout names, so layout_recycler_adapter_item (18)
   * sorts before the more_item layouts that follow it.
   */
  private static final int LAYOUT_LAYOUTRECYCLERADAPTERITEM = 18;

  /**
   * The more_item layout without a digit and more_item2 to more_item4 are four distinct layouts
   * with four distinct values, 19 through 22.
   */
  private static final int LAYOUT_LAYOUTRECYCLERADAPTERMOREITEM = 19;

  private static final int LAYOUT_LAYOUTRECYCLERADAPTERMOREITEM2 = 20;

  private static final int LAYOUT_LAYOUTRECYCLERADAPTERMOREITEM3 = 21;

  private static final int LAYOUT_LAYOUTRECYCLERADAPTERMOREITEM4 = 22;

  private static final int LAYOUT_RECYCLEITEMCATEGORYLIST = 23;

  /**
   * The 24 in this name belongs to the layout name recycler_item_time_24_hour; the value 24 here
   * is only its place in the alphabetical run.
   */
  private static final int LAYOUT_RECYCLERITEMTIME24HOUR = 24;

  private static final int LAYOUT_RECYCLERITEMTIMEBLOCK = 25;

  private static final int LAYOUT_SCHEDULEACTIVITY = 26;

  private static final int LAYOUT_SCHEDULEADDFRAGMENT = 27;

  private static final int LAYOUT_SCHEDULECATEGORYMORERECYCLEITEM = 28;

  private static final int LAYOUT_SCHEDULECATEGORYRECYCLEITEM = 29;

  private static final int LAYOUT_SCHEDULEDEATILSPROGRSSS = 30;

  private static final int LAYOUT_SCHEDULEDETAILSFRAGMENT = 31;

  private static final int LAYOUT_SCHEDULEFRAGMENT = 32;

  private static final int LAYOUT_SCHEDULEHEADERRECYCLEITEM = 33;

  private static final int LAYOUT_SCHEDULERECYCLEITEM = 34;

  private static final int LAYOUT_SCHEDULESELECTCATEGORYDIALOG = 35;

  private static final int LAYOUT_SCHEDULESELECTCATEGORYNAMEDIALOG = 36;

  private static final int LAYOUT_SCHEDULESELECTDATEDIALOG = 37;

  /**
   * 38 is both the highest value and the number of layouts, which is why the lookup tables are
   * created with capacity 38.
   */
  private static final int LAYOUT_STORAGEFRAGMENT = 38;

  /**
   * Maps each R.layout resource id of this module to its local constant. It is filled once during
   * class initialisation and only read afterwards. Keys are arbitrary resource ids, so a
   * SparseIntArray keyed by them is used instead of an indexed array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Every layout handled in getDataBinder needs a put here. A layout missing from this block
    // makes the lookup return 0, so getDataBinder returns null without ever reaching its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.activity_schedule_category, LAYOUT_ACTIVITYSCHEDULECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.fragment_count, LAYOUT_FRAGMENTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.fragment_day_template, LAYOUT_FRAGMENTDAYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.fragment_helper, LAYOUT_FRAGMENTHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.fragment_lable_manger, LAYOUT_FRAGMENTLABLEMANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.fragment_lable_manger_add, LAYOUT_FRAGMENTLABLEMANGERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.helper_recycle_item, LAYOUT_HELPERRECYCLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.home_time_schedule_header_item, LAYOUT_HOMETIMESCHEDULEHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.lable_manger_add_recycler_item, LAYOUT_LABLEMANGERADDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.lable_manger_add_recycler_item_header, LAYOUT_LABLEMANGERADDRECYCLERITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.layout_calendar_schedule, LAYOUT_LAYOUTCALENDARSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.layout_event_count_adapter_item, LAYOUT_LAYOUTEVENTCOUNTADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.layout_lable_manger_recycler_adapter_item, LAYOUT_LAYOUTLABLEMANGERRECYCLERADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.layout_lable_recycler_adapter_item, LAYOUT_LAYOUTLABLERECYCLERADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.layout_recycler_adapter_item, LAYOUT_LAYOUTRECYCLERADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.layout_recycler_adapter_more_item, LAYOUT_LAYOUTRECYCLERADAPTERMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.layout_recycler_adapter_more_item2, LAYOUT_LAYOUTRECYCLERADAPTERMOREITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.layout_recycler_adapter_more_item3, LAYOUT_LAYOUTRECYCLERADAPTERMOREITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.layout_recycler_adapter_more_item4, LAYOUT_LAYOUTRECYCLERADAPTERMOREITEM4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.recycle_item_category_list, LAYOUT_RECYCLEITEMCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.recycler_item_time_24_hour, LAYOUT_RECYCLERITEMTIME24HOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.recycler_item_time_block, LAYOUT_RECYCLERITEMTIMEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.schedule_activity, LAYOUT_SCHEDULEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.schedule_add_fragment, LAYOUT_SCHEDULEADDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.schedule_category_more_recycle_item, LAYOUT_SCHEDULECATEGORYMORERECYCLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.schedule_category_recycle_item, LAYOUT_SCHEDULECATEGORYRECYCLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.schedule_deatils_progrsss, LAYOUT_SCHEDULEDEATILSPROGRSSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.schedule_details_fragment, LAYOUT_SCHEDULEDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.schedule_fragment, LAYOUT_SCHEDULEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.schedule_header_recycle_item, LAYOUT_SCHEDULEHEADERRECYCLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.schedule_recycle_item, LAYOUT_SCHEDULERECYCLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.schedule_select_category_dialog, LAYOUT_SCHEDULESELECTCATEGORYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.schedule_select_category_name_dialog, LAYOUT_SCHEDULESELECTCATEGORYNAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.schedule_select_date_dialog, LAYOUT_SCHEDULESELECTDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hi.dhl.jibei.R.layout.storage_fragment, LAYOUT_STORAGEFRAGMENT);
  }

  /**
   * Returns the mappers of the data binding base adapters library and of the jutils module, so
   * binding lookups that this class answers with null or 0 can be tried there as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with capacity for exactly the two mappers is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hi.dhl.jutils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. Only a positive local constant
   * proceeds, so a layout from another module or an unknown id falls through to return null. The
   * root view must then carry the exact tag string for its layout; otherwise an exception is
   * thrown rather than a mismatched binding being returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, and the check below treats 0 as a layout that
    // is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module. For a known
      // layout, a view without any tag is an error, not a reason to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<name>_0" and then constructs that layout's
      // binding. For example, R.layout.fragment_home maps to 7, and a root tagged
      // "layout/fragment_home_0" gets a FragmentHomeBindingImpl. Any other tag, such as
      // "layout/fragment_home_1", throws IllegalArgumentException naming fragment_home and the
      // received tag. The switch covers all 38 constants, so a positive lookup never reaches the
      // final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The literal is the receiver of equals. A tag that is not a String, or is a different
          // String, therefore fails the test and reaches the throw instead of causing a
          // ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, so a wrongly tagged or wrongly inflated view
          // can be identified from the exception alone.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULECATEGORY: {
          if ("layout/activity_schedule_category_0".equals(tag)) {
            return new ActivityScheduleCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNT: {
          if ("layout/fragment_count_0".equals(tag)) {
            return new FragmentCountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYTEMPLATE: {
          if ("layout/fragment_day_template_0".equals(tag)) {
            return new FragmentDayTemplateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPER: {
          if ("layout/fragment_helper_0".equals(tag)) {
            return new FragmentHelperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLABLEMANGER: {
          if ("layout/fragment_lable_manger_0".equals(tag)) {
            return new FragmentLableMangerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lable_manger is invalid. Received: " + tag);
        }
        // fragment_lable_manger and fragment_lable_manger_add are separate cases. Each tag is
        // compared in full, so the shorter tag never matches the longer layout, nor the reverse.
        case  LAYOUT_FRAGMENTLABLEMANGERADD: {
          if ("layout/fragment_lable_manger_add_0".equals(tag)) {
            return new FragmentLableMangerAddBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lable_manger_add is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPERRECYCLEITEM: {
          if ("layout/helper_recycle_item_0".equals(tag)) {
            return new HelperRecycleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for helper_recycle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETIMESCHEDULEHEADERITEM: {
          if ("layout/home_time_schedule_header_item_0".equals(tag)) {
            return new HomeTimeScheduleHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_time_schedule_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LABLEMANGERADDRECYCLERITEM: {
          if ("layout/lable_manger_add_recycler_item_0".equals(tag)) {
            return new LableMangerAddRecyclerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lable_manger_add_recycler_item is invalid. Received: " + tag);
        }
        // This tag differs from the one for lable_manger_add_recycler_item only by its trailing
        // part, and comparing whole strings keeps the two apart.
        case  LAYOUT_LABLEMANGERADDRECYCLERITEMHEADER: {
          if ("layout/lable_manger_add_recycler_item_header_0".equals(tag)) {
            return new LableMangerAddRecyclerItemHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lable_manger_add_recycler_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALENDARSCHEDULE: {
          if ("layout/layout_calendar_schedule_0".equals(tag)) {
            return new LayoutCalendarScheduleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_calendar_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEVENTCOUNTADAPTERITEM: {
          if ("layout/layout_event_count_adapter_item_0".equals(tag)) {
            return new LayoutEventCountAdapterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_count_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLABLEMANGERRECYCLERADAPTERITEM: {
          if ("layout/layout_lable_manger_recycler_adapter_item_0".equals(tag)) {
            return new LayoutLableMangerRecyclerAdapterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_lable_manger_recycler_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLABLERECYCLERADAPTERITEM: {
          if ("layout/layout_lable_recycler_adapter_item_0".equals(tag)) {
            return new LayoutLableRecyclerAdapterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_lable_recycler_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERADAPTERITEM: {
          if ("layout/layout_recycler_adapter_item_0".equals(tag)) {
            return new LayoutRecyclerAdapterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERADAPTERMOREITEM: {
          if ("layout/layout_recycler_adapter_more_item_0".equals(tag)) {
            return new LayoutRecyclerAdapterMoreItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_adapter_more_item is invalid. Received: " + tag);
        }
        // The tag ends in item2_0: the 2 is part of the layout name and _0 follows it, so the tag
        // of the more_item layout without a digit cannot match here.
        case  LAYOUT_LAYOUTRECYCLERADAPTERMOREITEM2: {
          if ("layout/layout_recycler_adapter_more_item2_0".equals(tag)) {
            return new LayoutRecyclerAdapterMoreItem2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_adapter_more_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERADAPTERMOREITEM3: {
          if ("layout/layout_recycler_adapter_more_item3_0".equals(tag)) {
            return new LayoutRecyclerAdapterMoreItem3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_adapter_more_item3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERADAPTERMOREITEM4: {
          if ("layout/layout_recycler_adapter_more_item4_0".equals(tag)) {
            return new LayoutRecyclerAdapterMoreItem4BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_adapter_more_item4 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMCATEGORYLIST: {
          if ("layout/recycle_item_category_list_0".equals(tag)) {
            return new RecycleItemCategoryListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_category_list is invalid. Received: " + tag);
        }
        // The expected tag keeps the layout name as is, digits included, followed by _0.
        case  LAYOUT_RECYCLERITEMTIME24HOUR: {
          if ("layout/recycler_item_time_24_hour_0".equals(tag)) {
            return new RecyclerItemTime24HourBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_time_24_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMTIMEBLOCK: {
          if ("layout/recycler_item_time_block_0".equals(tag)) {
            return new RecyclerItemTimeBlockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_time_block is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEACTIVITY: {
          if ("layout/schedule_activity_0".equals(tag)) {
            return new ScheduleActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEADDFRAGMENT: {
          if ("layout/schedule_add_fragment_0".equals(tag)) {
            return new ScheduleAddFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_add_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULECATEGORYMORERECYCLEITEM: {
          if ("layout/schedule_category_more_recycle_item_0".equals(tag)) {
            return new ScheduleCategoryMoreRecycleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_category_more_recycle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULECATEGORYRECYCLEITEM: {
          if ("layout/schedule_category_recycle_item_0".equals(tag)) {
            return new ScheduleCategoryRecycleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_category_recycle_item is invalid. Received: " + tag);
        }
        // The spelling in this tag must match the layout name character for character. Changing it
        // on only one side would make every inflation of this layout throw.
        case  LAYOUT_SCHEDULEDEATILSPROGRSSS: {
          if ("layout/schedule_deatils_progrsss_0".equals(tag)) {
            return new ScheduleDeatilsProgrsssBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_deatils_progrsss is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEDETAILSFRAGMENT: {
          if ("layout/schedule_details_fragment_0".equals(tag)) {
            return new ScheduleDetailsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEFRAGMENT: {
          if ("layout/schedule_fragment_0".equals(tag)) {
            return new ScheduleFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEHEADERRECYCLEITEM: {
          if ("layout/schedule_header_recycle_item_0".equals(tag)) {
            return new ScheduleHeaderRecycleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_header_recycle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULERECYCLEITEM: {
          if ("layout/schedule_recycle_item_0".equals(tag)) {
            return new ScheduleRecycleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_recycle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULESELECTCATEGORYDIALOG: {
          if ("layout/schedule_select_category_dialog_0".equals(tag)) {
            return new ScheduleSelectCategoryDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_select_category_dialog is invalid. Received: " + tag);
        }
        // This layout shares a prefix with schedule_select_category_dialog but has its own
        // constant, 36, its own tag and its own binding class.
        case  LAYOUT_SCHEDULESELECTCATEGORYNAMEDIALOG: {
          if ("layout/schedule_select_category_name_dialog_0".equals(tag)) {
            return new ScheduleSelectCategoryNameDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_select_category_name_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULESELECTDATEDIALOG: {
          if ("layout/schedule_select_date_dialog_0".equals(tag)) {
            return new ScheduleSelectDateDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for schedule_select_date_dialog is invalid. Received: " + tag);
        }
        // Last of the 38 cases. A new layout needs a constant, a put in INTERNAL_LAYOUT_ID_LOOKUP,
        // a case here and an entry in LayoutIdLookup, all using the same layout name.
        case  LAYOUT_STORAGEFRAGMENT: {
          if ("layout/storage_fragment_0".equals(tag)) {
            return new StorageFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for storage_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every one of the 38 cases either returns or
    // throws.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views. A null or empty array returns null
   * before any lookup. For a layout of this module the first view's tag must be present or a
   * RuntimeException is thrown. The switch has no cases, so after that check the method returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 means the layout is not one of this
    // module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of the other roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root view tag back to its R.layout resource id through LayoutIdLookup; a null tag, or
   * one not in the table, gives 0. For example, "layout/storage_fragment_0" gives
   * R.layout.storage_fragment, while "layout/storage_fragment_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result is kept boxed so a miss shows up as null, since unboxing it directly would throw
    // NullPointerException for an unknown tag. The first access here also triggers LayoutIdLookup
    // to fill its table.
    Integer layoutId = LayoutIdLookup.layoutTagToId.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  /**
   * Returns the variable name for a binding variable id from BrNameLookup. Ids 0 through 20 are
   * present, and SparseArray.get returns null for any other id, such as 21 or -1.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrNameLookup.brIdToName.get(localId);
  }

  /**
   * Holder class whose table is filled in its own static initialiser. The JVM runs that
   * initialiser on first use of the class, so the names are built only when convertBrIdToString is
   * first called.
   */
  private static class BrNameLookup {
    /**
     * Capacity 21 matches the 21 ids put below, 0 through 20.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(21);

    static {
      // Id 0 is paired with "_all". The other names are listed in alphabetical order at ids 1 to
      // 20, so each id is that name's position in the list.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "adapter");
      brIdToName.put(2, "dataItem");
      brIdToName.put(3, "eventCountItem");
      brIdToName.put(4, "eventCountViewModel");
      brIdToName.put(5, "eventDataItem");
      brIdToName.put(6, "eventViewModel");
      brIdToName.put(7, "helperItem");
      brIdToName.put(8, "lableAdapterBinding");
      brIdToName.put(9, "lableDataItem");
      brIdToName.put(10, "lableItem");
      brIdToName.put(11, "lableViewModel");
      brIdToName.put(12, "mCategoryModel");
      brIdToName.put(13, "mLableVm");
      brIdToName.put(14, "mScheduleModel");
      brIdToName.put(15, "mTimeEventVm");
      brIdToName.put(16, "onNavigationItemSelectedListener");
      // Names are returned exactly as stored, so this spelling is what convertBrIdToString gives
      // for id 17.
      brIdToName.put(17, "timeBlockodel");
      brIdToName.put(18, "view");
      brIdToName.put(19, "viewHolderAdapter");
      brIdToName.put(20, "viewModel");
    }
  }

  /**
   * Reverse table from root view tag to R.layout id, used only by getLayoutId and, like
   * BrNameLookup, filled on first use of the class. Its keys must be the same strings that the
   * switch in getDataBinder compares against; otherwise a tag could resolve here yet be rejected
   * there.
   */
  private static class LayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, an initial capacity of 38 rounds up to a table
     * of 64 slots with a resize threshold of 48, so all 38 entries fit without rehashing.
     */
    static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(38);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same form checked in
      // getDataBinder. The value is the resource id, not the local constant from
      // INTERNAL_LAYOUT_ID_LOOKUP.
      layoutTagToId.put("layout/activity_main_0", com.hi.dhl.jibei.R.layout.activity_main);
      layoutTagToId.put("layout/activity_schedule_category_0", com.hi.dhl.jibei.R.layout.activity_schedule_category);
      layoutTagToId.put("layout/fragment_about_0", com.hi.dhl.jibei.R.layout.fragment_about);
      layoutTagToId.put("layout/fragment_count_0", com.hi.dhl.jibei.R.layout.fragment_count);
      layoutTagToId.put("layout/fragment_day_template_0", com.hi.dhl.jibei.R.layout.fragment_day_template);
      layoutTagToId.put("layout/fragment_helper_0", com.hi.dhl.jibei.R.layout.fragment_helper);
      layoutTagToId.put("layout/fragment_home_0", com.hi.dhl.jibei.R.layout.fragment_home);
      layoutTagToId.put("layout/fragment_lable_manger_0", com.hi.dhl.jibei.R.layout.fragment_lable_manger);
      layoutTagToId.put("layout/fragment_lable_manger_add_0", com.hi.dhl.jibei.R.layout.fragment_lable_manger_add);
      layoutTagToId.put("layout/helper_recycle_item_0", com.hi.dhl.jibei.R.layout.helper_recycle_item);
      layoutTagToId.put("layout/home_time_schedule_header_item_0", com.hi.dhl.jibei.R.layout.home_time_schedule_header_item);
      layoutTagToId.put("layout/lable_manger_add_recycler_item_0", com.hi.dhl.jibei.R.layout.lable_manger_add_recycler_item);
      layoutTagToId.put("layout/lable_manger_add_recycler_item_header_0", com.hi.dhl.jibei.R.layout.lable_manger_add_recycler_item_header);
      layoutTagToId.put("layout/layout_calendar_schedule_0", com.hi.dhl.jibei.R.layout.layout_calendar_schedule);
      layoutTagToId.put("layout/layout_event_count_adapter_item_0", com.hi.dhl.jibei.R.layout.layout_event_count_adapter_item);
      layoutTagToId.put("layout/layout_lable_manger_recycler_adapter_item_0", com.hi.dhl.jibei.R.layout.layout_lable_manger_recycler_adapter_item);
      layoutTagToId.put("layout/layout_lable_recycler_adapter_item_0", com.hi.dhl.jibei.R.layout.layout_lable_recycler_adapter_item);
      layoutTagToId.put("layout/layout_recycler_adapter_item_0", com.hi.dhl.jibei.R.layout.layout_recycler_adapter_item);
      layoutTagToId.put("layout/layout_recycler_adapter_more_item_0", com.hi.dhl.jibei.R.layout.layout_recycler_adapter_more_item);
      layoutTagToId.put("layout/layout_recycler_adapter_more_item2_0", com.hi.dhl.jibei.R.layout.layout_recycler_adapter_more_item2);
      layoutTagToId.put("layout/layout_recycler_adapter_more_item3_0", com.hi.dhl.jibei.R.layout.layout_recycler_adapter_more_item3);
      layoutTagToId.put("layout/layout_recycler_adapter_more_item4_0", com.hi.dhl.jibei.R.layout.layout_recycler_adapter_more_item4);
      layoutTagToId.put("layout/recycle_item_category_list_0", com.hi.dhl.jibei.R.layout.recycle_item_category_list);
      layoutTagToId.put("layout/recycler_item_time_24_hour_0", com.hi.dhl.jibei.R.layout.recycler_item_time_24_hour);
      layoutTagToId.put("layout/recycler_item_time_block_0", com.hi.dhl.jibei.R.layout.recycler_item_time_block);
      layoutTagToId.put("layout/schedule_activity_0", com.hi.dhl.jibei.R.layout.schedule_activity);
      layoutTagToId.put("layout/schedule_add_fragment_0", com.hi.dhl.jibei.R.layout.schedule_add_fragment);
      layoutTagToId.put("layout/schedule_category_more_recycle_item_0", com.hi.dhl.jibei.R.layout.schedule_category_more_recycle_item);
      layoutTagToId.put("layout/schedule_category_recycle_item_0", com.hi.dhl.jibei.R.layout.schedule_category_recycle_item);
      layoutTagToId.put("layout/schedule_deatils_progrsss_0", com.hi.dhl.jibei.R.layout.schedule_deatils_progrsss);
      layoutTagToId.put("layout/schedule_details_fragment_0", com.hi.dhl.jibei.R.layout.schedule_details_fragment);
      layoutTagToId.put("layout/schedule_fragment_0", com.hi.dhl.jibei.R.layout.schedule_fragment);
      layoutTagToId.put("layout/schedule_header_recycle_item_0", com.hi.dhl.jibei.R.layout.schedule_header_recycle_item);
      layoutTagToId.put("layout/schedule_recycle_item_0", com.hi.dhl.jibei.R.layout.schedule_recycle_item);
      layoutTagToId.put("layout/schedule_select_category_dialog_0", com.hi.dhl.jibei.R.layout.schedule_select_category_dialog);
      layoutTagToId.put("layout/schedule_select_category_name_dialog_0", com.hi.dhl.jibei.R.layout.schedule_select_category_name_dialog);
      layoutTagToId.put("layout/schedule_select_date_dialog_0", com.hi.dhl.jibei.R.layout.schedule_select_date_dialog);
      // Last of the 38 entries. Adding a layout here without its constant, put and switch case
      // lets getLayoutId find it while getDataBinder still returns null for it.
      layoutTagToId.put("layout/storage_fragment_0", com.hi.dhl.jibei.R.layout.storage_fragment);
    }
  }
}
