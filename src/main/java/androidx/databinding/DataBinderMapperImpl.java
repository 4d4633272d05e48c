/*
 * Resolves a data-binding layout id to a new binding instance, and a layout tag back to a layout
 * id. getDataBinder accepts a view only when its tag reads "layout/<entry name>_0" for the
 * requested layout, then picks the binding class with a switch on the id. getLayoutId does the
 * reverse: it strips that prefix and suffix and looks the name up in the application's resources.
 * The multi-view form and any unlisted id answer null, and BR ids 0 and 1 map to their names.
 */
package androidx.databinding;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.chddpt.flztx.R;

/**
 * Maps each data-binding layout to its binding class, as the data-binding plugin's generated
 * mapper does. A layout without a binding class, or a view whose root tag is not the layout's,
 * gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Builds the root tag this layout's view must carry from its resource entry name; for
        // activity_main it is "layout/activity_main_0".
        String tag = "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
        // A view whose tag differs, including a view with no tag at all, gets no binding rather
        // than a binding built over the wrong layout.
        if (!tag.equals(view.getTag())) {
            return null;
        }
        // The bindings of three packages are all matched against the one R class imported here; an
        // id that is not listed falls through to null.
        switch (layoutId) {
            case R.layout.activity_launcher: return new com.fenvator.base.databinding.ActivityLauncherBindingImpl(component, view);
            case R.layout.activity_main: return new com.fenvator.base.databinding.ActivityMainBindingImpl(component, view);
            case R.layout.activity_set_head: return new com.fenvator.base.databinding.ActivitySetHeadBindingImpl(component, view);
            case R.layout.activity_set_wallpaper: return new com.fenvator.base.databinding.ActivitySetWallpaperBindingImpl(component, view);
            case R.layout.activity_tool_clock: return new com.fenvator.base.databinding.ActivityToolClockBindingImpl(component, view);
            case R.layout.activity_tool_memory: return new com.fenvator.base.databinding.ActivityToolMemoryBindingImpl(component, view);
            case R.layout.activity_tool_motion: return new com.fenvator.base.databinding.ActivityToolMotionBindingImpl(component, view);
            case R.layout.activity_tool_photo: return new com.fenvator.base.databinding.ActivityToolPhotoBindingImpl(component, view);
            case R.layout.fra_main_my: return new com.fenvator.base.databinding.FraMainMyBindingImpl(component, view);
            case R.layout.fra_main_one: return new com.fenvator.base.databinding.FraMainOneBindingImpl(component, view);
            case R.layout.fra_main_two: return new com.fenvator.base.databinding.FraMainTwoBindingImpl(component, view);
            case R.layout.fra_main_three: return new com.fenvator.base.databinding.FraMainThreeBindingImpl(component, view);
            case R.layout.include_tool_body: return new com.fenvator.base.databinding.IncludeToolBodyBindingImpl(component, view);
            case R.layout.include_tool_body_bottom: return new com.fenvator.base.databinding.IncludeToolBodyBottomBindingImpl(component, view);
            case R.layout.title_top: return new com.fenvator.base.databinding.TitleTopBindingImpl(component, view);
            case R.layout.fra_widget_list: return new com.lannotor.widget.databinding.FraWidgetListBindingImpl(component, view);
            case R.layout.dialog_widget: return new com.lannotor.widget.databinding.DialogWidgetBindingImpl(component, view);
            case R.layout.widget_content: return new com.lannotor.widget.databinding.WidgetContentBindingImpl(component, view);
            case R.layout.activity_vip: return new com.brarefen.modulepay.databinding.ActivityVipBindingImpl(component, view);
        }
        return null;
    }

    /**
     * Layouts whose root is several views are not mapped, so every call answers null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Anything not shaped like "layout/<name>_0" gets 0, the same answer getIdentifier gives
        // for an unknown name, so 0 always means no layout.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // The application context is used because this method is given no view to take resources
        // from.
        Context app = Utils.getApp();
        // Cuts the 7 characters of "layout/" and the 2 of "_0". For example,
        // "layout/fra_main_one_0" gives "fra_main_one", which is then looked up as a layout in the
        // app's own package.
        return app.getResources().getIdentifier(tag.substring(7, tag.length() - 2), "layout", app.getPackageName());
    }

    @Override
    public String convertBrIdToString(int id) {
        // BR id 0 is the catch-all "_all" and 1 is "onClickListener"; every other id has no name
        // and gives null.
        return id == 0 ? "_all" : id == 1 ? "onClickListener" : null;
    }
}
