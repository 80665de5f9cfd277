package com.netflix.nfgsdk.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;
import com.netflix.nfgsdk.R;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Dialog);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    /** Layouts of the bindings that only bind an inflated view (included layouts). */
    private static final Map<String, Integer> BIND_ONLY = Map.of(
            "AchievementCountBinding", R.layout.achievement_count,
            "CurrentLocationBinding", R.layout.list_item_country_selector_takeover,
            "DeviceInfoBinding", R.layout.device_info,
            "LoginBinding", R.layout.login,
            "NetflixTextViewBinding", R.layout.netflix_text_view,
            "NoConnectionError", R.layout.achievement_card_list_title);

    @Test
    public void countrySelectorBindingInflatesItsLayout() {
        DialogCountrySelectorTakeoverBinding binding =
                DialogCountrySelectorTakeoverBinding.inflate(inflater, null);
        assertNotNull(binding.recyclerView);
        assertNotNull(binding.toolbar);
        assertSame(binding.getRootView(), binding.getRoot());
    }

    /** Every binding class built into this package finds all its required views in its layout. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        File dir = new File(getClass().getClassLoader().getResource("com/netflix/nfgsdk/databinding").toURI());
        List<String> bound = new ArrayList<>();
        for (String file : dir.list()) {
            String name = file.replace(".class", "");
            if (name.contains("$")) continue;
            Class<?> type = Class.forName("com.netflix.nfgsdk.databinding." + name);
            if (!ViewBinding.class.isAssignableFrom(type)) continue;
            ViewBinding binding = bindingOf(type, name);
            assertNotNull(name, binding.getRoot());
            bound.add(name);
        }
        assertTrue(bound.toString(), bound.contains("GamesMenuBinding"));
        assertTrue(bound.toString(), bound.contains("IdentityFragmentBinding"));
    }

    private ViewBinding bindingOf(Class<?> type, String name) throws Exception {
        Integer layout = BIND_ONLY.get(name);
        if (layout != null) {
            Method bind = name.equals("NoConnectionError") ? type.getMethod("ParseError", View.class) : type.getMethod("bind", View.class);
            return (ViewBinding) bind.invoke(null, inflater.inflate(layout, new FrameLayout(context), false));
        }
        try {
            return (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(context));
        } catch (NoSuchMethodException e) {
            return (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        }
    }
}
