/*
 * Response listing business categories. Each CategoryBean pairs a cid with a display name, both as
 * strings.
 */
package com.example.heatworld.maintian_merchantedition.bean;

import java.util.List;

/**
 * 经营类别
 */
public class ManagementCategoryBean extends BasedBean {
    private List<CategoryBean> category;

    public List<CategoryBean> getCategory() {
        return category;
    }

    /**
     * Both fields stay null if the response omits them.
     */
    public static class CategoryBean {
        private String cid;
        private String name;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }
    }
}
