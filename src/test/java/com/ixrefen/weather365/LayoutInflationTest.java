/*
 * Finds each generated binding class by listing the databinding source folder, then calls its
 * static inflate(LayoutInflater) in a set-up Robolectric activity and checks that it returns a
 * root view. A layout whose views do not match the binding's casts fails here.
 */
package com.ixrefen.weather365;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    /** Each binding's inflate looks up every id with the view class it casts to. */
    @Test
    public void everyViewBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory, so the test runs from the module root; if
        // the folder is missing, listFiles returns null and the loop throws a
        // NullPointerException.
        File[] sources = new File("src/main/java/com/ixrefen/weather365/databinding").listFiles();
        for (File source : sources) {
            // The file name without .java is the class's simple name: Foo.java gives
            // com.ixrefen.weather365.databinding.Foo.
            String name = "com.ixrefen.weather365.databinding." + source.getName().replace(".java", "");
            Method inflate = Class.forName(name).getMethod("inflate", LayoutInflater.class);
            // The receiver is null because inflate is static.
            ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
        }
    }
}
