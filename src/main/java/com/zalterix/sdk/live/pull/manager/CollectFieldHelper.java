/*
 * Maps the info-collection template from chat messages onto a fixed set of form fields, turns
 * nested area data into the picker's tree type, and remembers which collection notification was
 * last seen. The CollectField enum ties each field's numeric id to a string key and a layout item
 * id. getCollectFieldIds produces ids from a template, and getFieldKey turns an id back into its
 * key through a table built once at class load. The notification id is kept as a single
 * preference, so each save replaces the previous one.
 */
package com.zalterix.sdk.live.pull.manager;

import com.zalterix.sdk.live.lib.utils.CommonUtil;
import com.zalterix.sdk.live.lib.utils.LivePrefManager;
import com.zalterix.sdk.live.lib.utils.LiveStringUtil;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.bean.chatMessage.CollectPlayerInfo;
import com.zalterix.sdk.live.pull.bean.chatMessage.CollectTemplate;
import com.zalterix.sdk.live.pull.bean.jsonBean.AreaChildren;
import com.zalterix.sdk.ui.pickerview.bean.Children;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectFieldHelper {

    /**
     * Ids run from 0 to 8 and are unique, and the fieldKeys map relies on that uniqueness to give
     * one key per id.
     */
    public enum CollectField {
        NAME(0, "name", R.id.item_name),
        MOBILE(1, "mobile", R.id.item_mobile),
        EMAIL(2, "email", R.id.item_email),
        WEIXIN(3, "weixin", R.id.item_weixin),
        SEX(4, "sex", R.id.item_sex),
        COMPANY(5, "company", R.id.item_company),
        COMPANTPOSITION(6, "companyPosition", R.id.item_companyPosition),
        AREA(7, "area", R.id.item_area),
        REMARK(8, "remark", R.id.item_remark);

        int id;

        public int getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public int getItemResId() {
            return itemResId;
        }

        String key;
        int itemResId;

        CollectField(int id, String key, int itemResId) {
            this.id = id;
            this.key = key;
            this.itemResId = itemResId;
        }
    }

    /**
     * Adds a field's id when the template's matching value is above zero, in enum order. For
     * example, name=1, mobile=0 and area=2 gives [0, 7]. Returns null when the template is null
     * and an empty list when no value is positive. A null collectPlayerInfo throws.
     */
    public static List<Integer> getCollectFieldIds(CollectPlayerInfo collectPlayerInfo) {
        CollectTemplate template = collectPlayerInfo.getTemplate();
        if (template == null) return null;

        List<Integer> includeFileds = new ArrayList<>();
        if (template.getName() > 0)
            includeFileds.add(CollectField.NAME.getId());
        if (template.getMobile() > 0)
            includeFileds.add(CollectField.MOBILE.getId());
        if (template.getEmail() > 0)
            includeFileds.add(CollectField.EMAIL.getId());
        if (template.getWeixin() > 0)
            includeFileds.add(CollectField.WEIXIN.getId());
        if (template.getSex() > 0)
            includeFileds.add(CollectField.SEX.getId());
        if (template.getCompany() > 0)
            includeFileds.add(CollectField.COMPANY.getId());
        if (template.getCompanyPosition() > 0)
            includeFileds.add(CollectField.COMPANTPOSITION.getId());
        if (template.getArea() > 0)
            includeFileds.add(CollectField.AREA.getId());
        if (template.getRemark() > 0)
            includeFileds.add(CollectField.REMARK.getId());
        return includeFileds;
    }

    /**
     * Filled by the static block from every enum constant; getFieldKey returns null for an id
     * outside 0 to 8.
     */
    private static Map<Integer, String> fieldKeys = new HashMap<>();

    static {
        for (CollectField field : CollectField.values()) {
            fieldKeys.put(field.getId(), field.getKey());
        }
    }

    public static String getFieldKey(int fieldId) {
        return fieldKeys.get(fieldId);
    }

    /**
     * Converts each top-level entry in order, keeping the array's order in the result; a null
     * array throws.
     */
    public static ArrayList<Children> toChildrenList(AreaChildren[] childrens) {
        ArrayList<Children> list = new ArrayList<>();
        for (AreaChildren children : childrens) {
            list.add(toChildren(children));
        }
        return list;
    }

    /**
     * Recursively copies id and name. A child list is set only when the nested array passes
     * CommonUtil.isValid, so leaf nodes get no list assigned.
     */
    private static Children toChildren(AreaChildren children) {
        Children Children = new Children();
        Children.setId(children.getId());
        Children.setName(children.getName());
        AreaChildren[] rawChildrenArray = children.getChildren();
        if (CommonUtil.isValid(rawChildrenArray)) {
            ArrayList<Children> childList = new ArrayList<>();
            for (AreaChildren childrenInfo : rawChildrenArray) {
                childList.add(toChildren(childrenInfo));
            }
            Children.setAl(childList);
        }
        return Children;
    }

    /**
     * 判断用户是否看过某条采集信息的tip推送
     */
    public static boolean isNotifyIdSaved(String userId, String pushId) {
        // Compares the stored last id with userId_pushId. Only the most recently saved pair
        // matches, because saveNotifyId overwrites the single stored value.
        return LiveStringUtil.equals(LivePrefManager.getInstance().getPreference("KEY_LAST_COLLECT_NOTIFY_ID", ""), buildNotifyId(userId, pushId));
    }

    public static void saveNotifyId(String userId, String pushId) {
        String s = buildNotifyId(userId, pushId);
        LivePrefManager.getInstance().setPreference("KEY_LAST_COLLECT_NOTIFY_ID", s);
    }

    /**
     * An invalid userId or pushId is replaced by an empty string, so user "u1" with a missing push
     * id gives "u1_".
     */
    public static String buildNotifyId(String userId, String pushId) {
        if (!CommonUtil.isValid(userId)) userId = "";
        if (!CommonUtil.isValid(pushId)) pushId = "";
        return userId + "_" + pushId;
    }

}
