/*
 * Tests the flat row positions of ExpendedRecyclerAdapter over two groups with two children each,
 * as groups are expanded, collapsed and children removed. The subclass returns 0 layouts and binds
 * nothing, because only getItem and getDataCount are used. rows() maps each position to its
 * group's data or to its child string, so the expected row lists read as group labels followed by
 * the children currently shown.
 */
package com.selvono.kaoyanzhijia.combiz.adapter.expended;

import static org.junit.Assert.assertEquals;

import com.base.paginate.PageViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpendedRecyclerAdapterTest {

    /**
     * A minimal subclass: no view is ever created or bound, so the layout ids and convert methods
     * are never used.
     */
    private static class Adapter extends ExpendedRecyclerAdapter<String, String> {
        Adapter() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        protected int groupLayoutId() {
            return 0;
        }

        @Override
        protected int childLayoutId() {
            return 0;
        }

        @Override
        protected void groupConvert(PageViewHolder holder, GroupItem<String, String> item, int groupPosition) {
        }

        @Override
        protected void childConvert(PageViewHolder holder, String child, int childPosition) {
        }

        /**
         * Lists every position the adapter reports, turning group rows into their group data so
         * groups and children compare as plain strings.
         */
        List<Object> rows() {
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < getDataCount(); i++) {
                Object item = getItem(i);
                rows.add(item instanceof GroupItem ? ((GroupItem<?, ?>) item).getGroupData() : item);
            }
            return rows;
        }
    }

    @Test
    public void rowPositionsAddressChildrenOfExpandedGroups() {
        Adapter adapter = new Adapter();
        List<ExpendedData<String, String>> data = new ArrayList<>();
        data.add(new ExpendedData<>("A", Arrays.asList("a1", "a2")));
        data.add(new ExpendedData<>("B", Arrays.asList("b1", "b2")));
        // Groups start collapsed, so only A and B are rows.
        adapter.setNewExpendData(data);
        assertEquals(Arrays.asList("A", "B"), adapter.rows());

        adapter.expandGroup(1);
        // Expanding group 0 after group 1 pushes B and its children down by two, ending at A, a1,
        // a2, B, b1, b2.
        adapter.expandGroup(0);
        assertEquals(Arrays.asList("A", "a1", "a2", "B", "b1", "b2"), adapter.rows());
        assertEquals("b2", adapter.getItem(5));

        adapter.removeChild(5);
        // Position 5 (b2) is removed before position 1 (a1); removing a1 first would shift b2 to
        // position 4.
        adapter.removeChild(1);
        assertEquals(Arrays.asList("A", "a2", "B", "b1"), adapter.rows());

        adapter.collapseGroup(0);
        // Collapsing A hides its remaining child a2 while B stays expanded.
        assertEquals(Arrays.asList("A", "B", "b1"), adapter.rows());
    }
}
