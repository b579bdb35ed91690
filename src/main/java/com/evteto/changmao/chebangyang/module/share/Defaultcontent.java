/*
 * Static default link, description text and title, held as public non-final fields, so any caller
 * can read or overwrite them.
 */
package com.evteto.changmao.chebangyang.module.share;

public class Defaultcontent {
    public static String url = "https://www.backend.example/app/index.php?m=Website&c=Qrcode&a=downloadAndQrcode";
    public static String text = "欢迎使用车榜样APP，帮您的爱车全方位服务。。";
    public static String title = "车榜样";
}
