/*
 * Read-only pay screen reply pairing the paper being bought, its id and name, with the order that
 * holds its real price; either part is null if missing.
 */
package com.selvono.kaoyanzhijia.examination.data.order;

/**
 * An order on the pay screen (goPayCenter): the paper and the price.
 */
public class OrderGetBean {
    private PaperBean paper;
    private ExamOrderBean examOrder;

    public PaperBean getPaper() {
        return paper;
    }

    public ExamOrderBean getExamOrder() {
        return examOrder;
    }

    public static class PaperBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ExamOrderBean {
        /**
         * Stored as a float; 0 here can mean free or unset.
         */
        private float realPrice;

        public float getRealPrice() {
            return realPrice;
        }
    }
}
