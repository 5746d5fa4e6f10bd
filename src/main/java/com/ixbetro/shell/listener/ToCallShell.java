/*
 * Names the calls the game can send to the shell, each with an exact string value and, for most,
 * an IToCallListener class that handles it. getCallType turns an incoming string into its constant
 * by scanning the constants in declaration order and comparing values exactly, so case and
 * spelling must match. Constants built with the one-argument constructor keep a null class, so
 * code that reads clazz has to expect null for events such as CreateRole or OpenWebView.
 */
package com.ixbetro.shell.listener;

import com.ixbetro.shell.listener.impl.AutoDownloadListener;
import com.ixbetro.shell.listener.impl.ChangeAccountListener;
import com.ixbetro.shell.listener.impl.CloseGroupNoticesListener;
import com.ixbetro.shell.listener.impl.CloseLogoListener;
import com.ixbetro.shell.listener.impl.DownloadResErrorListener;
import com.ixbetro.shell.listener.impl.DownloadResMd5ErrorListener;
import com.ixbetro.shell.listener.impl.ExitListener;
import com.ixbetro.shell.listener.impl.GetConfigListener;
import com.ixbetro.shell.listener.impl.GetIdentityListener;
import com.ixbetro.shell.listener.impl.GetLocalNotificationDataListener;
import com.ixbetro.shell.listener.impl.GetPreLoadDataListener;
import com.ixbetro.shell.listener.impl.GetServerListFailListener;
import com.ixbetro.shell.listener.impl.GetVersionListener;
import com.ixbetro.shell.listener.impl.LoggerListener;
import com.ixbetro.shell.listener.impl.LoginGameServerErrorListener;
import com.ixbetro.shell.listener.impl.ManualDownloadListener;
import com.ixbetro.shell.listener.impl.NetStatusListener;
import com.ixbetro.shell.listener.impl.OpenBrowserListener;
import com.ixbetro.shell.listener.impl.PayListener;
import com.ixbetro.shell.listener.impl.PlayerInfoListener;
import com.ixbetro.shell.listener.impl.PlayerStepListener;
import com.ixbetro.shell.listener.impl.RecorderCancelListener;
import com.ixbetro.shell.listener.impl.RecorderEndListener;
import com.ixbetro.shell.listener.impl.RecorderPlayListener;
import com.ixbetro.shell.listener.impl.RecorderPlayStopListener;
import com.ixbetro.shell.listener.impl.RecorderResendListener;
import com.ixbetro.shell.listener.impl.RecorderStartListener;
import com.ixbetro.shell.listener.impl.RequestPermissionListener;
import com.ixbetro.shell.listener.impl.ResoureListFailListener;
import com.ixbetro.shell.listener.impl.SDKLoginListener;
import com.ixbetro.shell.listener.impl.SelectImageListener;
import com.ixbetro.shell.listener.impl.ServerListResultListener;
import com.ixbetro.shell.listener.impl.ToCheckPermissionListener;
import com.ixbetro.shell.listener.impl.VersionUpdateCheckerListener;

public enum ToCallShell {
	GetConfig("ToShell_GetConfig",GetConfigListener.class),
	ServerListResult("ToShell_ServerListResult",ServerListResultListener.class),
	GetServerListFail("ToShell_GetServerListFail",GetServerListFailListener.class),
	/**
	 * The string names a local server id, but the handler attached is the version update checker;
	 * lookup goes only by the string.
	 */
	LocalServerId("ToShell_LocalServerId",VersionUpdateCheckerListener.class),
	ManualDownload("ToShell_ManualDownload",ManualDownloadListener.class),
	AutoDownload("ToShell_AutoDownload",AutoDownloadListener.class),
	ResoureListFail("ToShell_ResoureListFail",ResoureListFailListener.class),
	DownloadResError("ToShell_DownloadResError",DownloadResErrorListener.class),
	DownloadResMd5Error("ToShell_DownloadResMd5Error",DownloadResMd5ErrorListener.class),
    ToShell_SdkLogin("ToShell_SdkLogin", SDKLoginListener.class),
	GetIdentity("ToShell_GetIdentity",GetIdentityListener.class),
	Pay("ToShell_Pay",PayListener.class),
	NetStatus("ToShell_NetStatus",NetStatusListener.class),
	CloseGroupNotices("ToShell_CloseGroupNotices",CloseGroupNoticesListener.class),
	GetVersion("ToShell_GetVersion",GetVersionListener.class),
	LoginGameServerError("ToShell_LoginGameServerError",LoginGameServerErrorListener.class),
	PlayerInfo("ToShell_PlayerInfo",PlayerInfoListener.class),
	/**
	 * From here to FinishInstance the constants carry no listener class, so their clazz field is
	 * null.
	 */
	CreateRole("ToShell_CreateRole"),
	UpgradeLvl("ToShell_UpgradeLvl"),
	ConsumeGold("ToShell_ConsumeGold"),
	OpenWebView("ToShell_OpenWebView"),
	OpenBrowser("ToShell_OpenBrowser",OpenBrowserListener.class),
	OpenUserCenter("ToShell_OpenUserCenter"),
	OpenBBS("ToShell_OpenBBS"),
	PaySuccess("ToShell_PaySuccess"),
	ThirdShare("ToShell_ThirdShare"),
	GetChannelName("ToShell_GetChannelName"),
	AddGold("ToShell_AddGold"),
	AddItem("ToShell_AddItem"),
	UseItem("ToShell_UseItem"),
	StartInstance("ToShell_StartInstance"),
	FinishInstance("ToShell_FinishInstance"),
	SelectImage("ToShell_SelectImage",SelectImageListener.class),
	Exit("ToShell_Exit",ExitListener.class),
	Logger("ToShell_Logger",LoggerListener.class),
	ChangeAccount("ToShell_ChangeAccount",ChangeAccountListener.class),
	/**
	 * The string sent is ToShell_ToCloseLogo, not the constant name, so the game must send that
	 * exact value.
	 */
	CloseLogo("ToShell_ToCloseLogo",CloseLogoListener.class),
    PlayerStep("ToShell_PlayerStep",PlayerStepListener.class),
	GetPreLoadData("ToShell_GetPreLoadData",GetPreLoadDataListener.class),
	RecorderStart("ToShell_RecorderStart",RecorderStartListener.class),
	RecorderEnd("ToShell_RecorderEnd",RecorderEndListener.class),
	RecorderPlay("ToShell_RecorderPlay",RecorderPlayListener.class),
	RecorderCancel("ToShell_RecorderCancel",RecorderCancelListener.class),
	RecorderPlayStop("ToShell_RecorderPlayStop",RecorderPlayStopListener.class),
	RecorderResend("ToShell_RecorderResend",RecorderResendListener.class),
	/**
	 * Looked up by ToShell_SendLocalNotificationData; the constant name says Get but the string
	 * says Send.
	 */
	GetLocalNotificationData("ToShell_SendLocalNotificationData",GetLocalNotificationDataListener.class),
	ToCheckPermission("ToShell_ToCheckPermission",ToCheckPermissionListener.class),
	RequestPermission("ToShell_RequestPermission",RequestPermissionListener.class),
	/**
	 * The last three constants also have no listener class, and this one's string ends in State,
	 * which the constant name leaves out.
	 */
	VerifyRealName("ToShell_VerifyRealNameState"),
	HasRealNameVerifyView("ToShell_HasRealNameVerifyView"),
	RealNameVerifyView("ToShell_RealNameVerifyView");
	
	/**
	 * The exact text compared in getCallType; it is package-private, so other classes in this
	 * package can read it directly.
	 */
	String value;
	/**
	 * Handler type for the event, or null when the constant was declared without one.
	 */
	Class <? extends IToCallListener> clazz;

	
	/**
	 * Used by constants that name a handler class; the bound limits it to IToCallListener
	 * subtypes.
	 */
	ToCallShell(String value,Class < ? extends IToCallListener > clazz){
		this.value = value;
		this.clazz = clazz;
	}

	/**
	 * Leaves clazz at its default null.
	 */
	ToCallShell(String value){
		this.value = value;
	}
	
	public String getValue() {
		return this.value;
	}

	/**
	 * Linear search over values(); if two constants ever shared a string, the one declared first
	 * would win.
	 */
	public static ToCallShell getCallType(String callName){
		for(ToCallShell type : ToCallShell.values()){
			// Calling equals on the stored value rather than on callName means a null callName
			// matches nothing and falls through to null.
			if(type.getValue().equals(callName)){
				return type;
			}
		}
		// Unknown or null names give null, so callers must check before using the result.
		return null;
	}	
	
}
