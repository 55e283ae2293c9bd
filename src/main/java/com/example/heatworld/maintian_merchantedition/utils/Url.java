/*
 * Holds string constants for the server: a base address in ip, relative endpoint paths, a version
 * string, and three int request codes. Most paths have no leading slash and end in one, while ip
 * ends in a slash. Add_New_Vnues alone begins with a slash and otherwise matches issueCombo, and
 * Lesson_Add_Edit repeats Class_Add_Edit.
 */
package com.example.heatworld.maintian_merchantedition.utils;

public class Url {
    //版本号:
    public final static String CurrentVersion = "1.1.0.20171025";
    //登录:
    public final static String Login="home/index/business_login/";
    //发送验证码:
    public final static String Send_Code="home/login/business_code/";
    //注册:
    public final static String Register="home/index/business_register/";
    //判断登录用户是否为商家:
    public final static String UserType="home/index/type/";
    //更新:
    public final static String UpSoftWare="home/index/business_version/";
    //商家首页:
    public final static String Merchant_edition_home_page="home/Business/index/";
    //我的场馆:
    public final static String My_Venues_Home="home/Business/venues_index/";
    //删除场馆:
    public final static String Delete_Vnues="home/Business/plan_del/";
    //管理套餐:
    public final static String More_Venus= "home/Business/plan_index/";
    //管理教练:
    public final static String More_Coach= "home/Business/coach_index/";
    //教练的操作:课程,编辑课程,删除等
    public final static String Show_Coach_Class= "home/Business/lesson/";
    //认证详情:
    public final static String Venues_Detail="home/venues/taocan/";
    //商家首页
    public final static String Venues_Home_Pager="home/Business/approve_index/";
    //最新动态
    public final static String lastest_News="home/Business/comment/";
    //认证相关着重审核并且记录场馆的经营状态:,
    public final static String Venues_Audit="home/Business/approve/";
    //发布图片到服务器,并且返回相关信息:
    public final static String Post_Photo="home/Business/upload/";
    //上传套餐
    public final static String issueCombo="home/Business/plan_update/";

    /**
     * The request codes 2001 to 2003 stay apart from PermissionTool's 123 to 127.
     */
    public static final int PHOTO_REQUEST_GALLERY = 2001;
    public static final int PHOTO_REQUEST_CAREMA = 2002;
    public static final int PHOTO_REQUEST_CUT = 2003;
    //管理场馆
    public static final String ManagementCategory="home/Business/venues_edit/";
    //发布新的场馆
    public static final String Add_New_Vnues="/home/Business/plan_update/";
    //修改@或者新建场馆:
    public static final String EditandAddVenues="home/Business/venues_update/";
    //删除场馆
    public static final String Delete_Venues="home/Business/venues_del/key/";
    //教练认证
    public static final String Coach_Config="home/Business/coach_approve/";
    //编辑教练信息添加教练信息删除教练信息
    public static final String Coach_Add_Edit="home/Business/coach_update/";
    //删除教练
    public static final String Delete_Coach="home/Business/coach_del/";
    //编辑课程和添加课程
    public static final String Class_Add_Edit="home/Business/lesson_update/";
    //删除课程
    public static final String Delete_Class="home/Business/lesson_del/";
    //服务器地址
    public static final String ip = "https://service.example/";
    //账单详情
    public static final String Bill_Detail = "home/Business/account_detail/";
    //课程编辑
    public static final String Lesson_Add_Edit = "home/Business/lesson_update/";
}
