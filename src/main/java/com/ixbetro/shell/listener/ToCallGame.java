package com.ixbetro.shell.listener;

/**
 * Event names the shell sends to the game through IxbetroCom.callGameFunction. The string is what
 * travels, so it must stay exact: UpdateProgress sends a lowercase "updateProgress" and
 * RecorderSend2Server sends "RecorderSendToServer".
 */
public enum ToCallGame {
	StartUp("ToGame_StartUp"),
	LoginSuccess("ToGame_LoginSuccess"),
	IdentityResult("ToGame_IdentityResult"),
	GroupNotices("ToGame_GroupNotices"),
	ShowVersionUpdateDlg("ToGame_ShowVersionUpdateDlg"),
	ShowDownloadDlg("ToGame_ShowDownloadDlg"),
	UpdateProgress("ToGame_updateProgress"),
	DownloadError("ToGame_DownloadError"),
	EndCheckUpdate("ToGame_EndCheckUpdate"),
	LogoClosed("ToGame_LogoClosed"),
	ChangeAccount("ToGame_ChangeAccount"),
	ChangeAccountInGame("ToGame_ChangeAccountInGame"),
	GetLocalNotificationData("ToGame_GetLocalNotificationData"),
	SDKInitSuccess("ToGame_SDKInitSuccess"),
	GetImageNames("ToGame_GetImageNames"),
	RecorderData("ToGame_RecorderData"),
	RecorderPlayEnd("ToGame_RecorderPlayEnd"),
	RecorderSend2Server("ToGame_RecorderSendToServer"),
	DownloadRecorderFailed("ToGame_DownloadRecorderFailed"),
	RecorderPlayStart("ToGame_RecorderPlayStart"),
	RecorderPlayError("ToGame_RecorderPlayError"),
	AudioNormal("ToGame_AudioNormal"),
	AudioInCall("ToGame_AudioInCall"),
	PermissionCall("ToGame_PermissionCall"),
	VerifyRealNameSuccess("ToGame_VerifyRealNameSuccess");

	String value;
	ToCallGame(String value) {
		this.value = value;
	}
	public String getValue() {
		return this.value;
	}
}
