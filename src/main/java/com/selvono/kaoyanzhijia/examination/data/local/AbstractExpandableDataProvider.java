package com.selvono.kaoyanzhijia.examination.data.local;

/**
 * A two-level list of groups and their children, read by an expandable list adapter; subclasses
 * hold the data and decide whether items can move or be removed.
 */
public abstract class AbstractExpandableDataProvider {
    public abstract static class BaseData {
        public abstract String getText();

        /**
         * Pinned state lives in the data rather than the view, so it survives view recycling.
         */
        public abstract void setPinned(boolean pinned);

        public abstract boolean isPinned();
    }

    public abstract static class GroupData extends BaseData {
        /**
         * A group can be a section header; subclasses decide whether headers may move or be
         * removed.
         */
        public abstract boolean isSectionHeader();

        public abstract long getGroupId();
    }

    public abstract static class ChildData extends BaseData {
        public abstract long getChildId();
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract GroupData getGroupItem(int groupPosition);

    public abstract ChildData getChildItem(int groupPosition, int childPosition);

    public abstract void moveGroupItem(int fromGroupPosition, int toGroupPosition);

    /**
     * Moves can cross groups, so the from and to group positions may differ.
     */
    public abstract void moveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition);

    public abstract void removeGroupItem(int groupPosition);

    public abstract void removeChildItem(int groupPosition, int childPosition);

    public abstract long undoLastRemoval();
}
