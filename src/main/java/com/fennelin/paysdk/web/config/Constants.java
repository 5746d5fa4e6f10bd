/*
 * Holds the payment SDK's fixed values in one place: its version, server addresses, result codes,
 * request parameter names and a static Android Context that other code reads.
 */
package com.fennelin.paysdk.web.config;

import android.content.Context;

public class Constants {
	public static final String SDK_VERSION = "2.1.0";
	public static final String SERVER_URL = "https://pay.example/basePay/charge.e";
	/**
	 * Ends with a question mark, so a query string can be appended directly to build the page
	 * address.
	 */
	public static final String WEB_SERVER_URL = "https://pay.example/basePay/chargePage.e?";

	public static final String DOMAIN = "https://pay.example";
	
	/**
	 * Result codes: 0 marks success and 1 marks failure.
	 */
	public static final int ESPAY_SUC = 0;
	public static final int ESPAY_FAL = 1;
	public static final String SDK_PHONEOS = "Android";
	public static final String FLAG_TRADE_RESULT_SUC = "success";

	/**
	 * Each string from here on is a parameter name used as a key, not a value.
	 */
	public static final String PARTENER_ID = "partnerId";
	public static final String MONEY = "money";
	public static final String PHONEOS = "phoneOs";
	public static final String CLIENTIP = "clientIp";
	public static final String ACCTTYPE = "acctType";
	public static final String TRADE_ID = "tradeId";
	public static final String TRADE_NAME = "tradeName";
	public static final String KEY = "key";
	public static final String VERSION = "esVersion";
	public static final String DEVICEID = "deviceId";

	public static final String LAND = "land";
	public static final String REDIRECT_URL = "redirectUrl";
	public static final String APP_ID = "appId";
	public static final String LAYOUTTYPE = "layoutType";
	public static final String INCLUDECHANNELS = "includeChannels";
	public static final String AMOUNT = "amount";
	public static final String PRODUCTNAME = "productName";
	public static final String NEEDWEB = "needWeb";
	public static final String NOTIFY_URL = "notifyUrl";
	public static final String QN = "qn";
	public static final String CARDPWD = "cardPwd";
	public static final String CARDNUMBER = "cardNumber";
	public static final String CARDAMT = "cardAmt";
	public static final String CARDMONEY = "cardMoney";
	
	public static final int PORTRAIT = 1;
	public static final String SCREEN_ORITIATION = "SCREEN_ORITIATION";
	/**
	 * Message text for a failed network connection, held as a fixed string rather than an Android
	 * resource.
	 */
	public static final String NETWORK_ERROR = "网络连接失败，请检查网络";
	/**
	 * Not final: it is null until other code assigns it, and everything in the process that reads
	 * it shares the one value.
	 */
	public static Context context; 
}
