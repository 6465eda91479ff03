/*
 * Checks the generated DataBinderMapper against the app's layouts. Each layout it knows must
 * inflate into a binding class named after that layout and attached to its root, and a root with a
 * missing or wrong tag must be refused.
 */
package com.bralevo.live.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.bralevo.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DataBinderMapper mapper = new DataBinderMapper();

    @Test
    public void inflatesEachListedLayoutIntoTheBindingClassThatItNames() throws Exception {
        int listed = 0;
        for (Field field : R.layout.class.getFields()) {
            // Unknown tags map to 0 and a resource id is never 0, so only layouts the mapper knows
            // by the tag "layout/<name>_0" pass this check.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != field.getInt(null)) {
                continue;
            }
            listed++;
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), field.getInt(null), null, false);
            StringBuilder name = new StringBuilder();
            // Builds the expected class name in camel case; for example, web_game gives WebGame
            // and then WebGameBinding.
            for (String word : field.getName().split("_")) {
                name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(name + "Binding", binding.getClass().getSimpleName());
            assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
        // The count pins the number of mapped layouts, so adding or removing a bound layout means
        // changing it.
        assertEquals(27, listed);
    }

    @Test
    public void refusesARootWithNoTagOrAnotherLayoutsTag() {
        View root = new View(context);
        assertEquals("view must have a tag",
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.web_game)).getMessage());
        root.setTag("layout/web_game_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.menu_item));
        // Given an array of roots, the mapper returns null for web_game instead of a binding.
        assertNull(mapper.getDataBinder(null, new View[]{root}, R.layout.web_game));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        // 9 converts to the name caption, and 47 has no name.
        assertEquals("caption", DataBindingUtil.convertBrIdToString(9));
        assertNull(DataBindingUtil.convertBrIdToString(47));
    }
}
