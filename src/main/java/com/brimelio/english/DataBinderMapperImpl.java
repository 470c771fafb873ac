/*
 * Maps this module's data-binding layouts to their generated binding classes and back.
 * getDataBinder turns a layout resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds the matching binding.
 * getLayoutId goes the other way, from a tag string to a layout id. convertBrIdToString resolves
 * binding variable ids through InnerBrLookup. collectDependencies names the library's
 * base-adapters mapper as the one mapper this one depends on.
 */
package com.brimelio.english;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.brimelio.english.databinding.ActivityAddEventBindingImpl;
import com.brimelio.english.databinding.ActivityChooseLocationImageBindingImpl;
import com.brimelio.english.databinding.ActivityFilterEventPopupAlertviewBindingImpl;
import com.brimelio.english.databinding.AddCustomSocialLinkLayoutBindingImpl;
import com.brimelio.english.databinding.FragmentMediaLibraryBindingImpl;
import com.brimelio.english.databinding.FragmentUploadFilesBindingImpl;
import com.brimelio.english.databinding.ItemMediaImageBindingImpl;
import com.brimelio.english.databinding.PopCommentListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import billing.Utils;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Local ids 1 to 8 are the switch cases in getDataBinder. They must stay distinct and above
     * zero, because 0 is what the lookup returns for a layout it does not know.
     */
    private static final int LAYOUT_ACTIVITYADDEVENT = 1;

    private static final int LAYOUT_ACTIVITYCHOOSELOCATIONIMAGE = 2;

    private static final int LAYOUT_ACTIVITYFILTEREVENTPOPUPALERTVIEW = 3;

    private static final int LAYOUT_ADDCUSTOMSOCIALLINKLAYOUT = 4;

    private static final int LAYOUT_FRAGMENTMEDIALIBRARY = 5;

    private static final int LAYOUT_FRAGMENTUPLOADFILES = 6;

    private static final int LAYOUT_ITEMMEDIAIMAGE = 7;

    private static final int LAYOUT_POPCOMMENTLIST = 8;

    /**
     * Maps R.layout ids to the local constants above. SparseIntArray.get returns 0 for a missing
     * key, so a layout from another module reads as 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        // Each of the eight layouts must be registered here, or getDataBinder returns null for it
        // even though a binding class exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_event, LAYOUT_ACTIVITYADDEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_location_image, LAYOUT_ACTIVITYCHOOSELOCATIONIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_event_popup_alertview, LAYOUT_ACTIVITYFILTEREVENTPOPUPALERTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_custom_social_link_layout, LAYOUT_ADDCUSTOMSOCIALLINKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_library, LAYOUT_FRAGMENTMEDIALIBRARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_files, LAYOUT_FRAGMENTUPLOADFILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_image, LAYOUT_ITEMMEDIAIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_comment_list, LAYOUT_POPCOMMENTLIST);
    }

    /**
     * Returns a one-element list holding the base-adapters mapper, the only dependency this mapper
     * declares.
     */
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: for R.layout.pop_comment_list the lookup gives 8, so the view's tag must equal
     * "layout/pop_comment_list_0" to yield a PopCommentListBindingImpl. Any other tag throws
     * IllegalArgumentException that includes the tag it received.
     */
    @SuppressWarnings("unchecked")
    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only this module's layouts pass. A foreign layout maps to 0 and falls through to the
        // null return.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is what tells the mapper which layout variant the view came from. An
            // untagged view cannot be matched, so it fails hard instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYADDEVENT: {
                    // Only the "_0" variant of each layout is accepted. Each tag string here must
                    // match the one registered in InnerLayoutIdLookup.
                    if ("layout/activity_add_event_0".equals(tag)) {
                        return new ActivityAddEventBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_event is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHOOSELOCATIONIMAGE: {
                    if ("layout/activity_choose_location_image_0".equals(tag)) {
                        return new ActivityChooseLocationImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_location_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFILTEREVENTPOPUPALERTVIEW: {
                    if ("layout/activity_filter_event_popup_alertview_0".equals(tag)) {
                        return new ActivityFilterEventPopupAlertviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_filter_event_popup_alertview is invalid. Received: " + tag);
                }
                case  LAYOUT_ADDCUSTOMSOCIALLINKLAYOUT: {
                    if ("layout/add_custom_social_link_layout_0".equals(tag)) {
                        return new AddCustomSocialLinkLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for add_custom_social_link_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEDIALIBRARY: {
                    if ("layout/fragment_media_library_0".equals(tag)) {
                        return new FragmentMediaLibraryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_media_library is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUPLOADFILES: {
                    if ("layout/fragment_upload_files_0".equals(tag)) {
                        return new FragmentUploadFilesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_upload_files is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEDIAIMAGE: {
                    if ("layout/item_media_image_0".equals(tag)) {
                        return new ItemMediaImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_media_image is invalid. Received: " + tag);
                }
                case  LAYOUT_POPCOMMENTLIST: {
                    if ("layout/pop_comment_list_0".equals(tag)) {
                        return new PopCommentListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for pop_comment_list is invalid. Received: " + tag);
                }
            }
        }
        // Null means the layout is not one of the eight known here.
        return null;
    }

    /**
     * Reverse lookup from a view tag string to a layout resource id. A null tag, or a tag that is
     * not in InnerLayoutIdLookup.sKeys, gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Id 0 resolves to "_all". Every other id is absent from the SparseArray, so it yields null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Multi-root variant. A null or empty array gives null. For a known layout, the first view
     * must carry a tag or a RuntimeException is thrown. Every path that does not throw returns
     * null.
     */
    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Holds the only binding variable name this mapper can resolve: id 0, "_all".
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }

        private InnerBrLookup() {}
    }

    /**
     * The tag-to-layout map that getLayoutId reads. Its initial capacity of 8 matches the eight
     * layouts.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            // These two calls cover the same eight layouts and "_0" tag strings that getDataBinder
            // compares against. A tag renamed in one place must be renamed in the other.
            Utils.putFourEntries(R.layout.activity_add_event, sKeys,
                    "layout/activity_add_event_0", R.layout.activity_choose_location_image,
                    "layout/activity_choose_location_image_0", R.layout.activity_filter_event_popup_alertview,
                    "layout/activity_filter_event_popup_alertview_0", R.layout.add_custom_social_link_layout,
                    "layout/add_custom_social_link_layout_0");
            Utils.putFourEntries(R.layout.fragment_media_library, sKeys,
                    "layout/fragment_media_library_0", R.layout.fragment_upload_files,
                    "layout/fragment_upload_files_0", R.layout.item_media_image,
                    "layout/item_media_image_0", R.layout.pop_comment_list,
                    "layout/pop_comment_list_0");
        }

        private InnerLayoutIdLookup() {}
    }
}
