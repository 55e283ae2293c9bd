/*
 * Static helpers for blank checks, date formatting, masking, and turning a numeric gender code
 * into text.
 */
package com.example.heatworld.maintian_merchantedition.utils;

import android.widget.EditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class StringTool {
    /**
     * 任一字符串为null或空时返回true
     */
    public static  boolean isNull(String... string){
        // Called with no arguments it returns false; the loop stops at the first null or empty
        // string.
        boolean bool=false;
        for (int i=0;i<string.length;i ++){
            if(string[i]==null||string[i].equals("")||string[i].length()==0){
                bool=true;
                break;
            }
        }
        return bool;
    }
    /**
     *将时间转换为屏幕显示时间
     */
    public static String forMatTime(long time){
        // Builds a new formatter on each call, in the default time zone, with two spaces between
        // date and time.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        return formatter.format(time);
    }

    public static String forMatTimeData(long time){
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(time);
    }
    public static String forMatTimeDataForYouSelf(long time,DateFormat formatter){
        return formatter.format(time);
    }

    public static String dimString(String string,int num)
    {
        String nString="";
        // Replaces the last num characters with asterisks: ("abcdef", 2) gives "abcd**". A num
        // above the length makes strCount negative, and substring throws.
        int strCount=string.length()-num;
        for(int i=0;i<num;i++){
            nString+="*";
        }
        string=string.substring(0,strCount)+nString;
        return string;

    }
    /**
     * 将性别转换体从数字转换成文字
     */
    public static String sexRequire(String string){
        // Any other code, such as "0", maps to an empty string; a null argument makes the switch
        // throw NullPointerException.
        switch (string) {
            case "1":
                string="男";
                break;
            case "2":
                string="女";
                break;
            case "3":
                string="不限";
                break;
            default:
                string="";
                break;
        }
        return string;
    }
    public static  String getEditTextString(EditText et){
        // Trims first, so input of only spaces comes back empty.
        String string=et.getText().toString().trim();
        if(isNull(string)){
            string="";
        }
        return string;
    }
}
