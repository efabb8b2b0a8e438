/*
 * Robolectric test of a ViewDataBinding subclass written like a generated binding. It checks that
 * the binding finds its TextView through layout tags and binds the initial field value on the main
 * looper's first idle. It then checks that the binding rebinds after the ObservableField changes,
 * both through executePendingBindings and through the scheduled rebind.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {

    /** A binding written the way the generated ones are: one TextView bound to one ObservableField. */
    static class TitleBinding extends ViewDataBinding {
        final TextView title;
        final ObservableField<String> field;
        private boolean mDirty;

        TitleBinding(View root, ObservableField<String> field) {
            // mapBindings reads the layout/ and binding_N tags into a two-slot array; binding_1
            // puts the TextView at index 1, which the test checks with assertSame.
            this(root, field, mapBindings(null, root, 2, null, null));
        }

        private TitleBinding(View root, ObservableField<String> field, Object[] bindings) {
            // The 1 is the count of observed local fields, matching the single id 0 passed to
            // updateRegistration.
            super(null, root, 1);
            this.title = (TextView) bindings[1];
            this.field = field;
            title.setTag(null);
            root.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override public boolean setVariable(int variableId, Object value) { return false; }

        @Override public void invalidateAll() { mDirty = true; requestRebind(); }

        /**
         * executePendingBindings skips executeBindings while this is false, so onFieldChange must
         * set mDirty.
         */
        @Override public boolean hasPendingBindings() { return mDirty; }

        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            mDirty = true;
            return true;
        }

        @Override protected void executeBindings() {
            mDirty = false;
            // Registering the field here makes its later set calls reach onFieldChange, whose true
            // return asks for a rebind.
            updateRegistration(0, field);
            TextViewBindingAdapter.setText(title, field.get());
        }
    }

    @Test
    public void observableFieldChangeRebindsTheTaggedTextView() {
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        root.setTag("layout/title_0");
        TextView text = new TextView(root.getContext());
        text.setTag("binding_1");
        root.addView(text);
        ObservableField<String> field = new ObservableField<>();
        field.set("first");

        TitleBinding binding = new TitleBinding(root, field);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(text, binding.title);
        assertEquals("first", text.getText().toString());

        field.set("second");
        binding.executePendingBindings();
        assertEquals("second", text.getText().toString());

        field.set("third");
        // There is no explicit execute here: the rebind requested by the field change runs only
        // once the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("third", text.getText().toString());
    }
}
