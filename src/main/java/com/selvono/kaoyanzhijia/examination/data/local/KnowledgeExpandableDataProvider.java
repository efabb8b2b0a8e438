/*
 * Turns a list of KnowledgeResponse items into a two-level, read-only structure for an expandable
 * list. Each response becomes a group and each of its ExamPointSon entries becomes a child, and
 * both carry done and question counts from which a progress percentage is worked out. setData
 * rebuilds the whole structure and must run before items are read; until then the group count is
 * zero. Position lookups go to the list of group/children pairs, and the base provider's move,
 * remove and undo operations do nothing here.
 */
package com.selvono.kaoyanzhijia.examination.data.local;

import androidx.core.util.Pair;

import com.selvono.kaoyanzhijia.examination.data.entity.KnowledgeResponse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class KnowledgeExpandableDataProvider extends AbstractExpandableDataProvider {
    /**
     * The last list passed to setData, kept by reference; only the built mData is read by the
     * lookups.
     */
    private List<KnowledgeResponse> mSource;
    /**
     * One Pair per group: first is the group, second is its children, in source order.
     */
    private List<Pair<ConcreteGroupData, List<ConcreteChildData>>> mData;


    
    public KnowledgeExpandableDataProvider() {
        mData = new LinkedList<>();
    }
    
    /**
     * A null source throws NullPointerException at size(), and a response whose getExamPointSon()
     * is null throws at the inner loop.
     */
    public void setData(List<KnowledgeResponse> source){
        mSource=source;
        final int groupCount = mSource.size();
        // A fresh list replaces the old one, so calling setData again drops the earlier groups
        // instead of appending to them.
        mData = new LinkedList<>();
        for (int i = 0; i < groupCount; i++) {
            KnowledgeResponse bean=mSource.get(i);
            String groupText = bean.getName();
            // The group id is its index in the source, so ids are 0, 1, 2… and change if the
            // source order changes.
            final ConcreteGroupData group = new ConcreteGroupData(i, groupText);
            group.setDoCount(bean.getDoCount());
            group.setQstCount(bean.getQstCount());
            // child
            final List<ConcreteChildData> children = new ArrayList<>();
            List<KnowledgeResponse.ExamPointSonBean> knowledgeChild=bean.getExamPointSon();
            for (int j = 0; j < knowledgeChild.size(); j++) {
                // Child ids come from this group's counter and restart at 0 for every group: the
                // first child of group 0 and of group 1 both get id 0, so a child id is unique
                // only within its group.
                final long childId = group.generateNewChildId();
                KnowledgeResponse.ExamPointSonBean pointSonBean=knowledgeChild.get(j);
                String childText = pointSonBean.getName();
                ConcreteChildData child = new ConcreteChildData(childId, childText);
                child.setDoCount(pointSonBean.getDoCount());
                child.setQstCount(pointSonBean.getQstCount());
                child.setPointId(pointSonBean.getId());
                children.add(child);
            }
            mData.add(new Pair(group, children));
        }
        
        
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // No range check here; a bad position makes LinkedList.get throw
        // IndexOutOfBoundsException. Lookups by index walk the linked list, so each one costs time
        // in proportion to the position.
        return mData.get(groupPosition).second.size();
    }

    @Override
    public ConcreteGroupData getGroupItem(int groupPosition) {
        // Checked here so the exception message names the group position that failed.
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            throw new IndexOutOfBoundsException("groupPosition = " + groupPosition);
        }

        return mData.get(groupPosition).first;
    }

    @Override
    public ConcreteChildData getChildItem(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            throw new IndexOutOfBoundsException("groupPosition = " + groupPosition);
        }

        final List<ConcreteChildData> children = mData.get(groupPosition).second;

        // Checked after the group so the message tells which of the two positions was out of
        // range.
        if (childPosition < 0 || childPosition >= children.size()) {
            throw new IndexOutOfBoundsException("childPosition = " + childPosition);
        }

        return children.get(childPosition);
    }

    //不可以移动
    @Override
    public void moveGroupItem(int fromGroupPosition, int toGroupPosition) {
        
    }

    @Override
    public void moveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {

    }

    @Override
    public void removeGroupItem(int groupPosition) {
    }

    @Override
    public void removeChildItem(int groupPosition, int childPosition) {
    }

    /**
     * Removals never happen here, so there is nothing to undo and 0 is returned.
     */
    @Override
    public long undoLastRemoval() {
        return 0;
    }

    /**
     * Group row built by setData; id and text are fixed at creation, while the pinned flag and the
     * counts can change.
     */
    public static final class ConcreteGroupData extends GroupData {

        private final long mId;
        private final String mText;
        private long mNextChildId;
        private boolean mPinned;
        private int doCount;
        private int qstCount;

        ConcreteGroupData(long id, String text) {
            mId = id;
            mText = text;
            mNextChildId = 0;
        }

        @Override
        public boolean isSectionHeader() {
            return false;
        }

        @Override
        public long getGroupId() {
            return mId;
        }

        @Override
        public String getText() {
            return mText;
        }

        @Override
        public void setPinned(boolean pinned) {
            mPinned = pinned;
        }

        @Override
        public boolean isPinned() {
            return mPinned;
        }

        /**
         * Hands out 0, 1, 2… in call order and never reuses a value, since the counter only grows.
         */
        public long generateNewChildId() {
            long id = mNextChildId;
            mNextChildId += 1;
            return id;
        }

        public int getDoCount() {
            return doCount;
        }

        public void setDoCount(int doCount) {
            this.doCount = doCount;
        }

        public int getQstCount() {
            return qstCount;
        }

        public void setQstCount(int qstCount) {
            this.qstCount = qstCount;
        }
        /**
         * Percentage of questions done: doCount 3 and qstCount 12 give 3*100/12 = 25.0. The float
         * division means qstCount 0 gives Infinity, or NaN when doCount is also 0, instead of
         * throwing.
         */
        public float getProgress(){
            return (doCount*100f)/qstCount;
        }
    }

    /**
     * Child row for one exam point; unlike the group, its id can be changed later through
     * setChildId.
     */
    public static final class ConcreteChildData extends ChildData {

        private long mId;
        private final String mText;
        private boolean mPinned;
        private int doCount;
        private int qstCount;
        /**
         * Id of the ExamPointSon entry, copied in setData so a tapped child can be traced back to
         * its source point.
         */
        private int pointId;

        
        ConcreteChildData(long id, String text) {
            mId = id;
            mText = text;
        }

        public int getPointId() {
            return pointId;
        }

        public void setPointId(int pointId) {
            this.pointId = pointId;
        }

        @Override
        public long getChildId() {
            return mId;
        }

        @Override
        public String getText() {
            return mText;
        }

        @Override
        public void setPinned(boolean pinned) {
            mPinned = pinned;
        }

        @Override
        public boolean isPinned() {
            return mPinned;
        }

        public void setChildId(long childId) {
            mId = childId;
        }

        public int getDoCount() {
            return doCount;
        }

        public void setDoCount(int doCount) {
            this.doCount = doCount;
        }

        public int getQstCount() {
            return qstCount;
        }

        public void setQstCount(int qstCount) {
            this.qstCount = qstCount;
        }
        /**
         * Same formula as the group: doCount 5 and qstCount 20 give 25.0, and qstCount 0 gives
         * Infinity or NaN.
         */
        public float getProgress(){
            return (doCount*100f)/qstCount;
        }
    }
}
