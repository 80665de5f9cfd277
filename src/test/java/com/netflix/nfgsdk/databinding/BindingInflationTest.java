package com.netflix.nfgsdk.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import org.robolectric.RuntimeEnvironment;
import androidx.appcompat.view.ContextThemeWrapper;
import com.netflix.nfgsdk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {

    @Test
    public void countrySelectorBindingInflatesItsLayout() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat));
        DialogCountrySelectorTakeoverBinding binding =
                DialogCountrySelectorTakeoverBinding.inflate(inflater, null);
        assertNotNull(binding.recyclerView);
        assertNotNull(binding.toolbar);
        assertSame(binding.getRootView(), binding.getRoot());
    }
}
