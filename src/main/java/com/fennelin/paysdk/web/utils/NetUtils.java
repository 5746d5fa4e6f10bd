package com.fennelin.paysdk.web.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses query parameters out of a URL-like string and looks up the device's public IP address
 * over HTTP. getQueryParam calls parseParams, which calls extractQuery to cut out the text after
 * the first '?' and then splits it into pairs. fetchClientIp stands apart and blocks on network
 * I/O.
 */
public class NetUtils {
	/**
	 * 提取服务器传送的参数
	 */
    private static String extractQuery(String str) {
    	// The whole input is lowercased, so keys and values come back lowercase and a lookup key
    	// with capitals never matches; null input throws here.
    	str = str.trim().toLowerCase();
    	String result = null;
        // Only the piece between the first and second '?' is kept, so 'a?x=1?y=2' yields 'x=1';
        // text with no '?' yields null.
        String[] parts = str.split("[?]");
        if (str.length() > 1) {
            if (parts.length > 1 && parts[1] != null) {
            	result = parts[1];
            }
        }
        return result;
    }
    
    private static Map<String,String> parseParams(String params) {
    	Map<String, String> map = new HashMap<String,String>();
    	String str = extractQuery(params);
    	if(str==null){
    		return map;
    	}
    	String[] pairs = str.split("[&]");
    	for(String pair :pairs){
    		// Extra '=' signs cut a value short, so 'k=a=b' stores k as a, and a later duplicate
    		// key overwrites an earlier one.
    		String[] keyValue = pair.split("[=]");
    		if(keyValue.length>1){
    			map.put(keyValue[0], keyValue[1]);
    		}else{
    			if (keyValue[0] != "") {
    				map.put(keyValue[0], "");
    			}
    		}
    	}
    	return map;
    }
    
    public static String getQueryParam(String params,String key){
    	Map<String,String> paramMap = parseParams(params);
    	String result="";
    	// Returns an empty string, never null, when the key is absent or its value is empty.
    	if(!TextUtils.isEmpty(paramMap.get(key))){
    		result=paramMap.get(key);
    	}
    	return result;
    }
    
    public static String fetchClientIp() {
        String line = "";
        StringBuilder result = null;
        HttpURLConnection urlConn = null;
        try {
            URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
            urlConn = (HttpURLConnection) url.openConnection();
            if (urlConn.getResponseCode() == 200) {
                InputStream in = urlConn.getInputStream();
                BufferedReader bufReader = new BufferedReader(
                        new InputStreamReader(in, "utf-8"));

                result = new StringBuilder();
                // the read variable doubles as the result, so a failure below returns null, the value that ended the read
                while ((line = bufReader.readLine()) != null) {
                    result.append(line+"\n");
                }
                in.close();
                // Takes the text from the first '{' through the first '}', so only a flat JSON
                // object wrapped in other text can be parsed.
                int start = result.indexOf("{"), end = result.indexOf("}");
                String json = start >= 0 && end > start ? result.substring(start, end + 1) : null;
                if (json != null) {
                    try {
                        JSONObject obj = new JSONObject(json);
                        // optString gives an empty string when 'cip' is missing, and a non-200
                        // response leaves the initial empty string.
                        line = obj.optString("cip");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return line;
    }
}
