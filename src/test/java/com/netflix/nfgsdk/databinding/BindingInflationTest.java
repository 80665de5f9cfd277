/*
 * Checks under Robolectric that the view binding classes of this package build over their layouts,
 * all through one dialog-themed inflater. One test inflates the country selector binding directly.
 * The other scans the folder of compiled classes and hands each top-level ViewBinding class to
 * bindingOf. bindingOf tries a static inflate first; otherwise it inflates the layout named in
 * LAYOUTS or derived from the class name, and passes that view to a static method taking one View.
 */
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
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {
    /**
     * The dialog theme lets theme attributes used in the layouts resolve during inflation.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Dialog);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    /** Layouts of the included-layout bindings whose layout is not named after them. */
    private static final Map<String, String> LAYOUTS = Map.of(
            "CurrentLocationBinding", "list_item_country_selector_takeover");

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
        // new File(URI) takes only file URIs, so the scan works only when classes load from a
        // directory, not from a jar.
        File dir = new File(GamesMenuLayoutBinding.class.getResource("GamesMenuLayoutBinding.class").toURI()).getParentFile();
        List<String> bound = new ArrayList<>();
        for (String file : dir.list()) {
            String name = file.replace(".class", "");
            // Nested classes such as GamesMenuLayoutBinding$1 are skipped.
            if (name.contains("$")) continue;
            Class<?> type = Class.forName("com.netflix.nfgsdk.databinding." + name);
            if (!ViewBinding.class.isAssignableFrom(type)) continue;
            ViewBinding binding = bindingOf(type, name);
            assertNotNull(name, binding.getRoot());
            bound.add(name);
        }
        // Requiring two known bindings keeps an empty scan from passing.
        assertTrue(bound.toString(), bound.contains("GamesMenuLayoutBinding"));
        assertTrue(bound.toString(), bound.contains("IdentityFragmentBinding"));
    }

    /** Through the binding's own inflate, or, for an included layout, its bind over the inflated layout. */
    private ViewBinding bindingOf(Class<?> type, String name) throws Exception {
        // getMethods has no fixed order, so when both usable inflate overloads exist either may be
        // taken; a three-parameter inflate matches neither branch.
        for (Method m : type.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (!m.getName().equals("inflate") || !Modifier.isStatic(m.getModifiers())) continue;
            if (p.length == 2 && p[1] == ViewGroup.class) return (ViewBinding) m.invoke(null, inflater, new FrameLayout(context));
            if (p.length == 1) return (ViewBinding) m.invoke(null, inflater);
        }
        // Example: GamesMenuLayoutBinding becomes GamesMenuLayout, then Games_Menu_Layout, then
        // games_menu_layout.
        String layout = LAYOUTS.getOrDefault(name, name.replace("Binding", "").replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase());
        // getIdentifier gives 0 for an unknown name, and inflating id 0 throws.
        int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
        View view = inflater.inflate(id, new FrameLayout(context), false);
        for (Method m : type.getMethods()) {
            // The name is not checked: any static method taking exactly one View and returning
            // this type serves as bind.
            if (Modifier.isStatic(m.getModifiers()) && m.getReturnType() == type && Arrays.equals(m.getParameterTypes(), new Class<?>[] {View.class})) {
                return (ViewBinding) m.invoke(null, view);
            }
        }
        throw new AssertionError(name + " has no inflate or bind");
    }
}
