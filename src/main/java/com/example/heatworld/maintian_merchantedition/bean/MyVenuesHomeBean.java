/*
 * Response wrapping the merchant's venue list. VenuesBean is the item type MyVenuesListAdapter
 * casts to. That adapter shows vname, dizhi and img and does not read vid.
 */
package com.example.heatworld.maintian_merchantedition.bean;

import java.util.List;

/**
 * 我的场馆列表
 */
public class MyVenuesHomeBean extends BasedBean {
    private List<VenuesBean> venues;

    public List<VenuesBean> getVenues() {
        return venues;
    }

    public static class VenuesBean {
        private String vid;
        private String vname;
        private String dizhi;
        private String img;

        public String getVid() {
            return vid;
        }

        public String getVname() {
            return vname;
        }

        public String getDizhi() {
            return dizhi;
        }

        public String getImg() {
            return img;
        }
    }
}
