/*
 * Models a JSON reply for Gson: a success flag, a message, and an entity object whose arrays under
 * the keys "1" and "2" become lists of Course1Bean and CourseBean. Gson fills the private fields
 * by their names, or by the @SerializedName key, without calling the setters, so getters and
 * setters serve app code only. For example {"success":true,"entity":{"2":[{"courseId":7}]}} yields
 * success true, message null, course1Beans null, and one CourseBean with courseId 7 and every
 * other number 0.
 */
package com.selvono.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCorseEntity {

    /**
     * Stays false when the JSON omits "success", since Gson leaves an absent primitive at its
     * default.
     */
    private boolean success;
    /**
     * Null when the reply has no "entity" object, so check it before reading either course list.
     */
    private EntityBean entity;
    /**
     * Null when the reply carries no "message"; no default text is supplied.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Wraps the reply's "entity" object, whose keys are the digit strings "1" and "2" rather than
     * names.
     */
    public static class EntityBean {
        /**
         * The annotation is needed because a Java field can't be named "1"; without it Gson would
         * look for the key "course1Beans" and leave this list null.
         */
        @SerializedName("1")
        private List<Course1Bean> course1Beans;
        /**
         * Key "2" maps here; an empty JSON array gives an empty list, while a missing key leaves
         * null.
         */
        @SerializedName("2")
        private List<CourseBean> courseBeans;

        public List<Course1Bean> getCourse1Beans() {
            return course1Beans;
        }

        public void setCourse1Beans(List<Course1Bean> course1Beans) {
            this.course1Beans = course1Beans;
        }

        public List<CourseBean> getCourseBeans() {
            return courseBeans;
        }

        public void setCourseBeans(List<CourseBean> courseBeans) {
            this.courseBeans = courseBeans;
        }

        /**
         * One element of the "2" array; each field binds to the JSON key spelled exactly like it,
         * case included, so a key "pageViewCount" would not fill pageViewcount.
         */
        public static class CourseBean {

            private int id;
            private String courseName;
            private int courseId;
            private String mobileLogo;
            private int recommendId;
            private int orderNum;
            private int lessionnum;
            /**
             * A whole JSON number such as 10 also binds here, reading back as 10.0.
             */
            private double currentPrice;
            private int pageViewcount;
            /**
             * Declared as an int, so a JSON 0 or 1 binds here, while a JSON true or false makes
             * Gson fail the whole parse.
             */
            private int isPay;
            private int playCount;

            /**
             * Returns 0 both for a real count of zero and for a reply that omitted playCount.
             */
            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public int getRecommendId() {
                return recommendId;
            }

            public void setRecommendId(int recommendId) {
                this.recommendId = recommendId;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public double getCurrentPrice() {
                return currentPrice;
            }

            public void setCurrentPrice(double currentPrice) {
                this.currentPrice = currentPrice;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


            public int getLessionnum() {
                return lessionnum;
            }

            public void setLessionnum(int lessionnum) {
                this.lessionnum = lessionnum;
            }

            public String getMobileLogo() {
                return mobileLogo;
            }

            public void setMobileLogo(String mobileLogo) {
                this.mobileLogo = mobileLogo;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getPageViewcount() {
                return pageViewcount;
            }

            public void setPageViewcount(int pageViewcount) {
                this.pageViewcount = pageViewcount;
            }
        }

        /**
         * Course entry under key "1"; same fields as CourseBean.
         */
        public static class Course1Bean {

            /**
             * Each field binds to the same JSON key as its twin in CourseBean, so renaming a field
             * in one class means checking the other.
             */
            private int id;
            private String courseName;
            private int courseId;
            private String mobileLogo;
            private int recommendId;
            private int orderNum;
            private int lessionnum;
            /** A double, as in CourseBean, so a price such as 9.9 parses. */
            private double currentPrice;
            private int pageViewcount;
            /**
             * Same rule as CourseBean's isPay: a JSON boolean here fails the parse.
             */
            private int isPay;
            private int playCount;

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public int getRecommendId() {
                return recommendId;
            }

            public void setRecommendId(int recommendId) {
                this.recommendId = recommendId;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public double getCurrentPrice() {
                return currentPrice;
            }

            public void setCurrentPrice(double currentPrice) {
                this.currentPrice = currentPrice;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }



            public int getLessionnum() {
                return lessionnum;
            }

            public void setLessionnum(int lessionnum) {
                this.lessionnum = lessionnum;
            }

            public String getMobileLogo() {
                return mobileLogo;
            }

            public void setMobileLogo(String mobileLogo) {
                this.mobileLogo = mobileLogo;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            /**
             * Yields 0 when the element lacked pageViewcount or gave it as JSON null, because Gson
             * leaves a primitive unset in both cases.
             */
            public int getPageViewcount() {
                return pageViewcount;
            }

            public void setPageViewcount(int pageViewcount) {
                this.pageViewcount = pageViewcount;
            }
        }
    }
}
