/*
 * Turns Android layout resource ids and root-view tag strings into data-binding objects for forty
 * layouts. A static SparseIntArray maps each R.layout id to a dense local number from 1 to 40.
 * getDataBinder switches on that number, checks that the root view's tag is the matching
 * "layout/<name>_0" string, and constructs the binding class for that layout. getLayoutId goes the
 * other way, from a tag string back to an R.layout id, through a HashMap kept in a nested holder
 * class, and convertBrIdToString reads a one-entry table. Unknown ids or tags give null or 0
 * rather than an exception, but the single-view getDataBinder throws when a known layout's view
 * has a missing or mismatched tag.
 */
package vn.talrolor.tcomics;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.talrolor.tcomics.databinding.ActivityAnimeReadBindingImpl;
import vn.talrolor.tcomics.databinding.ActivityAnimeReatedBindingImpl;
import vn.talrolor.tcomics.databinding.ActivityBaseBindingImpl;
import vn.talrolor.tcomics.databinding.ActivityDetailsBindingImpl;
import vn.talrolor.tcomics.databinding.ActivityDetailsEnglishBindingImpl;
import vn.talrolor.tcomics.databinding.ActivityLanguageBindingImpl;
import vn.talrolor.tcomics.databinding.ActivityMainBindingImpl;
import vn.talrolor.tcomics.databinding.ActivityNotifyBindingImpl;
import vn.talrolor.tcomics.databinding.ActivityNovelBindingImpl;
import vn.talrolor.tcomics.databinding.ActivityReadLargeImageBindingImpl;
import vn.talrolor.tcomics.databinding.ActivityReadNewHorizontalBindingImpl;
import vn.talrolor.tcomics.databinding.ActivityReadsNewBindingImpl;
import vn.talrolor.tcomics.databinding.ActivityReadsTextBindingImpl;
import vn.talrolor.tcomics.databinding.ActivitySplashBindingImpl;
import vn.talrolor.tcomics.databinding.BottomSheetSettingLayoutBindingImpl;
import vn.talrolor.tcomics.databinding.FragmentAboutBindingImpl;
import vn.talrolor.tcomics.databinding.FragmentAnimeDownloadedBindingImpl;
import vn.talrolor.tcomics.databinding.FragmentMainBindingImpl;
import vn.talrolor.tcomics.databinding.FragmentSearchBindingImpl;
import vn.talrolor.tcomics.databinding.FragmentSearchNovelBindingImpl;
import vn.talrolor.tcomics.databinding.ItemAboutBindingImpl;
import vn.talrolor.tcomics.databinding.ItemAdsBannerBindingImpl;
import vn.talrolor.tcomics.databinding.ItemAnimeReadedBindingImpl;
import vn.talrolor.tcomics.databinding.ItemCrawlerAdapterBindingImpl;
import vn.talrolor.tcomics.databinding.ItemDetailsChapterBindingImpl;
import vn.talrolor.tcomics.databinding.ItemDetailsHeaderBindingImpl;
import vn.talrolor.tcomics.databinding.ItemDetailsTitleChapterBindingImpl;
import vn.talrolor.tcomics.databinding.ItemDownloadAdapterBindingImpl;
import vn.talrolor.tcomics.databinding.ItemFloatFollowButtonBindingImpl;
import vn.talrolor.tcomics.databinding.ItemFontBindingImpl;
import vn.talrolor.tcomics.databinding.ItemFooterBindingImpl;
import vn.talrolor.tcomics.databinding.ItemGayAdapterBindingImpl;
import vn.talrolor.tcomics.databinding.ItemHomeNewchapterBindingImpl;
import vn.talrolor.tcomics.databinding.ItemNoAdsBindingImpl;
import vn.talrolor.tcomics.databinding.ItemReadsBindingImpl;
import vn.talrolor.tcomics.databinding.ItemReadsHorizontalBindingImpl;
import vn.talrolor.tcomics.databinding.ItemReadsLargeImageBindingImpl;
import vn.talrolor.tcomics.databinding.ItemSearchBindingImpl;
import vn.talrolor.tcomics.databinding.ItemToolbarBindingImpl;
import vn.talrolor.tcomics.databinding.ItemTypeBindingImpl;

/**
 * All state lives in static tables filled once when the class or its nested holders load, so
 * instances hold no fields of their own and every instance reads the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder reads 0 as "not one of this mapper's layouts", so no constant here may ever
   * be 0.
   */
  private static final int LAYOUT_ACTIVITYANIMEREAD = 1;

  private static final int LAYOUT_ACTIVITYANIMEREATED = 2;
  private static final int LAYOUT_ACTIVITYBASE = 3;
  private static final int LAYOUT_ACTIVITYDETAILS = 4;
  private static final int LAYOUT_ACTIVITYDETAILSENGLISH = 5;
  private static final int LAYOUT_ACTIVITYLANGUAGE = 6;
  private static final int LAYOUT_ACTIVITYMAIN = 7;
  private static final int LAYOUT_ACTIVITYNOTIFY = 8;
  private static final int LAYOUT_ACTIVITYNOVEL = 9;
  private static final int LAYOUT_ACTIVITYREADLARGEIMAGE = 10;
  private static final int LAYOUT_ACTIVITYREADNEWHORIZONTAL = 11;
  private static final int LAYOUT_ACTIVITYREADSNEW = 12;
  private static final int LAYOUT_ACTIVITYREADSTEXT = 13;
  private static final int LAYOUT_ACTIVITYSPLASH = 14;
  private static final int LAYOUT_BOTTOMSHEETSETTINGLAYOUT = 15;
  private static final int LAYOUT_FRAGMENTABOUT = 16;
  private static final int LAYOUT_FRAGMENTANIMEDOWNLOADED = 17;
  private static final int LAYOUT_FRAGMENTMAIN = 18;
  private static final int LAYOUT_FRAGMENTSEARCH = 19;
  private static final int LAYOUT_FRAGMENTSEARCHNOVEL = 20;
  private static final int LAYOUT_ITEMABOUT = 21;
  private static final int LAYOUT_ITEMADSBANNER = 22;
  private static final int LAYOUT_ITEMANIMEREADED = 23;
  private static final int LAYOUT_ITEMCRAWLERADAPTER = 24;
  private static final int LAYOUT_ITEMDETAILSCHAPTER = 25;
  private static final int LAYOUT_ITEMDETAILSHEADER = 26;
  private static final int LAYOUT_ITEMDETAILSTITLECHAPTER = 27;
  private static final int LAYOUT_ITEMDOWNLOADADAPTER = 28;
  private static final int LAYOUT_ITEMFLOATFOLLOWBUTTON = 29;
  private static final int LAYOUT_ITEMFONT = 30;
  private static final int LAYOUT_ITEMFOOTER = 31;
  private static final int LAYOUT_ITEMGAYADAPTER = 32;
  private static final int LAYOUT_ITEMHOMENEWCHAPTER = 33;
  private static final int LAYOUT_ITEMNOADS = 34;
  private static final int LAYOUT_ITEMREADS = 35;
  private static final int LAYOUT_ITEMREADSHORIZONTAL = 36;
  private static final int LAYOUT_ITEMREADSLARGEIMAGE = 37;
  private static final int LAYOUT_ITEMSEARCH = 38;
  private static final int LAYOUT_ITEMTOOLBAR = 39;
  /**
   * The numbers run without gaps from 1 to 40, one per layout. A new layout needs a new constant,
   * a put in the static block below, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup, or one of those paths will miss it.
   */
  private static final int LAYOUT_ITEMTYPE = 40;

  /**
   * Keyed by R.layout resource id, valued by the local constants above. The initial capacity of 40
   * matches the number of puts, so the array never has to grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // R.layout ids are large, sparse resource integers, so each one is translated here into a
    // small local number that the switch in getDataBinder can use. For example, R.layout.item_font
    // is stored against 30, and a later lookup of that resource id returns 30.
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.activity_anime_read, LAYOUT_ACTIVITYANIMEREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.activity_anime_reated, LAYOUT_ACTIVITYANIMEREATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.activity_details_english, LAYOUT_ACTIVITYDETAILSENGLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.activity_notify, LAYOUT_ACTIVITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.activity_novel, LAYOUT_ACTIVITYNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.activity_read_large_image, LAYOUT_ACTIVITYREADLARGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.activity_read_new_horizontal, LAYOUT_ACTIVITYREADNEWHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.activity_reads_new, LAYOUT_ACTIVITYREADSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.activity_reads_text, LAYOUT_ACTIVITYREADSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.bottom_sheet_setting_layout, LAYOUT_BOTTOMSHEETSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.fragment_anime_downloaded, LAYOUT_FRAGMENTANIMEDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.fragment_search_novel, LAYOUT_FRAGMENTSEARCHNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_about, LAYOUT_ITEMABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_ads_banner, LAYOUT_ITEMADSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_anime_readed, LAYOUT_ITEMANIMEREADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_crawler_adapter, LAYOUT_ITEMCRAWLERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_details_chapter, LAYOUT_ITEMDETAILSCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_details_header, LAYOUT_ITEMDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_details_title_chapter, LAYOUT_ITEMDETAILSTITLECHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_download_adapter, LAYOUT_ITEMDOWNLOADADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_float_follow_button, LAYOUT_ITEMFLOATFOLLOWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_font, LAYOUT_ITEMFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_footer, LAYOUT_ITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_gay_adapter, LAYOUT_ITEMGAYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_home_newchapter, LAYOUT_ITEMHOMENEWCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_no_ads, LAYOUT_ITEMNOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_reads, LAYOUT_ITEMREADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_reads_horizontal, LAYOUT_ITEMREADSHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_reads_large_image, LAYOUT_ITEMREADSLARGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_toolbar, LAYOUT_ITEMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.talrolor.tcomics.R.layout.item_type, LAYOUT_ITEMTYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId that was never put returns 0, for example an id owned by another module's
    // mapper, and then the whole switch is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the lookup get past this test. Every other id falls through to the final
    // return null, which leaves it to other mappers.
    if (localizedLayoutId > 0) {
      // The root view's tag is what tells a layout variant apart, so the code reads it before
      // choosing which binding class to build.
      final Object tag = view.getTag();
      // A missing tag is reported with a RuntimeException before any case is tried, so the
      // per-layout messages below only ever describe a non-null tag that did not match.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each value the lookup can return, 1 through 40, has its own case below, so a nonzero id
      // always reaches one of them. No default branch is needed.
      switch (localizedLayoutId) {
        // Every case follows the same two steps: accept exactly one tag string and build that
        // layout's binding from the component and root view, or else throw.
        case  LAYOUT_ACTIVITYANIMEREAD: {
          // Calling equals on the string literal keeps the test free of a NullPointerException,
          // and it turns a tag of any non-String type into a mismatch, so that tag also leads to
          // the throw below.
          if ("layout/activity_anime_read_0".equals(tag)) {
            return new ActivityAnimeReadBindingImpl(component, view);
          }
          // The message names the layout and the tag actually found on the view, so a mismatch can
          // be traced from the log alone.
          throw new IllegalArgumentException("The tag for activity_anime_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANIMEREATED: {
          if ("layout/activity_anime_reated_0".equals(tag)) {
            return new ActivityAnimeReatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anime_reated is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASE: {
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILS: {
          if ("layout/activity_details_0".equals(tag)) {
            return new ActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILSENGLISH: {
          if ("layout/activity_details_english_0".equals(tag)) {
            return new ActivityDetailsEnglishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_english is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFY: {
          if ("layout/activity_notify_0".equals(tag)) {
            return new ActivityNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVEL: {
          if ("layout/activity_novel_0".equals(tag)) {
            return new ActivityNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADLARGEIMAGE: {
          if ("layout/activity_read_large_image_0".equals(tag)) {
            return new ActivityReadLargeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_large_image is invalid. Received: " + tag);
        }
        // Worked example: a view inflated from activity_read_new_horizontal maps to 11, and its
        // tag must be exactly "layout/activity_read_new_horizontal_0". Any other string, even one
        // for a layout that is listed, throws rather than falling through to another case.
        case  LAYOUT_ACTIVITYREADNEWHORIZONTAL: {
          if ("layout/activity_read_new_horizontal_0".equals(tag)) {
            return new ActivityReadNewHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_new_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADSNEW: {
          if ("layout/activity_reads_new_0".equals(tag)) {
            return new ActivityReadsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reads_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADSTEXT: {
          if ("layout/activity_reads_text_0".equals(tag)) {
            return new ActivityReadsTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reads_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // The bottom sheet layout is handled exactly like the activity layouts, with tag
        // "layout/bottom_sheet_setting_layout_0". The switch makes no difference between activity,
        // fragment, sheet or list-item layouts.
        case  LAYOUT_BOTTOMSHEETSETTINGLAYOUT: {
          if ("layout/bottom_sheet_setting_layout_0".equals(tag)) {
            return new BottomSheetSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANIMEDOWNLOADED: {
          if ("layout/fragment_anime_downloaded_0".equals(tag)) {
            return new FragmentAnimeDownloadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anime_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHNOVEL: {
          if ("layout/fragment_search_novel_0".equals(tag)) {
            return new FragmentSearchNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMABOUT: {
          if ("layout/item_about_0".equals(tag)) {
            return new ItemAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADSBANNER: {
          if ("layout/item_ads_banner_0".equals(tag)) {
            return new ItemAdsBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ads_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANIMEREADED: {
          if ("layout/item_anime_readed_0".equals(tag)) {
            return new ItemAnimeReadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anime_readed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRAWLERADAPTER: {
          if ("layout/item_crawler_adapter_0".equals(tag)) {
            return new ItemCrawlerAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crawler_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSCHAPTER: {
          if ("layout/item_details_chapter_0".equals(tag)) {
            return new ItemDetailsChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSHEADER: {
          if ("layout/item_details_header_0".equals(tag)) {
            return new ItemDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSTITLECHAPTER: {
          if ("layout/item_details_title_chapter_0".equals(tag)) {
            return new ItemDetailsTitleChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_title_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADADAPTER: {
          if ("layout/item_download_adapter_0".equals(tag)) {
            return new ItemDownloadAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOATFOLLOWBUTTON: {
          if ("layout/item_float_follow_button_0".equals(tag)) {
            return new ItemFloatFollowButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_float_follow_button is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(component, view, R.layout.item_font) looks up 30, finds a non-null
        // tag, compares it with "layout/item_font_0" and, when they are equal, returns a new
        // ItemFontBindingImpl. A tag of "layout/item_footer_0" on that view would throw here, not
        // build ItemFooterBindingImpl.
        case  LAYOUT_ITEMFONT: {
          if ("layout/item_font_0".equals(tag)) {
            return new ItemFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTER: {
          if ("layout/item_footer_0".equals(tag)) {
            return new ItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAYADAPTER: {
          if ("layout/item_gay_adapter_0".equals(tag)) {
            return new ItemGayAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gay_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMENEWCHAPTER: {
          if ("layout/item_home_newchapter_0".equals(tag)) {
            return new ItemHomeNewchapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_newchapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOADS: {
          if ("layout/item_no_ads_0".equals(tag)) {
            return new ItemNoAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADS: {
          if ("layout/item_reads_0".equals(tag)) {
            return new ItemReadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADSHORIZONTAL: {
          if ("layout/item_reads_horizontal_0".equals(tag)) {
            return new ItemReadsHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reads_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADSLARGEIMAGE: {
          if ("layout/item_reads_large_image_0".equals(tag)) {
            return new ItemReadsLargeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reads_large_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLBAR: {
          if ("layout/item_toolbar_0".equals(tag)) {
            return new ItemToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_toolbar is invalid. Received: " + tag);
        }
        // This is the last case and matches the highest constant, 40. If a lookup value ever had
        // no case, control would leave the switch and reach return null without throwing.
        case  LAYOUT_ITEMTYPE: {
          if ("layout/item_type_0".equals(tag)) {
            return new ItemTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // inside the switch either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so the views[0] access below never
    // throws an index or null error for that reason.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same translation as the single-view overload, so an id this mapper does not
    // know still gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only when the layout is one of the forty known
      // ones. Tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if (tag == null) {
        // A known layout whose first view has no tag throws here. With a tag present, or with an
        // unknown layout, control goes on to return null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here, so callers get null from it
    // whatever the array holds.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Checking for null first keeps the null out of the HashMap lookup and gives the same 0 result
    // as a tag that is not listed.
    if (tag == null) {
      return 0;
    }
    // The first call to this method also loads InnerLayoutIdLookup, and that runs its static
    // block, so the tag map is built only when a tag lookup is first needed. For example,
    // "layout/item_type_0" returns R.layout.item_type.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap returns null for an unknown key. Unboxing that null would throw, so it is turned
    // into 0, the same value used for "no layout" across this class.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that has no entry, and only key 0 is filled. So
    // convertBrIdToString(0) returns "_all" and any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the library's own base-adapter mapper as this mapper's only dependency, so lookups this
    // class cannot answer can be tried against that mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class keeps this table out of the outer class's static setup. It is built on the
   * first call to convertBrIdToString, when the JVM first touches InnerBrLookup.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so convertBrIdToString can resolve no other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP: it goes from tag string to R.layout id instead of
   * from R.layout id to local number. It is loaded only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 40 is the number of entries put below. HashMap resizes once its size goes past
     * capacity times the load factor, so the map may still grow while these 40 entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key is the exact literal that the matching getDataBinder case compares against. If
      // one is changed here without the other, a tag could resolve to a layout id whose binding
      // then fails that case's tag check.
      sKeys.put("layout/activity_anime_read_0", vn.talrolor.tcomics.R.layout.activity_anime_read);
      sKeys.put("layout/activity_anime_reated_0", vn.talrolor.tcomics.R.layout.activity_anime_reated);
      sKeys.put("layout/activity_base_0", vn.talrolor.tcomics.R.layout.activity_base);
      sKeys.put("layout/activity_details_0", vn.talrolor.tcomics.R.layout.activity_details);
      sKeys.put("layout/activity_details_english_0", vn.talrolor.tcomics.R.layout.activity_details_english);
      sKeys.put("layout/activity_language_0", vn.talrolor.tcomics.R.layout.activity_language);
      sKeys.put("layout/activity_main_0", vn.talrolor.tcomics.R.layout.activity_main);
      sKeys.put("layout/activity_notify_0", vn.talrolor.tcomics.R.layout.activity_notify);
      sKeys.put("layout/activity_novel_0", vn.talrolor.tcomics.R.layout.activity_novel);
      sKeys.put("layout/activity_read_large_image_0", vn.talrolor.tcomics.R.layout.activity_read_large_image);
      sKeys.put("layout/activity_read_new_horizontal_0", vn.talrolor.tcomics.R.layout.activity_read_new_horizontal);
      sKeys.put("layout/activity_reads_new_0", vn.talrolor.tcomics.R.layout.activity_reads_new);
      sKeys.put("layout/activity_reads_text_0", vn.talrolor.tcomics.R.layout.activity_reads_text);
      sKeys.put("layout/activity_splash_0", vn.talrolor.tcomics.R.layout.activity_splash);
      sKeys.put("layout/bottom_sheet_setting_layout_0", vn.talrolor.tcomics.R.layout.bottom_sheet_setting_layout);
      sKeys.put("layout/fragment_about_0", vn.talrolor.tcomics.R.layout.fragment_about);
      sKeys.put("layout/fragment_anime_downloaded_0", vn.talrolor.tcomics.R.layout.fragment_anime_downloaded);
      sKeys.put("layout/fragment_main_0", vn.talrolor.tcomics.R.layout.fragment_main);
      sKeys.put("layout/fragment_search_0", vn.talrolor.tcomics.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_novel_0", vn.talrolor.tcomics.R.layout.fragment_search_novel);
      sKeys.put("layout/item_about_0", vn.talrolor.tcomics.R.layout.item_about);
      sKeys.put("layout/item_ads_banner_0", vn.talrolor.tcomics.R.layout.item_ads_banner);
      sKeys.put("layout/item_anime_readed_0", vn.talrolor.tcomics.R.layout.item_anime_readed);
      sKeys.put("layout/item_crawler_adapter_0", vn.talrolor.tcomics.R.layout.item_crawler_adapter);
      sKeys.put("layout/item_details_chapter_0", vn.talrolor.tcomics.R.layout.item_details_chapter);
      sKeys.put("layout/item_details_header_0", vn.talrolor.tcomics.R.layout.item_details_header);
      sKeys.put("layout/item_details_title_chapter_0", vn.talrolor.tcomics.R.layout.item_details_title_chapter);
      sKeys.put("layout/item_download_adapter_0", vn.talrolor.tcomics.R.layout.item_download_adapter);
      sKeys.put("layout/item_float_follow_button_0", vn.talrolor.tcomics.R.layout.item_float_follow_button);
      sKeys.put("layout/item_font_0", vn.talrolor.tcomics.R.layout.item_font);
      sKeys.put("layout/item_footer_0", vn.talrolor.tcomics.R.layout.item_footer);
      sKeys.put("layout/item_gay_adapter_0", vn.talrolor.tcomics.R.layout.item_gay_adapter);
      sKeys.put("layout/item_home_newchapter_0", vn.talrolor.tcomics.R.layout.item_home_newchapter);
      sKeys.put("layout/item_no_ads_0", vn.talrolor.tcomics.R.layout.item_no_ads);
      sKeys.put("layout/item_reads_0", vn.talrolor.tcomics.R.layout.item_reads);
      sKeys.put("layout/item_reads_horizontal_0", vn.talrolor.tcomics.R.layout.item_reads_horizontal);
      sKeys.put("layout/item_reads_large_image_0", vn.talrolor.tcomics.R.layout.item_reads_large_image);
      sKeys.put("layout/item_search_0", vn.talrolor.tcomics.R.layout.item_search);
      sKeys.put("layout/item_toolbar_0", vn.talrolor.tcomics.R.layout.item_toolbar);
      // The forty keys are all distinct, so no put replaces an earlier one and every listed tag
      // resolves to its own layout id.
      sKeys.put("layout/item_type_0", vn.talrolor.tcomics.R.layout.item_type);
    }
  }
}
