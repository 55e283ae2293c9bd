/*
 * Response wrapping a list of plans. Unlike the home page's PlanBean, each entry here also carries
 * a name. Fields are strings and stay null if not filled.
 */
package com.example.heatworld.maintian_merchantedition.bean;

import java.util.List;

/**
 * 更多套餐
 */
public class MoreVenuesBean extends BasedBean {
    private List<PlanBean> plan;

    public List<PlanBean> getPlan() {
        return plan;
    }

    public static class PlanBean {
        private String tid;
        private String img;
        private String name;
        private String issuetime;

        public String getTid() {
            return tid;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getIssuetime() {
            return issuetime;
        }
    }
}
