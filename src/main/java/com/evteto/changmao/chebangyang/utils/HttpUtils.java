/*
 * Blocking HTTP helpers that each return the response body as one string, each line followed by
 * "\r\n", or "ErrorInfo:" plus the message when an IOException occurs. GetDataFromKC makes two
 * requests in order: it posts a login body, takes a session value from the Location header of that
 * reply, and sends it as a cookie on a GET to a second address. GetDataByPost posts a fixed form
 * body and GetDataByGet sends a plain GET. Each call opens its own connections and shares no state
 * with the others.
 */
package com.evteto.changmao.chebangyang.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    /*
	 * Function  :   先POST登录，再带会话cookie读取首页内容
	 * Param     :   登录地址，登录请求体内容，首页地址
	 */
    public static String GetDataFromKC(String GetLoginUrl,String strLoginPara,String GetIndexUrl)
    {
        String strResult ="";
        HttpURLConnection kcConnection = null;
        // Encoded with the platform default charset; a null body throws NullPointerException here,
        // before the try, so it never becomes ErrorInfo.
        byte[] btPostData= strLoginPara.getBytes();//将字符转换成byte数组



        try
        {
            //--------------------------------------------------------------------------
            //1、登录——————先登录，再跳转
            URL url = new URL(GetLoginUrl);//创建URL对象

            // This first connection stays open until the outer finally, after the second request
            // has been read.
            kcConnection=(HttpURLConnection) url.openConnection();//使用URL打开一个链接,下面设置这个连接
            // The 3000 ms limit covers connecting only, not reading.
            kcConnection.setConnectTimeout(3000);//设置连接超时的时间
            kcConnection.setRequestMethod("POST"); //设置请求的方式
            // Redirects are not followed, so the headers read below are the login reply's own;
            // following would give the target page's headers.
            kcConnection.setInstanceFollowRedirects(false);//禁止auto redirect
            OutputStream outStream=kcConnection.getOutputStream();//使用getOutputStream，开始post数据
            try {
                outStream.write(btPostData);
            } finally {
                outStream.close();
            }
            kcConnection.connect();
            //从Location头中取出会话ID
            String location = kcConnection.getHeaderField("Location");
            // A missing header becomes an empty array, so it reaches the length check below
            // instead of a NullPointerException.
            String[] backHeader = location == null ? new String[0] : location.split(";");
            // A reply without a Location holding a ";" and text after it ends as ErrorInfo too.
            if (backHeader.length < 2) {
                throw new IOException("no session id in Location: " + location);
            }
            // The text after the first ";" is upper-cased and added after a fixed cookie, so
            // "x;abc" gives "user_login_id=dddd; ABC".
            String strCoiJES ="user_login_id=dddd; "+backHeader[1].toUpperCase();
            //--------------------------------------------------------------------------
            //2、跳转
            URL url2 = new URL(GetIndexUrl);//创建URL对象
            HttpURLConnection kcConnection2;
            kcConnection2=(HttpURLConnection) url2.openConnection();//使用URL打开一个链接,下面设置这个连接
            // The inner finally closes the second connection even when reading fails; the
            // IOException still reaches the outer catch.
            try {
                //该方法可加入多个cookie项，两个cookie之间用";"分割
                kcConnection2.addRequestProperty("Cookie",strCoiJES);
                kcConnection2.connect();
                //读取网页
                BufferedReader reader2 = new BufferedReader(new InputStreamReader(kcConnection2.getInputStream(),"GBK"));//将输入流转化为BufferedReader
                try {
                    String lines2;
                    while((lines2 = reader2.readLine())!=null){//读取
                        // readLine drops each line ending and "\r\n" is added back, so a body
                        // "a\nb" becomes "a\r\nb\r\n"; an empty body gives "".
                        strResult += lines2+"\r\n";
                    }
                } finally {
                    reader2.close();
                }
            } finally {
                kcConnection2.disconnect();
            }


        }catch (IOException e){
            // Any failure, including a malformed URL (MalformedURLException is an IOException),
            // replaces text already read with this message.
            strResult= "ErrorInfo:"+e.getMessage();
        } finally {
            // Null when the URL could not be built or opened.
            if (kcConnection != null) {
                kcConnection.disconnect();
            }
        }
        return strResult;
    }

    public  static String  GetDataByPost(String urlpath){

        String strResult="";
        HttpURLConnection kcConnection = null;
        // The same form body with pname and ppass fields is sent whatever URL the caller gives.
        String strPostDataStr="pname=YOUR_USER_NAME"+ "&ppass=YOUR_PASSWORD";
        byte[] btPostData= strPostDataStr.getBytes();//将字符转换成byte数组

        try {

            URL url = new URL(urlpath);//创建URL对象
            kcConnection=(HttpURLConnection) url.openConnection();//使用URL打开一个链接,下面设置这个连接
            kcConnection.setConnectTimeout(3000);//设置连接超时的时间
            kcConnection.setRequestMethod("POST"); //设置请求的方式

            // With redirects off, a redirect reply is read as it is.
            kcConnection.setInstanceFollowRedirects(false);//禁止auto redirect
            OutputStream outStream=kcConnection.getOutputStream();//使用getOutputStream，开始post数据
            try {
                outStream.write(btPostData);
            } finally {
                outStream.close();
            }
            kcConnection.connect();

            //读取网页
            BufferedReader reader = new BufferedReader(new InputStreamReader(kcConnection.getInputStream(),"utf-8"));//将输入流转化为BufferedReader
            try {
                String lines;

                while((lines = reader.readLine())!=null){//读取
                    strResult+=lines+"\r\n";

                }
            } finally {
                reader.close();
            }

        }catch (IOException e){
            strResult= "ErrorInfo:"+e.getMessage();
        } finally {
            if (kcConnection != null) {
                kcConnection.disconnect();
            }
        }

        return strResult;
    }

    public  static String  GetDataByGet(String urlpath){

        String strResult="";
        HttpURLConnection kcConnection = null;


        try {

            URL url = new URL(urlpath);//创建URL对象
            kcConnection=(HttpURLConnection) url.openConnection();//使用URL打开一个链接,下面设置这个连接
            kcConnection.setConnectTimeout(3000);//设置连接超时的时间
            kcConnection.setRequestMethod("GET"); //设置请求的方式
            kcConnection.connect();
            //读取网页
            BufferedReader reader = new BufferedReader(new InputStreamReader(kcConnection.getInputStream(),"utf-8"));//将输入流转化为BufferedReader
            try {
                String lines;

                while((lines = reader.readLine())!=null){//读取
                    strResult+=lines+"\r\n";
                }
            } finally {
                reader.close();
            }

        }catch (IOException e){
            // Statuses of 400 and above make getInputStream throw an IOException, so they also end
            // here as ErrorInfo.
            strResult= "ErrorInfo:"+e.getMessage();
        } finally {
            if (kcConnection != null) {
                kcConnection.disconnect();
            }
        }
        return strResult;
    }

}
